/*
 * Puts an OfflineHolder's four row views into its fields by looking them up by id in the row
 * layout, and nulls those fields again on unbind. The constructor does all the binding; unbind can
 * succeed only once, because it clears target first and a second call finds it null and throws
 * IllegalStateException.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class OfflineAdapter$OfflineHolder_ViewBinding implements Unbinder {
  private OfflineAdapter.OfflineHolder target;

  public OfflineAdapter$OfflineHolder_ViewBinding(OfflineAdapter.OfflineHolder target, View source) {
    this.target = target;

    // Each lookup finds the view under source by id and casts it to the given class; the quoted
    // field name only labels the failure if the view is missing or of another type.
    target.rlOffline = Utils.findRequiredViewAsType(source, R.id.rl_offline, "field 'rlOffline'", RelativeLayout.class);
    target.tvTasklistId = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_id, "field 'tvTasklistId'", TextView.class);
    target.tvTasklistLabel = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_label, "field 'tvTasklistLabel'", TextView.class);
    target.tvTasklistDate = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_date, "field 'tvTasklistDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineAdapter.OfflineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOffline = null;
    target.tvTasklistId = null;
    target.tvTasklistLabel = null;
    target.tvTasklistDate = null;
  }
}
