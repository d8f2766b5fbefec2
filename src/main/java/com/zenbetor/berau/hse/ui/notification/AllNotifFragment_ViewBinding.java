/*
 * Binds AllNotifFragment's two view fields to the views with matching ids under the given root,
 * and sets them back to null on unbind.
 */
package com.zenbetor.berau.hse.ui.notification;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class AllNotifFragment_ViewBinding implements Unbinder {
  private AllNotifFragment target;

  @UiThread
  public AllNotifFragment_ViewBinding(AllNotifFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type.
    target.llEmptyCon = Utils.findRequiredViewAsType(source, R.id.ll_emptyCon, "field 'llEmptyCon'", LinearLayout.class);
    target.rvNotif = Utils.findRequiredViewAsType(source, R.id.rvNotif, "field 'rvNotif'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllNotifFragment target = this.target;
    // A second unbind throws. The target reference is cleared first so that this binding no longer
    // holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyCon = null;
    target.rvNotif = null;
  }
}
