/*
 * Wires an offline hazard inspection detail screen to its layout. The constructor looks up each
 * required view by resource id under a root view, casts it to the expected widget class and stores
 * it directly in the activity's fields. Later, unbind drops all of those references. Every lookup
 * is required, so a missing or wrongly typed view stops binding with an exception. Once unbind has
 * run, the instance holds no activity and cannot be used again.
 */
package com.zenbetor.berau.hse.ui.offline;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.github.clans.fab.FloatingActionButton;

/**
 * Implementing ButterKnife's Unbinder lets the caller release every bound view reference through a
 * single unbind call.
 */
public class OfflineDetailHazardInspectionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It becomes null once unbind runs, and that is how a
   * repeated unbind is detected.
   */
  private OfflineDetailHazardInspectionActivity target;

  public OfflineDetailHazardInspectionActivity_ViewBinding(
      OfflineDetailHazardInspectionActivity target) {
    // The search root is the window's decor view, so views are found anywhere in the activity's
    // window. The content view must already be inflated, or the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed here, as long as it contains every id bound below.
   */
  public OfflineDetailHazardInspectionActivity_ViewBinding(
      OfflineDetailHazardInspectionActivity target, View source) {
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the named class.
    // ButterKnife throws an IllegalStateException quoting the field text, here "field 'toolbar'",
    // when the id is absent or the view has another type. The assignments write the activity's
    // fields directly, so those fields cannot be private.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.ivEditToolsPengamatan = Utils.findRequiredViewAsType(source, R.id.iv_edit_tools_pengamatan, "field 'ivEditToolsPengamatan'", ImageView.class);
    target.ivEditCompany = Utils.findRequiredViewAsType(source, R.id.iv_edit_company, "field 'ivEditCompany'", ImageView.class);
    target.ivEditPic = Utils.findRequiredViewAsType(source, R.id.iv_edit_pic, "field 'ivEditPic'", ImageView.class);
    target.ivEditSite = Utils.findRequiredViewAsType(source, R.id.iv_edit_site, "field 'ivEditSite'", ImageView.class);
    target.ivEditLocation = Utils.findRequiredViewAsType(source, R.id.iv_edit_location, "field 'ivEditLocation'", ImageView.class);
    target.ivEditLocationDetail = Utils.findRequiredViewAsType(source, R.id.iv_edit_location_detail, "field 'ivEditLocationDetail'", ImageView.class);
    target.ivEditLocationInfo = Utils.findRequiredViewAsType(source, R.id.iv_edit_location_info, "field 'ivEditLocationInfo'", ImageView.class);
    target.ivEditCategory = Utils.findRequiredViewAsType(source, R.id.iv_edit_category, "field 'ivEditCategory'", ImageView.class);
    target.ivEditObject = Utils.findRequiredViewAsType(source, R.id.iv_edit_object, "field 'ivEditObject'", ImageView.class);
    target.ivEditObjectDetail = Utils.findRequiredViewAsType(source, R.id.iv_edit_object_detail, "field 'ivEditObjectDetail'", ImageView.class);
    target.ivEditDescription = Utils.findRequiredViewAsType(source, R.id.iv_edit_description, "field 'ivEditDescription'", ImageView.class);
    target.ivEditPhoto = Utils.findRequiredViewAsType(source, R.id.iv_edit_photo, "field 'ivEditPhoto'", ImageView.class);
    target.tvTanggalPelaporan = Utils.findRequiredViewAsType(source, R.id.tv_tanggal_pelaporan, "field 'tvTanggalPelaporan'", TextView.class);
    target.tvToolsPengamatanName = Utils.findRequiredViewAsType(source, R.id.tv_tools_pengamatan_name, "field 'tvToolsPengamatanName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
    target.tvPelaporName = Utils.findRequiredViewAsType(source, R.id.tv_pelapor_name, "field 'tvPelaporName'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvSubLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'tvSubLocationName'", TextView.class);
    // Location info is bound as an EditText while its neighbours are TextViews. If the layout
    // changes this widget's type, the class here must change too, or the cast fails at bind time.
    target.etLocationInfo = Utils.findRequiredViewAsType(source, R.id.et_location_info, "field 'etLocationInfo'", EditText.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    target.tvSubObjectName = Utils.findRequiredViewAsType(source, R.id.tv_sub_object_name, "field 'tvSubObjectName'", TextView.class);
    // Each of these four rows binds both its RelativeLayout container and the TextView inside it,
    // giving the activity separate handles on the row and on its text.
    target.rlPjaBc = Utils.findRequiredViewAsType(source, R.id.rl_pja_bc, "field 'rlPjaBc'", RelativeLayout.class);
    target.tvPjaBcName = Utils.findRequiredViewAsType(source, R.id.tv_pja_bc_name, "field 'tvPjaBcName'", TextView.class);
    target.rlPjaPartner = Utils.findRequiredViewAsType(source, R.id.rl_pja_partner, "field 'rlPjaPartner'", RelativeLayout.class);
    target.tvPjaPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_pja_partner_name, "field 'tvPjaPartnerName'", TextView.class);
    target.rlGoldenRule = Utils.findRequiredViewAsType(source, R.id.rl_golden_rule, "field 'rlGoldenRule'", RelativeLayout.class);
    target.tvGoldenRuleName = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_name, "field 'tvGoldenRuleName'", TextView.class);
    target.rlQuickAction = Utils.findRequiredViewAsType(source, R.id.rl_quick_action, "field 'rlQuickAction'", RelativeLayout.class);
    target.tvQuickActionName = Utils.findRequiredViewAsType(source, R.id.tv_quick_action_name, "field 'tvQuickActionName'", TextView.class);
    target.tvIdOakRegister = Utils.findRequiredViewAsType(source, R.id.tv_id_oak_register, "field 'tvIdOakRegister'", TextView.class);
    target.etObjectDescription = Utils.findRequiredViewAsType(source, R.id.et_object_description, "field 'etObjectDescription'", EditText.class);
    target.ivObjectImage = Utils.findRequiredViewAsType(source, R.id.iv_object_image, "field 'ivObjectImage'", ImageView.class);
    // This class attaches no listeners to the confirm button or the two FloatingActionButtons; it
    // only stores them.
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.fabDeleteReport = Utils.findRequiredViewAsType(source, R.id.fab_delete_report, "field 'fabDeleteReport'", FloatingActionButton.class);
    target.fabSendReport = Utils.findRequiredViewAsType(source, R.id.fab_send_report, "field 'fabSendReport'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    OfflineDetailHazardInspectionActivity target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance field is cleared first, so the binding stops referencing the activity even
    // before the fields are reset.
    this.target = null;

    // Nulling every field drops the activity's references to its views, and any later use of these
    // fields throws a NullPointerException. Each field assigned in the constructor needs a
    // matching line here, or that view stays referenced.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.ivEditToolsPengamatan = null;
    target.ivEditCompany = null;
    target.ivEditPic = null;
    target.ivEditSite = null;
    target.ivEditLocation = null;
    target.ivEditLocationDetail = null;
    target.ivEditLocationInfo = null;
    target.ivEditCategory = null;
    target.ivEditObject = null;
    target.ivEditObjectDetail = null;
    target.ivEditDescription = null;
    target.ivEditPhoto = null;
    target.tvTanggalPelaporan = null;
    target.tvToolsPengamatanName = null;
    target.tvCompanyName = null;
    target.tvPicName = null;
    target.tvPelaporName = null;
    target.tvSiteName = null;
    target.tvLocationName = null;
    target.tvSubLocationName = null;
    target.etLocationInfo = null;
    target.tvCategoryName = null;
    target.tvObjectName = null;
    target.tvSubObjectName = null;
    target.rlPjaBc = null;
    target.tvPjaBcName = null;
    target.rlPjaPartner = null;
    target.tvPjaPartnerName = null;
    target.rlGoldenRule = null;
    target.tvGoldenRuleName = null;
    target.rlQuickAction = null;
    target.tvQuickActionName = null;
    target.tvIdOakRegister = null;
    target.etObjectDescription = null;
    target.ivObjectImage = null;
    target.btConfirm = null;
    target.fabDeleteReport = null;
    target.fabSendReport = null;
  }
}
