/*
 * Binds the detail screen's views into the fields of a DetailLibraryBegemsActivity and later
 * releases them. The constructor looks up each view by resource id under a root view and assigns
 * it to the matching field on the target. unbind() sets all of those fields back to null and
 * forgets the target. The target's fields therefore hold views only between construction and
 * unbind(). Calling unbind() a second time is an error.
 */
package com.zenbetor.berau.hse.ui.begems.library;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.google.android.material.tabs.TabLayout;

public class DetailLibraryBegemsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null, and that null is what
   * marks the bindings as cleared.
   */
  private DetailLibraryBegemsActivity target;

  @UiThread
  public DetailLibraryBegemsActivity_ViewBinding(DetailLibraryBegemsActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailLibraryBegemsActivity_ViewBinding(DetailLibraryBegemsActivity target, View source) {
    // The target is stored before the lookups so that unbind() can clear the same instance later.
    this.target = target;

    // The required-view lookup throws an exception if the id is missing under the source or the
    // view has a different type. The quoted string names the field in that exception's message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.viewlayout = Utils.findRequiredViewAsType(source, R.id.ll_tasklist, "field 'viewlayout'", LinearLayout.class);
    target.tvDocument = Utils.findRequiredViewAsType(source, R.id.tvDocument, "field 'tvDocument'", TextView.class);
    // The layout id and the field name differ here; the view with id imgDocument must be an
    // ImageButton to be stored in btDocument.
    target.btDocument = Utils.findRequiredViewAsType(source, R.id.imgDocument, "field 'btDocument'", ImageButton.class);
    target.btDownloadDocument = Utils.findRequiredViewAsType(source, R.id.btDownload, "field 'btDownloadDocument'", Button.class);
    target.tlLibrary = Utils.findRequiredViewAsType(source, R.id.tl_library, "field 'tlLibrary'", TabLayout.class);
    target.llDetailLibrary = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetailLibrary'", LinearLayout.class);
    // Two separate RecyclerViews are bound, one for documents and one for history; their ids must
    // not be swapped in the layout.
    target.rvLibraryDocument = Utils.findRequiredViewAsType(source, R.id.rv_library_document, "field 'rvLibraryDocument'", RecyclerView.class);
    target.rvLibraryHistory = Utils.findRequiredViewAsType(source, R.id.rv_library_history, "field 'rvLibraryHistory'", RecyclerView.class);
    target.tvKodeDocument = Utils.findRequiredViewAsType(source, R.id.tvKodeDokumen, "field 'tvKodeDocument'", TextView.class);
    target.tvNamaDocument = Utils.findRequiredViewAsType(source, R.id.tvNamaDokumen, "field 'tvNamaDocument'", TextView.class);
    target.tvDepartemen = Utils.findRequiredViewAsType(source, R.id.tvKategoriDepartemen, "field 'tvDepartemen'", TextView.class);
    target.tvJenisDocument = Utils.findRequiredViewAsType(source, R.id.tvJenisDokumen, "field 'tvJenisDocument'", TextView.class);
    target.tvKataKunci = Utils.findRequiredViewAsType(source, R.id.tvKataKunciSpesifik, "field 'tvKataKunci'", TextView.class);
    target.tvKategori = Utils.findRequiredViewAsType(source, R.id.tvKategori, "field 'tvKategori'", TextView.class);
    target.tvSubKategori = Utils.findRequiredViewAsType(source, R.id.tvSubKategori, "field 'tvSubKategori'", TextView.class);
    target.tvTujuanPublish = Utils.findRequiredViewAsType(source, R.id.tvTujuanPublish, "field 'tvTujuanPublish'", TextView.class);
    target.tvDateEfektif = Utils.findRequiredViewAsType(source, R.id.tvTanggalEfektif, "field 'tvDateEfektif'", TextView.class);
    target.tvRevisi = Utils.findRequiredViewAsType(source, R.id.tvRevisi, "field 'tvRevisi'", TextView.class);
    target.tvAlasan = Utils.findRequiredViewAsType(source, R.id.tvAlasanPengajuan, "field 'tvAlasan'", TextView.class);
    target.btUmpanBalik = Utils.findRequiredViewAsType(source, R.id.btUmpanBalik, "field 'btUmpanBalik'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and then nulled. A repeated call finds null and throws, so
    // each binding can be released only once.
    DetailLibraryBegemsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping references to its views after unbinding.
    // A field added to the constructor must also be cleared here.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.viewlayout = null;
    target.tvDocument = null;
    target.btDocument = null;
    target.btDownloadDocument = null;
    target.tlLibrary = null;
    target.llDetailLibrary = null;
    target.rvLibraryDocument = null;
    target.rvLibraryHistory = null;
    target.tvKodeDocument = null;
    target.tvNamaDocument = null;
    target.tvDepartemen = null;
    target.tvJenisDocument = null;
    target.tvKataKunci = null;
    target.tvKategori = null;
    target.tvSubKategori = null;
    target.tvTujuanPublish = null;
    target.tvDateEfektif = null;
    target.tvRevisi = null;
    target.tvAlasan = null;
    target.btUmpanBalik = null;
  }
}
