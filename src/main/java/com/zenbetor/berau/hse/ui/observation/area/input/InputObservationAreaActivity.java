/*
 * Hosts a five-step form for recording an area observation and saves the finished form as one
 * offline record. The step fragments and loadingData put their values into shared fields on the
 * application object. submitData reads those fields to build a BodyOAK, turns it into JSON with
 * Gson inside a DataOffline of type OAK, and passes it to the presenter. The presenter answers
 * through showSuccess or showFailed. A toolbar menu item shows whether the device is online: the
 * first check is delayed from onResume, and Merlin callbacks then update it. cleanUpData nulls the
 * shared fields after a save and on a destroy that is not a configuration change, so the next form
 * starts empty.
 */
package com.zenbetor.berau.hse.ui.observation.area.input;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.data.entity.oak.BodyOAK;
import com.zenbetor.berau.hse.data.entity.oak.DataLocationDetailOak;
import com.zenbetor.berau.hse.data.entity.oak.DataOAKHazard;
import com.zenbetor.berau.hse.data.entity.oak.DataTeam;
import com.zenbetor.berau.hse.data.entity.oak.DataWarning;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.data.repository.DraftSapRepository;
import com.zenbetor.berau.hse.data.repository.DraftSapRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.util.Helper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * Serves as the presenter's view and as the StepperLayout listener, so save results and stepper
 * events (completion, verification errors, return) all arrive here.
 */
public class InputObservationAreaActivity extends BaseActivity implements InputObservationAreaView, StepperLayout.StepperListener {
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stepper_layout)
    StepperLayout stepperLayout;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    /**
     * Disabled menu item used only as a connection indicator; it stays null until
     * onCreateOptionsMenu runs, and checkConnection dereferences it.
     */
    private MenuItem online;

    private InputObservationAreaPresenter presenter;
    private DataDraftSap finalDataDraftSap;

    private Gson gson = new Gson();
    private BaseApplication application;

    private Double latitude;
    private Double longitude;

    private Merlin merlin;
    private MerlinsBeard merlinsBeard;
    /**
     * Keeps checkConnection from registering the Merlin callbacks more than once per activity
     * instance, although onResume calls it on every resume.
     */
    private boolean connectionCallbacksRegistered;

    /**
     * Draft taken from the "dataDraft" intent extra; null when there are no extras or no such
     * extra, and loadingData then treats the form as new.
     */
    private DataDraftSap dataDraftSap;
    /**
     * Boxed flag that initView always sets, so showSuccess and submitData can unbox it only after
     * initView has run.
     */
    private Boolean isFromDraft;
    private DraftSapRepository draftSapRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_observation);
        ButterKnife.bind(this);
        application = (BaseApplication) getApplicationContext();
        presenter = new InputObservationAreaPresenter(new OfflineRepositoryImpl());
        presenter.attachView(this);
        draftSapRepository = new DraftSapRepositoryImpl();
        // The connectable and disconnectable callback kinds are enabled here so that the
        // registrations in checkConnection take effect.
        merlin = new Merlin.Builder()
                .withConnectableCallbacks()
                .withDisconnectableCallbacks()
                .build(this);

        // MerlinsBeard answers isConnected on the spot, which gives the indicator its first state
        // before any Merlin callback fires.
        merlinsBeard = new MerlinsBeard.Builder().build(this);

        final FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Without either location permission, this requests them (request code 200) and skips
        // the location lookup.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, Constant.PERMISSIONS_HSE_APP, 200);
        } else {
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    this.latitude = location.getLatitude();
                    this.longitude = location.getLongitude();
                    Timber.d("My Location OBSERVASI : " + location.getLatitude() + " , " + location.getLongitude());
                }
            });
        }

        // initView must run first: it reads the intent into dataDraftSap and isFromDraft, and
        // loadingData then unpacks that draft into the application object.
        initView();
        loadingData();
    }

    @Override
    public void showSuccess() {
        // In developer mode onCompleted calls this without saving, so the draft is kept; otherwise
        // the isFromDraft flag from the intent decides whether the draft is deleted.
        if (isFromDraft && !Constant.DEVELOPER_MODE) {
            // The source draft is deleted only once the observation has been saved.
            draftSapRepository.deleteDraft(dataDraftSap.getId());
        }
        // Clears the shared form state before leaving, so values from this submission do not carry
        // over into the next form.
        cleanUpData();
        Intent i = new Intent(this, MainActivity.class);
        // CLEAR_TOP with RESULT_OK reports success to the caller, and finishAndRemoveTask closes
        // this activity together with its task.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setResult(RESULT_OK, i);
        finishAndRemoveTask();
    }

    @Override
    public void showFailed() {
        // Brings the hidden form back so the user can submit again; unlike showError, it shows no
        // message.
        pbLoading.setVisibility(View.GONE);
        stepperLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void showError(Throwable e) {
        // Shows the error's localized message, logs the throwable, and brings back the form that
        // onCompleted hid.
        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(e);
        pbLoading.setVisibility(View.GONE);
        stepperLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompleted(View completeButton) {
        // The form is hidden behind the progress bar before confirmation; the dialog's No button,
        // showFailed or showError bring it back. In developer mode both the confirmation and the
        // save are skipped.
        pbLoading.setVisibility(View.VISIBLE);
        stepperLayout.setVisibility(View.GONE);
        if(Constant.DEVELOPER_MODE){
            showSuccess();
        }else {
            showDialog();
        }

    }

    @Override
    public void onError(VerificationError verificationError) {
        // Called when a step fails verification; the message is shown and logged, and the user
        // stays on that step.
        Toast.makeText(this, verificationError.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(verificationError.getErrorMessage());
    }

    @Override
    public void onReturn() {
        // Returning from the first step only finishes the activity; onDestroy then clears the
        // shared form state.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bind here is paired with unbind in onPause, so Merlin callbacks only arrive while the
        // activity is resumed.
        merlin.bind();
        checkNetworkDelay();
    }

    private void checkNetworkDelay(){
        // The no-argument Handler posts to the main thread's looper, so checkConnection runs 500
        // ms after onResume returns; by then the options menu item must exist.
        Handler delay = new Handler();
        delay.postDelayed(this::checkConnection, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        merlin.unbind();
    }

    @Override
    public void onStepSelected(int newStepPosition) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detach first so a late presenter result has no view to reach. cleanUpData runs on every
        // destroy but a configuration change, so unsaved input is discarded on back navigation.
        presenter.detachView();
        if (!isChangingConfigurations()) {
            cleanUpData();
        }

    }

    private void initView() {

        // The title and action bar are set only when both toolbar views were bound from the
        // layout.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.form_oak);
            setSupportActionBar(toolbar);
        }
        if (getIntent().getExtras() != null) {
            Timber.i("DEVELOPER ADA INTENT");
            // Without the extra the flag defaults to false; a missing "dataDraft" leaves
            // dataDraftSap null.
            isFromDraft = getIntent().getExtras().getBoolean("isFromDraft", false);
            dataDraftSap = getIntent().getExtras().getParcelable("dataDraft");

        } else {
            Timber.i("DEVELOPER TIDAK ADA INTENT");
            isFromDraft = false;

        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The adapter provides the five step fragments, and setting this activity as listener
        // sends onCompleted, onError and onReturn here.
        stepperLayout.setAdapter(new InputObservationAreaStepper(getSupportFragmentManager(), this));
        stepperLayout.setListener(this);
        // Stores the draft flag on the application object so code outside this activity can read
        // it.
        application.setIsFromDraft(isFromDraft);
    }

    private void loadingData() {
        if (dataDraftSap != null) {
            // The draft holds geotags and tools as JSON strings; the geotags are read as an array,
            // so a JSON array of two objects becomes a two-element list.
            DataGeoTagging[] dataGeoTagging = gson.fromJson(dataDraftSap.getGeoTagging(), DataGeoTagging[].class);
            application.setDataGeoTaggings(Arrays.asList(dataGeoTagging));
            application.setDataDraftSap(dataDraftSap);
            application.setToolsPengamatan(gson.fromJson(dataDraftSap.getToolsPengamatan(), DataToolsPengamatan.class));
        }
    }


    /**
     * The dialog cannot be cancelled, so back presses and outside taps cannot dismiss it and leave
     * the form hidden behind the progress bar; the user must choose Yes or No.
     */
    private void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage(R.string.dialog_send_report)
                .setPositiveButton(R.string.dialog_yes, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // Yes closes the dialog and builds and saves the observation; the progress bar
                    // stays visible until the presenter reports back.
                    submitData();

                })
                .setNegativeButton(R.string.dialog_no, (dialogInterface, i) -> {
                    // No undoes what onCompleted hid, so the user is back on the last step with
                    // nothing saved.
                    pbLoading.setVisibility(View.GONE);
                    stepperLayout.setVisibility(View.VISIBLE);
                    dialogInterface.dismiss();
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Requires the earlier steps to have set site, location, location detail and photo on the
     * application object, because their getters are dereferenced directly.
     */
    private void submitData() {

        // OAK
        BodyOAK b = new BodyOAK();
        b.setActivity(application.getActivity());
        b.setSubActivity(application.getSubActivity());
        b.setMaterial(application.getMaterial());
        b.setTypeOfTools(application.getJenisTools());
        b.setTypeOfConveyance(application.getJenisAngkut());
        b.setToolsObservation(application.getToolsPengamatan());
        b.setLiftingEquipment(application.getJenisAngkat());
        // Builds a three-level chain: the location detail's parent is the location, and the
        // location's parent is the application's site.
        DataLocationDetailOak locationDetail = new DataLocationDetailOak();
        locationDetail.setId(application.getLocationDetail().getId());
        locationDetail.setName(application.getLocationDetail().getName());
        DataLocationDetailOak location = new DataLocationDetailOak();
        location.setId(application.getLocation().getId());
        location.setName(application.getLocation().getName());
        locationDetail.setParent(location);
        DataLocationDetailOak site = new DataLocationDetailOak();
        site.setId(application.getSite().getId());
        site.setName(application.getSite().getName());
        location.setParent(site);
        b.setSite(locationDetail);
        b.setLocationDescription(application.getOakLocationDescription());
        b.setShift(application.getShift());
        b.setConclusion(application.getConclusion());

        Employee data = new Employee();
        data.setId(getSessionManager().getUserId());
        data.setName(getSessionManager().getUserName());
        b.setSubmitBy(data);
        // Two copies of the submit time: submitDate uses the T-separated pattern and
        // submitDateString a space-separated one.
        b.setSubmitDate(Helper.getTimeForTodayWithPatern("yyyy-MM-dd'T'HH:mm:ss"));
        b.setSubmitDateString(Helper.getTimeForTodayWithPatern("yyyy-MM-dd HH:mm:ss"));
        // The random UUID is also used as the offline record's id, so every submission gets a new
        // key.
        b.setMobileUUID(UUID.randomUUID().toString());

        b.setOakDetailObjects(application.getOakDetailObjectList());

        // oakTeams
        List<DataTeam> tempTeam = new ArrayList<>();
        // Entry for the signed-in reporter; it is filled in and added only after the listed
        // members have been deduplicated.
        DataTeam teamData = new DataTeam();

        // Each observer becomes an OBSERVER entry with the observer layer; the company id string
        // is parsed with Long.parseLong, so a null or non-numeric id throws NumberFormatException.
        for (DataEmployee dataEmployee : application.getEmpObserverList()) {
            DataTeam dataTeam = new DataTeam();
            Company company = new Company();
            company.setId(BigInteger.valueOf(Long.parseLong(dataEmployee.getCompanyId())));
            dataTeam.setCompany(company);
            Employee employee = new Employee();
            employee.setId(dataEmployee.getId());
            employee.setName(dataEmployee.getName());
            dataTeam.setEmployee(employee);
            dataTeam.setCreateDate(Helper.getTimeForTodayWithPatern("yyyy-MM-dd'T'HH:mm:ss"));
            dataTeam.setLayerOak(application.getLayerObserver());
            dataTeam.setType("OBSERVER");
            tempTeam.add(dataTeam);
        }

        // Supervisors are added with type "PENGAWAS LANGSUNG" and no layer.
        for (DataEmployee dataEmployee : application.getEmpSupervisorList()) {
            DataTeam dataTeam = new DataTeam();
            Company company = new Company();
            company.setId(BigInteger.valueOf(Long.parseLong(dataEmployee.getCompanyId())));
            dataTeam.setCompany(company);
            Employee employee = new Employee();
            employee.setId(dataEmployee.getId());
            employee.setName(dataEmployee.getName());
            dataTeam.setEmployee(employee);
            dataTeam.setCreateDate(Helper.getTimeForTodayWithPatern("yyyy-MM-dd'T'HH:mm:ss"));
            dataTeam.setLayerOak(null);
            dataTeam.setType("PENGAWAS LANGSUNG");
            tempTeam.add(dataTeam);
        }

        // Observees are added with type OBSERVEE and no layer.
        for (DataEmployee dataEmployee : application.getEmpObserveeList()) {
            DataTeam dataTeam = new DataTeam();
            Company company = new Company();
            company.setId(BigInteger.valueOf(Long.parseLong(dataEmployee.getCompanyId())));
            dataTeam.setCompany(company);
            Employee employee = new Employee();
            employee.setId(dataEmployee.getId());
            employee.setName(dataEmployee.getName());
            dataTeam.setEmployee(employee);
            dataTeam.setCreateDate(Helper.getTimeForTodayWithPatern("yyyy-MM-dd'T'HH:mm:ss"));
            dataTeam.setLayerOak(null);
            dataTeam.setType("OBSERVEE");
            tempTeam.add(dataTeam);
        }

        // Keeps the first entry for each distinct employee by Employee equality, so a person found
        // in several lists keeps the type of the earliest: observer, then supervisor, then
        // observee.
        tempTeam = Stream.of(tempTeam)
                .distinctBy(DataTeam::getEmployee)
                .toList();

        // Added after deduplication, so the signed-in user is always in the team as OBSERVER with
        // the reporter layer, with the company id taken from the session.
        Company company = new Company();
        company.setId(BigInteger.valueOf(Long.parseLong(getSessionManager().getCompanyId())));
        teamData.setCompany(company);

        Employee employee = new Employee();
        employee.setId(getSessionManager().getUserId());
        employee.setName(getSessionManager().getUserName());
        teamData.setEmployee(employee);
        teamData.setCreateDate(Helper.getTimeForTodayWithPatern("yyyy-MM-dd'T'HH:mm:ss"));
        teamData.setLayerOak(application.getLayerReporter());
        teamData.setType("OBSERVER");
        tempTeam.add(teamData);

        b.setOakTeams(Stream.of(tempTeam).toList());

        // Each warning is turned into a hazard by copying its condition, high-risk value and
        // direct action; duplicates are then removed by DataOAKHazard equality.
        List<DataOAKHazard> dataHazard = new ArrayList<>();
        for (DataWarning dataWarning : application.getWarningList()) {
            DataOAKHazard oakHazard = new DataOAKHazard();
            oakHazard.setHazardCondition(dataWarning.getHazardCondition());
            oakHazard.setHighRisk(dataWarning.getHighRisk());
            oakHazard.setDirectAction(dataWarning.getDirectAction());
            dataHazard.add(oakHazard);
        }
        b.setOakHazards(Stream.of(dataHazard).distinct().toList());

        b.setSibRegister(application.getSibRegisterOak());
        // These coordinates come from the application object; for a draft, each one can be
        // replaced separately below.
        b.setLocationLatitude(application.getLatitudeReport());
        b.setLocationLongitude(application.getLongitudeReport());

        // A null image Uri gives a null path, but getPhoto itself must not return null.
        b.setReportPhotoPath(Optional.ofNullable(application.getPhoto().getImageUri())
                .map(Uri::getPath)
                .orElse(null));
        b.setIsBeDraft(isFromDraft);
        // jika data berasal dari BE
        if (isFromDraft) {
            // Draft coordinates replace the report values only when non-null, so a draft that has
            // just a latitude keeps the report longitude.
            if (dataDraftSap.getLocationLatitude() != null) {
                b.setLocationLatitude(dataDraftSap.getLocationLatitude());
            }
            if (dataDraftSap.getLocationLongitude() != null) {
                b.setLocationLongitude(dataDraftSap.getLocationLongitude());
            }

            // The draft's photo date is reformatted to the space-separated pattern; when the draft
            // has none, the current time is used.
            if (dataDraftSap.getPhotoDate() != null) {
                b.setBeDraftPhotoDate(Helper.getTimeWithPatern(dataDraftSap.getPhotoDate(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                b.setBeDraftPhotoDate(Helper.getTimeForTodayWithPatern("yyyy-MM-dd HH:mm:ss"));
            }
        }

        Gson gson = new Gson();
        // Label joining the site, location and location detail names, for example "A | B | C".
        String summaryDataOffline = application.getSite().getName() + " | " + application.getLocation().getName() + " | " + application.getLocationDetail().getName();

        DataOffline offline = new DataOffline();
        offline.setId(b.getMobileUUID());
        offline.setType("OAK");
        offline.setLabel(summaryDataOffline);
        // jsonData holds the whole serialized BodyOAK, and fullJsonData is left null.
        offline.setCreatedDate(Helper.getTimeForToday());
        offline.setJsonData(gson.toJson(b));
        offline.setFullJsonData(null);
        Timber.i("DEVELOPER HACEP : %s", offline.getJsonData());
        // The presenter saves on this thread and answers through showSuccess or showFailed.
        presenter.createObservation(offline);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow finishes the activity, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_indicator_online, menu);
        online = menu.findItem(R.id.menu_online);
        // Disabled so the indicator only shows state and cannot be tapped.
        online.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    private void checkConnection(){
        // Sets the icon from the connection state at this moment; the callbacks below handle later
        // changes.
        if(merlinsBeard.isConnected()){
            online.setIcon(R.drawable.online_indicator);
        }else{
            online.setIcon(R.drawable.offline_indicator);
        }

        if (connectionCallbacksRegistered) {
            return;
        }
        connectionCallbacksRegistered = true;

        // The callbacks are wrapped in runOnUiThread so that menu icon and Snackbar updates run on
        // the main thread; losing the connection also shows a Snackbar.
        merlin.registerConnectable(() -> runOnUiThread(() -> online.setIcon(R.drawable.online_indicator)));
        merlin.registerDisconnectable(() -> runOnUiThread(() -> {
            online.setIcon(R.drawable.offline_indicator);
            Snackbar.make(findViewById(R.id.ll_observation), "Device Tidak Terhubung ke Jaringan", Snackbar.LENGTH_SHORT).show();
        }));
    }

    private void cleanUpData(){
        // Nulls the shared form fields that the steps and loadingData fill, including the draft's
        // tools and geotags, so a later form does not start with old values.
        application.setActivity(null);
        application.setSubActivity(null);
        application.setMaterial(null);
        application.setJenisTools(null);
        application.setJenisAngkut(null);
        application.setJenisAngkat(null);
        application.setSite(null);
        application.setLocation(null);
        application.setLocationDetail(null);
        application.setOakLocationDescription(null);
        application.setLayerReporter(null);
        application.setCompanyObserver(null);
        application.setLayerObserver(null);
        application.setEmpObserverList(null);
        application.setTeamList(null);
        application.setCompanySupervisor(null);
        application.setEmpSupervisorList(null);
        application.setCompanyObservee(null);
        application.setEmpObserveeList(null);
        application.setShift(null);
        application.setOakTeamList(null);
        application.setObjectDetailList(null);
        application.setOakDetailObjectList(null);
        application.setWarningList(null);
        application.setOakHazardList(null);
        application.setConclusion(null);
        application.setToolsPengamatan(null);
        application.setSibRegisterOak(null);
        application.setPhoto(null);
        application.setDataGeoTaggings(null);
        application.setSibRegisterOak(null);
    }
}
