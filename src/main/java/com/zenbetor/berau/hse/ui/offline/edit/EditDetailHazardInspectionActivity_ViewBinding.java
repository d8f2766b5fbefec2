/*
 * Binds the views of the hazard inspection edit screen into fields of
 * EditDetailHazardInspectionActivity, and later clears them. Each constructor looks up every view
 * by resource id under a root view and assigns it to the matching activity field. unbind then sets
 * those same fields back to null. The object keeps a reference to its activity only between
 * binding and unbinding, so unbind can be called once.
 */
package com.zenbetor.berau.hse.ui.offline.edit;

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

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can call unbind once the
 * activity's views should be released.
 */
public class EditDetailHazardInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; reset to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private EditDetailHazardInspectionActivity target;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole window; the
   * activity's content view must already be set, or the required lookups fail.
   */
  public EditDetailHazardInspectionActivity_ViewBinding(EditDetailHazardInspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the same fields can be bound from any hierarchy that contains
   * all of these ids.
   */
  public EditDetailHazardInspectionActivity_ViewBinding(EditDetailHazardInspectionActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; ButterKnife
    // throws with the quoted field description if the id is absent or the view has another type,
    // so binding stops at the first mismatch.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    // These image views are bound one per editable item, from tools and company through location,
    // category, object, quick action, OAK id, description and photo.
    target.ivEditToolsPengamatan = Utils.findRequiredViewAsType(source, R.id.iv_edit_tools_pengamatan, "field 'ivEditToolsPengamatan'", ImageView.class);
    target.ivEditCompany = Utils.findRequiredViewAsType(source, R.id.iv_edit_company, "field 'ivEditCompany'", ImageView.class);
    target.ivEditPic = Utils.findRequiredViewAsType(source, R.id.iv_edit_pic, "field 'ivEditPic'", ImageView.class);
    target.ivEditPjaBC = Utils.findRequiredViewAsType(source, R.id.iv_edit_pja_bc, "field 'ivEditPjaBC'", ImageView.class);
    target.ivEditPjaPartner = Utils.findRequiredViewAsType(source, R.id.iv_edit_pja_partner, "field 'ivEditPjaPartner'", ImageView.class);
    target.ivEditSite = Utils.findRequiredViewAsType(source, R.id.iv_edit_site, "field 'ivEditSite'", ImageView.class);
    target.ivEditLocation = Utils.findRequiredViewAsType(source, R.id.iv_edit_location, "field 'ivEditLocation'", ImageView.class);
    target.ivEditLocationDetail = Utils.findRequiredViewAsType(source, R.id.iv_edit_location_detail, "field 'ivEditLocationDetail'", ImageView.class);
    target.ivEditLocationInfo = Utils.findRequiredViewAsType(source, R.id.iv_edit_location_info, "field 'ivEditLocationInfo'", ImageView.class);
    target.ivEditCategory = Utils.findRequiredViewAsType(source, R.id.iv_edit_category, "field 'ivEditCategory'", ImageView.class);
    target.ivEditGoldenRule = Utils.findRequiredViewAsType(source, R.id.iv_edit_golden_rule, "field 'ivEditGoldenRule'", ImageView.class);
    target.ivEditObject = Utils.findRequiredViewAsType(source, R.id.iv_edit_object, "field 'ivEditObject'", ImageView.class);
    target.ivEditObjectDetail = Utils.findRequiredViewAsType(source, R.id.iv_edit_object_detail, "field 'ivEditObjectDetail'", ImageView.class);
    target.ivEditQuickAction = Utils.findRequiredViewAsType(source, R.id.iv_edit_quick_action, "field 'ivEditQuickAction'", ImageView.class);
    target.ivEditIdOak = Utils.findRequiredViewAsType(source, R.id.iv_edit_id_oak, "field 'ivEditIdOak'", ImageView.class);
    target.ivEditDescription = Utils.findRequiredViewAsType(source, R.id.iv_edit_description, "field 'ivEditDescription'", ImageView.class);
    target.ivEditPhoto = Utils.findRequiredViewAsType(source, R.id.iv_edit_photo, "field 'ivEditPhoto'", ImageView.class);
    // Text views that show the current value of each item; the activity reads and writes them
    // through these fields.
    target.tvTanggalPelaporan = Utils.findRequiredViewAsType(source, R.id.tv_tanggal_pelaporan, "field 'tvTanggalPelaporan'", TextView.class);
    target.tvToolsPengamatanName = Utils.findRequiredViewAsType(source, R.id.tv_tools_pengamatan_name, "field 'tvToolsPengamatanName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
    target.tvPelaporName = Utils.findRequiredViewAsType(source, R.id.tv_pelapor_name, "field 'tvPelaporName'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvSubLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'tvSubLocationName'", TextView.class);
    // Location info is bound as an EditText, so the user can type into it directly on this screen.
    target.etLocationInfo = Utils.findRequiredViewAsType(source, R.id.et_location_info, "field 'etLocationInfo'", EditText.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    target.tvSubObjectName = Utils.findRequiredViewAsType(source, R.id.tv_sub_object_name, "field 'tvSubObjectName'", TextView.class);
    // Each of these rows is bound as a RelativeLayout container next to its own name TextView;
    // changing a row's layout type in XML makes this cast fail when the screen binds.
    target.rlPjaBc = Utils.findRequiredViewAsType(source, R.id.rl_pja_bc, "field 'rlPjaBc'", RelativeLayout.class);
    target.tvPjaBcName = Utils.findRequiredViewAsType(source, R.id.tv_pja_bc_name, "field 'tvPjaBcName'", TextView.class);
    target.rlPjaPartner = Utils.findRequiredViewAsType(source, R.id.rl_pja_partner, "field 'rlPjaPartner'", RelativeLayout.class);
    target.tvPjaPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_pja_partner_name, "field 'tvPjaPartnerName'", TextView.class);
    target.rlGoldenRule = Utils.findRequiredViewAsType(source, R.id.rl_golden_rule, "field 'rlGoldenRule'", RelativeLayout.class);
    target.tvGoldenRuleName = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_name, "field 'tvGoldenRuleName'", TextView.class);
    target.rlQuickAction = Utils.findRequiredViewAsType(source, R.id.rl_quick_action, "field 'rlQuickAction'", RelativeLayout.class);
    target.tvQuickActionName = Utils.findRequiredViewAsType(source, R.id.tv_quick_action_name, "field 'tvQuickActionName'", TextView.class);
    // Bound with the TextView class, so this lookup succeeds for a TextView or any subclass of it.
    target.etIdOakRegister = Utils.findRequiredViewAsType(source, R.id.et_id_oak_register, "field 'etIdOakRegister'", TextView.class);
    target.etObjectDescription = Utils.findRequiredViewAsType(source, R.id.et_object_description, "field 'etObjectDescription'", EditText.class);
    target.ivObjectImage = Utils.findRequiredViewAsType(source, R.id.iv_object_image, "field 'ivObjectImage'", ImageView.class);
    // The confirm button is bound like every other field; any click handling is attached
    // elsewhere.
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the views can still be reached
    // during the reset below.
    EditDetailHazardInspectionActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first marks this binding as used up, even before its fields
    // are cleared.
    this.target = null;

    // Nulls every field that the constructor assigned, so the activity no longer holds the old
    // views. Adding a binding above needs a matching line here, or that view stays referenced.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.ivEditToolsPengamatan = null;
    target.ivEditCompany = null;
    target.ivEditPic = null;
    target.ivEditPjaBC = null;
    target.ivEditPjaPartner = null;
    target.ivEditSite = null;
    target.ivEditLocation = null;
    target.ivEditLocationDetail = null;
    target.ivEditLocationInfo = null;
    target.ivEditCategory = null;
    target.ivEditGoldenRule = null;
    target.ivEditObject = null;
    target.ivEditObjectDetail = null;
    target.ivEditQuickAction = null;
    target.ivEditIdOak = null;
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
    target.etIdOakRegister = null;
    target.etObjectDescription = null;
    target.ivObjectImage = null;
    target.btConfirm = null;
  }
}
