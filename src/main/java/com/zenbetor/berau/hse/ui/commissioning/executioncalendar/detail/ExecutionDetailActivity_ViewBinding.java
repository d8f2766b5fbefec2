/*
 * Binds an ExecutionDetailActivity's view fields to the views in its inflated layout and later
 * releases them. A constructor looks up each layout id under a root view, checks the view's type
 * and stores it in the matching activity field. unbind then nulls every one of those fields and
 * drops the activity reference. The layout must be present before construction, and unbind may run
 * only once per binding, so the pair brackets the activity's use of its views.
 */
package com.zenbetor.berau.hse.ui.commissioning.executioncalendar.detail;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.synnapps.carouselview.CarouselView;

/**
 * Implements Unbinder, so a caller can hold it as that interface and release the bindings without
 * knowing the activity's fields.
 */
public class ExecutionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views. It is non-null from construction until unbind, and
     * a null value is what marks the binding as already cleared.
     */
    private ExecutionDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's whole window
     * can be found. It must run after the layout has been set, or the first lookup throws.
     */
    public ExecutionDetailActivity_ViewBinding(ExecutionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the search root explicitly. Lookups run in field order, and the first missing or
     * wrongly typed view throws, leaving the earlier fields assigned and the rest unset.
     */
    public ExecutionDetailActivity_ViewBinding(ExecutionDetailActivity target, View source) {
        this.target = target;

        // Each lookup finds the view with the given id under source and casts it to the given
        // class. It throws IllegalStateException if the view is absent or of another type, and the
        // quoted string names the field in that message.
        target.svTasklistDetail =
                Utils.findRequiredViewAsType(source, R.id.sv_tasklist_detail, "field 'svTasklistDetail'", ScrollView.class);
        target.toolbar =
                Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle =
                Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
        target.cardUnit1 =
                Utils.findRequiredViewAsType(source, R.id.cardUnit1, "field 'cardUnit1'", CardView.class);
        target.tvStatusComissioning =
                Utils.findRequiredViewAsType(source, R.id.tv_status_comissioning, "field 'tvStatusComissioning'", TextView.class);
        target.tvDateSubmission =
                Utils.findRequiredViewAsType(source, R.id.tv_date_submission, "field 'tvDateSubmission'", TextView.class);
        target.tvDateExecution =
                Utils.findRequiredViewAsType(source, R.id.tv_date_execution, "field 'tvDateExecution'", TextView.class);
        target.tvCompanyName =
                Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvSiteName =
                Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
        target.tvReporterName =
                Utils.findRequiredViewAsType(source, R.id.tv_reporter_name, "field 'tvReporterName'", TextView.class);
        target.tvPNCName =
                Utils.findRequiredViewAsType(source, R.id.tv_pnc_name, "field 'tvPNCName'", TextView.class);
        target.tvStatusTask =
                Utils.findRequiredViewAsType(source, R.id.tv_status_task, "field 'tvStatusTask'", TextView.class);
        target.cardUnit2 =
                Utils.findRequiredViewAsType(source, R.id.cardUnit2, "field 'cardUnit2'", CardView.class);
        // The element at this id must be a CarouselView from the carouselview library, not just
        // any View, or the cast check fails.
        target.cvUnitImage =
                Utils.findRequiredViewAsType(source, R.id.cv_unit_image, "field 'cvUnitImage'", CarouselView.class);
        target.cardUnit3 =
                Utils.findRequiredViewAsType(source, R.id.cardUnit3, "field 'cardUnit3'", CardView.class);
        target.tvUnitSid =
                Utils.findRequiredViewAsType(source, R.id.tv_unit_sid, "field 'tvUnitSid'", TextView.class);
        target.tvHullNumber =
                Utils.findRequiredViewAsType(source, R.id.tv_hull_number, "field 'tvHullNumber'", TextView.class);
        target.tvCategoryUnitName =
                Utils.findRequiredViewAsType(source, R.id.tv_category_unit_name, "field 'tvCategoryUnitName'", TextView.class);
        target.tvTypeDetailName =
                Utils.findRequiredViewAsType(source, R.id.tv_type_detail_name, "field 'tvTypeDetailName'", TextView.class);
        target.tvMachineNumber =
                Utils.findRequiredViewAsType(source, R.id.tv_machine_number, "field 'tvMachineNumber'", TextView.class);
        target.tvBrandName =
                Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
        target.llLabelCompleteness =
                Utils.findRequiredViewAsType(source, R.id.ll_label_completeness, "field 'llLabelCompleteness'", LinearLayout.class);
        target.llDivider =
                Utils.findRequiredViewAsType(source, R.id.ll_divider, "field 'llDivider'", LinearLayout.class);
        // Only the RecyclerView itself is bound here; no adapter or layout manager is set on it.
        target.rvValues =
                Utils.findRequiredViewAsType(source, R.id.rv_values, "field 'rvValues'", RecyclerView.class);
        target.cardUnit4 =
                Utils.findRequiredViewAsType(source, R.id.cardUnit4, "field 'cardUnit4'", CardView.class);
        target.rvChecklistDocument =
                Utils.findRequiredViewAsType(source, R.id.rv_checklist_document, "field 'rvChecklistDocument'", RecyclerView.class);
        // The field card4 is bound to the id cardDet4, not to a cardUnit id, so renaming either
        // the field or the layout id must keep this pairing.
        target.card4 =
                Utils.findRequiredViewAsType(source, R.id.cardDet4, "field 'card4'", CardView.class);
        // The radio group and each of its three buttons are bound as separate fields, so the
        // activity can read the group's checked id or reach a single button directly.
        target.rgControl =
                Utils.findRequiredViewAsType(source, R.id.rg_control, "field 'rgControl'", RadioGroup.class);
        target.rbPositive =
                Utils.findRequiredViewAsType(source, R.id.rb_positive, "field 'rbPositive'", RadioButton.class);
        target.rbNeutral =
                Utils.findRequiredViewAsType(source, R.id.rb_neutral, "field 'rbNeutral'", RadioButton.class);
        target.rbNegative =
                Utils.findRequiredViewAsType(source, R.id.rb_negative, "field 'rbNegative'", RadioButton.class);
        target.btnApprove =
                Utils.findRequiredViewAsType(source, R.id.btn_approve, "field 'btnApprove'", Button.class);
        target.btnReject =
                Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'btnReject'", Button.class);
        target.cardUnit6 =
                Utils.findRequiredViewAsType(source, R.id.cardUnit6, "field 'cardUnit6'", CardView.class);
        target.tvPlanDateExecution =
                Utils.findRequiredViewAsType(source, R.id.tv_plan_date_execution, "field 'tvPlanDateExecution'", TextView.class);
        target.ivCalendar =
                Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
        target.btnSeeDate =
                Utils.findRequiredViewAsType(source, R.id.btn_see_date, "field 'btnSeeDate'", Button.class);
        target.cardUnit7 =
                Utils.findRequiredViewAsType(source, R.id.cardUnit7, "field 'cardUnit7'", CardView.class);
        target.tvNoteLabel =
                Utils.findRequiredViewAsType(source, R.id.tv_note_label, "field 'tvNoteLabel'", TextView.class);
        target.etNoteReject =
                Utils.findRequiredViewAsType(source, R.id.et_note_reject, "field 'etNoteReject'", EditText.class);
        target.cardUnit8 =
                Utils.findRequiredViewAsType(source, R.id.cardUnit8, "field 'cardUnit8'", CardView.class);
        target.btnUploadDocument =
                Utils.findRequiredViewAsType(source, R.id.btn_upload_document, "field 'btnUploadDocument'", Button.class);
        // A second carousel under its own id; it and cvUnitImage are independent views.
        target.cvDocumentExecution =
                Utils.findRequiredViewAsType(source, R.id.cv_document_execution, "field 'cvDocumentExecution'", CarouselView.class);
        target.cardUnit9 =
                Utils.findRequiredViewAsType(source, R.id.cardUnit9, "field 'cardUnit9'", CardView.class);
        target.btnSendUnit =
                Utils.findRequiredViewAsType(source, R.id.btn_send_unit, "field 'btnSendUnit'", Button.class);
    }

    /**
     * Releases the bindings; a second call throws instead of doing nothing.
     */
    @Override
    public void unbind() {
        ExecutionDetailActivity target = this.target;
        // target doubles as the already-unbound flag, so this check runs before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks the binding as cleared, and the binding no longer
        // keeps the activity reachable.
        this.target = null;

        // Every field assigned in the constructor is set back to null, in the same order, so the
        // activity keeps no references to its views, and any read of these fields afterwards sees
        // null.
        target.svTasklistDetail = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.cardUnit1 = null;
        target.tvStatusComissioning = null;
        target.tvDateSubmission = null;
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
        target.tvTypeDetailName = null;
        target.tvMachineNumber = null;
        target.tvBrandName = null;
        target.llLabelCompleteness = null;
        target.llDivider = null;
        target.rvValues = null;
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
        target.btnSendUnit = null;
    }
}
