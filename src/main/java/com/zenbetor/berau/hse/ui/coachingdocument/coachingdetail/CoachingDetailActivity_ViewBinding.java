/*
 * Binds each view field of a CoachingDetailActivity to the view found under its resource id, and
 * clears those fields again on unbind. The two-argument constructor does every lookup against a
 * given root view. The one-argument form passes the activity window's decor view, so the
 * activity's content must already be set when it runs. unbind nulls the same set of fields so the
 * activity keeps no references to its views after teardown, and it may be called once per binder.
 */
package com.zenbetor.berau.hse.ui.coachingdocument.coachingdetail;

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

public class CoachingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind; unbind uses its null state to
   * detect a second call.
   */
  private CoachingDetailActivity target;

  public CoachingDetailActivity_ViewBinding(CoachingDetailActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity layout, the
    // toolbar included, are found from it; this only works after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public CoachingDetailActivity_ViewBinding(CoachingDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is absent under source or the
    // view is not of the given class, so a layout change that drops or retypes one of these ids
    // fails here at binding time rather than later as a null view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    // Section views come in sets of a header card, a chevron image and a body layout, with a
    // RecyclerView where the section lists items; adding a section means binding its ids here and
    // nulling the same fields in unbind.
    target.cvHeaderTopic = Utils.findRequiredViewAsType(source, R.id.cv_header_topic, "field 'cvHeaderTopic'", CardView.class);
    target.ivChevronTopic = Utils.findRequiredViewAsType(source, R.id.iv_chevron_topic, "field 'ivChevronTopic'", ImageView.class);
    target.llBodyCoacher = Utils.findRequiredViewAsType(source, R.id.ll_body_coacher, "field 'llBodyCoacher'", LinearLayout.class);
    target.llBodyCoachee = Utils.findRequiredViewAsType(source, R.id.ll_body_coachee, "field 'llBodyCoachee'", LinearLayout.class);
    target.llBodyPja = Utils.findRequiredViewAsType(source, R.id.ll_body_pja, "field 'llBodyPja'", LinearLayout.class);
    target.tvToolsPengamatan = Utils.findRequiredViewAsType(source, R.id.tv_tools_pengamatan, "field 'tvToolsPengamatan'", TextView.class);
    target.tvLocationCoaching = Utils.findRequiredViewAsType(source, R.id.tv_location_coaching, "field 'tvLocationCoaching'", TextView.class);
    // The field is bound as a TextView, so any view of that type or a subclass of it under this id
    // satisfies the lookup.
    target.etLocationInfo = Utils.findRequiredViewAsType(source, R.id.et_location_info, "field 'etLocationInfo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCoacherName = Utils.findRequiredViewAsType(source, R.id.tv_coacher_name, "field 'tvCoacherName'", TextView.class);
    target.tvCoacherPosition = Utils.findRequiredViewAsType(source, R.id.tv_coacher_position, "field 'tvCoacherPosition'", TextView.class);
    target.tvCoacherCompany = Utils.findRequiredViewAsType(source, R.id.tv_coacher_company, "field 'tvCoacherCompany'", TextView.class);
    target.tvCoacheeName = Utils.findRequiredViewAsType(source, R.id.tv_coachee_name, "field 'tvCoacheeName'", TextView.class);
    target.tvCoacheePosition = Utils.findRequiredViewAsType(source, R.id.tv_coachee_position, "field 'tvCoacheePosition'", TextView.class);
    target.tvCoacheeCompany = Utils.findRequiredViewAsType(source, R.id.tv_coachee_company, "field 'tvCoacheeCompany'", TextView.class);
    target.tvPjaBcName = Utils.findRequiredViewAsType(source, R.id.tv_pja_bc_name, "field 'tvPjaBcName'", TextView.class);
    target.tvPjaWorkFriendName = Utils.findRequiredViewAsType(source, R.id.tv_pja_work_friend_name, "field 'tvPjaWorkFriendName'", TextView.class);
    target.cvHeaderCoaching = Utils.findRequiredViewAsType(source, R.id.cv_header_coaching, "field 'cvHeaderCoaching'", CardView.class);
    target.ivChevronCoaching = Utils.findRequiredViewAsType(source, R.id.iv_chevron_coaching, "field 'ivChevronCoaching'", ImageView.class);
    target.llBodyCoachingProcess = Utils.findRequiredViewAsType(source, R.id.ll_body_coaching_process, "field 'llBodyCoachingProcess'", LinearLayout.class);
    target.tvTopicSource2 = Utils.findRequiredViewAsType(source, R.id.tv_topic_source_2, "field 'tvTopicSource2'", TextView.class);
    target.tvPredicateLabels = Utils.findRequiredViewAsType(source, R.id.tv_predicate_labels, "field 'tvPredicateLabels'", TextView.class);
    target.tvScoreLabels = Utils.findRequiredViewAsType(source, R.id.tv_score_labels, "field 'tvScoreLabels'", TextView.class);
    target.tvCoacherNotes = Utils.findRequiredViewAsType(source, R.id.tv_coacher_notes, "field 'tvCoacherNotes'", TextView.class);
    target.rvCoachingDetail = Utils.findRequiredViewAsType(source, R.id.rv_coaching_detail, "field 'rvCoachingDetail'", RecyclerView.class);
    target.cvHeaderTechnical = Utils.findRequiredViewAsType(source, R.id.cv_header_technical, "field 'cvHeaderTechnical'", CardView.class);
    target.ivChevronTechnical = Utils.findRequiredViewAsType(source, R.id.iv_chevron_technical, "field 'ivChevronTechnical'", ImageView.class);
    target.llBodyTechnical = Utils.findRequiredViewAsType(source, R.id.ll_body_technical, "field 'llBodyTechnical'", LinearLayout.class);
    target.rvTechnicalDetail = Utils.findRequiredViewAsType(source, R.id.rv_technical_detail, "field 'rvTechnicalDetail'", RecyclerView.class);
    target.cvHeaderNonTechnical = Utils.findRequiredViewAsType(source, R.id.cv_header_non_technical, "field 'cvHeaderNonTechnical'", CardView.class);
    target.ivChevronNonTechnical = Utils.findRequiredViewAsType(source, R.id.iv_chevron_non_technical, "field 'ivChevronNonTechnical'", ImageView.class);
    target.llBodyNonTechnical = Utils.findRequiredViewAsType(source, R.id.ll_body_non_technical, "field 'llBodyNonTechnical'", LinearLayout.class);
    target.rvNonTechnicalDetail = Utils.findRequiredViewAsType(source, R.id.rv_non_technical_detail, "field 'rvNonTechnicalDetail'", RecyclerView.class);
    target.cvHeaderGeneral = Utils.findRequiredViewAsType(source, R.id.cv_header_general, "field 'cvHeaderGeneral'", CardView.class);
    target.ivChevronGeneral = Utils.findRequiredViewAsType(source, R.id.iv_chevron_general, "field 'ivChevronGeneral'", ImageView.class);
    target.llBodyGeneral = Utils.findRequiredViewAsType(source, R.id.ll_body_general, "field 'llBodyGeneral'", LinearLayout.class);
    target.rvGeneralDetail = Utils.findRequiredViewAsType(source, R.id.rv_general_detail, "field 'rvGeneralDetail'", RecyclerView.class);
    target.cvHeaderReport = Utils.findRequiredViewAsType(source, R.id.cv_header_report, "field 'cvHeaderReport'", CardView.class);
    target.ivChevronReport = Utils.findRequiredViewAsType(source, R.id.iv_chevron_report, "field 'ivChevronReport'", ImageView.class);
    target.llBodyReport = Utils.findRequiredViewAsType(source, R.id.ll_body_report, "field 'llBodyReport'", LinearLayout.class);
    target.ivReportCoaching = Utils.findRequiredViewAsType(source, R.id.iv_report_coaching, "field 'ivReportCoaching'", ImageView.class);
    // Both buttons are bound as the com.github.clans FloatingActionButton class, so the layout
    // must declare that exact widget for these ids or binding fails.
    target.fabDeleteReport = Utils.findRequiredViewAsType(source, R.id.fab_delete_report, "field 'fabDeleteReport'", FloatingActionButton.class);
    target.fabSendReport = Utils.findRequiredViewAsType(source, R.id.fab_send_report, "field 'fabSendReport'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared so the assignments below still
    // reach the activity.
    CoachingDetailActivity target = this.target;
    // A second call fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind call hit the check above.
    this.target = null;

    // This list must mirror every assignment in the constructor; a field bound there but left out
    // here keeps its view alive after unbind.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.cvHeaderTopic = null;
    target.ivChevronTopic = null;
    target.llBodyCoacher = null;
    target.llBodyCoachee = null;
    target.llBodyPja = null;
    target.tvToolsPengamatan = null;
    target.tvLocationCoaching = null;
    target.etLocationInfo = null;
    target.tvDate = null;
    target.tvCoacherName = null;
    target.tvCoacherPosition = null;
    target.tvCoacherCompany = null;
    target.tvCoacheeName = null;
    target.tvCoacheePosition = null;
    target.tvCoacheeCompany = null;
    target.tvPjaBcName = null;
    target.tvPjaWorkFriendName = null;
    target.cvHeaderCoaching = null;
    target.ivChevronCoaching = null;
    target.llBodyCoachingProcess = null;
    target.tvTopicSource2 = null;
    target.tvPredicateLabels = null;
    target.tvScoreLabels = null;
    target.tvCoacherNotes = null;
    target.rvCoachingDetail = null;
    target.cvHeaderTechnical = null;
    target.ivChevronTechnical = null;
    target.llBodyTechnical = null;
    target.rvTechnicalDetail = null;
    target.cvHeaderNonTechnical = null;
    target.ivChevronNonTechnical = null;
    target.llBodyNonTechnical = null;
    target.rvNonTechnicalDetail = null;
    target.cvHeaderGeneral = null;
    target.ivChevronGeneral = null;
    target.llBodyGeneral = null;
    target.rvGeneralDetail = null;
    target.cvHeaderReport = null;
    target.ivChevronReport = null;
    target.llBodyReport = null;
    target.ivReportCoaching = null;
    target.fabDeleteReport = null;
    target.fabSendReport = null;
  }
}
