/*
 * Binds TabBioFragment's six annotated view fields to views found in an inflated layout and clears
 * them again. The constructor does every lookup at bind time, and unbind nulls the same fields, so
 * the fragment must not touch them after onDestroyView.
 */
package com.zenbetor.berau.hse.ui.profile;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class TabBioFragment_ViewBinding implements Unbinder {
  private TabBioFragment target;

  public TabBioFragment_ViewBinding(TabBioFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has another type.
    target.beatsCard = Utils.findRequiredViewAsType(source, R.id.beatsCard, "field 'beatsCard'", RelativeLayout.class);
    target.tvSidBeatsId = Utils.findRequiredViewAsType(source, R.id.tv_sid_beatsId, "field 'tvSidBeatsId'", TextView.class);
    target.tvSidCompany = Utils.findRequiredViewAsType(source, R.id.tv_sid_company, "field 'tvSidCompany'", TextView.class);
    target.tvSidStructural = Utils.findRequiredViewAsType(source, R.id.tv_sid_structural, "field 'tvSidStructural'", TextView.class);
    target.tvSidFunctional = Utils.findRequiredViewAsType(source, R.id.tv_sid_functional, "field 'tvSidFunctional'", TextView.class);
    target.rvSidSiteDedikasi = Utils.findRequiredViewAsType(source, R.id.rv_sid_site_dedikasi, "field 'rvSidSiteDedikasi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabBioFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beatsCard = null;
    target.tvSidBeatsId = null;
    target.tvSidCompany = null;
    target.tvSidStructural = null;
    target.tvSidFunctional = null;
    target.rvSidSiteDedikasi = null;
  }
}
