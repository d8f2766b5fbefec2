/*
 * Attaches the heading and body TextViews of a note row to a CatatanAdapter.NoteHolder, and nulls
 * them on unbind. The target field marks whether the bindings are live. A second unbind throws
 * IllegalStateException instead of clearing twice.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CatatanAdapter$NoteHolder_ViewBinding implements Unbinder {
  private CatatanAdapter.NoteHolder target;

  @UiThread
  public CatatanAdapter$NoteHolder_ViewBinding(CatatanAdapter.NoteHolder target, View source) {
    this.target = target;

    // Both ids come from the note row layout; a missing id, or a view that is not a TextView,
    // aborts holder creation with a message naming the field.
    target.judulCatatanTv = Utils.findRequiredViewAsType(source, R.id.judulCatatanTv, "field 'judulCatatanTv'", TextView.class);
    target.catatanTv = Utils.findRequiredViewAsType(source, R.id.catatanTv, "field 'catatanTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatatanAdapter.NoteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.judulCatatanTv = null;
    target.catatanTv = null;
  }
}
