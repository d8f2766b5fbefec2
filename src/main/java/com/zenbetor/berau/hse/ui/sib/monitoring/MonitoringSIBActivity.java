/*
 * Shows a pull-to-refresh list of SIB registers for the session user and opens the detail screen
 * when one is tapped. The list keeps at most the 100 registers with the highest ids. onCreate
 * binds the views, creates and attaches the presenter, builds the adapter over documentList and
 * then starts the first load. A load starts in loadingData and ends in either showDataDocument or
 * showError. Both of those clear isQueryRunning, stop the spinner and re-enable the list. The
 * adapter holds the documentList reference, so the list is always cleared and refilled in place,
 * never replaced.
 */
package com.zenbetor.berau.hse.ui.sib.monitoring;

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
import com.zenbetor.berau.hse.adapter.MonitoringSIBAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;
import com.zenbetor.berau.hse.ui.sib.monitoring.detail.MonitoringSIBDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class MonitoringSIBActivity extends BaseActivity implements MonitoringSIBView, MonitoringSIBAdapter.OnItemSelected {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private MonitoringSIBAdapter adapter;
    private MonitoringSIBPresenter presenter;
    /**
     * This is shared with the adapter. Change it only in place, and call notifyDataSetChanged
     * afterwards, or the adapter shows stale rows.
     */
    private List<DataSIBRegister> documentList;
    /**
     * This flag guards against overlapping requests. It is set in loadingData and reset only in
     * showDataDocument or showError.
     */
    private Boolean isQueryRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitoring_sib);
        // Binding widget with focus on view
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.field_monitoring_sib);
            setSupportActionBar(toolbar);
        }
        // Show back button on toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        //Create object of presenter
        presenter = new MonitoringSIBPresenter(
                getManager(),
                getAndroidScheduler(),
                getProcessScheduler()
        );
        //Set view to presenter
        presenter.attachView(this);

        // Build view
        initView();
        // Initialize All event listener
        initEvent();
        // Download Data from server and showing directly to view
        loadingData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes this screen and returns to the previous one.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Build view before appear in app
     */
    private void initView() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        documentList = new ArrayList<>();
        // The adapter gets the documentList reference and this activity as its item-selected
        // listener.
        adapter = new MonitoringSIBAdapter(this,documentList,this);
        rvDocument.setLayoutManager(new LinearLayoutManager(this));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);
    }

    /**
     * Initialize all event listener in all view
     */
    private void initEvent(){
        // A pull empties the list at once so stale rows vanish, then asks for data. If a query is
        // still running, loadingData does nothing and the list stays empty until that query
        // returns. The RecyclerView stays disabled until a result or an error re-enables it.
        refresh.setOnRefreshListener(() -> {
            documentList.clear();
            adapter.notifyDataSetChanged();
            loadingData();
            rvDocument.setEnabled(false);
        });
    }

    /**
     * Load data
     */
    private void loadingData(){
        // Check if query is running
        if(!isQueryRunning){
            // Change isQueryRunning value
            refresh.setRefreshing(true);
            // The flag is set before the request, so a second pull made meanwhile is ignored.
            isQueryRunning = true;
            // Get user id to get filter data in MonitoringSIBPresenter in getMonitoringListSIB method
            Integer userId = getSessionManager().getUserId();
            // Get data Monitoring SIB Registration after getting user id
            presenter.getMonitoringListSIB(String.valueOf(userId));
        }
    }

    @Override
    public void onSelected(DataSIBRegister sib) {
        Intent intent = new Intent(this, MonitoringSIBDetailActivity.class);
        // The whole register goes across as a parcelable under "sib". This matches
        // MonitoringSIBDetailActivity.SIB, which the detail screen reads back.
        intent.putExtra("sib",sib);
        startActivity(intent);
    }

    @Override
    public void showDataDocument(List<DataSIBRegister> documentList) {

        // With 100 or more results, the incoming list is sorted in place by descending id and the
        // first 100 are kept. For example, 150 registers with ids 1 to 150 keep ids 150 down to
        // 51.
        if (documentList.size()>=100){
            Collections.sort(documentList,(o1, o2) -> o2.getId().compareTo(o1.getId()));
            List<DataSIBRegister> listTemp = new ArrayList<>();

            for (int i = 0; i < 100; i++){
                listTemp.add(documentList.get(i));
            }

            this.documentList.clear();
            Collections.sort(listTemp,(o1, o2) -> o2.getId().compareTo(o1.getId()));
            this.documentList.addAll(listTemp);

        }else {
            // With fewer than 100 results, all of them are kept, newest id first.
            this.documentList.clear();
            Collections.sort(documentList,(o1, o2) -> o2.getId().compareTo(o1.getId()));
            this.documentList.addAll(documentList);
        }

        adapter.notifyDataSetChanged();
        // An empty result shows the empty placeholder and hides the list.
        if (documentList.size()==0){
            llEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        }else {
            llEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
        }
        // This ends the request so the next pull can start a new one.
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void showError(Throwable throwable) {
        // The error is only logged. The list is hidden behind the empty placeholder, but
        // documentList keeps whatever rows it already held.
        Timber.w(throwable);
        llEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, any late response is dropped by the presenter's isViewAttached check.
        presenter.detachView();
    }
}
