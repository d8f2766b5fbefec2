/*
 * Butter Knife view binding for a contact row. It fills the holder's RelativeLayout container,
 * avatar image and name text from the inflated view, and unbind releases all three.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;

public class ContactMessageAdapter$Holder_ViewBinding implements Unbinder {
  private ContactMessageAdapter.Holder target;

  public ContactMessageAdapter$Holder_ViewBinding(ContactMessageAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the requested
    // class.
    target.item = Utils.findRequiredViewAsType(source, R.id.itemContact, "field 'item'", RelativeLayout.class);
    target.picChat = Utils.findRequiredViewAsType(source, R.id.picChat, "field 'picChat'", CircleImageView.class);
    target.nameChat = Utils.findRequiredViewAsType(source, R.id.nameChat, "field 'nameChat'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactMessageAdapter.Holder target = this.target;
    // A repeat unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.picChat = null;
    target.nameChat = null;
  }
}
