/*
 * Connects the row views of a DocumentAdapter.DocumentHolder to its fields and disconnects them
 * again. The constructor looks up each view by resource id under the given source view and stores
 * it in the matching holder field. Utils.findRequiredViewAsType fails when a view is absent or of
 * another type. unbind nulls the same fields, and it can succeed only once per binding.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DocumentAdapter$DocumentHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private DocumentAdapter.DocumentHolder target;

  /**
   * Each quoted field name is only the label used in the error when a lookup fails, so it must
   * match the holder field it describes.
   */
  public DocumentAdapter$DocumentHolder_ViewBinding(DocumentAdapter.DocumentHolder target, View source) {
    this.target = target;

    target.tvTasklistId = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_id, "field 'tvTasklistId'", TextView.class);
    target.tvTasklistDate = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_date, "field 'tvTasklistDate'", TextView.class);
    target.tvTasklistReport = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_report, "field 'tvTasklistReport'", TextView.class);
    target.tvTasklistSite = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_site, "field 'tvTasklistSite'", TextView.class);
    target.tvTasklistDeskripsi = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_deskripsi, "field 'tvTasklistDeskripsi'", TextView.class);
    target.tvTasklistLabel = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_label, "field 'tvTasklistLabel'", TextView.class);
    target.tvTasklistReporter = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_reporter, "field 'tvTasklistReporter'", TextView.class);
    target.tvPerusahaanLabel = Utils.findRequiredViewAsType(source, R.id.tv_perusahaan_label, "field 'tvPerusahaanLabel'", TextView.class);
    target.tvTitlePIC = Utils.findRequiredViewAsType(source, R.id.tv_title_pic, "field 'tvTitlePIC'", TextView.class);
    target.tvTasklistPic = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_pic, "field 'tvTasklistPic'", TextView.class);
    target.tvTasklistStatus = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_status, "field 'tvTasklistStatus'", TextView.class);
    target.tvTasklistActionStatus = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_action_status, "field 'tvTasklistActionStatus'", TextView.class);
    // The action-status container is looked up as a LinearLayout, unlike the other views, which
    // are all TextViews.
    target.llActionStatus = Utils.findRequiredViewAsType(source, R.id.ll_action_status, "field 'llActionStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DocumentAdapter.DocumentHolder target = this.target;
    // A second unbind reaches this check with a null target and throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so the binding counts as unbound even while the
    // holder's fields are being nulled.
    this.target = null;

    target.tvTasklistId = null;
    target.tvTasklistDate = null;
    target.tvTasklistReport = null;
    target.tvTasklistSite = null;
    target.tvTasklistDeskripsi = null;
    target.tvTasklistLabel = null;
    target.tvTasklistReporter = null;
    target.tvPerusahaanLabel = null;
    target.tvTitlePIC = null;
    target.tvTasklistPic = null;
    target.tvTasklistStatus = null;
    target.tvTasklistActionStatus = null;
    target.llActionStatus = null;
  }
}
