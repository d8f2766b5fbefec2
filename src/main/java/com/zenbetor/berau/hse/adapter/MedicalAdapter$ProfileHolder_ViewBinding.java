/*
 * Fills the six text views of a medical row holder by id lookup on construction and sets them back
 * to null on unbind. Each lookup throws if its id is absent from the row layout or the view is not
 * a TextView, so the layout and the holder must stay in step. Unbinding works once: target is
 * cleared first, and a second call throws.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MedicalAdapter$ProfileHolder_ViewBinding implements Unbinder {
  private MedicalAdapter.ProfileHolder target;

  public MedicalAdapter$ProfileHolder_ViewBinding(MedicalAdapter.ProfileHolder target,
      View source) {
    this.target = target;

    // The quoted field names appear only in the error message of a failed lookup.
    target.tvMedicalCode = Utils.findRequiredViewAsType(source, R.id.tv_medical_code, "field 'tvMedicalCode'", TextView.class);
    target.tvMedicalType = Utils.findRequiredViewAsType(source, R.id.tv_medical_type, "field 'tvMedicalType'", TextView.class);
    target.tvMedicalCondition = Utils.findRequiredViewAsType(source, R.id.tv_medical_condition, "field 'tvMedicalCondition'", TextView.class);
    target.tvMedicalExpired = Utils.findRequiredViewAsType(source, R.id.tv_medical_expired, "field 'tvMedicalExpired'", TextView.class);
    target.tvMedicalStatus = Utils.findRequiredViewAsType(source, R.id.tv_medical_status, "field 'tvMedicalStatus'", TextView.class);
    target.tvMedicalDesc = Utils.findRequiredViewAsType(source, R.id.tv_medical_desc, "field 'tvMedicalDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalAdapter.ProfileHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.tvMedicalCode = null;
    target.tvMedicalType = null;
    target.tvMedicalCondition = null;
    target.tvMedicalExpired = null;
    target.tvMedicalStatus = null;
    target.tvMedicalDesc = null;
  }
}
