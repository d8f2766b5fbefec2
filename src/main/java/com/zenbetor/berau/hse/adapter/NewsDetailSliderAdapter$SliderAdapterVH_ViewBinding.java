/*
 * Assigns the slide's single ImageView, found by the picNews id, to the holder field img, and
 * unbind nulls it once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class NewsDetailSliderAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
  private NewsDetailSliderAdapter.SliderAdapterVH target;

  public NewsDetailSliderAdapter$SliderAdapterVH_ViewBinding(NewsDetailSliderAdapter.SliderAdapterVH target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.picNews, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailSliderAdapter.SliderAdapterVH target = this.target;
    // A repeated unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
