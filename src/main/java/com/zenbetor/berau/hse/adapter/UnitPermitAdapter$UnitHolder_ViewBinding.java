/*
 * Connects the six views of a unit-permit row to the fields of a UnitPermitAdapter.UnitHolder, and
 * later detaches them. The constructor looks up each view by id inside the given source view and
 * casts it to the type the field expects. unbind clears the same fields and can run only once for
 * each binding.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class UnitPermitAdapter$UnitHolder_ViewBinding implements Unbinder {
  private UnitPermitAdapter.UnitHolder target;

  public UnitPermitAdapter$UnitHolder_ViewBinding(UnitPermitAdapter.UnitHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If source has no view with that id, the call fails at once instead
    // of leaving a null field, and the quoted field name identifies which view was missing.
    target.rlUnitPermit = Utils.findRequiredViewAsType(source, R.id.rl_unit_permit, "field 'rlUnitPermit'", RelativeLayout.class);
    target.ivChevron = Utils.findRequiredViewAsType(source, R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvUnitPermitLabel = Utils.findRequiredViewAsType(source, R.id.tv_unit_permit_label, "field 'tvUnitPermitLabel'", TextView.class);
    target.tvUnitPermit = Utils.findRequiredViewAsType(source, R.id.tv_unit_permit, "field 'tvUnitPermit'", TextView.class);
    target.rvProblem = Utils.findRequiredViewAsType(source, R.id.rv_problem, "field 'rvProblem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnitPermitAdapter.UnitHolder target = this.target;
    // A second unbind finds target already null and throws here, so a caller must release each
    // binding at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUnitPermit = null;
    target.ivChevron = null;
    target.tvSiteName = null;
    target.tvUnitPermitLabel = null;
    target.tvUnitPermit = null;
    target.rvProblem = null;
  }
}
