/*
 * Binds the monitoring detail screen's layout views into fields of the activity and later clears
 * them. The one-argument constructor takes the activity's window decor view as the search root and
 * passes it to the two-argument constructor. That constructor resolves each view id under the root
 * and assigns it, cast to the field's declared type. unbind() undoes this by nulling every field
 * the constructor set, and it may run only once after a successful bind.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.synnapps.carouselview.CarouselView;

public class MonitoringDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets it to null, and that null is how a
     * second unbind() call is detected.
     */
    private MonitoringDetailActivity target;

    public MonitoringDetailActivity_ViewBinding(MonitoringDetailActivity target) {
        // The decor view is the root of the whole window, so any id inflated into the activity can
        // be found from it. The activity's content must already be set, or every required lookup
        // below fails.
        this(target, target.getWindow().getDecorView());
    }

    public MonitoringDetailActivity_ViewBinding(MonitoringDetailActivity target, View source) {
        this.target = target;

        // Each Utils.findRequiredViewAsType call looks up the id under source and casts the result
        // to the given class. It throws if the id is absent or the widget has another type, and
        // the quoted field description appears in the message. A layout change that drops an id or
        // swaps a widget therefore fails here, at bind time. If a lookup throws partway through,
        // the fields assigned before it stay set and target is already stored.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
        target.cardUnit1 = Utils.findRequiredViewAsType(source, R.id.cardUnit1, "field 'cardUnit1'", CardView.class);
        target.tvStatusComissioning = Utils.findRequiredViewAsType(source, R.id.tv_status_comissioning, "field 'tvStatusComissioning'", TextView.class);
        target.tvDateSubmission = Utils.findRequiredViewAsType(source, R.id.tv_date_submission, "field 'tvDateSubmission'", TextView.class);
        target.tvDateExecutionLabel = Utils.findRequiredViewAsType(source, R.id.tv_date_execution_label, "field 'tvDateExecutionLabel'", TextView.class);
        target.tvDateExecution = Utils.findRequiredViewAsType(source, R.id.tv_date_execution, "field 'tvDateExecution'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
        target.tvReporterName = Utils.findRequiredViewAsType(source, R.id.tv_reporter_name, "field 'tvReporterName'", TextView.class);
        target.tvPNCName = Utils.findRequiredViewAsType(source, R.id.tv_pnc_name, "field 'tvPNCName'", TextView.class);
        target.tvStatusTask = Utils.findRequiredViewAsType(source, R.id.tv_status_task, "field 'tvStatusTask'", TextView.class);
        target.cardUnit2 = Utils.findRequiredViewAsType(source, R.id.cardUnit2, "field 'cardUnit2'", CardView.class);
        // The cast class must match the widget declared in the layout, here the carousel library's
        // view. Declaring it as a plain View or another carousel type would make this lookup
        // throw.
        target.cvUnitImage = Utils.findRequiredViewAsType(source, R.id.cv_unit_image, "field 'cvUnitImage'", CarouselView.class);
        target.cardUnit3 = Utils.findRequiredViewAsType(source, R.id.cardUnit3, "field 'cardUnit3'", CardView.class);
        target.tvUnitSid = Utils.findRequiredViewAsType(source, R.id.tv_unit_sid, "field 'tvUnitSid'", TextView.class);
        target.tvHullNumber = Utils.findRequiredViewAsType(source, R.id.tv_hull_number, "field 'tvHullNumber'", TextView.class);
        target.tvCategoryUnitName = Utils.findRequiredViewAsType(source, R.id.tv_category_unit_name, "field 'tvCategoryUnitName'", TextView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
        target.tvTypeDetailName = Utils.findRequiredViewAsType(source, R.id.tv_type_detail_name, "field 'tvTypeDetailName'", TextView.class);
        target.tvMachineNumber = Utils.findRequiredViewAsType(source, R.id.tv_machine_number, "field 'tvMachineNumber'", TextView.class);
        // The LinearLayout containers are bound like any other view. Only the view type is
        // checked, not the number or kind of children they hold.
        target.llLabelCompleteness = Utils.findRequiredViewAsType(source, R.id.ll_label_completeness, "field 'llLabelCompleteness'", LinearLayout.class);
        target.llDivider = Utils.findRequiredViewAsType(source, R.id.ll_divider, "field 'llDivider'", LinearLayout.class);
        // Only the RecyclerView instances are found here. No adapter or layout manager is attached
        // in this class.
        target.rvValues = Utils.findRequiredViewAsType(source, R.id.rv_values, "field 'rvValues'", RecyclerView.class);
        target.cardMaintenance = Utils.findRequiredViewAsType(source, R.id.card_maintenance, "field 'cardMaintenance'", CardView.class);
        target.tvFileMaintenance = Utils.findRequiredViewAsType(source, R.id.tv_file_maintenance, "field 'tvFileMaintenance'", TextView.class);
        // The field name card4 does not follow its id cardDet4. Renaming either side means
        // updating this pair by hand, because nothing derives one from the other.
        target.card4 = Utils.findRequiredViewAsType(source, R.id.cardDet4, "field 'card4'", CardView.class);
        target.cardUnit4 = Utils.findRequiredViewAsType(source, R.id.cardUnit4, "field 'cardUnit4'", CardView.class);
        target.rvChecklistDocument = Utils.findRequiredViewAsType(source, R.id.rv_checklist_document, "field 'rvChecklistDocument'", RecyclerView.class);
        target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btn_approve, "field 'btnApprove'", Button.class);
        target.btnReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'btnReject'", Button.class);
        target.cardUnit6 = Utils.findRequiredViewAsType(source, R.id.cardUnit6, "field 'cardUnit6'", CardView.class);
        target.tvPlanDateExecution = Utils.findRequiredViewAsType(source, R.id.tv_plan_date_execution, "field 'tvPlanDateExecution'", TextView.class);
        target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
        target.btnSeeDate = Utils.findRequiredViewAsType(source, R.id.btn_see_date, "field 'btnSeeDate'", Button.class);
        target.cardUnit7 = Utils.findRequiredViewAsType(source, R.id.cardUnit7, "field 'cardUnit7'", CardView.class);
        target.tvNoteLabel = Utils.findRequiredViewAsType(source, R.id.tv_note_label, "field 'tvNoteLabel'", TextView.class);
        // The reject note field is bound as an EditText, so its type in the layout must stay an
        // EditText or a subclass of it.
        target.etNoteReject = Utils.findRequiredViewAsType(source, R.id.et_note_reject, "field 'etNoteReject'", EditText.class);
        target.cardUnit8 = Utils.findRequiredViewAsType(source, R.id.cardUnit8, "field 'cardUnit8'", CardView.class);
        target.btnUploadDocument = Utils.findRequiredViewAsType(source, R.id.btn_upload_document, "field 'btnUploadDocument'", Button.class);
        target.cvDocumentExecution = Utils.findRequiredViewAsType(source, R.id.cv_document_execution, "field 'cvDocumentExecution'", CarouselView.class);
        target.cardUnit9 = Utils.findRequiredViewAsType(source, R.id.cardUnit9, "field 'cardUnit9'", CardView.class);
        target.cardRelation = Utils.findRequiredViewAsType(source, R.id.cardRelation, "field 'cardRelation'", CardView.class);
        target.rvRelationCompany = Utils.findRequiredViewAsType(source, R.id.rv_relation_company, "field 'rvRelationCompany'", RecyclerView.class);
        target.cardCarFollowUp = Utils.findRequiredViewAsType(source, R.id.card_car_follow_up, "field 'cardCarFollowUp'", CardView.class);
        // btnFollowUp and tvFollowUp map to ids ending in _commissioning. As with card4, the field
        // name and the id are kept in step only by this line.
        target.btnFollowUp = Utils.findRequiredViewAsType(source, R.id.btn_follow_up_commissioning, "field 'btnFollowUp'", Button.class);
        target.tvFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_commissioning, "field 'tvFollowUp'", TextView.class);
        target.cardUploadDocument = Utils.findRequiredViewAsType(source, R.id.card_upload_document, "field 'cardUploadDocument'", CardView.class);
        target.btnUploadDocumentCommissioning = Utils.findRequiredViewAsType(source, R.id.btn_upload_document_commissioning, "field 'btnUploadDocumentCommissioning'", Button.class);
        target.tvUploadDocument = Utils.findRequiredViewAsType(source, R.id.tv_upload_document_commissioning, "field 'tvUploadDocument'", TextView.class);
        // The last binding assigned. After this line every field listed in unbind() refers to a
        // live view from source.
        target.btnSendUnit = Utils.findRequiredViewAsType(source, R.id.btn_send_unit, "field 'btnSendUnit'", Button.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local first, so the field can be cleared before the views are
        // nulled through the local.
        MonitoringDetailActivity target = this.target;
        // A second call finds null here and throws IllegalStateException, so unbind() is not
        // idempotent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the views means a repeat call is caught even if one of
        // the assignments below were to fail.
        this.target = null;

        // The nulling is one-for-one with the assignments in the constructor. A binding added
        // there without a matching line here leaves that view referenced after unbind().
        target.toolbar = null;
        target.toolbarTitle = null;
        target.cardUnit1 = null;
        target.tvStatusComissioning = null;
        target.tvDateSubmission = null;
        target.tvDateExecutionLabel = null;
        target.tvDateExecution = null;
        target.tvCompanyName = null;
        target.tvSiteName = null;
        target.tvReporterName = null;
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
        target.card4 = null;
        target.cardUnit4 = null;
        target.rvChecklistDocument = null;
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
        target.cardCarFollowUp = null;
        target.btnFollowUp = null;
        target.tvFollowUp = null;
        target.cardUploadDocument = null;
        target.btnUploadDocumentCommissioning = null;
        target.tvUploadDocument = null;
        // Final assignment, matching the last lookup in the constructor.
        target.btnSendUnit = null;
    }
}
