/*
 * Butter Knife view binding for a course row. It fills the holder's cover ImageView, title and
 * access TextViews from the inflated view, and unbind clears them.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseAllAdapter$Holder_ViewBinding implements Unbinder {
  private CourseAllAdapter.Holder target;

  public CourseAllAdapter$Holder_ViewBinding(CourseAllAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is of another type.
    target.pic = Utils.findRequiredViewAsType(source, R.id.picCourse, "field 'pic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleCourse, "field 'title'", TextView.class);
    target.btAccess = Utils.findRequiredViewAsType(source, R.id.btAccess, "field 'btAccess'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseAllAdapter.Holder target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.title = null;
    target.btAccess = null;
  }
}
