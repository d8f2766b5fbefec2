/*
 * Looks up the six text views of a DocumentVaccineAdapter.Holder by id, casting each to TextView,
 * and stores them in the holder's fields. unbind nulls every field and is allowed only once per
 * binding.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DocumentVaccineAdapter$Holder_ViewBinding implements Unbinder {
  private DocumentVaccineAdapter.Holder target;

  public DocumentVaccineAdapter$Holder_ViewBinding(DocumentVaccineAdapter.Holder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the quoted field name
    // appears in the error.
    target.tvSidCode = Utils.findRequiredViewAsType(source, R.id.tv_sid_code, "field 'tvSidCode'", TextView.class);
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    target.tvVaccineType = Utils.findRequiredViewAsType(source, R.id.tv_vaccine_type, "field 'tvVaccineType'", TextView.class);
    target.tvVaccineDate = Utils.findRequiredViewAsType(source, R.id.tv_vaccine_date, "field 'tvVaccineDate'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentVaccineAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first unbind nulls the target, so the guard above rejects any repeat call.
    this.target = null;

    // Clearing every field drops the holder's references to the row views.
    target.tvSidCode = null;
    target.tvEmployeeName = null;
    target.tvCompanyName = null;
    target.tvStatusName = null;
    target.tvVaccineType = null;
    target.tvVaccineDate = null;
  }
}
