/*
 * Finds the five text views of a quiz row by id and assigns them to the holder's fields: type, id,
 * name, duration and status. Unbind sets them back to null. Every lookup is required, so the
 * layout must contain each id as a TextView. Unbind nulls the target first, so the binding can be
 * released only once, and a second call throws IllegalStateException.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class TasklistBegemsAdapter$Holder_ViewBinding implements Unbinder {
  private TasklistBegemsAdapter.Holder target;

  public TasklistBegemsAdapter$Holder_ViewBinding(TasklistBegemsAdapter.Holder target, View source) {
    this.target = target;

    target.tipeQuiz = Utils.findRequiredViewAsType(source, R.id.tv_tipe_quiz, "field 'tipeQuiz'", TextView.class);
    target.idQuiz = Utils.findRequiredViewAsType(source, R.id.tv_id_quiz, "field 'idQuiz'", TextView.class);
    target.nameQuiz = Utils.findRequiredViewAsType(source, R.id.tv_name_quiz, "field 'nameQuiz'", TextView.class);
    target.durationQuiz = Utils.findRequiredViewAsType(source, R.id.tv_duration_quiz, "field 'durationQuiz'", TextView.class);
    target.statusQuiz = Utils.findRequiredViewAsType(source, R.id.tv_status_quiz, "field 'statusQuiz'", TextView.class);
  }

  @Override
  public void unbind() {
    TasklistBegemsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipeQuiz = null;
    target.idQuiz = null;
    target.nameQuiz = null;
    target.durationQuiz = null;
    target.statusQuiz = null;
  }
}
