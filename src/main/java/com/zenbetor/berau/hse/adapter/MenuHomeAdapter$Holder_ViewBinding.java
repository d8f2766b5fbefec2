/*
 * Connects a home menu tile holder to its icon, title, clickable container and notification badge
 * by id lookup, and sets those four fields back to null on unbind. A lookup throws if its id is
 * missing or its view type differs from the field's, and unbind can run only once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MenuHomeAdapter$Holder_ViewBinding implements Unbinder {
  private MenuHomeAdapter.Holder target;

  public MenuHomeAdapter$Holder_ViewBinding(MenuHomeAdapter.Holder target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message of a failed lookup.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iconMenuHome, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleMenuHome, "field 'title'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardMenuHome, "field 'cardView'", LinearLayout.class);
    target.notifMenuHome = Utils.findRequiredViewAsType(source, R.id.notifMenuHome, "field 'notifMenuHome'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuHomeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.cardView = null;
    target.notifMenuHome = null;
  }
}
