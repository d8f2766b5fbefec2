/*
 * Attaches the two text views of a unit-site row to a UnitSiteAdapter.UnitHolder by looking up
 * their ids in the source view, and detaches them later. unbind sets both fields to null. It
 * throws if the binding was already cleared, so it can run only once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class UnitSiteAdapter$UnitHolder_ViewBinding implements Unbinder {
  private UnitSiteAdapter.UnitHolder target;

  public UnitSiteAdapter$UnitHolder_ViewBinding(UnitSiteAdapter.UnitHolder target, View source) {
    this.target = target;

    target.tvUnitSiteDedikasi = Utils.findRequiredViewAsType(source, R.id.tv_unit_site_dedikasi, "field 'tvUnitSiteDedikasi'", TextView.class);
    target.tvUnitStatus = Utils.findRequiredViewAsType(source, R.id.tv_unit_status, "field 'tvUnitStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitSiteAdapter.UnitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnitSiteDedikasi = null;
    target.tvUnitStatus = null;
  }
}
