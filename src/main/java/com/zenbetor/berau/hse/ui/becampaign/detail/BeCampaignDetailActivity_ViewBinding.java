/*
 * Connects each annotated view field of BeCampaignDetailActivity to its view by id, in the
 * ButterKnife binding form that ButterKnife.bind(this) in the activity resolves to. The
 * constructors store the target and look up every id under a source view. unbind later clears the
 * same fields and the stored target, so a second call to unbind throws.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail;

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

public class BeCampaignDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind and null afterwards, which marks the bindings as cleared.
     */
    private BeCampaignDetailActivity target;

    public BeCampaignDetailActivity_ViewBinding(BeCampaignDetailActivity target) {
        // Uses the window's decor view as the search root. It must therefore run after
        // setContentView, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any given root view; the one-argument constructor passes the activity's decor
     * view here.
     */
    public BeCampaignDetailActivity_ViewBinding(BeCampaignDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required. A missing id or a view of another type raises an
        // IllegalStateException whose message includes the quoted field description.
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
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_campaign_more, "field 'ivMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before the field is cleared, so the nulling below still
        // reaches the activity after this.target is reset.
        BeCampaignDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, releasing the activity's references to its
        // views.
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
        target.ivMore = null;
    }
}
