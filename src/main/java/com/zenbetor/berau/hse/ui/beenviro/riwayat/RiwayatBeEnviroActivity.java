/*
 * Shows the current user's BeEnviroData history as a swipe-to-refresh list loaded through
 * BeEnviroPresenter. Loading is requested in loadingData and answered by getDataRiwayatBeenviro or
 * showError. Each of those stops the refresh spinner, clears isQueryRunning and re-enables the
 * list. A refresh gesture empties masterList, which the adapter shares, before asking again.
 * Tapping a row stores that record on BaseApplication and opens RiwayatBeEnviroDetailActivity with
 * the record id.
 */
package com.zenbetor.berau.hse.ui.beenviro.riwayat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.beenviro.RiwayatBeEnviroAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.beenviro.BeEnviroData;
import com.zenbetor.berau.hse.ui.beenviro.BeEnviroPresenter;
import com.zenbetor.berau.hse.ui.beenviro.BeEnviroView;
import com.zenbetor.berau.hse.ui.beenviro.riwayat.detail.RiwayatBeEnviroDetailActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RiwayatBeEnviroActivity extends BaseActivity implements BeEnviroView, RiwayatBeEnviroAdapter.OnItemSelected {
    RiwayatBeEnviroAdapter adapter;
    List<BeEnviroData> masterList;
    BeEnviroPresenter presenter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_riwayat_enviro)
    RecyclerView rvRiwayatBeEnviro;

    /**
     * True from the request until either callback; while it is set, loadingData does nothing, so
     * overlapping refreshes send only one query.
     */
    private Boolean isQueryRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riwayat_be_enviro);
        ButterKnife.bind(this);

        // initView must run before loadingData, which needs the presenter that initView creates;
        // the refresh listener is attached last.
        initView();
        loadingData();
        initEvent();
    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            // The list is emptied before the query is sent; if a query is already running,
            // loadingData returns early and the rows stay empty until that query answers.
            masterList.clear();
            adapter.notifyDataSetChanged();
            loadingData();
            // Stays disabled until getDataRiwayatBeenviro or showError sets it back.
            rvRiwayatBeEnviro.setEnabled(false);
        });

    }

    private void initView() {
        // The action bar is only installed when both toolbar views were bound; the home-as-up
        // button is set on whatever action bar exists.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_menu_be_enviro);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        masterList = new ArrayList<>();
        adapter = new RiwayatBeEnviroAdapter(this, masterList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        presenter = new BeEnviroPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        rvRiwayatBeEnviro.setLayoutManager(layoutManager);
        rvRiwayatBeEnviro.setAdapter(adapter);
    }

    private void loadingData() {
        // Skips the request while another is pending; the spinner and the flag are set before the
        // presenter is called.
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;
            presenter.getDataRiwayat(getSessionManager().getUserId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.e(throwable);
        Log.d("TAG", "showError: "+throwable);
        // masterList is left as it was; only the empty view is shown in place of the list.
        llEmpty.setVisibility(View.VISIBLE);
        rvRiwayatBeEnviro.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvRiwayatBeEnviro.setEnabled(true);
    }

    @Override
    public void getDataRiwayatBeenviro(List<BeEnviroData> riwayatList) {
        // An empty result leaves masterList untouched and only hides the list; after a swipe it
        // was already cleared, so no old rows remain.
        if (riwayatList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvRiwayatBeEnviro.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rvRiwayatBeEnviro.setVisibility(View.VISIBLE);

            masterList.clear();
            masterList.addAll(riwayatList);
            adapter.notifyDataSetChanged();
        }
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvRiwayatBeEnviro.setEnabled(true);
    }

    @Override
    public void onSelected(BeEnviroData riwayatItem) {
        ((BaseApplication) getApplicationContext()).setBeEnviroData(riwayatItem);
        // The chosen record was just stored on the application object; the detail screen also gets
        // its id as the task_id extra.
        Intent i = new Intent(this, RiwayatBeEnviroDetailActivity.class);
        i.putExtra("task_id", riwayatItem.getId());
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
