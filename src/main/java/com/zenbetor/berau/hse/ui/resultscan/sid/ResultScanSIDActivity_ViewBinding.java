/*
 * ButterKnife binding for ResultScanSIDActivity: it assigns each @BindView field by finding its id
 * in a source view, which by default is the window's decor view. findRequiredViewAsType fails and
 * names the field when a view is missing or has the wrong type. unbind clears every field and the
 * stored target, so a second call throws.
 */
package com.zenbetor.berau.hse.ui.resultscan.sid;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.google.android.material.tabs.TabLayout;

public class ResultScanSIDActivity_ViewBinding implements Unbinder {
  private ResultScanSIDActivity target;

  public ResultScanSIDActivity_ViewBinding(ResultScanSIDActivity target) {
    // Delegates to the two-argument constructor, using the decor view as the root in which the ids
    // are searched.
    this(target, target.getWindow().getDecorView());
  }

  public ResultScanSIDActivity_ViewBinding(ResultScanSIDActivity target, View source) {
    this.target = target;

    target.ivSidImage = Utils.findRequiredViewAsType(source, R.id.iv_sid_image, "field 'ivSidImage'", CircleImageView.class);
    target.tvSidName = Utils.findRequiredViewAsType(source, R.id.tv_sid_name, "field 'tvSidName'", TextView.class);
    target.tvSidStructural = Utils.findRequiredViewAsType(source, R.id.tv_sid_structural, "field 'tvSidStructural'", TextView.class);
    target.llStatusPermit = Utils.findRequiredViewAsType(source, R.id.ll_status_permit, "field 'llStatusPermit'", LinearLayout.class);
    target.tvPermitStatus = Utils.findRequiredViewAsType(source, R.id.tv_permit_status, "field 'tvPermitStatus'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pagerProfile = Utils.findRequiredViewAsType(source, R.id.pager_profile, "field 'pagerProfile'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultScanSIDActivity target = this.target;
    // A null target means unbind already ran. The exception makes a repeated unbind visible
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.ivSidImage = null;
    target.tvSidName = null;
    target.tvSidStructural = null;
    target.llStatusPermit = null;
    target.tvPermitStatus = null;
    target.tabs = null;
    target.pagerProfile = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
