/*
 * Binds the four text views of an ObservasiMemberAdapter.ObjectDetailHolder to their matching
 * views inside a row view, and clears them again on unbind. The constructor looks each view up by
 * id in source and casts it to TextView. unbind nulls the holder's fields and the stored target.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ObservasiMemberAdapter$ObjectDetailHolder_ViewBinding implements Unbinder {
  private ObservasiMemberAdapter.ObjectDetailHolder target;

  @UiThread
  public ObservasiMemberAdapter$ObjectDetailHolder_ViewBinding(
      ObservasiMemberAdapter.ObjectDetailHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source as a TextView; the quoted field name only labels
    // the failure raised when it does not.
    target.namaTv = Utils.findRequiredViewAsType(source, R.id.namaTv, "field 'namaTv'", TextView.class);
    target.jabatanTv = Utils.findRequiredViewAsType(source, R.id.jabatanTv, "field 'jabatanTv'", TextView.class);
    target.sidCodeTv = Utils.findRequiredViewAsType(source, R.id.sidCodeTv, "field 'sidCodeTv'", TextView.class);
    target.perusahaanTv = Utils.findRequiredViewAsType(source, R.id.perusahaanTv, "field 'perusahaanTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObservasiMemberAdapter.ObjectDetailHolder target = this.target;
    // The first unbind clears target, so a second call throws here; unbind can succeed only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.namaTv = null;
    target.jabatanTv = null;
    target.sidCodeTv = null;
    target.perusahaanTv = null;
  }
}
