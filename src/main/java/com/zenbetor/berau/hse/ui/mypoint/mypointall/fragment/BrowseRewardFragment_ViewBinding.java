/*
 * Connects a BrowseRewardFragment to its category and shop RecyclerViews, looked up by id inside
 * the given root view. unbind sets both fields to null and can be called only once.
 */
package com.zenbetor.berau.hse.ui.mypoint.mypointall.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class BrowseRewardFragment_ViewBinding implements Unbinder {
  private BrowseRewardFragment target;

  public BrowseRewardFragment_ViewBinding(BrowseRewardFragment target, View source) {
    this.target = target;

    target.rvCatReward = Utils.findRequiredViewAsType(source, R.id.rvCategoryReward, "field 'rvCatReward'", RecyclerView.class);
    target.rvShopReward = Utils.findRequiredViewAsType(source, R.id.rvShopReward, "field 'rvShopReward'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrowseRewardFragment target = this.target;
    // After the first unbind, target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCatReward = null;
    target.rvShopReward = null;
  }
}
