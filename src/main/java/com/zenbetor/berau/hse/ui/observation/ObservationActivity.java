/*
 * Hosts a multi-step observation form built on StepperLayout, with the form's working state kept
 * in fields of BaseApplication that the steps share. onCreate binds views, builds the presenter
 * with an offline repository, sets up Merlin connectivity monitoring and asks for the last known
 * location, then initView reads the intent extras and loadingData pre-fills the shared state from
 * an offline record's JSON or a draft. When the last step completes, a new report goes through a
 * confirmation dialog to submitData and createObservation, while an edited offline record goes
 * through updateData and updateDetailReport. The presenter answers with showSuccess, showFailed or
 * showError, and success clears the shared state and returns a result to the caller.
 */
package com.zenbetor.berau.hse.ui.observation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.zenbetor.berau.hse.data.entity.DataJenisKegiatan;
import com.zenbetor.berau.hse.data.entity.DataObservation;
import com.zenbetor.berau.hse.data.entity.DataObservationFull;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.data.repository.DraftSapRepository;
import com.zenbetor.berau.hse.data.repository.DraftSapRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import timber.log.Timber;

public class ObservationActivity extends BaseActivity implements ObservationView, StepperLayout.StepperListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.stepper_layout)
    StepperLayout stepperLayout;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    private MenuItem online;
    private Merlin merlin;
    private MerlinsBeard merlinsBeard;
    /**
     * Guards registration of the Merlin callbacks, since checkConnection runs on every onResume
     * and would otherwise register them again each time.
     */
    private boolean connectionCallbacksRegistered;
    private ObservationPresenter presenter;
    private DraftSapRepository draftSapRepository;

    /**
     * Filled later by the location success listener; they stay null if permission is missing or no
     * last location exists, and submitData and updateData copy them as they are.
     */
    private Double latitude, longitude;
    private BaseApplication application;

    private Gson gson = new Gson();
    /**
     * Boxed flags set by initView, which must run before loadingData or showSuccess unbox them.
     */
    private Boolean isFromOffline, isFromDraft;
    /**
     * Record returned to the caller on success; it starts empty in initView and is replaced by
     * updateData.
     */
    private DataOffline finalOffline;
    private DataOffline offline;
    private DataObservation observation;
    private DataObservationFull observationFull;
    private DataDraftSap dataDraftSap;
    private DataDraftSap finalDataDraftSap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_observation);
        ButterKnife.bind(this);

        application = (BaseApplication) getApplicationContext();

        presenter = new ObservationPresenter(
                new OfflineRepositoryImpl()
        );
        presenter.attachView(this);
        draftSapRepository=new DraftSapRepositoryImpl();

        // Merlin delivers connect and disconnect events to the callbacks registered in
        // checkConnection, while MerlinsBeard answers the current state on demand.
        merlin = new Merlin.Builder().withConnectableCallbacks().withDisconnectableCallbacks().build(this);
        merlinsBeard = new MerlinsBeard.Builder().build(this);

        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        //get Location
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // With neither fine nor coarse location granted, permissions are requested with code
            // 200 and the form is built without a location lookup, so latitude and longitude stay
            // null.
            ActivityCompat.requestPermissions(this, Constant.PERMISSIONS_HSE_APP, 200);
            initView();
            loadingData();
            return;
        }
        // The lookup runs asynchronously, so the coordinates may arrive after initView and
        // loadingData have run; a null location leaves both fields unset.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    if (location != null) {
                        // Logic to handle location object
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        Timber.d("My Location OBSERVASI : " + location.getLatitude() + " , " + location.getLongitude());
                    }
                });

        // initView must come first because it sets offline, dataDraftSap and the two flags that
        // loadingData reads.
        initView();
        loadingData();

    }

    private void initView() {
        // The title and action bar are set only when both toolbar views were found in the layout.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.form_observation);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        //Call android stepper library
        stepperLayout.setAdapter(new ObservationStepper(getSupportFragmentManager(), this));
        // Makes this activity receive onCompleted, onError and onReturn from the stepper.
        stepperLayout.setListener(this);

        // Missing boolean extras default to false, and the offline and draft parcelables may still
        // be null when extras exist but those keys do not.
        if (getIntent().getExtras() != null) {
            Timber.i("DEVELOPER ADA INTENT");
            offline = getIntent().getExtras().getParcelable("dataOffline");
            isFromOffline = getIntent().getExtras().getBoolean("isFromOffline", false);
            isFromDraft = getIntent().getExtras().getBoolean("isFromDraft", false);
            dataDraftSap=getIntent().getExtras().getParcelable("dataDraft");
        } else {
            Timber.i("DEVELOPER TIDAK ADA INTENT");
            isFromOffline = false;
            isFromDraft = false;
        }

        // Gives showSuccess a non-null record to return even when updateData never ran.
        finalOffline = new DataOffline();
        // The flags are also stored on the shared application object, so the rest of the form can
        // see where the data came from.
        application.setIsFromOffline(isFromOffline);
        application.setIsFromDraft(isFromDraft);
    }

    private void loadingData() {

        // When isFromOffline is true, offline must be non-null; both stored JSON strings are
        // parsed with Gson and their parts copied into the shared state so the steps open already
        // filled.
        if (isFromOffline) {
            String dataJson = offline.getJsonData();
            String dataJsonFull = offline.getFullJsonData();

            observation = gson.fromJson(dataJson, DataObservation.class);
            observationFull = gson.fromJson(dataJsonFull, DataObservationFull.class);

            application.setCompany(observationFull.getDataCompany());
            application.setSite(observationFull.getDataSite());
            application.setLocation(observationFull.getDataLocation());
            application.setLocationDetail(observationFull.getDataLocationDetail());
            application.setLocationDescription(observationFull.getKetLokasi());
            application.setPjaBC(observationFull.getPjaBC());
            application.setPjaWorkfriend(observationFull.getPjaPartner());
            // The full record keeps the activity type only as a name, so a new DataJenisKegiatan
            // is built around that name.
            DataJenisKegiatan dataJenisKegiatan = new DataJenisKegiatan();
            dataJenisKegiatan.setNama(observationFull.getJenisKegiatan());
            application.setJenisKegiatan(dataJenisKegiatan);
            application.setTeamCompany(observationFull.getTeamCompany());
            application.setLookUpCompany(observationFull.getLookUpCompany());

            application.setTeamList(observationFull.getListKR());
            application.setLookUpList(observationFull.getListOP());
            application.setObjectDetailList(observationFull.getOdr());

            // Only corrective action, feedback and description are carried into a fresh
            // observation for the shared state; the other parsed observation fields are not
            // restored there.
            DataObservation observationNew = new DataObservation();
            observationNew.setCorrectiveAction(observationFull.getTindakanPerbaikan());
            observationNew.setFeedBack(observationFull.getUmpanBalik());
            observationNew.setDescription(observationFull.getDeskripsi());
            application.setObservation(observationNew);

            application.setToolsPengamatan(observationFull.getToolsPengamatan());
        }
        // This check depends only on a draft being present, not on isFromDraft. The geotagging
        // JSON is parsed as an array and wrapped with Arrays.asList, a fixed-size list backed by
        // that array, and the draft's tools replace any set from an offline record.
        if(dataDraftSap!=null){
            DataGeoTagging[] dataGeoTaggings=gson.fromJson(dataDraftSap.getGeoTagging(), DataGeoTagging[].class);
            application.setDataGeoTaggings(Arrays.asList(dataGeoTaggings));
            application.setDataDraftSap(dataDraftSap);
            application.setToolsPengamatan(gson.fromJson(dataDraftSap.getToolsPengamatan(),DataToolsPengamatan.class));
        }
    }

    @Override
    public void showSuccess() {
        // Developer mode skips the delete because onCompleted calls showSuccess in that mode
        // without saving anything.
        if (isFromDraft && !isFromOffline && !Constant.DEVELOPER_MODE) {
            // The draft is deleted only once the observation has been saved.
            draftSapRepository.deleteDraft(dataDraftSap.getId());
        }
        // Shared state is cleared before finishing, so the next form does not start with this
        // report's values.
        cleanUpData();
        Intent returnIntent = new Intent();
        // Only offline edits send the updated record back under "dataOffline"; a new report
        // returns an empty intent with RESULT_OK.
        if (isFromOffline) {
            returnIntent.putExtra("dataOffline", finalOffline);
        }
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void showFailed() {
        // Undoes the loading state set in onCompleted so the user can retry from the same step.
        pbLoading.setVisibility(View.GONE);
        stepperLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable e) {
        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(e);
        pbLoading.setVisibility(View.GONE);
        stepperLayout.setVisibility(View.VISIBLE);
    }

    /*Stepper Function*/
    @Override
    public void onCompleted(View completeButton) {
        // The stepper is hidden behind the progress bar until the presenter answers. Developer
        // mode ends at once, offline edits save without asking, and new reports first go through
        // the confirmation dialog.
        pbLoading.setVisibility(View.VISIBLE);
        stepperLayout.setVisibility(View.GONE);
        if (Constant.DEVELOPER_MODE) {
            showSuccess();
        } else {
            if (isFromOffline) {
                updateData();
            } else {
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
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding here and unbinding in onPause limits connectivity events to the time the
        // activity is in the foreground.
        merlin.bind();
        checkNetworkDelay();
    }

    private void checkNetworkDelay() {
        // The handler is created on the main thread, so checkConnection runs there 500 ms after
        // resume.
        new Handler().postDelayed(this::checkConnection, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        merlin.unbind();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Cleanup is skipped on configuration changes such as rotation, so the form's shared state
        // survives the activity being recreated.
        if (!isChangingConfigurations()) {
            cleanUpData();
        }
    }

    private void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage(R.string.dialog_send_report)
                .setPositiveButton(R.string.dialog_yes, (di, i) -> {
                    submitData();
                    di.dismiss();
                })
                .setNegativeButton(R.string.dialog_no, (di, i) -> {
                    pbLoading.setVisibility(View.GONE);
                    stepperLayout.setVisibility(View.VISIBLE);
                    di.dismiss();
                }).create();

        // Not cancelable, so the dialog closes only through yes, which submits, or no, which
        // restores the stepper.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void submitData() {
        // The shared observation object is filled in place and serialized as is, so any field the
        // steps already set on it is kept.
        DataObservation observationNew = application.getObservation();
        DataObservationFull observationFullNew = new DataObservationFull();

        //for data
        observationNew.setCompanyId(application.getCompany().getId());
        observationNew.setLocationId(application.getLocationDetail().getId());
        observationNew.setDataObservationTeamList(application.getTeamList());
        observationNew.setDataObservationLookUpList(application.getLookUpList());
        observationNew.setDataObjectDetailList(application.getObjectDetailList());
        observationNew.setDataObservationCatatan(application.getCatatanList());
        observationNew.setReporterId(getSessionManager().getUserId());

        // Both PJA ids pass through intValue(), so only the int part of each id reaches
        // BigInteger.
        observationNew.setIdPja(BigInteger.valueOf(application.getPjaBC().getId().intValue()));
        observationNew.setIdPjaChild(BigInteger.valueOf(application.getPjaWorkFriend().getId().intValue()));
        observationNew.setLatitude(latitude);
        observationNew.setLongitude(longitude);
        // A new UUID is made on every submit and also becomes the offline record id, linking the
        // two; updateData reuses the stored UUID instead.
        observationNew.setMobileUUID(UUID.randomUUID().toString());
        observationNew.setIdToolsObservation(application.getToolsPengamatan().getId());

        // The single photo is sent as a one-element immutable list.
        observationNew.setDataPhotoList(Collections.singletonList(application.getPhoto()));
        observationNew.setIsBeDraft(isFromDraft);

        //for full data
        observationFullNew.setDataCompany(application.getCompany());
        observationFullNew.setDataSite(application.getSite());
        observationFullNew.setDataLocation(application.getLocation());
        observationFullNew.setDataLocationDetail(application.getLocationDetail());
        observationFullNew.setKetLokasi(application.getObservation().getLocationInfo());
        observationFullNew.setReporterName(getSessionManager().getUserName());

        observationFullNew.setDeskripsi(application.getObservation().getDescription());
        observationFullNew.setTindakanPerbaikan(application.getObservation().getCorrectiveAction());
        observationFullNew.setJenisKegiatan(application.getObservation().getJenisKegiatan());
        observationFullNew.setUmpanBalik(application.getObservation().getFeedBack());

        observationFullNew.setNoteObyekObservasi(application.getCatatanList());
        observationFullNew.setOdr(application.getObservation().getDataObjectDetailList());
        observationFullNew.setTeamCompany(application.getTeamCompany());
        observationFullNew.setLookUpCompany(application.getLookUpCompany());
        observationFullNew.setListKR(application.getObservation().getDataObservationTeamList());
        observationFullNew.setListOP(application.getObservation().getDataObservationLookUpList());
        observationFullNew.setPjaBC(application.getPjaBC());
        observationFullNew.setPjaPartner(application.getPjaWorkFriend());
        observationFullNew.setToolsPengamatan(application.getToolsPengamatan());

        observationFullNew.setIsBeDraft(isFromDraft);

        // For a draft, the photo date comes from the draft or from now, formatted as "yyyy-MM-dd
        // HH:mm:ss", and each draft coordinate overrides the device one only when present; a draft
        // with just a latitude keeps the device longitude.
        if(isFromDraft){
            if(dataDraftSap.getPhotoDate()!=null){
                observationNew.setBeDraftPhotoDate(Helper.getTimeWithPatern(dataDraftSap.getPhotoDate(), "yyyy-MM-dd HH:mm:ss"));
            }
            else{
                observationNew.setBeDraftPhotoDate(Helper.getTimeForTodayWithPatern("yyyy-MM-dd HH:mm:ss"));
            }
            if(dataDraftSap.getLocationLongitude()!=null){
                observationNew.setLongitude(dataDraftSap.getLocationLongitude());
            }
            if(dataDraftSap.getLocationLatitude()!= null){
                observationNew.setLatitude(dataDraftSap.getLocationLatitude());
            }
        }

        Gson gson = new Gson();

        // Builds a readable label such as "Site A | Pit 1 | Ramp" from the names of the site,
        // location and location detail.
        String nameLabel = application.getSite().getName() + " | " +
                application.getLocation().getName() + " | " +
                application.getLocationDetail().getName();

        DataOffline data = new DataOffline();
        data.setId(observationNew.getMobileUUID());
        data.setType("OBSERVATION");
        data.setLabel(nameLabel);
        data.setCreatedDate(Helper.getTimeForToday());
        data.setJsonData(gson.toJson(observationNew));
        data.setFullJsonData(gson.toJson(observationFullNew));
        // The presenter reports the outcome through showSuccess, showFailed or showError.
        presenter.createObservation(data);
    }

    private void updateData() {
        // Unlike submitData, this builds fresh objects from the shared state and keeps the offline
        // record's id, type, created date and observation UUID, so the stored record is updated
        // rather than duplicated.
        final DataObservation observationNew = new DataObservation();
        final DataObservationFull observationFullNew = new DataObservationFull();

        //for data
        observationNew.setCompanyId(application.getCompany().getId());
        observationNew.setLocationId(application.getLocationDetail().getId());
        observationNew.setDataObservationTeamList(application.getTeamList());
        observationNew.setDataObservationLookUpList(application.getLookUpList());
        observationNew.setDataObjectDetailList(application.getObjectDetailList());
        observationNew.setDataObservationCatatan(application.getCatatanList());
        // These three text fields are copied explicitly because the observation object here is
        // new, not the shared one.
        observationNew.setDescription(application.getObservation().getDescription());
        observationNew.setCorrectiveAction(application.getObservation().getCorrectiveAction());
        observationNew.setFeedBack(application.getObservation().getFeedBack());
        observationNew.setReporterId(getSessionManager().getUserId());
        observationNew.setIdPja(BigInteger.valueOf(application.getPjaBC().getId().intValue()));
        observationNew.setIdPjaChild(BigInteger.valueOf(application.getPjaWorkFriend().getId().intValue()));
        observationNew.setLatitude(latitude);
        observationNew.setLongitude(longitude);
        observationNew.setMobileUUID(observation.getMobileUUID());
        observationNew.setIdToolsObservation(application.getToolsPengamatan().getId());

        //for full data
        observationFullNew.setDataCompany(application.getCompany());
        observationFullNew.setDataSite(application.getSite());
        observationFullNew.setDataLocation(application.getLocation());
        observationFullNew.setDataLocationDetail(application.getLocationDetail());
        observationFullNew.setKetLokasi(application.getObservation().getLocationInfo());
        observationFullNew.setReporterName(getSessionManager().getUserName());

        observationFullNew.setDeskripsi(application.getObservation().getDescription());
        observationFullNew.setTindakanPerbaikan(application.getObservation().getCorrectiveAction());
        observationFullNew.setJenisKegiatan(application.getObservation().getJenisKegiatan());
        observationFullNew.setUmpanBalik(application.getObservation().getFeedBack());

        observationFullNew.setNoteObyekObservasi(application.getCatatanList());
        // The full record's lists come straight from the shared state, while submitData reads some
        // of them back from the observation object.
        observationFullNew.setOdr(application.getObjectDetailList());
        observationFullNew.setTeamCompany(application.getTeamCompany());
        observationFullNew.setLookUpCompany(application.getLookUpCompany());
        observationFullNew.setListKR(application.getTeamList());
        observationFullNew.setListOP(application.getLookUpList());
        observationFullNew.setPjaBC(application.getPjaBC());
        observationFullNew.setPjaPartner(application.getPjaWorkFriend());
        observationFullNew.setToolsPengamatan(application.getToolsPengamatan());

        observationNew.setDataPhotoList(Collections.singletonList(application.getPhoto()));
        // Stores the local file path of the photo's URI, which requires a photo with a non-null
        // URI.
        observationFullNew.setPhotoPath(application.getPhoto().getImageUri().getPath());

        Gson gson = new Gson();

        String nameLabel = application.getSite().getName() + " | " +
                application.getLocation().getName() + " | " +
                application.getLocationDetail().getName();

        DataOffline data = new DataOffline();
        data.setId(offline.getId());
        data.setType(offline.getType());
        data.setLabel(nameLabel);
        data.setCreatedDate(offline.getCreatedDate());
        data.setJsonData(gson.toJson(observationNew));
        data.setFullJsonData(gson.toJson(observationFullNew));

        // Kept so showSuccess can hand the updated record back to the caller.
        finalOffline = data;
        presenter.updateDetailReport(data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the form without saving; the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_indicator_online, menu);

        online = menu.findItem(R.id.menu_online);
        // Disabled so the item serves only as an online/offline indicator and cannot be tapped.
        online.setEnabled(false);

        return super.onCreateOptionsMenu(menu);
    }

    private void checkConnection() {
        // The icon first reflects the current state, because the callbacks below fire only on
        // later changes.
        if (merlinsBeard.isConnected()) {
            online.setIcon(R.drawable.online_indicator);
        } else {
            online.setIcon(R.drawable.offline_indicator);
        }

        // After the first run only the icon refresh above happens, so repeated resumes add no
        // duplicate callbacks.
        if (connectionCallbacksRegistered) {
            return;
        }
        connectionCallbacksRegistered = true;

        // Connect and disconnect callbacks are registered once. They update the icon through
        // runOnUiThread.
        merlin.registerConnectable(() -> runOnUiThread(() -> online.setIcon(R.drawable.online_indicator)));
        merlin.registerDisconnectable(() -> runOnUiThread(() -> {
            online.setIcon(R.drawable.offline_indicator);
            // The Snackbar needs the ll_observation view present in the current layout.
            Snackbar.make(findViewById(R.id.ll_observation), "Device Tidak Terhubung ke Jaringan", Snackbar.LENGTH_SHORT).show();
        }));
    }

    /**
     * Resets the shared application fields the form uses, including location info on the hazard
     * and inspection objects, so the next form starts blank; it runs on success and again in
     * onDestroy when the activity is finishing.
     */
    private void cleanUpData() {
        application.setObservation(null);
        application.setCompany(null);
        application.setSite(null);
        application.setLocation(null);
        application.setLocationDetail(null);
        application.setLocationDescription(null);
        application.getHazard().setLocationInfo(null);
        application.getObservation().setLocationInfo(null);
        application.getInspection().setLocationInfo(null);
        application.setObject(null);
        application.setObjectDetailList(null);
        application.setTeamCompany(null);
        application.setLookUpCompany(null);
        application.setTeamList(null);
        application.setLookUpList(null);
        application.setRule(null);
        application.setPhoto(null);
        application.setPjaBC(null);
        application.setPjaWorkfriend(null);
        application.setJenisKegiatan(null);
        application.setIsFromOffline(null);
        application.setToolsPengamatan(null);
        application.setDataGeoTaggings(null);
    }
}
