/*
 * Binds the detail screen's views into the fields of a TasklistDetailActivity and clears them
 * again. Each constructor looks up every widget under a root view by its resource id and stores it
 * on the activity. unbind() sets each of those fields back to null and can run only once per
 * binding.
 */
package com.zenbetor.berau.hse.ui.berecord.tasklist.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class TasklistDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind(), and that null is what marks
   * the binding as already cleared.
   */
  private TasklistDetailActivity target;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout. getWindow() has a decor view only once the activity has set its content.
   */
  public TasklistDetailActivity_ViewBinding(TasklistDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so the order does not matter. If an id is missing from the layout
   * under source, or its view is not of the class given, an exception is thrown. The quoted field
   * name is put into that exception's message.
   */
  public TasklistDetailActivity_ViewBinding(TasklistDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.svTaskListDetail = Utils.findRequiredViewAsType(source, R.id.sv_tasklist_detail, "field 'svTaskListDetail'", ScrollView.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.cardDet1, "field 'card1'", CardView.class);
    target.tvTanggalPelaporan = Utils.findRequiredViewAsType(source, R.id.tv_tanggal_pelaporan, "field 'tvTanggalPelaporan'", TextView.class);
    target.tvStatusField = Utils.findRequiredViewAsType(source, R.id.tv_status_field, "field 'tvStatusField'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", TextView.class);
    target.tvWorkPermitName = Utils.findRequiredViewAsType(source, R.id.tv_work_permit_name, "field 'tvWorkPermitName'", TextView.class);
    // The radio group and its two buttons are bound separately, so the activity can read the
    // group's checked id or set each button directly.
    target.rgRecordType = Utils.findRequiredViewAsType(source, R.id.rg_record_type, "field 'rgRecordType'", RadioGroup.class);
    target.rbPrestasi = Utils.findRequiredViewAsType(source, R.id.rb_prestasi, "field 'rbPrestasi'", RadioButton.class);
    target.rbPelanggaran = Utils.findRequiredViewAsType(source, R.id.rb_pelanggaran, "field 'rbPelanggaran'", RadioButton.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvGoldenRuleLabel = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_label, "field 'tvGoldenRuleLabel'", TextView.class);
    target.tvGoldenRuleName = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_name, "field 'tvGoldenRuleName'", TextView.class);
    target.tvIncidentName = Utils.findRequiredViewAsType(source, R.id.tv_incident_name, "field 'tvIncidentName'", TextView.class);
    target.tvPenaltyName = Utils.findRequiredViewAsType(source, R.id.tv_penalty_name, "field 'tvPenaltyName'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvUploadReport = Utils.findRequiredViewAsType(source, R.id.tv_upload_report, "field 'tvUploadReport'", TextView.class);
    target.llTreatment = Utils.findRequiredViewAsType(source, R.id.ll_treatment, "field 'llTreatment'", LinearLayout.class);
    target.ivTreatment = Utils.findRequiredViewAsType(source, R.id.iv_treatment, "field 'ivTreatment'", ImageView.class);
    target.tvTreatmentLabel = Utils.findRequiredViewAsType(source, R.id.tv_treatment_label, "field 'tvTreatmentLabel'", TextView.class);
    target.tvTreatmentName = Utils.findRequiredViewAsType(source, R.id.tv_treatment_name, "field 'tvTreatmentName'", TextView.class);
    target.tvCommentLabel = Utils.findRequiredViewAsType(source, R.id.tv_comment_label, "field 'tvCommentLabel'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.cardDet2, "field 'card2'", CardView.class);
    target.rgControl = Utils.findRequiredViewAsType(source, R.id.rg_control, "field 'rgControl'", RadioGroup.class);
    target.rbPositive = Utils.findRequiredViewAsType(source, R.id.rb_positive, "field 'rbPositive'", RadioButton.class);
    target.rbNegative = Utils.findRequiredViewAsType(source, R.id.rb_negative, "field 'rbNegative'", RadioButton.class);
    // Both the button and the comment box are bound only as fields, and no click listener is
    // attached here.
    target.btnSendReport = Utils.findRequiredViewAsType(source, R.id.btn_send_report, "field 'btnSendReport'", Button.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.cardDet3, "field 'card3'", CardView.class);
    // After this last lookup, every field listed in unbind() holds a view.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is released. A
    // second call to unbind() therefore finds null and throws instead of running again.
    TasklistDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of this layout. Any code
    // that touches these fields after unbind() sees null.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.svTaskListDetail = null;
    target.card1 = null;
    target.tvTanggalPelaporan = null;
    target.tvStatusField = null;
    target.tvCompanyName = null;
    target.tvEmployeeName = null;
    target.tvWorkPermitName = null;
    target.rgRecordType = null;
    target.rbPrestasi = null;
    target.rbPelanggaran = null;
    target.tvCategoryName = null;
    target.tvGoldenRuleLabel = null;
    target.tvGoldenRuleName = null;
    target.tvIncidentName = null;
    target.tvPenaltyName = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvDescription = null;
    target.tvUploadReport = null;
    target.llTreatment = null;
    target.ivTreatment = null;
    target.tvTreatmentLabel = null;
    target.tvTreatmentName = null;
    target.tvCommentLabel = null;
    target.tvComment = null;
    target.card2 = null;
    target.rgControl = null;
    target.rbPositive = null;
    target.rbNegative = null;
    target.btnSendReport = null;
    target.card3 = null;
    target.etComment = null;
  }
}
