/*
 * Binds the six views of a working type row to ProblemWorkingAdapter.ViewHolder and releases them
 * on unbind. The ids come from the group row layout, so rl_group, tv_group_name and rv_sub_group
 * fill fields named for working types. The icon and message views must also exist in that layout,
 * or their required lookups fail.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ProblemWorkingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProblemWorkingAdapter.ViewHolder target;

  @UiThread
  public ProblemWorkingAdapter$ViewHolder_ViewBinding(ProblemWorkingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlWorkingType = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlWorkingType'", RelativeLayout.class);
    target.ivIconGroup = Utils.findRequiredViewAsType(source, R.id.iv_icon_group, "field 'ivIconGroup'", ImageView.class);
    target.tvWorkingTypeName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvWorkingTypeName'", TextView.class);
    target.ivChevron = Utils.findRequiredViewAsType(source, R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_sub_group, "field 'rvGroup'", RecyclerView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemWorkingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling the fields again.
    this.target = null;

    target.rlWorkingType = null;
    target.ivIconGroup = null;
    target.tvWorkingTypeName = null;
    target.ivChevron = null;
    target.rvGroup = null;
    target.tvMessage = null;
  }
}
