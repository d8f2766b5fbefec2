/*
 * Shows the coachees of the signed-in user in a refreshable list and opens a detail screen for a
 * tapped one. onCreate binds views, sets up the toolbar, creates and attaches a presenter, then
 * builds the list, wires pull-to-refresh and starts the first load. loadingData asks the presenter
 * for coachees of the session's user id, and the presenter answers through showDataCoachee or
 * showError. Both callbacks stop the spinner and clear the isQueryRunning flag that blocks
 * overlapping loads.
 */
package com.zenbetor.berau.hse.ui.coachingmonitoring;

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
import com.zenbetor.berau.hse.adapter.CoachingMonitoringAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.coaching.DataEmployeeCoaching;
import com.zenbetor.berau.hse.ui.coachingmonitoring.coachingmonitoringdetail.CoachingMonitoringDetailActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CoachingMonitoringActivity extends BaseActivity implements CoachingMonitoringView,
        CoachingMonitoringAdapter.OnItemSelected {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.ll_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private CoachingMonitoringPresenter presenter;
    private CoachingMonitoringAdapter adapter;
    private List<DataEmployeeCoaching> coacheeList;
    /**
     * Set by loadingData and cleared only in the two presenter callbacks; while it is true,
     * further load requests are ignored.
     */
    Boolean isQueryRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen reuses the coaching document layout, so that layout must hold every id bound
        // above.
        setContentView(R.layout.activity_coaching_document);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.label_monitoring_coaching));
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        presenter = new CoachingMonitoringPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        // Attaching before loadingData matters: the presenter drops results for a detached view,
        // which would leave isQueryRunning stuck at true.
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

    @Override
    public void onSelected(DataEmployeeCoaching coachee) {
        Intent intent = new Intent(this, CoachingMonitoringDetailActivity.class);
        // These two extras, under these keys, are all this screen passes to the detail activity.
        intent.putExtra("coachee_id", coachee.getId());
        intent.putExtra("coachee_name", coachee.getName());
        startActivity(intent);
    }

    @Override
    public void showDataCoachee(List<DataEmployeeCoaching> coachee) {
        // Refills in place the same list object handed to the adapter in initView, then notifies
        // the adapter.
        coacheeList.clear();
        coacheeList.addAll(coachee);
        adapter.notifyDataSetChanged();
        // A result of zero coachees shows the empty layout and hides the list.
        if (coacheeList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
        }
        refresh.setRefreshing(false);
        // Without this reset, loadingData would ignore every later refresh.
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.w(throwable);

        // A failed load is logged and then shown the same way as an empty result.
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);

        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, a response that arrives later is not passed to this activity.
        presenter.detachView();
    }

    private void initView() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The list is created before the adapter, and initView runs before loadingData, so no
        // callback ever finds it null.
        coacheeList = new ArrayList<>();

        adapter = new CoachingMonitoringAdapter(this, coacheeList, this);

        rvDocument.setLayoutManager(new LinearLayoutManager(this));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);
    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            // The list is emptied at once; if a load is already running, loadingData does nothing
            // and the list stays empty until that load's callback refills it.
            coacheeList.clear();
            adapter.notifyDataSetChanged();
            loadingData();
            // The list stays disabled until one of the callbacks enables it again.
            rvDocument.setEnabled(false);
        });
    }

    private void loadingData() {
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;

            // The session's user id is sent as the coacher id for the query.
            Integer userId = getSessionManager().getUserId();
            presenter.getDataCoacheeNew(userId);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
