/*
 * Keeps a DialogTopicAdapter TopicHolder's header and body fields pointing at the TextViews found
 * by id in its row view, until unbind sets them to null.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogTopicAdapter$TopicHolder_ViewBinding implements Unbinder {
  private DialogTopicAdapter.TopicHolder target;

  public DialogTopicAdapter$TopicHolder_ViewBinding(DialogTopicAdapter.TopicHolder target, View source) {
    this.target = target;

    // Throws if the row view lacks this id or holds a view that is not a TextView. The message
    // names the field given in quotes.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogTopicAdapter.TopicHolder target = this.target;
    // The binding can be cleared only once, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
