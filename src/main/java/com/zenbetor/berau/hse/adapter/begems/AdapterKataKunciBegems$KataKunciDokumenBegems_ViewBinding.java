/*
 * Links the row holder of AdapterKataKunciBegems to its layout: the constructor finds the row's
 * tv_value view as a CheckBox and stores it in the holder's tvValue, and unbind later sets that
 * field and this binder's holder reference back to null.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

/**
 * Kata Kunci
 */
public class AdapterKataKunciBegems$KataKunciDokumenBegems_ViewBinding implements Unbinder {
  private AdapterKataKunciBegems.KataKunciDokumenBegems target;

  public AdapterKataKunciBegems$KataKunciDokumenBegems_ViewBinding(
      AdapterKataKunciBegems.KataKunciDokumenBegems target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AdapterKataKunciBegems.KataKunciDokumenBegems target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
  }
}
