/*
 * Hosts a two-step stepper form for a new report and sends it through BeEnviroInputPresenter. The
 * report being built is held on the BaseApplication rather than in this activity. When the last
 * step completes, the stepper is hidden, a progress bar is shown and the user is asked to confirm.
 * On confirmation the creator and updater ids are stamped and the report is submitted. Success
 * clears the stored report and finishes with RESULT_OK, while a failure or error brings the
 * stepper back.
 */
package com.zenbetor.berau.hse.ui.beenviro.input;

import android.content.Intent;
import android.os.Bundle;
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
import com.zenbetor.berau.hse.data.entity.DataItem;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataEnviroPicDetail;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataResultBeenviro;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.EnviroReport;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.List;

import timber.log.Timber;

public class BeEnviroInputActivity extends BaseActivity
        implements BeEnviroInputView, StepperLayout.StepperListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.stepper_layout)
    StepperLayout stepperLayout;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    private BeEnviroInputPresenter presenter;

    private BaseApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_enviro_input);

        ButterKnife.bind(this);
        // The application object holds the report: submitData reads it and showSuccess clears it.
        application = (BaseApplication) getApplicationContext();
        // attachView must come before any presenter call, because every presenter callback drops
        // its result while no view is attached.
        presenter = new BeEnviroInputPresenter(getManager(),
                getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        initView();
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_form_beenviro);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The listener must be set so that onCompleted, onError and onReturn from the stepper
        // reach this activity.
        BeEnviroInputStepper adapter = new BeEnviroInputStepper(getSupportFragmentManager(), this);
        stepperLayout.setAdapter(adapter);
        stepperLayout.setListener(this);
    }

    @Override
    public void showExistReport(EnviroReport existReport) {

    }

    @Override
    public void showLatestReport(EnviroReport report) {

    }

    @Override
    public void showSuccess() {
        // The stored report is cleared only after a confirmed send, so a failed send keeps the
        // entered data.
        application.setEnviroReport(null);
        Toast.makeText(this, "Data laporan berhasil dikirim", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showFailed(DataResultBeenviro resultBeenviro) {
        // A server-side refusal shows the result's message and reverses the loading state from
        // onCompleted so the user can try again.
        Toast.makeText(this, resultBeenviro.getMessage(), Toast.LENGTH_SHORT).show();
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
        // The form is swapped for the progress bar before asking. The No button undoes this, while
        // Yes leaves it in place until showSuccess, showFailed or showError runs.
        pbLoading.setVisibility(View.VISIBLE);
        stepperLayout.setVisibility(View.GONE);

        showDialog();
    }

    @Override
    public void onError(VerificationError verificationError) {
        // The step failed its own verification; the message is shown and the stepper stays on that
        // step.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage(R.string.dialog_send_report)
                .setPositiveButton(R.string.dialog_yes, (dialogInterface, i) -> {
                    submitData();
                    dialogInterface.dismiss();
                }).setNegativeButton(R.string.dialog_no, (dialogInterface, i) -> {
                    pbLoading.setVisibility(View.GONE);
                    stepperLayout.setVisibility(View.VISIBLE);
                    dialogInterface.dismiss();
                }).create();

        // The dialog is not cancelable, so it closes only through Yes or No. A back press
        // therefore cannot leave the progress bar showing over a hidden stepper.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void submitData() {
        // This assumes a report has already been stored on the application, since its setters are
        // called right away. The session's user id is written to both the created-by and
        // updated-by fields.
        EnviroReport enviroReport = application.getEnviroReport();
        enviroReport.setCreatedBy(getSessionManager().getUserId());
        enviroReport.setUpdatedBy(getSessionManager().getUserId());
        presenter.submitReport(enviroReport);
    }

    @Override
    public void showPreviousReportExist(List<EnviroReport> reports) {

    }

    @Override
    public void showSubItem(List<DataItem> dataItems) {

    }

    @Override
    public void showPicDetail(List<DataEnviroPicDetail> picDetails) {

    }
}
