/*
 * Finds the five TextViews of a quiz-history row by id and stores them in a
 * HistoryBegemsAdapter.Holder's fields, then clears those fields on unbind. The constructor must
 * run first, and unbind may run once per binding.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class HistoryBegemsAdapter$Holder_ViewBinding implements Unbinder {
  private HistoryBegemsAdapter.Holder target;

  public HistoryBegemsAdapter$Holder_ViewBinding(HistoryBegemsAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.tipeQuiz = Utils.findRequiredViewAsType(source, R.id.tv_tipe_quiz, "field 'tipeQuiz'", TextView.class);
    target.idQuiz = Utils.findRequiredViewAsType(source, R.id.tv_id_quiz, "field 'idQuiz'", TextView.class);
    target.nameQuiz = Utils.findRequiredViewAsType(source, R.id.tv_name_quiz, "field 'nameQuiz'", TextView.class);
    target.attempQuiz = Utils.findRequiredViewAsType(source, R.id.tv_attemp_quiz, "field 'attempQuiz'", TextView.class);
    // The field statusQuiz takes the view with id tv_status.
    target.statusQuiz = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusQuiz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryBegemsAdapter.Holder target = this.target;
    // After the first unbind, target is null, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipeQuiz = null;
    target.idQuiz = null;
    target.nameQuiz = null;
    target.attempQuiz = null;
    target.statusQuiz = null;
  }
}
