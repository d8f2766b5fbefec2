/*
 * Fills the two view fields of a MyRewardAdapter.Holder from its row view, and unbind later clears
 * them, which can happen only once per binding object.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MyRewardAdapter$Holder_ViewBinding implements Unbinder {
  private MyRewardAdapter.Holder target;

  public MyRewardAdapter$Holder_ViewBinding(MyRewardAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RelativeLayout, and
    // quotes the field name in that error.
    target.item = Utils.findRequiredViewAsType(source, R.id.itemMyReward, "field 'item'", RelativeLayout.class);
    target.picNews = Utils.findRequiredViewAsType(source, R.id.picMyReward, "field 'picNews'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyRewardAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the null check above and
    // throws.
    this.target = null;

    target.item = null;
    target.picNews = null;
  }
}
