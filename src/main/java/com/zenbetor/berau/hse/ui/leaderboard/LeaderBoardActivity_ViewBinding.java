/*
 * Binds, and later releases, the leaderboard activity's four views (pager, tabs, toolbar and
 * toolbar title), following ButterKnife's Unbinder contract.
 */
package com.zenbetor.berau.hse.ui.leaderboard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.google.android.material.tabs.TabLayout;

public class LeaderBoardActivity_ViewBinding implements Unbinder {
  private LeaderBoardActivity target;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerLeaderboard, "field 'viewPager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tabLeaderboard, "field 'tab'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'tvToolbar'", TextView.class);
  }

  /**
   * Nulls the target's view fields. A second call throws, because the first one cleared the target
   * reference.
   */
  @Override
  public void unbind() {
    LeaderBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab = null;
    target.toolbar = null;
    target.tvToolbar = null;
  }
}
