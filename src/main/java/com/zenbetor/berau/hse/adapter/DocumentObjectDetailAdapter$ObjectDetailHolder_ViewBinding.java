/*
 * Connects the checkbox and name label of a DocumentObjectDetailAdapter.ObjectDetailHolder to its
 * fields, and unbind nulls them. A second unbind throws.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DocumentObjectDetailAdapter$ObjectDetailHolder_ViewBinding implements Unbinder {
  private DocumentObjectDetailAdapter.ObjectDetailHolder target;

  public DocumentObjectDetailAdapter$ObjectDetailHolder_ViewBinding(DocumentObjectDetailAdapter.ObjectDetailHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so the row layout must contain a CheckBox and a TextView with
    // these ids.
    target.cbObjectDetailItem = Utils.findRequiredViewAsType(source, R.id.cb_object_detail_item, "field 'cbObjectDetailItem'", CheckBox.class);
    target.detailObyekTv = Utils.findRequiredViewAsType(source, R.id.detailObyekTv, "field 'detailObyekTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentObjectDetailAdapter.ObjectDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbObjectDetailItem = null;
    target.detailObyekTv = null;
  }
}
