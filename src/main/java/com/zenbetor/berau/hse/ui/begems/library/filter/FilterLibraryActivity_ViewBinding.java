/*
 * Fills FilterLibraryActivity's bound view fields by looking up each id under a root view and
 * casting the view to the field's type, and clears those fields again on unbind. The activity's
 * ButterKnife.bind call relies on this class. Every id listed here must therefore exist in the
 * activity layout, with a view type that matches its field.
 */
package com.zenbetor.berau.hse.ui.begems.library.filter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FilterLibraryActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the binding as already cleared.
   */
  private FilterLibraryActivity target;

  public FilterLibraryActivity_ViewBinding(FilterLibraryActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content view.
    // setContentView must already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public FilterLibraryActivity_ViewBinding(FilterLibraryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is of another type. A layout change therefore fails at bind time instead of surfacing later
    // as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.etKodeDokumen = Utils.findRequiredViewAsType(source, R.id.et_kode_dokumen, "field 'etKodeDokumen'", TextView.class);
    target.etNamaDokumen = Utils.findRequiredViewAsType(source, R.id.et_nama_dokumen, "field 'etNamaDokumen'", TextView.class);
    target.etDepartemen = Utils.findRequiredViewAsType(source, R.id.etDepartemen, "field 'etDepartemen'", TextView.class);
    target.rvJenisDokumen = Utils.findRequiredViewAsType(source, R.id.rvJenisDokumen, "field 'rvJenisDokumen'", RecyclerView.class);
    target.btClearKunci = Utils.findRequiredViewAsType(source, R.id.bt_clear_kunci_spesifik, "field 'btClearKunci'", ImageButton.class);
    target.etSearchKunci = Utils.findRequiredViewAsType(source, R.id.et_search_kunci_spesifik, "field 'etSearchKunci'", EditText.class);
    target.btSearchKunci = Utils.findRequiredViewAsType(source, R.id.ic_search_kunci_spesifik, "field 'btSearchKunci'", ImageButton.class);
    target.rvKunciSpesifik = Utils.findRequiredViewAsType(source, R.id.rvKunciSpesifik, "field 'rvKunciSpesifik'", RecyclerView.class);
    target.btClearTerbit = Utils.findRequiredViewAsType(source, R.id.bt_clear_thn_terbit, "field 'btClearTerbit'", ImageButton.class);
    target.etSearchTerbit = Utils.findRequiredViewAsType(source, R.id.et_search_thn_terbit, "field 'etSearchTerbit'", EditText.class);
    target.btSearchTerbit = Utils.findRequiredViewAsType(source, R.id.ic_search_thn_terbit, "field 'btSearchTerbit'", ImageButton.class);
    target.rvTahunTerbit = Utils.findRequiredViewAsType(source, R.id.rvTahunTerbit, "field 'rvTahunTerbit'", RecyclerView.class);
    target.btClearAktivitas = Utils.findRequiredViewAsType(source, R.id.ic_clear_aktivitas, "field 'btClearAktivitas'", ImageButton.class);
    target.etSearchAktivitas = Utils.findRequiredViewAsType(source, R.id.et_search_aktivitas, "field 'etSearchAktivitas'", EditText.class);
    target.btSearchAktivitas = Utils.findRequiredViewAsType(source, R.id.ic_search_aktivitas, "field 'btSearchAktivitas'", ImageButton.class);
    target.rvAktivitas = Utils.findRequiredViewAsType(source, R.id.rvAktivitas, "field 'rvAktivitas'", RecyclerView.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.btCancel, "field 'btCancel'", Button.class);
    target.btApply = Utils.findRequiredViewAsType(source, R.id.btApply, "field 'btApply'", Button.class);
    target.viewlayout = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'viewlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FilterLibraryActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.etKodeDokumen = null;
    target.etNamaDokumen = null;
    target.etDepartemen = null;
    target.rvJenisDokumen = null;
    target.btClearKunci = null;
    target.etSearchKunci = null;
    target.btSearchKunci = null;
    target.rvKunciSpesifik = null;
    target.btClearTerbit = null;
    target.etSearchTerbit = null;
    target.btSearchTerbit = null;
    target.rvTahunTerbit = null;
    target.btClearAktivitas = null;
    target.etSearchAktivitas = null;
    target.btSearchAktivitas = null;
    target.rvAktivitas = null;
    target.btCancel = null;
    target.btApply = null;
    target.viewlayout = null;
  }
}
