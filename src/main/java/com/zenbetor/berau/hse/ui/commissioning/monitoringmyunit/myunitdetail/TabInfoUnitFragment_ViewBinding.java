/*
 * Connects TabInfoUnitFragment's four TextViews and its site RecyclerView to their layout ids and
 * sets them all back to null on unbind. The constructor fills every field before loadData reads
 * them, and unbind clears the same five fields.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class TabInfoUnitFragment_ViewBinding implements Unbinder {
  private TabInfoUnitFragment target;

  @UiThread
  public TabInfoUnitFragment_ViewBinding(TabInfoUnitFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another view type, and the
    // message names the field, so a layout change fails when the view is created.
    target.tvUnitSid = Utils.findRequiredViewAsType(source, R.id.tv_unit_sid, "field 'tvUnitSid'", TextView.class);
    target.tvUnitSide = Utils.findRequiredViewAsType(source, R.id.tv_unit_side, "field 'tvUnitSide'", TextView.class);
    target.tvUnitMachine = Utils.findRequiredViewAsType(source, R.id.tv_unit_machine, "field 'tvUnitMachine'", TextView.class);
    target.tvUnitCompany = Utils.findRequiredViewAsType(source, R.id.tv_unit_company, "field 'tvUnitCompany'", TextView.class);
    target.rvUnitSiteDedication = Utils.findRequiredViewAsType(source, R.id.rv_unit_site_dedication, "field 'rvUnitSiteDedication'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabInfoUnitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws; target is dropped before the five fields are cleared.
    this.target = null;

    target.tvUnitSid = null;
    target.tvUnitSide = null;
    target.tvUnitMachine = null;
    target.tvUnitCompany = null;
    target.rvUnitSiteDedication = null;
  }
}
