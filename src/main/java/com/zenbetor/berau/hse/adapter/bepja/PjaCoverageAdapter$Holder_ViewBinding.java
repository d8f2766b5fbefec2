/*
 * Connects the three views of one coverage row to a PjaCoverageAdapter.Holder. unbind later
 * releases the holder and the views again.
 */
package com.zenbetor.berau.hse.adapter.bepja;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class PjaCoverageAdapter$Holder_ViewBinding implements Unbinder {
  private PjaCoverageAdapter.Holder target;

  public PjaCoverageAdapter$Holder_ViewBinding(PjaCoverageAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class. The quoted text
    // names the field in that error.
    target.tvDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_detail_lokasi, "field 'tvDetailLocation'", TextView.class);
    target.ivIsNonPja = Utils.findRequiredViewAsType(source, R.id.iv_is_non_pja, "field 'ivIsNonPja'", ImageView.class);
    target.ivIsPja = Utils.findRequiredViewAsType(source, R.id.iv_is_pja, "field 'ivIsPja'", ImageView.class);
  }

  @Override
  public void unbind() {
    PjaCoverageAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.tvDetailLocation = null;
    target.ivIsNonPja = null;
    target.ivIsPja = null;
  }
}
