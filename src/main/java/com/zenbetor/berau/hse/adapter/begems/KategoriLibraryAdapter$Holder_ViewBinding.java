/*
 * Finds a category row's name TextView and its nested RecyclerView by id, stores them in the
 * holder, and nulls both on unbind, which may run once.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class KategoriLibraryAdapter$Holder_ViewBinding implements Unbinder {
  private KategoriLibraryAdapter.Holder target;

  public KategoriLibraryAdapter$Holder_ViewBinding(KategoriLibraryAdapter.Holder target,
      View source) {
    this.target = target;

    // The field tvSubKategori takes the view with id tvKategori. A missing view or wrong type
    // throws, naming the quoted field.
    target.tvSubKategori = Utils.findRequiredViewAsType(source, R.id.tvKategori, "field 'tvSubKategori'", TextView.class);
    target.rvSubKategori = Utils.findRequiredViewAsType(source, R.id.rvSubKategori, "field 'rvSubKategori'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KategoriLibraryAdapter.Holder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubKategori = null;
    target.rvSubKategori = null;
  }
}
