/*
 * Connects a ChecklistDocumentAdapter.UnitHolder to the single document checkbox in its row and
 * clears it on unbind. A second unbind throws.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ChecklistDocumentAdapter$UnitHolder_ViewBinding implements Unbinder {
  private ChecklistDocumentAdapter.UnitHolder target;

  @UiThread
  public ChecklistDocumentAdapter$UnitHolder_ViewBinding(ChecklistDocumentAdapter.UnitHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if the row view has no cb_document view or that view is not a
    // CheckBox.
    target.cbDocument = Utils.findRequiredViewAsType(source, R.id.cb_document, "field 'cbDocument'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistDocumentAdapter.UnitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbDocument = null;
  }
}
