/*
 * Connects a DetailRewardActivity to its app bar, collapsing toolbar, toolbar and three reward
 * text views, and later lets go of them. The views are looked up by id inside a root view. unbind
 * sets all six fields to null and can be called only once.
 */
package com.zenbetor.berau.hse.ui.mypoint.mypointall;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class DetailRewardActivity_ViewBinding implements Unbinder {
  private DetailRewardActivity target;

  public DetailRewardActivity_ViewBinding(DetailRewardActivity target) {
    // With no root view given, the search uses the window's decor view. That view covers the whole
    // activity layout, so the content view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DetailRewardActivity_ViewBinding(DetailRewardActivity target, View source) {
    this.target = target;

    // The ids appBarLay and collapLay differ from the field names; the match is made by id.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLay, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapLay, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameReward = Utils.findRequiredViewAsType(source, R.id.nameReward, "field 'nameReward'", TextView.class);
    target.pointReward = Utils.findRequiredViewAsType(source, R.id.pointReward, "field 'pointReward'", TextView.class);
    target.desReward = Utils.findRequiredViewAsType(source, R.id.desReward, "field 'desReward'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailRewardActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.nameReward = null;
    target.pointReward = null;
    target.desReward = null;
  }
}
