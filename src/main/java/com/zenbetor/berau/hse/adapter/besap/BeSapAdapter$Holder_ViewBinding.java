/*
 * Connects the ten views of one draft row to a BeSapAdapter.Holder. The constructor finds each id
 * in the row view and assigns the view to the matching holder field. unbind drops the link to the
 * holder and sets every one of those fields back to null, so the holder no longer references the
 * views.
 */
package com.zenbetor.berau.hse.adapter.besap;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class BeSapAdapter$Holder_ViewBinding implements Unbinder {
  private BeSapAdapter.Holder target;

  public BeSapAdapter$Holder_ViewBinding(BeSapAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the found view is not of the requested class, for
    // example a TextView where a Button is expected. The quoted string names the field in that
    // message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_be_sap_detail_item, "field 'layout'", LinearLayout.class);
    target.ivImageview = Utils.findRequiredViewAsType(source, R.id.iv_be_sap_detail_item, "field 'ivImageview'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_be_sap_draft_item, "field 'tvTitle'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining_sap_draft_item, "field 'tvRemaining'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_be_sap_draft_item, "field 'tvSubTitle'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site_be_sap_draft_item, "field 'tvSite'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_be_sap_draft_item, "field 'tvDesc'", TextView.class);
    target.tvLongLat = Utils.findRequiredViewAsType(source, R.id.tv_be_sap_longlat, "field 'tvLongLat'", TextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete_be_sap_draft_item, "field 'btDelete'", Button.class);
    target.cbDelete = Utils.findRequiredViewAsType(source, R.id.cb_delete_be_sap_draft_item, "field 'cbDelete'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BeSapAdapter.Holder target = this.target;
    // Guards against a second unbind, which would otherwise run against a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.ivImageview = null;
    target.tvTitle = null;
    target.tvRemaining = null;
    target.tvSubTitle = null;
    target.tvSite = null;
    target.tvDesc = null;
    target.tvLongLat = null;
    target.btDelete = null;
    target.cbDelete = null;
  }
}
