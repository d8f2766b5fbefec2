/*
 * Binds the title and two description views of an offline general-answer row onto its holder and
 * releases them on unbind. Each view is looked up by id as a required TextView, so a layout that
 * lacks one fails as soon as the row is bound. A second unbind throws.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CoachingGeneralsOfflineAdapter$GeneralHolder_ViewBinding implements Unbinder {
  private CoachingGeneralsOfflineAdapter.GeneralHolder target;

  @UiThread
  public CoachingGeneralsOfflineAdapter$GeneralHolder_ViewBinding(
      CoachingGeneralsOfflineAdapter.GeneralHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the id exists and that the view is a TextView.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonDescription1 = Utils.findRequiredViewAsType(source, R.id.tv_common_description1, "field 'tvCommonDescription1'", TextView.class);
    target.tvCommonDescription2 = Utils.findRequiredViewAsType(source, R.id.tv_common_description2, "field 'tvCommonDescription2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachingGeneralsOfflineAdapter.GeneralHolder target = this.target;
    // Guards against unbinding twice, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvCommonTitle = null;
    target.tvCommonDescription1 = null;
    target.tvCommonDescription2 = null;
  }
}
