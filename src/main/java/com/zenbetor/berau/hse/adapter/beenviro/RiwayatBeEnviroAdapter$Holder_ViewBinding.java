/*
 * Wires the six text views of a history row holder by resource id, and sets them back to null on
 * unbind. A second unbind call throws, because the stored target is cleared first.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class RiwayatBeEnviroAdapter$Holder_ViewBinding implements Unbinder {
  private RiwayatBeEnviroAdapter.Holder target;

  /**
   * Throws if source lacks any of the six ids or a view is not a TextView, naming the field in the
   * message.
   */
  public RiwayatBeEnviroAdapter$Holder_ViewBinding(RiwayatBeEnviroAdapter.Holder target, View source) {
    this.target = target;

    target.no_tanggal = Utils.findRequiredViewAsType(source, R.id.tV_nomor, "field 'no_tanggal'", TextView.class);
    target.site = Utils.findRequiredViewAsType(source, R.id.tV_bmo, "field 'site'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.tV_item, "field 'item'", TextView.class);
    target.kategori = Utils.findRequiredViewAsType(source, R.id.tV_kategori, "field 'kategori'", TextView.class);
    target.periode = Utils.findRequiredViewAsType(source, R.id.tv_periode, "field 'periode'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tV_status_beenviro, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    RiwayatBeEnviroAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_tanggal = null;
    target.site = null;
    target.item = null;
    target.kategori = null;
    target.periode = null;
    target.status = null;
  }
}
