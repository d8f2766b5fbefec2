/*
 * Binds SettingFragment's two views by looking up tv_version_app and bt_sync in the given root
 * view and assigning them to the fragment's fields. unbind nulls those fields again.
 */
package com.zenbetor.berau.hse.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tv_version_app, "field 'tvVersionApp'", TextView.class);
    target.btSync = Utils.findRequiredViewAsType(source, R.id.bt_sync, "field 'btSync'", Button.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Calling unbind a second time fails, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionApp = null;
    target.btSync = null;
  }
}
