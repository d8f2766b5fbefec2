/*
 * Wires the views of the offline coaching detail screen into fields of
 * OfflineDetailCoachingActivity and later clears them. The constructor looks up every view by
 * resource id under one root view, checks its class, and writes it into the matching activity
 * field; unbind reverses this by nulling the same fields. The only state kept here is the target
 * reference, which ties the two steps together. Binding must happen after the layout exists under
 * the root, and unbind may be called only once per binding.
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

/**
 * Implements ButterKnife's Unbinder so the owner can release every bound view with a single unbind
 * call.
 */
public class OfflineDetailCoachingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it becomes null after unbind and so also marks
   * whether bindings are still live.
   */
  private OfflineDetailCoachingActivity target;

  public OfflineDetailCoachingActivity_ViewBinding(OfflineDetailCoachingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise each required lookup below fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineDetailCoachingActivity_ViewBinding(OfflineDetailCoachingActivity target,
      View source) {
    // The target is stored before any lookup, so unbind can find it again later.
    this.target = target;

    // Each findRequiredViewAsType call finds the view with the given id under source and casts it
    // to the given class. If the id is absent or the view has another type, ButterKnife throws
    // IllegalStateException, and the quoted field description appears in its message. The first
    // failing field stops construction, so later fields stay unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    // From here, each section is bound as a card header, a chevron image and one or more body
    // layouts; this class only stores references and attaches no listeners or state.
    target.cvHeaderTopic = Utils.findRequiredViewAsType(source, R.id.cv_header_topic, "field 'cvHeaderTopic'", CardView.class);
    target.ivChevronTopic = Utils.findRequiredViewAsType(source, R.id.iv_chevron_topic, "field 'ivChevronTopic'", ImageView.class);
    target.llBodyCoacher = Utils.findRequiredViewAsType(source, R.id.ll_body_coacher, "field 'llBodyCoacher'", LinearLayout.class);
    target.llBodyCoachee = Utils.findRequiredViewAsType(source, R.id.ll_body_coachee, "field 'llBodyCoachee'", LinearLayout.class);
    target.llBodyPja = Utils.findRequiredViewAsType(source, R.id.ll_body_pja, "field 'llBodyPja'", LinearLayout.class);
    target.tvToolsPengamatan = Utils.findRequiredViewAsType(source, R.id.tv_tools_pengamatan, "field 'tvToolsPengamatan'", TextView.class);
    target.tvLocationCoaching = Utils.findRequiredViewAsType(source, R.id.tv_location_coaching, "field 'tvLocationCoaching'", TextView.class);
    // The type check here is against TextView, so any TextView subclass at this id, EditText
    // included, is accepted.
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
    // The RecyclerView is bound as found, with no adapter or layout manager; those must be
    // supplied elsewhere before it shows items.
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
    // Both buttons must be the FloatingActionButton from the com.github.clans.fab library, since
    // that is the class passed to the type check; a button of another FloatingActionButton class
    // at this id would fail it.
    target.fabDeleteReport = Utils.findRequiredViewAsType(source, R.id.fab_delete_report, "field 'fabDeleteReport'", FloatingActionButton.class);
    target.fabSendReport = Utils.findRequiredViewAsType(source, R.id.fab_send_report, "field 'fabSendReport'", FloatingActionButton.class);
  }

  /**
   * Clears every field that the constructor set. It must run only once, after the views are no
   * longer needed.
   */
  @Override
  public void unbind() {
    // The local copy keeps the activity reachable while the field is reset, so the nulling steps
    // below can still reach it.
    OfflineDetailCoachingActivity target = this.target;
    // A second unbind on the same binding throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity, even if a
    // later step failed.
    this.target = null;

    // After these assignments, any code that reads these activity fields gets null and must not
    // use them until views are bound again.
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
