/*
 * Links the row holder of AdapterTahunTerbitBegms to its layout: the constructor finds the row's
 * tv_value view as a CheckBox and stores it in tvValue, and unbind later sets that field and this
 * binder's holder reference back to null.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

/**
 * Tahun Terbit
 */
public class AdapterTahunTerbitBegms$TahunTerbitHolder_ViewBinding implements Unbinder {
  private AdapterTahunTerbitBegms.TahunTerbitHolder target;

  public AdapterTahunTerbitBegms$TahunTerbitHolder_ViewBinding(
      AdapterTahunTerbitBegms.TahunTerbitHolder target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AdapterTahunTerbitBegms.TahunTerbitHolder target = this.target;
    // Once target is null a further unbind throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
  }
}
