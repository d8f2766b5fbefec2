/*
 * Connects the four views of a group row to the fields of ProblemGroupAdapter.ViewHolder and
 * clears them again on unbind. The lookups happen once, in the constructor, where a missing id or
 * a mismatched view type fails with the quoted field name. unbind drops both the fields and the
 * holder reference.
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

public class ProblemGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProblemGroupAdapter.ViewHolder target;

  @UiThread
  public ProblemGroupAdapter$ViewHolder_ViewBinding(ProblemGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.ivChevron = Utils.findRequiredViewAsType(source, R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
    target.rvSubGroup = Utils.findRequiredViewAsType(source, R.id.rv_sub_group, "field 'rvSubGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemGroupAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGroup = null;
    target.tvGroupName = null;
    target.ivChevron = null;
    target.rvSubGroup = null;
  }
}
