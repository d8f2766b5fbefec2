/*
 * Binds the fragment's RecyclerView field to the rv_general view, failing if that view is absent,
 * and clears the field again on unbind.
 */
package com.zenbetor.berau.hse.ui.form.general;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormGeneralsFragment_ViewBinding implements Unbinder {
  private FormGeneralsFragment target;

  public FormGeneralsFragment_ViewBinding(FormGeneralsFragment target, View source) {
    this.target = target;

    target.rvGeneral = Utils.findRequiredViewAsType(source, R.id.rv_general, "field 'rvGeneral'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FormGeneralsFragment target = this.target;
    // A second unbind throws because the target reference is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGeneral = null;
  }
}
