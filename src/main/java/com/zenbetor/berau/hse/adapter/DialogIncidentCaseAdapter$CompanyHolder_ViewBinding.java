/*
 * Looks up the header and body text views of an incident-case dialog row by resource id and stores
 * them in the CompanyHolder's fields, then sets them back to null on unbind.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogIncidentCaseAdapter$CompanyHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; it is null after unbind, which marks the bindings as cleared.
   */
  private DialogIncidentCaseAdapter.CompanyHolder target;

  @UiThread
  public DialogIncidentCaseAdapter$CompanyHolder_ViewBinding(
      DialogIncidentCaseAdapter.CompanyHolder target, View source) {
    this.target = target;

    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogIncidentCaseAdapter.CompanyHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
