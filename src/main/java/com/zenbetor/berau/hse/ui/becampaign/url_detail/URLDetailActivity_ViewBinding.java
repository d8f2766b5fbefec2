/*
 * Connects URLDetailActivity's view fields to the widgets of its layout and later releases them.
 * The one-argument constructor takes the activity's window decor view as the root and delegates to
 * the two-argument constructor. That constructor looks up twenty widgets by resource id and
 * assigns each one to a field on the activity. unbind reverses this by dropping the stored
 * activity and nulling each of those fields, so it can succeed only once per binding.
 */
package com.zenbetor.berau.hse.ui.becampaign.url_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.github.clans.fab.FloatingActionButton;
import com.synnapps.carouselview.CarouselView;

/**
 * Binds and unbinds the views of {@link URLDetailActivity}.
 */
public class URLDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; the constructor sets it, and unbind nulls it and uses
   * it to detect a repeated call.
   */
  private URLDetailActivity target;

  /**
   * The decor view is the lookup root, so the activity's content view must already be set, or the
   * required lookups fail.
   */
  public URLDetailActivity_ViewBinding(URLDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public URLDetailActivity_ViewBinding(URLDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the source tree or
    // the view has another class, so binding fails outright rather than leaving a field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.cvImageCampaign = Utils.findRequiredViewAsType(source, R.id.cv_image_campaign, "field 'cvImageCampaign'", CarouselView.class);
    target.ivCampaign = Utils.findRequiredViewAsType(source, R.id.iv_campaign, "field 'ivCampaign'", ImageView.class);
    target.tvlikedCount = Utils.findRequiredViewAsType(source, R.id.tv_liked_count, "field 'tvlikedCount'", TextView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvCampaignTitle = Utils.findRequiredViewAsType(source, R.id.tv_campaign_title, "field 'tvCampaignTitle'", TextView.class);
    target.tvCampaignDate = Utils.findRequiredViewAsType(source, R.id.tv_campaign_date, "field 'tvCampaignDate'", TextView.class);
    target.tvCampaignDesc = Utils.findRequiredViewAsType(source, R.id.tv_campaign_desc, "field 'tvCampaignDesc'", TextView.class);
    target.tvCountComment = Utils.findRequiredViewAsType(source, R.id.tv_count_comment, "field 'tvCountComment'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_campaign_comment, "field 'rvComment'", RecyclerView.class);
    target.tvShowAllComments = Utils.findRequiredViewAsType(source, R.id.tv_show_all_comments, "field 'tvShowAllComments'", TextView.class);
    target.rvRelatedPost = Utils.findRequiredViewAsType(source, R.id.rv_related_post, "field 'rvRelatedPost'", RecyclerView.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'ivFacebook'", ImageView.class);
    target.ivInstagram = Utils.findRequiredViewAsType(source, R.id.iv_instagram, "field 'ivInstagram'", ImageView.class);
    target.ivTiktok = Utils.findRequiredViewAsType(source, R.id.iv_tiktok, "field 'ivTiktok'", ImageView.class);
    target.ivYoutube = Utils.findRequiredViewAsType(source, R.id.iv_youtube, "field 'ivYoutube'", ImageView.class);
    target.fabComment = Utils.findRequiredViewAsType(source, R.id.fab_comment, "field 'fabComment'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    URLDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the widgets from the activity, and any later access fails fast;
    // every field added to the constructor needs a matching line here.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.cvImageCampaign = null;
    target.ivCampaign = null;
    target.tvlikedCount = null;
    target.ivFavorite = null;
    target.ivComment = null;
    target.ivShare = null;
    target.tvCampaignTitle = null;
    target.tvCampaignDate = null;
    target.tvCampaignDesc = null;
    target.tvCountComment = null;
    target.rvComment = null;
    target.tvShowAllComments = null;
    target.rvRelatedPost = null;
    target.ivFacebook = null;
    target.ivInstagram = null;
    target.ivTiktok = null;
    target.ivYoutube = null;
    target.fabComment = null;
  }
}
