/*
 * Looks up the object-detail label and the note text view in a row view and stores them in an
 * ObservasiObjectDetailAdapter.ObjectDetailHolder. unbind clears both fields and the stored
 * target.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ObservasiObjectDetailAdapter$ObjectDetailHolder_ViewBinding implements Unbinder {
  private ObservasiObjectDetailAdapter.ObjectDetailHolder target;

  @UiThread
  public ObservasiObjectDetailAdapter$ObjectDetailHolder_ViewBinding(
      ObservasiObjectDetailAdapter.ObjectDetailHolder target, View source) {
    this.target = target;

    // The field detailObjectTv is bound to the view with id detailObyekTv; the names differ, so
    // renaming either side must keep this pairing.
    target.detailObjectTv = Utils.findRequiredViewAsType(source, R.id.detailObyekTv, "field 'detailObjectTv'", TextView.class);
    target.tvNoteObjectDetail = Utils.findRequiredViewAsType(source, R.id.tv_note_object_detail, "field 'tvNoteObjectDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObservasiObjectDetailAdapter.ObjectDetailHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailObjectTv = null;
    target.tvNoteObjectDetail = null;
  }
}
