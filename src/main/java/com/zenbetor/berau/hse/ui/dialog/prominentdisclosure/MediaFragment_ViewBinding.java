/*
 * Assigns MediaFragment's btAllow field from the btNext TextView of a given root view and nulls it
 * on unbind, so the fragment stops holding the view once unbound.
 */
package com.zenbetor.berau.hse.ui.dialog.prominentdisclosure;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MediaFragment_ViewBinding implements Unbinder {
  private MediaFragment target;

  @UiThread
  public MediaFragment_ViewBinding(MediaFragment target, View source) {
    this.target = target;

    // The lookup throws when btNext is absent or holds a view of another type.
    target.btAllow = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btAllow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btAllow = null;
  }
}
