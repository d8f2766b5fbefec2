/*
 * Connects each @BindView field of DetailDocumentActivity to its view and later clears them. The
 * constructor that takes only the activity looks views up in the window's decor view, while the
 * two-argument form searches any given root. Each lookup goes through
 * Utils.findRequiredViewAsType, which uses the quoted field name in its error when a view is
 * absent or has the wrong type. unbind nulls every field and may be called only once; a second
 * call throws IllegalStateException.
 */
package com.zenbetor.berau.hse.ui.document.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DetailDocumentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private DetailDocumentActivity target;

  public DetailDocumentActivity_ViewBinding(DetailDocumentActivity target) {
    // Uses the window's whole view tree as the lookup root, so setContentView must already have
    // run, as it does in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DetailDocumentActivity_ViewBinding(DetailDocumentActivity target, View source) {
    this.target = target;

    // Each class given here must match the view's type in the layout, or the lookup fails while
    // the binding is built. The ids and types mirror the @BindView declarations in the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.svTaskListDetail = Utils.findRequiredViewAsType(source, R.id.sv_tasklist_detail, "field 'svTaskListDetail'", ScrollView.class);
    target.tvTanggalPelaporan = Utils.findRequiredViewAsType(source, R.id.tv_tanggal_pelaporan, "field 'tvTanggalPelaporan'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvSubLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'tvSubLocationName'", TextView.class);
    target.etLocationInfo = Utils.findRequiredViewAsType(source, R.id.et_location_info, "field 'etLocationInfo'", TextView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
    target.tvPelaporName = Utils.findRequiredViewAsType(source, R.id.tv_pelapor_name, "field 'tvPelaporName'", TextView.class);
    target.tvPjaParentName = Utils.findRequiredViewAsType(source, R.id.tv_pja_parent_name, "field 'tvPjaParentName'", TextView.class);
    target.tvPjaChildName = Utils.findRequiredViewAsType(source, R.id.tv_pja_child_name, "field 'tvPjaChildName'", TextView.class);
    target.tvGoldenRuleLabel = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_label, "field 'tvGoldenRuleLabel'", TextView.class);
    target.tvGoldenRuleName = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_name, "field 'tvGoldenRuleName'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    target.tvSubObjectName = Utils.findRequiredViewAsType(source, R.id.tv_sub_object_name, "field 'tvSubObjectName'", TextView.class);
    target.tvQuickActionLabel = Utils.findRequiredViewAsType(source, R.id.tv_quick_action_label, "field 'tvQuickActionLabel'", TextView.class);
    target.tvQuickActionName = Utils.findRequiredViewAsType(source, R.id.tv_quick_action_name, "field 'tvQuickActionName'", TextView.class);
    target.etObjectDescription = Utils.findRequiredViewAsType(source, R.id.et_object_description, "field 'etObjectDescription'", TextView.class);
    target.ivObjectImage = Utils.findRequiredViewAsType(source, R.id.iv_object_image, "field 'ivObjectImage'", ImageView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", TextView.class);
    target.tvStatusField = Utils.findRequiredViewAsType(source, R.id.tv_status_field, "field 'tvStatusField'", TextView.class);
    target.tvCountAction = Utils.findRequiredViewAsType(source, R.id.tv_count_action, "field 'tvCountAction'", TextView.class);
    target.btActionAdd = Utils.findRequiredViewAsType(source, R.id.bt_action_add, "field 'btActionAdd'", Button.class);
    target.rvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'rvAction'", RecyclerView.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.cardDet1, "field 'card1'", CardView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.cardDet2, "field 'card2'", CardView.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.cardDet3, "field 'card3'", CardView.class);
    target.btPrev = Utils.findRequiredViewAsType(source, R.id.btPrev, "field 'btPrev'", ImageView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", ImageView.class);
    // stepLay is bound to stepCardPage, the text view that the scroll listener fills with "n/3".
    target.stepCardPage = Utils.findRequiredViewAsType(source, R.id.stepLay, "field 'stepCardPage'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailDocumentActivity target = this.target;
    // The target is copied into a local and the field is cleared before the views are nulled, so a
    // second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the activity's views be released once it is destroyed; after
    // this the fields must not be used.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.svTaskListDetail = null;
    target.tvTanggalPelaporan = null;
    target.tvCompanyName = null;
    target.tvSiteName = null;
    target.tvLocationName = null;
    target.tvSubLocationName = null;
    target.etLocationInfo = null;
    target.tvPicName = null;
    target.tvPelaporName = null;
    target.tvPjaParentName = null;
    target.tvPjaChildName = null;
    target.tvGoldenRuleLabel = null;
    target.tvGoldenRuleName = null;
    target.tvCategoryName = null;
    target.tvObjectName = null;
    target.tvSubObjectName = null;
    target.tvQuickActionLabel = null;
    target.tvQuickActionName = null;
    target.etObjectDescription = null;
    target.ivObjectImage = null;
    target.etComment = null;
    target.tvStatusField = null;
    target.tvCountAction = null;
    target.btActionAdd = null;
    target.rvAction = null;
    target.card1 = null;
    target.card2 = null;
    target.card3 = null;
    target.btPrev = null;
    target.btNext = null;
    target.stepCardPage = null;
  }
}
