/*
 * Connects the fragment's layout views to its fields and later lets them go. The constructor
 * searches the given root view for each resource id, checks the view's class and stores it in the
 * matching field of the target fragment. unbind sets the same fields back to null and drops the
 * target. Calls must pair up: bind once per inflated layout, then unbind once, since a second
 * unbind throws.
 */
package com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.synnapps.carouselview.CarouselView;

/**
 * Implements the library's Unbinder contract, so the fragment can hold this object and call unbind
 * to release its view references.
 */
public class SchedulingDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; it is non-null from construction until unbind, and
   * null afterwards is how unbind detects a repeated call.
   */
  private SchedulingDetailFragment target;

  /**
   * Must be given the inflated root that contains every id below. A missing id, or a view of
   * another class, makes the lookup throw an IllegalStateException naming the quoted field. So
   * moving an id out of this layout, or changing a view's class in it, still compiles but fails
   * here at runtime.
   */
  public SchedulingDetailFragment_ViewBinding(SchedulingDetailFragment target, View source) {
    this.target = target;

    // Each lookup searches the source tree by id, casts the result to the given class and writes
    // it straight into the fragment's field, so these fields must stay visible to this class for
    // the assignments to compile.
    target.svTasklistDetail = Utils.findRequiredViewAsType(source, R.id.sv_tasklist_detail, "field 'svTasklistDetail'", ScrollView.class);
    target.cardUnit1 = Utils.findRequiredViewAsType(source, R.id.cardUnit1, "field 'cardUnit1'", CardView.class);
    target.tvStatusComissioning = Utils.findRequiredViewAsType(source, R.id.tv_status_comissioning, "field 'tvStatusComissioning'", TextView.class);
    target.tvDateSubmission = Utils.findRequiredViewAsType(source, R.id.tv_date_submission, "field 'tvDateSubmission'", TextView.class);
    target.tvDateExecutionLabel = Utils.findRequiredViewAsType(source, R.id.tv_date_execution_label, "field 'tvDateExecutionLabel'", TextView.class);
    target.tvDateExecution = Utils.findRequiredViewAsType(source, R.id.tv_date_execution, "field 'tvDateExecution'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvReporterName = Utils.findRequiredViewAsType(source, R.id.tv_reporter_name, "field 'tvReporterName'", TextView.class);
    target.tvPNCNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_pnc_name_label, "field 'tvPNCNameLabel'", TextView.class);
    target.tvPNCName = Utils.findRequiredViewAsType(source, R.id.tv_pnc_name, "field 'tvPNCName'", TextView.class);
    target.tvStatusTask = Utils.findRequiredViewAsType(source, R.id.tv_status_task, "field 'tvStatusTask'", TextView.class);
    target.cardUnit2 = Utils.findRequiredViewAsType(source, R.id.cardUnit2, "field 'cardUnit2'", CardView.class);
    // Only the carousel reference is stored; nothing here configures its pages or images.
    target.cvUnitImage = Utils.findRequiredViewAsType(source, R.id.cv_unit_image, "field 'cvUnitImage'", CarouselView.class);
    target.cardUnit3 = Utils.findRequiredViewAsType(source, R.id.cardUnit3, "field 'cardUnit3'", CardView.class);
    target.tvUnitSid = Utils.findRequiredViewAsType(source, R.id.tv_unit_sid, "field 'tvUnitSid'", TextView.class);
    target.tvHullNumber = Utils.findRequiredViewAsType(source, R.id.tv_hull_number, "field 'tvHullNumber'", TextView.class);
    target.tvCategoryUnitName = Utils.findRequiredViewAsType(source, R.id.tv_category_unit_name, "field 'tvCategoryUnitName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvTypeDetailName = Utils.findRequiredViewAsType(source, R.id.tv_type_detail_name, "field 'tvTypeDetailName'", TextView.class);
    target.tvMachineNumber = Utils.findRequiredViewAsType(source, R.id.tv_machine_number, "field 'tvMachineNumber'", TextView.class);
    target.llLabelCompleteness = Utils.findRequiredViewAsType(source, R.id.ll_label_completeness, "field 'llLabelCompleteness'", LinearLayout.class);
    target.llDivider = Utils.findRequiredViewAsType(source, R.id.ll_divider, "field 'llDivider'", LinearLayout.class);
    // Only the RecyclerView reference is bound; no adapter is attached here.
    target.rvValues = Utils.findRequiredViewAsType(source, R.id.rv_values, "field 'rvValues'", RecyclerView.class);
    target.cardMaintenance = Utils.findRequiredViewAsType(source, R.id.card_maintenance, "field 'cardMaintenance'", CardView.class);
    target.tvFileMaintenance = Utils.findRequiredViewAsType(source, R.id.tv_file_maintenance, "field 'tvFileMaintenance'", TextView.class);
    target.cardUnit4 = Utils.findRequiredViewAsType(source, R.id.cardUnit4, "field 'cardUnit4'", CardView.class);
    target.rvChecklistDocument = Utils.findRequiredViewAsType(source, R.id.rv_checklist_document, "field 'rvChecklistDocument'", RecyclerView.class);
    // The field name card4 does not follow the id cardDet4. The lookup goes by the id, so a rename
    // in the layout must update this id, not the field name.
    target.card4 = Utils.findRequiredViewAsType(source, R.id.cardDet4, "field 'card4'", CardView.class);
    // The radio group and its three buttons are bound as separate fields, so the fragment can read
    // the checked state from the group or from each button.
    target.rgControl = Utils.findRequiredViewAsType(source, R.id.rg_control, "field 'rgControl'", RadioGroup.class);
    target.rbPositive = Utils.findRequiredViewAsType(source, R.id.rb_positive, "field 'rbPositive'", RadioButton.class);
    target.rbNeutral = Utils.findRequiredViewAsType(source, R.id.rb_neutral, "field 'rbNeutral'", RadioButton.class);
    target.rbNegative = Utils.findRequiredViewAsType(source, R.id.rb_negative, "field 'rbNegative'", RadioButton.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btn_approve, "field 'btnApprove'", Button.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'btnReject'", Button.class);
    target.cardUnit6 = Utils.findRequiredViewAsType(source, R.id.cardUnit6, "field 'cardUnit6'", CardView.class);
    target.tvPlanDateExecution = Utils.findRequiredViewAsType(source, R.id.tv_plan_date_execution, "field 'tvPlanDateExecution'", TextView.class);
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
    target.btnSeeDate = Utils.findRequiredViewAsType(source, R.id.btn_see_date, "field 'btnSeeDate'", Button.class);
    target.cardUnit7 = Utils.findRequiredViewAsType(source, R.id.cardUnit7, "field 'cardUnit7'", CardView.class);
    target.tvNoteLabel = Utils.findRequiredViewAsType(source, R.id.tv_note_label, "field 'tvNoteLabel'", TextView.class);
    target.etNoteReject = Utils.findRequiredViewAsType(source, R.id.et_note_reject, "field 'etNoteReject'", EditText.class);
    target.cardUnit8 = Utils.findRequiredViewAsType(source, R.id.cardUnit8, "field 'cardUnit8'", CardView.class);
    target.btnUploadDocument = Utils.findRequiredViewAsType(source, R.id.btn_upload_document, "field 'btnUploadDocument'", Button.class);
    target.cvDocumentExecution = Utils.findRequiredViewAsType(source, R.id.cv_document_execution, "field 'cvDocumentExecution'", CarouselView.class);
    target.cardUnit9 = Utils.findRequiredViewAsType(source, R.id.cardUnit9, "field 'cardUnit9'", CardView.class);
    target.cardRelation = Utils.findRequiredViewAsType(source, R.id.cardRelation, "field 'cardRelation'", CardView.class);
    target.rvRelationCompany = Utils.findRequiredViewAsType(source, R.id.rv_relation_company, "field 'rvRelationCompany'", RecyclerView.class);
    target.cardUploadDocument = Utils.findRequiredViewAsType(source, R.id.card_upload_document, "field 'cardUploadDocument'", CardView.class);
    target.btnUploadDocumentCommissioning = Utils.findRequiredViewAsType(source, R.id.btn_upload_document_commissioning, "field 'btnUploadDocumentCommissioning'", Button.class);
    // Here and in the follow-up views below, the field names drop the _commissioning suffix that
    // their ids carry.
    target.tvUploadDocument = Utils.findRequiredViewAsType(source, R.id.tv_upload_document_commissioning, "field 'tvUploadDocument'", TextView.class);
    target.cardCarFollowUp = Utils.findRequiredViewAsType(source, R.id.card_car_follow_up, "field 'cardCarFollowUp'", CardView.class);
    target.btnFollowUp = Utils.findRequiredViewAsType(source, R.id.btn_follow_up_commissioning, "field 'btnFollowUp'", Button.class);
    target.tvFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_commissioning, "field 'tvFollowUp'", TextView.class);
    // Last binding. A view added to the fragment needs a lookup here and a matching null
    // assignment in unbind, or its reference survives unbinding.
    target.btnSendUnit = Utils.findRequiredViewAsType(source, R.id.btn_send_unit, "field 'btnSendUnit'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still has the
    // fragment to work on.
    SchedulingDetailFragment target = this.target;
    // Guards against a second unbind: once target is null the bindings are treated as gone, and
    // the call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind on this object hits the check above.
    this.target = null;

    // Nulling each field drops the fragment's hold on the view hierarchy. After this, fragment
    // code that touches these fields before a new binding gets a NullPointerException.
    target.svTasklistDetail = null;
    target.cardUnit1 = null;
    target.tvStatusComissioning = null;
    target.tvDateSubmission = null;
    target.tvDateExecutionLabel = null;
    target.tvDateExecution = null;
    target.tvCompanyName = null;
    target.tvSiteName = null;
    target.tvReporterName = null;
    target.tvPNCNameLabel = null;
    target.tvPNCName = null;
    target.tvStatusTask = null;
    target.cardUnit2 = null;
    target.cvUnitImage = null;
    target.cardUnit3 = null;
    target.tvUnitSid = null;
    target.tvHullNumber = null;
    target.tvCategoryUnitName = null;
    target.tvTypeName = null;
    target.tvBrandName = null;
    target.tvTypeDetailName = null;
    target.tvMachineNumber = null;
    target.llLabelCompleteness = null;
    target.llDivider = null;
    target.rvValues = null;
    target.cardMaintenance = null;
    target.tvFileMaintenance = null;
    target.cardUnit4 = null;
    target.rvChecklistDocument = null;
    target.card4 = null;
    target.rgControl = null;
    target.rbPositive = null;
    target.rbNeutral = null;
    target.rbNegative = null;
    target.btnApprove = null;
    target.btnReject = null;
    target.cardUnit6 = null;
    target.tvPlanDateExecution = null;
    target.ivCalendar = null;
    target.btnSeeDate = null;
    target.cardUnit7 = null;
    target.tvNoteLabel = null;
    target.etNoteReject = null;
    target.cardUnit8 = null;
    target.btnUploadDocument = null;
    target.cvDocumentExecution = null;
    target.cardUnit9 = null;
    target.cardRelation = null;
    target.rvRelationCompany = null;
    target.cardUploadDocument = null;
    target.btnUploadDocumentCommissioning = null;
    target.tvUploadDocument = null;
    target.cardCarFollowUp = null;
    target.btnFollowUp = null;
    target.tvFollowUp = null;
    target.btnSendUnit = null;
  }
}
