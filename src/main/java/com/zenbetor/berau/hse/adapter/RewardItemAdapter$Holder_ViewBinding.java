/*
 * Binds RewardItemAdapter.Holder to the reward row's views. The constructor finds the
 * RelativeLayout container, the picture ImageView and the name and point TextViews by id, casting
 * each to its field's type. Unbind clears the target before the four fields, so a second call
 * throws IllegalStateException and a finished holder keeps no references to the row.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class RewardItemAdapter$Holder_ViewBinding implements Unbinder {
  private RewardItemAdapter.Holder target;

  @UiThread
  public RewardItemAdapter$Holder_ViewBinding(RewardItemAdapter.Holder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.itemMyReward, "field 'item'", RelativeLayout.class);
    target.picReward = Utils.findRequiredViewAsType(source, R.id.picMyReward, "field 'picReward'", ImageView.class);
    target.nameReward = Utils.findRequiredViewAsType(source, R.id.nameReward, "field 'nameReward'", TextView.class);
    target.poinReward = Utils.findRequiredViewAsType(source, R.id.pointReward, "field 'poinReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardItemAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.picReward = null;
    target.nameReward = null;
    target.poinReward = null;
  }
}
