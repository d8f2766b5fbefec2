/*
 * Binds the views of the multi-inspection detail screen to fields of
 * MultiInspectionDetailActivity, and later clears those fields again. A constructor looks up each
 * view by resource id under a root view and assigns it, type-checked, to the matching activity
 * field. unbind then sets every one of those fields to null and drops the target. The pair follows
 * the ButterKnife Unbinder contract: bind once, then unbind at most once.
 */
package com.zenbetor.berau.hse.ui.inspection.multiinspectiondetail;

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

public class MultiInspectionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private MultiInspectionDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   * Every id below must then be present somewhere in the activity's inflated layout.
   */
  public MultiInspectionDetailActivity_ViewBinding(MultiInspectionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Can bind against any root view. The target keeps references to the found views until unbind
   * clears them.
   */
  public MultiInspectionDetailActivity_ViewBinding(MultiInspectionDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, and names
    // the field in its message. A layout change that removes or retypes any of these views
    // therefore fails here at bind time, not later when the field is used.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.tvTanggalPelaporan = Utils.findRequiredViewAsType(source, R.id.tv_tanggal_pelaporan, "field 'tvTanggalPelaporan'", TextView.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
    target.rlPelapor = Utils.findRequiredViewAsType(source, R.id.rl_pelapor, "field 'rlPelapor'", RelativeLayout.class);
    target.tvPelaporName = Utils.findRequiredViewAsType(source, R.id.tv_pelapor_name, "field 'tvPelaporName'", TextView.class);
    target.rlSite = Utils.findRequiredViewAsType(source, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.rlSubLocation = Utils.findRequiredViewAsType(source, R.id.rl_sub_location, "field 'rlSubLocation'", RelativeLayout.class);
    target.tvSubLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'tvSubLocationName'", TextView.class);
    target.etLocationInfo = Utils.findRequiredViewAsType(source, R.id.et_location_info, "field 'etLocationInfo'", EditText.class);
    target.etOakId = Utils.findRequiredViewAsType(source, R.id.et_oak_id, "field 'etOakId'", EditText.class);
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.rlObjectName = Utils.findRequiredViewAsType(source, R.id.rl_object_name, "field 'rlObjectName'", RelativeLayout.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    target.rlSubObjectName = Utils.findRequiredViewAsType(source, R.id.rl_sub_object_name, "field 'rlSubObjectName'", RelativeLayout.class);
    target.tvSubObjectName = Utils.findRequiredViewAsType(source, R.id.tv_sub_object_name, "field 'tvSubObjectName'", TextView.class);
    target.etObjectDescription = Utils.findRequiredViewAsType(source, R.id.et_object_description, "field 'etObjectDescription'", EditText.class);
    target.ivObjectImage = Utils.findRequiredViewAsType(source, R.id.iv_object_image, "field 'ivObjectImage'", ImageView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
  }

  /**
   * Releases the view references so the activity no longer holds its view tree. Every field below
   * reads as null afterwards, so call this only once the views are no longer used.
   */
  @Override
  public void unbind() {
    MultiInspectionDetailActivity target = this.target;
    // A second call finds the target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so this call counts as the one allowed
    // unbind even if a later step fails.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTanggalPelaporan = null;
    target.rlCompany = null;
    target.tvCompanyName = null;
    target.rlPic = null;
    target.tvPicName = null;
    target.rlPelapor = null;
    target.tvPelaporName = null;
    target.rlSite = null;
    target.tvSiteName = null;
    target.rlLocation = null;
    target.tvLocationName = null;
    target.rlSubLocation = null;
    target.tvSubLocationName = null;
    target.etLocationInfo = null;
    target.etOakId = null;
    target.rlCategory = null;
    target.tvCategoryName = null;
    target.rlObjectName = null;
    target.tvObjectName = null;
    target.rlSubObjectName = null;
    target.tvSubObjectName = null;
    target.etObjectDescription = null;
    target.ivObjectImage = null;
    target.btConfirm = null;
  }
}
