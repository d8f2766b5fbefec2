/*
 * Connects TabDocumentUnitFragment's rvDocumentUnit field to the view with id rv_document_unit and
 * sets it back to null on unbind; the fragment keeps this object as its Unbinder.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class TabDocumentUnitFragment_ViewBinding implements Unbinder {
  private TabDocumentUnitFragment target;

  @UiThread
  public TabDocumentUnitFragment_ViewBinding(TabDocumentUnitFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such view or it is not a RecyclerView, and the message names the
    // field.
    target.rvDocumentUnit = Utils.findRequiredViewAsType(source, R.id.rv_document_unit, "field 'rvDocumentUnit'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDocumentUnitFragment target = this.target;
    // A second unbind throws; target is cleared before the field so the binding no longer holds
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDocumentUnit = null;
  }
}
