/*
 * Lists the reports stored offline in a pull-to-refresh list, keeps the "Offline" tab title in
 * TaskListActivity showing their count, and opens a detail screen that matches each report's type.
 * loadingData reads OfflineRepository and copies the result into offlineList, which the adapter
 * shares; every refresh path changes that same list and then notifies the adapter. A WorkManager
 * observer on the "OFFLINEWORKER" tag empties the screen when finished work leaves the repository
 * empty. Merlin connectivity callbacks switch the menu's online/offline icon. onCreate must create
 * the repository and Merlin objects before onCreateView and the options menu use them.
 */
package com.zenbetor.berau.hse.ui.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.OfflineAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.data.work.UploadDataOfflineWorker;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;
import com.zenbetor.berau.hse.util.NetworkHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class OfflineFragment extends BaseFragment implements OfflineAdapter.OnItemSelected {

    @BindView(R.id.rv_tasklist)
    RecyclerView rvTasklist;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * This is the same list instance handed to the adapter in initView, so it is cleared and
     * refilled, never reassigned; a new list would not reach the adapter.
     */
    private List<DataOffline> offlineList;
    private OfflineAdapter adapter;
    private Unbinder unbinder;

    private OfflineRepository repository;

    /**
     * The request codes only tell the detail screens apart at launch; onActivityResult reloads for
     * any code and any result.
     */
    private final Integer REQUEST_CODE_COACHING = 1;
    private final Integer REQUEST_CODE_OBSERVATION = 2;
    private final Integer REQUEST_CODE_HAZINS = 3;
    private final Integer REQUEST_CODE_OAK = 4;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository is created here, before onCreateView calls loadingData on it.
        repository = new OfflineRepositoryImpl();
        // Built once here. It is bound in onCreateOptionsMenu and onResume and unbound in onPause,
        // so it listens only while the fragment is resumed and the options menu exists.
        merlin = new Merlin.Builder()
                .withConnectableCallbacks()
                .withDisconnectableCallbacks()
                .build(context);
        // MerlinsBeard answers an immediate connected/not-connected query, which checkConnection
        // uses to set the icon before any Merlin callback arrives.
        merlinsBeard = new MerlinsBeard.Builder().build(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasklist_offline, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so online, the
        // Merlin binding and the delete action would never be set up.
        setHasOptionsMenu(true);

        // initView must run first, because it creates offlineList and the adapter that loadingData
        // fills.
        initView();
        initEvent();
        loadingData();

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. It
        // receives the info for all work carrying this tag.
        WorkManager.getInstance(context).getWorkInfosByTagLiveData("OFFLINEWORKER").observe(getViewLifecycleOwner(), workInfos -> {
            // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so a single finished entry
            // among several tagged works is enough.
            boolean anyFinish = Stream.of(workInfos).anyMatch(workInfo -> workInfo.getState().isFinished());
            if (anyFinish) {
               // The screen is only cleared when nothing is left: if 3 reports were stored and 1
               // remains after the work finishes, the list is left unchanged.
               if (repository.getOfflineList().isEmpty()) {
                    offlineList.clear();
                    adapter.notifyDataSetChanged();
                    setTitleTab(0);
                    tvEmpty.setVisibility(View.VISIBLE);
                    rvTasklist.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }

    /**
     * online stays null until onCreateOptionsMenu runs; onResume and checkConnection depend on it
     * being set.
     */
    private MenuItem online;
    private Merlin merlin;
    private MerlinsBeard merlinsBeard;
    /**
     * Keeps the connect and disconnect callbacks from being registered again each time
     * checkConnection runs.
     */
    private boolean merlinCallbacksRegistered = false;

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops any items already in the menu, so only menu_offline's items are
        // shown and none are added twice.
        menu.clear();
        inflater.inflate(R.menu.menu_offline, menu);
        merlin.bind();
        online = menu.findItem(R.id.menu_online);
        // The item only shows connection status through its icon; disabled, it cannot be selected.
        online.setEnabled(false);
        checkConnection();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the delete action is handled here; any other item falls through to the superclass.
        if(id == R.id.action_delete_report) {
            deleteDataOffline();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloading after every detail screen returns makes edits or deletions made there show up
        // in the list and the tab count.
        loadingData();
    }

    private void initView() {
        offlineList = new ArrayList<>();
        // The adapter keeps a reference to offlineList and reports taps back through onSelected on
        // this fragment.
        adapter = new OfflineAdapter(context, offlineList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        rvTasklist.setLayoutManager(mLayoutManager);
        rvTasklist.setItemAnimator(new DefaultItemAnimator());
        rvTasklist.setAdapter(adapter);
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            offlineList.clear();
            adapter.notifyDataSetChanged();
            // loadingData also calls setRefreshing(false), which ends the spinner this swipe
            // started.
            loadingData();
        });
    }

    private void loadingData() {
        // This local shadows the field, which is why the field is written through this. below.
        List<DataOffline> offlineList = repository.getOfflineList();
        if (offlineList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvTasklist.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvTasklist.setVisibility(View.VISIBLE);
        }
        // Runs for both the empty and non-empty cases, so an empty repository resets the title to
        // plain "Offline".
        setTitleTab(offlineList.size());
        // Clearing and then adding keeps the adapter's list instance and replaces its contents
        // with the repository's current reports.
        this.offlineList.clear();
        this.offlineList.addAll(offlineList);
        adapter.notifyDataSetChanged();
        refresh.setRefreshing(false);
    }

    private void setTitleTab(Integer i) {
        // Reads the static tab layout on TaskListActivity, which must already be set; index 2 is
        // the tab that shows this count, and a missing tab is skipped.
        TabLayout.Tab tab = TaskListActivity.tab.getTabAt(2);
        if (tab != null) {
            // i is an Integer unboxed for the comparison: 3 gives "Offline (3)", and 0 gives
            // "Offline".
            if (i != 0) {
                tab.setText("Offline (" + i + ")");
            } else {
                tab.setText("Offline");
            }
        }
    }

    private void uploadDataOffline() {
        // With the CONNECTED constraint, WorkManager holds the worker until the device has a
        // network connection.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest uploadDataOfflineWorker = new OneTimeWorkRequest.Builder(UploadDataOfflineWorker.class)
                .setConstraints(constraints)
                .build();

        // The observer is tied to the fragment's own lifecycle and looks up this request by its
        // id; on a finished state it clears the screen only when the repository is empty.
        WorkManager.getInstance(context).getWorkInfoByIdLiveData(uploadDataOfflineWorker.getId()).observe(OfflineFragment.this, workInfo -> {
            if (workInfo != null && workInfo.getState().isFinished()) {
                if (repository.getOfflineList().size() == 0) {
                    offlineList.clear();
                    adapter.notifyDataSetChanged();
                    tvEmpty.setVisibility(View.VISIBLE);
                    rvTasklist.setVisibility(View.GONE);
                }
            }
        });
    }

    private void uploadOffline() {
        // Three outcomes: no stored reports, no network according to NetworkHelper, or an upload
        // attempt.
        if (repository.getOfflineList().size() == 0) {
            offlineList.clear();
            adapter.notifyDataSetChanged();
            tvEmpty.setVisibility(View.VISIBLE);
            rvTasklist.setVisibility(View.GONE);
            showToast("Tidak ada data yang bisa dikirim");
        } else if (!NetworkHelper.isOnline(context)) {
            showToast("Device belum terhubung ke jaringan internet");
        } else {
            uploadDataOffline();
            offlineList.clear();
            adapter.notifyDataSetChanged();
            // The repository is read again right away; if it still holds reports, they are put
            // back in the list and the failure toast is shown.
            if (repository.getOfflineList().size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvTasklist.setVisibility(View.GONE);
                showToast("Berhasil Mengirim Laporan");
            } else {
                tvEmpty.setVisibility(View.GONE);
                rvTasklist.setVisibility(View.VISIBLE);
                offlineList.addAll(repository.getOfflineList());
                adapter.notifyDataSetChanged();
                showToast("Gagal Mengirim Laporan, silahkan coba lagi");
            }
        }
    }

    /**
     * Two separate checks, each reading the repository, rather than one if/else.
     */
    private void deleteDataOffline() {
        if (repository.getOfflineList().size() == 0) {
            offlineList.clear();
            adapter.notifyDataSetChanged();
            showToast("Tidak ada data yang bisa dihapus");
        }

        if (repository.getOfflineList().size() != 0) {
            // Deletes each report currently held in offlineList, by its id; the ids come from the
            // shown list, not from a fresh repository read.
            Stream.of(offlineList).forEach(offline -> repository.deleteOfflineList(offline.getId()));
            // After clearing the adapter, loadingData reads the repository again and refreshes the
            // list, the placeholder and the tab title.
            adapter.clearData();
            loadingData();
            showToast("Data Offline dihapus");
        }
    }

    @Override
    public void onSelected(DataOffline model) {
        // The switch compares strings exactly, so a lower-case type reaches default; a null type
        // would throw NullPointerException at the switch.
        String type = model.getType();
        switch (type) {
            case "COACHING":
                Intent coaching = new Intent(context, OfflineDetailCoachingActivity.class);
                coaching.putExtra("dataOffline", model);
                startActivityForResult(coaching, REQUEST_CODE_COACHING);
                break;
            case "OBSERVATION":
                Intent observation = new Intent(context, OfflineDetailObservationActivity.class);
                observation.putExtra("dataOffline", model);
                startActivityForResult(observation, REQUEST_CODE_OBSERVATION);
                break;
            // HAZARD and INSPECTION share one detail screen and one request code.
            case "HAZARD":
            case "INSPECTION":
                Intent inspection = new Intent(context, OfflineDetailHazardInspectionActivity.class);
                inspection.putExtra("dataOffline", model);
                startActivityForResult(inspection, REQUEST_CODE_HAZINS);
                break;
            case "OAK":
                Intent oak = new Intent(context, OfflineDetailOAKActivity.class);
                oak.putExtra("dataOffline", model);
                startActivityForResult(oak, REQUEST_CODE_OAK);
                break;
            // An unrecognised type is only logged, and no screen opens.
            default:
                Timber.d("Constant Type Not Found");
                break;
        }
    }

    private void checkConnection() {
        // Sets the icon from the current state at once; the callbacks below only cover later
        // changes.
        if (merlinsBeard.isConnected()) online.setIcon(R.drawable.online_indicator);
        else online.setIcon(R.drawable.offline_indicator);

        // Later calls stop here after refreshing the icon, so each callback is registered only
        // once per fragment.
        if (merlinCallbacksRegistered) return;
        merlinCallbacksRegistered = true;

        merlin.registerConnectable(() -> {
            if (getActivity() != null) {
                // The callback is posted to the UI thread, and skipped once the view is gone, so
                // the menu icon and Snackbar are only touched while a view exists.
                getActivity().runOnUiThread(() -> {
                    if (getView() != null) {
                        online.setIcon(R.drawable.online_indicator);
                    }
                });
            }
        });

        merlin.registerDisconnectable(() -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (getView() != null) {
                        // Snackbar needs an attached view to find its parent, which the getView
                        // check above provides.
                        Snackbar.make(getView(), "Device Tidak Terhubung ke Jaringan", Snackbar.LENGTH_SHORT).show();
                        online.setIcon(R.drawable.offline_indicator);
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the options menu exists, online is null and binding is left to
        // onCreateOptionsMenu, which also calls checkConnection.
        if (online != null) {
            merlin.bind();
            checkConnection();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unbinding here stops connectivity callbacks while the fragment is not in the foreground;
        // onResume binds again.
        merlin.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references, since the view hierarchy is destroyed while
        // the fragment instance may live on.
        unbinder.unbind();
    }
}
