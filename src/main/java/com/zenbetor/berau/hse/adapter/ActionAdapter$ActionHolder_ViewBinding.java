/*
 * Wires the four views of an ActionAdapter row holder from a source view and clears them again on
 * unbind. The constructor looks up each view by id and expected type, and ButterKnife's lookup
 * throws if a required view is missing. Unbind may run only once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ActionAdapter$ActionHolder_ViewBinding implements Unbinder {
  private ActionAdapter.ActionHolder target;

  public ActionAdapter$ActionHolder_ViewBinding(ActionAdapter.ActionHolder target, View source) {
    this.target = target;

    target.tvActionLabel = Utils.findRequiredViewAsType(source, R.id.tv_action_label, "field 'tvActionLabel'", TextView.class);
    target.tvActionRoot = Utils.findRequiredViewAsType(source, R.id.tv_action_root, "field 'tvActionRoot'", TextView.class);
    target.tvActionStatus = Utils.findRequiredViewAsType(source, R.id.tv_action_status, "field 'tvActionStatus'", TextView.class);
    target.ibDelete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ActionAdapter.ActionHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionLabel = null;
    target.tvActionRoot = null;
    target.tvActionStatus = null;
    target.ibDelete = null;
  }
}
