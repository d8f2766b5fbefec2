/*
 * Loads the session user's commissioning records for a single status id and shows their count in
 * the third tab of MonitoringActivity. onCreate builds and attaches the presenter, which onDestroy
 * detaches, so one presenter serves every view this fragment inflates. Each onCreateView binds the
 * views, sets up the list with its adapter and starts a request. Results come back through
 * showDataCommissioning and failures through showError. Each of these updates the list or empty
 * view and the tab label, and clears isQueryRunning, which suppresses repeat loads and item taps
 * while a request is pending.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.Tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.MonitoringCommissioningAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.MonitoringActivity;
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.detail.MonitoringDetailActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TabExecutionFragment extends BaseFragment implements TabMonitoringView,
        MonitoringCommissioningAdapter.OnItemSelected {

    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private TabMonitoringPresenter presenter;
    private MonitoringCommissioningAdapter adapter;
    private Unbinder unbinder;

    /**
     * Guards against overlapping loads and against opening a record during a load; it is reset
     * only by initView and the two presenter callbacks.
     */
    private Boolean isQueryRunning = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the presenter here keeps it alive across view recreation; it is detached once,
        // in onDestroy.
        presenter = new TabMonitoringPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitoring_commissioning, container, false);

        // The Unbinder is saved so onDestroyView can release the views. After that, the bound
        // fields read null, which the callbacks check before touching the UI.
        unbinder = ButterKnife.bind(this, view);

        // initView has to come first, since loadingData reads refresh and the callbacks rely on
        // the adapter created there.
        initView();
        initEvent();
        loadingData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void initView() {
        tvEmpty.setVisibility(View.GONE);
        adapter = new MonitoringCommissioningAdapter(context, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        rvDocument.setLayoutManager(layoutManager);
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refresh.setRefreshing(false);

        // A load still pending when a previous view was destroyed would leave this true; clearing
        // it lets this view's first load go out.
        isQueryRunning = false;
    }

    private void initEvent() {
        // The listener reuses the guarded loadingData, so extra pulls during a load send nothing.
        // Disabling the list here lasts until a successful result arrives.
        refresh.setOnRefreshListener(() -> {
            loadingData();
            adapter.notifyDataSetChanged();
            rvDocument.setEnabled(false);
        });
    }

    private void loadingData() {
        if (!isQueryRunning) {
            refresh.setRefreshing(true);

            isQueryRunning = true;
            Integer userId = getSessionManager().getUserId();
            // The status id is what selects this tab's records; the expand list, shared with the
            // other tabs, requests the related data for each record.
            Integer[] statusId = {4103};
            String[] expand = {"unit.company", "unit.typeDetail.brand.type.category",
                    "unit.typeDetail.brand.type", "unit.typeDetail.brand", "unit.typeDetail",
                    "unit.status", "unit.commissioningStatus", "unit.values", "unit.values.attribute.properties",
                    "unit.values.attribute.values", "unit.sites", "site", "sites", "checklists",
                    "checklists.item", "status", "submitBy.company", "commissioningPic", "histories",
                    "commissioningAssignments.companyRelation.site",
                    "commissioningAssignments.companyRelation.parent",
                    "commissioningAssignments.companyRelation.dic"
            };

            presenter.getDataMonitoring(userId, statusId, expand);
        }
    }

    @Override
    public void onSelected(DataCommissioningResult result) {
        // Taps are dropped while a request is outstanding.
        if (!isQueryRunning) {
            Intent intent = new Intent(getActivity(), MonitoringDetailActivity.class);
            // The record is passed as an intent extra, so its type must be Parcelable or
            // Serializable.
            intent.putExtra("data_tasklist_detail", result);
            startActivity(intent);
        }
    }

    @Override
    public void showDataCommissioning(List<DataCommissioningResult> results) {
        // A null refresh shows the views were unbound before the result came back, so only the
        // flag is cleared.
        if (refresh == null) {
            isQueryRunning = false;
            return;
        }
        adapter.updateResults(results);
        adapter.notifyDataSetChanged();

        // An empty result shows the placeholder; for instance, four results show the list and a
        // title of "Pelaksanaan (4)".
        if (results.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
        }

        setTitleTab(results.size());

        refresh.setRefreshing(false);
        rvDocument.setEnabled(true);

        isQueryRunning = false;
    }

    private void setTitleTab(Integer size) {
        // Index 2 is the third page added by MonitoringActivity, and the static tab must not be
        // null at this point. A size of 7 gives "Pelaksanaan (7)", and 0 gives "Pelaksanaan".
        TabLayout.Tab tab = MonitoringActivity.tab.getTabAt(2);
        if (tab != null) {
            if (size != 0)
                tab.setText("Pelaksanaan (" + size + ")");
            else tab.setText("Pelaksanaan");
        }

    }

    @Override
    public void showError(Throwable err) {
        // An error arriving after onDestroyView is dropped; only the flag is reset.
        if (refresh == null) {
            isQueryRunning = false;
            return;
        }
        Toast.makeText(context, err.getMessage(), Toast.LENGTH_SHORT).show();
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);

        // Passing 0 removes the count from the title, matching the placeholder shown above.
        setTitleTab(0);

        refresh.setRefreshing(false);

        isQueryRunning = false;
    }
}
