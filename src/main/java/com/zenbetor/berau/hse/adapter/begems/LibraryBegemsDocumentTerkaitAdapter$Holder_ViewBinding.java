/*
 * Looks up the two text views of a related-document row by id and stores them in the holder's
 * fields, then sets those fields back to null on unbind. Each lookup is required, so a layout that
 * lacks either id, or has another view type there, fails when the binding is built.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class LibraryBegemsDocumentTerkaitAdapter$Holder_ViewBinding implements Unbinder {
  private LibraryBegemsDocumentTerkaitAdapter.Holder target;

  public LibraryBegemsDocumentTerkaitAdapter$Holder_ViewBinding(LibraryBegemsDocumentTerkaitAdapter.Holder target, View source) {
    this.target = target;

    target.judulDocument = Utils.findRequiredViewAsType(source, R.id.tv_name_doc, "field 'judulDocument'", TextView.class);
    target.noDocument = Utils.findRequiredViewAsType(source, R.id.tv_nomor_doc, "field 'noDocument'", TextView.class);
  }

  @Override
  public void unbind() {
    LibraryBegemsDocumentTerkaitAdapter.Holder target = this.target;
    // The target is cleared right after this check, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.judulDocument = null;
    target.noDocument = null;
  }
}
