/*
 * Binds the question text, answer text and two plain views, vGaris and vFlag, of a quiz answer row
 * holder to its fields, and nulls them all on unbind. vGaris and vFlag are looked up without a
 * type check, so any View there will do. The first unbind clears the target; a second one throws
 * IllegalStateException.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseQuizJwbAdapter$Holder_ViewBinding implements Unbinder {
  private CourseQuizJwbAdapter.Holder target;

  @UiThread
  public CourseQuizJwbAdapter$Holder_ViewBinding(CourseQuizJwbAdapter.Holder target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.vGaris = Utils.findRequiredView(source, R.id.vGaris, "field 'vGaris'");
    target.vFlag = Utils.findRequiredView(source, R.id.vFlag, "field 'vFlag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseQuizJwbAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvAnswer = null;
    target.vGaris = null;
    target.vFlag = null;
  }
}
