/*
 * Butter Knife view binding for a submission file row. It fills the holder's name and size
 * TextViews, the action icon and its clickable frame from the inflated view, and unbind releases
 * all four.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseAssCreatefileAdapter$Holder_ViewBinding implements Unbinder {
  private CourseAssCreatefileAdapter.Holder target;

  public CourseAssCreatefileAdapter$Holder_ViewBinding(CourseAssCreatefileAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvNameFile = Utils.findRequiredViewAsType(source, R.id.tvNameFile, "field 'tvNameFile'", TextView.class);
    target.tvKetFile = Utils.findRequiredViewAsType(source, R.id.tvKetFile, "field 'tvKetFile'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
    // btAction is the FrameLayout that receives the click. ivAction is the ImageView that shows
    // the icon inside the row.
    target.btAction = Utils.findRequiredViewAsType(source, R.id.btAction, "field 'btAction'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CourseAssCreatefileAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameFile = null;
    target.tvKetFile = null;
    target.ivAction = null;
    target.btAction = null;
  }
}
