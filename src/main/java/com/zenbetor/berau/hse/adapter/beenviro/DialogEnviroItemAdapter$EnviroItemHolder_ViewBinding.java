/*
 * Binds the header and body text views of a dialog row into a
 * DialogEnviroItemAdapter.EnviroItemHolder by id and widget type. unbind nulls both fields and
 * forgets the target.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogEnviroItemAdapter$EnviroItemHolder_ViewBinding implements Unbinder {
  private DialogEnviroItemAdapter.EnviroItemHolder target;

  @UiThread
  public DialogEnviroItemAdapter$EnviroItemHolder_ViewBinding(
      DialogEnviroItemAdapter.EnviroItemHolder target, View source) {
    this.target = target;

    // Fails with an exception if the row layout lacks the id or the view there is not a TextView.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogEnviroItemAdapter.EnviroItemHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws rather
    // than passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
