/*
 * Connects a TasklistBeEnviroAdapter.Holder to the eight TextViews of its row view and later
 * releases them. The constructor looks up each view by id in source and stores it in the matching
 * holder field. unbind clears the same eight fields and can succeed only once for each binding
 * object.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class TasklistBeEnviroAdapter$Holder_ViewBinding implements Unbinder {
  private TasklistBeEnviroAdapter.Holder target;

  public TasklistBeEnviroAdapter$Holder_ViewBinding(TasklistBeEnviroAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // is not a TextView, so the row layout must contain all eight ids.
    target.no_enviro_id = Utils.findRequiredViewAsType(source, R.id.tv_id_tasklist, "field 'no_enviro_id'", TextView.class);
    target.no_tanggal = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'no_tanggal'", TextView.class);
    target.site = Utils.findRequiredViewAsType(source, R.id.tV_bmo, "field 'site'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.tv_item_monitoring, "field 'item'", TextView.class);
    target.kategori = Utils.findRequiredViewAsType(source, R.id.tV_kategori, "field 'kategori'", TextView.class);
    target.periode = Utils.findRequiredViewAsType(source, R.id.tv_periode, "field 'periode'", TextView.class);
    target.tahapan = Utils.findRequiredViewAsType(source, R.id.tv_tahapan, "field 'tahapan'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tV_status_beenviro, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    TasklistBeEnviroAdapter.Holder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer points at
    // the holder once unbinding has started.
    this.target = null;

    target.no_enviro_id = null;
    target.no_tanggal = null;
    target.site = null;
    target.item = null;
    target.kategori = null;
    target.periode = null;
    target.tahapan = null;
    target.status = null;
  }
}
