/*
 * Connects an offline OAK report detail screen to its layout. The constructor resolves each
 * required view by id under a root view, casts it to its widget class and assigns it to the
 * activity's fields, and unbind clears those fields again. Besides text fields, it binds section
 * cards, a TabLayout alongside a member RecyclerView, and two LinearLayout groups, each paired
 * with an ImageView and a RecyclerView.
 */
package com.zenbetor.berau.hse.ui.offline;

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

public class OfflineDetailOAKActivity_ViewBinding implements Unbinder {
  /**
   * This field is null after unbind, and its state is the only guard against unbinding twice.
   */
  private OfflineDetailOAKActivity target;

  public OfflineDetailOAKActivity_ViewBinding(OfflineDetailOAKActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view containing all the ids below can be passed instead of the window.
   */
  public OfflineDetailOAKActivity_ViewBinding(OfflineDetailOAKActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    // The activity, team, detail and risk sections are bound as whole CardView containers,
    // separately from the text fields inside them.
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
    // The tab strip and member list are bound independently; this class links no adapter or tab
    // listener to them.
    target.tlMember = Utils.findRequiredViewAsType(source, R.id.tl_member, "field 'tlMember'", TabLayout.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.cardDetail = Utils.findRequiredViewAsType(source, R.id.cardDetail, "field 'cardDetail'", CardView.class);
    target.llDetailCriticalArea = Utils.findRequiredViewAsType(source, R.id.ll_detail_critical_area, "field 'llDetailCriticalArea'", LinearLayout.class);
    // The field name and the layout id differ here (ivDetailCriticalArea versus
    // iv_chevron_critical_area), so renaming either side means checking the other. The same holds
    // for ivHazardCondition below.
    target.ivDetailCriticalArea = Utils.findRequiredViewAsType(source, R.id.iv_chevron_critical_area, "field 'ivDetailCriticalArea'", ImageView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.cardRisk = Utils.findRequiredViewAsType(source, R.id.cardRisk, "field 'cardRisk'", CardView.class);
    target.llHazardCondition = Utils.findRequiredViewAsType(source, R.id.ll_hazard_condition, "field 'llHazardCondition'", LinearLayout.class);
    target.ivHazardCondition = Utils.findRequiredViewAsType(source, R.id.iv_chevron_hazard_condition, "field 'ivHazardCondition'", ImageView.class);
    target.rvHazardCondition = Utils.findRequiredViewAsType(source, R.id.rv_hazard_condition, "field 'rvHazardCondition'", RecyclerView.class);
    target.fabDeleteReport = Utils.findRequiredViewAsType(source, R.id.fab_delete_report, "field 'fabDeleteReport'", FloatingActionButton.class);
    target.fabSendReport = Utils.findRequiredViewAsType(source, R.id.fab_send_report, "field 'fabSendReport'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    OfflineDetailOAKActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the instance field first releases the binding's own hold on the activity.
    this.target = null;

    // Every field set in the constructor is nulled here so the activity stops holding its views. A
    // field added to the constructor without a matching line here stays referenced.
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
    // The list ends with the same two buttons that end the binding list, which keeps both lists in
    // step for comparison.
    target.fabSendReport = null;
  }
}
