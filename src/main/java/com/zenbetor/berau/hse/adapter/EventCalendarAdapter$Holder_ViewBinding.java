/*
 * Attaches each view field of EventCalendarAdapter.Holder to its view in an inflated event row,
 * and later detaches them. The constructor looks up all seven views by id in the source view.
 * unbind sets the same seven fields back to null. A binding can be unbound only once.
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

public class EventCalendarAdapter$Holder_ViewBinding implements Unbinder {
  private EventCalendarAdapter.Holder target;

  @UiThread
  public EventCalendarAdapter$Holder_ViewBinding(EventCalendarAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the quoted text, when the id is missing
    // from the row or the view has another class. A layout change that breaks a field therefore
    // fails when the holder is created, not later when the row is bound.
    target.item = Utils.findRequiredViewAsType(source, R.id.itemEvent, "field 'item'", LinearLayout.class);
    target.nameEvent = Utils.findRequiredViewAsType(source, R.id.nameEvent, "field 'nameEvent'", TextView.class);
    target.clockEvent = Utils.findRequiredViewAsType(source, R.id.clockEvent, "field 'clockEvent'", TextView.class);
    target.dateEvent = Utils.findRequiredViewAsType(source, R.id.dateEvent, "field 'dateEvent'", TextView.class);
    target.statusClass = Utils.findRequiredViewAsType(source, R.id.statusClassEvent, "field 'statusClass'", TextView.class);
    target.statusUser = Utils.findRequiredViewAsType(source, R.id.statusUserEvent, "field 'statusUser'", TextView.class);
    target.labelExternal = Utils.findRequiredViewAsType(source, R.id.eventExLabel, "field 'labelExternal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventCalendarAdapter.Holder target = this.target;
    // The first call sets target to null before it clears the fields, so any second call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.nameEvent = null;
    target.clockEvent = null;
    target.dateEvent = null;
    target.statusClass = null;
    target.statusUser = null;
    target.labelExternal = null;
  }
}
