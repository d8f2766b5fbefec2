/*
 * Binds the report screen's views to fields on a ReportFragment and later clears them. The
 * constructor looks up each view by id inside the given root view and stores it in the matching
 * fragment field. unbind nulls all of those fields and drops the fragment reference. The
 * constructor must run first, and unbind works once per binding: a second call throws.
 */
package com.zenbetor.berau.hse.ui.tasklist.report;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ReportFragment target;

  @UiThread
  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    // Kept so unbind can later reach the same fragment and clear exactly the fields set here.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so a layout change fails here rather than later. The quoted field name only labels that
    // error message.
    target.svTaskListReport = Utils.findRequiredViewAsType(source, R.id.sv_tasklist_report, "field 'svTaskListReport'", ScrollView.class);
    target.tvTanggalPelaporan = Utils.findRequiredViewAsType(source, R.id.tv_tanggal_pelaporan, "field 'tvTanggalPelaporan'", TextView.class);
    target.tvStatusField = Utils.findRequiredViewAsType(source, R.id.tv_status_field, "field 'tvStatusField'", TextView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
    target.tvPelaporName = Utils.findRequiredViewAsType(source, R.id.tv_pelapor_name, "field 'tvPelaporName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvSubLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'tvSubLocationName'", TextView.class);
    target.tvLocationInfo = Utils.findRequiredViewAsType(source, R.id.tv_location_info, "field 'tvLocationInfo'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvGoldenRuleLabel = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_label, "field 'tvGoldenRuleLabel'", TextView.class);
    // The id and field names differ here: the id tv_golden_rule_name fills tvGoldenRule.
    target.tvGoldenRule = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_name, "field 'tvGoldenRule'", TextView.class);
    // Both the RelativeLayout row and its inner text view are bound, so the fragment can act on
    // the row as a whole as well as on the text.
    target.rlObjectName = Utils.findRequiredViewAsType(source, R.id.rl_object_name, "field 'rlObjectName'", RelativeLayout.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    target.rlSubObjectName = Utils.findRequiredViewAsType(source, R.id.rl_sub_object_name, "field 'rlSubObjectName'", RelativeLayout.class);
    target.tvSubObjectName = Utils.findRequiredViewAsType(source, R.id.tv_sub_object_name, "field 'tvSubObjectName'", TextView.class);
    // The one editable input in this binding; the other text fields are plain TextViews.
    target.etObjectDescription = Utils.findRequiredViewAsType(source, R.id.et_object_description, "field 'etObjectDescription'", EditText.class);
    target.rlObjectImage = Utils.findRequiredViewAsType(source, R.id.rl_object_image, "field 'rlObjectImage'", RelativeLayout.class);
    target.ivObjectImage = Utils.findRequiredViewAsType(source, R.id.iv_object_image, "field 'ivObjectImage'", ImageView.class);
    target.tvCommentLabel = Utils.findRequiredViewAsType(source, R.id.tv_comment_label, "field 'tvCommentLabel'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for clearing after the member is nulled below.
    ReportFragment target = this.target;
    // A second unbind on the same binding ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before clearing the fields marks this binding as used even if a later step fails.
    this.target = null;

    // Clearing every bound field stops the fragment from holding views after they are released.
    target.svTaskListReport = null;
    target.tvTanggalPelaporan = null;
    target.tvStatusField = null;
    target.tvPicName = null;
    target.tvPelaporName = null;
    target.tvCompanyName = null;
    target.tvSiteName = null;
    target.tvLocationName = null;
    target.tvSubLocationName = null;
    target.tvLocationInfo = null;
    target.tvCategoryName = null;
    target.tvGoldenRuleLabel = null;
    target.tvGoldenRule = null;
    target.rlObjectName = null;
    target.tvObjectName = null;
    target.rlSubObjectName = null;
    target.tvSubObjectName = null;
    target.etObjectDescription = null;
    target.rlObjectImage = null;
    target.ivObjectImage = null;
    target.tvCommentLabel = null;
    target.tvComment = null;
    target.btConfirm = null;
  }
}
