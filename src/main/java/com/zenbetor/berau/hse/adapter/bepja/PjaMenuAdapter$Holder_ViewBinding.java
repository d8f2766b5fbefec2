/*
 * Links the icon and name views of one menu row to a PjaMenuAdapter.Holder and clears them on
 * unbind.
 */
package com.zenbetor.berau.hse.adapter.bepja;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class PjaMenuAdapter$Holder_ViewBinding implements Unbinder {
  private PjaMenuAdapter.Holder target;

  public PjaMenuAdapter$Holder_ViewBinding(PjaMenuAdapter.Holder target, View source) {
    this.target = target;

    // A lookup throws if its id is missing from the row layout or has another view class, naming
    // the field in the error.
    target.icSubMenu = Utils.findRequiredViewAsType(source, R.id.icon_sub_menu, "field 'icSubMenu'", ImageView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
  }

  @Override
  public void unbind() {
    PjaMenuAdapter.Holder target = this.target;
    // Bindings clear only once; the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icSubMenu = null;
    target.tvMenuName = null;
  }
}
