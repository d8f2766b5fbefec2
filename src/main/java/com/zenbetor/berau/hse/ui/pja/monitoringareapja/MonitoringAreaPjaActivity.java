/*
 * Lists the monitoring records for the session's user and opens a detail screen for the one
 * tapped. onCreate binds the views, builds the adapter over a list the activity owns, attaches the
 * presenter and starts the first load. The presenter's result comes back through
 * showDataMonitoring or showError, which refill or hide the list. The isQueryRunning flag is
 * raised in loadingData and lowered only in those two callbacks, so it blocks both new loads and
 * taps on rows while a request is in flight. The filter menu narrows the adapter's rows by a
 * status label without making another request.
 */
package com.zenbetor.berau.hse.ui.pja.monitoringareapja;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.MonitoringAreaPjaAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.api.RestService;
import com.zenbetor.berau.hse.data.api.RestServiceFactory;
import com.zenbetor.berau.hse.data.entity.DataMonitoring;
import com.zenbetor.berau.hse.data.entity.v2.APIError;
import com.zenbetor.berau.hse.ui.pja.monitoringareapja.detail.MonitoringAreaPjaDetailActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MonitoringAreaPjaActivity extends BaseActivity implements MonitoringAreaPjaView, MonitoringAreaPjaAdapter.OnItemSelected {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Raised by loadingData and lowered only by showDataMonitoring or showError; while it is true,
     * further loads and taps on rows are ignored.
     */
    Boolean isQueryRunning = false;

    /**
     * Handed to the adapter in initView and afterwards only cleared and refilled in place, never
     * replaced; each change is followed by notifyDataSetChanged.
     */
    private List<DataMonitoring> monitoringPjaList;
    private MonitoringAreaPjaAdapter adapter;
    private MonitoringAreaPjaPresenter presenter;
    private RestService restService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.field_monitoring_area_pja));
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        restService = RestServiceFactory.create(getSessionManager().getJwtToken(), getSessionManager().getUserSid(), this);

        presenter = new MonitoringAreaPjaPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        // Attached before the first load, so the presenter's isViewAttached check lets the result
        // through to this screen.
        presenter.attachView(this);

        // initView must come first: it creates the list and adapter that the refresh listener and
        // showDataMonitoring use.
        initView();
        initEvent();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, but the event still falls through to the superclass handler below.
        if (item.getItemId() == android.R.id.home)
            finish();
        if (item.getItemId() == R.id.action_filter) {
            showDialogFilter();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataMonitoring monitoringPja) {
        // Taps are ignored while a load is in flight. The record is handed over through the
        // application object, and the detail screen is started without extras.
        if (!isQueryRunning) {
            ((BaseApplication) getApplicationContext()).setMonitoring(monitoringPja);
            startActivity(new Intent(this, MonitoringAreaPjaDetailActivity.class));

        }
    }

    @Override
    public void showDataMonitoring(List<DataMonitoring> taskListInfo) {
        monitoringPjaList.clear();
        monitoringPjaList.addAll(taskListInfo);
        adapter.notifyDataSetChanged();
        // With 0 records the empty text replaces the list, and any other size shows the list.
        // Lowering the flag and re-enabling the list undo what loadingData and the refresh
        // listener set.
        if (taskListInfo.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
        }
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.w(throwable);
        // On failure the empty text is shown and the list hidden, while its contents stay as they
        // were; after a swipe they are already cleared.
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void initView() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        monitoringPjaList = new ArrayList<>();
        adapter = new MonitoringAreaPjaAdapter(this, monitoringPjaList, this);
        rvDocument.setLayoutManager(new LinearLayoutManager(this));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);
    }

    private void initEvent() {
        // Rows are cleared at once. If a load is already running, loadingData does nothing, and
        // the rows stay empty and the list disabled until that load reports back.
        refresh.setOnRefreshListener(() -> {
            monitoringPjaList.clear();
            adapter.notifyDataSetChanged();
            loadingData();
            rvDocument.setEnabled(false);
        });
    }

    @SuppressLint("CheckResult")
    private void loadingData() {
        if (!isQueryRunning) {
            // The spinner is switched on here as well, because the first load in onCreate is not
            // started by a swipe.
            refresh.setRefreshing(true);
            isQueryRunning = true;
            Integer userId = getSessionManager().getUserId();
            presenter.getDataMonitoring(userId);
        }

    }

    private void showDialogFilter() {
        // Picking an entry passes its label to the adapter's filter; no new request is made.
        final CharSequence[] items = {"All", "Submitted", "Open", "Progress", "Done", "Rejected", "Escalation", "Confirmed"};
        new AlertDialog.Builder(this)
                .setTitle("Filter Status Document")
                .setItems(items, (di, i) -> adapter.getFilter().filter(items[i]))
                .create()
                .show();
    }

    void test() {
        restService.getExceptionLogForTest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<APIError>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(APIError apiError) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
