/*
 * Binds the wvQuiz WebView of a quiz review row holder to its field, throwing if the layout lacks
 * it or it is not a WebView. unbind nulls the field and the target, so a second call throws
 * IllegalStateException.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseQuizReviewAdapter$Holder_ViewBinding implements Unbinder {
  private CourseQuizReviewAdapter.Holder target;

  @UiThread
  public CourseQuizReviewAdapter$Holder_ViewBinding(CourseQuizReviewAdapter.Holder target,
      View source) {
    this.target = target;

    target.wvQuiz = Utils.findRequiredViewAsType(source, R.id.wvQuiz, "field 'wvQuiz'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseQuizReviewAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvQuiz = null;
  }
}
