/*
 * Connects each view field of MonitoringAreaPjaAdapter.DocumentHolder to the matching child of a
 * row view by resource id, and later clears those fields. The constructor does every lookup at
 * once, and unbind reverses them. Each binding object can be unbound only once, because unbind
 * nulls the stored holder and a second call throws IllegalStateException.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MonitoringAreaPjaAdapter$DocumentHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set by the constructor and cleared to null by unbind,
   * which marks this binding as spent.
   */
  private MonitoringAreaPjaAdapter.DocumentHolder target;

  public MonitoringAreaPjaAdapter$DocumentHolder_ViewBinding(MonitoringAreaPjaAdapter.DocumentHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view to the given class.
    // The quoted text names the field in the error raised when the view is missing, so every id
    // here must exist in the row layout.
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
    // This is the only field looked up as a LinearLayout; the adapter shows or hides this whole
    // container.
    target.llActionStatus = Utils.findRequiredViewAsType(source, R.id.ll_action_status, "field 'llActionStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is nulled before the views are cleared, so the
    // guard rejects any later unbind call.
    MonitoringAreaPjaAdapter.DocumentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
