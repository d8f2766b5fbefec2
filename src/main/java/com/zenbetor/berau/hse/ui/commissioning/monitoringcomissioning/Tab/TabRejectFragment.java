/*
 * Shows the commissioning records that the presenter fetches for the session user with status ids
 * 4111, 4112 and 4113 in a swipe-to-refresh list, and writes their count into the sixth tab label
 * of MonitoringActivity's tab bar. The presenter lives from onCreate to onDestroy, while the views
 * are bound only from onCreateView to onDestroyView, so a callback may find them unbound and must
 * check first. loadingData starts a fetch and showDataCommissioning or showError ends it;
 * isQueryRunning covers that span, blocking a second fetch and item taps.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.Tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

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

public class TabRejectFragment extends BaseFragment implements TabMonitoringView, MonitoringCommissioningAdapter.OnItemSelected {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    private TabMonitoringPresenter presenter;
    private Unbinder unbinder;
    private MonitoringCommissioningAdapter adapter;
    /**
     * True from the request in loadingData until a callback clears it; taps and new loads are
     * ignored meanwhile.
     */
    private Boolean isQueryRunning = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TabMonitoringPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitoring_commissioning, container, false);


        // Must precede initView and initEvent, since both read the bound views.
        unbinder = ButterKnife.bind(this, view);

        initView();
        initEvent();

        // Each view creation triggers a fresh fetch.
        loadingData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which the callbacks test through refresh == null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on, results still in flight are dropped by the presenter.
        presenter.detachView();
    }

    private void initView() {
        tvEmpty.setVisibility(View.GONE);

        adapter = new MonitoringCommissioningAdapter(context, this);

        rvDocument.setLayoutManager(new LinearLayoutManager(context));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refresh.setRefreshing(false);
        // A request from an earlier view may still be pending; clearing the flag lets the first
        // load of this view go ahead.
        isQueryRunning = false;

    }

    private void initEvent() {
        // Disables the list after starting the load; showDataCommissioning re-enables it.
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

            // All three status ids go out in a single request, and the result is one combined
            // list.
            Integer[] statusId = {4111, 4112, 4113};

            // Relation paths to include with each record, passed unchanged to the presenter.
            String[] expand = {
                    "unit.company"
                    , "unit.typeDetail.brand.type.category"
                    , "unit.typeDetail.brand.type"
                    , "unit.typeDetail.brand"
                    , "unit.typeDetail"
                    , "unit.status"
                    , "unit.commissioningStatus"
                    , "unit.values"
                    , "unit.values.attribute.properties"
                    , "unit.values.attribute.values"
                    , "unit.sites"
                    , "site"
                    , "sites"
                    , "checklists"
                    , "checklists.item"
                    , "status"
                    , "submitBy.company"
                    , "commissioningPic"
                    , "histories"
                    , "commissioningAssignments.companyRelation.site"
                    , "commissioningAssignments.companyRelation.parent"
                    , "commissioningAssignments.companyRelation.dic"
            };

            presenter.getDataMonitoring(userId, statusId, expand);
        }
    }

    @Override
    public void onSelected(DataCommissioningResult result) {
        // Taps during a fetch are ignored; otherwise the record is sent to the detail screen under
        // the key data_tasklist_detail.
        if (!isQueryRunning) {
            Intent intent = new Intent(getActivity(), MonitoringDetailActivity.class);
            intent.putExtra("data_tasklist_detail", result);
            startActivity(intent);
        }
    }


    @Override
    public void showDataCommissioning(List<DataCommissioningResult> results) {
        // Reached when the view is already unbound; only the flag is cleared, so a later view can
        // still load.
        if (refresh == null) {
            isQueryRunning = false;
            return;
        }
        adapter.updateResults(results);
        adapter.notifyDataSetChanged();

        // With 0 records, the tv_empty layout replaces the list; otherwise the list is shown.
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
        // Index 5 is the sixth tab of MonitoringActivity's static tab bar; if there is no such
        // tab, getTabAt gives null and nothing changes. A size of 2 gives Reject (2), while 0
        // gives plain Reject.
        TabLayout.Tab tabReject = MonitoringActivity.tab.getTabAt(5);
        if (tabReject != null) {
            if (size != 0) {
                tabReject.setText("Reject" + " (" + size + ")");
            } else {
                tabReject.setText("Reject");
            }
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (refresh == null) {
            isQueryRunning = false;
            return;
        }
        // On failure the message is toasted, the empty state is shown, and the tab label loses its
        // count.
        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);

        setTitleTab(0);

        refresh.setRefreshing(false);
        isQueryRunning = false;
    }
}
