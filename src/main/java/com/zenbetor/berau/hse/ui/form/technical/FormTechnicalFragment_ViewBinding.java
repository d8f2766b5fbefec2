/*
 * Binds the fragment's rv_technical RecyclerView when it is created and clears it on unbind, which
 * may run only once.
 */
package com.zenbetor.berau.hse.ui.form.technical;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormTechnicalFragment_ViewBinding implements Unbinder {
  private FormTechnicalFragment target;

  public FormTechnicalFragment_ViewBinding(FormTechnicalFragment target, View source) {
    this.target = target;

    target.rvTechnical = Utils.findRequiredViewAsType(source, R.id.rv_technical, "field 'rvTechnical'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FormTechnicalFragment target = this.target;
    // The target is nulled just below, so a repeated unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTechnical = null;
  }
}
