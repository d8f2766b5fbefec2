/*
 * Connects a CoachingDocumentAdapter.DocumentHolder to the eight text views of one coaching
 * document row. The constructor resolves each id against the row view. unbind drops the target and
 * then nulls every one of those fields.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CoachingDocumentAdapter$DocumentHolder_ViewBinding implements Unbinder {
  private CoachingDocumentAdapter.DocumentHolder target;

  @UiThread
  public CoachingDocumentAdapter$DocumentHolder_ViewBinding(
      CoachingDocumentAdapter.DocumentHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view that is not a TextView, throws when the
    // holder is created and names the field in the message, instead of failing later at bind time.
    target.tvCoachingDate = Utils.findRequiredViewAsType(source, R.id.tv_coaching_date, "field 'tvCoachingDate'", TextView.class);
    target.tvCoachingId = Utils.findRequiredViewAsType(source, R.id.tv_coaching_id, "field 'tvCoachingId'", TextView.class);
    target.tvCoachingSite = Utils.findRequiredViewAsType(source, R.id.tv_coaching_site, "field 'tvCoachingSite'", TextView.class);
    target.tvCoachingTopic = Utils.findRequiredViewAsType(source, R.id.tv_coaching_topic, "field 'tvCoachingTopic'", TextView.class);
    target.tvCoacherName = Utils.findRequiredViewAsType(source, R.id.tv_coacher_name, "field 'tvCoacherName'", TextView.class);
    target.tvCoacheeName = Utils.findRequiredViewAsType(source, R.id.tv_coachee_name, "field 'tvCoacheeName'", TextView.class);
    target.tvScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_score_label, "field 'tvScoreLabel'", TextView.class);
    target.tvPredicateName = Utils.findRequiredViewAsType(source, R.id.tv_predicate_name, "field 'tvPredicateName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachingDocumentAdapter.DocumentHolder target = this.target;
    // Detects a second unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoachingDate = null;
    target.tvCoachingId = null;
    target.tvCoachingSite = null;
    target.tvCoachingTopic = null;
    target.tvCoacherName = null;
    target.tvCoacheeName = null;
    target.tvScoreLabel = null;
    target.tvPredicateName = null;
  }
}
