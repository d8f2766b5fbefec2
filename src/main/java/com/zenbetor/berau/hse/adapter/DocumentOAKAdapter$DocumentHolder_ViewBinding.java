/*
 * Connects the eight row views of a DocumentOAKAdapter.DocumentHolder to its fields by resource
 * id, and unbind nulls them. Each lookup must find a view of the declared type under the source
 * view or it fails. A cleared binding throws if unbind is called again.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DocumentOAKAdapter$DocumentHolder_ViewBinding implements Unbinder {
  private DocumentOAKAdapter.DocumentHolder target;

  public DocumentOAKAdapter$DocumentHolder_ViewBinding(DocumentOAKAdapter.DocumentHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The red flag is the only view here looked up as an ImageView; every other view is a
    // TextView.
    target.ivRedFlag = Utils.findRequiredViewAsType(source, R.id.iv_red_flag, "field 'ivRedFlag'", ImageView.class);
    target.tvOakId = Utils.findRequiredViewAsType(source, R.id.tv_oak_id, "field 'tvOakId'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvObserveeName = Utils.findRequiredViewAsType(source, R.id.tv_observee_name, "field 'tvObserveeName'", TextView.class);
    target.tvShiftName = Utils.findRequiredViewAsType(source, R.id.tv_shift_name, "field 'tvShiftName'", TextView.class);
    target.tvConclusionName = Utils.findRequiredViewAsType(source, R.id.tv_conclusion_name, "field 'tvConclusionName'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentOAKAdapter.DocumentHolder target = this.target;
    // The null target marks a binding already cleared, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivRedFlag = null;
    target.tvOakId = null;
    target.tvActivity = null;
    target.tvSite = null;
    target.tvObserveeName = null;
    target.tvShiftName = null;
    target.tvConclusionName = null;
  }
}
