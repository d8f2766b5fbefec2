/*
 * Wires the views of an input-detail row holder: the constructor looks up each required view in
 * the row layout by resource id and stores it in the matching holder field, and unbind later sets
 * those fields back to null. Both methods name the same seven fields, so a field added to the
 * holder needs a line in each.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class EnviroReportInputDetailAdapter$InputDetailItemHolder_ViewBinding implements Unbinder {
  private EnviroReportInputDetailAdapter.InputDetailItemHolder target;

  /**
   * Utils.findRequiredViewAsType throws if source has no view with the given id or the view is not
   * of the given class, and the quoted field name goes into that error message.
   */
  public EnviroReportInputDetailAdapter$InputDetailItemHolder_ViewBinding(EnviroReportInputDetailAdapter.InputDetailItemHolder target,
      View source) {
    this.target = target;

    target.linearLayoutInput1 = Utils.findRequiredViewAsType(source, R.id.ll_input_detail_1, "field 'linearLayoutInput1'", LinearLayout.class);
    target.textViewLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_be_enviro_input_detail_label_1, "field 'textViewLabel1'", TextView.class);
    target.textViewValue1 = Utils.findRequiredViewAsType(source, R.id.tv_be_enviro_input_detail_1, "field 'textViewValue1'", TextView.class);
    target.linearLayoutInput2 = Utils.findRequiredViewAsType(source, R.id.ll_input_detail_2, "field 'linearLayoutInput2'", LinearLayout.class);
    target.textViewLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_be_enviro_input_detail_label_2, "field 'textViewLabel2'", TextView.class);
    target.textViewValue2 = Utils.findRequiredViewAsType(source, R.id.tv_be_enviro_input_detail_2, "field 'textViewValue2'", TextView.class);
    target.btDownloadFile = Utils.findRequiredViewAsType(source, R.id.bt_download_file, "field 'btDownloadFile'", Button.class);
  }

  @Override
  public void unbind() {
    EnviroReportInputDetailAdapter.InputDetailItemHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind call fails here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutInput1 = null;
    target.textViewLabel1 = null;
    target.textViewValue1 = null;
    target.linearLayoutInput2 = null;
    target.textViewLabel2 = null;
    target.textViewValue2 = null;
    target.btDownloadFile = null;
  }
}
