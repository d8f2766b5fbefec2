/*
 * Assigns each of CalendarActivity's nine view fields from the view with the matching layout id,
 * and sets them back to null on unbind. findRequiredViewAsType fails if a view is missing or of
 * another type, putting the field name from its description argument into the message. unbind
 * works once: it clears target before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.zenbetor.berau.hse.ui.calendar;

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

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // The decor view is the root of the whole window, so the lookups only succeed once
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.rvEvent = Utils.findRequiredViewAsType(source, R.id.rvEventCal, "field 'rvEvent'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", NestedScrollView.class);
    target.compactCalendarView = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactCalendarView'", CompactCalendarView.class);
    target.btPrevMonth = Utils.findRequiredViewAsType(source, R.id.btPrevMonth, "field 'btPrevMonth'", ImageView.class);
    target.btNextMoth = Utils.findRequiredViewAsType(source, R.id.btNextMonth, "field 'btNextMoth'", ImageView.class);
    target.currentMonth = Utils.findRequiredViewAsType(source, R.id.currentMonth, "field 'currentMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // Checking and clearing target first makes a repeated unbind fail loudly instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rvEvent = null;
    target.swipeRefreshLayout = null;
    target.mainLay = null;
    target.compactCalendarView = null;
    target.btPrevMonth = null;
    target.btNextMoth = null;
    target.currentMonth = null;
  }
}
