/*
 * Runs one timed quiz attempt. It fetches the attempt, then either resumes a locally saved attempt
 * for the same quiz or starts fresh with cleared answers, shows the questions in a StepperLayout
 * and starts a countdown. While the screen is open, the quiz result object and its start timestamp
 * live in BaseApplication. They are snapshotted to OfflineSosmanRepositoryImpl on each step change
 * and on leaving, and cleared in onDestroy. Completion blocks on unanswered questions before a
 * confirmation dialog, while time-up marks blank answers false and submits. A successful submit
 * deletes the saved copy and shows the score.
 */
package com.zenbetor.berau.hse.ui.begems.tasklist.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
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
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResultDetail;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResultDetailAnswer;
import com.zenbetor.berau.hse.data.entity.begems.DataOfflineSosman;
import com.zenbetor.berau.hse.data.repository.OfflineSosmanRepositoryImpl;
import com.zenbetor.berau.hse.ui.begems.MenuBegemsActivity;
import com.zenbetor.berau.hse.util.Helper;
import com.google.gson.Gson;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DetailPengerjaanActivity extends BaseActivity implements BegemsFormView, StepperLayout.StepperListener {


    /**
     * Intent extra key; its value is read as a String and parsed to an Integer.
     */
    public static final String ID = "master_sosman_id";
    /**
     * Matches the pattern passed to Helper in submitData, so the converted text can be parsed back
     * to a Date.
     */
    private static final DateFormat DF = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * Output format for the start and end strings sent on submit, with milliseconds and a numeric
     * zone offset.
     */
    private static final DateFormat SDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.stepper_layout)
    StepperLayout stepperLayout;
    @BindView(R.id.tv_count_down)
    TextView tvCountdown;

    /**
     * Local store for the in-progress attempt that showQuiz may resume and SubmitStatus deletes.
     */
    private OfflineSosmanRepositoryImpl repo = new OfflineSosmanRepositoryImpl();
    private DataOfflineSosman dataOfflineSosman;
    private AlertDialog loadingDialog;
    private Gson gson = new Gson();
    private BegemsFormPresenter presenter;


    private Integer sosmanId;
    private BaseApplication application;

    /**
     * Start of the attempt in epoch milliseconds, fresh or restored; sent as the start date on
     * submit.
     */
    private long startTime;
    /**
     * Deadline in epoch milliseconds, computed from the quiz duration and startTime; sent as the
     * end date on submit.
     */
    private long endTime;
    private CountDownTimer countDownTimer;

    /**
     * Set by onCompleted when any answer is still null, and reset only by the warning dialog's
     * button.
     */
    private Boolean isSkipJawaban = false;
    /**
     * 1-based numbers of questions with a null answer; rebuilt on each onCompleted and may hold
     * repeats.
     */
    private List<Integer> skipjawaban;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_pengerjaan);
        ButterKnife.bind(this);
        application = (BaseApplication) getApplicationContext();

        presenter = new BegemsFormPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        this.initView();
        this.initEvent();

    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_menu_begems);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (getIntent().getExtras() != null) {
            // A non-numeric or missing extra makes Integer.valueOf throw NumberFormatException;
            // without any extras sosmanId stays null and is still passed to the presenter.
            sosmanId = Integer.valueOf(getIntent().getExtras().getString(DetailPengerjaanActivity.ID));
            Log.d("Intent", sosmanId.toString());
        }
        // The stepper stays hidden behind the progress bar until showQuiz or showError answers the
        // request below.
        stepperLayout.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
        presenter.getDetailsQuizSosman(getSessionManager().getUserId(), sosmanId);

    }

    private void initEvent() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showDialogBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the attempt is left only through the confirmation dialog,
        // which saves it first.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            showDialogBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from opening the time-up dialog after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        presenter.detachView();
        // The in-memory attempt lasts only as long as this screen; a later resume reads the
        // repository copy.
        application.setBegemsSelfSocializationQuizResult(null);
        application.setEndTimer(null);

    }

    @Override
    public void showError(Throwable throwable) {
        // Stops the loading dialog, hides pbLoading and shows the error message.
        stopLoadingDialog(loadingDialog);
        pbLoading.setVisibility(View.GONE);
        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showQuiz(BegemsSelfSocializationQuizResult questionList) {
        // A saved attempt replaces the fetched one only when its quiz id matches. In that case
        // questionList goes unused, and the countdown uses the saved start time, so time spent
        // away still counts.
        if (repo.getOfflineSosman() != null) {
            dataOfflineSosman = repo.getOfflineSosman();
            BegemsSelfSocializationQuizResult begemsSelfSocializationQuizResult = gson.fromJson(dataOfflineSosman.getJsonData(),
                    BegemsSelfSocializationQuizResult.class);
            // Resume the saved attempt only when it belongs to the same quiz
            if (begemsSelfSocializationQuizResult.getQuiz().getId().equals(questionList.getQuiz().getId())) {
                // The adapter and BaseApplication get the same object, so the snapshot in
                // onStepSelected serializes the object each step fragment was given.
                stepperLayout.setAdapter(new BeGemsFormStepper(getSupportFragmentManager(),
                        this, Stream.of(begemsSelfSocializationQuizResult.getDetails()).toList(), begemsSelfSocializationQuizResult));
                stepperLayout.setListener(this);
                stepperLayout.setVisibility(View.VISIBLE);
                pbLoading.setVisibility(View.GONE);
                application.setBegemsSelfSocializationQuizResult(begemsSelfSocializationQuizResult);
                application.setEndTimer(dataOfflineSosman.getEndTimer());
                CountDownTime(begemsSelfSocializationQuizResult.getQuiz().getDuration(), dataOfflineSosman.getEndTimer());
            } else {
                loadDataQuiz(questionList);
            }
        } else {
            loadDataQuiz(questionList);
        }
    }

    private void loadDataQuiz(BegemsSelfSocializationQuizResult questionList) {
        // The lists are copied but the answer objects are shared, so clearing isGivenAnswer
        // changes questionList itself; every answer starts unanswered.
        List<BegemsSelfSocializationQuizResultDetail> list = new ArrayList<>(questionList.getDetails());
        for (int i = 0; i < list.size(); i++) {
            List<BegemsSelfSocializationQuizResultDetailAnswer> answers = new ArrayList<>(list.get(i).getAnswers());
            for (BegemsSelfSocializationQuizResultDetailAnswer answer : answers) {
                if (answer.getIsGivenAnswer() != null) {
                    answer.setIsGivenAnswer(null);
                }
            }

        }

        stepperLayout.setAdapter(new BeGemsFormStepper(getSupportFragmentManager(),
                this, Stream.of(questionList.getDetails()).toList(), questionList));
        stepperLayout.setListener(this);
        stepperLayout.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
        application.setBegemsSelfSocializationQuizResult(questionList);
        // The stored EndTimer is the attempt's start time, and it is what a later resume passes to
        // CountDownTime.
        application.setEndTimer(Calendar.getInstance().getTimeInMillis());
        CountDownTime(questionList.getQuiz().getDuration(), Calendar.getInstance().getTimeInMillis());
    }

    @Override
    public void SubmitStatus(Map<String, Object> resultSubmit) {
        // The saved copy is removed before parsing, so a submitted attempt is not resumed even if
        // the response lacks its keys.
        repo.deleteOfflineList();
        JSONObject object = new JSONObject(resultSubmit);
        try {
            // Needs both the result and score keys. If either is missing, the JSONException is
            // only printed and no dialog appears, though the progress bar is still hidden.
            showPassingGrade(object.getString("result"), object.getDouble("score"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pbLoading.setVisibility(View.GONE);
    }


    @Override
    public void onCompleted(View completeButton) {
        // Scans every answer of every question, and a question adds its number once per null
        // answer. For example, question 2 with two null answers and question 5 with one give [2,
        // 2, 5].
        BegemsSelfSocializationQuizResult quizResult = application.getBegemsSelfSocializationQuizResult();
        skipjawaban = new ArrayList<>();
        List<BegemsSelfSocializationQuizResultDetail> list = new ArrayList<>(quizResult.getDetails());
        for (int i = 0; i < list.size(); i++) {

            List<BegemsSelfSocializationQuizResultDetailAnswer> answers = new ArrayList<>(list.get(i).getAnswers());
            for (BegemsSelfSocializationQuizResultDetailAnswer answer : answers) {
                if (answer.getIsGivenAnswer() == null) {
                    skipjawaban.add(i + 1);
                    isSkipJawaban = true;
                }
            }
        }
        showDialog();
    }

    @Override
    public void onError(VerificationError verificationError) {
        Toast.makeText(this, verificationError.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(verificationError.getErrorMessage());
    }

    @Override
    public void onStepSelected(int newStepPosition) {
        // Snapshots the attempt on every step change, in the same form saveOfflineSosman writes,
        // so showQuiz can resume the latest answers and start time.
        Gson gson = new Gson();
        DataOfflineSosman data = new DataOfflineSosman();
        data.setJsonData(gson.toJson(application.getBegemsSelfSocializationQuizResult()));
        data.setCreatedDate(new Date());
        data.setEndTimer(application.getEndTimer());
        repo.addOfflineSosman(data);

    }

    @Override
    public void onReturn() {
        // Reached through StepperLayout's back navigation from the first step; this exit skips the
        // save dialog and the snapshot.
        finish();
    }

    private void showPassingGrade(String result, Double nilai) {

        String msg;

        // Only the exact string PASSED counts as a pass. Any other result also shows the passing
        // grade, read from BaseApplication, which onDestroy has not cleared yet.
        if (result.equals("PASSED")) {
            msg = "Selamat anda lulus";
        } else {
            msg = "Mohon Maaf anda belum lulus" + " " +
                    "\n" + "Passing Grade : " +
                    fmt(application.getBegemsSelfSocializationQuizResult().getQuiz().getPassingGrade());
        }


        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_information)
                .setMessage(msg + "\n\n" +
                        "Nilai: " +
                        fmt(nilai))
                .setPositiveButton("OK", (di, i) -> {
                    Intent offHome = new Intent(this, MenuBegemsActivity.class);
                    // CLEAR_TOP brings back an existing MenuBegemsActivity and drops the screens
                    // above it.
                    offHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(offHome);
                    finish();
                    di.dismiss();
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Whole values print without a fraction and others with two places in the default locale: 80.0
     * gives 80 and 72.456 gives 72.46.
     */
    public static String fmt(double d) {
        long longVal = (long) d;
        if (d == longVal) {
            return String.format("%d", longVal);
        } else {
            return String.format("%.2f", d);
        }
    }

    private void showDialog() {
        AlertDialog dialog;
        if (isSkipJawaban) {
            // Removes the repeats onCompleted can add and strips the brackets: [2, 2, 5] becomes
            // [2, 5], then the text 2, 5.
            List<Integer> array = Stream.of(skipjawaban).distinctBy(Integer::valueOf).toList();
            String result = array.toString();
            String cleanString = result.substring(1, result.length() - 1);
            dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_warning)
                    .setMessage("Jawaban Quiz no " + cleanString + " dibutuhkan")
                    .setPositiveButton("Oke", (di, i) -> {
                        isSkipJawaban = false;
                        di.dismiss();
                    }).create();
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Every answer is given, so Yes submits and No keeps the user on the quiz.
            dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_warning)
                    .setMessage("Apakah anda yakin dengan jawaban yang anda pilih? " +
                            "Saya bertanggung jawab atas pemahaman saya terhadap dokumen ini. " +
                            "Apabila ditemukan kejadian dikemudian hari, maka kejadian tersebut dikarenakan kelalaian saya")
                    .setPositiveButton(R.string.dialog_yes, (di, i) -> {
                        submitData();
                        di.dismiss();
                    })
                    .setNegativeButton(R.string.dialog_no, (di, i) -> {
                        di.dismiss();
                    })
                    .create();
            dialog.setCancelable(false);
            dialog.show();

        }


    }

    private void showDialogTimeUp() {
        AlertDialog dialog;
        // OK is the only button and the dialog cannot be cancelled, so once time runs out,
        // submitting is the only way on.
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage("Apakah anda yakin dengan jawaban yang anda pilih? " +
                        "Saya bertanggung jawab atas pemahaman saya terhadap dokumen ini. " +
                        "Apabila ditemukan kejadian dikemudian hari, maka kejadian tersebut dikarenakan kelalaian saya")
                .setPositiveButton("OK", (di, i) -> {
                    submitDataTimeUp();
                    di.dismiss();
                }).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void submitDataTimeUp() {
        BegemsSelfSocializationQuizResult quizResult = application.getBegemsSelfSocializationQuizResult();
        // Unlike onCompleted, null answers are set to false instead of blocking, so the submit
        // goes ahead whatever was left blank.
        List<BegemsSelfSocializationQuizResultDetail> list = new ArrayList<>(quizResult.getDetails());
        for (int i = 0; i < list.size(); i++) {
            List<BegemsSelfSocializationQuizResultDetailAnswer> answers = new ArrayList<>(list.get(i).getAnswers());
            for (BegemsSelfSocializationQuizResultDetailAnswer answer : answers) {
                if (answer.getIsGivenAnswer() == null) {
                    answer.setIsGivenAnswer(false);
                }
            }
        }
        submitData();
    }

    /**
     * The remaining time is endTime minus now. If that is zero or negative, CountDownTimer calls
     * onFinish at once, so an expired attempt goes straight to the time-up dialog. startTime is
     * the stored attempt start, including on resume.
     */
    private void CountDownTime(Integer duration, long endTimer) {
        startTime = endTimer;
        endTime = Helper.getTimeCountDown(duration, endTimer);
        // Remaining milliseconds; a resumed attempt already past its deadline gives zero or less.
        long calcuration = endTime - Calendar.getInstance().getTimeInMillis();

        countDownTimer = new CountDownTimer(calcuration, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remainder into fields: 3,725,000 ms gives 1 h, 2 min and 5 s, shown
                // as 01:02:05. Hours are not wrapped, so they can exceed two digits.
                Long serverUptimeSeconds =
                        (millisUntilFinished / 1000) % 60;

                Long serverUptimeMinutes =
                        ((millisUntilFinished / (1000 * 60)) % 60);

                Long serverUptimeHours =
                        (millisUntilFinished / (1000 * 60 * 60));

                tvCountdown.setText(String.format("%02d", serverUptimeHours) + ":" + String.format("%02d", serverUptimeMinutes)
                        + ":" + String.format("%02d", serverUptimeSeconds));
            }

            public void onFinish() {
                showDialogTimeUp();
            }
        }.start();
    }

    private void showDialogBack() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage("Apakah anda yakin ingin meninggalkan pengerjaan quiz?" +
                        "\nJika meninggalkan quiz waktu pengerjaan akan tetap berjalan ketika kembali..")
                .setPositiveButton(R.string.dialog_yes, (di, i) -> {
                    // The saved start time is kept, so on return the countdown runs against the
                    // original deadline.
                    saveOfflineSosman();
                    di.dismiss();
                })
                .setNegativeButton(R.string.dialog_no, (di, i) -> {
                    di.dismiss();
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void saveOfflineSosman() {
        Gson gson = new Gson();
        DataOfflineSosman data = new DataOfflineSosman();
        data.setJsonData(gson.toJson(application.getBegemsSelfSocializationQuizResult()));
        data.setCreatedDate(new Date());
        data.setEndTimer(application.getEndTimer());
        repo.addOfflineSosman(data);
        application.setBegemsSelfSocializationQuizResult(null);
        application.setEndTimer(null);
        Intent intent = new Intent();
        // Returns RESULT_OK to the caller for an exit that saved the attempt without submitting
        // it.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void submitData() {

        pbLoading.setVisibility(View.VISIBLE);
        // Builds a new result from the in-memory attempt instead of sending that object itself.
        // Times go as strings, while the Date fields, submit date and score are left null.
        BegemsSelfSocializationQuizResult quizResult = new BegemsSelfSocializationQuizResult();
        quizResult.setId(application.getBegemsSelfSocializationQuizResult().getId());
        quizResult.setQuiz(application.getBegemsSelfSocializationQuizResult().getQuiz());
        quizResult.getQuiz().setStartDate(null);
        quizResult.getQuiz().setEndDate(null);
        quizResult.setEmployee(application.getBegemsSelfSocializationQuizResult().getEmployee());
        quizResult.setSubmitDate(null);
        quizResult.setPlatform("MOBILE");
        quizResult.setScore(null);
        quizResult.setStatus(application.getBegemsSelfSocializationQuizResult().getStatus());
        try {
            // Round-trips through the dd/MM/yyyy HH:mm:ss text, so the sent time has whole seconds
            // and zero milliseconds; a ParseException leaves the string unset.
            Date startTimeQuiztoSend = DF.parse(Helper.convertTimestampToMyPattern(startTime, "dd/MM/yyyy HH:mm:ss"));
            quizResult.setStartDateString(SDF.format(startTimeQuiztoSend));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        quizResult.setStartDate(null);
        try {
            Date endTimeQuiztoSend = DF.parse(Helper.convertTimestampToMyPattern(endTime, "dd/MM/yyyy HH:mm:ss"));
            quizResult.setEndDateString(SDF.format(endTimeQuiztoSend));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        quizResult.setEndDate(null);
        quizResult.setIsCurrent(application.getBegemsSelfSocializationQuizResult().getIsCurrent());
        quizResult.setAttempt(application.getBegemsSelfSocializationQuizResult().getAttempt());
        quizResult.setRev(application.getBegemsSelfSocializationQuizResult().getRev());
        quizResult.setValidUntil(application.getBegemsSelfSocializationQuizResult().getValidUntil());
        // The details carry the answers, including any false values filled in by submitDataTimeUp.
        quizResult.setDetails(application.getBegemsSelfSocializationQuizResult().getDetails());

        // The progress bar shown at the start stays until SubmitStatus or showError hides it.
        presenter.submitPengerjaanQuiz(quizResult);

    }

}
