/*
 * Runs a two-step incident form and, once the user confirms, saves the report as an offline record
 * through the presenter. The step fragments leave their choices on the shared application object:
 * incident, company, site, location, location detail and photo. submitData reads those values into
 * a separate DataIncident, turns it into JSON and wraps it in a DataOffline. The presenter then
 * calls back: on success the shared values are cleared and the activity finishes with RESULT_OK,
 * and on failure the stepper is shown again. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.zenbetor.berau.hse.ui.incident;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.zenbetor.berau.hse.data.entity.DataIncident;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.util.Helper;
import com.google.gson.Gson;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.Collections;
import java.util.UUID;

import timber.log.Timber;

public class IncidentActivity extends BaseActivity implements IncidentView,
        StepperLayout.StepperListener {

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.stepper_layout)
    StepperLayout stepperLayout;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    private IncidentPresenter presenter;
    private BaseApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incident);
        // Binding must come after setContentView so that the @BindView fields are filled before
        // initView uses them.
        ButterKnife.bind(this);

        application = (BaseApplication) getApplicationContext();

        // The presenter is attached before any submission can happen, so createIncident can report
        // back to this activity.
        presenter = new IncidentPresenter(new OfflineRepositoryImpl());
        presenter.attachView(this);

        initView();
    }

    /**
     * Clears every shared form value so the next report starts empty. getHazard() and
     * getInspection() must be non-null here, or setLocationInfo throws.
     */
    @Override
    public void showSuccess() {
        /* Clean Data in Application */
        application.setIncident(null);
        application.setCompany(null);
        application.setSite(null);
        application.setLocation(null);
        application.setLocationDetail(null);
        application.setPic(null);
        application.setObject(null);
        application.setObjectDetailList(null);
        application.setRule(null);
        application.setPhoto(null);
        application.getHazard().setLocationInfo(null);
        application.getInspection().setLocationInfo(null);

        // The empty result Intent only tells the caller that a record was saved.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * Undoes the loading state set in onCompleted so the user can press complete again; the shared
     * form data is kept.
     */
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

    /**
     * The stepper stays hidden behind the progress bar until the dialog is answered. In
     * DEVELOPER_MODE nothing is saved: showSuccess runs directly, clears the shared data and
     * finishes.
     */
    @Override
    public void onCompleted(View completeButton) {
        pbLoading.setVisibility(View.VISIBLE);
        stepperLayout.setVisibility(View.GONE);
        if(Constant.DEVELOPER_MODE){
            showSuccess();
        }else{
            showDialog();
        }

    }

    @Override
    public void onError(VerificationError verificationError) {
        Toast.makeText(this, verificationError.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(verificationError.getErrorMessage());
    }

    @Override
    public void onStepSelected(int newStepPosition) { }

    /**
     * Going back from the first step closes the activity without setting a result and without
     * clearing the shared data.
     */
    @Override
    public void onReturn() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter can no longer call back into the destroyed activity.
        presenter.detachView();
    }

    private void initView() {
        /* Set up the toolbar only when its views are present */
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.form_incident);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The adapter supplies the location and chronology steps, and the listener sends
        // completion, verification errors and returns here.
        stepperLayout.setAdapter(new IncidentStepper(getSupportFragmentManager(), this));
        stepperLayout.setListener(this);
    }

    /**
     * Only Yes saves. No and cancelling, by back press or a touch outside, both restore the
     * stepper hidden by onCompleted.
     */
    private void showDialog(){
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage(R.string.dialog_send_report)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) ->{
                    // The repository call is synchronous, so showSuccess may already have finished
                    // the activity before dismiss runs.
                    submitData();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.dialog_no, (dialog, which) ->{
                    pbLoading.setVisibility(View.GONE);
                    stepperLayout.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                })
                .setOnCancelListener(dialog -> {
                    pbLoading.setVisibility(View.GONE);
                    stepperLayout.setVisibility(View.VISIBLE);
                })
                .create()
                .show();
    }

    private void submitData() {
        // Converting to JSON and back yields an independent DataIncident, so the setters below
        // never change the object held by the application.
        DataIncident incident = new Gson().fromJson(new Gson().toJson(application.getIncident()),
                DataIncident.class);
        // The date is converted on a copy, so the shared incident object keeps its local date.
        incident.setDate(Helper.convertLocalToTimestamp(incident.getDate()));
        // Each of these shared selections must already be set by the location step, or getId
        // throws a NullPointerException.
        incident.setCompanyId(application.getCompany().getId());
        incident.setSiteId(application.getSite().getId());
        incident.setLocationId(application.getLocation().getId());
        incident.setLocationDetailId(application.getLocationDetail().getId());
        incident.setReporterId(getSessionManager().getUserId());
        // The report carries exactly one photo, held in a one-element list.
        incident.setDataPhotoList(Collections.singletonList(application.getPhoto()));
        /* Generate Info */
        Gson gson = new Gson();
        String json = gson.toJson(incident);
        // For site "A", location "Pit 3" and detail "Office", the label reads "A | Pit 3 |
        // Office".
        String info =
                application.getSite().getName() + " | " +
                        application.getLocation().getName() + " | " +
                        application.getLocationDetail().getName();
        /* Save to offline Table */
        DataOffline offline = new DataOffline();
        // A random UUID gives each submission its own key, so saving the same form twice stores
        // two records.
        offline.setId(UUID.randomUUID().toString());
        // The type tag marks which kind of form is stored in jsonData.
        offline.setType("INCIDENT");
        offline.setLabel(info);
        offline.setCreatedDate(Helper.getDateForToday());
        offline.setJsonData(json);
        /* Send to Repository */
        presenter.createIncident(offline);
    }
}
