/*
 * Shows the current user's coaching results as a list, reloads it on pull-to-refresh and opens a
 * detail screen when an item is tapped. onCreate sets up the toolbar, creates the presenter and
 * attaches this activity as its view, builds the list, then starts the first load. The presenter
 * answers through showDataDocumentCoaching or showError. Both callbacks stop the refresh spinner
 * and clear the isQueryRunning flag, which loadingData checks so that it never starts a second
 * query while one is pending.
 */
package com.zenbetor.berau.hse.ui.coachingdocument;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CoachingDocumentAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataResultCoaching;
import com.zenbetor.berau.hse.ui.coachingdocument.coachingdetail.CoachingDetailActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CoachingDocumentActivity extends BaseActivity implements CoachingDocumentView, CoachingDocumentAdapter.OnItemSelected{

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.rv_document)
    RecyclerView rvDocument;

    @BindView(R.id.ll_empty)
    LinearLayout tvEmpty;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private CoachingDocumentPresenter presenter;
    private CoachingDocumentAdapter adapter;
    /**
     * The list backing the adapter is created once in initView and is then only cleared and
     * refilled in place, so the adapter always sees the same list object.
     */
    private List<DataResultCoaching> result;
    /**
     * loadingData sets this flag and only the two presenter callbacks clear it; while it is true,
     * further loadingData calls do nothing.
     */
    private Boolean isQueryRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coaching_document);
        ButterKnife.bind(this);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("Riwayat Coaching");
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // initView has to run before loadingData, because the result callbacks write into the
        // result list and adapter that initView creates.
        presenter = new CoachingDocumentPresenter(getManager(),getAndroidScheduler(),getProcessScheduler());
        presenter.attachView(this);
        initView();
        initEvent();
        loadingData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and returns to the previous one.
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataResultCoaching data) {
        ((BaseApplication) getApplicationContext()).setResultCoaching(data);
        startActivity(new Intent(this,CoachingDetailActivity.class));
    }
    @Override
    public void showDataDocumentCoaching(List<DataResultCoaching> data) {
        result.clear();
        result.addAll(data);
        adapter.notifyDataSetChanged();
        // An empty response shows the placeholder instead of the list. For example, 0 items hides
        // rvDocument, while 3 items hide the placeholder and show the list.
        if (result.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
        }
        // Stopping the spinner and clearing the flag allows the next load to start. The list is
        // re-enabled here after the refresh listener disabled it.
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.w(throwable);
        // After the error is logged as a warning, a failed load shows the same placeholder as an
        // empty result.
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter drop any response that arrives after this activity is
        // gone.
        presenter.detachView();
    }

    private void initView() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        result = new ArrayList<>();
        adapter = new CoachingDocumentAdapter(this,result,this);
        rvDocument.setLayoutManager(new LinearLayoutManager(this));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);

    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            // Pull-to-refresh empties the list at once, requests fresh data and disables the list
            // until a callback enables it again.
            result.clear();
            adapter.notifyDataSetChanged();
            loadingData();
            rvDocument.setEnabled(false);

        });
    }

    private void loadingData() {
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;
            Integer userId = getSessionManager().getUserId();
            // The leading minus follows JSON:API sort syntax and asks for the newest date first.
            String[] sorts = {"-date"};
            presenter.getDataAll(userId,sorts);
        }
    }
}
