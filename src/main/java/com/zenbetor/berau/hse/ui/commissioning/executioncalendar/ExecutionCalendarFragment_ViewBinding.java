/*
 * Binds the fragment's eight view fields to their layout ids and clears them again. The
 * constructor looks up each view with findRequiredViewAsType, which fails at bind time if an id is
 * missing from the layout or names another view type, so a layout change shows up as soon as the
 * screen opens. unbind sets every field and the target reference back to null.
 */
package com.zenbetor.berau.hse.ui.commissioning.executioncalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public class ExecutionCalendarFragment_ViewBinding implements Unbinder {
  private ExecutionCalendarFragment target;

  public ExecutionCalendarFragment_ViewBinding(ExecutionCalendarFragment target, View source) {
    this.target = target;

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
    ExecutionCalendarFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
