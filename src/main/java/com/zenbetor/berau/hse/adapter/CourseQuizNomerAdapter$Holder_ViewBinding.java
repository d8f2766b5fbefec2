/*
 * Binds the nomerLay layout, the tvNomerSoal text view (stored in tvNomer) and the vFlag view of a
 * question-number cell to its holder's fields, and nulls them on unbind. vFlag is looked up
 * without a type check. Calling unbind twice throws IllegalStateException, since the first call
 * already dropped the target.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseQuizNomerAdapter$Holder_ViewBinding implements Unbinder {
  private CourseQuizNomerAdapter.Holder target;

  @UiThread
  public CourseQuizNomerAdapter$Holder_ViewBinding(CourseQuizNomerAdapter.Holder target,
      View source) {
    this.target = target;

    target.nomerLay = Utils.findRequiredViewAsType(source, R.id.nomerLay, "field 'nomerLay'", LinearLayout.class);
    target.tvNomer = Utils.findRequiredViewAsType(source, R.id.tvNomerSoal, "field 'tvNomer'", TextView.class);
    target.vFlag = Utils.findRequiredView(source, R.id.vFlag, "field 'vFlag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseQuizNomerAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nomerLay = null;
    target.tvNomer = null;
    target.vFlag = null;
  }
}
