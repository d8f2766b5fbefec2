/*
 * Shows a paged vertical list of news entries under a headline slider, fetching both through
 * NewsPresenter and getting the results back through the NewsView callbacks. onCreate wires
 * pull-to-refresh, builds the presenter and adapter, installs a bottom-of-scroll listener and then
 * starts the first load. Each load clears the list, resets curPage to 0 and asks for page 0 plus
 * the "headline" tag. Each successful page response appends its entries and advances curPage,
 * which the scroll listener uses for its next request. Tapping an entry opens DetailNewsActivity
 * with that entry's id.
 */
package com.zenbetor.berau.hse.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.NewsAllAdapter;
import com.zenbetor.berau.hse.adapter.NewsSliderAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.news.Entry;
import com.zenbetor.berau.hse.data.entity.sintesis.news.ResponNews;
import com.zenbetor.berau.hse.ui.news.presenter.NewsPresenter;
import com.zenbetor.berau.hse.ui.news.view.NewsView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import timber.log.Timber;

public class NewsAllActivity extends BaseActivity implements NewsListener, NewsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.rvNewsAll)
    RecyclerView rvMyCourse;

    @BindView(R.id.cardNewsTag)
    CardView cardViewNewsTag;

    @BindView(R.id.imageSlider)
    SliderView sliderView;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.mainLay)
    LinearLayout mainLay;

    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScrollView;

    private NewsAllAdapter adapter;

    private NewsPresenter presenter;

    /**
     * curPage is the next page index to request; maxPage is the last page index, computed from the
     * first successful page response.
     */
    private int curPage = 0, maxPage;

    /**
     * Stays true only until the first successful page response, so maxPage is computed once per
     * activity instance.
     */
    private boolean firstLoad = true;

    /**
     * True while a scroll-triggered page request is waiting for its response.
     */
    private boolean loadingPage = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_all);

        ButterKnife.bind(this);

        // The title and Up arrow are set only when both toolbar views are present.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getResources().getString(R.string.news));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // Registering the listener before initView is fine because loadData runs from it only when
        // the user pulls down.
        onPullRefresh();

        // initView must run before loadData, which uses the adapter and presenter created there.
        initView();

        initPagingScroll();

        loadData();
    }

    private void onPullRefresh() {

        swipeRefreshLayout.setOnRefreshListener(this::loadData);
    }

    private void loadData() {

        // Clearing first keeps a refresh from appending page 0 after the entries already shown.
        adapter.clear();

        curPage = 0;

        swipeRefreshLayout.setRefreshing(true);

        // Both containers stay hidden until a callback shows them again; showError reveals the
        // list container but never the headline card.
        mainLay.setVisibility(View.GONE);

        cardViewNewsTag.setVisibility(View.GONE);

        // The two requests run side by side, and whichever response arrives first hides the
        // refresh spinner.
        presenter.getNews(curPage);
        presenter.getNewsByTag("headline");

    }

    private void initView() {

        presenter = new NewsPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        adapter = new NewsAllAdapter(this, this);
        rvMyCourse.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvMyCourse.setAdapter(adapter);
    }

    private void initPagingScroll() {

        // The cast selects NestedScrollView's listener type for the lambda.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, _scrollX, scrollY, _oldScrollX, _oldScrollY) -> {
            // if scroll view is scroll down and reach it's bottom
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                // loadingPage stops further requests while one is pending, since each scroll event
                // at the bottom would otherwise start another.
                if (curPage <= maxPage && !loadingPage) {
                    swipeRefreshLayout.setRefreshing(true);
                    loadingPage = true;
                    // The delayed call reads curPage when it runs, one second later, on the thread
                    // that created the Handler.
                    new Handler().postDelayed(() -> presenter.getNews(curPage), 1000);
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);

    }


    @Override
    public void onNewsClick(Entry data) {

        Intent intent = new Intent(this, DetailNewsActivity.class);
        // The detail screen receives the entry id under the "newsId" key.
        intent.putExtra("newsId",data.getId());
        startActivity(intent);

    }

    @Override
    public void onSuccessGetNews(ResponNews responNews) {

        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
        // Clearing the flag here lets the next bottom scroll request the following page.
        loadingPage = false;

        // A response flagged as an error hides the spinner but adds nothing and leaves curPage
        // unchanged, so the next bottom scroll asks for the same page.
        if (!responNews.getError()) {

            if (firstLoad) {
                // Example: 25 total entries with 10 on the first page gives floor(25 / 10) = 2, so
                // pages 0 to 2 may be requested.
                int pageSize = responNews.getData().getEntries().size();
                // an empty first page means there is nothing more to load
                maxPage = pageSize == 0 ? 0 : (int) Math.floor(responNews.getData().getTotalentries() / pageSize);

                Timber.e("MAXPAGE " + maxPage);

                firstLoad = false;
            }

            // With maxPage 2, loading pages 0, 1 and 2 raises curPage to 3, which fails the scroll
            // listener's curPage <= maxPage check and ends paging.
            if (curPage <= maxPage) {
                curPage++;
            }

            adapter.addAll(responNews.getData().getEntries());

            adapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onSuccessGetNewsByTag(ResponNews responNews) {

        swipeRefreshLayout.setRefreshing(false);

        mainLay.setVisibility(View.VISIBLE);

        if (responNews.getError()) {
            return;
        }

        // A new adapter is built on every successful headline response, replacing whatever the
        // slider showed before.
        NewsSliderAdapter newsSliderAdapter = new NewsSliderAdapter(this, responNews.getData().getEntries());

        sliderView.setIndicatorAnimation(IndicatorAnimations.WORM); //set indicator animation
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

        sliderView.setSliderAdapter(newsSliderAdapter);

        // The headline card becomes visible only after a successful tag response.
        cardViewNewsTag.setVisibility(View.VISIBLE);

    }

    @Override
    public void showError(Throwable throwable) {

        swipeRefreshLayout.setRefreshing(false);
        // Clearing the flag lets a later bottom scroll retry the same page.
        loadingPage = false;
        mainLay.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter callbacks check isViewAttached, so responses arriving after this point are not
        // delivered.
        presenter.detachView();
    }


}
