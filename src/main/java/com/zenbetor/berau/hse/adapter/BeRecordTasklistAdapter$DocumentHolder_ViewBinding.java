/*
 * Wires the nine TextView fields of a BeRecordTasklistAdapter row holder to the views of one
 * inflated row, and later releases them. The holder's ButterKnife.bind call creates this Unbinder,
 * and its constructor fills every field at once. unbind clears the fields again. The target
 * reference doubles as the bound/unbound flag, so unbind may run only once per construction.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class BeRecordTasklistAdapter$DocumentHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private BeRecordTasklistAdapter.DocumentHolder target;

  @UiThread
  public BeRecordTasklistAdapter$DocumentHolder_ViewBinding(BeRecordTasklistAdapter.DocumentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the row has no view
    // with that id, or when the view is not a TextView, so a layout change fails when the holder
    // is created rather than when it is bound.
    target.tvRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_record_date, "field 'tvRecordDate'", TextView.class);
    target.tvRecordId = Utils.findRequiredViewAsType(source, R.id.tv_record_id, "field 'tvRecordId'", TextView.class);
    target.tvWorkPermitName = Utils.findRequiredViewAsType(source, R.id.tv_work_permit_name, "field 'tvWorkPermitName'", TextView.class);
    target.tvRecordDescription = Utils.findRequiredViewAsType(source, R.id.tv_record_description, "field 'tvRecordDescription'", TextView.class);
    target.tvPicVerificationName = Utils.findRequiredViewAsType(source, R.id.tv_pic_verification_name, "field 'tvPicVerificationName'", TextView.class);
    target.tvPicApprovalName = Utils.findRequiredViewAsType(source, R.id.tv_pic_approval_name, "field 'tvPicApprovalName'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    // The tvType field reads the tv_type_value id, not an id that matches the field's name.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tvType'", TextView.class);
    target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tv_employee, "field 'tvEmployee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeRecordTasklistAdapter.DocumentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordDate = null;
    target.tvRecordId = null;
    target.tvWorkPermitName = null;
    target.tvRecordDescription = null;
    target.tvPicVerificationName = null;
    target.tvPicApprovalName = null;
    target.tvTaskName = null;
    target.tvType = null;
    target.tvEmployee = null;
  }
}
