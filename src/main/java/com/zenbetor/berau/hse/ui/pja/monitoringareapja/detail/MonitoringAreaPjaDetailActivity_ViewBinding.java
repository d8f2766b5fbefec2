/*
 * Connects each @BindView field of MonitoringAreaPjaDetailActivity to its view in the layout by
 * id, and clears those fields again on unbind. The constructor that takes only the activity
 * searches the window's decor view, while the other constructor searches whatever root it is
 * given. Each lookup goes through ButterKnife's findRequiredViewAsType, so a missing id or a view
 * of the wrong type fails straight away with an exception that names the field in the quoted text.
 */
package com.zenbetor.berau.hse.ui.pja.monitoringareapja.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MonitoringAreaPjaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and unbind uses that null to refuse a
   * second call.
   */
  private MonitoringAreaPjaDetailActivity target;

  public MonitoringAreaPjaDetailActivity_ViewBinding(
      MonitoringAreaPjaDetailActivity target) {
    // Uses the whole window as the search root, so every id must be present somewhere in the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringAreaPjaDetailActivity_ViewBinding(
      MonitoringAreaPjaDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required, so each field is non-null once the constructor returns normally.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    // The scroll view that stepCard listens to and that scrollToView scrolls.
    target.svTaskListDetail = Utils.findRequiredViewAsType(source, R.id.sv_tasklist_detail, "field 'svTaskListDetail'", ScrollView.class);
    target.tvTanggalPelaporan = Utils.findRequiredViewAsType(source, R.id.tv_tanggal_pelaporan, "field 'tvTanggalPelaporan'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvSubLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'tvSubLocationName'", TextView.class);
    target.etLocationInfo = Utils.findRequiredViewAsType(source, R.id.et_location_info, "field 'etLocationInfo'", TextView.class);
    target.tvPelaporName = Utils.findRequiredViewAsType(source, R.id.tv_pelapor_name, "field 'tvPelaporName'", TextView.class);
    target.tvPjaParentName = Utils.findRequiredViewAsType(source, R.id.tv_pja_parent_name, "field 'tvPjaParentName'", TextView.class);
    target.tvPjaChildName = Utils.findRequiredViewAsType(source, R.id.tv_pja_child_name, "field 'tvPjaChildName'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    target.tvSubObjectName = Utils.findRequiredViewAsType(source, R.id.tv_sub_object_name, "field 'tvSubObjectName'", TextView.class);
    target.tvGoldenRuleLabel = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_label, "field 'tvGoldenRuleLabel'", TextView.class);
    target.tvGoldenRuleName = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_name, "field 'tvGoldenRuleName'", TextView.class);
    target.etObjectDescription = Utils.findRequiredViewAsType(source, R.id.et_object_description, "field 'etObjectDescription'", TextView.class);
    // The image view that showImageBitmap fills with the decoded photo.
    target.ivObjectImage = Utils.findRequiredViewAsType(source, R.id.iv_object_image, "field 'ivObjectImage'", ImageView.class);
    target.llActionLabel = Utils.findRequiredViewAsType(source, R.id.ll_action_label, "field 'llActionLabel'", LinearLayout.class);
    // The row whose click handler, set in initEvent, opens the action screen.
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    target.tvActionLabel = Utils.findRequiredViewAsType(source, R.id.tv_action_label, "field 'tvActionLabel'", TextView.class);
    target.tvActionRoot = Utils.findRequiredViewAsType(source, R.id.tv_action_root, "field 'tvActionRoot'", TextView.class);
    target.tvActionStatus = Utils.findRequiredViewAsType(source, R.id.tv_action_status, "field 'tvActionStatus'", TextView.class);
    target.tvCountAction = Utils.findRequiredViewAsType(source, R.id.tv_count_action, "field 'tvCountAction'", TextView.class);
    // The comment block that loadData shows or hides from the record's comment flag.
    target.llCommentLabel = Utils.findRequiredViewAsType(source, R.id.ll_comment_label, "field 'llCommentLabel'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", TextView.class);
    target.tvStatusField = Utils.findRequiredViewAsType(source, R.id.tv_status_field, "field 'tvStatusField'", TextView.class);
    // The three cards and both arrow images are bound like every other field, so the layout must
    // contain these ids or binding fails.
    target.card1 = Utils.findRequiredViewAsType(source, R.id.cardDet1, "field 'card1'", CardView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.cardDet2, "field 'card2'", CardView.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.cardDet3, "field 'card3'", CardView.class);
    target.btPrev = Utils.findRequiredViewAsType(source, R.id.btPrev, "field 'btPrev'", ImageView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", ImageView.class);
    // The stepLay view is stored in stepCardPage, the field the scroll listener writes "n/3" into.
    target.stepCardPage = Utils.findRequiredViewAsType(source, R.id.stepLay, "field 'stepCardPage'", TextView.class);
  }

  @Override
  public void unbind() {
    MonitoringAreaPjaDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of clearing
    // an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null means the activity no longer refers to any bound view after
    // unbind.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.svTaskListDetail = null;
    target.tvTanggalPelaporan = null;
    target.tvCompanyName = null;
    target.tvPicName = null;
    target.tvSiteName = null;
    target.tvLocationName = null;
    target.tvSubLocationName = null;
    target.etLocationInfo = null;
    target.tvPelaporName = null;
    target.tvPjaParentName = null;
    target.tvPjaChildName = null;
    target.tvCategoryName = null;
    target.tvObjectName = null;
    target.tvSubObjectName = null;
    target.tvGoldenRuleLabel = null;
    target.tvGoldenRuleName = null;
    target.etObjectDescription = null;
    target.ivObjectImage = null;
    target.llActionLabel = null;
    target.llAction = null;
    target.tvActionLabel = null;
    target.tvActionRoot = null;
    target.tvActionStatus = null;
    target.tvCountAction = null;
    target.llCommentLabel = null;
    target.etComment = null;
    target.tvStatusField = null;
    target.card1 = null;
    target.card2 = null;
    target.card3 = null;
    target.btPrev = null;
    target.btNext = null;
    target.stepCardPage = null;
  }
}
