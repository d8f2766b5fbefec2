/*
 * A fragment listing the signed-in user's reports. It loads them through the presenter's
 * getDataNew with a query built for the session user and keeps only reports whose status id is
 * 5000 or 8000. The kept count is shown on the fourth tab of TaskListActivity's static tab layout,
 * and a tapped report, or the one named by the taskId argument, opens in a detail fragment.
 * isQueryRunning blocks overlapping loads and item taps until showDataDocumentNew or showError
 * clears it. Merlin callbacks switch an online or offline icon in the menu; merlin is bound in
 * onResume and onCreateOptionsMenu and unbound in onPause.
 */
package com.zenbetor.berau.hse.ui.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DocumentAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.api.report.ReportQuery;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.v2.report.Car;
import com.zenbetor.berau.hse.ui.document.detail.DetailDocumentFragment;
import com.zenbetor.berau.hse.ui.document.observasidetails.ObservasiDetailFragment;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DocumentFragment extends BaseFragment implements DocumentView, DocumentAdapter.OnItemSelected {

    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;

    private BaseApplication application;
    private Unbinder unbinder;

    private DocumentAdapter adapter;
    private DocumentPresenter presenter;
    /**
     * Handed to the adapter in initView and refilled in place after each load.
     */
    private List<Car> carList;
    private Merlin merlin;
    private MerlinsBeard merlinsBeard;
    /**
     * Assigned in onCreateOptionsMenu; checkConnection and the connectivity callbacks change its
     * icon.
     */
    private MenuItem online;
    /**
     * Set to null once the matching report has been opened, so it opens at most once.
     */
    private String taskId;

    private Boolean isQueryRunning = false;
    /**
     * onCreateOptionsMenu can run more than once, and this flag keeps the connectivity callbacks
     * from being registered again.
     */
    private boolean connectionCallbacksRegistered = false;

    /**
     * When taskId is given, it is compared with the loaded car ids to open that report once, right
     * after the load that lists it.
     */
    public static DocumentFragment newInstance(String taskId) {
        DocumentFragment fragment = new DocumentFragment();

        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used to store the selected report id through setTasklistId; the detail fragments are
        // created without arguments.
        application = (BaseApplication) context.getApplicationContext();
        presenter = new DocumentPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        setHasOptionsMenu(true);

        // Connectivity callbacks drive the online indicator. They are bound in onResume and
        // onCreateOptionsMenu and unbound in onPause.
        merlin = new Merlin.Builder().withConnectableCallbacks().withDisconnectableCallbacks().build(context);
        merlinsBeard = new MerlinsBeard.Builder().build(context);

        if (getArguments() != null) {
            taskId = getArguments().getString("taskId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The list and refresh listener must exist before the first load starts.
        initView();
        initEvent();
        loadingData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no load in flight, the presenter is replaced: the old one is detached and a new one
        // attached. During a load the current one is kept so its result still arrives.
        if (!isQueryRunning) {
            presenter.detachView();
            presenter = new DocumentPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
            presenter.attachView(this);
        }
        setHasOptionsMenu(true);
        merlin.bind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared first so repeated calls do not add duplicate items.
        menu.clear();
        inflater.inflate(R.menu.menu_tasklist, menu);

        merlin.bind();
        online = menu.findItem(R.id.menu_online);
        // Disabled, so the item only shows the connection state and cannot be tapped.
        online.setEnabled(false);
        checkConnection();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            showDialogFilter();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(Integer tasklistId, String status) {
        // Taps are ignored while a load is running.
        if (!isQueryRunning) {
            application.setTasklistId(tasklistId);
            // "OBSERVASI" reports open ObservasiDetailFragment and all others open
            // DetailDocumentFragment; both replace this fragment on the back stack, so back
            // returns to the list.
            if (status.equals("OBSERVASI")) {
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_frame_layout, new ObservasiDetailFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } else {
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_frame_layout, new DetailDocumentFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    private void checkIdNotification() {
        if (taskId != null) {
            // Ids are compared as strings, e.g. taskId "42" matches a car whose id prints as 42;
            // the break stops at the first match.
            for (int i = 0; i < carList.size(); i++) {
                if (taskId.equals(String.valueOf(carList.get(i).getId()))) {
                    // Cleared before navigating so that later loads or refreshes do not open the
                    // report again.
                    taskId = null;
                    application.setTasklistId(carList.get(i).getId().intValue());
                    if (carList.get(i).getStatus().getName().equalsIgnoreCase("OBSERVASI")) {
                        FragmentManager fragmentManager = getParentFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_frame_layout, new ObservasiDetailFragment());
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } else {
                        FragmentManager fragmentManager = getParentFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_frame_layout, new DetailDocumentFragment());
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                    break;
                }
            }
        } else {
            Timber.d("Data Notifikasi null");
        }
    }

    @Override
    public void showDataDocumentNew(List<? extends Car> carList) {
        Gson gson = new Gson();
        Timber.d("DEVELOPER GET REPORT 4 ALL DATA : %s", gson.toJson(carList));
        Timber.d("DEVELOPER GET REPORT 4 ALL DATA SIZE : %s", carList.size());
        List<? extends Car> carListFetch;

        if (carList.size() != 0) {
            // Keeps only reports whose status id equals 5000 or 8000, e.g. statuses 5000, 3000 and
            // 8000 keep 2 reports.
            carListFetch = Stream.of(carList)
                    .filter(car -> car.getStatus().getId().equals(BigInteger.valueOf(Long.parseLong(String.valueOf(5000)))) ||
                            car.getStatus().getId().equals(BigInteger.valueOf(Long.parseLong(String.valueOf(8000)))))
                    .collect(Collectors.toList());
        } else {
            carListFetch = new ArrayList<>();
        }

        Timber.d("DEVELOPER GET REPORT 5 FETCH DATA : %s", gson.toJson(carListFetch));
        Timber.d("DEVELOPER GET REPORT 5 FETCH DATA SIZE : %s", carListFetch.size());

        // Refilled in place so the adapter's list reference stays current.
        this.carList.clear();
        this.carList.addAll(carListFetch);
        adapter.notifyDataSetChanged();

        if (carListFetch.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
            // The notification target is looked up only when the filtered list has items.
            checkIdNotification();
        }

        // The tab shows the count after filtering, not the number received.
        setTitleTab(carListFetch.size());
        refresh.setRefreshing(false);
        // Clears the load guard and re-enables the list that the refresh listener disabled.
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.d("DEVELOPER GET REPORT 4 FAILED : %s", throwable.getMessage());
        Timber.w(throwable);
        // The flag is reset before the try, so loads can start again even if a view update below
        // throws; such exceptions are caught and printed.
        isQueryRunning = false;
        try {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
            setTitleTab(0);
            refresh.setRefreshing(false);
            isQueryRunning = false;
            rvDocument.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTitleTab(Integer size) {
        // Tab index 3 is the fourth tab. A size of 0 shows "Riwayat" and 7 shows "Riwayat (7)";
        // nothing changes if the tab is missing.
        TabLayout.Tab tabAt = TaskListActivity.tab.getTabAt(3);
        if (tabAt != null) {
            if (size != 0) {
                tabAt.setText("Riwayat (" + size + ")");
            } else {
                tabAt.setText("Riwayat");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops connectivity callbacks while paused. They are bound again in onResume.
        merlin.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void initView() {
        // Kept hidden until the first result decides between the empty view and the list.
        tvEmpty.setVisibility(View.GONE);
        carList = new ArrayList<>();
        adapter = new DocumentAdapter(context, carList, this);
        rvDocument.setLayoutManager(new LinearLayoutManager(context));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            // Old items disappear immediately; the list stays disabled until a result callback
            // re-enables it.
            carList.clear();
            adapter.notifyDataSetChanged();
            loadingData();

            // RecyclerView dibuat DISABLE ketika data sedang di load
            rvDocument.setEnabled(false);
        });
    }

    private void loadingData() {
        // Skipped while a request is in flight, e.g. a second pull during a load sends nothing.
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;
            Integer user_id = getSessionManager().getUserId();

            Gson gson = new Gson();
            // The query is built once for the log and again for the request.
            Timber.d("DEVELOPER GET REPORT 1 %s", gson.toJson(ReportQuery.getQuery(user_id)));
            presenter.getDataNew(ReportQuery.getQuery(user_id));
        }
    }

    private void showDialogFilter() {
        // The picked label, e.g. "Close", is passed to the adapter's filter as its constraint
        // text.
        final CharSequence[] items = {"All", "Close", "Bukan Temuan"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Filter Status Document")
                .setItems(items, (dialog, which) -> {
                    adapter.getFilter().filter(items[which]);
                });
        builder.create().show();
    }

    private void checkConnection() {
        // The icon is set from the current state every time the menu is created, before any
        // callback fires.
        if (merlinsBeard.isConnected()) {
            online.setIcon(R.drawable.online_indicator);
        } else {
            online.setIcon(R.drawable.offline_indicator);
        }

        // The callbacks are registered once. Their work is posted to the UI thread and is skipped
        // once the fragment has no activity or no view.
        if (connectionCallbacksRegistered)
            return;
        connectionCallbacksRegistered = true;
        // When the network connects, the icon switches to online.
        merlin.registerConnectable(() -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (getView() != null) {
                        online.setIcon(R.drawable.online_indicator);
                    }
                });
            }
        });

        // When the network disconnects, a snackbar appears and the icon switches to offline.
        merlin.registerDisconnectable(() -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (getView() != null) {
                        Snackbar.make(getView(), "Device Tidak Terhubung ke Jaringan", Snackbar.LENGTH_SHORT).show();
                        online.setIcon(R.drawable.offline_indicator);
                    }
                });
            }
        });
    }

    @Override
    public void showDataDocument(List<DataTaskList> taskList) {
    }
}
