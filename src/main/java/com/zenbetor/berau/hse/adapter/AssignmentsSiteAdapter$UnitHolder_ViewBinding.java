/*
 * Binds the single site-name TextView of an AssignmentsSiteAdapter row holder and nulls it on
 * unbind. A second unbind throws because the target reference is already cleared.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class AssignmentsSiteAdapter$UnitHolder_ViewBinding implements Unbinder {
  private AssignmentsSiteAdapter.UnitHolder target;

  public AssignmentsSiteAdapter$UnitHolder_ViewBinding(AssignmentsSiteAdapter.UnitHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not a TextView.
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
  }

  @Override
  public void unbind() {
    AssignmentsSiteAdapter.UnitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSiteName = null;
  }
}
