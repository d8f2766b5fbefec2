/*
 * ButterKnife binder for ChangeNumberPhoneActivity. The constructor looks up each bound view by id
 * in a view tree and assigns it to the activity field, and unbind clears those fields again. It
 * can unbind only once.
 */
package com.zenbetor.berau.hse.ui.profile.changenumberphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.google.android.material.textfield.TextInputLayout;

public class ChangeNumberPhoneActivity_ViewBinding implements Unbinder {
  private ChangeNumberPhoneActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * lookups fail.
   */
  public ChangeNumberPhoneActivity_ViewBinding(ChangeNumberPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNumberPhoneActivity_ViewBinding(ChangeNumberPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has the wrong type. The quoted
    // field name identifies which binding failed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.tvCurrentNumberPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_number_phone, "field 'tvCurrentNumberPhone'", TextView.class);
    target.etNumberPhone = Utils.findRequiredViewAsType(source, R.id.et_numberPhone, "field 'etNumberPhone'", EditText.class);
    target.tlNumberPhone = Utils.findRequiredViewAsType(source, R.id.tl_numberPhone, "field 'tlNumberPhone'", TextInputLayout.class);
    target.btChangeNumberPhone = Utils.findRequiredViewAsType(source, R.id.bt_change_number_phone, "field 'btChangeNumberPhone'", Button.class);
  }

  @Override
  public void unbind() {
    ChangeNumberPhoneActivity target = this.target;
    // Because target is nulled below, a second unbind is detected here and throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvCurrentNumberPhone = null;
    target.etNumberPhone = null;
    target.tlNumberPhone = null;
    target.btChangeNumberPhone = null;
  }
}
