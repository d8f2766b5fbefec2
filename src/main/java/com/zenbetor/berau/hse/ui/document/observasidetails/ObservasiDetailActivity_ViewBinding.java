/*
 * Connects the activity's ButterKnife fields to the views of its inflated layout. The constructor
 * looks up each id in the source view, casts it to the field's type and assigns it straight into
 * the activity; a missing or wrongly typed view throws, so binding fails at once rather than
 * later. unbind releases those references and may be called only once.
 */
package com.zenbetor.berau.hse.ui.document.observasidetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.google.android.material.tabs.TabLayout;

public class ObservasiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets this to null to mark the bindings as
   * cleared.
   */
  private ObservasiDetailActivity target;

  public ObservasiDetailActivity_ViewBinding(ObservasiDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ObservasiDetailActivity_ViewBinding(ObservasiDetailActivity target, View source) {
    this.target = target;

    // The field description string is used only in the exception message when the view is missing
    // or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.sumberDataTv = Utils.findRequiredViewAsType(source, R.id.sumberdataTv, "field 'sumberDataTv'", TextView.class);
    target.tanggalTv = Utils.findRequiredViewAsType(source, R.id.tanggalTv, "field 'tanggalTv'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'companyName'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'siteName'", TextView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'locationName'", TextView.class);
    target.subLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'subLocationName'", TextView.class);
    target.locationInfo = Utils.findRequiredViewAsType(source, R.id.tv_location_info, "field 'locationInfo'", TextView.class);
    target.jenisKegiatantv = Utils.findRequiredViewAsType(source, R.id.tv_jenis_kegiatan, "field 'jenisKegiatantv'", TextView.class);
    target.lHeader = Utils.findRequiredViewAsType(source, R.id.lHeader, "field 'lHeader'", LinearLayout.class);
    target.lBody = Utils.findRequiredViewAsType(source, R.id.lBody, "field 'lBody'", LinearLayout.class);
    target.cvHeader = Utils.findRequiredViewAsType(source, R.id.cvHeader, "field 'cvHeader'", CardView.class);
    target.chevron1 = Utils.findRequiredViewAsType(source, R.id.chevron1, "field 'chevron1'", ImageView.class);
    target.temuanRv = Utils.findRequiredViewAsType(source, R.id.temuanRv, "field 'temuanRv'", RecyclerView.class);
    target.catatanRv = Utils.findRequiredViewAsType(source, R.id.catatanRv, "field 'catatanRv'", RecyclerView.class);
    target.memberTl = Utils.findRequiredViewAsType(source, R.id.memberTl, "field 'memberTl'", TabLayout.class);
    target.memberRv = Utils.findRequiredViewAsType(source, R.id.memberRv, "field 'memberRv'", RecyclerView.class);
    target.deskripsiTl = Utils.findRequiredViewAsType(source, R.id.deskripsiTl, "field 'deskripsiTl'", TabLayout.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", TextView.class);
    target.tvPjaParentName = Utils.findRequiredViewAsType(source, R.id.tv_pja_parent_name, "field 'tvPjaParentName'", TextView.class);
    target.tvPjaChildName = Utils.findRequiredViewAsType(source, R.id.tv_pja_child_name, "field 'tvPjaChildName'", TextView.class);
  }

  @Override
  public void unbind() {
    ObservasiDetailActivity target = this.target;
    // A second call to unbind fails here because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call is detected even if this one
    // stops partway.
    this.target = null;

    // Nulling each field drops the activity's references to the views. After this, any code that
    // reads them, such as loadData or the click listeners, would see null.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.sumberDataTv = null;
    target.tanggalTv = null;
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
    target.catatanRv = null;
    target.memberTl = null;
    target.memberRv = null;
    target.deskripsiTl = null;
    target.descriptionTv = null;
    target.tvPjaParentName = null;
    target.tvPjaChildName = null;
  }
}
