/*
 * Binds each @BindView field of DetailNewsActivity to its view by id, and clears the fields again
 * on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one takes any root view, so both share one lookup path. unbind may run only once
 * per binding.
 */
package com.zenbetor.berau.hse.ui.news;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.smarteist.autoimageslider.SliderView;

public class DetailNewsActivity_ViewBinding implements Unbinder {
  private DetailNewsActivity target;

  @UiThread
  public DetailNewsActivity_ViewBinding(DetailNewsActivity target) {
    // The decor view is the root of the whole window, so every id in activity_detail_news can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailNewsActivity_ViewBinding(DetailNewsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws here, with the quoted
    // field description in the message, so layout ids and field types must stay in step.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLay, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapLay, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleNews = Utils.findRequiredViewAsType(source, R.id.titleNews, "field 'titleNews'", TextView.class);
    target.dateNews = Utils.findRequiredViewAsType(source, R.id.dateNews, "field 'dateNews'", TextView.class);
    target.mainNews = Utils.findRequiredViewAsType(source, R.id.mainNews, "field 'mainNews'", TextView.class);
    target.picUser = Utils.findRequiredViewAsType(source, R.id.picUser, "field 'picUser'", CircleImageView.class);
    target.komentar = Utils.findRequiredViewAsType(source, R.id.etKomentar, "field 'komentar'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmitKomentar, "field 'btSubmit'", TextView.class);
    target.rvKomentar = Utils.findRequiredViewAsType(source, R.id.rvKomentar, "field 'rvKomentar'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progressBar'", ProgressBar.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", CoordinatorLayout.class);
    target.sliderView = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'sliderView'", SliderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailNewsActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to its views.
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.titleNews = null;
    target.dateNews = null;
    target.mainNews = null;
    target.picUser = null;
    target.komentar = null;
    target.btSubmit = null;
    target.rvKomentar = null;
    target.progressBar = null;
    target.mainLay = null;
    target.sliderView = null;
  }
}
