/*
 * Fills the title, description and nested-list fields of an observation-object row holder from the
 * row view, and clears them on unbind. After unbind this binding can't be used again.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ObjekPengamatanAdapter$Holder_ViewBinding implements Unbinder {
  private ObjekPengamatanAdapter.Holder target;

  @UiThread
  public ObjekPengamatanAdapter$Holder_ViewBinding(ObjekPengamatanAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or the view has another type.
    target.tvObservationTitle = Utils.findRequiredViewAsType(source, R.id.tv_observation_title, "field 'tvObservationTitle'", TextView.class);
    target.tvObservationDesc = Utils.findRequiredViewAsType(source, R.id.tv_observation_desc, "field 'tvObservationDesc'", TextView.class);
    target.rvObservationDetail = Utils.findRequiredViewAsType(source, R.id.rv_observation_detail, "field 'rvObservationDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObjekPengamatanAdapter.Holder target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvObservationTitle = null;
    target.tvObservationDesc = null;
    target.rvObservationDetail = null;
  }
}
