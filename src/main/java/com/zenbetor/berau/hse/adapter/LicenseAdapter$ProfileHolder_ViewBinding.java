/*
 * Binds the five text views of a license row holder by looking each one up by id in the row view
 * and storing it in the holder's field, then sets those fields back to null on unbind. The
 * constructor does every lookup at once, and unbind may run only once per binding instance.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class LicenseAdapter$ProfileHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private LicenseAdapter.ProfileHolder target;

  public LicenseAdapter$ProfileHolder_ViewBinding(LicenseAdapter.ProfileHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or the view is not a TextView; the
    // quoted string names the field in that error message.
    target.tvLicenseCode = Utils.findRequiredViewAsType(source, R.id.tv_license_code, "field 'tvLicenseCode'", TextView.class);
    target.tvLicenseType = Utils.findRequiredViewAsType(source, R.id.tv_license_type, "field 'tvLicenseType'", TextView.class);
    target.tvLicenseDescription = Utils.findRequiredViewAsType(source, R.id.tv_license_description, "field 'tvLicenseDescription'", TextView.class);
    target.tvLicenseExpired = Utils.findRequiredViewAsType(source, R.id.tv_license_expired, "field 'tvLicenseExpired'", TextView.class);
    target.tvLicenseStatus = Utils.findRequiredViewAsType(source, R.id.tv_license_status, "field 'tvLicenseStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    LicenseAdapter.ProfileHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLicenseCode = null;
    target.tvLicenseType = null;
    target.tvLicenseDescription = null;
    target.tvLicenseExpired = null;
    target.tvLicenseStatus = null;
  }
}
