/*
 * Looks up the approver's id, name and company text views of an EventApprovUserAdapter.Holder and
 * stores them in its fields. unbind clears them and may run only once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class EventApprovUserAdapter$Holder_ViewBinding implements Unbinder {
  private EventApprovUserAdapter.Holder target;

  public EventApprovUserAdapter$Holder_ViewBinding(EventApprovUserAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.sid = Utils.findRequiredViewAsType(source, R.id.approvSid, "field 'sid'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.approvName, "field 'name'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.approvCompany, "field 'company'", TextView.class);
  }

  @Override
  public void unbind() {
    EventApprovUserAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes any later unbind fail at the guard above.
    this.target = null;

    target.sid = null;
    target.name = null;
    target.company = null;
  }
}
