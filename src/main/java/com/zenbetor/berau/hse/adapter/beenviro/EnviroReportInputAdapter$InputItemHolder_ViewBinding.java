/*
 * Connects a row holder of EnviroReportInputAdapter to the views inside its inflated row layout,
 * in the form ButterKnife's Unbinder expects. The constructor finds each view under source by
 * resource id, checks its type and writes it into the matching holder field. unbind later drops
 * the holder and sets those same fields to null. Both methods must cover the same fields, so a
 * field added to one has to be added to the other.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class EnviroReportInputAdapter$InputItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private EnviroReportInputAdapter.InputItemHolder target;

  public EnviroReportInputAdapter$InputItemHolder_ViewBinding(
      EnviroReportInputAdapter.InputItemHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error quoting the given field description if the id is missing
    // under source or the view is not of the requested class, so the row layout must contain all
    // fifteen ids.
    target.linearLayoutInput1 =
        Utils.findRequiredViewAsType(source, R.id.ll_input_1, "field 'linearLayoutInput1'", LinearLayout.class);
    target.textViewInput1 =
        Utils.findRequiredViewAsType(source, R.id.tv_be_enviro_input_label_1, "field 'textViewInput1'", TextView.class);
    target.editTextInput1 =
        Utils.findRequiredViewAsType(source, R.id.et_be_enviro_input_1, "field 'editTextInput1'", EditText.class);
    target.linearLayoutInput2 =
        Utils.findRequiredViewAsType(source, R.id.ll_input_2, "field 'linearLayoutInput2'", LinearLayout.class);
    target.textViewInput2 =
        Utils.findRequiredViewAsType(source, R.id.tv_be_enviro_input_label_2, "field 'textViewInput2'", TextView.class);
    target.editTextInput2 =
        Utils.findRequiredViewAsType(source, R.id.et_be_enviro_input_2, "field 'editTextInput2'", EditText.class);
    target.linearLayoutInput3 =
        Utils.findRequiredViewAsType(source, R.id.ll_input_3, "field 'linearLayoutInput3'", LinearLayout.class);
    target.textViewInput3 =
        Utils.findRequiredViewAsType(source, R.id.tv_be_enviro_input_label_3, "field 'textViewInput3'", TextView.class);
    // The field named editTextInput3 holds a Spinner, bound from the spinner_common id.
    target.editTextInput3 =
        Utils.findRequiredViewAsType(source, R.id.spinner_common, "field 'editTextInput3'", Spinner.class);
    target.linearLayoutInput4 =
        Utils.findRequiredViewAsType(source, R.id.ll_input_4, "field 'linearLayoutInput4'", LinearLayout.class);
    target.innerLinearLayoutInput4 =
        Utils.findRequiredViewAsType(source, R.id.ll_inner_input_4, "field 'innerLinearLayoutInput4'", LinearLayout.class);
    target.pbInput4 =
        Utils.findRequiredViewAsType(source, R.id.pb_input_4, "field 'pbInput4'", ProgressBar.class);
    target.textViewInput4 =
        Utils.findRequiredViewAsType(source, R.id.tv_be_enviro_input_label_4, "field 'textViewInput4'", TextView.class);
    target.buttonUpload =
        Utils.findRequiredViewAsType(source, R.id.bt_upload_be_enviro_input, "field 'buttonUpload'", Button.class);
    target.textViewuploadResult =
        Utils.findRequiredViewAsType(source, R.id.tv_upload_be_enviro_input, "field 'textViewuploadResult'", TextView.class);
  }

  @Override
  public void unbind() {
    EnviroReportInputAdapter.InputItemHolder target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null leaves the holder with no reference to the row's views.
    target.linearLayoutInput1 = null;
    target.textViewInput1 = null;
    target.editTextInput1 = null;
    target.linearLayoutInput2 = null;
    target.textViewInput2 = null;
    target.editTextInput2 = null;
    target.linearLayoutInput3 = null;
    target.textViewInput3 = null;
    target.editTextInput3 = null;
    target.linearLayoutInput4 = null;
    target.innerLinearLayoutInput4 = null;
    target.pbInput4 = null;
    target.textViewInput4 = null;
    target.buttonUpload = null;
    target.textViewuploadResult = null;
  }
}
