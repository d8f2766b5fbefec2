/*
 * Looks up the five views of one certificate row by id and stores them in a
 * CourseMonitorAdapter.Holder, then clears them in unbind. Each lookup throws if its view is
 * missing or has another type, and unbind can run only once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseMonitorAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it becomes null once unbind has run.
   */
  private CourseMonitorAdapter.Holder target;

  public CourseMonitorAdapter$Holder_ViewBinding(CourseMonitorAdapter.Holder target, View source) {
    this.target = target;

    target.tvNameSertifikat = Utils.findRequiredViewAsType(source, R.id.tvNameSertifikat, "field 'tvNameSertifikat'", TextView.class);
    target.tvExpDate = Utils.findRequiredViewAsType(source, R.id.tvExpDate, "field 'tvExpDate'", TextView.class);
    target.cbStatus = Utils.findRequiredViewAsType(source, R.id.cbStatus, "field 'cbStatus'", CheckBox.class);
    target.serLay = Utils.findRequiredViewAsType(source, R.id.serLay, "field 'serLay'", LinearLayout.class);
    target.bgItem = Utils.findRequiredViewAsType(source, R.id.bgItem, "field 'bgItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseMonitorAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a repeated unbind throws.
    this.target = null;

    target.tvNameSertifikat = null;
    target.tvExpDate = null;
    target.cbStatus = null;
    target.serLay = null;
    target.bgItem = null;
  }
}
