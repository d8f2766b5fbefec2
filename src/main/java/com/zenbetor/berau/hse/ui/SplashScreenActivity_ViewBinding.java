/*
 * Binds the two splash views to SplashScreenActivity's fields and clears them again on unbind.
 */
package com.zenbetor.berau.hse.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // With no view given, the window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes this throw at bind time rather than later
    // at first use.
    target.ivDynamicSplash = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_splash, "field 'ivDynamicSplash'", ImageView.class);
    target.tvLogoSplash = Utils.findRequiredViewAsType(source, R.id.tv_logo_splash, "field 'tvLogoSplash'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDynamicSplash = null;
    target.tvLogoSplash = null;
  }
}
