/*
 * Looks up the header and body text views by id inside a row view and stores them in a
 * LocationHolder's fields. unbind nulls those fields and drops this binding's own reference to the
 * holder.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogQuickActionAdapter$LocationHolder_ViewBinding implements Unbinder {
  private DialogQuickActionAdapter.LocationHolder target;

  public DialogQuickActionAdapter$LocationHolder_ViewBinding(DialogQuickActionAdapter.LocationHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogQuickActionAdapter.LocationHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
