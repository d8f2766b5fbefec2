/*
 * Connects HomeFragment's view fields to the widgets in its inflated layout using ButterKnife. The
 * constructor looks up each widget by resource id in the given root view and assigns it to the
 * matching field of the fragment. unbind later nulls those same fields so the fragment stops
 * referencing the views. The constructor runs once per inflated view, and unbind may be called at
 * most once afterwards.
 */
package com.zenbetor.berau.hse.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name only feeds that error message.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'linearLayout'", LinearLayout.class);
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", TextView.class);
    target.tvEmployeeSid = Utils.findRequiredViewAsType(source, R.id.tv_employee_sid, "field 'tvEmployeeSid'", TextView.class);
    // The profile image must be the app's CircleImageView rather than a plain ImageView, or this
    // lookup fails.
    target.ivEmployeeProfile = Utils.findRequiredViewAsType(source, R.id.iv_employee_profile, "field 'ivEmployeeProfile'", CircleImageView.class);
    target.logoPoin = Utils.findRequiredViewAsType(source, R.id.logoPoin, "field 'logoPoin'", ImageView.class);
    target.tvEmployeeEmail = Utils.findRequiredViewAsType(source, R.id.tv_employee_email, "field 'tvEmployeeEmail'", TextView.class);
    target.tvEmployeePoin = Utils.findRequiredViewAsType(source, R.id.tv_employee_point, "field 'tvEmployeePoin'", TextView.class);
    target.btSeeAllNews = Utils.findRequiredViewAsType(source, R.id.seeAllNews, "field 'btSeeAllNews'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.llStatusPermit = Utils.findRequiredViewAsType(source, R.id.ll_status_permit, "field 'llStatusPermit'", LinearLayout.class);
    target.tvPermitStatus = Utils.findRequiredViewAsType(source, R.id.tv_permit_status, "field 'tvPermitStatus'", TextView.class);
    target.rvMenuHome = Utils.findRequiredViewAsType(source, R.id.rvMenuHome, "field 'rvMenuHome'", RecyclerView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rvNews, "field 'rvNews'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind: the target reference is cleared before the fields are, so
    // any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added to one list must
    // also be added to the other.
    target.linearLayout = null;
    target.tvEmployeeName = null;
    target.tvEmployeeSid = null;
    target.ivEmployeeProfile = null;
    target.logoPoin = null;
    target.tvEmployeeEmail = null;
    target.tvEmployeePoin = null;
    target.btSeeAllNews = null;
    target.tvGrade = null;
    target.ivScan = null;
    target.llStatusPermit = null;
    target.tvPermitStatus = null;
    target.rvMenuHome = null;
    target.rvNews = null;
    target.refresh = null;
  }
}
