/*
 * Finds the six text views of a personnel row and stores them in an
 * ObservasiPersonilAdapter.ObjectDetailHolder. Four views are for a linked employee and two for a
 * manually entered name and position. unbind nulls all six fields and forgets the target.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ObservasiPersonilAdapter$ObjectDetailHolder_ViewBinding implements Unbinder {
  private ObservasiPersonilAdapter.ObjectDetailHolder target;

  @UiThread
  public ObservasiPersonilAdapter$ObjectDetailHolder_ViewBinding(
      ObservasiPersonilAdapter.ObjectDetailHolder target, View source) {
    this.target = target;

    target.namaTv = Utils.findRequiredViewAsType(source, R.id.namaTv, "field 'namaTv'", TextView.class);
    target.jabatanTv = Utils.findRequiredViewAsType(source, R.id.jabatanTv, "field 'jabatanTv'", TextView.class);
    target.sidCodeTv = Utils.findRequiredViewAsType(source, R.id.sidCodeTv, "field 'sidCodeTv'", TextView.class);
    target.perusahaanTv = Utils.findRequiredViewAsType(source, R.id.perusahaanTv, "field 'perusahaanTv'", TextView.class);
    // namaManualTv and jabatanManualTv are required as well, so the row layout must hold both
    // manual views besides the four employee views.
    target.namaManualTv = Utils.findRequiredViewAsType(source, R.id.namaManualTv, "field 'namaManualTv'", TextView.class);
    target.jabatanManualTv = Utils.findRequiredViewAsType(source, R.id.jabatanManualTv, "field 'jabatanManualTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObservasiPersonilAdapter.ObjectDetailHolder target = this.target;
    // Calling unbind again throws because target is already cleared; the six fields are nulled
    // only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.namaTv = null;
    target.jabatanTv = null;
    target.sidCodeTv = null;
    target.perusahaanTv = null;
    target.namaManualTv = null;
    target.jabatanManualTv = null;
  }
}
