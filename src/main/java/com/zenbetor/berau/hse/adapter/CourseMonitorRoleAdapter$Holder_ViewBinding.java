/*
 * Binds the eight views of one expandable role row into a CourseMonitorRoleAdapter.Holder: the
 * role name, the nested certificate list, the expandable container, the progress text, bar and
 * layout, the empty-message text and the loading spinner. Each lookup throws if its view is
 * missing or of the wrong type. unbind nulls them all once and throws on a second call.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CourseMonitorRoleAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to detect a repeated call.
   */
  private CourseMonitorRoleAdapter.Holder target;

  public CourseMonitorRoleAdapter$Holder_ViewBinding(CourseMonitorRoleAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvNameRole = Utils.findRequiredViewAsType(source, R.id.tvNameRole, "field 'tvNameRole'", TextView.class);
    target.rvCourseMonitor = Utils.findRequiredViewAsType(source, R.id.rvCourseMonitor, "field 'rvCourseMonitor'", RecyclerView.class);
    // The field name differs from the id: the expandable container is the view with id layRole.
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.layRole, "field 'expandableLayout'", ExpandableLayout.class);
    target.tvProgres = Utils.findRequiredViewAsType(source, R.id.tvProgres, "field 'tvProgres'", TextView.class);
    target.progBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progBar'", ProgressBar.class);
    target.progLay = Utils.findRequiredViewAsType(source, R.id.progLay, "field 'progLay'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CourseMonitorRoleAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind throw.
    this.target = null;

    target.tvNameRole = null;
    target.rvCourseMonitor = null;
    target.expandableLayout = null;
    target.tvProgres = null;
    target.progBar = null;
    target.progLay = null;
    target.tvEmpty = null;
    target.loading = null;
  }
}
