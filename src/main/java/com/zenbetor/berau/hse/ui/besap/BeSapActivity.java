/*
 * Lists the locally stored report drafts, up to 20 of them. It lets the user capture a new draft
 * with the camera, open a draft in its report form and delete the drafts they check. Drafts flow
 * from the presenter's repository into showListData, which refills the list shared with the
 * adapter and also leaves selection mode. The isSelectAll flag marks selection mode: the first
 * press of the select button enters it and swaps the camera button for the delete button, and a
 * second press checks every draft. A main-thread handler purges expired drafts from the time
 * events are wired until the activity is destroyed, and a report that comes back OK starts or
 * reuses an offline upload job whose id is kept in the session.
 */
package com.zenbetor.berau.hse.ui.besap;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.besap.BeSapAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.repository.DraftSapRepository;
import com.zenbetor.berau.hse.data.repository.DraftSapRepositoryImpl;
import com.zenbetor.berau.hse.data.work.UploadDataOfflineWorker;
import com.zenbetor.berau.hse.ui.becamera.BeCameraActivity;
import com.zenbetor.berau.hse.ui.coaching.CoachingActivity;
import com.zenbetor.berau.hse.ui.hazard.HazardActivity;
import com.zenbetor.berau.hse.ui.inspection.InspectionActivity;
import com.zenbetor.berau.hse.ui.observation.ObservationActivity;
import com.zenbetor.berau.hse.ui.observation.area.input.InputObservationAreaActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;
import com.zenbetor.berau.hse.util.NetworkHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class BeSapActivity extends BaseActivity implements BeSapView, BeSapAdapter.OnItemSelected {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.tv_max_foto)
    TextView tvMaxFoto;
    @BindView(R.id.button_select_cancel)
    Button btSelectCancel;
    @BindView(R.id.button_select_draft)
    Button btSelectDraft;
    @BindView(R.id.rv_be_sap_draft_list)
    RecyclerView rvDraftList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.fabBeSapCamera)
    FloatingActionButton fabCamera;
    @BindView(R.id.fabBeSapDelete)
    FloatingActionButton fabDelete;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private BeSapPresenter presenter;
    private BeSapAdapter adapter;
    /**
     * All three launchers are registered in initView during onCreate; registerForActivityResult
     * must run before the activity is started, so registering them later would throw.
     */
    private ActivityResultLauncher<Intent> beCameraResultLauncher, detailResultLauncher, taskListResultLauncher;
    /**
     * Same object handed to the adapter in initView, so it is refilled in place and never
     * reassigned.
     */
    private List<DataDraftSap> list;
    /**
     * True means selection mode, not that every draft is checked; the checks themselves live on
     * each DataDraftSap.
     */
    private Boolean isSelectAll = false;
    private DraftSapRepository draftSapRepository;
    private SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_sap_draft_list);

        ButterKnife.bind(this);

        // Order matters: initView creates the presenter, adapter and launchers that initEvent and
        // loadData use.
        initView();
        initEvent();
        loadData();
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("BeSap Draft");
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        this.session = getSessionManager();
        this.list = new ArrayList<>();
        this.adapter = new BeSapAdapter(this, list, this);
        this.draftSapRepository = new DraftSapRepositoryImpl();
        this.presenter = new BeSapPresenter(draftSapRepository);
        presenter.attachView(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvDraftList.setLayoutManager(layoutManager);
        rvDraftList.setAdapter(adapter);
        // The presenter deletes the draft, reads the list again and calls showListData, so the row
        // disappears without a separate reload here.
        adapter.setDeleteCallback(draft -> {
            presenter.deleteData(draft);
            showToast(this, "Berhasil hapus data");
        });

        beCameraResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> loadData()
        );

        detailResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only an OK result from the area observation form closes this whole task;
                    // other result codes leave the list untouched.
                    if (result.getResultCode() == RESULT_OK) {
                        isSelectAll = false;
                        loadData();
                        finishAndRemoveTask();
                    }
                }
        );

        taskListResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        if (NetworkHelper.isOnline(this)) showMessage("Berhasil kirim laporan");
                        else
                            showMessage("Jaringan tidak tersedia, laporan masuk tasklist offline");

                        // The observer registered in uploadDataOffline is bound to this activity,
                        // so it stops receiving updates once finish destroys it, while WorkManager
                        // keeps the job itself.
                        uploadDataOffline();
                        startActivity(new Intent(this, TaskListActivity.class));
                        finish();
                    }
                }
        );
    }

    private void initEvent() {
        fabCamera.setOnClickListener(view -> {
            // The limit of 20 matches the "/20" counter written in showListData; at 20 or more
            // drafts the camera is not opened.
            if (list.size() >= 20) {
                AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(BeSapActivity.this)
                        .setTitle(R.string.dialog_warning)
                        .setMessage("Melebihi batas max foto, Silahkan akses foto anda di BeDraft")
                        .setPositiveButton(R.string.dialog_ok, (dialogInterface, i) -> dialogInterface.dismiss())
                        .create();
                alertDialog.setCancelable(false);
                alertDialog.show();
            } else {
                Intent intent = new Intent(this, BeCameraActivity.class);
                intent.putExtra("isResult", true);

                beCameraResultLauncher.launch(intent);
            }
        });

        fabDelete.setOnClickListener(view -> {
            // The delete dialog appears only when at least one draft is checked.
            if (!list.isEmpty() && Stream.of(list).anyMatch(DataDraftSap::getIsChecked))
                showDialogDeleteAll();
        });

        btSelectDraft.setOnClickListener(view -> {
            // First press on a non-empty list enters selection mode; a press while already in it
            // checks every draft; on an empty list nothing happens.
            if (isSelectAll) {
                Stream.of(list).forEach(draftSap -> draftSap.setIsChecked(true));
                adapter.notifyDataSetChanged();
            } else if (!list.isEmpty()) {
                isSelectAll = true;
                adapter.setIsSelectAll(true);
                // toggleDelete reads isSelectAll, so the flag must be set before the call.
                toggleDelete();
                btSelectCancel.setVisibility(View.VISIBLE);
                btSelectDraft.setText("Select All");
            }
        });

        btSelectCancel.setOnClickListener(view -> {
            isSelectAll = false;
            adapter.setIsSelectAll(false);
            // Flag cleared first so toggleDelete brings back the camera button and unchecks every
            // draft.
            toggleDelete();
            btSelectCancel.setVisibility(View.GONE);
            btSelectDraft.setText("Select Draft");
        });

        refresh.setOnRefreshListener(this::loadData);

        // post queues the first purge on the main looper, so it runs after onCreate returns rather
        // than inside it.
        handler.post(autoRefresh);
    }

    private void loadData() {
        // The spinner is turned off again by showListData or showMessage.
        refresh.setRefreshing(true);
        presenter.showData();
    }

    /**
     * Besides swapping the two buttons, it unchecks every draft, so each change of mode starts
     * with an empty selection.
     */
    private void toggleDelete() {
        if (isSelectAll) {
            fabCamera.setVisibility(View.GONE);
            fabDelete.setVisibility(View.VISIBLE);
        } else {
            fabCamera.setVisibility(View.VISIBLE);
            fabDelete.setVisibility(View.GONE);
        }

        Stream.of(list).forEach(draftSap -> draftSap.setIsChecked(false));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending callback; otherwise the runnable keeps rescheduling itself every 30 s
        // and holds this activity after it is destroyed.
        handler.removeCallbacks(autoRefresh);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes the activity but still falls through to super.
        if (id == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.e(throwable);
        showMessage("Terjadi kesalahan: " + throwable.getMessage());
    }

    @Override
    public void showListData(List<DataDraftSap> list) {
        // The parameter shadows the field; e.g. 7 drafts shows "Total 7/20".
        tvMaxFoto.setText("Total " + list.size() + "/20");
        // Every reload leaves selection mode, including reloads after a delete.
        isSelectAll = false;
        adapter.setIsSelectAll(false);

        if (list.isEmpty()) {
            this.list.clear();
            llEmpty.setVisibility(View.VISIBLE);
            rvDraftList.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rvDraftList.setVisibility(View.VISIBLE);
            // Copied into the field in place so the adapter's list object stays the same.
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }

        // toggleDelete also notifies the adapter, which covers the empty branch where the field
        // was only cleared.
        toggleDelete();
        btSelectCancel.setVisibility(View.GONE);
        btSelectDraft.setText("Select Draft");
        rvDraftList.setEnabled(true);
        refresh.setRefreshing(false);
    }

    @Override
    public void onSelected(DataDraftSap data) {
        // Matched by exact, case-sensitive strings; an unlisted type opens nothing, and a null
        // type makes equals throw NullPointerException.
        String type = data.getType();

        if (type.equals("Hazard")) {
            Intent intent = new Intent(BeSapActivity.this, HazardActivity.class);
            intent.putExtra("isFromDraft", true);
            intent.putExtra("dataDraft", data);
            taskListResultLauncher.launch(intent);
        }
        if (type.equals("Inspeksi")) {
            Intent intent = new Intent(BeSapActivity.this, InspectionActivity.class);
            intent.putExtra("isFromDraft", true);
            intent.putExtra("dataDraft", data);
            taskListResultLauncher.launch(intent);
        }
        if (type.equals("Observasi")) {
            Intent intent = new Intent(BeSapActivity.this, ObservationActivity.class);
            intent.putExtra("isFromDraft", true);
            intent.putExtra("dataDraft", data);
            taskListResultLauncher.launch(intent);
        }
        if (type.equals("Coaching")) {
            Intent intent = new Intent(BeSapActivity.this, CoachingActivity.class);
            intent.putExtra("isFromDraft", true);
            intent.putExtra("dataDraft", data);
            taskListResultLauncher.launch(intent);
        }
        // Uses detailResultLauncher, whose OK result closes the task instead of going to the task
        // list.
        if (type.equals("OAK")) {
            Intent intent = new Intent(BeSapActivity.this, InputObservationAreaActivity.class);
            intent.putExtra("isFromDraft", true);
            intent.putExtra("dataDraft", data);
            detailResultLauncher.launch(intent);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so the
     * runnable runs on the main thread.
     */
    final Handler handler = new Handler();
    // Every 30 seconds removes expired drafts unless the user is selecting drafts
    private final Runnable autoRefresh = new Runnable() {
        @Override
        public void run() {
            if (!isSelectAll) presenter.deleteAllDataExpired();
            // Reschedules itself whether or not the purge ran, so the loop continues through
            // selection mode.
            handler.postDelayed(this, 30000);
        }
    };

    private void showDialogDeleteAll() {
        AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(BeSapActivity.this)
                .setTitle(R.string.dialog_warning)
                .setMessage(R.string.dialog_delete_report)
                .setPositiveButton(R.string.dialog_yes, (dialogInterface, i) -> {
                    // The whole list is passed; the presenter deletes only the checked drafts and
                    // then reloads.
                    presenter.deleteAllData(list);
                    showToast(this, "Berhasil hapus data");
                })
                .setNegativeButton(R.string.dialog_no, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Also stops the refresh spinner.
        refresh.setRefreshing(false);
    }

    private void uploadDataOffline() {
        Timber.d("DEVELOPER : UPLOAD DATA OFFLINE");
        try {
            // A running or enqueued job is reused, otherwise a new one is enqueued, whatever
            // id is stored from an earlier call.
            String workerId = Stream.of(session.getWorkerId()).findFirst().orElse("");
            Timber.d("DEVELOPER : Get checkId : %s", workerId);
            Timber.d("DEVELOPER : Get checkId isEmpty : %s", workerId.isEmpty());
            workerId = createServiceJob();

            // A malformed id makes UUID.fromString throw; the catch below only logs it.
            WorkManager.getInstance(this)
                    .getWorkInfoByIdLiveData(UUID.fromString(workerId))
                    .observe(this, workInfo -> {
                        // Null until WorkManager has information for that id.
                        if (workInfo == null) return;
                        Timber.d("DEVELOPER : workerId: %s isFinished: %s", session.getWorkerId(), workInfo.getState().isFinished());
                        // isFinished is true for succeeded, failed and cancelled jobs, so the
                        // stored id is cleared in each of these cases.
                        if (workInfo.getState().isFinished()) {
                            session.setWorkerId("");
                            Timber.d("Success Sync TaskList Offline");
                        } else Timber.w("Failed Sync TaskList Offline");
                    });

            refresh.setRefreshing(false);
        } catch (Exception throwable) {
            Timber.e("Cannot Run Work Manager, %s", throwable.getMessage());
            refresh.setRefreshing(false);
        }
    }

    // Reuses a running or enqueued offline upload job, otherwise enqueues a new one
    private String createServiceJob() throws ExecutionException, InterruptedException {
        Timber.d("DEVELOPER : CREATE SERVICE JOB");

        // The job waits until a network connection is available before it runs.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest oneTimeWorkRequest =
                new OneTimeWorkRequest.Builder(UploadDataOfflineWorker.class)
                        .setConstraints(constraints)
                        .addTag("OFFLINEWORKER")
                        .build();
        String result;

        ListenableFuture<List<WorkInfo>> listWorkerInfo = WorkManager.getInstance(this)
                .getWorkInfosByTag("OFFLINEWORKER");

        // get blocks the calling thread, here the main thread, until the query completes, and its
        // exceptions reach the catch in uploadDataOffline; a null future counts as no running job.
        boolean isNotJobRunning = listWorkerInfo != null ? !Stream.of(listWorkerInfo.get()).anyMatch(workInfo -> {
            return workInfo.getState().equals(WorkInfo.State.RUNNING) ||
                    workInfo.getState().equals(WorkInfo.State.ENQUEUED);
        }) : true;

        if (!isNotJobRunning) {
            // E.g. tag jobs in SUCCEEDED and ENQUEUED states: the ENQUEUED id is returned and the
            // new request is never enqueued; with only finished jobs the else branch enqueues a
            // new one.
            result = Stream.of(listWorkerInfo.get())
                    .filter(workInfo -> workInfo.getState().equals(WorkInfo.State.RUNNING) ||
                            workInfo.getState().equals(WorkInfo.State.ENQUEUED))
                    .findFirst()
                    .map(workInfo -> workInfo.getId().toString())
                    .orElse("");
        } else {
            WorkManager.getInstance(this).enqueue(oneTimeWorkRequest);
            result = oneTimeWorkRequest.getId().toString();
        }
        Timber.d("DEVELOPER : CREATE SERVICE JOB WORKER ID : %s", result);

        // Overwrites any stored id on every call.
        session.setWorkerId(result);
        refresh.setRefreshing(false);
        return result;
    }
}
