/*
 * A fragment shows the monitoring records for the logged-in user in a refreshable list, with an
 * empty-state view and a record count in the second tab of TaskListActivity. A
 * MonitoringTasklistPresenter loads the data and calls back showDataMonitoringTasklist or
 * showError. The isQueryRunning flag is set when a load starts and cleared by either callback.
 * While it is set, further loads, opening a record and replacing the presenter on resume are all
 * blocked. A menu icon tracks network state through Merlin, and a dialog filters the adapter by
 * status.
 */
package com.zenbetor.berau.hse.ui.monitoringtasklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.MonitoringTasklistAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataMonitoring;
import com.zenbetor.berau.hse.ui.monitoringtasklist.monitoringdetail.MonitoringDetailFragment;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MonitoringTasklistFragment extends BaseFragment implements MonitoringTasklistView, MonitoringTasklistAdapter.OnItemSelected {

    private MonitoringTasklistPresenter presenter;
    private Unbinder unbinder;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;
    private List<DataMonitoring> monitoringList;
    private MonitoringTasklistAdapter adapter;
    /**
     * True from loadingData until a result or error arrives; it guards against overlapping loads
     * and stops navigation to a detail view mid-load.
     */
    private Boolean isQueryRunning = false;

    private MenuItem online;
    private MerlinsBeard merlinsBeard;
    private Merlin merlin;
    /**
     * The options menu can be created many times, but the Merlin callbacks must be registered only
     * once.
     */
    private boolean connectionCallbacksRegistered = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MonitoringTasklistPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        setHasOptionsMenu(true);

        // Merlin is bound when the options menu is created or the fragment resumes, and unbound
        // in onPause.
        merlin = new Merlin.Builder()
                .withConnectableCallbacks()
                .withDisconnectableCallbacks()
                .build(context);

        // Answers one-off connection queries; Merlin above delivers the later changes.
        merlinsBeard = new MerlinsBeard.Builder()
                .build(context);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitoring, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        initEvent();
        loadingData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Swaps in a fresh presenter only when no load is pending, so the presenter that issued a
        // pending request stays attached to receive it.
        if (!isQueryRunning) {
            presenter.detachView();
            presenter = new MonitoringTasklistPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
            presenter.attachView(this);
        }
        setHasOptionsMenu(true);
        // online is non-null only once the menu exists; before that, the first bind happens in
        // onCreateOptionsMenu. Each bind pairs with the unbind in onPause.
        if (online != null)
            merlin.bind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // Clears existing items before inflating so the tasklist menu is not added twice.
        menu.clear();
        inflater.inflate(R.menu.menu_tasklist, menu);

        merlin.bind();
        online = menu.findItem(R.id.menu_online);
        // Disabled so the item works only as a status icon; checkConnection sets its image.
        online.setEnabled(false);
        checkConnection();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            showDialogFilter();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }


    @Override
    public void onSelected(DataMonitoring item) {
        if (!isQueryRunning) {
            ((BaseApplication) context.getApplicationContext()).setMonitoring(item);
            FragmentManager fm = getParentFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.fragment_frame_monitoring_layout, new MonitoringDetailFragment());
            // Back returns to this list rather than leaving the screen.
            transaction.addToBackStack(null);
            transaction.commit();
        }

    }

    @Override
    public void showDataMonitoringTasklist(List<DataMonitoring> monitoringPja) {
        // monitoringList is the same list the adapter was built with, so it is refilled in place
        // rather than replaced.
        monitoringList.clear();
        monitoringList.addAll(monitoringPja);
        adapter.notifyDataSetChanged();

        try {
            // For example, 3 records show the list and "Monitoring (3)", while 0 records show the
            // empty view and plain "Monitoring".
            if (monitoringPja.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvDocument.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                rvDocument.setVisibility(View.VISIBLE);
            }

            setTitleTab(monitoringPja.size());

            refresh.setRefreshing(false);
            isQueryRunning = false;
            rvDocument.setEnabled(true);
        } catch (Exception e) {
            // Still clears the flag if the views are gone, so later loads are not blocked.
            isQueryRunning = false;
            e.printStackTrace();
        }

    }


    @Override
    public void showError(Throwable e) {
        Timber.w(e);

        try {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
            // An error is shown the same way as an empty result.
            setTitleTab(0);
            refresh.setRefreshing(false);
            isQueryRunning = false;
            rvDocument.setEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setTitleTab(Integer size) {
        // Reads the static TabLayout of TaskListActivity; index 1 is its second tab, and the tab
        // is null if there are fewer tabs.
        TabLayout.Tab tab = TaskListActivity.tab.getTabAt(1);
        if (tab != null)
            if (size != 0) {
                tab.setText("Monitoring (" + size + ")");
            } else {
                tab.setText("Monitoring");
            }
    }

    @Override
    public void onPause() {
        super.onPause();
        merlin.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView in onCreate.
        presenter.detachView();
    }


    private void initView() {
        tvEmpty.setVisibility(View.GONE);
        // Created here and shared with the adapter; showDataMonitoringTasklist and the refresh
        // listener change it in place.
        monitoringList = new ArrayList<>();
        adapter = new MonitoringTasklistAdapter(context, monitoringList, this);
        rvDocument.setLayoutManager(new LinearLayoutManager(context));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);

        final int COLOR_PRIMARY = getResources().getColor(R.color.colorPrimary);
        refresh.setColorSchemeColors(COLOR_PRIMARY);

    }

    private void initEvent() {
        // Empties the list at once and disables the RecyclerView until a result or error enables
        // it again. If a load is already pending, loadingData does nothing and the pending result
        // refills the list.
        refresh.setOnRefreshListener(() -> {
            monitoringList.clear();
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
            // The user id comes from the session manager and is passed on to the presenter
            // unchanged.
            presenter.getDataMonitoring(userId);
        }
    }

    private void showDialogFilter() {
        CharSequence[] items = {"All", "Submitted", "Open", "Progress", "Done", "Rejected", "Escalation", "Confirmed", "Overdue", "Resubmitted"};

        new AlertDialog.Builder(context)
                .setTitle("Filter Status Document")
                .setItems(items, (dialog, which) -> adapter.getFilter().filter(items[which])).create().show();
    }


    /**
     * Sets the icon from the current state first, then registers callbacks for later changes once.
     */
    private void checkConnection() {
        if (merlinsBeard.isConnected()) {
            online.setIcon(R.drawable.online_indicator);
        } else {
            online.setIcon(R.drawable.offline_indicator);
        }

        if (connectionCallbacksRegistered)
            return;
        connectionCallbacksRegistered = true;

        // Merlin may call back off the main thread, so the icon change is posted to the UI thread
        // and skipped once the activity or view is gone.
        merlin.registerConnectable(() -> {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (getView() != null)
                        online.setIcon(R.drawable.online_indicator);
                });
        });

        merlin.registerDisconnectable(() -> {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (getView() != null) {
                        // A disconnect also shows a short Snackbar, which needs the view to still
                        // exist.
                        Snackbar.make(getView(), "Device Tidak Terhubung ke Jaringan", Snackbar.LENGTH_SHORT).show();
                        online.setIcon(R.drawable.offline_indicator);
                    }
                });
        });
    }

}
