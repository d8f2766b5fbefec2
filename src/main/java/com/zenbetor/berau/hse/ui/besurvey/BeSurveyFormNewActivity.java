/*
 * Shows one survey as a sequence of steps, one active question per step, and submits the answers
 * after the user confirms. initView reads the survey id and survey from the intent, shows a
 * progress bar in place of the stepper and asks the presenter for the questions.
 * showSurveyQuestion then builds a BeSurveyFormStepper over the active questions and reveals it.
 * Answers are not held in this class; they are read from the application object's answer list.
 * Finishing the last step opens a confirmation dialog that cannot be cancelled: its yes button
 * submits, and its no button returns to the stepper.
 */
package com.zenbetor.berau.hse.ui.besurvey;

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

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.besurvey.DataQuestionSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurveyRegister;
import com.zenbetor.berau.hse.data.entity.besurvey.DataValue;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.util.Helper;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.List;

import timber.log.Timber;

public class BeSurveyFormNewActivity extends BaseActivity implements BeSurveyFormView, StepperLayout.StepperListener {

    @BindView(R.id.stepper_layout)
    StepperLayout stepperLayout;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    /**
     * The application object holds the answer list, which is read when the steps complete and
     * again when the body is built.
     */
    private BaseApplication application;

    private DataSurvey survey;
    private Integer surveyId;
    private BeSurveyFormPresenter presenter;

    public final static String DATA = "data_survey";
    public final static String ID = "master_survey_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_survey);
        ButterKnife.bind(this);

        application = (BaseApplication) getApplicationContext();

        presenter = new BeSurveyFormPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        initView();
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_fill_survey);

            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (getIntent() != null) {
            surveyId = getIntent().getIntExtra(ID, 0);
            survey = getIntent().getParcelableExtra(DATA);
        } else {
            surveyId = 0;
            survey = new DataSurvey();
        }

        // The stepper stays hidden and the progress bar stays visible until showSurveyQuestion or
        // showError swaps them.
        stepperLayout.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);

        presenter.getSurveyQuestion(surveyId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSurveyQuestion(List<DataQuestionSurvey> questionSurveyList) {
        // Only active questions are kept and no sort is applied, so the steps follow the order of
        // the received list.
        BeSurveyFormStepper adapter = new BeSurveyFormStepper(
            getSupportFragmentManager(),
            this,
            Stream.of(questionSurveyList).filter(DataQuestionSurvey::getIsActive).toList(),
            survey
        );

        stepperLayout.setAdapter(adapter);

        // Registering this listener sends onCompleted, onError and onReturn from the stepper to
        // this activity.
        stepperLayout.setListener(this);

        stepperLayout.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * This screen never requests answer values, so this callback does nothing.
     */
    @Override
    public void showValueQuestion(List<DataValue> data) {

    }

    @Override
    public void successSubmitBeSurvey(DataSurveyRegister data) {
        pbLoading.setVisibility(View.GONE);
        showToast(this, "Berhasil mengirim survei");

        // Go to main activity-------------------------------
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(Throwable throwable) {
        // The stepper is shown again after any failure, including a failed question load that
        // happens before an adapter is set.
        Toast.makeText(
            this,
            throwable.getLocalizedMessage(),
            Toast.LENGTH_SHORT
        ).show();

        Timber.w(throwable);

        pbLoading.setVisibility(View.GONE);
        stepperLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onCompleted(View completeButton) {
        // The stepper stays hidden while the confirmation is pending, and the dialog buttons
        // decide what is shown next.
        pbLoading.setVisibility(View.VISIBLE);
        stepperLayout.setVisibility(View.GONE);

        // Logs how many answers are in the application list just before confirmation.
        Timber.i("DEVELOPER DATA SURVEY YANG AKAN DIKIRIM : %s", this.application.getAnswerSurveyList().size());

        showDialog();
    }

    /**
     * StepperLayout calls this when a step fails verification; the message is shown and logged,
     * and the user stays on that step.
     */
    @Override
    public void onError(VerificationError verificationError) {
        Toast.makeText(this, verificationError.getErrorMessage(), Toast.LENGTH_SHORT).show();

        Timber.w(verificationError.getErrorMessage());
    }

    @Override
    public void onStepSelected(int newStepPosition) {

    }

    /**
     * Returning from the first step closes the screen.
     */
    @Override
    public void onReturn() {
        finish();
    }

    private void showDialog() {
        AlertDialog dialog = new AlertDialog
                .Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage("Apakah anda yakin dengan jawaban anda, jawaban tidak dapat diubah setelah disubmit?")
                .setPositiveButton(R.string.dialog_yes, (di, i) -> {
                    submitData();
                    di.dismiss();
                })
                .setNegativeButton(R.string.dialog_no, (di, i) -> {
                    pbLoading.setVisibility(View.GONE);
                    stepperLayout.setVisibility(View.VISIBLE);
                    di.dismiss();
                }).create();

        // Because the dialog cannot be cancelled, only yes or no can close it, and each button
        // leaves the progress bar and stepper in a set state.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds the registration with a null id, the survey from the intent, the session user as
     * employee, today's timestamp and the ANDROID platform. The answers are taken from the
     * application's list and passed on to the presenter.
     */
    private void submitData() {
        pbLoading.setVisibility(View.VISIBLE);

        DataSurveyRegister data = new DataSurveyRegister();
        data.setId(null);
        data.setRegister(survey);

        Employee employee = new Employee();
        employee.setId(getSessionManager().getUserId());
        employee.setSidCode(getSessionManager().getUserSid());
        employee.setName(getSessionManager().getUserName());

        data.setEmployee(employee);
        data.setSubmitDate(Helper.convertLocalToTimestamp(Helper.getDateForToday()));
        data.setPlatform("ANDROID");
        data.setAnswers(this.application.getAnswerSurveyList());

        presenter.submitBeSurvey(data);
    }
}
