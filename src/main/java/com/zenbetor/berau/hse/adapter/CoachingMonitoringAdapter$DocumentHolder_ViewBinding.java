/*
 * Attaches a coachee row's image view and five text views (name, id number, SID, position, join
 * date) to its holder, then detaches them on unbind. All six lookups are required and
 * type-checked, so a layout missing any of these ids fails as soon as a row is created. The target
 * field works as a one-shot flag: once unbind clears it, a second call throws.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CoachingMonitoringAdapter$DocumentHolder_ViewBinding implements Unbinder {
  private CoachingMonitoringAdapter.DocumentHolder target;

  @UiThread
  public CoachingMonitoringAdapter$DocumentHolder_ViewBinding(
      CoachingMonitoringAdapter.DocumentHolder target, View source) {
    this.target = target;

    // The image view is fetched as an ImageView and each text view as a TextView. A mismatched
    // view type in the layout fails here.
    target.ivCoachee = Utils.findRequiredViewAsType(source, R.id.iv_coachee, "field 'ivCoachee'", ImageView.class);
    target.tvCoacheeName = Utils.findRequiredViewAsType(source, R.id.tv_coachee_name, "field 'tvCoacheeName'", TextView.class);
    target.tvCoacheeNik = Utils.findRequiredViewAsType(source, R.id.tv_coachee_nik, "field 'tvCoacheeNik'", TextView.class);
    target.tvCoacheeSid = Utils.findRequiredViewAsType(source, R.id.tv_coachee_sid, "field 'tvCoacheeSid'", TextView.class);
    target.tvCoacheePosition = Utils.findRequiredViewAsType(source, R.id.tv_coachee_position, "field 'tvCoacheePosition'", TextView.class);
    target.tvCoacheeJoinDate = Utils.findRequiredViewAsType(source, R.id.tv_coachee_join_date, "field 'tvCoacheeJoinDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachingMonitoringAdapter.DocumentHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared so the holder no longer points at views of a discarded row.
    target.ivCoachee = null;
    target.tvCoacheeName = null;
    target.tvCoacheeNik = null;
    target.tvCoacheeSid = null;
    target.tvCoacheePosition = null;
    target.tvCoacheeJoinDate = null;
  }
}
