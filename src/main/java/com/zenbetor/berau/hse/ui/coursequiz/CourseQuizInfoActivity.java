/*
 * Quiz information screen: loads the quiz's details, then starts or resumes an attempt and opens
 * the quiz screen with the attempt's state. On create it sends a quiz-by-course request, and the
 * reply sets the toolbar title and whether a password is needed. The start button opens a password
 * dialog first when one is needed, and either way it sends a start-attempt request. The attempt
 * reply fills the attempt id, question count, time limit, page and answered and flagged lists in
 * fields. The quiz screen is then opened at once, or after a time confirmation dialog when the
 * quiz has a time limit.
 */
package com.zenbetor.berau.hse.ui.coursequiz;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.DataJwb;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponQuizByCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponStartAttemptQuiz;
import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.zenbetor.berau.hse.ui.coursequiz.presenter.QuizByCoursePresenter;
import com.zenbetor.berau.hse.ui.coursequiz.presenter.StartAttemptQuizPresenter;
import com.zenbetor.berau.hse.ui.coursequiz.view.QuizByCourseView;
import com.zenbetor.berau.hse.ui.coursequiz.view.StartAttemptQuizView;
import com.zenbetor.berau.hse.util.DialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseQuizInfoActivity extends BaseActivity implements QuizByCourseView, StartAttemptQuizView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.progBar)
    ProgressBar progressBar;
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    @BindView(R.id.btStartQuiz)
    Button btStartQuiz;
    @BindView(R.id.btHistoryQuiz)
    Button btHistoryQuiz;

    /**
     * Becomes true only when the quiz info reply carries a non-empty password and is never reset,
     * so the start button reads it only after that reply arrives.
     */
    private Boolean isNeedPass = false;
    private String passQuiz = "";
    /**
     * Time limit in milliseconds from the attempt reply; zero means no limit, and then the
     * confirmation dialog is skipped.
     */
    private long timer = 0;
    /**
     * curPage, attemptId and totalSoal are copied from the start-attempt reply and passed on to
     * the quiz screen.
     */
    private int curPage = 0, attemptId, totalSoal;
    /**
     * One entry per question, where index i holds question number i + 1, marking whether it is
     * answered or flagged.
     */
    private List<DataJwb> jwbList;
    private Module module;

    private QuizByCoursePresenter quizByCoursePresenter;
    private StartAttemptQuizPresenter startAttemptQuizPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays while
        // the quiz info is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_course_quiz_info);
        ButterKnife.bind(this);

        // The title is shown in the custom toolbar TextView, so the action bar's own title is
        // turned off.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.course_quiz);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The module supplies the quiz instance id used by both requests, and it is passed on to
        // the next screens.
        if (getIntent().getSerializableExtra("module") != null)
            module = (Module) getIntent().getSerializableExtra("module");

        quizByCoursePresenter = new QuizByCoursePresenter(
                getSintesisApi(),
                getAndroidScheduler(),
                getProcessScheduler()
        );
        quizByCoursePresenter.attachView(this);

        startAttemptQuizPresenter = new StartAttemptQuizPresenter(
                getSintesisApi(),
                getAndroidScheduler(),
                getProcessScheduler()
        );
        startAttemptQuizPresenter.attachView(this);

        // The main content stays hidden until the quiz info reply arrives, so the start button
        // cannot be pressed before isNeedPass is known.
        mainLay.setVisibility(View.GONE);
        // All request values are strings. A missing courseId extra is sent as "0".
        HashMap<String, String> hashData = new HashMap<>();
        hashData.put("course_id", String.valueOf(getIntent().getIntExtra("courseId", 0)));
        hashData.put("quiz_id", String.valueOf(module.getInstance()));
        hashData.put("user_id", String.valueOf(getSessionManager().getUserSintesis()));
        hashData.put("token", getSessionManager().getMoodleToken());
        quizByCoursePresenter.getQuizByCourse(hashData);

        // The password branch only gathers the password; the dialog then calls startAttempt
        // itself.
        btStartQuiz.setOnClickListener(view -> {
            if (isNeedPass) {
                dialogQuizPass();
            } else {
                startAttempt();
            }
        });

        // Opens the summary screen with the same course and section extras plus fromBtHistory set
        // to true.
        btHistoryQuiz.setOnClickListener(view -> {
            Intent intent = new Intent(this, CourseSummaryActivity.class);
            intent.putExtra("module", module);
            intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
            intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
            intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
            intent.putExtra("fromBtHistory", true);
            startActivity(intent);
        });
    }

    /**
     * Builds the same identity fields as the info request. The password is added only when
     * isNeedPass is set, so passQuiz must already hold the dialog's input by then.
     */
    private void startAttempt(){
        HashMap<String, String> hashDataStart = new HashMap<>();
        hashDataStart.put("course_id", String.valueOf(getIntent().getIntExtra("courseId", 0)));
        hashDataStart.put("quiz_id", String.valueOf(module.getInstance()));
        hashDataStart.put("user_id", String.valueOf(getSessionManager().getUserSintesis()));
        hashDataStart.put("token", getSessionManager().getMoodleToken());
        if (isNeedPass) hashDataStart.put("password", passQuiz);
        startAttemptQuizPresenter.startAttemptQuiz(hashDataStart);
    }

    /**
     * An empty entry sets an error on the field and keeps the dialog open. Otherwise the password
     * is stored, the attempt is started, the field is cleared and the dialog is dismissed.
     * Touching outside cancels the dialog without starting.
     */
    private void dialogQuizPass() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_enrolled);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        TextView tvMessagePass = dialog.findViewById(R.id.messEnroll);
        EditText etPassQuiz = dialog.findViewById(R.id.etPassEnroll);
        Button btNextEnroll = dialog.findViewById(R.id.btNextEnroll);

        tvMessagePass.setText("Kuis dengan password");
        btNextEnroll.setOnClickListener(view -> {
            if (!etPassQuiz.getText().toString().equals("")) {
                passQuiz = etPassQuiz.getText().toString();
                startAttempt();
                etPassQuiz.setText("");
                dialog.dismiss();
            } else {
                etPassQuiz.setError("Harus diisi");
            }
        });
        dialog.show();
    }

    private void dialogQuizWaktu() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_quiz);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        TextView tvDialog = dialog.findViewById(R.id.tvWaktu);
        TextView btOk = dialog.findViewById(R.id.btOk);
        TextView btBatal = dialog.findViewById(R.id.btBatal);

        // Splits timer into parts, each given its own unit word and left out when zero. For 5400
        // seconds, timer is 5,400,000: seconds 0, minutes 90 % 60 = 30, hours 1, giving "1 jam 30
        // menit ". Hours are taken modulo 24.
        int second = (int) (timer / 1000) % 60;
        int minute = (int) ((timer / (1000 * 60)) % 60);
        int hour = (int) ((timer / (1000 * 60 * 60)) % 24);
        String quizTime = "";
        quizTime = (hour != 0) ? quizTime + hour + " jam " : quizTime + "";
        quizTime = (minute != 0) ? quizTime + minute + " menit " : quizTime + "";
        quizTime = (second != 0) ? quizTime + second + " detik" : quizTime + "";

        tvDialog.setText("Waktu mengerjakan adalah " + quizTime + ". " +
                "Waktu akan dihitung mundur saat kuis dimulai dan Anda harus mengirimkannya sebelum waktu berakhir. " +
                "Anda yakin akan memulai kuis sekarang ?");

        // Confirming launches the quiz screen with the same extras as the no-limit path in
        // onSuccessStartAttemptQuiz, so the two lists of extras must change together.
        btOk.setOnClickListener(view -> {
            Intent intent = new Intent(this, CourseQuizActivity.class);
            intent.putExtra("timer", timer);
            intent.putExtra("attemptId", attemptId);
            intent.putExtra("quizId", module.getInstance());
            intent.putExtra("totalSoal", totalSoal);
            intent.putExtra("password", passQuiz);
            intent.putExtra("page", curPage);
            intent.putExtra("list", (Serializable) jwbList);
            intent.putExtra("module", module);
            intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
            intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
            intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
            startActivity(intent);
            dialog.dismiss();
        });
        btBatal.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onSuccessGetQuizByCourse(ResponQuizByCourse response) {
        // Only the first entry of the reply's data is read. An empty or missing data list shows
        // the reply's message and closes the screen.
        if (response != null && response.getData() != null && response.getData().size() != 0) {
            progressBar.setVisibility(View.GONE);
            mainLay.setVisibility(View.VISIBLE);

            if (response.getData().get(0).getName() != null)
                toolbarTitle.setText(response.getData().get(0).getName());

            // A null or empty password leaves isNeedPass as it was.
            if (response.getData().get(0).getPassword() != null && !response.getData().get(0).getPassword().equals(""))
                isNeedPass = true;
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onFailedGetQuizByCourse(String message) {
        // A failed info request leaves nothing to act on, so the screen closes after the message.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onSuccessStartAttemptQuiz(ResponStartAttemptQuiz response) {
        // A reply flagged as an error, or one with no data, only shows its message and leaves the
        // screen open for another try.
        if (!response.getError()) {
            if (response.getData() != null && response.getData().size() != 0) {
                // When the first entry has no id, nothing happens: no message is shown and no
                // screen is opened.
                if (response.getData().get(0).getId() != null) {
                    attemptId = response.getData().get(0).getId();
                    totalSoal = response.getData().get(0).getTotalQuestions();
                    if (response.getData().get(0).getTimelimit() != null)
                        timer = response.getData().get(0).getTimelimit() * 1000;
                    if (response.getData().get(0).getCurrentpage() != null)
                        curPage = response.getData().get(0).getCurrentpage();
                    // The list is rebuilt on each start reply with every question unanswered and
                    // unflagged, then marked from the reply's lists.
                    jwbList = new ArrayList<>();
                    for (int i = 0; i < totalSoal; i++) {
                        DataJwb jwb = new DataJwb();
                        jwb.setAnswer(false);
                        jwb.setFlag(false);
                        jwbList.add(jwb);
                    }
                    // Answered entries are 1-based question numbers. With totalSoal 5 and answered
                    // [2, 7], index 1 is marked, and 7 is out of range and skipped.
                    if (response.getData().get(0).getAnswered() != null) {
                        for (int i = 0; i < response.getData().get(0).getAnswered().size(); i++) {
                            int numberSoal = response.getData().get(0).getAnswered().get(i);
                            if (numberSoal > 0 && numberSoal <= totalSoal) {
                                jwbList.get(numberSoal - 1).setAnswer(true);
                            }
                        }
                    }
                    // Flagged numbers follow the same 1-based mapping and range check.
                    if (response.getData().get(0).getFlagged() != null) {
                        for (int i = 0; i < response.getData().get(0).getFlagged().size(); i++) {
                            int flag = response.getData().get(0).getFlagged().get(i);
                            if (flag > 0 && flag <= totalSoal) {
                                jwbList.get(flag - 1).setFlag(true);
                            }
                        }
                    }
                    // A non-zero limit asks for confirmation first, and that dialog launches the
                    // quiz screen. With no limit the screen opens at once.
                    if (timer != 0) {
                        dialogQuizWaktu();
                    } else {
                        // These extras must match those in dialogQuizWaktu. The password is sent
                        // even when empty.
                        Intent intent = new Intent(this, CourseQuizActivity.class);
                        intent.putExtra("timer", timer);
                        intent.putExtra("attemptId", attemptId);
                        intent.putExtra("quizId", module.getInstance());
                        intent.putExtra("totalSoal", totalSoal);
                        intent.putExtra("password", passQuiz);
                        intent.putExtra("page", curPage);
                        intent.putExtra("list", (Serializable) jwbList);
                        intent.putExtra("module", module);
                        intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
                        intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
                        intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
                        startActivity(intent);
                    }
                }
            } else {
                Toast.makeText(this, response.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailedStartAttemptQuiz(String message) {
        // Unlike a failed info request, a failed start leaves this screen open.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        // Both presenters share this progress dialog for their requests.
        DialogUtil.showProgressDialog(this, getString(R.string.process));
    }

    @Override
    public void hideLoading() {
        DialogUtil.dialogDismiss();
    }

    @Override
    public void showError(Throwable e) {
        // Any error from either presenter closes the screen after showing the message.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching both presenters after destruction makes their late callbacks skip this
        // activity.
        quizByCoursePresenter.detachView();
        startAttemptQuizPresenter.detachView();
    }
}
