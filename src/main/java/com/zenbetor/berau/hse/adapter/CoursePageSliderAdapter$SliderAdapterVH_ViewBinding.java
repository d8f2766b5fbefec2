/*
 * Binds the ivContent image and the videoOverlay layout of a slider page holder to its fields when
 * constructed, and nulls them again on unbind. A second unbind throws IllegalStateException
 * because the first call already dropped the stored target.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CoursePageSliderAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
  private CoursePageSliderAdapter.SliderAdapterVH target;

  @UiThread
  public CoursePageSliderAdapter$SliderAdapterVH_ViewBinding(CoursePageSliderAdapter.SliderAdapterVH target,
      View source) {
    this.target = target;

    // Both lookups are required: if either id is missing from the source view or has another type,
    // the lookup throws instead of leaving the field null.
    target.img = Utils.findRequiredViewAsType(source, R.id.ivContent, "field 'img'", ImageView.class);
    target.videoOverlay = Utils.findRequiredViewAsType(source, R.id.videoOverlay, "field 'videoOverlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePageSliderAdapter.SliderAdapterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.videoOverlay = null;
  }
}
