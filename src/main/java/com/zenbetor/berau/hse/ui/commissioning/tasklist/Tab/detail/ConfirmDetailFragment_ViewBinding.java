/*
 * Attaches the views of a ConfirmDetailFragment's layout to that fragment and detaches them again.
 * The constructor resolves 56 resource ids inside the given view, checks each result's class, and
 * assigns it directly to the matching fragment field. unbind() sets those same 56 fields back to
 * null. The ids are those used by ApprovalDetailFragment_ViewBinding plus tv_pnc_name_label, so
 * this layout needs that extra view. Binding must come first and unbind() may run only once, since
 * the target reference exists only between the two; any field added to one method needs its
 * counterpart in the other.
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
 * As an Unbinder, an instance can be kept and released by code that knows nothing about
 * ConfirmDetailFragment's fields.
 */
public class ConfirmDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind(); a null value is how a repeated
     * unbind() is detected.
     */
    private ConfirmDetailFragment target;

    /**
     * Every id below must be found under source with the listed class. Because the fragment's
     * fields are written directly, they need at least package visibility.
     */
    public ConfirmDetailFragment_ViewBinding(ConfirmDetailFragment target, View source) {
        this.target = target;

        // If any lookup fails, either because the id is absent or because the class differs, an
        // IllegalStateException naming the quoted field is thrown. Fields assigned before the
        // failure keep their views, and the rest are not assigned.
        target.svTasklistDetail = Utils.findRequiredViewAsType(source, R.id.sv_tasklist_detail, "field 'svTasklistDetail'", ScrollView.class);
        target.cardUnit1 = Utils.findRequiredViewAsType(source, R.id.cardUnit1, "field 'cardUnit1'", CardView.class);
        target.tvStatusComissioning = Utils.findRequiredViewAsType(source, R.id.tv_status_comissioning, "field 'tvStatusComissioning'", TextView.class);
        target.tvDateSubmission = Utils.findRequiredViewAsType(source, R.id.tv_date_submission, "field 'tvDateSubmission'", TextView.class);
        target.tvDateExecutionLabel = Utils.findRequiredViewAsType(source, R.id.tv_date_execution_label, "field 'tvDateExecutionLabel'", TextView.class);
        target.tvDateExecution = Utils.findRequiredViewAsType(source, R.id.tv_date_execution, "field 'tvDateExecution'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
        target.tvReporterName = Utils.findRequiredViewAsType(source, R.id.tv_reporter_name, "field 'tvReporterName'", TextView.class);
        // The one lookup that ApprovalDetailFragment_ViewBinding does not make: this fragment's
        // layout must contain tv_pnc_name_label, or construction stops here after the nine fields
        // above are set.
        target.tvPNCNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_pnc_name_label, "field 'tvPNCNameLabel'", TextView.class);
        target.tvPNCName = Utils.findRequiredViewAsType(source, R.id.tv_pnc_name, "field 'tvPNCName'", TextView.class);
        target.tvStatusTask = Utils.findRequiredViewAsType(source, R.id.tv_status_task, "field 'tvStatusTask'", TextView.class);
        target.cardUnit2 = Utils.findRequiredViewAsType(source, R.id.cardUnit2, "field 'cardUnit2'", CardView.class);
        // The view at cv_unit_image must be the synnapps CarouselView class, or the type check
        // throws.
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
        target.rvValues = Utils.findRequiredViewAsType(source, R.id.rv_values, "field 'rvValues'", RecyclerView.class);
        target.cardMaintenance = Utils.findRequiredViewAsType(source, R.id.card_maintenance, "field 'cardMaintenance'", CardView.class);
        target.tvFileMaintenance = Utils.findRequiredViewAsType(source, R.id.tv_file_maintenance, "field 'tvFileMaintenance'", TextView.class);
        target.cardUnit4 = Utils.findRequiredViewAsType(source, R.id.cardUnit4, "field 'cardUnit4'", CardView.class);
        target.rvChecklistDocument = Utils.findRequiredViewAsType(source, R.id.rv_checklist_document, "field 'rvChecklistDocument'", RecyclerView.class);
        // card4 takes the view with id cardDet4; the similarly named cardUnit4 is a separate card
        // bound a line earlier.
        target.card4 = Utils.findRequiredViewAsType(source, R.id.cardDet4, "field 'card4'", CardView.class);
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
        // The field names tvUploadDocument, btnFollowUp and tvFollowUp omit the _commissioning
        // suffix that their ids carry, so search by id when editing the layout.
        target.tvUploadDocument = Utils.findRequiredViewAsType(source, R.id.tv_upload_document_commissioning, "field 'tvUploadDocument'", TextView.class);
        target.cardCarFollowUp = Utils.findRequiredViewAsType(source, R.id.card_car_follow_up, "field 'cardCarFollowUp'", CardView.class);
        target.btnFollowUp = Utils.findRequiredViewAsType(source, R.id.btn_follow_up_commissioning, "field 'btnFollowUp'", Button.class);
        target.tvFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_commissioning, "field 'tvFollowUp'", TextView.class);
        // Final lookup; only when it succeeds does the constructor return with all 56 fields
        // filled.
        target.btnSendUnit = Utils.findRequiredViewAsType(source, R.id.btn_send_unit, "field 'btnSendUnit'", Button.class);
    }

    /**
     * Ends the binding: fields become null for any later reads by the fragment, and calling this
     * again throws.
     */
    @Override
    public void unbind() {
        // Held locally so this.target can be cleared first while the nulling below still targets
        // the fragment.
        ConfirmDetailFragment target = this.target;
        // Reaching this with null means the bindings were already cleared, because only the
        // following line resets target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once released, the binder no longer keeps the fragment reachable.
        this.target = null;

        // Each view field is set to null so the fragment retains nothing from the hierarchy it was
        // bound to. The order and set of fields match the constructor exactly.
        target.svTasklistDetail = null;
        target.cardUnit1 = null;
        target.tvStatusComissioning = null;
        target.tvDateSubmission = null;
        target.tvDateExecutionLabel = null;
        target.tvDateExecution = null;
        target.tvCompanyName = null;
        target.tvSiteName = null;
        target.tvReporterName = null;
        // The label view that only this binding holds is cleared here as well, so it leaves no
        // reference behind.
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
        // Last of the 56 clears; using these fields again requires constructing a new binding over
        // a fresh view.
        target.btnSendUnit = null;
    }
}
