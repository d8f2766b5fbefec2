/*
 * Attaches the five views of a comment row to a CampaignCommentAdapter.Holder and releases them on
 * unbind: a CircleImageView for the photo and four TextViews. The constructor runs during the
 * holder's ButterKnife.bind call. unbind can run only once, after which the holder's fields are
 * null.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;

public class CampaignCommentAdapter$Holder_ViewBinding implements Unbinder {
  private CampaignCommentAdapter.Holder target;

  @UiThread
  public CampaignCommentAdapter$Holder_ViewBinding(CampaignCommentAdapter.Holder target, View source) {
    this.target = target;

    // The photo view is looked up as a CircleImageView, so the picUser view in the layout must be
    // that class or this lookup throws IllegalStateException.
    target.pic = Utils.findRequiredViewAsType(source, R.id.picUser, "field 'pic'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.nameUser, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.dateComment, "field 'date'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    // btDelete is typed as a TextView, so any TextView subclass in the layout satisfies the cast.
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignCommentAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.date = null;
    target.comment = null;
    target.btDelete = null;
  }
}
