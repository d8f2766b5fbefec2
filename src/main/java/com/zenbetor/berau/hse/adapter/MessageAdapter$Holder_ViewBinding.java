/*
 * Binds a chat list row holder's container, circular picture, name, preview and time views by id
 * lookup and sets the five fields back to null on unbind. picChat must be a CircleImageView in the
 * layout and the others a LinearLayout or TextView as declared, or the lookup throws. A second
 * unbind call throws, because the first clears target before nulling the fields.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;

public class MessageAdapter$Holder_ViewBinding implements Unbinder {
  private MessageAdapter.Holder target;

  public MessageAdapter$Holder_ViewBinding(MessageAdapter.Holder target, View source) {
    this.target = target;

    // The quoted strings name each field in the error message of a failed lookup.
    target.item = Utils.findRequiredViewAsType(source, R.id.itemMessage, "field 'item'", LinearLayout.class);
    target.picChat = Utils.findRequiredViewAsType(source, R.id.picChat, "field 'picChat'", CircleImageView.class);
    target.nameChat = Utils.findRequiredViewAsType(source, R.id.nameChat, "field 'nameChat'", TextView.class);
    target.prevChat = Utils.findRequiredViewAsType(source, R.id.prevChat, "field 'prevChat'", TextView.class);
    target.timeChat = Utils.findRequiredViewAsType(source, R.id.timeChat, "field 'timeChat'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.picChat = null;
    target.nameChat = null;
    target.prevChat = null;
    target.timeChat = null;
  }
}
