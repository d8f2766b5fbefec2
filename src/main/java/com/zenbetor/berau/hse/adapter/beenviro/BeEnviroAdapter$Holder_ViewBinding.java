/*
 * Binds the icon and name views of a BeEnviro menu row into a BeEnviroAdapter.Holder by id and
 * widget type. unbind nulls both fields and the stored target.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class BeEnviroAdapter$Holder_ViewBinding implements Unbinder {
  private BeEnviroAdapter.Holder target;

  @UiThread
  public BeEnviroAdapter$Holder_ViewBinding(BeEnviroAdapter.Holder target, View source) {
    this.target = target;

    // Throws when the holder is built if the row layout lacks this id or holds a different view
    // type there.
    target.icSubMenu = Utils.findRequiredViewAsType(source, R.id.icon_sub_menu, "field 'icSubMenu'", ImageView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeEnviroAdapter.Holder target = this.target;
    // A second unbind finds the target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icSubMenu = null;
    target.tvMenuName = null;
  }
}
