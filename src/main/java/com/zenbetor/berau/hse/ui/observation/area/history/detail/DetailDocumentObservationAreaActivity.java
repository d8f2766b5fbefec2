/*
 * Shows one area observation report as a view-only screen. onCreate binds the views, creates the
 * presenter and asks it to load the report whose id came in the "oakID" extra, with a loading
 * dialog shown meanwhile. The presenter then calls back one of two methods: showDataDocument fills
 * the text fields, the team list filtered by tab, the observed-object list and the hazard list;
 * showError shows the message and closes the screen. The delete and send buttons are hidden, and
 * the warning adapter's remove callback only logs. The object list also draws on two local
 * repositories that initView opens.
 */
package com.zenbetor.berau.hse.ui.observation.area.history.detail;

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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.EmployeeDocumentAdapter;
import com.zenbetor.berau.hse.adapter.ObjekPengamatanAdapter;
import com.zenbetor.berau.hse.adapter.WarningAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;
import com.zenbetor.berau.hse.data.entity.oak.DataOAKDetailObject;
import com.zenbetor.berau.hse.data.entity.oak.DataObjekDetail;
import com.zenbetor.berau.hse.data.entity.oak.DataObjekPengamatan;
import com.zenbetor.berau.hse.data.entity.oak.DataTeam;
import com.zenbetor.berau.hse.data.entity.oak.DataWarning;
import com.zenbetor.berau.hse.data.entity.oak.DocumentBodyOAK;
import com.zenbetor.berau.hse.data.entity.oak.DocumentDataOAKHazard;
import com.zenbetor.berau.hse.data.repository.ObjekPengamatanDetailRepository;
import com.zenbetor.berau.hse.data.repository.ObjekPengamatanDetailRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.ObjekPengamatanRepository;
import com.zenbetor.berau.hse.data.repository.ObjekPengamatanRepositoryImpl;
import com.zenbetor.berau.hse.util.Helper;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Serves as the presenter's view and as the warning adapter's selection listener; ButterKnife
 * fills the annotated view fields in onCreate.
 */
public class DetailDocumentObservationAreaActivity extends BaseActivity implements DetailDocumentObservationAreaView, WarningAdapter.OnItemSelected {

    /**
     * Turns the report's nested lists into the typed lists the adapters take, by writing them to
     * JSON and reading them back.
     */
    private Gson gson = new Gson();
    /**
     * First document returned by the presenter; set in showDataDocument and read only there.
     */
    private DocumentBodyOAK bodyOAK;
    /**
     * Report id from the "oakID" extra; 0 when the extra is absent.
     */
    private Integer reportId;
    /**
     * Objects loaded from the local repository for the report's lifting equipment, sorted by id
     * before they go to the object adapter.
     */
    private List<DataObjekPengamatan> objekPengamatanList;
    /**
     * Every stored detail row from the local repository, given to the object adapter together with
     * the objects.
     */
    private List<DataObjekDetail> detailList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.cardActivity)
    CardView cardActivity;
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
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.tv_sub_location_name)
    TextView tvSubLocationName;
    @BindView(R.id.tv_location_info)
    TextView tvLocationInfo;
    @BindView(R.id.tv_conclusion_name)
    TextView tvConclusionName;
    @BindView(R.id.cardTeam)
    CardView cardTeam;
    @BindView(R.id.tv_shift_name)
    TextView tvShiftName;
    @BindView(R.id.tv_sib)
    TextView tvSib;
    @BindView(R.id.tl_member)
    TabLayout tlMember;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    /**
     * Created anew each time showDataDocument runs; the member tabs filter through it.
     */
    EmployeeDocumentAdapter employeeDocumentAdapter;


    @BindView(R.id.cardDetail)
    CardView cardDetail;
    @BindView(R.id.ll_detail_critical_area)
    LinearLayout llDetailCriticalArea;
    @BindView(R.id.iv_chevron_critical_area)
    ImageView ivDetailCriticalArea;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;


    @BindView(R.id.cardRisk)
    CardView cardRisk;
    @BindView(R.id.ll_hazard_condition)
    LinearLayout llHazardCondition;
    @BindView(R.id.iv_chevron_hazard_condition)
    ImageView ivHazardCondition;
    @BindView(R.id.rv_hazard_condition)
    RecyclerView rvHazardCondition;


    @BindView(R.id.fab_delete_report)
    FloatingActionButton fabDeleteReport;
    @BindView(R.id.fab_send_report)
    FloatingActionButton fabSendReport;


    ObjekPengamatanAdapter adapter;
    WarningAdapter warningAdapter;

    private DetailDocumentObservationAreaPresenter presenter;
    private AlertDialog loadingDialog;
    private ObjekPengamatanRepository pengamatanRepository;
    private ObjekPengamatanDetailRepository detailRepository;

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
        // The presenter must be attached before loadingData, because it delivers results only to
        // an attached view.
        presenter = new DetailDocumentObservationAreaPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // initView must run first: it sets reportId and creates the dialog and the repositories
        // that loadingData and showDataDocument use.
        initView();
        loadingData();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        loadingDialog = getLoadingDialog(toolbar, this);
        objekPengamatanList = new ArrayList<>();
        detailList = new ArrayList<>();
        pengamatanRepository = new ObjekPengamatanRepositoryImpl(getDbHelper());
        detailRepository = new ObjekPengamatanDetailRepositoryImpl(getDbHelper());

        // getIntExtra gives 0 when "oakID" is missing, so a missing id is requested as report 0.
        if (getIntent() != null) {
            reportId = getIntent().getIntExtra("oakID", 0);
        }

        //Hide button
        fabDeleteReport.setVisibility(View.GONE);
        // Both actions stay hidden on this screen, so nothing here deletes or sends the report.
        fabSendReport.setVisibility(View.GONE);
    }

    private void loadingData() {
        // showDataDocument or showError closes this dialog once the presenter answers.
        startLoadingDialog(loadingDialog);
        presenter.getDetailOAKReport(reportId);
    }


    /**
     * Runs on the Android scheduler. It expects a non-empty list and shows only the first
     * document.
     */
    @Override
    public void showDataDocument(List<DocumentBodyOAK> documentList) {
        stopLoadingDialog(loadingDialog);
        // The flag passed as false to both the object adapter and the warning adapter.
        Boolean verifyStep = false;
        bodyOAK = documentList.get(0);
        // With no detail objects or no hazards, the section header is disabled and its chevron
        // hidden, so an empty list cannot be toggled open.
        if (bodyOAK.getOakDetailObjects().size() == 0) {
            llDetailCriticalArea.setEnabled(false);
            ivDetailCriticalArea.setVisibility(View.GONE);
        }
        if (bodyOAK.getOakHazards().size() == 0) {
            llHazardCondition.setEnabled(false);
            ivHazardCondition.setVisibility(View.GONE);
        }
        // Rewrites the submit date from the year-month-day 'T' time pattern into day, full month
        // name, year and time.
        tvTanggalPelaporan.setText(Helper.convertStringToMyPattern(bodyOAK.getSubmitDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy HH:mm:ss"));
        // Each missing lookup shows "-" in place of its name.
        tvToolsPengamatanName.setText(bodyOAK.getToolsObservation() == null ? "-" : bodyOAK.getToolsObservation().getName());
        tvActivityName.setText(bodyOAK.getActivity() == null ? "-" : bodyOAK.getActivity().getName());
        tvSubActivityName.setText(bodyOAK.getSubActivity() == null ? "-" : bodyOAK.getSubActivity().getName());
        tvMaterialName.setText(bodyOAK.getMaterial() == null ? "-" : bodyOAK.getMaterial().getName());
        tvTypeToolsName.setText(bodyOAK.getTypeOfTools() == null ? "-" : bodyOAK.getTypeOfTools().getName());
        tvLiftingEquipmentName.setText(bodyOAK.getLiftingEquipment() == null ? "-" : bodyOAK.getLiftingEquipment().getName());
        tvTypeConveyanceName.setText(bodyOAK.getTypeOfConveyance() == null ? "-" : bodyOAK.getTypeOfConveyance().getName());
        // Site is read three levels deep. The report's site is the sub-location, its parent is the
        // location and its grandparent is the site. Any missing level shows "-".
        tvSiteName.setText(bodyOAK.getSite() == null || bodyOAK.getSite().getParent() == null
                || bodyOAK.getSite().getParent().getParent() == null ? "-" : bodyOAK.getSite().getParent().getParent().getName());
        tvLocationName.setText(bodyOAK.getSite() == null || bodyOAK.getSite().getParent() == null ? "-" : bodyOAK.getSite().getParent().getName());
        tvSubLocationName.setText(bodyOAK.getSite() == null ? "-" : bodyOAK.getSite().getName());
        tvLocationInfo.setText(bodyOAK.getLocationDescription() == null ? "-" : bodyOAK.getLocationDescription());
        tvConclusionName.setText(bodyOAK.getConclusion() == null ? "-" : bodyOAK.getConclusion().getName());
        tvShiftName.setText(bodyOAK.getShift() == null ? "-" : bodyOAK.getShift().getName());
        // If a SIB register is present, its master must be present too. The text is the master's
        // code and job name, joined by a space.
        tvSib.setText(bodyOAK.getSibRegister() == null ? "-" : bodyOAK.getSibRegister().getSibMaster().getCodeSib() + " " + bodyOAK.getSibRegister().getSibMaster().getJobName());

        //init adapter team
        String teamJson = gson.toJson(bodyOAK.getOakTeams());
        // The team list is written to JSON and read back as List<DataTeam>, the type the employee
        // adapter takes.
        Type teamType = new TypeToken<List<DataTeam>>() {
        }.getType();
        List<DataTeam> teams = gson.fromJson(teamJson, teamType);
        employeeDocumentAdapter = new EmployeeDocumentAdapter(this, teams);
        rvMember.setLayoutManager(new LinearLayoutManager(this));
        rvMember.setItemAnimator(new DefaultItemAnimator());
        rvMember.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvMember.setAdapter(employeeDocumentAdapter);
        // Starts with the OBSERVER filter so the list matches the first tab.
        employeeDocumentAdapter.getFilter().filter("OBSERVER");
        tlMember.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 filters to OBSERVER, tab 1 to PENGAWAS LANGSUNG, and any later tab to
                // OBSERVEE.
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

        //init detail objek pengamatan
        String detailJson = gson.toJson(bodyOAK.getOakDetailObjects());
        // The same JSON round trip turns the detail objects into a List<DataOAKDetailObject> for
        // the object adapter.
        Type detailType = new TypeToken<List<DataOAKDetailObject>>() {
        }.getType();
        List<DataOAKDetailObject> detail = gson.fromJson(detailJson, detailType);
        adapter = new ObjekPengamatanAdapter(this, this, detail, verifyStep);
        adapter.setVerifyStep(verifyStep);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setItemAnimator(new DefaultItemAnimator());
        rvDetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvDetail.setAdapter(adapter);
        // When liftingEquipment is absent no objects are loaded; when present its id must be
        // non-null.
        if (bodyOAK.getLiftingEquipment() != null) {
            objekPengamatanList.addAll(pengamatanRepository.findAll(bodyOAK.getLiftingEquipment().getId().intValue()));
        }
        // Loads every stored detail row, not only those of this report.
        detailList.addAll(detailRepository.findAll());
        // Sorts ascending by id so the adapter receives the objects in id order.
        Collections.sort(objekPengamatanList, (pengamatan, pengamatan1) -> pengamatan.getId().compareTo(pengamatan1.getId()));

        // Objects and details are handed over after construction, and one notify redraws the list
        // with both.
        adapter.setObjekList(objekPengamatanList);
        adapter.setDetailList(detailList);
        adapter.notifyDataSetChanged();
        // The header toggles the list between shown and hidden and swaps the chevron: up while
        // open, down while closed.
        llDetailCriticalArea.setOnClickListener(view -> {
            if (rvDetail.getVisibility() == View.GONE) {
                rvDetail.setVisibility(View.VISIBLE);
                ivDetailCriticalArea.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            } else {
                rvDetail.setVisibility(View.GONE);
                ivDetailCriticalArea.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        // init warning hazard condition
        warningAdapter = new WarningAdapter(this, this, verifyStep);
        rvHazardCondition.setLayoutManager(new LinearLayoutManager(this));
        rvHazardCondition.setItemAnimator(new DefaultItemAnimator());
        rvHazardCondition.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvHazardCondition.setAdapter(warningAdapter);

        List<DataWarning> warningList = new ArrayList<>();
        // Each hazard becomes a DataWarning with the same direct action and hazard condition. Its
        // high risk value is turned into DataLookUpOAK through a JSON round trip.
        for (DocumentDataOAKHazard hazard : bodyOAK.getOakHazards()) {
            DataWarning warning = new DataWarning();
            warning.setDirectAction(hazard.getDirectAction());
            warning.setHazardCondition(hazard.getHazardCondition());
            String highRiskJson = gson.toJson(hazard.getHighRisk());
            DataLookUpOAK highRisk = gson.fromJson(highRiskJson, DataLookUpOAK.class);
            warning.setHighRisk(highRisk);
            warningList.add(warning);
        }

        warningAdapter.setWarningList(warningList);
        warningAdapter.notifyDataSetChanged();

        // Same open-and-close toggle as the critical-area header, applied to the hazard list.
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
     * On any load failure, closes the dialog, shows the error message as a toast and finishes the
     * screen.
     */
    @Override
    public void showError(Throwable error) {
        stopLoadingDialog(loadingDialog);
        showToast(this, error.getMessage());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter; its callbacks check isViewAttached before they touch this
        // screen.
        super.onDestroy();
        presenter.detachView();
        // ButterKnife.bind returns an Unbinder, and unbind on it nulls every bound view field.
        Unbinder unbind = ButterKnife.bind(this);
        unbind.unbind();
    }

    /**
     * The screen is view-only, so a remove request from the warning adapter is only logged.
     */
    @Override
    public void onRemove(DataWarning warning, int position) {
        Timber.i("READONLY");
    }
}
