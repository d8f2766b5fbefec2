/*
 * Finds the five TextViews of a document-history row by id and stores them in a
 * LibraryBegemsDocumentHistoryAdapter.Holder. The constructor fills the fields, and unbind sets
 * each back to null. unbind may run only once per binding, since the target is cleared on the
 * first call.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class LibraryBegemsDocumentHistoryAdapter$Holder_ViewBinding implements Unbinder {
  private LibraryBegemsDocumentHistoryAdapter.Holder target;

  public LibraryBegemsDocumentHistoryAdapter$Holder_ViewBinding(
      LibraryBegemsDocumentHistoryAdapter.Holder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, using the quoted field
    // name in the message.
    target.noDocument = Utils.findRequiredViewAsType(source, R.id.tv_nomor_doc, "field 'noDocument'", TextView.class);
    // The field statusDocument takes the view with id tv_status.
    target.statusDocument = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusDocument'", TextView.class);
    target.namaDocument = Utils.findRequiredViewAsType(source, R.id.tv_name_doc, "field 'namaDocument'", TextView.class);
    target.publishDate = Utils.findRequiredViewAsType(source, R.id.tv_publishDate, "field 'publishDate'", TextView.class);
    target.revisi = Utils.findRequiredViewAsType(source, R.id.tv_revisi, "field 'revisi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryBegemsDocumentHistoryAdapter.Holder target = this.target;
    // A second unbind sees the cleared target and throws instead of touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDocument = null;
    target.statusDocument = null;
    target.namaDocument = null;
    target.publishDate = null;
    target.revisi = null;
  }
}
