/*
 * Connects RegisQuizAdapter.Holder to the quiz-name TextView in its row. The constructor looks up
 * the view by id and stores it on the holder, and unbind clears it again. Unbind may run only
 * once: clearing the target first means a second call throws IllegalStateException.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class RegisQuizAdapter$Holder_ViewBinding implements Unbinder {
  private RegisQuizAdapter.Holder target;

  @UiThread
  public RegisQuizAdapter$Holder_ViewBinding(RegisQuizAdapter.Holder target, View source) {
    this.target = target;

    target.tvNameQuiz = Utils.findRequiredViewAsType(source, R.id.tvNameQuiz, "field 'tvNameQuiz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisQuizAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameQuiz = null;
  }
}
