/*
 * Links BeGemsAdapter.Holder to its row layout: the constructor finds icon_sub_menu as an
 * ImageView and tv_menu_name as a TextView and stores them in the holder. unbind clears both
 * fields and the holder reference, and throws IllegalStateException if called a second time.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class BeGemsAdapter$Holder_ViewBinding implements Unbinder {
  private BeGemsAdapter.Holder target;

  public BeGemsAdapter$Holder_ViewBinding(BeGemsAdapter.Holder target, View source) {
    this.target = target;

    target.icSubMenu = Utils.findRequiredViewAsType(source, R.id.icon_sub_menu, "field 'icSubMenu'", ImageView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
  }

  @Override
  public void unbind() {
    BeGemsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icSubMenu = null;
    target.tvMenuName = null;
  }
}
