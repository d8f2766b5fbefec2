/*
 * Attaches the two view fields of FlashNewsAdapter.SliderAdapterVH, the image and the detail
 * button, to views in an inflated slide. unbind clears both and may run only once. A missing id or
 * a wrong view class throws at lookup, naming the field.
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

public class FlashNewsAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
  private FlashNewsAdapter.SliderAdapterVH target;

  @UiThread
  public FlashNewsAdapter$SliderAdapterVH_ViewBinding(FlashNewsAdapter.SliderAdapterVH target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.imgFlash, "field 'img'", ImageView.class);
    target.btDetail = Utils.findRequiredViewAsType(source, R.id.btDetailFlash, "field 'btDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashNewsAdapter.SliderAdapterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.btDetail = null;
  }
}
