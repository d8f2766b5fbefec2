/*
 * Binds the single name TextView of a monitoring-topic row to its holder, and clears it on unbind.
 * A layout without that id fails during binding. Unbinding twice throws.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CoachingMonitoringDetailAdapter$DocumentHolder_ViewBinding implements Unbinder {
  private CoachingMonitoringDetailAdapter.DocumentHolder target;

  @UiThread
  public CoachingMonitoringDetailAdapter$DocumentHolder_ViewBinding(
      CoachingMonitoringDetailAdapter.DocumentHolder target, View source) {
    this.target = target;

    // Required, type-checked lookup of the topic name view.
    target.tvCommonName = Utils.findRequiredViewAsType(source, R.id.tv_common_name, "field 'tvCommonName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachingMonitoringDetailAdapter.DocumentHolder target = this.target;
    // The first unbind nulled target, so any repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonName = null;
  }
}
