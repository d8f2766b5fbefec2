/*
 * Attaches the header and body TextViews from a Holder's row view to its fields, and detaches them
 * again on a single unbind call.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogJenisToolsAdapter$Holder_ViewBinding implements Unbinder {
  private DialogJenisToolsAdapter.Holder target;

  @UiThread
  public DialogJenisToolsAdapter$Holder_ViewBinding(DialogJenisToolsAdapter.Holder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, with the field name in
    // its message.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogJenisToolsAdapter.Holder target = this.target;
    // Clearing the target first makes any repeat unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
