/*
 * Wires the views of a FormLocationFragment layout into that fragment's fields, and later clears
 * them. The constructor looks up each of nine ids in the given root view and stores it, cast to
 * EditText, in the matching field of the target. unbind nulls those same fields and forgets the
 * target, so each binding can be unbound only once.
 */
package com.zenbetor.berau.hse.ui.form.location;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormLocationFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the binding counts as cleared.
   */
  private FormLocationFragment target;

  public FormLocationFragment_ViewBinding(FormLocationFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is absent from source
    // or the view found is not an EditText, so the layout must hold all nine ids.
    target.etToolsPengamatanName = Utils.findRequiredViewAsType(source, R.id.et_tools_pengamatan_name, "field 'etToolsPengamatanName'", EditText.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", EditText.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", EditText.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", EditText.class);
    target.tvSubLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'tvSubLocationName'", EditText.class);
    target.etLocationInfo = Utils.findRequiredViewAsType(source, R.id.et_location_info, "field 'etLocationInfo'", EditText.class);
    target.etPjaBcName = Utils.findRequiredViewAsType(source, R.id.et_pja_bc_name, "field 'etPjaBcName'", EditText.class);
    target.etPjaWorkPartnerName = Utils.findRequiredViewAsType(source, R.id.et_pja_work_partner_name, "field 'etPjaWorkPartnerName'", EditText.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", EditText.class);
  }

  @Override
  public void unbind() {
    FormLocationFragment target = this.target;
    // A second call fails here. The target is dropped before its fields are nulled, so this
    // binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etToolsPengamatanName = null;
    target.tvCompanyName = null;
    target.tvSiteName = null;
    target.tvLocationName = null;
    target.tvSubLocationName = null;
    target.etLocationInfo = null;
    target.etPjaBcName = null;
    target.etPjaWorkPartnerName = null;
    target.tvPicName = null;
  }
}
