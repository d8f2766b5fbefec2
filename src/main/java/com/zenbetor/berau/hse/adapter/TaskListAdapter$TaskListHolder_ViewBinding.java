/*
 * Binds the twelve views of a task-list row to the fields of TaskListAdapter.TaskListHolder, and
 * later releases them. The constructor looks up each view by id inside the given source view and
 * writes it straight into the matching holder field. unbind() then nulls those same fields and the
 * stored target, so each binding can be unbound only once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class TaskListAdapter$TaskListHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null in unbind(), which is how a second
   * unbind() call is detected.
   */
  private TaskListAdapter.TaskListHolder target;

  /**
   * Utils.findRequiredViewAsType throws, naming the field given in its description string, when an
   * id is missing from the source view or has a different view type. The row layout must therefore
   * hold every id below with the matching widget type.
   */
  @UiThread
  public TaskListAdapter$TaskListHolder_ViewBinding(TaskListAdapter.TaskListHolder target,
      View source) {
    this.target = target;

    target.tvTasklistId = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_id, "field 'tvTasklistId'", TextView.class);
    target.tvTasklistDate = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_date, "field 'tvTasklistDate'", TextView.class);
    target.tvTasklistReport = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_report, "field 'tvTasklistReport'", TextView.class);
    target.tvTasklistSite = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_site, "field 'tvTasklistSite'", TextView.class);
    target.tvTasklistDeskripsi = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_deskripsi, "field 'tvTasklistDeskripsi'", TextView.class);
    target.tvTasklistLabel = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_label, "field 'tvTasklistLabel'", TextView.class);
    target.tvTasklistReporter = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_reporter, "field 'tvTasklistReporter'", TextView.class);
    target.tvPerusahaanLabel = Utils.findRequiredViewAsType(source, R.id.tv_perusahaan_label, "field 'tvPerusahaanLabel'", TextView.class);
    target.tvTasklistPic = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_pic, "field 'tvTasklistPic'", TextView.class);
    target.tvTasklistStatus = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_status, "field 'tvTasklistStatus'", TextView.class);
    target.tvTasklistActionStatus = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_action_status, "field 'tvTasklistActionStatus'", TextView.class);
    target.llActionStatus = Utils.findRequiredViewAsType(source, R.id.ll_action_status, "field 'llActionStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is set to null. A second call finds null and throws.
    TaskListAdapter.TaskListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set, in the same order, so the holder no longer
    // points at the row's views.
    target.tvTasklistId = null;
    target.tvTasklistDate = null;
    target.tvTasklistReport = null;
    target.tvTasklistSite = null;
    target.tvTasklistDeskripsi = null;
    target.tvTasklistLabel = null;
    target.tvTasklistReporter = null;
    target.tvPerusahaanLabel = null;
    target.tvTasklistPic = null;
    target.tvTasklistStatus = null;
    target.tvTasklistActionStatus = null;
    target.llActionStatus = null;
  }
}
