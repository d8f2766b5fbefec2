/*
 * Connects a ChatRoomAdapter.Holder to the left and right message layouts and texts of one chat
 * row, and clears them again on unbind. The four lookups and the four nulls in unbind cover the
 * same fields.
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

public class ChatRoomAdapter$Holder_ViewBinding implements Unbinder {
  private ChatRoomAdapter.Holder target;

  @UiThread
  public ChatRoomAdapter$Holder_ViewBinding(ChatRoomAdapter.Holder target, View source) {
    this.target = target;

    // If the row lacks any of these ids, or a view has a different type, the lookup throws and the
    // holder is never created.
    target.chatLeftLay = Utils.findRequiredViewAsType(source, R.id.chat_left_layout, "field 'chatLeftLay'", LinearLayout.class);
    target.chatLeftMsg = Utils.findRequiredViewAsType(source, R.id.chat_left_msg, "field 'chatLeftMsg'", TextView.class);
    target.chatRightLay = Utils.findRequiredViewAsType(source, R.id.chat_right_layout, "field 'chatRightLay'", LinearLayout.class);
    target.chatRightMsg = Utils.findRequiredViewAsType(source, R.id.chat_right_msg, "field 'chatRightMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomAdapter.Holder target = this.target;
    // Guards against a double unbind. The target reference is dropped before its fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatLeftLay = null;
    target.chatLeftMsg = null;
    target.chatRightLay = null;
    target.chatRightMsg = null;
  }
}
