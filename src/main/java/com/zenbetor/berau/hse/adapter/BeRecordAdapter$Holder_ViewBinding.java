/*
 * Binds the icon and name views of a BeRecordAdapter row holder from its layout and clears both on
 * unbind. Each lookup requires the view to exist with the given type. Unbind works once and then
 * throws, because the target is gone.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class BeRecordAdapter$Holder_ViewBinding implements Unbinder {
  private BeRecordAdapter.Holder target;

  public BeRecordAdapter$Holder_ViewBinding(BeRecordAdapter.Holder target, View source) {
    this.target = target;

    target.icSubMenu = Utils.findRequiredViewAsType(source, R.id.icon_sub_menu, "field 'icSubMenu'", ImageView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
  }

  @Override
  public void unbind() {
    BeRecordAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icSubMenu = null;
    target.tvMenuName = null;
  }
}
