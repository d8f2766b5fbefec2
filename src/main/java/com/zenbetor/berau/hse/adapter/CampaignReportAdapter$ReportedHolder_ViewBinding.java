/*
 * Attaches the single tvReported TextView of a report row to a
 * CampaignReportAdapter.ReportedHolder and clears it on unbind. unbind throws
 * IllegalStateException if it is called again after the target has been cleared.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CampaignReportAdapter$ReportedHolder_ViewBinding implements Unbinder {
  private CampaignReportAdapter.ReportedHolder target;

  @UiThread
  public CampaignReportAdapter$ReportedHolder_ViewBinding(CampaignReportAdapter.ReportedHolder target,
      View source) {
    this.target = target;

    // Fails with an IllegalStateException naming 'tvReported' if the row has no such TextView.
    target.tvReported = Utils.findRequiredViewAsType(source, R.id.tvReported, "field 'tvReported'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignReportAdapter.ReportedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReported = null;
  }
}
