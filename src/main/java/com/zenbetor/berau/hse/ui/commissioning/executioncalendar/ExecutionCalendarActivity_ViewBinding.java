/*
 * Connects each view-bound field of ExecutionCalendarActivity to its view in the layout, and
 * clears them again later. ButterKnife.bind on the activity builds this class with the window's
 * decor view as the root. Each field is looked up by its id and checked against its declared type.
 * unbind nulls the same ten fields and can run only once.
 */
package com.zenbetor.berau.hse.ui.commissioning.executioncalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public class ExecutionCalendarActivity_ViewBinding implements Unbinder {
  private ExecutionCalendarActivity target;

  /**
   * Uses the activity's whole window as the root, so the layout must be set before binding, as
   * onCreate does.
   */
  public ExecutionCalendarActivity_ViewBinding(ExecutionCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExecutionCalendarActivity_ViewBinding(ExecutionCalendarActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent from the
    // layout or the view has another type. Every id must therefore exist in
    // activity_scheduling_commissioning.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.rvListCommissioning = Utils.findRequiredViewAsType(source, R.id.rv_list_commissioning, "field 'rvListCommissioning'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", NestedScrollView.class);
    target.compactCalendarView = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactCalendarView'", CompactCalendarView.class);
    target.btPrevMonth = Utils.findRequiredViewAsType(source, R.id.btPrevMonth, "field 'btPrevMonth'", ImageView.class);
    target.btNextMoth = Utils.findRequiredViewAsType(source, R.id.btNextMonth, "field 'btNextMoth'", ImageView.class);
    target.currentMonth = Utils.findRequiredViewAsType(source, R.id.currentMonth, "field 'currentMonth'", TextView.class);
    target.tvSizeCommissioning = Utils.findRequiredViewAsType(source, R.id.tv_size_commissioning, "field 'tvSizeCommissioning'", TextView.class);
  }

  @Override
  public void unbind() {
    ExecutionCalendarActivity target = this.target;
    // A second call throws instead of clearing again. target is nulled first so the binding no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rvListCommissioning = null;
    target.swipeRefreshLayout = null;
    target.mainLay = null;
    target.compactCalendarView = null;
    target.btPrevMonth = null;
    target.btNextMoth = null;
    target.currentMonth = null;
    target.tvSizeCommissioning = null;
  }
}
