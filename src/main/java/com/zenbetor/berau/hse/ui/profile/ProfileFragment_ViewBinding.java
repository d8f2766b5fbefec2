/*
 * Fills ProfileFragment's six view fields from the inflated layout, and sets them back to null on
 * unbind. Each lookup is required and typed, so a missing id or a view of another type fails
 * during binding, with the field name in the error message.
 */
package com.zenbetor.berau.hse.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.google.android.material.tabs.TabLayout;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.ivSidImage = Utils.findRequiredViewAsType(source, R.id.iv_sid_image, "field 'ivSidImage'", CircleImageView.class);
    target.tvSidName = Utils.findRequiredViewAsType(source, R.id.tv_sid_name, "field 'tvSidName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_employee_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_employee_phone, "field 'tvPhone'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pagerProfile = Utils.findRequiredViewAsType(source, R.id.pager_profile, "field 'pagerProfile'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSidImage = null;
    target.tvSidName = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tabs = null;
    target.pagerProfile = null;
  }
}
