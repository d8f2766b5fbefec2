/*
 * Looks up each view the offline observation detail screen uses inside a root view and stores it
 * in the activity's fields, then sets those fields back to null on unbind. The one-argument
 * constructor uses the activity window's decor view as the root, so it can only find the views
 * after the activity's content view has been set. Every lookup is required:
 * Utils.findRequiredViewAsType throws if the id is absent or the view is not of the requested
 * class. After unbind, the object is spent, and a second unbind call throws.
 */
package com.zenbetor.berau.hse.ui.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class OfflineDetailObservationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind sets it to null, and that null is
   * what marks the bindings as cleared.
   */
  private OfflineDetailObservationActivity target;

  @UiThread
  public OfflineDetailObservationActivity_ViewBinding(OfflineDetailObservationActivity target) {
    // The decor view is the top of the window's view tree, so it contains every view set through
    // the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineDetailObservationActivity_ViewBinding(OfflineDetailObservationActivity target,
      View source) {
    this.target = target;

    // The quoted string names the field in the exception message when a lookup fails; it does not
    // affect which view is found.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.sumberDataTv = Utils.findRequiredViewAsType(source, R.id.sumberdataTv, "field 'sumberDataTv'", TextView.class);
    target.tanggalTv = Utils.findRequiredViewAsType(source, R.id.tanggalTv, "field 'tanggalTv'", TextView.class);
    target.tvToolsPengamatanName = Utils.findRequiredViewAsType(source, R.id.tv_tools_pengamatan_name, "field 'tvToolsPengamatanName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'companyName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'siteName'", TextView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'locationName'", TextView.class);
    target.subLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'subLocationName'", TextView.class);
    target.locationInfo = Utils.findRequiredViewAsType(source, R.id.tv_location_info, "field 'locationInfo'", TextView.class);
    target.jenisKegiatantv = Utils.findRequiredViewAsType(source, R.id.tv_jenis_kegiatan, "field 'jenisKegiatantv'", TextView.class);
    // The layout must declare these ids as exactly these classes, because the lookup casts to the
    // given class and fails otherwise.
    target.lHeader = Utils.findRequiredViewAsType(source, R.id.lHeader, "field 'lHeader'", LinearLayout.class);
    target.lBody = Utils.findRequiredViewAsType(source, R.id.lBody, "field 'lBody'", LinearLayout.class);
    target.cvHeader = Utils.findRequiredViewAsType(source, R.id.cvHeader, "field 'cvHeader'", CardView.class);
    target.chevron1 = Utils.findRequiredViewAsType(source, R.id.chevron1, "field 'chevron1'", ImageView.class);
    target.temuanRv = Utils.findRequiredViewAsType(source, R.id.temuanRv, "field 'temuanRv'", RecyclerView.class);
    target.memberTl = Utils.findRequiredViewAsType(source, R.id.memberTl, "field 'memberTl'", TabLayout.class);
    target.memberRv = Utils.findRequiredViewAsType(source, R.id.memberRv, "field 'memberRv'", RecyclerView.class);
    target.deskripsiTl = Utils.findRequiredViewAsType(source, R.id.deskripsiTl, "field 'deskripsiTl'", TabLayout.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", TextView.class);
    target.tvPjaParentName = Utils.findRequiredViewAsType(source, R.id.tv_pja_parent_name, "field 'tvPjaParentName'", TextView.class);
    target.tvPjaChildName = Utils.findRequiredViewAsType(source, R.id.tv_pja_child_name, "field 'tvPjaChildName'", TextView.class);
    // Both buttons are cast to the com.github.clans.fab FloatingActionButton class, so the layout
    // must use that widget, not the Material one.
    target.fabDeleteReport = Utils.findRequiredViewAsType(source, R.id.fab_delete_report, "field 'fabDeleteReport'", FloatingActionButton.class);
    target.fabSendReport = Utils.findRequiredViewAsType(source, R.id.fab_send_report, "field 'fabSendReport'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the views can still be
    // released through it below.
    OfflineDetailObservationActivity target = this.target;
    // Calling unbind twice lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity stops referring to views from a layout that is
    // being torn down.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.sumberDataTv = null;
    target.tanggalTv = null;
    target.tvToolsPengamatanName = null;
    target.companyName = null;
    target.siteName = null;
    target.locationName = null;
    target.subLocationName = null;
    target.locationInfo = null;
    target.jenisKegiatantv = null;
    target.lHeader = null;
    target.lBody = null;
    target.cvHeader = null;
    target.chevron1 = null;
    target.temuanRv = null;
    target.memberTl = null;
    target.memberRv = null;
    target.deskripsiTl = null;
    target.descriptionTv = null;
    target.tvPjaParentName = null;
    target.tvPjaChildName = null;
    target.fabDeleteReport = null;
    target.fabSendReport = null;
  }
}
