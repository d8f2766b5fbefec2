/*
 * Connects a MyRewardFragment to the RecyclerView with the rvMyRewardList id, and unbind sets that
 * field back to null.
 */
package com.zenbetor.berau.hse.ui.mypoint.mypointall.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MyRewardFragment_ViewBinding implements Unbinder {
  private MyRewardFragment target;

  public MyRewardFragment_ViewBinding(MyRewardFragment target, View source) {
    this.target = target;

    target.rvMyReward = Utils.findRequiredViewAsType(source, R.id.rvMyRewardList, "field 'rvMyReward'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRewardFragment target = this.target;
    // Calling unbind a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyReward = null;
  }
}
