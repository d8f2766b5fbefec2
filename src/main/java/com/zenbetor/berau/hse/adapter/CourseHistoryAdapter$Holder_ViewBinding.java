/*
 * Fills the fields of a CourseHistoryAdapter.Holder with the views of one inflated course row,
 * looked up by id, and clears them again in unbind. All lookups happen in the constructor, and
 * each one throws if its view is missing or has another type.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;

public class CourseHistoryAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it is held until unbind, and null marks the bindings as
   * cleared.
   */
  private CourseHistoryAdapter.Holder target;

  public CourseHistoryAdapter$Holder_ViewBinding(CourseHistoryAdapter.Holder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleMyCourse, "field 'title'", TextView.class);
    target.persen = Utils.findRequiredViewAsType(source, R.id.progPersen, "field 'persen'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progressBar'", ProgressBar.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.cardMyCourse, "field 'item'", CardView.class);
    target.icPic = Utils.findRequiredViewAsType(source, R.id.icMyCourse, "field 'icPic'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CourseHistoryAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind finds null and
    // throws instead of clearing twice.
    this.target = null;

    target.title = null;
    target.persen = null;
    target.progressBar = null;
    target.item = null;
    target.icPic = null;
  }
}
