/*
 * Attaches the heading and body TextViews of an offline note row to a
 * CatatanOfflineAdapter.NoteHolder, and nulls both on unbind. It uses the same row ids as the
 * online note binding. unbind throws IllegalStateException once the target has already been
 * cleared.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CatatanOfflineAdapter$NoteHolder_ViewBinding implements Unbinder {
  private CatatanOfflineAdapter.NoteHolder target;

  @UiThread
  public CatatanOfflineAdapter$NoteHolder_ViewBinding(CatatanOfflineAdapter.NoteHolder target, View source) {
    this.target = target;

    // Throws with a message naming the field if the inflated row lacks this id or the view with it
    // is not a TextView.
    target.judulCatatanTv = Utils.findRequiredViewAsType(source, R.id.judulCatatanTv, "field 'judulCatatanTv'", TextView.class);
    target.catatanTv = Utils.findRequiredViewAsType(source, R.id.catatanTv, "field 'catatanTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatatanOfflineAdapter.NoteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.judulCatatanTv = null;
    target.catatanTv = null;
  }
}
