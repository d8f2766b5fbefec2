/*
 * Looks up the six TextViews of a MyUnitAdapter.Holder in its row view and assigns them to the
 * holder's fields, and unbind later sets every one of those fields back to null.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MyUnitAdapter$Holder_ViewBinding implements Unbinder {
  private MyUnitAdapter.Holder target;

  public MyUnitAdapter$Holder_ViewBinding(MyUnitAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or holds another view type, naming the
    // quoted field, so a layout that drops one of these ids fails when the holder is built.
    target.tvSidUnit = Utils.findRequiredViewAsType(source, R.id.tv_sid_unit, "field 'tvSidUnit'", TextView.class);
    target.tvExpiredDate = Utils.findRequiredViewAsType(source, R.id.tv_expired_date, "field 'tvExpiredDate'", TextView.class);
    target.tvUnitType = Utils.findRequiredViewAsType(source, R.id.tv_unit_type, "field 'tvUnitType'", TextView.class);
    target.tvTypeDetail = Utils.findRequiredViewAsType(source, R.id.tv_type_detail_name, "field 'tvTypeDetail'", TextView.class);
    target.tvUnitStatus = Utils.findRequiredViewAsType(source, R.id.tv_unit_status, "field 'tvUnitStatus'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyUnitAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSidUnit = null;
    target.tvExpiredDate = null;
    target.tvUnitType = null;
    target.tvTypeDetail = null;
    target.tvUnitStatus = null;
    target.tvBrandName = null;
  }
}
