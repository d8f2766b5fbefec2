/*
 * Shows one news entry, passed in as the int extra "newsId", with its image slider, HTML body and
 * comment thread, and lets the user add or delete comments. onCreate binds the views and attaches
 * a NewsDetailPresenter, then starts loading the detail, the comments and the user's avatar bitmap
 * before the toolbar listener and comment adapter are set up. Presenter responses arrive through
 * the NewsDetailView callbacks. Adding or deleting a comment opens a progress dialog, which the
 * matching callback or showError dismisses; a success then refetches the comment list. When the
 * "fromNotif" extra is present, leaving the screen restarts MainActivity in a fresh task instead
 * of just finishing.
 */
package com.zenbetor.berau.hse.ui.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CommentAdapter;
import com.zenbetor.berau.hse.adapter.NewsDetailSliderAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.comment.Comment;
import com.zenbetor.berau.hse.data.entity.sintesis.comment.ResponAddComent;
import com.zenbetor.berau.hse.data.entity.sintesis.comment.ResponComment;
import com.zenbetor.berau.hse.data.entity.sintesis.comment.ResponDeleteComment;
import com.zenbetor.berau.hse.data.entity.sintesis.news.Attachmentfile;
import com.zenbetor.berau.hse.data.entity.sintesis.news.Entry;
import com.zenbetor.berau.hse.data.entity.sintesis.news.ResponNews;
import com.zenbetor.berau.hse.data.entity.sintesis.news.Summaryfile;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.news.presenter.NewsDetailPresenter;
import com.zenbetor.berau.hse.ui.news.view.NewsDetailView;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.zenbetor.berau.hse.util.HtmlTextUtil;
import com.zenbetor.berau.hse.util.ImageHelper;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

import timber.log.Timber;

public class DetailNewsActivity extends BaseActivity implements NewsDetailView,
        ImageHelper.OnResultBitmap, CommentAdapter.CommentListener {
    @BindView(R.id.appBarLay)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapLay)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titleNews)
    TextView titleNews;
    @BindView(R.id.dateNews)
    TextView dateNews;
    @BindView(R.id.mainNews)
    TextView mainNews;
    @BindView(R.id.picUser)
    CircleImageView picUser;
    @BindView(R.id.etKomentar)
    EditText komentar;
    @BindView(R.id.btSubmitKomentar)
    TextView btSubmit;
    @BindView(R.id.rvKomentar)
    RecyclerView rvKomentar;

    @BindView(R.id.progBar)
    ProgressBar progressBar;
    @BindView(R.id.mainLay)
    CoordinatorLayout mainLay;
    @BindView(R.id.imageSlider)
    SliderView sliderView;

    private NewsDetailPresenter presenter;
    private CommentAdapter commentAdapter;
    /**
     * Image URLs for the slider; each detail response appends to this list, which is never
     * cleared.
     */
    private ArrayList<String> listImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_news);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        presenter = new NewsDetailPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        listImage = new ArrayList<>();
        loadData();
        initView();
        initEvent();
    }

    private void loadData() {
        // A missing extra gives id 0, which is still sent to both requests.
        presenter.getNewsDetail(getIntent().getIntExtra("newsId",0));
        presenter.getComment(getIntent().getIntExtra("newsId", 0));
        // The avatar comes back through showImageBitmap.
        ImageHelper.convertImageToBitmap(getSessionManager().getUserPic(), this);
    }

    private void initView() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow records whether the collapsed title is set, so the blank title is written
            // once per expansion instead of on every offset change.
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total range is read once, on the first callback, and reused afterwards.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Offsets run from 0 when expanded down to minus the range; with a range of 300,
                // an offset of -300 sums to 0, which means fully collapsed, so the title is shown.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitle(getResources().getString(R.string.news_detail));
                    collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(DetailNewsActivity.this, R.color.black));
                    collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(DetailNewsActivity.this, R.font.shadeerah));
                    isShow = true;
                } else if (isShow) {
                    // Any expansion after a collapse blanks the title with a single space.
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });

        commentAdapter = new CommentAdapter(this, this);
        rvKomentar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvKomentar.setAdapter(commentAdapter);
    }

    private void initEvent() {
        btSubmit.setOnClickListener(view -> {
            // Empty input only shows a toast; text made only of spaces passes this check and is
            // sent.
            if (komentar.getText().toString().isEmpty()) {
                DialogUtil.showToast(this, getResources().getString(R.string.commwnt_must_fill));
            } else {
                // The progress dialog opened here is closed by onSuccessAddComent or showError.
                DialogUtil.showProgressDialog(this, getResources().getString(R.string.add_comment));
                presenter.addComment(getIntent().getIntExtra("newsId", 0), komentar.getText().toString(),
                        getSessionManager().getUserSintesis());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This runs for every menu item, not only Up; whether the extra is present, whatever its
        // value, decides the path.
        if (getIntent().getStringExtra("fromNotif") != null) {
            intentToMainMenu();
        } else {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getStringExtra("fromNotif") != null) {
            intentToMainMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSuccessGetNewsDetail(ResponNews responNews) {
        // Only the first entry of the response is shown; a null response leaves the progress bar
        // visible.
        if (responNews != null) {
            progressBar.setVisibility(View.GONE);
            mainLay.setVisibility(View.VISIBLE);
            Entry entry = responNews.getData().getEntries().get(0);

            // Summary file URLs go into the slider first, then attachment URLs; either list may be
            // null or empty.
            if ((entry.getSummaryfiles() != null) && (entry.getSummaryfiles().size() != 0)) {
                for (int j = 0; j < entry.getSummaryfiles().size(); j++) {
                    listImage.add(entry.getSummaryfiles().get(j).getFileurl());
                }
            }

            if ((entry.getAttachmentfiles() != null) && (entry.getAttachmentfiles().size() != 0)) {
                for (int j = 0; j < entry.getAttachmentfiles().size(); j++) {
                    listImage.add(entry.getAttachmentfiles().get(j).getFileurl());
                }
            }

            // A new slider adapter is built for each response, over the shared listImage.
            NewsDetailSliderAdapter adapter = new NewsDetailSliderAdapter(this, listImage);
            sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            sliderView.setSliderAdapter(adapter);

            // apply data into view
            titleNews.setText(Html.fromHtml(entry.getSubject()));
            dateNews.setText(entry.getCreated());
            //converts html tag to string
            HtmlTextUtil.setTextViewHTML(this, mainNews, entry.getSummary());
        }
    }

    @Override
    public void onSuccessGetComment(ResponComment responComment) {
        // When the response reports an error, the comment list already shown stays as it is.
        if (!responComment.getError()) {
            commentAdapter.updateList(responComment.getData().getComments());
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessAddComent(ResponAddComent responAddComent) {
        // The server message is toasted on success and on failure; only success clears the input
        // and reloads the comments.
        DialogUtil.dialogDismiss();
        DialogUtil.showToast(this, responAddComent.getMessage());
        if (!responAddComent.getError()) {
            komentar.setText("");
            komentar.clearFocus();
            presenter.getComment(getIntent().getIntExtra("newsId", 0));
        }
    }

    @Override
    public void onSucessDelComment(ResponDeleteComment responDeleteComment) {
        DialogUtil.dialogDismiss();
        DialogUtil.showToast(this, responDeleteComment.getMessage());
        // A successful delete refetches the whole list rather than removing the row locally.
        if (!responDeleteComment.getError()) {
            presenter.getComment(getIntent().getIntExtra("newsId", 0));
        }
    }

    @Override
    public void showImageBitmap(Bitmap imageBitmap) {
        picUser.setImageBitmap(imageBitmap);
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.e(throwable);
        // Closes any progress dialog left open by an add or a delete, so a failed request does not
        // leave it on screen.
        DialogUtil.dialogDismiss();
    }

    @Override
    public void onDeleteComment(Comment comment) {
        // The dialog stays until onSucessDelComment or showError runs.
        DialogUtil.showProgressDialog(this, getResources().getString(R.string.delete_comment));
        presenter.delComment(comment.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void intentToMainMenu() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the current task, this screen included, so
        // the back stack starts at MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
