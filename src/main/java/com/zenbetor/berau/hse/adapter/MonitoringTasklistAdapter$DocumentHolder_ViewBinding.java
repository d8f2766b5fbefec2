/*
 * Connects the views of one monitoring row to the fields of
 * MonitoringTasklistAdapter.DocumentHolder, and later disconnects them. The constructor looks up
 * each of the thirteen views by id inside source and stores it in the matching holder field.
 * unbind drops the holder reference and then sets every field back to null, so the row's views are
 * no longer held through the holder.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MonitoringTasklistAdapter$DocumentHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private MonitoringTasklistAdapter.DocumentHolder target;

  public MonitoringTasklistAdapter$DocumentHolder_ViewBinding(
      MonitoringTasklistAdapter.DocumentHolder target, View source) {
    this.target = target;

    // Each lookup searches only within source and fails if the id is missing or the view is not
    // the requested class; the quoted field name is used in that failure message.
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
    // The only non-TextView binding: the container the adapter shows or hides as a whole for the
    // risk value.
    target.llActionStatus = Utils.findRequiredViewAsType(source, R.id.ll_action_status, "field 'llActionStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitoringTasklistAdapter.DocumentHolder target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call stops at the check above.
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
