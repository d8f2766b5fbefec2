/*
 * Connects the activity's view fields to views in its layout and clears them again. The
 * constructor looks up each id under the source view, casts the view to the field's type and
 * stores it in the target. A missing view or a wrong type fails, with the quoted field name in the
 * message. unbind nulls every field and drops the target, and may run only once per binding. The
 * activity gets its instances through ButterKnife.bind in onCreate and onDestroy.
 */
package com.zenbetor.berau.hse.ui.observation.area.history.detail;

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
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the target activity from binding until unbinding; a null target means the bindings are
 * already cleared.
 */
public class DetailDocumentObservationAreaActivity_ViewBinding implements Unbinder {
  private DetailDocumentObservationAreaActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public DetailDocumentObservationAreaActivity_ViewBinding(
      DetailDocumentObservationAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailDocumentObservationAreaActivity_ViewBinding(
      DetailDocumentObservationAreaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name appears only in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.cardActivity = Utils.findRequiredViewAsType(source, R.id.cardActivity, "field 'cardActivity'", CardView.class);
    target.tvTanggalPelaporan = Utils.findRequiredViewAsType(source, R.id.tv_tanggal_pelaporan, "field 'tvTanggalPelaporan'", TextView.class);
    target.tvToolsPengamatanName = Utils.findRequiredViewAsType(source, R.id.tv_tools_pengamatan_name, "field 'tvToolsPengamatanName'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvSubActivityName = Utils.findRequiredViewAsType(source, R.id.tv_sub_activity_name, "field 'tvSubActivityName'", TextView.class);
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_material_name, "field 'tvMaterialName'", TextView.class);
    target.tvTypeToolsName = Utils.findRequiredViewAsType(source, R.id.tv_type_tools_name, "field 'tvTypeToolsName'", TextView.class);
    target.tvLiftingEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_lifting_equipment_name, "field 'tvLiftingEquipmentName'", TextView.class);
    target.tvTypeConveyanceName = Utils.findRequiredViewAsType(source, R.id.tv_type_conveyance_name, "field 'tvTypeConveyanceName'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvSubLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'tvSubLocationName'", TextView.class);
    target.tvLocationInfo = Utils.findRequiredViewAsType(source, R.id.tv_location_info, "field 'tvLocationInfo'", TextView.class);
    target.tvConclusionName = Utils.findRequiredViewAsType(source, R.id.tv_conclusion_name, "field 'tvConclusionName'", TextView.class);
    target.cardTeam = Utils.findRequiredViewAsType(source, R.id.cardTeam, "field 'cardTeam'", CardView.class);
    target.tvShiftName = Utils.findRequiredViewAsType(source, R.id.tv_shift_name, "field 'tvShiftName'", TextView.class);
    target.tvSib = Utils.findRequiredViewAsType(source, R.id.tv_sib, "field 'tvSib'", TextView.class);
    // TabLayout and the clans FloatingActionButton are library classes, so the layout must use
    // those exact classes for these ids or the cast fails.
    target.tlMember = Utils.findRequiredViewAsType(source, R.id.tl_member, "field 'tlMember'", TabLayout.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.cardDetail = Utils.findRequiredViewAsType(source, R.id.cardDetail, "field 'cardDetail'", CardView.class);
    target.llDetailCriticalArea = Utils.findRequiredViewAsType(source, R.id.ll_detail_critical_area, "field 'llDetailCriticalArea'", LinearLayout.class);
    target.ivDetailCriticalArea = Utils.findRequiredViewAsType(source, R.id.iv_chevron_critical_area, "field 'ivDetailCriticalArea'", ImageView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.cardRisk = Utils.findRequiredViewAsType(source, R.id.cardRisk, "field 'cardRisk'", CardView.class);
    target.llHazardCondition = Utils.findRequiredViewAsType(source, R.id.ll_hazard_condition, "field 'llHazardCondition'", LinearLayout.class);
    target.ivHazardCondition = Utils.findRequiredViewAsType(source, R.id.iv_chevron_hazard_condition, "field 'ivHazardCondition'", ImageView.class);
    target.rvHazardCondition = Utils.findRequiredViewAsType(source, R.id.rv_hazard_condition, "field 'rvHazardCondition'", RecyclerView.class);
    // Both action buttons are bound, although the activity hides them at start.
    target.fabDeleteReport = Utils.findRequiredViewAsType(source, R.id.fab_delete_report, "field 'fabDeleteReport'", FloatingActionButton.class);
    target.fabSendReport = Utils.findRequiredViewAsType(source, R.id.fab_send_report, "field 'fabSendReport'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local variable so the field can be cleared before the views are
    // released.
    DetailDocumentObservationAreaActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views from its layout.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.cardActivity = null;
    target.tvTanggalPelaporan = null;
    target.tvToolsPengamatanName = null;
    target.tvActivityName = null;
    target.tvSubActivityName = null;
    target.tvMaterialName = null;
    target.tvTypeToolsName = null;
    target.tvLiftingEquipmentName = null;
    target.tvTypeConveyanceName = null;
    target.tvSiteName = null;
    target.tvLocationName = null;
    target.tvSubLocationName = null;
    target.tvLocationInfo = null;
    target.tvConclusionName = null;
    target.cardTeam = null;
    target.tvShiftName = null;
    target.tvSib = null;
    target.tlMember = null;
    target.rvMember = null;
    target.cardDetail = null;
    target.llDetailCriticalArea = null;
    target.ivDetailCriticalArea = null;
    target.rvDetail = null;
    target.cardRisk = null;
    target.llHazardCondition = null;
    target.ivHazardCondition = null;
    target.rvHazardCondition = null;
    target.fabDeleteReport = null;
    target.fabSendReport = null;
  }
}
