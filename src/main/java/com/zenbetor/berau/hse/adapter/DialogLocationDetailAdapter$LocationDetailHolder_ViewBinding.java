/*
 * Fills the header and body TextView fields of a LocationDetailHolder from its row view at
 * construction, and clears them in unbind, which may be invoked only once per binding.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogLocationDetailAdapter$LocationDetailHolder_ViewBinding implements Unbinder {
  private DialogLocationDetailAdapter.LocationDetailHolder target;

  @UiThread
  public DialogLocationDetailAdapter$LocationDetailHolder_ViewBinding(DialogLocationDetailAdapter.LocationDetailHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLocationDetailAdapter.LocationDetailHolder target = this.target;
    // The target becomes null after the first unbind, so this guard rejects a second one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
