/*
 * Shows one campaign item in one of two modes, chosen by the integer CAMPAIGN_CODE extra. Mode 1
 * renders a DataBanner with only its image, title, description and sharing. Mode 2 renders a
 * DataContent with likes, a comment preview, a single image or photo carousel, and related items.
 * onCreate attaches a BeCampaignDetailPresenter to this activity; then initView reads the intent
 * and starts the first requests, loadingData fills the views, and initEvent sets the click
 * handlers. The presenter answers through the BeCampaignDetailView callbacks, which update the
 * shared content field and the views, while the comment, more-menu and report fragments call back
 * through their listener interfaces.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CampaignCommentAdapter;
import com.zenbetor.berau.hse.adapter.CampaignRelatedAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.campaign.Comment;
import com.zenbetor.berau.hse.data.entity.campaign.DataBanner;
import com.zenbetor.berau.hse.data.entity.campaign.DataContent;
import com.zenbetor.berau.hse.data.entity.campaign.DataImage;
import com.zenbetor.berau.hse.ui.becampaign.detail.comment.BeCampaignCommentFragment;
import com.zenbetor.berau.hse.ui.becampaign.detail.report.BeCampaignReportFragment;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.OpenHelper;
import com.zenbetor.berau.hse.util.ReceiverUtil;
import com.github.clans.fab.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeCampaignDetailActivity extends BaseActivity implements BeCampaignDetailView, ReceiverUtil.OnDataReceived, CampaignRelatedAdapter.OnItemSelected, BeCampaignCommentFragment.SendDataCommentToActivity, BottomMenuCampaignDetailMoreFragment.OnItemMoreSelected {

    /**
     * Intent extra key for the mode: 1 means the CAMPAIGN_DATA extra is a DataBanner, 2 means a
     * DataContent. Any other value, including the default 0 when the extra is absent, closes the
     * activity in initView.
     */
    public static final String CAMPAIGN_CODE = "campaignCode";
    /**
     * Intent extra key for the Parcelable item, whose type is chosen by the CAMPAIGN_CODE value.
     */
    public static final String CAMPAIGN_DATA = "campaignData";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.cv_image_campaign)
    CarouselView cvImageCampaign;
    @BindView(R.id.iv_campaign)
    ImageView ivCampaign;
    @BindView(R.id.tv_liked_count)
    TextView tvlikedCount;
    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_campaign_title)
    TextView tvCampaignTitle;
    @BindView(R.id.tv_campaign_date)
    TextView tvCampaignDate;
    @BindView(R.id.tv_campaign_desc)
    TextView tvCampaignDesc;
    @BindView(R.id.tv_count_comment)
    TextView tvCountComment;
    @BindView(R.id.rv_campaign_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_show_all_comments)
    TextView tvShowAllComments;
    @BindView(R.id.rv_related_post)
    RecyclerView rvRelatedPost;
    @BindView(R.id.iv_facebook)
    ImageView ivFacebook;
    @BindView(R.id.iv_instagram)
    ImageView ivInstagram;
    @BindView(R.id.iv_tiktok)
    ImageView ivTiktok;
    @BindView(R.id.iv_youtube)
    ImageView ivYoutube;
    @BindView(R.id.fab_comment)
    FloatingActionButton fabComment;
    @BindView(R.id.iv_campaign_more)
    ImageView ivMore;

    /**
     * Built in initView with this activity as its constructor argument; onReceived is the
     * OnDataReceived callback this class implements for it.
     */
    ReceiverUtil receiverUtil;
    private BeCampaignDetailPresenter presenter;
    private CampaignCommentAdapter commentAdapter;
    private CampaignRelatedAdapter relatedAdapter;
    /**
     * Bottom menu opened from the more icon; it is created once in initView and dismissed in
     * select before the report sheet opens.
     */
    private BottomMenuCampaignDetailMoreFragment campaignDetailMoreFragment;

    /**
     * Only one of content and banner is set, matching campaignCode, and the other stays null.
     * Every handler that reads one must therefore be reachable only in its mode. The like handlers
     * also change content to track the liked flag and count.
     */
    private DataContent content;
    private DataBanner banner;
    /**
     * Mode read from CAMPAIGN_CODE. The switch statements unbox it, so initView must set it before
     * loadingData or any click handler runs.
     */
    private Integer campaignCode;

    /**
     * Upper bound in pixels for carousel images. With onlyScaleDown, larger images shrink to fit
     * 2048 by 2048, and smaller ones keep their size.
     */
    private static final int TARGET_WIDTH = 2048;
    private static final int TARGET_HEIGHT = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_campaign_detail);

        ButterKnife.bind(this);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_becampaign_detail);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The presenter must exist before initView, which issues the first requests. initView must
        // also run before loadingData, because it sets campaignCode, banner and content.
        presenter = new BeCampaignDetailPresenter(getManager(),
                getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; every item still goes on to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up both lists and decodes the intent. With an intent present, related content is
     * requested for the current user in every mode. Comments are requested only in mode 2 with a
     * non-null item. The results arrive in showRelatedContent and showComments.
     */
    private void initView() {
        commentAdapter = new CampaignCommentAdapter(this);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setItemAnimator(new DefaultItemAnimator());
        rvComment.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvComment.setAdapter(commentAdapter);

        relatedAdapter = new CampaignRelatedAdapter(this, this);
        rvRelatedPost.setLayoutManager(new LinearLayoutManager(this));
        rvRelatedPost.setItemAnimator(new DefaultItemAnimator());
        rvRelatedPost.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvRelatedPost.setAdapter(relatedAdapter);

        receiverUtil = new ReceiverUtil(this);

        if (getIntent() != null) {
            // A missing extra yields 0, which falls to the default branch.
            campaignCode = getIntent().getIntExtra(CAMPAIGN_CODE, 0);

            presenter.getRelatedContent(getSessionManager().getUserId());
            switch (campaignCode) {
                case 1:
                    banner = getIntent().getParcelableExtra(CAMPAIGN_DATA);
                    break;
                case 2:
                    content = getIntent().getParcelableExtra(CAMPAIGN_DATA);
                    if (content != null)
                        presenter.getComment(content.getId());
                    break;
                default:
                    showToast(this, "Gagal memuat data, silahkan coba lagi");
                    finish();
                    break;
            }
        } else {
            showToast(this, "Gagal memuat data, silahkan coba lagi");
            finish();
        }

        campaignDetailMoreFragment = new BottomMenuCampaignDetailMoreFragment(this);

    }

    @SuppressLint("SetTextI18n")
    private void loadingData() {
        // Mode 1 hides every like and comment control, because a banner carries no such data. Mode
        // 2 picks between a single image and the carousel, then formats the counts and the date.
        switch (campaignCode) {
            case 1:
                Picasso.get()
                        .load("http://app.example/file/" + banner.getImageId())
                        .fit()
                        .centerInside()
                        .error(R.drawable.image_not_found)
                        .placeholder(R.color.grey2)
                        .into(ivCampaign);
                tvCampaignTitle.setText(banner.getTitle());
                tvCampaignDesc.setText(banner.getDescription());
                tvCampaignDate.setVisibility(View.GONE);
                tvlikedCount.setVisibility(View.GONE);
                ivFavorite.setVisibility(View.GONE);
                ivComment.setVisibility(View.GONE);
                tvCountComment.setVisibility(View.GONE);
                rvComment.setVisibility(View.GONE);
                tvShowAllComments.setVisibility(View.GONE);
                fabComment.setVisibility(View.GONE);
                break;
            case 2:
                // The carousel is used only when there is no single image id and the images list
                // is non-empty. Otherwise the single image view loads from getImageId.
                if (content.getImageId() == null && content.getImages().size() > 0) {
                    setMultiplePhotoCampaign();
                    ivCampaign.setVisibility(View.GONE);
                    cvImageCampaign.setVisibility(View.VISIBLE);
                } else {
                    Picasso.get()
                            .load("http://app.example/file/" + content.getImageId())
                            .fit()
                            .centerInside()
                            .error(R.drawable.image_not_found)
                            .placeholder(R.color.grey2)
                            .into(ivCampaign);
                    ivCampaign.setVisibility(View.VISIBLE);
                    cvImageCampaign.setVisibility(View.GONE);
                }

                tvlikedCount.setText(content.getCountLike() + " Likes");
                tvCampaignTitle.setText(content.getTitle());
                // Helper reformats the submit date from the first pattern into a long form that
                // spells out the weekday and month name.
                tvCampaignDate.setText(
                        Helper.convertStringToMyPattern(
                                content.getSubmitDate(),
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "EEEE, dd MMMM yyyy HH:mm"));
                tvCampaignDesc.setText(content.getDescription());
                tvCountComment.setText("Comment (" + content.getCountComment() + ")");
                tvShowAllComments.setText("-----Show All " + content.getCountComment() + " Comments-----");

                // Inter-word justification exists only from API 26 (O), so older devices keep the
                // default alignment.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    tvCampaignDesc.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }

                // A zero count hides the label; successLikeOrDislike shows it again after a like.
                if (content.getCountLike() == 0)
                    tvlikedCount.setVisibility(View.GONE);

                if (content.getCountComment() == 0) {
                    tvCountComment.setVisibility(View.GONE);
                    tvShowAllComments.setVisibility(View.GONE);
                }

                // A null liked flag counts as not liked and gives the gray icon.
                if (content.getIsLiked() != null && content.getIsLiked())
                    ivFavorite.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_red, null));
                else
                    ivFavorite.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_gray, null));
                break;
        }
    }


    private void initEvent() {
        // Opens the single image at full size for the current mode's item; codes other than 1 and
        // 2 do nothing.
        ivCampaign.setOnClickListener(view -> {
            switch (campaignCode) {
                case 1:
                    OpenHelper.openImage(this, "http://app.example/file/" + banner.getImageId(), true);
                    break;
                case 2:
                    OpenHelper.openImage(this, "http://app.example/file/" + content.getImageId(), true);
                    break;
            }
        });

        // Flips content's liked flag before the request finishes, so successLikeOrDislike can read
        // the new state and failedLikeOrDislike can flip it back. Example: an item with 5 likes
        // that is not liked sends true and sets the flag on tap; on success the icon turns red and
        // the label reads 6 Likes. This icon is hidden in mode 1, where content is null.
        ivFavorite.setOnClickListener(view -> {
            if (content.getIsLiked() != null && content.getIsLiked()) {
                presenter.isLikeContent(content.getId(), getSessionManager().getUserId(), false);
                content.setIsLiked(false);
            } else {
                presenter.isLikeContent(content.getId(), getSessionManager().getUserId(), true);
                content.setIsLiked(true);
            }
        });

        // The comment icon and the show-all label both open the full comment sheet for this
        // content. The sheet reports back through sendDataComment.
        ivComment.setOnClickListener(view -> {
            BeCampaignCommentFragment fragment = new BeCampaignCommentFragment(content.getId(), this);
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        });

        tvShowAllComments.setOnClickListener(view -> {
            BeCampaignCommentFragment fragment = new BeCampaignCommentFragment(content.getId(), this);
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        });

        // Shares a plain-text link built from the id of the current mode's item.
        ivShare.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            switch (campaignCode) {
                case 1:
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "http://app.example/campaign/banner/" + banner.getId().toString());
                    break;
                case 2:
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "http://app.example/campaign/content/" + content.getId().toString());
                    break;
            }
            sendIntent.setType("text/plain");
            Intent shareIntent = sendIntent;

            // Wraps a broadcast to ReceiverUtil with request code 1000, so the chooser can report
            // which target the user picked. FLAG_UPDATE_CURRENT reuses one PendingIntent across
            // taps.
            Intent intent = new Intent(this, ReceiverUtil.class);
            PendingIntent pendingIntent = PendingIntent
                    .getBroadcast(this, 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The createChooser overload that takes an IntentSender exists only from API 22
            // (LOLLIPOP_MR1), so older devices get a chooser with no pick report.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1)
                shareIntent = Intent.createChooser(shareIntent, null, pendingIntent.getIntentSender());
            else
                shareIntent = Intent.createChooser(shareIntent, null);
            startActivity(shareIntent);
        });

        // Each social icon first tries the native app's link or package. When no activity handles
        // it, the handler falls back to a plain web address in a browser.
        ivFacebook.setOnClickListener(view -> {
            Intent intent;
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/examplepage/"));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage/"));
                startActivity(intent);
            }
        });

        ivInstagram.setOnClickListener(view -> {
            Uri uri = Uri.parse("http://instagram.com/_u/example.account");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.instagram.android");

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example.account")));
            }
        });

        ivTiktok.setOnClickListener(view -> {
            Uri uri = Uri.parse("https://vt.tiktok.com/EXAMPLE/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.zhiliaoapp.musically");

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vt.tiktok.com/EXAMPLE/")));
            }
        });

        ivYoutube.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.google.android.youtube");
                intent.setData(Uri.parse("https://www.youtube.com/c/ExampleChannel"));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.youtube.com/c/ExampleChannel"));
                startActivity(intent);
            }
        });

        fabComment.setOnClickListener(view -> {
            showCommentDialog();
        });

        ivMore.setOnClickListener(view -> {
            campaignDetailMoreFragment.show(getSupportFragmentManager(), campaignDetailMoreFragment.getTag());
        });
    }

    @Override
    public void onReceived(ComponentName sentTo) {
        // Receives the component picked in the share chooser and shows its class name.
        showToast(this, sentTo.getClassName());
    }

    @Override
    public void showComments(List<Comment> commentList) {
        // An empty list leaves the preview and label visibility as they were, but still sets both
        // labels to zero. Example: 5 comments put the first two in the adapter and set the labels
        // to Comment (5) and Show All 5 Comments.
        if (commentList.size() > 0) {
            // agar ukuran data tidak lebih dari 2
            if (commentList.size() > 2) {
                List<Comment> whiteListComment = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    whiteListComment.add(commentList.get(i));
                }

                commentAdapter.updateList(whiteListComment);
            } else {
                commentAdapter.updateList(commentList);
            }

            commentAdapter.notifyDataSetChanged();
            tvCountComment.setVisibility(View.VISIBLE);
            tvShowAllComments.setVisibility(View.VISIBLE);
        }

        tvCountComment.setText("Comment (" + commentList.size() + ")");
        tvShowAllComments.setText("-----Show All " + commentList.size() + " Comments-----");
    }

    @Override
    public void showRelatedContent(List<DataContent> contentList) {
        // The list passed in is shuffled in place. Only lists of three or more reach the adapter,
        // which then gets the first three shuffled items; shorter lists leave the adapter as it
        // was.
        if (contentList.size() > 0) {
            // mengacak data
            Collections.shuffle(contentList);

            // hanya menampilkan 3 data
            if (contentList.size() > 2) {
                List<DataContent> whiteListContent = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    whiteListContent.add(contentList.get(i));
                }
                relatedAdapter.setList(whiteListContent);
                relatedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void successLikeOrDislike() {
        // Reads the flag the click handler already flipped. Example: a liked item with 6 likes
        // that is unliked goes back to 5. Only the like branch makes the label visible, because
        // loadingData hides it at zero.
        if (content.getIsLiked() != null && content.getIsLiked()) {
            ivFavorite.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_red, null));
            content.setCountLike(content.getCountLike() + 1);
            tvlikedCount.setText(content.getCountLike() + " Likes");
            tvlikedCount.setVisibility(View.VISIBLE);
        } else {
            ivFavorite.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_gray, null));
            content.setCountLike(content.getCountLike() - 1);
            tvlikedCount.setText(content.getCountLike() + " Likes");
        }
    }

    @Override
    public void failedLikeOrDislike(Throwable throwable) {
        // Undoes the flip made in the click handler, returning the flag to its value before the
        // tap.
        if (content != null && content.getIsLiked() != null)
            content.setIsLiked(!content.getIsLiked());
        showToast(this, throwable.getMessage());
    }

    @Override
    public void successAddComment() {
        // Reloads the comments so that the new comment and the updated count arrive through
        // showComments.
        presenter.getComment(content.getId());
    }

    @Override
    public void failedAddComment(Throwable throwable) {
        showToast(this, throwable.getMessage());
    }

    @Override
    public void onSelected(DataContent item) {
        // Opens another instance of this screen in mode 2 for the tapped related item.
        Intent intent = new Intent(this, BeCampaignDetailActivity.class);
        intent.putExtra(BeCampaignDetailActivity.CAMPAIGN_CODE, 2);
        intent.putExtra(BeCampaignDetailActivity.CAMPAIGN_DATA, item);
        startActivity(intent);
    }

    @Override
    public void sendDataComment() {
        // Callback from the comment sheet. It reloads the preview only in mode 2, since mode 1 has
        // no comments.
        switch (campaignCode) {
            case 1:
                break;
            case 2:
                if (content != null)
                    presenter.getComment(content.getId());
                break;
            default:
                showToast(this, "Gagal memuat data, silahkan coba lagi");
                finish();
                break;
        }
    }

    /**
     * Builds one URL per DataImage from its getContentId and sizes the carousel to that count. A
     * tapped picture opens through openImage with the same URL.
     */
    private void setMultiplePhotoCampaign() {
        List<String> url = new ArrayList<>();

        for (DataImage image : content.getImages())
            url.add("http://app.example/file/" + image.getContentId());

        ImageListener imageListener = (imagePosition, imageView) ->
                Picasso.get()
                        .load(url.get(imagePosition))
                        .error(R.drawable.image_not_found)
                        .resize(TARGET_WIDTH, TARGET_HEIGHT)
                        .onlyScaleDown()
                        .centerInside()
                        .into(imageView);

        cvImageCampaign.setImageListener(imageListener);
        cvImageCampaign.setIndicatorVisibility(View.VISIBLE);
        cvImageCampaign.setPageCount(url.size());
        cvImageCampaign.setImageClickListener((pos) -> openImage(url.get(pos), this));
    }


    /**
     * Collects text in a dialog and posts it for the current user; successAddComment then reloads
     * the comments. An empty string shows a toast instead, while text of only whitespace passes
     * the check.
     */
    private void showCommentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.prompt_comment, null);
        EditText prompt = dialogView.findViewById(R.id.et_comment);
        builder.setView(dialogView);
        builder.setPositiveButton("add", (dialogInterface, i) -> {
            String commentText = String.valueOf(prompt.getText());
            if (commentText != null && !commentText.equals("")) {
                presenter.addCommentContent(content.getId(), getSessionManager().getUserId(), commentText);
            } else
                showToast(this, "Komentar kosong, gagal menambahkan komentar");
        });
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    @Override
    public void showError(Throwable e) {
        showToast(this, e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view that onCreate attached.
        presenter.detachView();
    }

    @Override
    public void select(String menuText) {
        // The menu text is ignored, so any selection dismisses the menu and opens the report
        // sheet. The sheet gets the banner id in mode 1 and the content id otherwise.
        campaignDetailMoreFragment.dismiss();
        BeCampaignReportFragment fragment = new BeCampaignReportFragment(campaignCode == 1 ? banner.getId() : content.getId());
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }
}
