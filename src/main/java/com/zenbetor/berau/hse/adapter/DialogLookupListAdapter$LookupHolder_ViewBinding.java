/*
 * Connects a LookupHolder's two text fields to the views in its row and later clears them. The
 * constructor looks up each view by id and assigns it, and unbind nulls the fields once and
 * refuses a second call.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogLookupListAdapter$LookupHolder_ViewBinding implements Unbinder {
  private DialogLookupListAdapter.LookupHolder target;

  @UiThread
  public DialogLookupListAdapter$LookupHolder_ViewBinding(DialogLookupListAdapter.LookupHolder target,
      View source) {
    this.target = target;

    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLookupListAdapter.LookupHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
