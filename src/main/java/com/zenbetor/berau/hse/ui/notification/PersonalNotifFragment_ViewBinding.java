/*
 * Binds the fragment's two view fields to their views in the inflated layout and clears them again
 * on unbind. The constructor looks up each id and fails if a view is missing, and unbind nulls the
 * target before the fields, so a second unbind throws.
 */
package com.zenbetor.berau.hse.ui.notification;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class PersonalNotifFragment_ViewBinding implements Unbinder {
  private PersonalNotifFragment target;

  public PersonalNotifFragment_ViewBinding(PersonalNotifFragment target, View source) {
    this.target = target;

    target.llEmptyCon = Utils.findRequiredViewAsType(source, R.id.ll_emptyCon, "field 'llEmptyCon'", LinearLayout.class);
    target.rvNotif = Utils.findRequiredViewAsType(source, R.id.rvNotif, "field 'rvNotif'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalNotifFragment target = this.target;
    // A cleared target means unbind already ran; this guard makes a repeated call fail loudly
    // instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyCon = null;
    target.rvNotif = null;
  }
}
