/*
 * Fills an ObservasiObyekAdapter.ObjectDetailHolder with the header and description text views and
 * the nested RecyclerView found in a row view. unbind clears the three fields and the stored
 * target.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ObservasiObyekAdapter$ObjectDetailHolder_ViewBinding implements Unbinder {
  private ObservasiObyekAdapter.ObjectDetailHolder target;

  @UiThread
  public ObservasiObyekAdapter$ObjectDetailHolder_ViewBinding(
      ObservasiObyekAdapter.ObjectDetailHolder target, View source) {
    this.target = target;

    target.temuanHeader = Utils.findRequiredViewAsType(source, R.id.temuanHeader, "field 'temuanHeader'", TextView.class);
    // temuanRv is looked up as a RecyclerView rather than a TextView, so the view with this id
    // must be a RecyclerView.
    target.temuanRv = Utils.findRequiredViewAsType(source, R.id.temuanRv, "field 'temuanRv'", RecyclerView.class);
    target.deskriptsiTv = Utils.findRequiredViewAsType(source, R.id.deskriptsiTv, "field 'deskriptsiTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObservasiObyekAdapter.ObjectDetailHolder target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temuanHeader = null;
    target.temuanRv = null;
    target.deskriptsiTv = null;
  }
}
