/*
 * Runs a six-step coaching form and turns the answers into an offline report record. The step
 * fragments and this activity share the answers through fields on the application object. onCreate
 * reads the launch extras, fills those fields from an existing offline record or draft, and wires
 * up the stepper. Finishing the last step either asks for confirmation and creates a new record,
 * or, for an existing offline record, saves it again under the same id. The presenter reports back
 * through showSuccess or showFailed, which either end the activity or bring the form back, and a
 * toolbar icon shows whether the device is online.
 */
package com.zenbetor.berau.hse.ui.coaching;

import android.app.Activity;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.coaching.DataCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.DataCoachingOffline;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.data.repository.DraftSapRepository;
import com.zenbetor.berau.hse.data.repository.DraftSapRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.JsonApiExclusionStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.io.File;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.UUID;

import timber.log.Timber;

public class CoachingActivity extends BaseActivity implements CoachingView, StepperLayout.StepperListener {

    @BindView(R.id.stepper_layout)
    StepperLayout stepperLayout;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.tv_coacher_title)
    TextView tvCoacherTitle;
    @BindView(R.id.tv_coacher_name)
    TextView tvCoacherName;

    /**
     * Stores the finished record and calls back through the CoachingView methods while this
     * activity is attached.
     */
    private CoachingPresenter presenter;
    /**
     * dataDraftSap is the draft passed under the "dataDraft" extra, or null. When it is set,
     * loadingData takes geotags and tools from it, and showSuccess deletes it by id.
     */
    private DataDraftSap dataDraftSap, finalDataDraftSap;
    /**
     * offline is the record passed under "dataOffline". finalOffline starts as an empty record and
     * is replaced in updateData by the rewritten record, which showSuccess hands back to the
     * caller.
     */
    private DataOffline offline, finalOffline;
    private DraftSapRepository draftSapRepository;
    private BaseApplication application;
    /**
     * Created in onCreateOptionsMenu. checkConnection sets its icon, so it must exist before that
     * check runs.
     */
    private MenuItem online;

    /**
     * merlin delivers connect and disconnect callbacks while bound between onResume and onPause.
     * merlinsBeard answers the one-off isConnected query. The flag keeps the callbacks from being
     * registered again on later resumes.
     */
    private Merlin merlin;
    private MerlinsBeard merlinsBeard;
    private boolean connectionCallbacksRegistered;

    /**
     * A plain Gson used to parse stored JSON in loadingData. The submit and update paths build
     * their own instance with the exclusion strategy.
     */
    private Gson gson = new Gson();
    /**
     * The full payload parsed from the offline record. It is set only when editing an offline
     * record.
     */
    DataCoachingOffline coachingFull;

    /**
     * initView always assigns both flags before any use, so unboxing them in the if-conditions
     * does not meet null.
     */
    private Boolean isFromOffline, isFromDraft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initView touches them. application is set before initView writes
        // the flags to it. initView runs before loadingData because loadingData reads the offline
        // record and flags that initView fills in.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coaching);
        ButterKnife.bind(this);
        application = (BaseApplication) getApplicationContext();

        presenter = new CoachingPresenter(new OfflineRepositoryImpl());
        presenter.attachView(this);

        // Connectable and disconnectable callbacks are enabled on the builder so that the register
        // calls in checkConnection have an effect.
        merlin = new Merlin.Builder().withConnectableCallbacks().withDisconnectableCallbacks().build(this);
        merlinsBeard = new MerlinsBeard.Builder().build(this);
        draftSapRepository = new DraftSapRepositoryImpl();

        initView();
        loadingData();
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_form_coaching);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Shows the signed-in user's name as the coacher.
        tvCoacherName.setText(getSessionManager().getUserName());
        stepperLayout.setAdapter(new CoachingStepper(getSupportFragmentManager(), this));
        // With this activity as listener, the stepper's completion, error and return events arrive
        // in onCompleted, onError and onReturn.
        stepperLayout.setListener(this);
        // When extras exist but a key is missing, getParcelable gives null and getBoolean falls
        // back to false. With no extras at all, both flags are set to false by hand.
        if (getIntent().getExtras() != null) {
            offline = getIntent().getExtras().getParcelable("dataOffline");
            isFromOffline = getIntent().getExtras().getBoolean("isFromOffline", false);
            isFromDraft = getIntent().getExtras().getBoolean("isFromDraft", false);
            dataDraftSap = getIntent().getExtras().getParcelable("dataDraft");
        } else {
            isFromOffline = false;
            isFromDraft = false;
        }
        finalOffline = new DataOffline();
        // Publishes the two mode flags on the application object next to the other shared form
        // fields.
        application.setIsFromOffline(isFromOffline);
        application.setIsFromDraft(isFromDraft);
    }

    private void loadingData() {
        // Editing an offline record: the stored full JSON is parsed back and each part is copied
        // into the application fields the steps read. This needs offline to be non-null.
        if (isFromOffline) {
            coachingFull = gson.fromJson(offline.getFullJsonData(), DataCoachingOffline.class);
            application.setCompany(coachingFull.getCompany());
            application.setSite(coachingFull.getSite());
            application.setLocation(coachingFull.getLocation());
            application.setLocationDetail(coachingFull.getLocationDetail());

            // Note and location info are kept together in one DataCoaching on the application, so
            // a fresh one is built to hold them.
            DataCoaching dataCoaching = new DataCoaching();
            dataCoaching.setNote(coachingFull.getNote());
            dataCoaching.setLocationInfo(coachingFull.getLocationInfo());
            application.setCoaching(dataCoaching);

            application.setPic(coachingFull.getCoachee());
            application.setPosition(coachingFull.getPosition());
            application.setTopic(coachingFull.getTopic());
            application.setAnswers(coachingFull.getAnswers());
            application.setPjaBC(coachingFull.getPjaBc());
            application.setPjaWorkfriend(coachingFull.getPjaPartner());

            DataPhoto photo = new DataPhoto();
            photo.setImageUri(Uri.fromFile(new File(coachingFull.getReportPhotoPath())));
            application.setPhoto(photo);


            // Tools set here are replaced by the draft's tools if a draft is also present, because
            // the draft block runs afterwards.
            application.setToolsPengamatan(coachingFull.getToolsObservation());

        }

        if (dataDraftSap != null) {
            // The draft keeps its geotags as a JSON array. Arrays.asList wraps the parsed array in
            // a fixed-size list backed by that array.
            DataGeoTagging[] dataGeoTagging = gson.fromJson(dataDraftSap.getGeoTagging(), DataGeoTagging[].class);
            application.setDataGeoTaggings(Arrays.asList(dataGeoTagging));

            application.setDataDraftSap(dataDraftSap);
            application.setToolsPengamatan(gson.fromJson(dataDraftSap.getToolsPengamatan(), DataToolsPengamatan.class));
        }
    }

    @Override
    public void showSuccess() {
        if (isFromDraft && !isFromOffline && !Constant.DEVELOPER_MODE) {
            // The draft is deleted only once the coaching has been saved.
            draftSapRepository.deleteDraft(dataDraftSap.getId());
        }
        // Clears the shared form fields before leaving, so the next form opened does not inherit
        // these answers.
        cleanUpData();
        // The result is always RESULT_OK. The rewritten record rides along only for offline edits.
        Intent intent = new Intent();
        if (isFromOffline) {
            intent.putExtra("dataOffline", finalOffline);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showFailed() {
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
        // Bound here and unbound in onPause, so callbacks arrive only while the activity is in the
        // foreground.
        merlin.bind();
        checkNetworkDelay();
    }

    private void checkNetworkDelay() {
        // checkConnection dereferences the menu item, which exists only after onCreateOptionsMenu,
        // so the check is posted 500 ms later on the main thread rather than run inline.
        new Handler().postDelayed(this::checkConnection, 500L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        merlin.unbind();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on the presenter's isViewAttached checks skip any callback to this activity.
        presenter.detachView();
        // Offline edits clear all shared fields. Otherwise only tools, photo, site, location,
        // location detail and geotags are cleared here. A configuration change clears nothing.
        if (isChangingConfigurations()) {
            return;
        }
        if (isFromOffline) {
            cleanUpData();
        } else {
            application.setToolsPengamatan(null);
            application.setPhoto(null);
            application.setSite(null);
            application.setLocation(null);
            application.setLocationDetail(null);
            application.setDataGeoTaggings(null);
        }
    }

    private void showDialog() {
        // Asks for confirmation before a new report is stored.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage(R.string.dialog_send_report)
                .setPositiveButton(R.string.dialog_yes, (di, i) -> {
                    // submitData runs synchronously on the tap, so the presenter's callback may
                    // arrive before the dialog is dismissed.
                    submitData();
                    di.dismiss();
                })
                .setNegativeButton(R.string.dialog_no, (di, i) -> {
                    // Declining restores the form that onCompleted hid.
                    pbLoading.setVisibility(View.GONE);
                    stepperLayout.setVisibility(View.VISIBLE);
                    di.dismiss();
                }).create();
        // The dialog cannot be cancelled by back or an outside tap, so the user must choose Yes or
        // No to leave the spinner.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void submitData() {

        Gson gson = new GsonBuilder().setExclusionStrategies(new JsonApiExclusionStrategy()).create();
        DataCoaching dataCoaching = new DataCoaching();
        dataCoaching.setCoacherId(BigInteger.valueOf(getSessionManager().getUserId().intValue()));
        dataCoaching.setCoacheeId(BigInteger.valueOf(application.getPic().getId()));

        dataCoaching.setPositionId(BigInteger.valueOf(application.getPosition().getId().intValue()));
        dataCoaching.setTopicId(BigInteger.valueOf(application.getTopic().getId().intValue()));
        dataCoaching.setLocationId(BigInteger.valueOf(application.getLocationDetail().getId()));
        dataCoaching.setLocationInfo(application.getCoaching().getLocationInfo());
        dataCoaching.setPjaBcId(BigInteger.valueOf(application.getPjaBC().getId().intValue()));
        dataCoaching.setPjaPartnerId(BigInteger.valueOf(application.getPjaWorkFriend().getId().intValue()));
        dataCoaching.setNote(application.getCoaching().getNote());
        dataCoaching.setAnswers(application.getAnswerGeneral());
        // A new random UUID becomes both the payload's id and the record id. Each submission
        // therefore adds a new record, while updateData reuses the existing id instead.
        dataCoaching.setMobileUUID(UUID.randomUUID().toString());
        dataCoaching.setToolsObservationId(application.getToolsPengamatan().getId());

        dataCoaching.setLocationLatitude(application.getLatitudeReport());
        dataCoaching.setLocationLongitude(application.getLongitudeReport());

        dataCoaching.setIsBeDraft(isFromDraft);
        DataCoachingOffline dataCoachingOffline = new DataCoachingOffline();

        dataCoachingOffline.setCoacherName(getSessionManager().getUserName());
        dataCoachingOffline.setCoacherCompany(getSessionManager().getUserCompany());
        dataCoachingOffline.setCompany(application.getCompany());
        dataCoachingOffline.setSite(application.getSite());
        dataCoachingOffline.setCoachee(application.getPic());
        dataCoachingOffline.setPosition(application.getPosition());
        dataCoachingOffline.setTopic(application.getTopic());
        dataCoachingOffline.setLocation(application.getLocation());
        dataCoachingOffline.setLocationDetail(application.getLocationDetail());
        dataCoachingOffline.setLocationInfo(application.getCoaching().getLocationInfo());
        dataCoachingOffline.setPjaBc(application.getPjaBC());
        dataCoachingOffline.setPjaPartner(application.getPjaWorkFriend());
        dataCoachingOffline.setNote(application.getCoaching().getNote());
        dataCoachingOffline.setAnswers(application.getAnswerGeneral());

        // Only the file path of the photo Uri is stored, and loadingData rebuilds the Uri from it.
        dataCoachingOffline.setReportPhotoPath(application.getPhoto().getImageUri().getPath());

        dataCoachingOffline.setToolsObservation(application.getToolsPengamatan());
        dataCoachingOffline.setLocaltionLatitude(application.getLatitudeReport());
        dataCoachingOffline.setLocationLongitude(application.getLongitudeReport());
        dataCoachingOffline.setIsBeDraft(isFromDraft);

        // For drafts, the photo date comes from the draft, formatted as "yyyy-MM-dd HH:mm:ss", or
        // is the current time if the draft has none. Missing report coordinates also fall back to
        // the draft's. Only the compact payload receives these values.
        if (isFromDraft) {
            if (dataDraftSap.getPhotoDate() != null) {
                dataCoaching.setBeDraftPhotoDate(Helper.getTimeWithPatern(dataDraftSap.getPhotoDate(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                dataCoaching.setBeDraftPhotoDate(Helper.getTimeForTodayWithPatern("yyyy-MM-dd HH:mm:ss"));
            }

            if (dataCoaching.getLocationLongitude() == null) {
                dataCoaching.setLocationLongitude(dataDraftSap.getLocationLongitude());
            }
            if (dataCoaching.getLocationLatitude() == null) {
                dataCoaching.setLocationLatitude(dataDraftSap.getLocationLatitude());
            }
        }

        // The list label joins site, location and location detail names, e.g. "Pit A | Road 3 | KM
        // 12".
        String description = application.getSite().getName() + " | " +
                application.getLocation().getName() + " | " +
                application.getLocationDetail().getName();

        DataOffline dataOffline = new DataOffline();
        dataOffline.setId(dataCoaching.getMobileUUID());
        // Tagged "COACHING" and stamped with the current time as its creation date.
        dataOffline.setType("COACHING");
        dataOffline.setLabel(description);
        dataOffline.setCreatedDate(Helper.getTimeForToday());
        dataOffline.setJsonData(gson.toJson(dataCoaching));
        dataOffline.setFullJsonData(gson.toJson(dataCoachingOffline));

        presenter.createCoaching(dataOffline);
    }

    private void updateData() {
        // Rebuilds both payloads from the current answers but keeps the offline record's id, type
        // and creation date. The store therefore replaces the existing entry rather than adding
        // one, and no draft fields are filled in.
        Gson gson = new GsonBuilder().setExclusionStrategies(new JsonApiExclusionStrategy()).create();
        DataCoaching dataCoaching = new DataCoaching();
        dataCoaching.setCoacherId(BigInteger.valueOf(getSessionManager().getUserId().intValue()));
        dataCoaching.setCoacheeId(BigInteger.valueOf(application.getPic().getId()));

        dataCoaching.setPositionId(BigInteger.valueOf(application.getPosition().getId().intValue()));
        dataCoaching.setTopicId(BigInteger.valueOf(application.getTopic().getId().intValue()));
        dataCoaching.setLocationId(BigInteger.valueOf(application.getLocationDetail().getId()));
        dataCoaching.setLocationInfo(application.getCoaching().getLocationInfo());
        dataCoaching.setPjaBcId(BigInteger.valueOf(application.getPjaBC().getId().intValue()));
        dataCoaching.setPjaPartnerId(BigInteger.valueOf(application.getPjaWorkFriend().getId().intValue()));
        dataCoaching.setNote(application.getCoaching().getNote());
        dataCoaching.setAnswers(application.getAnswer());
        dataCoaching.setMobileUUID(offline.getId());
        dataCoaching.setToolsObservationId(application.getToolsPengamatan().getId());

        dataCoaching.setLocationLatitude(application.getLatitudeReport());
        dataCoaching.setLocationLongitude(application.getLongitudeReport());


        DataCoachingOffline dataCoachingOffline = new DataCoachingOffline();

        dataCoachingOffline.setCoacherName(getSessionManager().getUserName());
        dataCoachingOffline.setCoacherCompany(getSessionManager().getUserCompany());
        dataCoachingOffline.setCompany(application.getCompany());
        dataCoachingOffline.setSite(application.getSite());
        dataCoachingOffline.setCoachee(application.getPic());
        dataCoachingOffline.setPosition(application.getPosition());
        dataCoachingOffline.setTopic(application.getTopic());
        dataCoachingOffline.setLocation(application.getLocation());
        dataCoachingOffline.setLocationDetail(application.getLocationDetail());
        dataCoachingOffline.setLocationInfo(application.getCoaching().getLocationInfo());
        dataCoachingOffline.setPjaBc(application.getPjaBC());
        dataCoachingOffline.setPjaPartner(application.getPjaWorkFriend());
        dataCoachingOffline.setNote(application.getCoaching().getNote());
        dataCoachingOffline.setAnswers(application.getAnswerGeneral());

        dataCoachingOffline.setReportPhotoPath(application.getPhoto().getImageUri().getPath());

        dataCoachingOffline.setToolsObservation(application.getToolsPengamatan());
        dataCoachingOffline.setLocaltionLatitude(application.getLatitudeReport());
        dataCoachingOffline.setLocationLongitude(application.getLongitudeReport());

        String description = application.getSite().getName() + " | " +
                application.getLocation().getName() + " | " +
                application.getLocationDetail().getName();

        DataOffline dataOffline = new DataOffline();
        dataOffline.setId(offline.getId());
        dataOffline.setType(offline.getType());
        dataOffline.setLabel(description);
        dataOffline.setCreatedDate(offline.getCreatedDate());
        dataOffline.setJsonData(gson.toJson(dataCoaching));
        dataOffline.setFullJsonData(gson.toJson(dataCoachingOffline));

        // Assigned before saving so that showSuccess can return the rewritten record to the
        // caller.
        finalOffline = dataOffline;
        presenter.updateDetailReport(dataOffline);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The toolbar's up arrow closes the form, and the event still passes to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_indicator_online, menu);
        online = menu.findItem(R.id.menu_online);
        // Disabled, so the item only shows connection state and does nothing when tapped.
        online.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    private void checkConnection() {
        // Sets the icon from the connection state right now, on every call.
        if (merlinsBeard.isConnected()) {
            online.setIcon(R.drawable.online_indicator);
        } else {
            online.setIcon(R.drawable.offline_indicator);
        }

        if (connectionCallbacksRegistered) {
            return;
        }
        connectionCallbacksRegistered = true;
        // These callbacks are registered once, on the first checkConnection. runOnUiThread keeps
        // the icon changes on the main thread.
        merlin.registerConnectable(() -> runOnUiThread(() -> online.setIcon(R.drawable.online_indicator)));

        merlin.registerDisconnectable(() -> runOnUiThread(() -> {
            online.setIcon(R.drawable.offline_indicator);
            // The notice is anchored to the ll_coaching view of this layout.
            Snackbar.make(findViewById(R.id.ll_coaching), "Device Tidak Terhubung ke Jaringan", Snackbar.LENGTH_SHORT).show();
        }));

    }

    private void cleanUpData() {
        // Clears the shared answer fields, tools and geotags. It leaves the photo and the draft on
        // the application untouched.
        application.setCoaching(null);
        application.setCompany(null);
        application.setSite(null);
        application.setLocation(null);
        application.setLocationDetail(null);
        application.setPic(null);
        application.setPosition(null);
        application.setTopic(null);
        application.setAnswers(null);
        application.setAnswersTechnical(null);
        application.setAnswersNonTechnical(null);
        application.setAnswersGeneral(null);
        application.setPjaBC(null);
        application.setPjaWorkfriend(null);
        application.setCoaching(null);
        application.setToolsPengamatan(null);
        application.setDataGeoTaggings(null);
    }

}
