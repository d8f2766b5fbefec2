/*
 * Looks up the single check box of an object detail row and assigns it to the holder, failing with
 * the quoted field name if it is missing or not a CheckBox. unbind clears it once and throws on a
 * second call.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ObjectDetailAdapter$ObjectDetailHolder_ViewBinding implements Unbinder {
  private ObjectDetailAdapter.ObjectDetailHolder target;

  public ObjectDetailAdapter$ObjectDetailHolder_ViewBinding(
      ObjectDetailAdapter.ObjectDetailHolder target, View source) {
    this.target = target;

    target.cbObjectDetailItem = Utils.findRequiredViewAsType(source, R.id.cb_object_detail_item, "field 'cbObjectDetailItem'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ObjectDetailAdapter.ObjectDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeat unbind hits the guard above.
    this.target = null;

    target.cbObjectDetailItem = null;
  }
}
