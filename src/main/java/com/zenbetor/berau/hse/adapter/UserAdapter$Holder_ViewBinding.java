/*
 * Links the name text view and the card view of a user row to a UserAdapter.Holder by looking up
 * each id in the source view; the card goes into the field named item. unbind clears both fields
 * and throws if it is called a second time.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class UserAdapter$Holder_ViewBinding implements Unbinder {
  private UserAdapter.Holder target;

  public UserAdapter$Holder_ViewBinding(UserAdapter.Holder target, View source) {
    this.target = target;

    target.nameUser = Utils.findRequiredViewAsType(source, R.id.nameUser, "field 'nameUser'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.cardUser, "field 'item'", CardView.class);
  }

  @Override
  public void unbind() {
    UserAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameUser = null;
    target.item = null;
  }
}
