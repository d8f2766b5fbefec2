/*
 * Binds the one sub-category text view of a row into the holder by id and clears it on unbind. A
 * missing view fails when the binding is built, and a second unbind throws because the target is
 * already null.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class SubKategoriLibraryAdapter$Holder_ViewBinding implements Unbinder {
  private SubKategoriLibraryAdapter.Holder target;

  public SubKategoriLibraryAdapter$Holder_ViewBinding(SubKategoriLibraryAdapter.Holder target, View source) {
    this.target = target;

    target.tvSubKategori = Utils.findRequiredViewAsType(source, R.id.tvSubKategori, "field 'tvSubKategori'", TextView.class);
  }

  @Override
  public void unbind() {
    SubKategoriLibraryAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubKategori = null;
  }
}
