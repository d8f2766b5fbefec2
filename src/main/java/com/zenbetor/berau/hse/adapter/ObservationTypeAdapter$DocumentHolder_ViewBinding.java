/*
 * Binds the title and description TextViews and the nested RecyclerView of an
 * ObservationTypeAdapter row from the row view; unbind clears them so the holder no longer
 * references those views.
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

public class ObservationTypeAdapter$DocumentHolder_ViewBinding implements Unbinder {
  private ObservationTypeAdapter.DocumentHolder target;

  @UiThread
  public ObservationTypeAdapter$DocumentHolder_ViewBinding(ObservationTypeAdapter.DocumentHolder target, View source) {
    this.target = target;

    target.tvObservationTitle = Utils.findRequiredViewAsType(source, R.id.tv_observation_title, "field 'tvObservationTitle'", TextView.class);
    target.tvObservationDesc = Utils.findRequiredViewAsType(source, R.id.tv_observation_desc, "field 'tvObservationDesc'", TextView.class);
    // Each lookup throws when the id is missing from the row layout or the view has another type,
    // and a second unbind call throws too.
    target.rvObservationDetail = Utils.findRequiredViewAsType(source, R.id.rv_observation_detail, "field 'rvObservationDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObservationTypeAdapter.DocumentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvObservationTitle = null;
    target.tvObservationDesc = null;
    target.rvObservationDetail = null;
  }
}
