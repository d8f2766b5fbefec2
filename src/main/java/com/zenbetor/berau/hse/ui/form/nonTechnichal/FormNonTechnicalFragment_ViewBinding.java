/*
 * Binds rvNonTechnical of a FormNonTechnicalFragment to the view with id rv_non_technical when
 * constructed, and sets it back to null on unbind.
 */
package com.zenbetor.berau.hse.ui.form.nonTechnichal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormNonTechnicalFragment_ViewBinding implements Unbinder {
  private FormNonTechnicalFragment target;

  public FormNonTechnicalFragment_ViewBinding(FormNonTechnicalFragment target, View source) {
    this.target = target;

    target.rvNonTechnical = Utils.findRequiredViewAsType(source, R.id.rv_non_technical, "field 'rvNonTechnical'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormNonTechnicalFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNonTechnical = null;
  }
}
