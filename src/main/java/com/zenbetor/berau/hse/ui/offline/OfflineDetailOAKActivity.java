/*
 * Shows a saved-offline OAK report in read-only form and lets the user delete it or send it to the
 * server. onCreate binds the views, then initView reads the stored JSON into bodyOAK and creates
 * the repositories. loadingData then fills the text fields and three lists from bodyOAK and the
 * local master data, and initEvent wires the two action buttons. That order matters, because
 * loadingData reads state that initView creates. Sending parses the same JSON again into a
 * send-shaped body and posts it; success deletes the local record and finishes after a delay,
 * while failure uploads the raw JSON together with the error message.
 */
package com.zenbetor.berau.hse.ui.offline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.EmployeeDocumentAdapter;
import com.zenbetor.berau.hse.adapter.ObjekPengamatanAdapter;
import com.zenbetor.berau.hse.adapter.WarningAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.base.BaseRepository;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.entity.DataOfflineJson;
import com.zenbetor.berau.hse.data.entity.oak.BodyOAK;
import com.zenbetor.berau.hse.data.entity.oak.DataOAKDetailObject;
import com.zenbetor.berau.hse.data.entity.oak.DataOAKHazard;
import com.zenbetor.berau.hse.data.entity.oak.DataObjekDetail;
import com.zenbetor.berau.hse.data.entity.oak.DataObjekPengamatan;
import com.zenbetor.berau.hse.data.entity.oak.DataTeam;
import com.zenbetor.berau.hse.data.entity.oak.DataWarning;
import com.zenbetor.berau.hse.data.entity.oak.SendBodyOAK;
import com.zenbetor.berau.hse.data.entity.oak.SendDataLookUpOAK;
import com.zenbetor.berau.hse.data.entity.oak.SendDataOAKDetailObject;
import com.zenbetor.berau.hse.data.entity.oak.SendDataOAKHazard;
import com.zenbetor.berau.hse.data.entity.oak.SendDataTeam;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.data.repository.ObjekPengamatanDetailRepository;
import com.zenbetor.berau.hse.data.repository.ObjekPengamatanDetailRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.ObjekPengamatanRepository;
import com.zenbetor.berau.hse.data.repository.ObjekPengamatanRepositoryImpl;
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
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Implements the warning adapter's callback so the hazard list can take this activity as its
 * listener; the callback only logs, so rows cannot be removed here.
 */
public class OfflineDetailOAKActivity extends BaseActivity implements WarningAdapter.OnItemSelected {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.fab_delete_report)
    FloatingActionButton fabDeleteReport;
    @BindView(R.id.fab_send_report)
    FloatingActionButton fabSendReport;

    @BindView(R.id.tv_tanggal_pelaporan)
    TextView tvTanggalPelaporan;
    @BindView(R.id.tv_tools_pengamatan_name)
    TextView tvToolsPengamatanName;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.tv_sub_activity_name)
    TextView tvSubActivityName;
    @BindView(R.id.tv_material_name)
    TextView tvMaterialName;
    @BindView(R.id.tv_type_tools_name)
    TextView tvTypeToolsName;
    @BindView(R.id.tv_lifting_equipment_name)
    TextView tvLiftingEquipmentName;
    @BindView(R.id.tv_type_conveyance_name)
    TextView tvTypeConveyanceName;
    @BindView(R.id.tv_location_info)
    TextView tvLocationInfo;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.tv_sub_location_name)
    TextView tvSubLocationName;
    @BindView(R.id.tv_sib)
    TextView tvSib;
    @BindView(R.id.tv_shift_name)
    TextView tvShiftName;
    @BindView(R.id.tv_conclusion_name)
    TextView tvConclusionName;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.rv_hazard_condition)
    RecyclerView rvHazardCondition;

    @BindView(R.id.tl_member)
    TabLayout tlMember;

    @BindView(R.id.ll_hazard_condition)
    LinearLayout llHazardCondition;
    @BindView(R.id.ll_detail_critical_area)
    LinearLayout llDetailCriticalArea;

    @BindView(R.id.iv_chevron_hazard_condition)
    ImageView ivHazardCondition;
    @BindView(R.id.iv_chevron_critical_area)
    ImageView ivDetailCriticalArea;

    @BindView(R.id.cardActivity)
    CardView cardActivity;
    @BindView(R.id.cardDetail)
    CardView cardDetail;
    @BindView(R.id.cardRisk)
    CardView cardRisk;
    @BindView(R.id.cardTeam)
    CardView cardTeam;

    /**
     * These adapters are created in loadingData and stay attached to their lists for the life of
     * the screen.
     */
    WarningAdapter warningAdapter;
    EmployeeDocumentAdapter employeeDocumentAdapter;
    ObjekPengamatanAdapter adapter;

    /**
     * Master-data lookups: a display name is shown only when its id is found through this
     * repository.
     */
    private BaseRepository repository;
    private ObjekPengamatanRepository pengamatanRepository;
    private ObjekPengamatanDetailRepository detailRepository;
    private OfflineRepository offlineRepository;

    /**
     * Record passed in the launching intent under "dataOffline". Its id is used to delete the
     * local copy and as the mobile UUID in failure uploads, and its JSON is parsed again by
     * sendOAK.
     */
    private DataOffline offline;

    /**
     * Observation objects for the report's activity, loaded from the local database and handed to
     * the detail adapter.
     */
    private List<DataObjekPengamatan> objekPengamatanList;
    private List<DataObjekDetail> detailList;

    /**
     * Parsed once in initView and then read by loadingData and by sendDataOfflineJson for the site
     * id; sendOAK declares a local variable of the same name, which hides this field inside that
     * method.
     */
    private BodyOAK bodyOAK;

    private AlertDialog loadingDialog;

    private Gson gson = new Gson();

    /**
     * Held so onDestroy can cancel an in-flight create request.
     */
    private Disposable sendDisposable;

    /**
     * Runs the delayed finish after a successful send; onDestroy clears its queue so that code
     * never runs after the screen is gone.
     */
    private final Handler sendHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oak_offline);

        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.field_oak_detail);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // initView must run first, because loadingData reads bodyOAK and the repositories it
        // creates.
        initView();

        loadingData();

        initEvent();
    }

    /**
     * The up arrow finishes without calling setResult, so the caller does not get RESULT_OK for
     * this exit.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the repositories and empty lists, recovers the report from the intent, and disables
     * any section that has nothing to expand.
     */
    private void initView() {
        objekPengamatanList = new ArrayList<>();
        detailList = new ArrayList<>();
        repository = new BaseRepository();
        pengamatanRepository = new ObjekPengamatanRepositoryImpl(getDbHelper());
        detailRepository = new ObjekPengamatanDetailRepositoryImpl(getDbHelper());
        offlineRepository = new OfflineRepositoryImpl();

        loadingDialog = getLoadingDialog(toolbar, this);

        if (getIntent().getExtras() != null) {
            // The report arrives as a Parcelable extra; without extras, offline stays null and
            // nothing is parsed.
            offline = getIntent().getExtras().getParcelable("dataOffline");
        }

        if (offline != null) {
            String jsonData = offline.getJsonData();
            bodyOAK = gson.fromJson(jsonData, BodyOAK.class);
            Timber.i("DEVELOPER 1 : %s", jsonData);
            Timber.i("DEVELOPER 2 : %s", gson.toJson(bodyOAK));
        }

        // An empty detail-object list disables its header and hides its chevron, so the empty
        // section cannot be opened.
        if (bodyOAK.getOakDetailObjects().size() == 0) {
            llDetailCriticalArea.setEnabled(false);
            ivDetailCriticalArea.setVisibility(View.GONE);
        }

        // Same rule for hazards: with zero hazards, the header does nothing and shows no chevron.
        if (bodyOAK.getOakHazards().size() == 0) {
            llHazardCondition.setEnabled(false);
            ivHazardCondition.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every field from bodyOAK. For most lookups the name stored in the report is shown only
     * if its id still exists in local master data, otherwise "-".
     */
    private void loadingData() {

        // Reformats the stored submit date from the pattern with a literal T separator into day,
        // full month name, year and time.
        tvTanggalPelaporan.setText(Helper.convertStringToMyPattern(bodyOAK.getSubmitDate(), "yyyy-MM-dd'T'HH:mm:ss","dd MMMM yyyy HH:mm:ss"));
        tvToolsPengamatanName.setText(bodyOAK.getToolsObservation() == null ? "-" : bodyOAK.getToolsObservation().getName());
        tvActivityName.setText(repository.findActivityById(this, bodyOAK.getActivity().getId()) == null ? "-" : bodyOAK.getActivity().getName());
        tvSubActivityName.setText(repository.findSubActivityById(this, bodyOAK.getSubActivity().getId()) == null ? "-" : bodyOAK.getSubActivity().getName());

        tvMaterialName.setText(repository.findMaterialById(this, bodyOAK.getMaterial().getId()) == null ? "-" : bodyOAK.getMaterial().getName());
        tvTypeToolsName.setText(repository.findJenisToolsById(this, bodyOAK.getTypeOfTools().getId()) == null ? "-" : bodyOAK.getTypeOfTools().getName());
        tvLiftingEquipmentName.setText(repository.findJenisAngkatById(this, bodyOAK.getLiftingEquipment().getId()) == null ? "-" : bodyOAK.getLiftingEquipment().getName());
        tvTypeConveyanceName.setText(repository.findJenisAngkutById(this, bodyOAK.getTypeOfConveyance().getId()) == null ? "-" : bodyOAK.getTypeOfConveyance().getName());

        // The site chain is read upward: the grandparent of the chosen site is shown as the site,
        // its parent as the location, and the chosen site itself as the sub-location.
        tvSiteName.setText(repository.findLocationDetailById(this, bodyOAK.getSite().getParent().getParent().getId()) == null ? "-" : bodyOAK.getSite().getParent().getParent().getName());
        tvLocationName.setText(repository.findLocationById(this, bodyOAK.getSite().getParent().getId()) == null ? "-" : bodyOAK.getSite().getParent().getName());
        tvSubLocationName.setText(repository.findSiteById(this, bodyOAK.getSite().getId()) == null ? "-" : bodyOAK.getSite().getName());
        tvLocationInfo.setText(bodyOAK.getLocationDescription() == null ? "-" : bodyOAK.getLocationDescription());
        // Conclusion and shift both go through the same OAK look-up table.
        tvConclusionName.setText(repository.findLookUpOakById(this, bodyOAK.getConclusion().getId()) == null ? "-" : bodyOAK.getConclusion().getName());
        tvShiftName.setText(repository.findLookUpOakById(this, bodyOAK.getShift().getId()) == null ? "-" : bodyOAK.getShift().getName());

        String sibRegister = "-";

        // With a SIB register present, the text is its master's code and job name joined by one
        // space; otherwise it stays "-".
        if (bodyOAK.getSibRegister() != null) {
            sibRegister = bodyOAK.getSibRegister().getSibMaster().getCodeSib() + " " + bodyOAK.getSibRegister().getSibMaster().getJobName();
        }

        tvSib.setText(sibRegister);

        employeeDocumentAdapter = new EmployeeDocumentAdapter(this, bodyOAK.getOakTeams());
        rvMember.setLayoutManager(new LinearLayoutManager(this));
        rvMember.setItemAnimator(new DefaultItemAnimator());
        rvMember.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvMember.setAdapter(employeeDocumentAdapter);
        // The initial filter matches tab position 0, so the list agrees with the default tab
        // before any tab event fires.
        employeeDocumentAdapter.getFilter().filter("OBSERVER");

        tlMember.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tab mapping: 0 shows OBSERVER, 1 shows PENGAWAS LANGSUNG, and any other position
                // shows OBSERVEE.
                if (tab.getPosition() == 0) {
                    employeeDocumentAdapter.getFilter().filter("OBSERVER");
                } else if (tab.getPosition() == 1) {
                    employeeDocumentAdapter.getFilter().filter("PENGAWAS LANGSUNG");
                } else {
                    employeeDocumentAdapter.getFilter().filter("OBSERVEE");

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The detail adapter receives the report's own detail objects now; the master object and
        // detail lists are attached a few lines below.
        adapter = new ObjekPengamatanAdapter(this, this, bodyOAK.getOakDetailObjects(), false);
        adapter.setVerifyStep(false);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setItemAnimator(new DefaultItemAnimator());
        rvDetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvDetail.setAdapter(adapter);

        // Only observation objects for the report's activity id are loaded; all detail rows are
        // loaded without filtering.
        objekPengamatanList.addAll(pengamatanRepository.findAll(bodyOAK.getActivity().getId().intValue()));
        detailList.addAll(detailRepository.findAll());

        // Sorting by ascending id fixes the display order whatever order the repository returns.
        Collections.sort(objekPengamatanList, (pengamatan, t1) -> pengamatan.getId().compareTo(t1.getId()));

        adapter.setObjekList(objekPengamatanList);
        adapter.setDetailList(detailList);

        // The lists are set after the adapter is already attached, so a full refresh is needed for
        // them to appear.
        adapter.notifyDataSetChanged();

        // Toggles the detail list. The chevron points up while the list is shown and down while it
        // is hidden.
        llDetailCriticalArea.setOnClickListener(view -> {
            if (rvDetail.getVisibility() == View.GONE) {
                rvDetail.setVisibility(View.VISIBLE);
                ivDetailCriticalArea.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            } else {
                rvDetail.setVisibility(View.GONE);
                ivDetailCriticalArea.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));

            }
        });

        warningAdapter = new WarningAdapter(this, this, false);
        rvHazardCondition.setLayoutManager(new LinearLayoutManager(this));
        rvHazardCondition.setItemAnimator(new DefaultItemAnimator());
        rvHazardCondition.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvHazardCondition.setAdapter(warningAdapter);

        // The warning adapter works on DataWarning, so each hazard is copied into one with the
        // same direct action, condition and high-risk values, keeping the order of the report.
        List<DataWarning> warnings = new ArrayList<>();

        for (DataOAKHazard hazard : bodyOAK.getOakHazards()) {
            DataWarning warning = new DataWarning();
            warning.setDirectAction(hazard.getDirectAction());
            warning.setHazardCondition(hazard.getHazardCondition());
            warning.setHighRisk(hazard.getHighRisk());

            warnings.add(warning);
        }

        warningAdapter.setWarningList(warnings);
        warningAdapter.notifyDataSetChanged();

        // Same show/hide and chevron toggle as the critical-area section, applied to the hazard
        // list.
        llHazardCondition.setOnClickListener(view -> {
            if (rvHazardCondition.getVisibility() == View.GONE) {
                rvHazardCondition.setVisibility(View.VISIBLE);
                ivHazardCondition.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            } else {
                rvHazardCondition.setVisibility(View.GONE);
                ivHazardCondition.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));

            }
        });

    }

    /**
     * Both buttons only open a confirmation dialog; nothing is deleted or sent until the user
     * confirms.
     */
    private void initEvent() {
        fabDeleteReport.setOnClickListener(view -> deleteAlert());

        fabSendReport.setOnClickListener(view -> sendAlert());

    }

    /**
     * On "Ya", deletes the local record by id, returns RESULT_OK with an empty intent, and closes
     * the screen; "Tidak" just cancels the dialog.
     */
    private void deleteAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set pesan dari alert dialog
        alertDialogBuilder.setMessage("Apakah anda yakin ingin menghapus laporan ini ?");
        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.setPositiveButton("Ya", (dialog, which) -> {
            offlineRepository.deleteOfflineList(offline.getId());

            dialog.dismiss();

            setResult(Activity.RESULT_OK, new Intent());

            finish();
        });

        alertDialogBuilder.setNegativeButton("Tidak", (dialog, id) -> dialog.cancel());


        // membuat alert dialog dari builder
        AlertDialog alertDialog = alertDialogBuilder.create();

        // menampilkan alert dialog
        alertDialog.show();
    }

    /**
     * On "Ya", starts the loading dialog before calling sendOAK so it covers the network call. The
     * dialog is stopped by the delayed success path or by onError.
     */
    private void sendAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set pesan dari alert dialog
        alertDialogBuilder.setMessage("Apakah anda yakin ingin mengirim laporan ini ?");
        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.setPositiveButton("Ya", (dialog, which) -> {
            startLoadingDialog(loadingDialog);

            sendOAK();

            dialog.dismiss();

        });

        alertDialogBuilder.setNegativeButton("Tidak", (dialog, id) -> dialog.cancel());


        // membuat alert dialog dari builder
        AlertDialog alertDialog = alertDialogBuilder.create();

        // menampilkan alert dialog
        alertDialog.show();
    }

    /**
     * Builds the request body from a fresh parse of the stored JSON, so the displayed bodyOAK
     * field is not changed. Plain values are copied as they are, and each look-up value is copied
     * field by field into a SendDataLookUpOAK whose active flag is always set to true.
     */
    private void sendOAK() {
        BodyOAK bodyOAKNew = gson.fromJson(offline.getJsonData(), BodyOAK.class);

        SendBodyOAK bodyOAK = new SendBodyOAK();
        bodyOAK.setActivity(bodyOAKNew.getActivity());
        bodyOAK.setSubActivity(bodyOAKNew.getSubActivity());
        bodyOAK.setMaterial(bodyOAKNew.getMaterial());
        bodyOAK.setTypeOfTools(bodyOAKNew.getTypeOfTools());
        bodyOAK.setTypeOfConveyance(bodyOAKNew.getTypeOfConveyance());
        bodyOAK.setToolsObservation(bodyOAKNew.getToolsObservation());
        bodyOAK.setLiftingEquipment(bodyOAKNew.getLiftingEquipment());
        bodyOAK.setSite(bodyOAKNew.getSite());

        Timber.i("DEVELOPER AHAY INPUT 3 : %s", bodyOAKNew.getLocationDescription());
        bodyOAK.setLocationDescription(bodyOAKNew.getLocationDescription());

        // Shift and conclusion are rebuilt the same way: id, parent id, code, names, description
        // and sort order are copied, and active is forced to true.
        SendDataLookUpOAK shift = new SendDataLookUpOAK();
        shift.setId(bodyOAKNew.getShift().getId());
        shift.setParentId(bodyOAKNew.getShift().getParentId());
        shift.setCode(bodyOAKNew.getShift().getCode());
        shift.setName(bodyOAKNew.getShift().getName());
        shift.setShortName(bodyOAKNew.getShift().getShortName());
        shift.setDescription(bodyOAKNew.getShift().getDescription());
        shift.setIsActive(true);
        shift.setSortOrder(bodyOAKNew.getShift().getSortOrder());

        bodyOAK.setShift(shift);

        SendDataLookUpOAK conclusion = new SendDataLookUpOAK();
        conclusion.setId(bodyOAKNew.getConclusion().getId());
        conclusion.setParentId(bodyOAKNew.getConclusion().getParentId());
        conclusion.setCode(bodyOAKNew.getConclusion().getCode());
        conclusion.setName(bodyOAKNew.getConclusion().getName());
        conclusion.setShortName(bodyOAKNew.getConclusion().getShortName());
        conclusion.setDescription(bodyOAKNew.getConclusion().getDescription());
        conclusion.setIsActive(true);
        conclusion.setSortOrder(bodyOAKNew.getConclusion().getSortOrder());

        bodyOAK.setConclusion(conclusion);

        bodyOAK.setSubmitBy(bodyOAKNew.getSubmitBy());
        // The Date form of the submit time is cleared, and only its string form is sent.
        bodyOAK.setSubmitDate(null);
        bodyOAK.setSubmitDateString(bodyOAKNew.getSubmitDateString());
        bodyOAK.setMobileUUID(bodyOAKNew.getMobileUUID());

        List<SendDataOAKDetailObject> oakDetailObjects = new ArrayList<>();

        // Each detail object keeps its observation object, detail object and text suitability;
        // only the suitability lookup is converted.
        for (DataOAKDetailObject oakDetailObject : bodyOAKNew.getOakDetailObjects()) {
            SendDataOAKDetailObject detailObject = new SendDataOAKDetailObject();
            detailObject.setOakObjectOfObservation(oakDetailObject.getOakObjectOfObservation());
            detailObject.setOakDetailObject(oakDetailObject.getOakDetailObject());

            SendDataLookUpOAK suitability = new SendDataLookUpOAK();
            suitability.setId(oakDetailObject.getSuitability().getId());
            suitability.setParentId(oakDetailObject.getSuitability().getParentId());
            suitability.setCode(oakDetailObject.getSuitability().getCode());
            suitability.setName(oakDetailObject.getSuitability().getName());
            suitability.setShortName(oakDetailObject.getSuitability().getShortName());
            suitability.setDescription(oakDetailObject.getSuitability().getDescription());
            suitability.setIsActive(true);
            suitability.setSortOrder(oakDetailObject.getSuitability().getSortOrder());

            detailObject.setSuitability(suitability);

            detailObject.setTxSuitability(oakDetailObject.getTxSuitability());

            oakDetailObjects.add(detailObject);
        }

        bodyOAK.setOakDetailObjects(oakDetailObjects);

        List<SendDataTeam> oakTeams = new ArrayList<>();

        for (DataTeam oakTeam : bodyOAKNew.getOakTeams()) {
            SendDataTeam team = new SendDataTeam();
            team.setCompany(oakTeam.getCompany());
            team.setEmployee(oakTeam.getEmployee());
            team.setCreateDate(oakTeam.getCreateDate());

            // Unlike shift, conclusion, suitability and high risk, a team member's layer may be
            // absent, and it is passed on as null.
            if (oakTeam.getLayerOak() == null) {
                team.setLayerOak(null);
            } else {
                SendDataLookUpOAK layerOak = new SendDataLookUpOAK();
                layerOak.setId(oakTeam.getLayerOak().getId());
                layerOak.setParentId(oakTeam.getLayerOak().getParentId());
                layerOak.setCode(oakTeam.getLayerOak().getCode());
                layerOak.setName(oakTeam.getLayerOak().getName());
                layerOak.setShortName(oakTeam.getLayerOak().getShortName());
                layerOak.setDescription(oakTeam.getLayerOak().getDescription());
                layerOak.setIsActive(true);
                layerOak.setSortOrder(oakTeam.getLayerOak().getSortOrder());

                team.setLayerOak(layerOak);
            }

            team.setType(oakTeam.getType());

            oakTeams.add(team);
        }

        bodyOAK.setOakTeams(oakTeams);

        List<SendDataOAKHazard> oakHazards = new ArrayList<>();

        // Each hazard keeps its direct action and condition text, and its high-risk lookup is
        // converted like the others.
        for (DataOAKHazard oakHazard : bodyOAKNew.getOakHazards()) {
            SendDataOAKHazard hazard = new SendDataOAKHazard();
            hazard.setDirectAction(oakHazard.getDirectAction());

            SendDataLookUpOAK highRisk = new SendDataLookUpOAK();
            highRisk.setId(oakHazard.getHighRisk().getId());
            highRisk.setParentId(oakHazard.getHighRisk().getParentId());
            highRisk.setCode(oakHazard.getHighRisk().getCode());
            highRisk.setName(oakHazard.getHighRisk().getName());
            highRisk.setShortName(oakHazard.getHighRisk().getShortName());
            highRisk.setDescription(oakHazard.getHighRisk().getDescription());
            highRisk.setIsActive(true);
            highRisk.setSortOrder(oakHazard.getHighRisk().getSortOrder());

            hazard.setHighRisk(highRisk);
            hazard.setHazardCondition(oakHazard.getHazardCondition());

            oakHazards.add(hazard);
        }

        bodyOAK.setOakHazards(oakHazards);
        bodyOAK.setSibRegister(bodyOAKNew.getSibRegister());

        bodyOAK.setLocationLatitude(bodyOAKNew.getLocationLatitude());
        bodyOAK.setLocationLongitude(bodyOAKNew.getLocationLongitude());

        bodyOAK.setPhotoToken(bodyOAKNew.getPhotoToken());

        bodyOAK.setPhotoId(bodyOAKNew.getPhotoId());
        bodyOAK.setReportPhotoPath(bodyOAKNew.getReportPhotoPath());

        Timber.i("DEVELOPER FINAL BODY OAK : %s", gson.toJson(bodyOAK));

        // The request runs on the io scheduler and its callbacks are delivered on the main thread,
        // where the dialog and toast calls are made.
        getManager().createOAKReport(bodyOAK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendBodyOAK>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        sendDisposable = d;
                    }

                    @Override
                    public void onNext(SendBodyOAK oak) {
                        // The local record is deleted as soon as the server answers, before the
                        // delay. If the screen is destroyed during the wait, the report is already
                        // gone and will not be sent again.
                        offlineRepository.deleteOfflineList(offline.getId());

                        // Keeps the loading dialog up for 5000 ms, then returns RESULT_OK,
                        // finishes, and shows the server-assigned id in a toast through the
                        // application context.
                        sendHandler.postDelayed(() -> {
                            stopLoadingDialog(loadingDialog);

                            Intent output = new Intent();
                            setResult(Activity.RESULT_OK, output);

                            finish();

                            showToast(getApplicationContext(), "Success create OAK report with ID : " + oak.getId().toString());
                        }, 5000);

                    }

                    // On failure the dialog closes, the error text is shown, and the raw JSON is
                    // uploaded with that message; the local record is kept, so the user can try
                    // again.
                    @Override
                    public void onError(Throwable e) {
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
     * Uploads a copy of the failed report for the server to record. The id is left null, the
     * offline record's id is used as the mobile UUID, the timestamp is the current time, the site
     * id comes from the bodyOAK field, the type is "OAK", and the employee carries only the
     * session user id.
     */
    private void sendDataOfflineJson(String message) {
        DataOfflineJson data = new DataOfflineJson();
        data.setId(null);
        data.setMobileUUID(offline.getId());
        data.setSubmitDateString(Helper.getDateForTodayWithPattern("yyyy-MM-dd HH:mm:ss"));
        data.setSitedId(bodyOAK.getSite().getId());
        data.setReportType("OAK");

        Employee employee = new Employee();
        employee.setId(getSessionManager().getUserId());
        data.setEmployee(employee);

        data.setJsonData(offline.getJsonData());
        data.setErrorMessage(message);

        // The outcome is only logged; nothing on screen changes and no retry is made.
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


    /**
     * Disposes the pending create call and drops the queued delayed finish before teardown, so
     * neither can act on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (sendDisposable != null) {
            sendDisposable.dispose();
        }
        sendHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    /**
     * Removal is a no-op on this read-only screen; it only writes a log line.
     */
    @Override
    public void onRemove(DataWarning warning, int position) {
        Timber.i("READONLY");
    }

}
