/*
 * Looks up the leaderboard screen's views inside a given root view and writes them into the
 * fragment's fields, then sets those fields back to null on unbind. The constructor does every
 * lookup at once, and each one throws if its id is missing or the view has a different type. The
 * string argument names the field in that error message. A binding can be unbound only once.
 */
package com.zenbetor.berau.hse.ui.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class LeaderboardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks a binding that has already been cleared.
   */
  private LeaderboardFragment target;

  public LeaderboardFragment_ViewBinding(LeaderboardFragment target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_leaderboard, "field 'rvView'", RecyclerView.class);
    target.tvPeriode = Utils.findRequiredViewAsType(source, R.id.tvPeriode, "field 'tvPeriode'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo_employee, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_leaderboard, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompany'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.ivTier = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'ivTier'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_my_leaderboard, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is nulled, so the local is what gets its
    // view fields cleared.
    LeaderboardFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.tvPeriode = null;
    target.tvRank = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvPoint = null;
    target.ivTier = null;
    target.layout = null;
  }
}
