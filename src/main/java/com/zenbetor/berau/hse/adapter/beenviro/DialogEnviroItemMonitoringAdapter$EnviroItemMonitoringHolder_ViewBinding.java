/*
 * Binds the header and body text views of a monitoring dialog row into a
 * DialogEnviroItemMonitoringAdapter.EnviroItemMonitoringHolder, looking each one up by id and
 * widget type in the source view. unbind nulls both fields and the stored target.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogEnviroItemMonitoringAdapter$EnviroItemMonitoringHolder_ViewBinding implements Unbinder {
  private DialogEnviroItemMonitoringAdapter.EnviroItemMonitoringHolder target;

  @UiThread
  public DialogEnviroItemMonitoringAdapter$EnviroItemMonitoringHolder_ViewBinding(
      DialogEnviroItemMonitoringAdapter.EnviroItemMonitoringHolder target, View source) {
    this.target = target;

    // A layout without these ids, or with other view types under them, makes the lookup throw when
    // the holder is created.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogEnviroItemMonitoringAdapter.EnviroItemMonitoringHolder target = this.target;
    // Throws on a second unbind, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
