/*
 * Binds SIBValuesAdapter.Holder to a value row. The constructor looks up the label and fill
 * TextViews and the image ImageView by id and casts each to its field type. Unbind may run only
 * once: it clears the target and then nulls the three fields, and a repeated call throws
 * IllegalStateException.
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

public class SIBValuesAdapter$Holder_ViewBinding implements Unbinder {
  private SIBValuesAdapter.Holder target;

  @UiThread
  public SIBValuesAdapter$Holder_ViewBinding(SIBValuesAdapter.Holder target, View source) {
    this.target = target;

    target.tvValuesLabel = Utils.findRequiredViewAsType(source, R.id.tv_values_label, "field 'tvValuesLabel'", TextView.class);
    target.tvValuesFill = Utils.findRequiredViewAsType(source, R.id.tv_values_fill, "field 'tvValuesFill'", TextView.class);
    target.ivValuesImage = Utils.findRequiredViewAsType(source, R.id.iv_values_image, "field 'ivValuesImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SIBValuesAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValuesLabel = null;
    target.tvValuesFill = null;
    target.ivValuesImage = null;
  }
}
