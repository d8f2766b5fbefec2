/*
 * Shows one campaign banner or content item opened from a link, together with its image or image
 * carousel, likes, latest comments and related posts. On create, a logged-in user's ACTION_VIEW
 * link is sorted into banner (code 1) or content (code 2) by whether it contains "banner", and its
 * last path segment is used as the id. The presenter fetches the data and calls back the
 * URLDetailView methods below. A logged-out user is sent to LoginActivity first; on return,
 * onActivityResult repeats the same parsing on the saved link but loads through a RestService
 * built from the session, with observers that mirror the view callbacks. Those subscriptions are
 * gathered in one CompositeDisposable that onDestroy clears.
 */
package com.zenbetor.berau.hse.ui.becampaign.url_detail;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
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
import com.zenbetor.berau.hse.data.api.RestService;
import com.zenbetor.berau.hse.data.api.RestServiceFactory;
import com.zenbetor.berau.hse.data.entity.campaign.Comment;
import com.zenbetor.berau.hse.data.entity.campaign.DataBanner;
import com.zenbetor.berau.hse.data.entity.campaign.DataContent;
import com.zenbetor.berau.hse.data.entity.campaign.DataImage;
import com.zenbetor.berau.hse.ui.becampaign.detail.BeCampaignDetailActivity;
import com.zenbetor.berau.hse.ui.becampaign.detail.comment.BeCampaignCommentFragment;
import com.zenbetor.berau.hse.ui.login.LoginActivity;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.OpenHelper;
import com.zenbetor.berau.hse.util.ReceiverUtil;
import com.github.clans.fab.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the presenter's view, the share-chooser callback, the related-list click handler and the
 * comment fragment's callback, so results from all four sources land on the same fields and
 * widgets.
 */
public class URLDetailActivity extends BaseActivity implements URLDetailView, ReceiverUtil.OnDataReceived,
        CampaignRelatedAdapter.OnItemSelected, BeCampaignCommentFragment.SendDataCommentToActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; each of these views is null until that call has run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.iv_campaign)
    ImageView ivCampaign;
    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;
    @BindView(R.id.tv_liked_count)
    TextView tvlikedCount;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_facebook)
    ImageView ivFacebook;
    @BindView(R.id.iv_instagram)
    ImageView ivInstagram;
    @BindView(R.id.iv_tiktok)
    ImageView ivTiktok;
    @BindView(R.id.iv_youtube)
    ImageView ivYoutube;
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
    @BindView(R.id.fab_comment)
    FloatingActionButton fabComment;
    @BindView(R.id.rv_related_post)
    RecyclerView rvRelatedPost;

    /**
     * Shown instead of ivCampaign only for content that has no single image id but does have a
     * list of images.
     */
    @BindView(R.id.cv_image_campaign)
    CarouselView cvImageCampaign;

    /**
     * 1 means banner and 2 means content; it stays null until loadingData or onActivityResult has
     * parsed a link, and the click handlers and sendDataComment switch on it.
     */
    private Integer campaignCode;
    private URLDetailPresenter presenter;
    /**
     * Both start as empty objects from initView and are replaced by the first element of each
     * server response.
     */
    private DataBanner banner;
    private DataContent content;
    private CampaignCommentAdapter commentAdapter;
    private CampaignRelatedAdapter relatedAdapter;
    /**
     * Built only in onActivityResult after a login; the presenter path in loadingData does not use
     * it.
     */
    private RestService restService;
    /**
     * Collects the subscriptions made by the four manual request methods, so onDestroy can dispose
     * them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Created in initView with this activity, which implements its OnDataReceived callback.
     */
    ReceiverUtil receiverUtil;
    /**
     * Request code that pairs the LoginActivity launch in loadingData with the branch in
     * onActivityResult.
     */
    public static final int REQUEST_LOGIN = 1000;
    /**
     * Copy of the launching intent kept while the user logs in; of the three, only dataTemp is
     * read again later.
     */
    Intent intentTemp;
    String actionTemp;
    Uri dataTemp;

    /**
     * Upper bound for carousel images; with onlyScaleDown, a smaller image keeps its size and only
     * larger ones shrink to fit 2048 by 2048.
     */
    private static final int TARGET_WIDTH = 2048;
    private static final int TARGET_HEIGHT = 2048;

    /**
     * The order matters: views are bound before any is touched, the presenter is attached before
     * loadingData issues requests whose results come back through this view, and listeners are set
     * after initView has built the adapters.
     */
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
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button
            getSupportActionBar().setDisplayShowTitleEnabled(false); //hide title
        }

        // The data manager and both schedulers come from BaseActivity; the presenter runs its
        // requests on them.
        presenter = new URLDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        initView();
        loadingData();
        initEvent();

    }

    /**
     * The toolbar back arrow finishes the screen; the item is still passed to the superclass
     * afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem id) {
        if(id.getItemId() == android.R.id.home){
            this.finish();
        }
        return super.onOptionsItemSelected(id);
    }

    /**
     * Handles the return from LoginActivity. If the session is still logged out, the screen
     * closes. Otherwise the saved link is parsed the same way as in loadingData, but the data is
     * fetched straight from RestService instead of through the presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOGIN:
                // The login screen was left without logging in, so there is nothing to load.
                if (!getSessionManager().isUserLogin()) {
                    finish();
                    break;
                }
                // dataTemp is only set by the logged-out branch of loadingData; if it is null
                // here, the data of the intent that started this activity is used instead.
                if (dataTemp == null) {
                    dataTemp = getIntent().getData();
                }
                if (dataTemp == null) {
                    showToast(this, "Gagal memuat data, silahkan coba lagi");
                    finish();
                    break;
                }
                // Uses the token and user sid, which the session holds now that the login has
                // succeeded.
                restService = RestServiceFactory.create(getSessionManager().getJwtToken(), getSessionManager().getUserSid(), this);

                // For example, a link ending in "/campaign/banner/15" gives code 1 and id "15";
                // any link without "banner" in it is treated as content.
                if (dataTemp.toString().contains("banner")) {
                    // direct ke detail banner
                    campaignCode = 1;
                } else {
                    // direct ke detail content
                    campaignCode = 2;
                }
                // Related posts are requested for both kinds of link, before the item itself.
                getRelatedContentManual();
                switch (campaignCode) {
                    case 1:
                        // Same rule as in loadingData, applied to the link saved before login: the
                        // id is the link's last path segment. A non-numeric one makes
                        // Integer.valueOf throw.
                        String bannerId = dataTemp.getLastPathSegment();
                        getBannerManual(bannerId);
                        break;
                    case 2:
                        // One id serves both calls, because comments belong to the content item.
                        String contentId = dataTemp.getLastPathSegment();
                        getContentManual(contentId);
                        getCommentManual(contentId);
                        break;
                    default:
                        showToast(this, "Gagal memuat data, silahkan coba lagi");
                        finish();
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates placeholder banner and content objects that the responses later replace, and gives
     * both lists a vertical linear layout, a default animator and divider lines.
     */
    private void initView() {
        content = new DataContent();
        banner = new DataBanner();

        receiverUtil = new ReceiverUtil(this);

        commentAdapter = new CampaignCommentAdapter(URLDetailActivity.this);
        rvComment.setLayoutManager(new LinearLayoutManager(URLDetailActivity.this));
        rvComment.setItemAnimator(new DefaultItemAnimator());
        rvComment.addItemDecoration(new DividerItemDecoration(URLDetailActivity.this, DividerItemDecoration.VERTICAL));
        rvComment.setAdapter(commentAdapter);

        relatedAdapter = new CampaignRelatedAdapter(URLDetailActivity.this, this);
        rvRelatedPost.setLayoutManager(new LinearLayoutManager(URLDetailActivity.this));
        rvRelatedPost.setItemAnimator(new DefaultItemAnimator());
        rvRelatedPost.addItemDecoration(new DividerItemDecoration(URLDetailActivity.this, DividerItemDecoration.VERTICAL));
        rvRelatedPost.setAdapter(relatedAdapter);

    }

    /**
     * Loads the item for a logged-in user or, for a logged-out user, sends them to the login
     * screen and leaves the loading to onActivityResult.
     */
    private void loadingData() {
        if (getSessionManager().isUserLogin()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            Uri data = intent.getData();

            // Only a view intent that carries a link is handled; any other launch shows the error
            // toast and closes the screen.
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                if (data.toString().contains("banner")) {
                    // direct ke detail banner
                    campaignCode = 1;
                } else {
                    // direct ke detail content
                    campaignCode = 2;
                }
                // Related posts are keyed by the user id, not by the item, so they are requested
                // for both banners and content.
                presenter.getRelatedContent(getSessionManager().getUserId());

                switch (campaignCode) {
                    case 1:
                        // the id is the link's last path segment
                        String bannerId = data.getLastPathSegment();
                        // Integer.valueOf throws NumberFormatException if the segment holds
                        // anything other than digits.
                        presenter.getBannerById(Integer.valueOf(bannerId));
                        break;
                    case 2:
                        // the id is the link's last path segment
                        String contentId = data.getLastPathSegment();
                        // The same parsed id is passed to both requests, so a non-numeric segment
                        // throws at the first Integer.valueOf, before either request starts.
                        presenter.getContentById(Integer.valueOf(contentId));
                        presenter.getComment(Integer.valueOf(contentId));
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
        } else {
            // Nothing is loaded in this branch; the link is kept so onActivityResult can load it
            // after LoginActivity returns.
            intentTemp = getIntent();
            actionTemp = intentTemp.getAction();
            dataTemp = intentTemp.getData();

            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, REQUEST_LOGIN);
        }
    }

    /**
     * Wires every click handler. Handlers that build URLs or ids read banner, content and
     * campaignCode when they are clicked, not when they are set, so they use whatever the latest
     * response stored.
     */
    private void initEvent() {
        // Opens the full image of the banner or the single content image by its image id; no other
        // code value has a case here.
        ivCampaign.setOnClickListener(v -> {
            switch (campaignCode) {
                case 1:
                    OpenHelper.openImage(this, "http://app-server.example/beats2/file/" + banner.getImageId(), true);
                    break;
                case 2:
                    OpenHelper.openImage(this, "http://app-server.example/beats2/file/" + content.getImageId(), true);
                    break;
            }
        });

        ivFavorite.setOnClickListener(v -> {
            // The heart's current color decides the request: red sends an unlike (false), anything
            // else a like (true). The icon and count change only when the server call succeeds.
            if (isFavoriteShownRed()) {
                presenter.isLikeContent(content.getId(), getSessionManager().getUserId(), false);
            } else {
                presenter.isLikeContent(content.getId(), getSessionManager().getUserId(), true);
            }
        });

        // The fragment gets the content id and this activity as its callback, which it uses to
        // call sendDataComment.
        ivComment.setOnClickListener(v -> {
            BeCampaignCommentFragment commentFragment = new BeCampaignCommentFragment(content.getId(), this);
            commentFragment.show(getSupportFragmentManager(), commentFragment.getTag());
        });

        // Opens the same comment fragment as the comment icon.
        tvShowAllComments.setOnClickListener(v -> {
            BeCampaignCommentFragment commentFragment = new BeCampaignCommentFragment(content.getId(), this);
            commentFragment.show(getSupportFragmentManager(), commentFragment.getTag());
        });

        // Shares a text link built from the banner or content id, depending on campaignCode,
        // through the system chooser.
        ivShare.setOnClickListener(v-> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            switch (campaignCode) {
                case 1:
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "http://app-server.example/campaign/banner/" + banner.getId().toString());
                    break;
                case 2:
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "http://app-server.example/campaign/content/" + content.getId().toString());
                    break;
            }
            sendIntent.setType("text/plain");
            Intent shareIntent = sendIntent;

            // On API 22 (LOLLIPOP_MR1) and up, the chooser gets the IntentSender of a broadcast
            // PendingIntent aimed at ReceiverUtil, so the system reports the chosen target there;
            // older versions get a plain chooser with no report.
            Intent notifyIntent = new Intent(this, ReceiverUtil.class);
            // FLAG_UPDATE_CURRENT reuses the existing PendingIntent with request code 1000 and
            // replaces its extras, instead of creating a new one on each share.
            PendingIntent notifyPendingIntent = PendingIntent.getBroadcast(this, 1000, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                shareIntent = Intent.createChooser(shareIntent, null, notifyPendingIntent.getIntentSender());
            } else {
                shareIntent = Intent.createChooser(shareIntent, null);
            }
            startActivity(shareIntent);
        });

        // Tries the app-specific link first; if no activity can handle it, startActivity throws
        // ActivityNotFoundException and the web address is opened instead.
        ivFacebook.setOnClickListener(v-> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/example-page/"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example-page/")));
            }
        });

        ivInstagram.setOnClickListener(v-> {
            Uri uri = Uri.parse("http://instagram.com/_u/example.account");
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

            // setPackage limits resolution to that one app, so if it is not installed the launch
            // throws ActivityNotFoundException and the catch opens the profile as an ordinary view
            // link.
            likeIng.setPackage("com.instagram.android");

            try {
                startActivity(likeIng);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/example.account")));
            }
        });

        ivTiktok.setOnClickListener(v-> {
            Uri uri = Uri.parse("https://vt.tiktok.com/EXAMPLE/");
            Intent tiktokLike = new Intent(Intent.ACTION_VIEW, uri);

            // Same pattern as above: the package-bound intent fails with ActivityNotFoundException
            // when that app is absent, and the same link is then opened without a package.
            tiktokLike.setPackage("com.zhiliaoapp.musically");
            try {
                startActivity(tiktokLike);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://vt.tiktok.com/EXAMPLE/")));
            }
        });

        // Here the whole package-bound launch sits in the try; the fallback sends the same channel
        // link to whatever handles it.
        ivYoutube.setOnClickListener(v-> {
            try {
                Intent ytIntent = new Intent(Intent.ACTION_VIEW);
                ytIntent.setPackage("com.google.android.youtube");
                ytIntent.setData(Uri.parse("https://www.youtube.com/c/ExampleChannel"));
                startActivity(ytIntent);
            } catch (ActivityNotFoundException e ) {
                Intent myAppLinkToShare = new Intent(Intent.ACTION_VIEW);
                myAppLinkToShare.setData(Uri.parse("https://www.youtube.com/c/ExampleChannel"));
                startActivity(myAppLinkToShare);
            }
        });

        // The floating button is a second way to comment; it uses the inline dialog rather than
        // the comment fragment.
        fabComment.setOnClickListener(v-> showCommentDialog());

    }

    /**
     * Receives the component the user picked in the share chooser and shows its class name in a
     * toast.
     */
    @Override
    public void onReceived(ComponentName componentName) {
        showToast(this, componentName.getClassName());
    }

    /**
     * Presenter callback for a banner. It expects at least one element, since get(0) throws
     * IndexOutOfBoundsException on an empty list. Afterwards it hides every date, like and comment
     * control, so a banner shows only its image, title and description.
     */
    @Override
    public void showCampaignBanner(List<DataBanner> bannerList) {
        banner = bannerList.get(0);

        Picasso.get()
                .load("http://app-server.example/beats2/file/" + banner.getImageId())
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
    }

    /**
     * Presenter callback for a content item. It fills the image or carousel, like count, title,
     * date, description, comment labels and heart icon from the first element of the list.
     */
    @Override
    public void showCampaignContent(List<DataContent> contentList) {
        content = contentList.get(0);

        // For example, a null image id with three images gives a three-page carousel; any non-null
        // image id, or an empty image list, uses the single image view.
        if (content.getImageId() == null && content.getImages().size() > 0) {
            setMultiplePhotoCampaign();
            ivCampaign.setVisibility(View.GONE);
            cvImageCampaign.setVisibility(View.VISIBLE);
        } else {
            Picasso.get()
                    .load("http://app-server.example/beats2/file/" + content.getImageId())
                    .fit()
                    .centerInside()
                    .error(R.drawable.image_not_found)
                    .placeholder(R.color.grey2)
                    .into(ivCampaign);
            ivCampaign.setVisibility(View.VISIBLE);
            cvImageCampaign.setVisibility(View.GONE);
        }

        // The label is set even when the count is zero; the check further down then hides it.
        tvlikedCount.setText(content.getCountLike() + " Likes");

        tvCampaignTitle.setText(content.getTitle());
        // Turns the server's ISO-style timestamp into day name, day, month name, year and time
        // using the two patterns given.
        tvCampaignDate.setText(Helper.convertStringToMyPattern(content.getSubmitDate(),
                "yyyy-MM-dd'T'HH:mm:ss", "EEEE, dd MMMM yyyy HH:mm"));
        tvCampaignDesc.setText(content.getDescription());

        tvCountComment.setText("Comment (" + content.getCountComment() + ")");
        tvShowAllComments.setText("-----Show All " + content.getCountComment() + " Comments-----");

        // Inter-word justification needs API 26 (O), so older devices keep the default alignment.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            tvCampaignDesc.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        if (content.getCountLike() == 0) {
            tvlikedCount.setVisibility(View.GONE);
        }

        // With no comments, both the count header and the "show all" link are hidden.
        if (content.getCountComment() == 0) {
            tvCountComment.setVisibility(View.GONE);
            tvShowAllComments.setVisibility(View.GONE);
        }

        // A null isLiked shows the gray heart, the same as false. The icon set here is what
        // isFavoriteShownRed later reads to choose between like and unlike.
        if (content.getIsLiked() != null) {
            if (content.getIsLiked()) {
                ivFavorite.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_favorite_red, null));
            } else {
                ivFavorite.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_favorite_gray, null));
            }
        } else {
            ivFavorite.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.ic_favorite_gray, null));
        }
    }

    /**
     * Shows at most the first two comments while both labels give the full total; for five
     * comments the adapter gets two rows and the header reads "Comment (5)". An empty list leaves
     * the adapter untouched and only resets the labels to zero.
     */
    @Override
    public void showComments(List<Comment> commentList) {
        if (commentList.size() > 0) {
            if (commentList.size() > 2) {
                List<Comment> comments = new ArrayList<>();
                for (int i = 0; i < 2 ; i++) {
                    comments.add(commentList.get(i));
                }
                commentAdapter.updateList(comments);
            } else {
                commentAdapter.updateList(commentList);
            }
            commentAdapter.notifyDataSetChanged();
        }
        tvCountComment.setText("Comment (" + commentList.size() + ")");
        tvShowAllComments.setText("-----Show All " + commentList.size() + " Comments-----");
    }

    /**
     * Shuffles the list in place and, only when it has more than two items, shows the first three
     * of the new order; a list of one or two posts shows nothing. For seven posts, three picked at
     * random appear.
     */
    @Override
    public void showRelatedContent(List<DataContent> contentList) {
        if (contentList.size() > 0) {
            Collections.shuffle(contentList);

            if (contentList.size() > 2) {
                List<DataContent> relatedContent = new ArrayList<>();
                for (int i = 0; i < 3 ; i++) {
                    relatedContent.add(contentList.get(i));
                }
                relatedAdapter.setList(relatedContent);
                relatedAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called after the like request succeeds; it flips the heart to the opposite of what is shown.
     */
    @Override
    public void successLikeOrDislike() {
        // drawables of the same resource share their constant state
        Drawable current = ivFavorite.getDrawable();
        Drawable red = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_red, null);
        if (current != null && red != null && current.getConstantState() == red.getConstantState()) {
            ivFavorite.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.ic_favorite_gray, null));

            // The label is built from the count loaded with the content, adjusted by whether the
            // content was liked when it loaded, so toggling returns to that count.
            tvlikedCount.setText(content.getCountLike() - (Boolean.TRUE.equals(content.getIsLiked()) ? 1 : 0) + " Likes");
        } else {
            ivFavorite.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.ic_favorite_red, null));

            // Example: loaded with 10 likes and isLiked false, a like shows 11 and a later unlike
            // shows 10; loaded with 10 and isLiked true, an unlike shows 9 and a like shows 10
            // again.
            tvlikedCount.setText(content.getCountLike() + (Boolean.TRUE.equals(content.getIsLiked()) ? 0 : 1) + " Likes");
        }
    }

    /**
     * Tells which heart is shown by comparing the view's drawable state with a freshly loaded red
     * one; a null drawable counts as not red.
     */
    private boolean isFavoriteShownRed() {
        Drawable current = ivFavorite.getDrawable();
        Drawable red = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_red, null);
        return current != null && red != null && current.getConstantState() == red.getConstantState();
    }

    @Override
    public void failedLikeOrDislike(Throwable throwable) {
        showToast(this, throwable.getMessage());
    }

    /**
     * Re-fetches the comments through the presenter so the new comment and the updated total
     * appear.
     */
    @Override
    public void successAddComment() {
        presenter.getComment(content.getId());
    }

    @Override
    public void failedAddComment(Throwable throwable) {
        showToast(this, throwable.getMessage());
    }

    /**
     * Opens the tapped related post in the other detail screen, which receives code 2 and the
     * DataContent object as extras.
     */
    @Override
    public void onSelected(DataContent content) {
        Intent intent = new Intent(this, BeCampaignDetailActivity.class);
        intent.putExtra("campaignCode", 2);
        intent.putExtra("campaignData", content);
        startActivity(intent);
    }

    /**
     * Called back by the comment fragment. For content it reloads the comments; for a banner,
     * which has no comment list, it does nothing.
     */
    @Override
    public void sendDataComment() {
        switch (campaignCode) {
            case 1:
                break;
            case 2:
                if (content != null) {
                    presenter.getComment(content.getId());
                }
                break;
            default:
                showToast(this, "Gagal memuat data, silahkan coba lagi");
                finish();
                break;
        }
    }

    /**
     * Builds one file URL per image from its getContentId value. The carousel loads each page
     * lazily through the listener, and a tap opens that page's URL in full.
     */
    private void setMultiplePhotoCampaign() {
        List<String> arrayImage = new ArrayList<>();
        for (DataImage data : content.getImages()) {
            arrayImage.add("http://app-server.example/beats2/file/" + data.getContentId());
        }

        // The carousel calls this for each page position it needs, so the index always falls
        // within arrayImage, whose size was set as the page count.
        ImageListener imageListener = (position, imageView) -> {
            Picasso.get().load(arrayImage.get(position))
                    .error(R.drawable.image_not_found)
                    .resize(TARGET_WIDTH, TARGET_HEIGHT)
                    .onlyScaleDown()
                    .centerInside()
                    .into(imageView);
        };

        cvImageCampaign.setImageListener(imageListener);
        cvImageCampaign.setIndicatorVisibility(View.VISIBLE);
        cvImageCampaign.setPageCount(arrayImage.size());
        cvImageCampaign.setImageClickListener(position -> {
            openImage(arrayImage.get(position), URLDetailActivity.this);
        });
    }

    /**
     * Shows a dialog with a text field. An empty entry gives a toast and sends nothing; any other
     * text is sent through addCommentContent, and its success reloads the comments through
     * successAddComment.
     */
    private void showCommentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.prompt_comment, null);

        final EditText etComment = view.findViewById(R.id.et_comment);

        builder.setView(view);
        builder.setPositiveButton("add", (dialog, which) -> {
            String comment = String.valueOf(etComment.getText());
            if (comment != null && !comment.equals("")) {
                presenter.addCommentContent(content.getId(), getSessionManager().getUserId(),
                        comment);
            } else {
                showToast(this, "Komentar kosong, gagal menambahkan komentar");
            }
        });
        builder.setNegativeButton("Cancel", null);

        builder.create().show();
    }

    /**
     * Same selection as showRelatedContent, but fetched directly from RestService after a login;
     * errors are dropped, so the related list simply stays empty.
     */
    private void getRelatedContentManual() {
        String[] fields = {"images"};
        // Asks for the "images" field to be included; the third argument is passed as null.
        restService.getRelatedContent(getSessionManager().getUserId(), fields, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DataContent>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<DataContent> contentList) {
                        if (contentList.size() > 0) {
                            Collections.shuffle(contentList);

                            if (contentList.size() > 2) {
                                List<DataContent> relatedContent = new ArrayList<>();
                                for (int i = 0; i < 3; i++) {
                                    relatedContent.add(contentList.get(i));
                                }
                                relatedAdapter.setList(relatedContent);
                                relatedAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does what showCampaignBanner does for the post-login path; an error goes to showError as a
     * toast. Integer.valueOf throws before the request if the id is not numeric.
     */
    private void getBannerManual(String bannerId) {
        restService.getCampaignBannerById(Integer.valueOf(bannerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DataBanner>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<DataBanner> bannerList) {
                        banner = bannerList.get(0);

                        Picasso.get()
                                .load("http://app-server.example/beats2/file/" + banner.getImageId())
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
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does what showCampaignContent does for the post-login path, including the choice between
     * carousel and single image and the heart icon; errors go to showError.
     */
    private void getContentManual(String contentId) {
        String[] fields = {"images"};
        restService.getCampaignContentById(Integer.valueOf(contentId), fields)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<List<DataContent>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(List<DataContent> contentList) {
                    content = contentList.get(0);

                    if (content.getImageId() == null && content.getImages().size() > 0) {
                        setMultiplePhotoCampaign();
                        ivCampaign.setVisibility(View.GONE);
                        cvImageCampaign.setVisibility(View.VISIBLE);
                    } else {
                        Picasso.get()
                                .load("http://app-server.example/beats2/file/" + content.getImageId())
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
                    tvCampaignDate.setText(Helper.convertStringToMyPattern(content.getSubmitDate(),
                            "yyyy-MM-dd'T'HH:mm:ss", "EEEE, dd MMMM yyyy HH:mm"));
                    tvCampaignDesc.setText(content.getDescription());

                    tvCountComment.setText("Comment (" + content.getCountComment() + ")");
                    tvShowAllComments.setText("-----Show All " + content.getCountComment() + " Comments-----");

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        tvCampaignDesc.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                    }

                    if (content.getCountLike() == 0) {
                        tvlikedCount.setVisibility(View.GONE);
                    }

                    if (content.getCountComment() == 0) {
                        tvCountComment.setVisibility(View.GONE);
                        tvShowAllComments.setVisibility(View.GONE);
                    }

                    if (content.getIsLiked() != null) {
                        if (content.getIsLiked()) {
                            ivFavorite.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.ic_favorite_red, null));
                        } else {
                            ivFavorite.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.ic_favorite_gray, null));
                        }
                    } else {
                        ivFavorite.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.ic_favorite_gray, null));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    showError(e);
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Requests the "submitBy" and "type" fields with "-commentDate" as the sort argument, so the
     * two comments shown are the first two the server returns; the display rules match
     * showComments.
     */
    private void getCommentManual(String contentId) {
        String[] fields = {"submitBy", "type"};
        restService.getCampaignComment(Integer.valueOf(contentId), fields, "-commentDate")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Comment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<Comment> commentList) {
                        if (commentList.size() > 0) {
                            if (commentList.size() > 2) {
                                List<Comment> comments = new ArrayList<>();
                                for (int i = 0; i < 2 ; i++) {
                                    comments.add(commentList.get(i));
                                }
                                commentAdapter.updateList(comments);
                            } else {
                                commentAdapter.updateList(commentList);
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                        tvCountComment.setText("Comment (" + commentList.size() + ")");
                        tvShowAllComments.setText("-----Show All " + commentList.size() + " Comments-----");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the throwable's message as a toast; the manual banner and content requests route their
     * failures here.
     */
    @Override
    public void showError(Throwable e) {
        showToast(this, e.getMessage());
    }

    /**
     * Detaches the view from the presenter, and clear disposes every subscription added in the
     * manual requests' onSubscribe, so their callbacks no longer update the views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        disposables.clear();
    }

}
