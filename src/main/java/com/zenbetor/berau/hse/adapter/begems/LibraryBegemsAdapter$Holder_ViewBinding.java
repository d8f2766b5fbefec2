/*
 * Finds a library row's title, subcategory and keyword TextViews by id, stores them in a
 * LibraryBegemsAdapter.Holder, and nulls them on unbind, which may run once.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class LibraryBegemsAdapter$Holder_ViewBinding implements Unbinder {
  private LibraryBegemsAdapter.Holder target;

  public LibraryBegemsAdapter$Holder_ViewBinding(LibraryBegemsAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView, and
    // names the quoted field in the error.
    target.judulDocument = Utils.findRequiredViewAsType(source, R.id.tv_title_document, "field 'judulDocument'", TextView.class);
    target.subKategori = Utils.findRequiredViewAsType(source, R.id.tv_subkategori, "field 'subKategori'", TextView.class);
    target.kataKunci = Utils.findRequiredViewAsType(source, R.id.tv_katakunci, "field 'kataKunci'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryBegemsAdapter.Holder target = this.target;
    // With the target already cleared, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.judulDocument = null;
    target.subKategori = null;
    target.kataKunci = null;
  }
}
