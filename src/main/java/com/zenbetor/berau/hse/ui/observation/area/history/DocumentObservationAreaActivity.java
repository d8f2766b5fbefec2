/*
 * Lists the current user's critical area observation history. onCreate attaches a presenter, then
 * loadingData requests the reports, and the presenter answers through showDataDocument or
 * showError. The documentList field backs the adapter, so it is cleared and refilled in place,
 * never replaced. isQueryRunning and the refresh spinner are set before a request and cleared in
 * both callbacks, which keeps a second request from starting while one is pending.
 */
package com.zenbetor.berau.hse.ui.observation.area.history;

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

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DocumentOAKAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.oak.DocumentBodyOAK;
import com.zenbetor.berau.hse.ui.observation.area.history.detail.DetailDocumentObservationAreaActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class DocumentObservationAreaActivity extends BaseActivity implements DocumentObservationAreaView,
        DocumentOAKAdapter.OnItemSelected {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_text) TextView toolbarTitle;
    @BindView(R.id.rv_document) RecyclerView rvDocument;
    @BindView(R.id.refresh) SwipeRefreshLayout refresh;
    @BindView(R.id.ll_empty) LinearLayout llEmpty;

    private DocumentOAKAdapter adapter;
    private DocumentObservationAreaPresenter presenter;
    /**
     * Guards against overlapping loads; every result path must reset it, or the list can never
     * reload.
     */
    private Boolean isQueryRunning = false;
    private List<DocumentBodyOAK> documentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oak_document);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.field_history_oak);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The presenter must be attached before loadingData runs, because its callbacks are
        // skipped while no view is attached.
        presenter = new DocumentObservationAreaPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        documentList = new ArrayList<>();
        adapter = new DocumentOAKAdapter(this, documentList, this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvDocument.setLayoutManager(layoutManager);
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);
    }

    private void loadingData() {
        // A call while a request is pending is ignored, including a pull-to-refresh, which has
        // already cleared the list by then.
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;
            final Integer userId = getSessionManager().getUserId();
            presenter.getHistoryOAKReport(userId);
        }
    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            documentList.clear();
            adapter.notifyDataSetChanged();
            loadingData();
            // Disabled until a result arrives; both callbacks enable it again.
            rvDocument.setEnabled(false);
        });
    }

    @Override
    public void showDataDocument(List<DocumentBodyOAK> documentList) {
        // At most 100 reports are shown. With 150 returned, the first 100 as received are kept and
        // only those are sorted by descending id, so the cut happens before the sort.
        if (documentList.size() >= 100) {
            List<DocumentBodyOAK> list = new ArrayList<>();
            for (int i = 0; i < 100; i++) {
                list.add(documentList.get(i));
            }

            this.documentList.clear();
            Collections.sort(list, (oak, oak2) -> oak2.getId().compareTo(oak.getId()));
            this.documentList.addAll(list);
        }else{
            this.documentList.clear();
            // With fewer than 100 reports, this sorts the received list in place before copying
            // it.
            Collections.sort(documentList, (oak, oak2) -> oak2.getId().compareTo(oak.getId()));
            this.documentList.addAll(documentList);
        }

        adapter.notifyDataSetChanged();

        // Checks the received list, not the trimmed copy; both are empty together, so the outcome
        // is the same.
        if (documentList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
        }

        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void onSelected(DocumentBodyOAK documentBodyOAK) {
        Intent intent = new Intent(this, DetailDocumentObservationAreaActivity.class);
        intent.putExtra("oakID", documentBodyOAK.getId());
        startActivity(intent);
    }

    @Override
    public void showError(Throwable e) {
        // On failure the empty placeholder is shown and the list hidden, but documentList keeps
        // whatever it already held.
        Timber.w(e);
        llEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);

        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here makes the presenter skip results that arrive after the views are
        // destroyed.
        presenter.detachView();
    }
}
