/*
 * Runs a multi-step form for a record, with each step provided by InputBeRecordStepper, and uses
 * values held in shared fields of BaseApplication. When the stepper completes, a confirmation
 * dialog starts the upload of a document or photo. The text returned by the upload becomes a
 * token, and sendBeRecord then builds a BeRecordRegister from the shared fields, the session and
 * that token. The presenter submits the register. Success clears the shared fields and finishes
 * with RESULT_OK, while failure shows the form again. A menu icon shows whether the network is
 * connected, and the last known location is kept in latitude and longitude.
 */
package com.zenbetor.berau.hse.ui.berecord.input;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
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

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.DataPrivilege;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordRegister;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordType;
import com.zenbetor.berau.hse.util.FileUploadUtil;
import com.zenbetor.berau.hse.util.FileUtil;
import com.zenbetor.berau.hse.util.Helper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.stepstone.stepper.adapter.StepperAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class InputBeRecordActivity extends BaseActivity implements InputBeRecordView, StepperLayout.StepperListener {

    private BaseApplication application;
    private MenuItem online;
    private Merlin merlin;
    private MerlinsBeard merlinsBeard;
    /**
     * Guards checkConnection so the Merlin callbacks are registered only once, although onResume
     * runs the check every time.
     */
    private boolean connectionCallbacksRegistered;
    private InputBeRecordPresenter presenter;
    /**
     * Holds the upload response text; sendBeRecord sends it as the report token.
     */
    private String photoToken = null;
    private String treatmenToken = null;
    private Double latitude, longitude;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.stepper_layout)
    StepperLayout stepperLayout;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_be_record);
        ButterKnife.bind(this);
        application = (BaseApplication) getApplicationContext();
        presenter = new InputBeRecordPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // Connect and disconnect callbacks are enabled here and registered later in
        // checkConnection; MerlinsBeard gives the current state on demand.
        merlin = new Merlin.Builder()
                .withConnectableCallbacks()
                .withDisconnectableCallbacks()
                .build(this);
        merlinsBeard = new MerlinsBeard.Builder().build(this);

        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The permission request is made only when neither fine nor coarse location is granted.
        // Its result is not awaited before the last location is read.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, Constant.PERMISSIONS_HSE_APP,
                    200);
        }
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            // latitude and longitude stay null when no location is known.
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            Timber.d("My Location BE RECORD : " + location.getLatitude() + " , " + location.getLongitude());
                        }
                    }
                });
        initView();
    }
    @Override
    public void showSuccess() {
        // Clears every shared form field so the next form starts empty; the steps read and write
        // these same fields on BaseApplication.
        application.setNewCompany(null);
        application.setEmployee(null);
        application.setWorkingType(null);
        application.setTypeRecord(null);
        application.setTypeId(null);
        application.setRecord(null);
        application.setRule(null);
        application.setIncidentCase(null);
        application.setPenalty(null);
        application.setStartDate(null);
        application.setDueDate(null);
        application.setDescription(null);
        application.setPhoto(null);
        application.setTreatment(null);
        application.setCompanyVerification(null);
        application.setPicVerification(null);
        application.setCompanyApproval(null);
        application.setPicApproval(null);
        application.setIsAchievment(null);
        application.setPathDocument(null);
        Toast.makeText(this, "Success Create BeRecord", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        // Reports success to the screen that started this one before closing.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showFailed() {
        // Undoes the hiding done in onCompleted so the user can correct the form and try again.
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
        // The form is hidden and the progress bar shown until a dialog choice, a success or an
        // error puts things back.
        pbLoading.setVisibility(View.VISIBLE);
        stepperLayout.setVisibility(View.GONE);
        // In developer mode nothing is uploaded or submitted; the shared fields are cleared and
        // the screen closes as if the submission had worked.
        if (Constant.DEVELOPER_MODE) {
            showSuccess();
        }else {
            showDialog();
        }


    }

    @Override
    public void onError(VerificationError verificationError) {
        Toast.makeText(this, verificationError.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(verificationError.getErrorMessage());
    }

    @Override
    public void onReturn() {
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Merlin is bound only while the screen is in the foreground and is unbound in onPause.
        merlin.bind();
        checkNetworkDelay();
    }
    private void checkNetworkDelay() {
        // checkConnection reads online, which is set only in onCreateOptionsMenu, so the menu must
        // exist when the delayed check runs, 500 ms after onResume.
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
        // Detaching means later presenter results find no attached view and do not call back into
        // this screen.
        presenter.detachView();
    }
    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.form_be_record);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The activity is the stepper's listener, so onCompleted, onError and onReturn receive its
        // events.
        StepperAdapter adapter = new InputBeRecordStepper(getSupportFragmentManager(), this);
        stepperLayout.setAdapter(adapter);
        stepperLayout.setListener(this);
    }
    private void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage(R.string.dialog_send_report)
                .setPositiveButton(R.string.dialog_yes, (dialogInterface, i) -> {
                    submitData();
                    dialogInterface.dismiss();
                })
                .setNegativeButton(R.string.dialog_no, (dialogInterface, i) -> {
                    pbLoading.setVisibility(View.GONE);
                    stepperLayout.setVisibility(View.VISIBLE);
                    dialogInterface.dismiss();
                })
                .create();
        // Back and outside taps cannot close the dialog, so one of the two buttons always decides
        // what the form shows next.
        dialog.setCancelable(false);
        dialog.show();
    }
    private void submitData() {
        getTokenPhoto();


    }

    @Override
    public void onStepSelected(int newStepPosition) {

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_indicator_online, menu);
        online = menu.findItem(R.id.menu_online);
        // The item only displays the network state; tapping it does nothing.
        online.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    private void checkConnection() {
        // Sets the icon from the current state, because the callbacks below fire only on later
        // changes.
        if (merlinsBeard.isConnected()) {
            online.setIcon(R.drawable.online_indicator);
        } else {
            online.setIcon(R.drawable.offline_indicator);
        }
        // These callbacks update the indicator after the first check, on the UI thread, because
        // Merlin may call from another thread. They are registered once.
        if (connectionCallbacksRegistered) {
            return;
        }
        connectionCallbacksRegistered = true;
        merlin.registerConnectable(() -> runOnUiThread(() -> online.setIcon(R.drawable.online_indicator)));
        merlin.registerDisconnectable(() -> runOnUiThread(() -> {
            online.setIcon(R.drawable.offline_indicator);
            // The Snackbar is attached to the view with id ll_hazard, which findViewById must find
            // in the current layout.
            Snackbar.make(findViewById(R.id.ll_hazard), "Device Tidak Terhubung ke Jaringan", Snackbar.LENGTH_SHORT
            ).show();
        }));
    }
    /**
     * The document path is uploaded when one is set; otherwise the photo's image URI path is used,
     * so getPhoto must not be null then. sendBeRecord runs only from onComplete. A failed upload
     * or an unreadable response shows the error, nothing is submitted and the form returns.
     */
    private void getTokenPhoto(){
        if (application.getPathDocument() != null) {
            File file = FileUtil.from(this, application.getPathDocument());
            getManager().uploadFile(FileUploadUtil.createPartFile("file", file.getPath()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // Reading the body consumes it; the text it gives is the token.
                                photoToken = responseBody.string();
                                Timber.d("DEVELOPER Photo Token : %s", photoToken);
                            } catch (IOException e) {
                                e.printStackTrace();
                                photoToken = null;
                                showError(e);
                            }

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            showError(throwable);
                        }

                        @Override
                        public void onComplete() {
                            // A failed read has set the token to null, so no submission follows.
                            if (photoToken != null) {
                                sendBeRecord();
                            }
                        }
                    });
        } else {

            // Uses the path part of the photo's image URI as the file to upload.
            getManager().uploadFile(FileUploadUtil.createPartFile("file", application.getPhoto().getImageUri().getPath()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                photoToken = responseBody.string();
                                Timber.d("DEVELOPER Photo Token : %s", photoToken);
                            } catch (IOException e) {
                                e.printStackTrace();
                                photoToken = null;
                                showError(e);
                            }

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            showError(throwable);
                        }

                        @Override
                        public void onComplete() {

                            if (photoToken != null) {
                                sendBeRecord();
                            }
                        }
                    });
        }
    }
    private void sendBeRecord() {
        BeRecordRegister beRecordRegister = new BeRecordRegister();
        // With the BERECORD_PJO privilege, compared without regard to case, the company comes from
        // the session's company id; without it, the company chosen in the form is used.
        if (Stream.of(getSessionManager().getUserPrivileges())
                .distinctBy(DataPrivilege::getId)
                .filter(dataPrivilege -> dataPrivilege.getCode()
                        .equalsIgnoreCase("BERECORD_PJO"))
                .findFirst()
                .isPresent()) {
            beRecordRegister.setCompany(presenter.createCompany(getSessionManager().getCompanyId()));
        } else {
            beRecordRegister.setCompany(application.getNewCompany());
        }
        beRecordRegister.setEmployee(application.getEmployee());
        beRecordRegister.setWorkingPermit(application.getWorkingType());
        beRecordRegister.setBeRecordCategory(application.getRecord());

        // The penalty is copied field by field, except that its type comes from the separately
        // chosen record type. getPenalty must not be null here.
        BeRecordType penalty = new BeRecordType();
        penalty.setId(application.getPenalty().getId());
        penalty.setName(application.getPenalty().getName());
        penalty.setType(application.getTypeRecord());
        penalty.setDescription(application.getPenalty().getDescription());
        penalty.setIsActive(application.getPenalty().getIsActive());

        beRecordRegister.setBeRecordType(penalty);

        // getIsAchievment is unboxed, so it must not be null. Achievement records send no golden
        // rule, incident case, verification or approval data.
        if (!application.getIsAchievment()) {
            beRecordRegister.setGoldenRule(application.getRule());
            beRecordRegister.setInsidenCase(application.getIncidentCase());
            beRecordRegister.setCompVerifikasi(application.getCompanyVerification());
            beRecordRegister.setPicVerifikasi(application.getPicVerification());
            beRecordRegister.setCompApprove(application.getCompanyApproval());
            beRecordRegister.setPicApprove(application.getPicApproval());
        } else {
            beRecordRegister.setGoldenRule(null);
            beRecordRegister.setInsidenCase(null);
            beRecordRegister.setCompVerifikasi(null);
            beRecordRegister.setPicVerifikasi(null);
            beRecordRegister.setCompApprove(null);
            beRecordRegister.setPicApprove(null);
        }

        // Dates held as day-month-year text are sent in year-month-day order.
        beRecordRegister.setStartDateBeRecord(Helper.convertStringToMyPattern(application.getStartDate(), "dd-MM-yyyy",
                "yyyy-MM-dd"));
        beRecordRegister.setEndDateBeRecord(Helper.convertStringToMyPattern(application.getDueDate(), "dd-MM-yyyy",
                "yyyy-MM-dd"));
        beRecordRegister.setDescription(application.getDescription());
        beRecordRegister.setUploadReportId(null);
        // Only the uploaded report token is sent; the treatment id and token are always null here.
        beRecordRegister.setUploadReportToken(photoToken);
        beRecordRegister.setUploadTreatmentId(null);
        beRecordRegister.setUploadTreatmentToken(null);
        beRecordRegister.setSubmitBy(presenter.createEmployee(getSessionManager().getUserId(), getSessionManager().getCompanyId()));

        presenter.createBeRecord(beRecordRegister);
    }
}
