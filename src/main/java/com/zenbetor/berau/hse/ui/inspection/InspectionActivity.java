/*
 * Runs the stepper form for an inspection report and saves the result locally. The step fragments
 * and this activity share the form's state through fields on BaseApplication. When the activity
 * opens from an offline record or a draft, loadingData copies that data into those fields. On
 * completion, submitData or updateData reads the fields back and builds two JSON payloads.
 * InspectionPresenter stores them as a queued multi-inspection record, a new offline record, or an
 * update to an existing offline record, then calls showSuccess, showFailed or showError. initView
 * must run before loadingData because it sets the flags loadingData reads. cleanUpData resets the
 * shared fields once the form is done.
 */
package com.zenbetor.berau.hse.ui.inspection;

import android.Manifest;
import android.app.Activity;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.entity.DataHazardInspection;
import com.zenbetor.berau.hse.data.entity.DataInspection;
import com.zenbetor.berau.hse.data.entity.DataMultiInspectionRealm;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.data.repository.DraftSapRepository;
import com.zenbetor.berau.hse.data.repository.DraftSapRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.MultiInspectionRepository;
import com.zenbetor.berau.hse.data.repository.MultiInspectionRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.inspection.multiinspection.MultiInspectionActivity;
import com.zenbetor.berau.hse.util.Helper;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import timber.log.Timber;

/**
 * Acts as both the presenter's view and the stepper's listener, so saving starts in onCompleted
 * and ends in the presenter callbacks.
 */
public class InspectionActivity extends BaseActivity implements InspectionView, StepperLayout.StepperListener {

    /**
     * Holds the form's selections, which steps write and submitData, updateData and cleanUpData
     * read or reset.
     */
    private BaseApplication application;
    private InspectionPresenter presenter;
    /**
     * Used directly to count queued inspection reports in checkFAB and submitAgainDialog; it is a
     * separate instance from the presenter's repository.
     */
    private MultiInspectionRepository multiRepository;



    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.stepper_layout)
    StepperLayout stepperLayout;
    @BindView(R.id.fab_inspection)
    FloatingActionButton fabInspection;
    @BindView(R.id.report_count)
    TextView reportCount;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    /**
     * Parsed from the offline record's jsonData; only its first photo and its coordinates are
     * reused.
     */
    private DataInspection inspection;
    /**
     * The offline record passed in the intent; updateData keeps its id, type and created date.
     */
    private DataOffline offline;
    /**
     * Starts as an empty DataOffline and is replaced by the rebuilt record in updateData, which
     * showSuccess returns to the caller.
     */
    private DataOffline finalOffline;

    /**
     * Parsed from fullJsonData; it carries whole entity objects rather than just ids and names.
     */
    private DataHazardInspection inspectionFull;
    /**
     * Both flags get a value on every path through initView and are unboxed later, so initView
     * must run before any check on them.
     */
    private Boolean isFromOffline;
    private Boolean isFromDraft;
    /**
     * Assigned only in onCreateOptionsMenu; checkConnection sets its icon.
     */
    private MenuItem online;

    private Merlin merlin;
    /**
     * Answers whether the device is connected right now, while merlin delivers change callbacks.
     */
    private MerlinsBeard merlinsBeard;
    /**
     * Keeps checkConnection from registering Merlin callbacks again on each onResume.
     */
    private boolean connectionCallbacksRegistered;
    private DataDraftSap dataDraftSap;
    private DraftSapRepository draftSapRepository;

    /**
     * Destination codes for submitData, compared with equals: 0 means a single offline record and
     * 1 means the multi-inspection queue.
     */
    private final Integer DONT_SUBMIT_AGAIN = 0;
    private final Integer SUBMIT_AGAIN = 1;


    private Gson gson = new Gson();

    /**
     * Last known device location, used when no saved report coordinates exist; it stays null
     * without permission or a cached fix.
     */
    private Double latitude;

    private Double longitude;

    private DataDraftSap finalDataDraftSap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection);
        // Binds the annotated views, so it must follow setContentView.
        ButterKnife.bind(this);


        application = (BaseApplication) getApplicationContext();
        multiRepository = new MultiInspectionRepositoryImpl();
        // The presenter gets its own repository instances, separate from multiRepository.
        presenter = new InspectionPresenter(new MultiInspectionRepositoryImpl(), new OfflineRepositoryImpl());
        presenter.attachView(this);

        // Both callback kinds are enabled so checkConnection can register connect and disconnect
        // handlers; binding happens in onResume.
        merlin = new Merlin.Builder().withConnectableCallbacks().withDisconnectableCallbacks().build(this);
        merlinsBeard = new MerlinsBeard.Builder().build(this);


        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Without either location permission, permissions are requested and the location lookup
        // is skipped.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Only this onCreate pass looks up the location, so latitude and longitude stay null
            // for this launch.
            ActivityCompat.requestPermissions(this, Constant.PERMISSIONS_HSE_APP, 200);
        } else {
            // The lookup is asynchronous and tied to this activity; the fields are filled later
            // and are read only when the form is submitted.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    Timber.d("My Location INSPEKSI : " + location.getLatitude() + " , " + location.getLongitude());
                }
            });
        }

        draftSapRepository = new DraftSapRepositoryImpl();


        // initView reads the intent flags and loadingData depends on them, so this order matters.
        initView();
        loadingData();
        initEvent();

    }

    private void initView() {
        // The title and action bar are set only when both toolbar views were bound.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.form_inspection);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        //FAB network
        checkFAB();

        // The adapter supplies the step fragments, and this activity receives completion and error
        // events.
        stepperLayout.setAdapter(new InspectionStepper(getSupportFragmentManager(), this));
        stepperLayout.setListener(this);

        // A missing boolean extra defaults to false, and a missing parcelable comes back null.
        if (getIntent().getExtras() != null) {
            Timber.i("DEVELOPER ADA INTENT");
            offline = getIntent().getExtras().getParcelable("dataOffline");
            isFromOffline = getIntent().getExtras().getBoolean("isFromOffline", false);
            isFromDraft = getIntent().getExtras().getBoolean("isFromDraft", false);
            // This can be null even when other extras exist; loadingData and showSuccess both
            // depend on it.
            dataDraftSap = getIntent().getExtras().getParcelable("dataDraft");

        } else {
            Timber.i("DEVELOPER TIDAK ADA INTENT");
            isFromOffline = false;
            isFromDraft = false;
        }

        finalOffline = new DataOffline();


        //Save boolean to Application
        application.setIsFromOffline(isFromOffline);
        // Stored on the application so the shared form state carries these modes.
        application.setIsFromDraft(isFromDraft);
    }

    private void loadingData() {
        // Rebuilds every shared field from the saved record so the steps start with the earlier
        // answers.
        if (isFromOffline) {
            String data = offline.getJsonData();
            String dataFull = offline.getFullJsonData();
            inspection = gson.fromJson(data, DataInspection.class);
            inspectionFull = gson.fromJson(dataFull, DataHazardInspection.class);
            application.setCompany(inspectionFull.getDataCompany());
            application.setPic(inspectionFull.getPic());
            application.setSite(inspectionFull.getDataSite());
            application.setLocation(inspectionFull.getDataLocation());
            application.setLocationDetail(inspectionFull.getDataLocationDetail());
            application.setLocationDescription(inspectionFull.getKetLokasi());
            application.setPjaBC(inspectionFull.getPjaBC());
            application.setPjaWorkfriend(inspectionFull.getPjaPartner());
            // An OAK id that is null, empty or the literal "null" counts as absent. The literal
            // appears because submitData stores String.valueOf of a null Integer, which is "null".
            if (inspectionFull.getIdOakRegister() != null && !inspectionFull.getIdOakRegister().equals("") && !inspectionFull.getIdOakRegister().equals("null")) {
                application.setAnyOAK(true);
            } else {
                application.setAnyOAK(false);
            }
            if (inspectionFull.getIdOakRegister() != null && !inspectionFull.getIdOakRegister().equals("") && !inspectionFull.getIdOakRegister().equals("null")) {
                // Integer.valueOf throws NumberFormatException if the stored id is not numeric.
                application.setOakIdReport(Integer.valueOf(inspectionFull.getIdOakRegister()));
            } else {
                application.setOakIdReport(null);
            }
            application.setRule(inspectionFull.getGoldenRule());
            application.setCategory(inspectionFull.getCategory());
            application.setObject(inspectionFull.getObject());
            application.setObjectDetail(inspectionFull.getObjectDetail());
            application.setQuickAction(inspectionFull.getQuickAction());
            application.setToolsPengamatan(inspectionFull.getToolsPengamatan());

            // A new DataInspection holding only the description becomes the shared inspection
            // object, not the parsed one.
            DataInspection inspec = new DataInspection();
            inspec.setDescription(inspectionFull.getDeskripsi());
            application.setInspection(inspec);
            DataPhoto dataPhoto = new DataPhoto();
            // The image URI is rebuilt from the stored path. Base64 and descriptions come from the
            // first photo in jsonData, so that list must not be empty.
            dataPhoto.setImageUri(Uri.parse(inspectionFull.getPhotoPath()));
            dataPhoto.setImageBase64(inspection.getDataPhotoList().get(0).getImageBase64());
            dataPhoto.setImageDescription(inspection.getDataPhotoList().get(0).getImageDescription());
            dataPhoto.setDescription(inspection.getDataPhotoList().get(0).getDescription());
            application.setPhoto(dataPhoto);
            // Restoring these makes submit paths prefer the saved coordinates over the current
            // device location.
            application.setLatitudeReport(inspection.getLatitude());
            application.setLongitudeReport(inspection.getLongitude());

        }

        // Runs regardless of the offline branch, so a draft's observation tools override any value
        // set above.
        if(dataDraftSap!=null){
            //GeoTagging and observation tools taken from the draft
            DataGeoTagging[] dataGeoTaggings = gson.fromJson(dataDraftSap.getGeoTagging(), DataGeoTagging[].class);
            // GeoTagging is a JSON array; Arrays.asList returns a fixed-size list backed by that
            // array.
            application.setDataGeoTaggings(Arrays.asList(dataGeoTaggings));
            application.setDataDraftSap(dataDraftSap);
            application.setToolsPengamatan(gson.fromJson(dataDraftSap.getToolsPengamatan(), DataToolsPengamatan.class));
        }
    }

    private void initEvent() {
        //FAB Listener
        fabInspection.setOnClickListener(v -> {
            // Opens the screen listing queued reports; checkFAB shows this button only when the
            // queue is non-empty.
            startActivity(new Intent(InspectionActivity.this, MultiInspectionActivity.class));
        });
    }

    @Override
    public void showSuccess() {
        // No draft is deleted in developer mode or when editing an offline record.
        if (isFromDraft && !isFromOffline && !Constant.DEVELOPER_MODE) {
            // The draft is deleted only once its report has been saved.
            draftSapRepository.deleteDraft(dataDraftSap.getId());
        }
        // Clears shared state before finishing so the next form starts empty.
        cleanUpData();

        Intent result = new Intent();
        // Only offline edits return the rebuilt record; other callers get RESULT_OK with an empty
        // intent.
        if (isFromOffline)
            result.putExtra("dataOffline", finalOffline);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void showFailed() {
        // Brings the form back after a save fails so the user can retry.
        pbLoading.setVisibility(View.GONE);
        stepperLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(throwable);
        pbLoading.setVisibility(View.GONE);
        stepperLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCompleted(View completeButton) {
        // Hides the form while saving; showFailed, showError or a "no" answer brings it back.
        pbLoading.setVisibility(View.VISIBLE);
        stepperLayout.setVisibility(View.GONE);
        // Developer mode skips all persistence and goes straight to the success path.
        if (Constant.DEVELOPER_MODE) {
            showSuccess();
        } else {
            // Offline edits overwrite the existing record without a confirmation dialog.
            if(isFromOffline){
                updateData();
            }else {
                showDialog();
            }
        }
    }

    @Override
    public void onError(VerificationError verificationError) {
        Toast.makeText(this, verificationError.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(verificationError.getErrorMessage());
    }

    @Override
    public void onStepSelected(int newStepPosition) {

    }

    @Override
    public void onReturn() {
        // Leaving the stepper from its first step closes the activity.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Merlin stays bound only while resumed and is unbound in onPause.
        merlin.bind();
        // Refreshes the queue count, which may have changed in MultiInspectionActivity.
        checkFAB();
        checkNetworkDelay();
    }

    private void checkNetworkDelay() {
        // A new Handler is built on each resume, on the main thread's looper.
        final Handler handler = new Handler();
        // Runs checkConnection 500 ms later; that method uses the menu item online, which is
        // assigned only in onCreateOptionsMenu.
        handler.postDelayed(this::checkConnection, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        merlin.unbind();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter once the activity is destroyed.
        presenter.detachView();
        // The shared state survives a configuration change so rotation keeps the form; a real exit
        // clears it.
        if (!isChangingConfigurations()) {
            cleanUpData();
        }
    }

    private void showDialog() {
        AlertDialog successDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage(R.string.dialog_send_inspection_report)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> {
                    // Not cancelable, so the user must choose; the "no" button is the only path
                    // that restores the form.
                    if(isFromDraft) {
                        // A draft is always saved as a single offline record, never queued.
                        submitData(DONT_SUBMIT_AGAIN);
                    }else {
                        // Non-draft reports ask whether another report will follow, which decides
                        // single save or queue.
                        submitAgainDialog();

                    }
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.dialog_no, (dialog, which) -> {
                    pbLoading.setVisibility(View.GONE);
                    stepperLayout.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                })
                .create();
        // Prevents a tap outside from dismissing the dialog while the form is hidden behind the
        // progress bar.
        successDialog.setCancelable(false);
        successDialog.show();
    }

    /**
     * The positive slot carries the "no" label and the negative slot carries "yes".
     */
    private void submitAgainDialog(){
        AlertDialog againDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage(R.string.dialog_submit_again)
                .setPositiveButton(R.string.dialog_no, (dialog, which) -> {
                    // Answering "no" with an empty queue saves one offline record; otherwise the
                    // report joins the queue. Example: 0 queued goes to createInspection, 2 queued
                    // makes this the third queued entry.
                    if(multiRepository.getAllInspectionReport().size()==0){
                        submitData(DONT_SUBMIT_AGAIN);
                    }else submitData(SUBMIT_AGAIN);
                    // The activity finishes right after submitData without waiting for the
                    // presenter's callback.
                    finish();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.dialog_yes, (dialog, which) -> {
                    // "Yes" always queues the report, then opens a fresh InspectionActivity for
                    // the next one.
                    submitData(SUBMIT_AGAIN);
                    finish();
                    startInspectionNew();
                    dialog.dismiss();
                })
                .create();
        againDialog.setCancelable(false);
        againDialog.show();
    }

    /**
     * Copies every selection from the shared state into the submit payload, so each getter used
     * here must return non-null. The code picks the destination repository.
     */
    private void submitData(Integer code) {

        // Mutates the shared inspection object in place instead of working on a copy.
        DataInspection data = application.getInspection();
        DataHazardInspection fullData = new DataHazardInspection();

        data.setCompanyId(application.getCompany().getId());
        data.setCompanyName(application.getCompany().getName());
        data.setPicId(application.getPic().getId());
        data.setPicName(application.getPic().getName());
        data.setSiteId(application.getSite().getId());
        data.setSiteName(application.getSite().getName());
        data.setLocationId(application.getLocation().getId());
        data.setLocationName(application.getLocation().getName());
        data.setLocationDetailId(application.getLocationDetail().getId());
        data.setLocationDetailName(application.getLocationDetail().getName());
        data.setCategoryId(application.getCategory().getId());
        data.setCategoryName(application.getCategory().getName());
        data.setObjectId(application.getObject().getId());
        data.setObjectName(application.getObject().getName());
        data.setIdObyekDetil(application.getObjectDetail().getId());
        data.setObyekDetilName(application.getObjectDetail().getName());
        data.setIdQuickAction(application.getQuickAction().getId());
        data.setReporterId(getSessionManager().getUserId());
        data.setReporterName(getSessionManager().getUserName());
        data.setDataPhotoList(Collections.singletonList(application.getPhoto()));
        // Both PJA ids pass through intValue() before becoming BigInteger values.
        data.setIdPja(BigInteger.valueOf(application.getPjaBC().getId().intValue()));
        data.setIdPjaChild(BigInteger.valueOf(application.getPjaWorkFriend().getId().intValue()));
        // Saved report coordinates win only when both are present; otherwise the device location
        // is used, which may be null.
        if (application.getLatitudeReport() != null && application.getLongitudeReport() != null) {
            data.setLatitude(application.getLatitudeReport());
            data.setLongitude(application.getLongitudeReport());
        } else {
            data.setLatitude(latitude);
            data.setLongitude(longitude);
        }
        data.setIdOakRegister(application.getOakIdReport());
        // A fresh UUID is made on every submit and also serves as the stored record's id below.
        data.setMobileUUID(UUID.randomUUID().toString());
        data.setCreateDate(Helper.getDateForTodayWithPattern("yyyy-MM-dd"));
        data.setIdToolsObservation(application.getToolsPengamatan().getId());
        data.setIsBeDraft(isFromDraft);

        //OfflineData
        fullData.setDataCompany(application.getCompany());
        fullData.setPic(application.getPic());
        fullData.setReporterName(getSessionManager().getUserName());
        fullData.setPjaBC(application.getPjaBC());
        fullData.setPjaPartner(application.getPjaWorkFriend());
        fullData.setDataSite(application.getSite());
        fullData.setDataLocation(application.getLocation());
        fullData.setDataLocationDetail(application.getLocationDetail());
        fullData.setKetLokasi(application.getInspection().getLocationInfo());
        fullData.setCategory(application.getCategory());
        // The golden rule is always stored as null in the full data.
        fullData.setGoldenRule(null);
        fullData.setObject(application.getObject());
        fullData.setObjectDetail(application.getObjectDetail());
        fullData.setDeskripsi(application.getInspection().getDescription());
        fullData.setQuickAction(application.getQuickAction());
        // A null OAK id becomes the string "null", which loadingData treats as absent.
        fullData.setIdOakRegister(String.valueOf(application.getOakIdReport()));
        fullData.setPhotoPath(application.getPhoto().getImageUri().getPath());
        fullData.setToolsPengamatan(application.getToolsPengamatan());
        fullData.setIsBeDraft(isFromDraft);
        // For drafts, the photo date comes from the draft, or the current time if it is missing.
        // Each draft coordinate overrides separately; a draft with only a latitude keeps the
        // longitude chosen above.
        if(isFromDraft) {
            if (dataDraftSap.getPhotoDate() != null) {
                data.setBeDraftPhotoDate(Helper.getTimeWithPatern(dataDraftSap.getPhotoDate(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                data.setBeDraftPhotoDate(Helper.getTimeForTodayWithPatern("yyyy-MM-dd HH:mm:ss"));
            }

            if(dataDraftSap.getLocationLongitude()!=null){
                data.setLongitude(dataDraftSap.getLocationLongitude());
            }

            if(dataDraftSap.getLocationLatitude()!=null) {
                data.setLatitude(dataDraftSap.getLocationLatitude());
            }
        }


        // body is the submit payload. fullBody keeps whole objects so loadingData can refill the
        // form from an offline record.
        String body = gson.toJson(data);
        String fullBody = gson.toJson(fullData);
        // Label format is "Site | Location | Detail", for example "A | B | C".
        String defaultLabel = application.getSite().getName() + " | " + application.getLocation().getName() + " | " + application.getLocationDetail().getName();
        // Queued records store only body; single offline records store both body and fullBody.
        if (code.equals(SUBMIT_AGAIN)) {
            String id = data.getMobileUUID();
            String type = "INSPECTION";
            String createdDate = Helper.getTimeForToday();

            DataMultiInspectionRealm multiInspectionRealm = new DataMultiInspectionRealm();
            multiInspectionRealm.setId(id);
            multiInspectionRealm.setType(type);
            multiInspectionRealm.setLabel(defaultLabel);
            multiInspectionRealm.setCreatedDate(createdDate);
            multiInspectionRealm.setJsonData(body);

            presenter.createMultiInspection(multiInspectionRealm);
        } else if (code.equals(DONT_SUBMIT_AGAIN)) {
            DataOffline dataOffline = new DataOffline();
            dataOffline.setId(data.getMobileUUID());
            dataOffline.setType("INSPECTION");
            dataOffline.setLabel(defaultLabel);
            dataOffline.setCreatedDate(Helper.getTimeForToday());
            dataOffline.setJsonData(body);
            dataOffline.setFullJsonData(fullBody);

            presenter.createInspection(dataOffline);
        }

    }

    /**
     * Uses the same mapping as submitData but without draft fields. It keeps the original id, type
     * and created date so the presenter updates the existing record.
     */
    private void updateData() {
        DataInspection data = application.getInspection();
        DataHazardInspection fullData = new DataHazardInspection();

        data.setCompanyId(application.getCompany().getId());
        data.setCompanyName(application.getCompany().getName());
        data.setPicId(application.getPic().getId());
        data.setPicName(application.getPic().getName());
        data.setSiteId(application.getSite().getId());
        data.setSiteName(application.getSite().getName());
        data.setLocationId(application.getLocation().getId());
        data.setLocationName(application.getLocation().getName());
        data.setLocationDetailId(application.getLocationDetail().getId());
        data.setLocationDetailName(application.getLocationDetail().getName());
        data.setCategoryId(application.getCategory().getId());
        data.setCategoryName(application.getCategory().getName());
        data.setObjectId(application.getObject().getId());
        data.setObjectName(application.getObject().getName());
        data.setIdObyekDetil(application.getObjectDetail().getId());
        data.setObyekDetilName(application.getObjectDetail().getName());
        data.setIdQuickAction(application.getQuickAction().getId());
        data.setReporterId(getSessionManager().getUserId());
        data.setReporterName(getSessionManager().getUserName());
        data.setDataPhotoList(Collections.singletonList(application.getPhoto()));
        data.setIdPja(BigInteger.valueOf(application.getPjaBC().getId().intValue()));
        data.setIdPjaChild(BigInteger.valueOf(application.getPjaWorkFriend().getId().intValue()));
        if (application.getLatitudeReport() != null && application.getLongitudeReport() != null) {
            data.setLatitude(application.getLatitudeReport());
            data.setLongitude(application.getLongitudeReport());
        } else {
            data.setLatitude(latitude);
            data.setLongitude(longitude);
        }
        data.setIdOakRegister(application.getOakIdReport());
        // The payload gets a new UUID even on update, while the record id stays offline.getId().
        data.setMobileUUID(UUID.randomUUID().toString());
        data.setCreateDate(Helper.getDateForTodayWithPattern("yyyy-MM-dd"));
        data.setIdToolsObservation(application.getToolsPengamatan().getId());

        //OfflineData
        fullData.setDataCompany(application.getCompany());
        fullData.setPic(application.getPic());
        fullData.setReporterName(getSessionManager().getUserName());
        fullData.setPjaBC(application.getPjaBC());
        fullData.setPjaPartner(application.getPjaWorkFriend());
        fullData.setDataSite(application.getSite());
        fullData.setDataLocation(application.getLocation());
        fullData.setDataLocationDetail(application.getLocationDetail());
        fullData.setKetLokasi(application.getInspection().getLocationInfo());
        fullData.setCategory(application.getCategory());
        fullData.setGoldenRule(null);
        fullData.setObject(application.getObject());
        fullData.setObjectDetail(application.getObjectDetail());
        fullData.setDeskripsi(application.getInspection().getDescription());
        fullData.setQuickAction(application.getQuickAction());
        fullData.setIdOakRegister(String.valueOf(application.getOakIdReport()));
        fullData.setPhotoPath(application.getPhoto().getImageUri().getPath());
        fullData.setToolsPengamatan(application.getToolsPengamatan());


        String body = gson.toJson(data);
        String fullBody = gson.toJson(fullData);
        String defaultLabel = application.getSite().getName() + " | " + application.getLocation().getName() + " | " + application.getLocationDetail().getName();
        DataOffline dataOffline = new DataOffline();
        dataOffline.setId(offline.getId());
        dataOffline.setType(offline.getType());
        dataOffline.setLabel(defaultLabel);
        dataOffline.setCreatedDate(offline.getCreatedDate());
        dataOffline.setJsonData(body);
        dataOffline.setFullJsonData(fullBody);

        // Kept so showSuccess can return the updated record to the caller.
        finalOffline = dataOffline;
        presenter.updateDetailReport(dataOffline);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form; cleanup then happens in onDestroy.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_indicator_online, menu);
        online = menu.findItem(R.id.menu_online);
        // Disabled so the item works only as an online/offline indicator.
        online.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    private void checkFAB() {
        // The queue is queried once for the check and again for the count. INVISIBLE hides the
        // button and badge but keeps their layout space.
        if (multiRepository.getAllInspectionReport().size() == 0) {
            fabInspection.setVisibility(View.INVISIBLE);
            reportCount.setVisibility(View.INVISIBLE);
        } else {
            fabInspection.setVisibility(View.VISIBLE);
            reportCount.setVisibility(View.VISIBLE);
            reportCount.setText(String.valueOf(multiRepository.getAllInspectionReport().size()));
        }
    }

    private void startInspectionNew(){
        Intent i = new Intent(this, InspectionActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }


    private void checkConnection() {
        // Sets the icon from the current state at once, because Merlin callbacks fire only on
        // later changes.
        if (merlinsBeard.isConnected()) {
            online.setIcon(R.drawable.online_indicator);
        } else {
            online.setIcon(R.drawable.offline_indicator);
        }

        // The flag is set before registering, so later resumes skip registration.
        if (connectionCallbacksRegistered) {
            return;
        }
        connectionCallbacksRegistered = true;

        //register merlin connected
        merlin.registerConnectable(() -> runOnUiThread(() -> online.setIcon(R.drawable.online_indicator)));

        //Register merlin disconnected
        merlin.registerDisconnectable(() -> runOnUiThread(() -> {
            // Disconnect also shows a short Snackbar anchored to the ll_inspection view.
            online.setIcon(R.drawable.offline_indicator);
            Snackbar.make(findViewById(R.id.ll_inspection), "Device Tidak Terhubung ke Jaringan", Snackbar.LENGTH_SHORT).show();
        }));
    }

    //region Memory Cleanup
    private void cleanUpData() {
        // Resets every shared form field so the next report starts empty; it clears location info
        // and descriptions on the hazard, observation and incident objects too.
        application.setInspection(null);
        application.setCompany(null);
        application.setSite(null);
        application.setLocation(null);
        application.setLocationDetail(null);
        application.setPic(null);
        application.setCategory(null);
        application.setObject(null);
        application.setObjectDetail(null);
        application.setObjectDetailList(null);
        application.setQuickAction(null);
        application.setRule(null);
        application.setPhoto(null);
        application.getHazard().setLocationInfo(null);
        application.getObservation().setLocationInfo(null);
        application.getInspection().setLocationInfo(null);
        application.getIncident().setLocationInfo(null);
        application.getHazard().setDescription(null);
        application.getObservation().setDescription(null);
        application.getInspection().setDescription(null);
        application.setPjaBC(null);
        application.setPjaWorkfriend(null);
        application.setLatitudeReport(null);
        application.setLongitudeReport(null);
        application.setAnyOAK(false);
        application.setOakIdReport(null);
        application.setLocationDescription(null);
        application.setToolsPengamatan(null);
        application.setDataGeoTaggings(null);
    }
    //endregion
}
