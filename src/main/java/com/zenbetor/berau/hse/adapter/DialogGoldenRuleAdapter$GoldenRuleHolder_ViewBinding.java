/*
 * Looks up the header and body text views of a golden-rule dialog row by resource id and stores
 * them in the holder's fields, then sets them back to null on unbind.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogGoldenRuleAdapter$GoldenRuleHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; unbind sets it to null to mark the bindings as cleared.
   */
  private DialogGoldenRuleAdapter.GoldenRuleHolder target;

  @UiThread
  public DialogGoldenRuleAdapter$GoldenRuleHolder_ViewBinding(
      DialogGoldenRuleAdapter.GoldenRuleHolder target, View source) {
    this.target = target;

    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogGoldenRuleAdapter.GoldenRuleHolder target = this.target;
    // Guards against unbinding twice: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
