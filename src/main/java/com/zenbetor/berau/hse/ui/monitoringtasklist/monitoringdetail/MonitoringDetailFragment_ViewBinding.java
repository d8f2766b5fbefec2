/*
 * Fills every view field of a MonitoringDetailFragment from a root view, and empties those fields
 * again when the binding is released. The constructor looks up each field by its resource id with
 * Utils.findRequiredViewAsType. That call fails with an exception naming the field if the view is
 * absent or not of the requested class, so a layout missing any of these ids cannot be bound at
 * all. The fragment is held in target from construction until unbind, and unbind may run only once
 * per instance.
 */
package com.zenbetor.berau.hse.ui.monitoringtasklist.monitoringdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MonitoringDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this object fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MonitoringDetailFragment target;

  /**
   * source must be the inflated root that contains every id below, because all lookups are made
   * against it.
   */
  public MonitoringDetailFragment_ViewBinding(MonitoringDetailFragment target, View source) {
    this.target = target;

    // The quoted text is only the description used in the failure message; the id and the class
    // decide the lookup.
    target.svTaskListDetail = Utils.findRequiredViewAsType(source, R.id.sv_tasklist_detail, "field 'svTaskListDetail'", ScrollView.class);
    target.tvTanggalPelaporan = Utils.findRequiredViewAsType(source, R.id.tv_tanggal_pelaporan, "field 'tvTanggalPelaporan'", TextView.class);
    target.tvToolsPengamatan = Utils.findRequiredViewAsType(source, R.id.tv_tools_pengamatan, "field 'tvToolsPengamatan'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvSubLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'tvSubLocationName'", TextView.class);
    // Fields with the et prefix are requested as TextView, so the type check passes for a TextView
    // or any subclass of it under that id.
    target.etLocationInfo = Utils.findRequiredViewAsType(source, R.id.et_location_info, "field 'etLocationInfo'", TextView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
    target.tvPelaporName = Utils.findRequiredViewAsType(source, R.id.tv_pelapor_name, "field 'tvPelaporName'", TextView.class);
    target.tvPjaParentName = Utils.findRequiredViewAsType(source, R.id.tv_pja_parent_name, "field 'tvPjaParentName'", TextView.class);
    target.tvPjaChildName = Utils.findRequiredViewAsType(source, R.id.tv_pja_child_name, "field 'tvPjaChildName'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvGoldenRuleLabel = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_label, "field 'tvGoldenRuleLabel'", TextView.class);
    target.tvGoldenRuleName = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_name, "field 'tvGoldenRuleName'", TextView.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    target.tvSubObjectName = Utils.findRequiredViewAsType(source, R.id.tv_sub_object_name, "field 'tvSubObjectName'", TextView.class);
    target.tvQuickActionLabel = Utils.findRequiredViewAsType(source, R.id.tv_quick_action_label, "field 'tvQuickActionLabel'", TextView.class);
    target.tvQuickActionName = Utils.findRequiredViewAsType(source, R.id.tv_quick_action_name, "field 'tvQuickActionName'", TextView.class);
    target.tvIdOakRegister = Utils.findRequiredViewAsType(source, R.id.tv_id_oak_register, "field 'tvIdOakRegister'", TextView.class);
    target.etObjectDescription = Utils.findRequiredViewAsType(source, R.id.et_object_description, "field 'etObjectDescription'", TextView.class);
    target.ivObjectImage = Utils.findRequiredViewAsType(source, R.id.iv_object_image, "field 'ivObjectImage'", ImageView.class);
    target.llActionLabel = Utils.findRequiredViewAsType(source, R.id.ll_action_label, "field 'llActionLabel'", LinearLayout.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    target.tvActionLabel = Utils.findRequiredViewAsType(source, R.id.tv_action_label, "field 'tvActionLabel'", TextView.class);
    target.tvActionRoot = Utils.findRequiredViewAsType(source, R.id.tv_action_root, "field 'tvActionRoot'", TextView.class);
    target.tvActionStatus = Utils.findRequiredViewAsType(source, R.id.tv_action_status, "field 'tvActionStatus'", TextView.class);
    target.llCommentLabel = Utils.findRequiredViewAsType(source, R.id.ll_comment_label, "field 'llCommentLabel'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", TextView.class);
    target.tvStatusField = Utils.findRequiredViewAsType(source, R.id.tv_status_field, "field 'tvStatusField'", TextView.class);
    target.tvCountAction = Utils.findRequiredViewAsType(source, R.id.tv_count_action, "field 'tvCountAction'", TextView.class);
    // The three card fields come from ids cardDet1 to cardDet3, whose names differ from the field
    // names, so renaming either side must keep this pairing.
    target.card1 = Utils.findRequiredViewAsType(source, R.id.cardDet1, "field 'card1'", CardView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.cardDet2, "field 'card2'", CardView.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.cardDet3, "field 'card3'", CardView.class);
    // The previous and next controls are bound as ImageView, so whatever sits under these ids must
    // be an ImageView or a subclass of it.
    target.btPrev = Utils.findRequiredViewAsType(source, R.id.btPrev, "field 'btPrev'", ImageView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", ImageView.class);
    // stepCardPage is bound from the id stepLay.
    target.stepCardPage = Utils.findRequiredViewAsType(source, R.id.stepLay, "field 'stepCardPage'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local before the field is cleared, so the rest of the method can
    // still reach the fragment.
    MonitoringDetailFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor filled is reset to null, dropping the fragment's references to
    // the view tree; any binding added above needs a matching line here.
    target.svTaskListDetail = null;
    target.tvTanggalPelaporan = null;
    target.tvToolsPengamatan = null;
    target.tvCompanyName = null;
    target.tvSiteName = null;
    target.tvLocationName = null;
    target.tvSubLocationName = null;
    target.etLocationInfo = null;
    target.tvPicName = null;
    target.tvPelaporName = null;
    target.tvPjaParentName = null;
    target.tvPjaChildName = null;
    target.tvCategoryName = null;
    target.tvGoldenRuleLabel = null;
    target.tvGoldenRuleName = null;
    target.tvObjectName = null;
    target.tvSubObjectName = null;
    target.tvQuickActionLabel = null;
    target.tvQuickActionName = null;
    target.tvIdOakRegister = null;
    target.etObjectDescription = null;
    target.ivObjectImage = null;
    target.llActionLabel = null;
    target.llAction = null;
    target.tvActionLabel = null;
    target.tvActionRoot = null;
    target.tvActionStatus = null;
    target.llCommentLabel = null;
    target.etComment = null;
    target.tvStatusField = null;
    target.tvCountAction = null;
    target.card1 = null;
    target.card2 = null;
    target.card3 = null;
    target.btPrev = null;
    target.btNext = null;
    target.stepCardPage = null;
  }
}
