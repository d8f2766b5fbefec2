/*
 * Binds RewardCategoryAdapter.Holder to its category row. The constructor looks up the
 * LinearLayout container, the ImageView icon and the TextView title by id and casts each to its
 * field's type. Unbind nulls all three fields and drops the target, so the holder no longer refers
 * to the row's views. Calling it twice throws IllegalStateException.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class RewardCategoryAdapter$Holder_ViewBinding implements Unbinder {
  private RewardCategoryAdapter.Holder target;

  @UiThread
  public RewardCategoryAdapter$Holder_ViewBinding(RewardCategoryAdapter.Holder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.itemCatReward, "field 'item'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icCatReward, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleCatReward, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardCategoryAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.icon = null;
    target.title = null;
  }
}
