/*
 * Loads one saved offline observation report, shows it read-only and drives its deletion or
 * upload. onCreate reads the DataOffline extra and parses its fullJsonData into observationFull.
 * It then runs initView to wire the header toggle and both tab bars, loadingData to fill the
 * fields and the findings row from observationFull and local master data, and initEvent to hook
 * the two buttons. observationFull is state shared by every display method and by the error
 * report, so it has to be parsed before these three run. An upload parses the separate jsonData
 * payload, and a failed upload is reported to the server with that same raw JSON.
 */
package com.zenbetor.berau.hse.ui.offline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ObservasiObyekAdapter;
import com.zenbetor.berau.hse.adapter.ObservasiPersonilOfflineAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataObjectDetailObservasiHelper;
import com.zenbetor.berau.hse.data.entity.DataObservation;
import com.zenbetor.berau.hse.data.entity.DataObservationFull;
import com.zenbetor.berau.hse.data.entity.DataObservationType;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.entity.DataOfflineJson;
import com.zenbetor.berau.hse.data.entity.DataResult;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepository;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.ObservationTypeRepository;
import com.zenbetor.berau.hse.data.repository.ObservationTypeRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.util.Helper;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * This shows one stored offline observation report read-only, laid out like the observation
 * history detail, and lets the user delete it or send it to the server.
 */
public class OfflineDetailObservationActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.sumberdataTv)
    TextView sumberDataTv;
    @BindView(R.id.tanggalTv)
    TextView tanggalTv;
    @BindView(R.id.tv_tools_pengamatan_name)
    TextView tvToolsPengamatanName;

    @BindView(R.id.tv_company_name)
    TextView companyName;
    @BindView(R.id.tv_site_name)
    TextView siteName;
    @BindView(R.id.tv_location_name)
    TextView locationName;
    @BindView(R.id.tv_sub_location_name)
    TextView subLocationName;
    @BindView(R.id.tv_location_info)
    TextView locationInfo;
    @BindView(R.id.tv_jenis_kegiatan)
    TextView jenisKegiatantv;
    @BindView(R.id.lHeader)
    LinearLayout lHeader;
    @BindView(R.id.lBody)
    LinearLayout lBody;
    @BindView(R.id.cvHeader)
    CardView cvHeader;

    @BindView(R.id.chevron1)
    ImageView chevron1;

    @BindView(R.id.temuanRv)
    RecyclerView temuanRv;

    @BindView(R.id.memberTl)
    TabLayout memberTl;
    @BindView(R.id.memberRv)
    RecyclerView memberRv;

    @BindView(R.id.deskripsiTl)
    TabLayout deskripsiTl;
    @BindView(R.id.descriptionTv)
    TextView descriptionTv;

    @BindView(R.id.tv_pja_parent_name)
    TextView tvPjaParentName;
    @BindView(R.id.tv_pja_child_name)
    TextView tvPjaChildName;

    @BindView(R.id.fab_delete_report)
    FloatingActionButton fabDeleteReport;
    @BindView(R.id.fab_send_report)
    FloatingActionButton fabSendReport;

    /**
     * These repositories read the local database through getDbHelper and supply the observation
     * types and object details that build the findings template.
     */
    private ObservationTypeRepository typeRepository;
    private ObjectDetailRepository detailRepository;
    /**
     * Removes the stored record, both after a confirmed delete and after a send the server
     * accepts.
     */
    private OfflineRepository offlineRepository;

    /**
     * Set once in onCreate from the intent extra. Its id keys the deletion and is sent as the
     * mobile UUID in error reports.
     */
    private DataOffline offline;
    /**
     * Parsed in onCreate and read by loadingData, showMember, loadText and sendDataOfflineJson
     * (for the site id). It is never reassigned afterwards.
     */
    private DataObservationFull observationFull;

    /**
     * Created in initView before loadingData runs. showMember swaps its content between the team
     * list and the look-up list.
     */
    private ObservasiPersonilOfflineAdapter memberAdapter;

    /**
     * Built once in onCreate and reused for each send. It is shown on confirmation and closed in
     * both onNext and onError of the send.
     */
    private AlertDialog loadingDialog;

    /**
     * Holds the createObservation subscription so onDestroy can dispose it, after which its
     * callbacks no longer reach this activity.
     */
    private Disposable sendDisposable;

    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_observation_offline);

        // Binding has to come before any of the annotated views below are used.
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("Detail Observasi");
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        typeRepository = new ObservationTypeRepositoryImpl(getDbHelper());
        detailRepository = new ObjectDetailRepositoryImpl(getDbHelper());
        offlineRepository = new OfflineRepositoryImpl();
        // Takes the toolbar, so it has to be built after binding.
        loadingDialog = getLoadingDialog(toolbar, this);

        // The report to show arrives as the "dataOffline" parcelable extra; fullJsonData holds the
        // DataObservationFull shown here, jsonData the DataObservation that is sent.
        if (getIntent().getExtras() != null) {
            offline = getIntent().getExtras().getParcelable("dataOffline");
        }

        // Has to run before initView and loadingData, because loadingData and the tab listeners
        // all read observationFull.
        observationFull = gson.fromJson(offline.getFullJsonData(), DataObservationFull.class);

        // Order matters: initView creates memberAdapter, and loadingData then fills it through
        // showMember(0).
        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without setting a result, so the caller sees a cancel.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops an unfinished send from calling finish(), the toast or the dialog on a destroyed
        // screen.
        if (sendDisposable != null) {
            sendDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        // Tapping the header card toggles the body and swaps the chevron.
        cvHeader.setClickable(true);
        cvHeader.setOnClickListener(v -> {
            // GONE is the state tested, so any other visibility, INVISIBLE included, counts as
            // open and collapses on tap.
            if (lBody.getVisibility() == View.GONE) {
                lBody.setVisibility(View.VISIBLE);
                chevron1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            } else {
                lBody.setVisibility(View.GONE);
                chevron1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        // Tab 0 lists the team, tab 1 the look-up list.
        memberAdapter = new ObservasiPersonilOfflineAdapter(this, 0);
        memberRv.setLayoutManager(new LinearLayoutManager(this));
        memberRv.setItemAnimator(new DefaultItemAnimator());
        memberRv.setAdapter(memberAdapter);

        // Only selection changes reload, so the content for the first tab is set directly in
        // loadingData.
        memberTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 0 goes to the look-up branch of showMember.
                showMember(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab 0 shows the description, tab 1 the corrective action and tab 2 the feedback.
        deskripsiTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // loadText leaves the text unchanged for positions above 2.
                loadText(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void loadingData() {
        // Source and date come from the offline record itself, not from the parsed report.
        sumberDataTv.setText(offline.getType());
        tanggalTv.setText(offline.getCreatedDate());
        // Each master-data name falls back to "-" when the report has no entry for that field.
        tvToolsPengamatanName.setText(observationFull.getToolsPengamatan() == null ? "-" : observationFull.getToolsPengamatan().getName());
        companyName.setText(observationFull.getDataCompany() == null ? "-" : observationFull.getDataCompany().getName());
        siteName.setText(observationFull.getDataSite() == null ? "-" : observationFull.getDataSite().getName());
        locationName.setText(observationFull.getDataLocation() == null ? "-" : observationFull.getDataLocation().getName());
        subLocationName.setText(observationFull.getDataLocationDetail() == null ? "-" : observationFull.getDataLocationDetail().getName());
        // Location info and activity type are shown as stored, with no fallback.
        locationInfo.setText(observationFull.getKetLokasi());
        jenisKegiatantv.setText(observationFull.getJenisKegiatan());

        // Names are upper-cased as in the history detail; a missing PJA shows blank.
        if (observationFull.getPjaBC() != null && observationFull.getPjaBC().getName() != null) {
            tvPjaParentName.setText(observationFull.getPjaBC().getName().toUpperCase());
        } else {
            tvPjaParentName.setText("");
        }

        if (observationFull.getPjaPartner() != null && observationFull.getPjaPartner().getName() != null) {
            tvPjaChildName.setText(observationFull.getPjaPartner().getName().toUpperCase());
        } else {
            tvPjaChildName.setText("");
        }

        // The row lists every known object detail, not only the chosen ones. For example, two
        // types of three details each plus one stored detail give six cards, one of them marked
        // selected.
        List<DataObjectDetailObservasiHelper> findings = loadObservasiObyeckDetailTemplate(observationFull.getOdr());
        ObservasiObyekAdapter findingObservasiAdapter = new ObservasiObyekAdapter(this, findings);
        // Horizontal layout, so the finding cards scroll sideways.
        temuanRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        temuanRv.setItemAnimator(new DefaultItemAnimator());
        temuanRv.setAdapter(findingObservasiAdapter);

        // Sets the first tab of both bars by hand, since their listeners react only to later
        // selection changes.
        showMember(0);
        loadText(0);
    }

    private void showMember(int position) {
        // Position 0 loads getListKR in mode 0; every other position loads getListOP in mode 1
        // into the same adapter.
        if (position == 0) {
            memberAdapter.updateTeamList(observationFull.getListKR(), 0);
        } else {
            memberAdapter.updateLookUpList(observationFull.getListOP(), 1);
        }
        // Redraws the whole list because the adapter content was replaced.
        memberAdapter.notifyDataSetChanged();
    }

    private void loadText(int position) {
        // Positions outside 0 to 2 leave the previous text in place.
        if (position == 0) {
            descriptionTv.setText(observationFull.getDeskripsi());
        } else if (position == 1) {
            descriptionTv.setText(observationFull.getTindakanPerbaikan());
        } else if (position == 2) {
            descriptionTv.setText(observationFull.getUmpanBalik());
        }
    }

    /**
     * Builds one entry per object detail of every observation type in local master data, as the
     * history detail does, and marks the details stored in the report as selected.
     */
    private List<DataObjectDetailObservasiHelper> loadObservasiObyeckDetailTemplate(List<DataObjectDetail> selectedObjectDetail) {
        // Filled in type order, then in the detail order the repositories return.
        List<DataObjectDetailObservasiHelper> result = new ArrayList<>();

        // Every observation type's object yields all of its details, so the template mirrors the
        // master data, not the report.
        for (DataObservationType typeData : typeRepository.findAll()) {
            for (DataObjectDetail detailData : detailRepository.findAllByObject(typeData.getObjectId())) {
                DataObjectDetailObservasiHelper helperData = new DataObjectDetailObservasiHelper();
                helperData.setId(detailData.getId());
                helperData.setDataSourceId(detailData.getDataSourceId());
                helperData.setIdCarRegister(detailData.getIdCarRegister());
                helperData.setName(detailData.getName());
                helperData.setObjectId(detailData.getObjectId());
                // Runs a linear search of the stored list for each detail, so the cost grows with
                // the product of both list sizes.
                helperData.setSelected(checkIfExistOnObjectDetailById(selectedObjectDetail, detailData.getId()));
                result.add(helperData);
            }
        }
        return result;
    }

    /**
     * Returns true at the first stored detail whose id equals objectDetailId and skips null
     * entries. An empty list gives false, and duplicate stored ids change nothing.
     */
    private Boolean checkIfExistOnObjectDetailById(List<DataObjectDetail> selectedObjectDetail, int objectDetailId) {
        for (DataObjectDetail data : selectedObjectDetail) {
            if (data != null && data.getId() == objectDetailId)
                return true;
        }
        return false;
    }

    private void initEvent() {
        // Both buttons ask for confirmation before acting.
        fabDeleteReport.setOnClickListener(view -> deleteAlert());

        fabSendReport.setOnClickListener(view -> sendAlert());
    }

    private void deleteAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Apakah anda yakin ingin menghapus laporan ini ?");
        // Back or a tap outside closes the dialog without deleting.
        alertDialogBuilder.setCancelable(true);

        // Confirming deletes the stored record and returns RESULT_OK, so the caller can refresh
        // its list.
        alertDialogBuilder.setPositiveButton("Ya", (dialog, which) -> {
            offlineRepository.deleteOfflineList(offline.getId());

            dialog.dismiss();

            setResult(Activity.RESULT_OK, new Intent());

            finish();
        });

        alertDialogBuilder.setNegativeButton("Tidak", (dialog, id) -> dialog.cancel());

        alertDialogBuilder.create().show();
    }

    private void sendAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Apakah anda yakin ingin mengirim laporan ini ?");
        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.setPositiveButton("Ya", (dialog, which) -> {
            // Shown before the request starts. Only the send callbacks close it.
            startLoadingDialog(loadingDialog);

            sendObservation();

            // The confirmation closes right away while the request runs in the background.
            dialog.dismiss();
        });

        alertDialogBuilder.setNegativeButton("Tidak", (dialog, id) -> dialog.cancel());

        alertDialogBuilder.create().show();
    }

    /**
     * Sends the stored payload as it is, like the offline upload worker does. Only a true status
     * deletes the record; any other answer keeps it and reports the error with the raw JSON.
     */
    private void sendObservation() {
        // The upload uses jsonData, not the fullJsonData shown on screen, so the two copies have
        // to describe the same report.
        DataObservation observation = gson.fromJson(offline.getJsonData(), DataObservation.class);

        // Network work runs on the io scheduler, and the callbacks come back on the main thread,
        // where the dialog, toast and finish() are used.
        getManager().createObservation(observation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the request.
                        sendDisposable = d;
                    }

                    @Override
                    public void onNext(DataResult result) {
                        stopLoadingDialog(loadingDialog);

                        // Boolean.TRUE.equals counts a null status as a failure, which keeps the
                        // record.
                        if (Boolean.TRUE.equals(result.getStatus())) {
                            // The local copy is removed only after acceptance, so a rejected
                            // report stays stored.
                            offlineRepository.deleteOfflineList(offline.getId());

                            showToast(getApplicationContext(), result.getMessage());

                            // Returns RESULT_OK as the delete path does, so the caller refreshes
                            // in both cases.
                            setResult(Activity.RESULT_OK, new Intent());

                            finish();
                        } else {
                            showToast(getApplicationContext(), result.getMessage());

                            // The server's message becomes the error text of the report. The
                            // screen stays open with the record intact.
                            sendDataOfflineJson(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport failure, the exception message is both shown and
                        // reported.
                        stopLoadingDialog(loadingDialog);

                        showToast(getApplicationContext(), e.getMessage());

                        sendDataOfflineJson(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports a failed send with the untouched offline JSON and the error text, as the OAK detail
     * screen does.
     */
    private void sendDataOfflineJson(String message) {
        DataOfflineJson data = new DataOfflineJson();
        // The id is left null, and the offline record's id goes in as the mobile UUID.
        data.setId(null);
        data.setMobileUUID(offline.getId());
        // The submit time is the device's current time in the given pattern, not the time the
        // report was made.
        data.setSubmitDateString(Helper.getDateForTodayWithPattern("yyyy-MM-dd HH:mm:ss"));
        // The site id is set only when the report has a site; otherwise it stays unset.
        if (observationFull.getDataSite() != null) {
            data.setSitedId(observationFull.getDataSite().getId());
        }
        data.setReportType("OBSERVATION");

        Employee employee = new Employee();
        // Only the session user's id is filled in on the employee.
        employee.setId(getSessionManager().getUserId());
        data.setEmployee(employee);

        // Attaches the upload payload (jsonData) as it is, not the display JSON.
        data.setJsonData(offline.getJsonData());
        data.setErrorMessage(message);

        // The disposable is not stored and the outcome only reaches the log, so the user sees
        // nothing of this call.
        getManager().sendDataJsonOffline(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataOfflineJson>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataOfflineJson json) {
                        Timber.i("Data Berhail dikirim");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
