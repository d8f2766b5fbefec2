/*
 * Finds the four text views of a feedback row by id and assigns them to the holder: document
 * number, title, feedback type and status. Unbind clears them again. Every lookup is required, so
 * a layout without one of these ids fails when the binding is built. After one unbind the target
 * is null, so calling unbind again throws.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MonitoringUmpanBalikBegemsAdapter$Holder_ViewBinding implements Unbinder {
  private MonitoringUmpanBalikBegemsAdapter.Holder target;

  public MonitoringUmpanBalikBegemsAdapter$Holder_ViewBinding(MonitoringUmpanBalikBegemsAdapter.Holder target, View source) {
    this.target = target;

    target.tvNomorDok = Utils.findRequiredViewAsType(source, R.id.tv_nomor_doc, "field 'tvNomorDok'", TextView.class);
    target.tvJudulDok = Utils.findRequiredViewAsType(source, R.id.tv_judul_doc, "field 'tvJudulDok'", TextView.class);
    target.tvJenisUmpanBalik = Utils.findRequiredViewAsType(source, R.id.tv_jenis_umpan_balik, "field 'tvJenisUmpanBalik'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MonitoringUmpanBalikBegemsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNomorDok = null;
    target.tvJudulDok = null;
    target.tvJenisUmpanBalik = null;
    target.tvStatus = null;
  }
}
