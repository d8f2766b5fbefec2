/*
 * Binds the tv_value view of an AdapterAktivitasBegems.AktivitasDokumen row, as a CheckBox, into
 * its tvValue field. On unbind it clears that field, and a second unbind throws
 * IllegalStateException.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class AdapterAktivitasBegems$AktivitasDokumen_ViewBinding implements Unbinder {
  private AdapterAktivitasBegems.AktivitasDokumen target;

  public AdapterAktivitasBegems$AktivitasDokumen_ViewBinding(
      AdapterAktivitasBegems.AktivitasDokumen target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AdapterAktivitasBegems.AktivitasDokumen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
  }
}
