/*
 * Connects a MyPointFragment to the views in its layout and later lets go of them. The constructor
 * looks up each view by id inside the given root view and stores it in the matching fragment
 * field. unbind then sets the same eighteen fields back to null and drops the held fragment, so
 * each binding object can be cleared only once.
 */
package com.zenbetor.berau.hse.ui.mypoint;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.synnapps.carouselview.CarouselView;

public class MyPointFragment_ViewBinding implements Unbinder {
  /**
   * Points to the fragment being bound and becomes null after unbind; that null is how a second
   * unbind call is detected.
   */
  private MyPointFragment target;

  /**
   * The source view must contain every id listed below. findRequiredViewAsType throws an exception
   * naming the field if an id is missing or the view has a different type.
   */
  public MyPointFragment_ViewBinding(MyPointFragment target, View source) {
    this.target = target;

    // Matching is by id, not by field name, so the id and the field may differ: poinReedem fills
    // pointReedem, and poinHisCon fills poinHis.
    target.pointReedem = Utils.findRequiredViewAsType(source, R.id.poinReedem, "field 'pointReedem'", TextView.class);
    target.poinHis = Utils.findRequiredViewAsType(source, R.id.poinHisCon, "field 'poinHis'", RelativeLayout.class);
    target.poinHow = Utils.findRequiredViewAsType(source, R.id.poinHowCon, "field 'poinHow'", RelativeLayout.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leaderBoardCon, "field 'leaderBoard'", RelativeLayout.class);
    target.seeAllReward = Utils.findRequiredViewAsType(source, R.id.seeAllReward, "field 'seeAllReward'", TextView.class);
    target.rvMyReward = Utils.findRequiredViewAsType(source, R.id.rvMyReward, "field 'rvMyReward'", RecyclerView.class);
    target.ibPointHistory = Utils.findRequiredViewAsType(source, R.id.ib_point_history, "field 'ibPointHistory'", ImageButton.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.ibLeaderboard = Utils.findRequiredViewAsType(source, R.id.ib_leaderboard, "field 'ibLeaderboard'", ImageButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Here the names diverge further: iv_tier fills logoPoin, and poinTier fills tvGrade. Renaming
    // an id in the layout means changing this lookup too.
    target.logoPoin = Utils.findRequiredViewAsType(source, R.id.iv_tier, "field 'logoPoin'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.poinTier, "field 'tvGrade'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.btDailyPoin = Utils.findRequiredViewAsType(source, R.id.btDailyPoin, "field 'btDailyPoin'", TextView.class);
    target.layoutDailyPoin = Utils.findRequiredViewAsType(source, R.id.layout_dailyPoint, "field 'layoutDailyPoin'", FrameLayout.class);
    target.dailyPointRed = Utils.findRequiredViewAsType(source, R.id.daily_point_red, "field 'dailyPointRed'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local variable before the field is cleared. The fields below can
    // still be nulled, while any later unbind sees null and throws.
    MyPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment keeps no references to
    // views that have been torn down.
    target.pointReedem = null;
    target.poinHis = null;
    target.poinHow = null;
    target.leaderBoard = null;
    target.seeAllReward = null;
    target.rvMyReward = null;
    target.ibPointHistory = null;
    target.carouselView = null;
    target.ibLeaderboard = null;
    target.tvName = null;
    target.logoPoin = null;
    target.tvGrade = null;
    target.refresh = null;
    target.tvLogin = null;
    target.tvReport = null;
    target.btDailyPoin = null;
    target.layoutDailyPoin = null;
    target.dailyPointRed = null;
  }
}
