/*
 * Connects NewsAllActivity's view fields to the views in its layout, and clears those links again.
 * The constructor looks up each id under the source view and assigns the matching field. Butter
 * Knife's findRequiredViewAsType throws when a view is absent or of the wrong type, and the quoted
 * field name appears in that message. unbind nulls every field and the stored target.
 */
package com.zenbetor.berau.hse.ui.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.smarteist.autoimageslider.SliderView;

public class NewsAllActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private NewsAllActivity target;

  public NewsAllActivity_ViewBinding(NewsAllActivity target) {
    // Without an explicit source, lookups start at the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsAllActivity_ViewBinding(NewsAllActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.rvMyCourse = Utils.findRequiredViewAsType(source, R.id.rvNewsAll, "field 'rvMyCourse'", RecyclerView.class);
    target.cardViewNewsTag = Utils.findRequiredViewAsType(source, R.id.cardNewsTag, "field 'cardViewNewsTag'", CardView.class);
    target.sliderView = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'sliderView'", SliderView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NewsAllActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rvMyCourse = null;
    target.cardViewNewsTag = null;
    target.sliderView = null;
    target.swipeRefreshLayout = null;
    target.mainLay = null;
    target.nestedScrollView = null;
  }
}
