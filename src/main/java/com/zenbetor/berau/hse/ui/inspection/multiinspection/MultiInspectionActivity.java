/*
 * Lists locally stored multi-inspection reports, opens one in a detail screen on tap and, after
 * confirmation, sends every listed report to the offline store. loadingData reads all reports from
 * the repository, refills the list behind the adapter and records their ids in reportId; it runs
 * on every resume and on pull-to-refresh. submit walks those ids, fills one reused DataOffline per
 * report and calls the presenter, which calls back synchronously through showSuccess or
 * showFailed. showSuccess deletes the local report whose id is currently held in that shared
 * object.
 */
package com.zenbetor.berau.hse.ui.inspection.multiinspection;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.MultiInspectionAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataInspection;
import com.zenbetor.berau.hse.data.entity.DataMultiInspectionRealm;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.MultiInspectionRepository;
import com.zenbetor.berau.hse.data.repository.MultiInspectionRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.inspection.multiinspectiondetail.MultiInspectionDetailActivity;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MultiInspectionActivity extends BaseActivity implements MultiInspectionView, MultiInspectionAdapter.OnItemSelected {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_tasklist)
    RecyclerView rvTasklist;
    @BindView(R.id.fab_send_report)
    FloatingActionButton fabSendReport;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    private List<DataMultiInspectionRealm> multiInspectionList;
    private MultiInspectionAdapter adapter;
    private MultiInspectionRepository repository;
    private MultiInspectionPresenter presenter;
    private List<String> reportId;
    private Gson gson = new Gson();
    /**
     * Reused for every report in submit. showSuccess reads its id, so it must still hold the
     * current report when the presenter calls back.
     */
    private DataOffline offline = new DataOffline();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_inspection);
        ButterKnife.bind(this);

        // The activity reads and deletes local reports through this repository, while the
        // presenter only receives the offline repository for sending.
        repository = new MultiInspectionRepositoryImpl();
        presenter = new MultiInspectionPresenter(new OfflineRepositoryImpl());
        // Attached before anything loads so that callbacks from submit reach this view. It is
        // detached again in onDestroy.
        presenter.attachView(this);
        initView();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("Data Laporan Inspeksi");
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // From here on this list is only cleared and refilled in place and never reassigned, and
        // each change is followed by notifyDataSetChanged.
        multiInspectionList = new ArrayList<DataMultiInspectionRealm>();
        // Initialize adapter
        adapter = new MultiInspectionAdapter(this, multiInspectionList, this);
        rvTasklist.setLayoutManager(new LinearLayoutManager(this));
        rvTasklist.setItemAnimator(new DefaultItemAnimator());
        rvTasklist.setAdapter(adapter);

    }

    private void initEvent() {
        fabSendReport.setOnClickListener(v -> sendDialog());
        // Pull-to-refresh empties the list first so the old rows disappear, then reloads.
        // loadingData stops the spinner when it is done.
        refresh.setOnRefreshListener(() -> {
            multiInspectionList.clear();
            adapter.notifyDataSetChanged();
            loadingData();
        });
    }

    private void loadingData() {
        List<DataMultiInspectionRealm> value = repository.getAllInspectionReport();
        // Rebuilt on every load, so submit only sends the ids found by the most recent load, in
        // the order the repository returned them.
        reportId = new ArrayList<>();
        if (value.size() == 0) {
            Timber.d("Data Inspeksi 0");
        } else {

            for (DataMultiInspectionRealm data : value) {
                reportId.add(data.getId());
            }
        }
        Timber.d("DEVELOPER ID LAPORAN : %s", gson.toJson(reportId));
        // Show the empty text when there are no reports
        tvEmpty.setVisibility(value.size() == 0 ? View.VISIBLE : View.GONE);
        rvTasklist.setVisibility(value.size() == 0 ? View.GONE : View.VISIBLE);
        // INVISIBLE keeps the button's layout space while hiding it, so a send cannot be started
        // when there are no reports.
        fabSendReport.setVisibility(value.size() == 0 ? View.INVISIBLE : View.VISIBLE);
        multiInspectionList.clear();
        multiInspectionList.addAll(value);
        adapter.notifyDataSetChanged();
        refresh.setRefreshing(false);
    }


    @Override
    public void onSelected(DataMultiInspectionRealm model) {
        Intent intent = new Intent(this, MultiInspectionDetailActivity.class);
        // The whole selected report is passed under the key dataInspection.
        intent.putExtra("dataInspection", model);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up reports that were changed or deleted while another
        // screen was in front.
        multiInspectionList.clear();
        adapter.notifyDataSetChanged();
        loadingData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void sendDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage(R.string.dialog_send_multi_report)
                .setPositiveButton(R.string.dialog_yes, (dialogInterface, i) -> {
                    // Order matters: submit makes every presenter call before navigation starts.
                    // FLAG_ACTIVITY_CLEAR_TOP then removes the activities above an existing
                    // MainActivity in the task, this one included.
                    submit();
                    intentToMainMenu();
                    dialogInterface.dismiss();
                }).setNegativeButton(R.string.dialog_no, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).create();
        // Not cancelable, so the dialog only closes through Yes or No.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void intentToMainMenu() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * For each id: read the stored report, build a label, copy the fields into the shared
     * DataOffline and hand it to the presenter; showSuccess then deletes the local report by that id.
     */
    private void submit() {
        // Example: with ids A and B, A is copied into offline and sent, and showSuccess deletes A
        // before the loop overwrites offline with B.
        for (String id : reportId) {
            DataMultiInspectionRealm real = repository.getInspectionReportById(id);
            String dataInspection = real.getJsonData();
            String label;
            // jsonData is parsed only to build the label, which joins the site, location and
            // detail names as "site | location | detail". The raw string is stored unchanged.
            DataInspection inspection = gson.fromJson(dataInspection, DataInspection.class);
            label = inspection.getSiteName() + " | " + inspection.getLocationName() + " | " + inspection.getLocationDetailName();
            offline.setId(id);
            offline.setCreatedDate(real.getCreatedDate());
            offline.setLabel(label);
            offline.setType(real.getType());
            offline.setJsonData(dataInspection);
            presenter.createInspection(offline);
        }
    }

    @Override
    public void showSuccess() {
        // Deletes by the id that submit last wrote into offline. This relies on the presenter
        // calling back before the next report is copied in.
        repository.deleteInspectionReportById(offline.getId());
        Toast.makeText(this, "Success send multi inspection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFailed() {
        Toast.makeText(this, "Failed send multi inspection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable e) {
        // Errors are only logged at debug level, and nothing is shown to the user.
        Timber.d(e);
    }
}
