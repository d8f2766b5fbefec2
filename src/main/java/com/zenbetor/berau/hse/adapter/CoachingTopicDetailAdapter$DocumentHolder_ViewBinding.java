/*
 * Butter Knife view binding for the coaching topic row holder. The constructor fills the holder's
 * five TextView fields from the inflated row, and unbind releases them. The holder has to be bound
 * before its fields are used, and it can be unbound only once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CoachingTopicDetailAdapter$DocumentHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared. It is null once unbind has run.
   */
  private CoachingTopicDetailAdapter.DocumentHolder target;

  public CoachingTopicDetailAdapter$DocumentHolder_ViewBinding(
      CoachingTopicDetailAdapter.DocumentHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in source or the view found is not a TextView. The
    // quoted string names the field in that error message.
    target.tvTopicId = Utils.findRequiredViewAsType(source, R.id.tv_topic_id, "field 'tvTopicId'", TextView.class);
    target.tvScoreTopic = Utils.findRequiredViewAsType(source, R.id.tv_score_topic, "field 'tvScoreTopic'", TextView.class);
    target.tvDateName = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tvDateName'", TextView.class);
    target.tvNotesName = Utils.findRequiredViewAsType(source, R.id.tv_notes_name, "field 'tvNotesName'", TextView.class);
    target.tvPredicateName = Utils.findRequiredViewAsType(source, R.id.tv_predicate_name, "field 'tvPredicateName'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachingTopicDetailAdapter.DocumentHolder target = this.target;
    // The field is nulled right after this check, so a second unbind call fails here instead of
    // running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopicId = null;
    target.tvScoreTopic = null;
    target.tvDateName = null;
    target.tvNotesName = null;
    target.tvPredicateName = null;
  }
}
