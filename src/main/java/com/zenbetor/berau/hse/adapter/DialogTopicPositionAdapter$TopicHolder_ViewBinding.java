/*
 * Binds the header and body TextViews of a DialogTopicPositionAdapter TopicHolder by looking up
 * their ids in the row view, and clears both fields again when unbind runs.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogTopicPositionAdapter$TopicHolder_ViewBinding implements Unbinder {
  private DialogTopicPositionAdapter.TopicHolder target;

  public DialogTopicPositionAdapter$TopicHolder_ViewBinding(DialogTopicPositionAdapter.TopicHolder target, View source) {
    this.target = target;

    // Throws when the row view has no view with this id or the view is not a TextView, using the
    // quoted field name in the message.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogTopicPositionAdapter.TopicHolder target = this.target;
    // unbind works once per binding. A later call throws because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
