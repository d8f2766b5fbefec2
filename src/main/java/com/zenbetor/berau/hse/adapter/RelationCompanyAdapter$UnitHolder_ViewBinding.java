/*
 * Wires RelationCompanyAdapter.UnitHolder to the four TextViews of a relation row: site, company,
 * dic and expiry date. The constructor finds each view by id, and the quoted field name goes into
 * the error raised when a view is missing or of another type. Unbind nulls all four fields so the
 * holder stops referencing the row's views.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class RelationCompanyAdapter$UnitHolder_ViewBinding implements Unbinder {
  private RelationCompanyAdapter.UnitHolder target;

  @UiThread
  public RelationCompanyAdapter$UnitHolder_ViewBinding(RelationCompanyAdapter.UnitHolder target,
      View source) {
    this.target = target;

    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvDicName = Utils.findRequiredViewAsType(source, R.id.tv_dic_name, "field 'tvDicName'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationCompanyAdapter.UnitHolder target = this.target;
    // Clearing target first means a second unbind call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSiteName = null;
    target.tvCompanyName = null;
    target.tvDicName = null;
    target.tvExpiryDate = null;
  }
}
