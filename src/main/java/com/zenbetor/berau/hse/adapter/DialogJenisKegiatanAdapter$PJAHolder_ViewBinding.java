/*
 * Binds the header and body TextViews of a PJAHolder row to its fields on construction and nulls
 * them on unbind, which may be called once per binding.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogJenisKegiatanAdapter$PJAHolder_ViewBinding implements Unbinder {
  private DialogJenisKegiatanAdapter.PJAHolder target;

  @UiThread
  public DialogJenisKegiatanAdapter$PJAHolder_ViewBinding(DialogJenisKegiatanAdapter.PJAHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the source view has no view with this id or that
    // view is not a TextView.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogJenisKegiatanAdapter.PJAHolder target = this.target;
    // Target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
