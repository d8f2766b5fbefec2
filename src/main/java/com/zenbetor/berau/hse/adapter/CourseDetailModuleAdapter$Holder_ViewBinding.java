/*
 * Links the six view fields of a CourseDetailModuleAdapter row holder to the row's views by id
 * when constructed, and nulls them on unbind. Each lookup is required, so a row layout that lacks
 * one of these ids, or holds a different widget type, makes ButterKnife throw; a second unbind
 * call throws too.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CourseDetailModuleAdapter$Holder_ViewBinding implements Unbinder {
  private CourseDetailModuleAdapter.Holder target;

  @UiThread
  public CourseDetailModuleAdapter$Holder_ViewBinding(CourseDetailModuleAdapter.Holder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleMyCourse, "field 'title'", TextView.class);
    target.persen = Utils.findRequiredViewAsType(source, R.id.progPersen, "field 'persen'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progressBar'", ProgressBar.class);
    // item is a CardView found under cardMyCourse; title and the progress views likewise use ids
    // that differ from their field names.
    target.item = Utils.findRequiredViewAsType(source, R.id.cardMyCourse, "field 'item'", CardView.class);
    target.availInfo = Utils.findRequiredViewAsType(source, R.id.availInfo, "field 'availInfo'", TextView.class);
    target.bgItem = Utils.findRequiredViewAsType(source, R.id.bgItem, "field 'bgItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailModuleAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.persen = null;
    target.progressBar = null;
    target.item = null;
    target.availInfo = null;
    target.bgItem = null;
  }
}
