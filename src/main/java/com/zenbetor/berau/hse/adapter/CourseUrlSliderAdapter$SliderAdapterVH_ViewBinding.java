/*
 * Finds the slider holder's image and overlay views by id in the item layout and assigns them to
 * its fields; unbind later clears both fields and releases the holder.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseUrlSliderAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
  private CourseUrlSliderAdapter.SliderAdapterVH target;

  public CourseUrlSliderAdapter$SliderAdapterVH_ViewBinding(
      CourseUrlSliderAdapter.SliderAdapterVH target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another class, naming the field in the message.
    target.img = Utils.findRequiredViewAsType(source, R.id.ivContent, "field 'img'", ImageView.class);
    target.videoOverlay = Utils.findRequiredViewAsType(source, R.id.videoOverlay, "field 'videoOverlay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseUrlSliderAdapter.SliderAdapterVH target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.videoOverlay = null;
  }
}
