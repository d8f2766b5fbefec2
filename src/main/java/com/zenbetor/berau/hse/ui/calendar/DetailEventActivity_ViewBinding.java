/*
 * Fills DetailEventActivity's view fields by looking up each id in a view tree, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * tree. Each lookup is required and typed, so a missing id or a view of the wrong class fails
 * while constructing this object rather than later inside the activity.
 */
package com.zenbetor.berau.hse.ui.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.MyWebWiew;

public class DetailEventActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private DetailEventActivity target;

  public DetailEventActivity_ViewBinding(DetailEventActivity target) {
    // The decor view holds the whole content, so every id in activity_detail_event can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public DetailEventActivity_ViewBinding(DetailEventActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when that view is missing or has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.eventName = Utils.findRequiredViewAsType(source, R.id.eventName, "field 'eventName'", TextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDate'", TextView.class);
    target.eventDes = Utils.findRequiredViewAsType(source, R.id.eventDes, "field 'eventDes'", TextView.class);
    target.eventLoc = Utils.findRequiredViewAsType(source, R.id.eventLocation, "field 'eventLoc'", TextView.class);
    target.eventRoom = Utils.findRequiredViewAsType(source, R.id.eventRoom, "field 'eventRoom'", TextView.class);
    target.eventMaxSeat = Utils.findRequiredViewAsType(source, R.id.eventMaxSeat, "field 'eventMaxSeat'", TextView.class);
    target.eventRegistered = Utils.findRequiredViewAsType(source, R.id.eventRegistered, "field 'eventRegistered'", TextView.class);
    target.btRegis = Utils.findRequiredViewAsType(source, R.id.btRegister, "field 'btRegis'", Button.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
    target.rvApprovPart = Utils.findRequiredViewAsType(source, R.id.rvApprovePart, "field 'rvApprovPart'", RecyclerView.class);
    target.locLay = Utils.findRequiredViewAsType(source, R.id.locLay, "field 'locLay'", LinearLayout.class);
    target.roomLay = Utils.findRequiredViewAsType(source, R.id.roomLay, "field 'roomLay'", LinearLayout.class);
    target.maxLay = Utils.findRequiredViewAsType(source, R.id.maxLay, "field 'maxLay'", LinearLayout.class);
    target.layDes = Utils.findRequiredViewAsType(source, R.id.layDes, "field 'layDes'", LinearLayout.class);
    target.wvEvent = Utils.findRequiredViewAsType(source, R.id.wvEvent, "field 'wvEvent'", MyWebWiew.class);
  }

  @Override
  public void unbind() {
    DetailEventActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later call to unbind fails the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after unbind.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.eventName = null;
    target.eventDate = null;
    target.eventDes = null;
    target.eventLoc = null;
    target.eventRoom = null;
    target.eventMaxSeat = null;
    target.eventRegistered = null;
    target.btRegis = null;
    target.swipeRefreshLayout = null;
    target.mainLay = null;
    target.rvApprovPart = null;
    target.locLay = null;
    target.roomLay = null;
    target.maxLay = null;
    target.layDes = null;
    target.wvEvent = null;
  }
}
