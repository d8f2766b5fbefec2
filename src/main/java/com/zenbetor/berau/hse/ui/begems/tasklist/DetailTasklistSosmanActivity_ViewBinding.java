/*
 * Assigns the ten views of DetailTasklistSosmanActivity to its fields and clears them again. The
 * one-argument constructor looks the views up in the activity's decor view. unbind nulls every
 * field and throws if it is called a second time.
 */
package com.zenbetor.berau.hse.ui.begems.tasklist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DetailTasklistSosmanActivity_ViewBinding implements Unbinder {
  private DetailTasklistSosmanActivity target;

  public DetailTasklistSosmanActivity_ViewBinding(DetailTasklistSosmanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailTasklistSosmanActivity_ViewBinding(DetailTasklistSosmanActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is absent from the
    // layout or has the wrong view type, so a layout change shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.tipeQuiz = Utils.findRequiredViewAsType(source, R.id.tv_tipe_quiz, "field 'tipeQuiz'", TextView.class);
    target.nameQuiz = Utils.findRequiredViewAsType(source, R.id.tv_name_quiz, "field 'nameQuiz'", TextView.class);
    target.durationQuiz = Utils.findRequiredViewAsType(source, R.id.tv_duration_quiz, "field 'durationQuiz'", TextView.class);
    target.passingGrade = Utils.findRequiredViewAsType(source, R.id.tv_passing_grade, "field 'passingGrade'", TextView.class);
    target.startQuiz = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startQuiz'", TextView.class);
    target.endQuiz = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endQuiz'", TextView.class);
    target.statusQuiz = Utils.findRequiredViewAsType(source, R.id.tv_status_quiz, "field 'statusQuiz'", TextView.class);
    // bt_action_kerjakan is bound as a TextView to match the field; a Button in the layout would
    // also fit, since Button extends TextView.
    target.btKerjakan = Utils.findRequiredViewAsType(source, R.id.bt_action_kerjakan, "field 'btKerjakan'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailTasklistSosmanActivity target = this.target;
    // Clearing target right after this check is what makes a second unbind hit the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tipeQuiz = null;
    target.nameQuiz = null;
    target.durationQuiz = null;
    target.passingGrade = null;
    target.startQuiz = null;
    target.endQuiz = null;
    target.statusQuiz = null;
    target.btKerjakan = null;
  }
}
