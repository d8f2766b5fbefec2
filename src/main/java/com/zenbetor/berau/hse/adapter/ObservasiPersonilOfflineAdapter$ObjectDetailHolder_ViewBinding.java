/*
 * Fills and clears the six TextView fields of an ObservasiPersonilOfflineAdapter row holder: the
 * constructor looks each one up by id in the row view, and unbind drops them again.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ObservasiPersonilOfflineAdapter$ObjectDetailHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the bindings as cleared.
   */
  private ObservasiPersonilOfflineAdapter.ObjectDetailHolder target;

  @UiThread
  public ObservasiPersonilOfflineAdapter$ObjectDetailHolder_ViewBinding(ObservasiPersonilOfflineAdapter.ObjectDetailHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view with this id is absent or is not a TextView, so the row
    // layout must contain all six ids.
    target.namaTv = Utils.findRequiredViewAsType(source, R.id.namaTv, "field 'namaTv'", TextView.class);
    target.jabatanTv = Utils.findRequiredViewAsType(source, R.id.jabatanTv, "field 'jabatanTv'", TextView.class);
    target.sidCodeTv = Utils.findRequiredViewAsType(source, R.id.sidCodeTv, "field 'sidCodeTv'", TextView.class);
    target.perusahaanTv = Utils.findRequiredViewAsType(source, R.id.perusahaanTv, "field 'perusahaanTv'", TextView.class);
    target.namaManualTv = Utils.findRequiredViewAsType(source, R.id.namaManualTv, "field 'namaManualTv'", TextView.class);
    target.jabatanManualTv = Utils.findRequiredViewAsType(source, R.id.jabatanManualTv, "field 'jabatanManualTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObservasiPersonilOfflineAdapter.ObjectDetailHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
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
