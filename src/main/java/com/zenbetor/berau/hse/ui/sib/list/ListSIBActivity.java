/*
 * Shows the session company's SIB master records in a pull-to-refresh list and opens a detail
 * screen for a tapped entry. onCreate attaches ListSIBPresenter and calls loadingData, which asks
 * the presenter for the list. The answer comes back on the main thread through showDataDocument or
 * showError. The list field is the same instance the adapter holds, so every reload refills it in
 * place and notifies the adapter. isQueryRunning blocks overlapping requests and is reset by both
 * callbacks.
 */
package com.zenbetor.berau.hse.ui.sib.list;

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
import com.zenbetor.berau.hse.adapter.ListSIBAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sib.DataListSIBMaster;
import com.zenbetor.berau.hse.ui.sib.list.detail.ListSIBDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ListSIBActivity extends BaseActivity implements ListSIBView, ListSIBAdapter.OnItemSelected {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Shared with ListSIBAdapter from initView, so it must be changed in place rather than
     * reassigned, or the adapter would keep drawing the old list.
     */
    private List<DataListSIBMaster> documentList;
    private ListSIBAdapter adapter;
    private ListSIBPresenter presenter;

    /**
     * True from the moment loadingData sends a request until showDataDocument or showError
     * returns; while true, further load requests are ignored.
     */
    private Boolean isQueryRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_sib);
        ButterKnife.bind(this);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.field_list_sib);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The presenter is attached before loadingData runs, because it hands results only to an
        // attached view.
        presenter = new ListSIBPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        initView();
        initEvent();
        loadingData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        documentList = new ArrayList<>();
        adapter = new ListSIBAdapter(this, documentList, this);
        rvDocument.setLayoutManager(new LinearLayoutManager(this));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);
    }

    private void initEvent() {
        // The list is emptied and redrawn before the request so old rows vanish at once; the
        // RecyclerView stays disabled until one of the callbacks enables it again. If a query is
        // still running, loadingData does nothing and the list stays empty until that query
        // answers.
        refresh.setOnRefreshListener(() -> {
            documentList.clear();
            adapter.notifyDataSetChanged();
            loadingData();

            rvDocument.setEnabled(false);
        });
    }

    private void loadingData() {
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;
            // The session id is parsed to an Integer and turned back into text before it reaches
            // the presenter; a non-numeric id throws NumberFormatException here.
            Integer companyId = Integer.valueOf(getSessionManager().getCompanyId());

            presenter.getListSIB(String.valueOf(companyId));
        }
    }

    /**
     * Opens the detail screen for the tapped entry, passing its SIB code under
     * ListSIBDetailActivity.SIB_CODE.
     */
    @Override
    public void onSelected(DataListSIBMaster sib) {
        Intent intent = new Intent(this, ListSIBDetailActivity.class);
        intent.putExtra(ListSIBDetailActivity.SIB_CODE, sib.getCodeSib());
        startActivity(intent);
    }

    @Override
    public void showDataDocument(List<DataListSIBMaster> documentList) {
        if(documentList.size() >= 100){
            // only the 100 newest entries are shown
            Collections.sort(documentList, (o1, o2) -> o2.getId().compareTo(o1.getId()));

            List<DataListSIBMaster> tempList = new ArrayList<>();
            for(Integer i = 0; i<100;i++)
            {
                tempList.add(documentList.get(i));
            }

            this.documentList.clear();

            Collections.sort(tempList, (o1, o2) -> o2.getId().compareTo(o1.getId()));
            this.documentList.addAll(tempList);
        }else {
            this.documentList.clear();
            Collections.sort(documentList, (o1, o2) -> o2.getId().compareTo(o1.getId()));
            this.documentList.addAll(documentList);
        }

        adapter.notifyDataSetChanged();

        // This reads the parameter, which shadows the field; it is empty only when the request
        // returned no entries, and then the empty view replaces the list.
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
    public void showError(Throwable throwable) {
        Timber.w(throwable);

        llEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        // After detachView the presenter's isViewAttached checks drop any result that arrives
        // late.
        super.onDestroy();
        presenter.detachView();
    }

}
