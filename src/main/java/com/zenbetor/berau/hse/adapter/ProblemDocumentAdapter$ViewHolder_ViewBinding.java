/*
 * Fills the three text fields of a ProblemDocumentAdapter.ViewHolder from its row view, and clears
 * them again on unbind. Each view is looked up by id and its type is checked. unbind can only be
 * called once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ProblemDocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProblemDocumentAdapter.ViewHolder target;

  public ProblemDocumentAdapter$ViewHolder_ViewBinding(ProblemDocumentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field
    // concerned.
    target.tvDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tvDocumentName'", TextView.class);
    target.tvDocumentStatus = Utils.findRequiredViewAsType(source, R.id.tv_document_status, "field 'tvDocumentStatus'", TextView.class);
    target.tvDocumentDate = Utils.findRequiredViewAsType(source, R.id.tv_document_date, "field 'tvDocumentDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemDocumentAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDocumentName = null;
    target.tvDocumentStatus = null;
    target.tvDocumentDate = null;
  }
}
