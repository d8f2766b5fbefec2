/*
 * Wires the views of one problem row into the fields of ProblemDocumentUnitAdapter.ViewHolder and
 * later releases them. The constructor looks up ten views by id in the inflated row, checks each
 * one's type and assigns it to the matching holder field. unbind clears the same ten fields and
 * drops the stored holder reference. The constructor must run before the holder reads any of its
 * fields, and unbind may be called only once per binding.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ProblemDocumentUnitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProblemDocumentUnitAdapter.ViewHolder target;

  @UiThread
  public ProblemDocumentUnitAdapter$ViewHolder_ViewBinding(ProblemDocumentUnitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class fails here. The quoted
    // field name goes into that error so the broken field can be found.
    target.cvReason = Utils.findRequiredViewAsType(source, R.id.cv_reason, "field 'cvReason'", CardView.class);
    target.tvReasonLabel = Utils.findRequiredViewAsType(source, R.id.tv_reason_label, "field 'tvReasonLabel'", TextView.class);
    target.tvReasonFill = Utils.findRequiredViewAsType(source, R.id.tv_reason_fill, "field 'tvReasonFill'", TextView.class);
    target.cvEav = Utils.findRequiredViewAsType(source, R.id.cv_eav, "field 'cvEav'", CardView.class);
    target.tvValuesLabel = Utils.findRequiredViewAsType(source, R.id.tv_values_label, "field 'tvValuesLabel'", TextView.class);
    target.tvValuesFill = Utils.findRequiredViewAsType(source, R.id.tv_values_fill, "field 'tvValuesFill'", TextView.class);
    target.cvDocumentProblem = Utils.findRequiredViewAsType(source, R.id.cv_document_problem, "field 'cvDocumentProblem'", CardView.class);
    target.tvDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tvDocumentName'", TextView.class);
    target.tvDocumentStatus = Utils.findRequiredViewAsType(source, R.id.tv_document_status, "field 'tvDocumentStatus'", TextView.class);
    target.tvDocumentDate = Utils.findRequiredViewAsType(source, R.id.tv_document_date, "field 'tvDocumentDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemDocumentUnitAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvReason = null;
    target.tvReasonLabel = null;
    target.tvReasonFill = null;
    target.cvEav = null;
    target.tvValuesLabel = null;
    target.tvValuesFill = null;
    target.cvDocumentProblem = null;
    target.tvDocumentName = null;
    target.tvDocumentStatus = null;
    target.tvDocumentDate = null;
  }
}
