/*
 * Runs a timed, page-by-page quiz attempt. Each page's question HTML is fetched through
 * QuizPresenter and shown in a WebView. Before moving on, the chosen answer and flag are read back
 * from the page with JavaScript and sent through ProcessAttemptQuizPresenter. fromBt records which
 * control started the save, and the success callback uses it to pick the next page and call
 * getQuiz again. Two layouts share the screen: quizLay shows a question and attemtLay shows the
 * answer summary, and their visibility decides how loading, errors and results are handled. A
 * countdown thread and the lifecycle hooks keep the quiz on screen until it ends.
 */
package com.zenbetor.berau.hse.ui.coursequiz;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CourseQuizJwbAdapter;
import com.zenbetor.berau.hse.adapter.CourseQuizNomerAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.DataJwb;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponProcessAttemptQuiz;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponViewQuiz;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseActivity;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseFileActivity;
import com.zenbetor.berau.hse.ui.coursequiz.presenter.ProcessAttemptQuizPresenter;
import com.zenbetor.berau.hse.ui.coursequiz.presenter.QuizPresenter;
import com.zenbetor.berau.hse.ui.coursequiz.view.ProcessAttemptQuizView;
import com.zenbetor.berau.hse.ui.coursequiz.view.QuizView;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the view for both presenters, as the click listener for both the number strip and the
 * summary list, and as an observer of the whole process lifecycle, not just this activity.
 */
public class CourseQuizActivity extends BaseActivity implements QuizView, ProcessAttemptQuizView, CourseQuizNomerAdapter.QuizNomerListener, CourseQuizJwbAdapter.QuizJwbListener, LifecycleObserver {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.progBar)
    ProgressBar progressBar;
    @BindView(R.id.btReload)
    TextView btReload;
    @BindView(R.id.wvQuiz)
    WebView wvQuiz;
    @BindView(R.id.rvNomer)
    RecyclerView rvNomer;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.btPrev)
    LinearLayout btPrev;
    @BindView(R.id.btNext)
    LinearLayout btNext;
    @BindView(R.id.btLay)
    RelativeLayout btLay;
    @BindView(R.id.btEnd)
    TextView btEnd;
    @BindView(R.id.rvJwb)
    RecyclerView rvJwb;
    @BindView(R.id.btPrevAtm)
    TextView btPrevAtm;
    @BindView(R.id.btNextAtm)
    TextView btNextAtm;
    @BindView(R.id.attemtLay)
    RelativeLayout attemtLay;
    @BindView(R.id.quizLay)
    RelativeLayout quizLay;
    /**
     * Zero-based page index. It is sent as the "page" parameter and is also the index into jwbList
     * for the page on screen.
     */
    private int curPage = 0;
    private QuizPresenter quizPresenter;
    private ProcessAttemptQuizPresenter processAttemptQuizPresenter;

    /**
     * Remaining time in milliseconds, taken from the "timer" extra. A value of 0 means no
     * countdown thread is started.
     */
    private long timer = 0;
    /**
     * Number of quiz pages. The last page index is totalSoal - 1.
     */
    private int totalSoal;
    private CourseQuizNomerAdapter courseQuizNomerAdapter;
    private CourseQuizJwbAdapter courseQuizJwbAdapter;
    /**
     * Read by the countdown loop each second. Setting it to true, in dialogExit or onDestroy, ends
     * the loop.
     */
    private boolean stop = false;
    /**
     * slot and sequenceCheck come from the last loaded question and are sent back unchanged in
     * processQuiz. They stay empty until the first successful load.
     */
    private String slot = "";
    private String sequenceCheck = "";
    /**
     * One of "prev", "next", "end" or "number", set just before saveAndMove. It is null until the
     * first click.
     */
    private String fromBt;
    /**
     * Set by the countdown thread once time runs out. It is sent as is_time_up with every later
     * save or finish request.
     */
    private Boolean isTimeUp = false;
    /**
     * "1" or "0", read from the page's flag checkbox. Any other script result leaves the previous
     * value in place.
     */
    private String flaged = "";
    private String answer = "";
    private String typeQuiz = "";
    private String uniqueId = "";
    private String passQuiz = "";
    /**
     * Answered and flagged state, one entry per page, indexed by page number. Both adapters show
     * this list.
     */
    private List<DataJwb> jwbList;
    /**
     * Target page from the number strip, kept until the asynchronous save finishes.
     */
    private int posClick;
    /**
     * Suppresses the connection toast on the first connect callback.
     */
    private boolean firsTime = true;
    private Merlin merlin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays, and it
        // is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_course_quiz);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        // adding lifecycle observer on the application's life cycle
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Connectivity monitor with connect and disconnect callbacks. It is bound in onResume and
        // unbound in onPause.
        merlin = new Merlin.Builder()
                .withConnectableCallbacks()
                .withDisconnectableCallbacks()
                .build(this);

        // The action bar is set up only when both toolbar views were bound. The title is hidden
        // because toolbarTitle shows the countdown instead.
        if(toolbarTitle != null && toolbar != null){
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // page and totalSoal are replaced only by non-zero extras, so a missing extra keeps
        // curPage at 0 and totalSoal at 0.
        timer = getIntent().getLongExtra("timer", 0);
        if(getIntent().getIntExtra("page",0) != 0){
            curPage = getIntent().getIntExtra("page",0);
        }
        if(getIntent().getIntExtra("totalSoal",0) != 0){
            totalSoal = getIntent().getIntExtra("totalSoal",0);
        }
        // A password extra is stored only when present. Every request adds it when it is
        // non-empty.
        if(getIntent().getStringExtra("password") != null){
            passQuiz = getIntent().getStringExtra("password");
        }

        jwbList = new ArrayList<>();

        // A passed "list" is reused as the page state. Otherwise one blank entry is made per
        // question, for example five unflagged, unanswered entries when totalSoal is 5. With
        // totalSoal 0 the list is empty and the number strip is hidden.
        if(getIntent().getSerializableExtra("list") != null){
            jwbList = (List<DataJwb>) getIntent().getSerializableExtra("list");
        } else {
            for (int i = 0; i < totalSoal; i++) {
                DataJwb dataJwb = new DataJwb();
                dataJwb.setAnswer(false);
                dataJwb.setFlag(false);
                jwbList.add(dataJwb);
            }
        }

        courseQuizNomerAdapter = new CourseQuizNomerAdapter(this, this);
        rvNomer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvNomer.setAdapter(courseQuizNomerAdapter);

        courseQuizNomerAdapter.updateList(jwbList);
        if(courseQuizNomerAdapter.getList().size() != 0){
            rvNomer.setVisibility(View.VISIBLE);
        } else {
            rvNomer.setVisibility(View.GONE);
        }

        // Vertical list for the summary layout. It stays empty until a save result calls
        // updateList.
        courseQuizJwbAdapter = new CourseQuizJwbAdapter(this, this);
        rvJwb.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvJwb.setAdapter(courseQuizJwbAdapter);

        if(timer != 0){
            Thread thread = new Thread() {
                public void run() {
                    try {
                        // Sleeps one second on a background thread, then decrements timer on the
                        // UI thread. The loop ends when stop is set or one second or less remains.
                        while (!stop && timer > 1000) {
                            Thread.sleep(1000);
                            runOnUiThread(() -> {
                                timer = timer - 1000;

                                // Example: timer 3725000 gives s = 3725 % 60 = 5, m = 62 % 60 = 2,
                                // h = 1, shown as "1:2:5" with no zero padding.
                                int s = (int) (timer / 1000) % 60 ;
                                int m = (int) ((timer / (1000 * 60)) % 60);
                                int h = (int) ((timer / (1000 * 60 * 60)) % 24);

                                String h_m_s = h + ":" + m + ":" + s;
                                toolbarTitle.setText(h_m_s);
                            });
                        }

                        // Taken once the remaining time has run down to one second or less. It
                        // marks the attempt as timed up and leaves the quiz for the course screen.
                        if(timer <= 1000) {
                            isTimeUp = true;
                            runOnUiThread(() -> {
                                Toast.makeText(CourseQuizActivity.this, R.string.times_up, Toast.LENGTH_SHORT).show();
                            });

                            // A non-zero sectionId returns to DetailCourseFileActivity, otherwise
                            // DetailCourseActivity. The course extras are passed back, and
                            // CLEAR_TOP removes activities above the target.
                            Intent i;
                            if(getIntent().getIntExtra("sectionId", 0) != 0){
                                i = new Intent(CourseQuizActivity.this, DetailCourseFileActivity.class);
                            } else {
                                i = new Intent(CourseQuizActivity.this, DetailCourseActivity.class);
                            }
                            i.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
                            i.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
                            i.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            };
            thread.start();
        }

        // JavaScript must be on because getValueWebView reads answers with evaluateJavascript and
        // the injected script resizes input fields. File access is turned off.
        wvQuiz.getSettings().setJavaScriptEnabled(true);
        wvQuiz.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvQuiz.getSettings().setSupportZoom(false);
        wvQuiz.getSettings().setAllowFileAccessFromFileURLs(false);
        wvQuiz.getSettings().setAllowFileAccess(false);
        wvQuiz.getSettings().setAllowContentAccess(true);
        wvQuiz.getSettings().setDomStorageEnabled(true);
        wvQuiz.getSettings().setUseWideViewPort(true);

        // Both presenters are attached before getQuiz so their callbacks reach this activity.
        quizPresenter = new QuizPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        quizPresenter.attachView(this);

        processAttemptQuizPresenter = new ProcessAttemptQuizPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        processAttemptQuizPresenter.attachView(this);

        getQuiz();

        updateBtNav();

        // Each navigation control records its source in fromBt before saving, and
        // onSuccessProcessAttemptQuiz reads that source to decide where to go.
        btPrev.setOnClickListener(view -> {
            fromBt = "prev";
            saveAndMove();
        });

        btNext.setOnClickListener(view -> {
            fromBt = "next";
            saveAndMove();
        });

        // Fetches the current page again after a load error.
        btReload.setOnClickListener(view -> {
            getQuiz();
        });

        btEnd.setOnClickListener(view -> {
            fromBt = "end";
            saveAndMove();
        });

        // Returns from the summary to the question layout without any request.
        btPrevAtm.setOnClickListener(view -> {
            attemtLay.setVisibility(View.GONE);
            quizLay.setVisibility(View.VISIBLE);
            rvNomer.setVisibility(View.VISIBLE);
        });

        // Final submission always goes through a confirmation dialog.
        btNextAtm.setOnClickListener(view -> {
            dialogConfirm();
        });

        checkKoneksi();
    }

    /**
     * Registers toasts for connect and disconnect events. Any exception from registration is only
     * logged.
     */
    private void checkKoneksi() {
        try {
            merlin.registerConnectable(() -> {
                if (!firsTime) {
                    Toast.makeText(CourseQuizActivity.this, "Terhubung ke Jaringan", Toast.LENGTH_SHORT).show();
                }
                firsTime = false;
            });
            merlin.registerDisconnectable(() -> {
                Toast.makeText(CourseQuizActivity.this, "Tidak Terhubung ke Jaringan", Toast.LENGTH_SHORT).show();
            });
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    @Override
    public void onNomerClick(int pos) {
        // The click position is stored rather than applied at once, because the page changes only
        // after the current page is saved.
        posClick = pos;
        fromBt = "number";
        saveAndMove();
    }

    /**
     * evaluateJavascript returns its results asynchronously, so a fixed 2000 ms delay lets the
     * callbacks set flaged and answer first. processQuiz then sends whatever values are held at
     * that moment.
     */
    private void saveAndMove(){
        showLoading();
        getValueWebView();

        new Handler().postDelayed(() -> {
            hideLoading();
            processQuiz();
        }, 2000);
    }

    private void getValueWebView(){
        // Selects the element whose id contains "flaggedcheckbox". The result comes back as JSON
        // text, so the callback compares it with the literal strings "true" and "false".
        wvQuiz.evaluateJavascript("document.querySelector('[id*=\"flaggedcheckbox\"]').checked;", value -> {
            if(value.equals("true")){
                flaged = "1";
                Log.e("FLAG", "1");
            } else if(value.equals("false")){
                flaged = "0";
                Log.e("FLAG", "0");
            }
        });

        // The selector depends on the question type from the last load. Any other type reads no
        // answer and leaves answer unchanged.
        switch (typeQuiz) {
            case "essay":
                // The textarea value comes back as a JSON string literal, and Gson decodes it to
                // unescape quotes and newlines. A JSON null becomes the text "null" through
                // String.valueOf.
                wvQuiz.evaluateJavascript("document.querySelector('textarea[name*=\"_answer\"]').value;", value -> {
                    answer = String.valueOf(new Gson().fromJson(value, String.class));
                    Log.e("ANSWER", value);
                });
                break;
            case "multichoice":
            case "truefalse":
                // Reads the checked radio input. Quotes are stripped and "null", meaning nothing
                // is selected, becomes "". For example, "\"2\"" becomes "2".
                wvQuiz.evaluateJavascript("document.querySelector('input[name*=\"_answer\"]:checked').value;", value -> {
                    String cleaned = value.replace("\"", "");
                    answer = cleaned.equals("null") ? "" : cleaned;
                    Log.e("ANSWER", value);
                });
                break;
            case "shortanswer":
                wvQuiz.evaluateJavascript("document.querySelector('input[name*=\"_answer\"]').value;", value -> {
                    answer = String.valueOf(new Gson().fromJson(value, String.class));
                    Log.e("ANSWER", value);
                });
                break;
        }
    }

    /**
     * Requests the question for curPage within the attempt from the "attemptId" extra, using the
     * session token and the password when set.
     */
    private void getQuiz(){
        HashMap<String, String> param = new HashMap<>();
        param.put("attempt_id", String.valueOf(getIntent().getIntExtra("attemptId", 0)));
        param.put("page", String.valueOf(curPage));
        param.put("token", getSessionManager().getMoodleToken());
        if(!passQuiz.equals("")){
            param.put("password", passQuiz);
        }
        quizPresenter.viewQuiz(param);
    }

    /**
     * Saves the current page without finishing the attempt. slot, sequencecheck and unique_id come
     * from the last view response, and answer and flagged come from the WebView.
     */
    private void processQuiz(){
        HashMap<String, String> param = new HashMap<>();
        param.put("is_finish_attempt", "false");
        param.put("sequencecheck", sequenceCheck);
        if(isTimeUp){
            param.put("is_time_up", "true");
        } else {
            param.put("is_time_up", "false");
        }
        param.put("answer", answer);
        if(!passQuiz.equals("")){
            param.put("password", passQuiz);
        }
        param.put("attempt_id", String.valueOf(getIntent().getIntExtra("attemptId", 0)));
        param.put("slot", slot);
        param.put("flagged", flaged);
        param.put("unique_id", uniqueId);
        param.put("token", getSessionManager().getMoodleToken());
        processAttemptQuizPresenter.processAttemptQuiz(param);
    }

    /**
     * Hides Prev on page 0 and labels Next as finish on the last page, for example curPage 9 when
     * totalSoal is 10.
     */
    private void updateBtNav(){
        if(curPage > 0){
            btPrev.setVisibility(View.VISIBLE);
        } else {
            btPrev.setVisibility(View.GONE);
        }

        if(curPage == (totalSoal - 1)){
            tvNext.setText(R.string.finish);
        } else {
            tvNext.setText(R.string.next);
        }
    }

    /**
     * btOk only closes the dialog. btBatal sets stop to end the countdown and finishes without
     * sending a finish request.
     */
    private void dialogExit(){
        Dialog dialogQuiz = new Dialog(this);
        dialogQuiz.setContentView(R.layout.dialog_quiz);
        dialogQuiz.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogQuiz.setCanceledOnTouchOutside(true);

        TextView infoTitle = dialogQuiz.findViewById(R.id.tvInfoTit);
        TextView timeText = dialogQuiz.findViewById(R.id.tvWaktu);
        TextView btOk = dialogQuiz.findViewById(R.id.btOk);
        TextView btBatal = dialogQuiz.findViewById(R.id.btBatal);

        infoTitle.setVisibility(View.GONE);
        timeText.setText("Yakin ingin mengakhiri kuis ?");
        btOk.setText("Lanjut");
        btBatal.setText("Keluar");

        btOk.setOnClickListener(v -> dialogQuiz.dismiss());

        btBatal.setOnClickListener(v -> {
            dialogQuiz.dismiss();
            stop = true;
            finish();
        });

        dialogQuiz.show();
    }

    /**
     * Confirming sends is_finish_attempt "true" with no answer or slot. Because attemtLay is
     * visible at that point, the success callback opens the review screen.
     */
    private void dialogConfirm(){
        Dialog dialogQuiz = new Dialog(this);
        dialogQuiz.setContentView(R.layout.dialog_quiz);
        dialogQuiz.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogQuiz.setCanceledOnTouchOutside(true);

        TextView infoTitle = dialogQuiz.findViewById(R.id.tvInfoTit);
        TextView timeText = dialogQuiz.findViewById(R.id.tvWaktu);
        TextView btOk = dialogQuiz.findViewById(R.id.btOk);
        TextView btBatal = dialogQuiz.findViewById(R.id.btBatal);

        infoTitle.setVisibility(View.GONE);
        timeText.setText("Setelah submit, anda tidak dapat lagi mengubah jawaban kuis");
        btOk.setText(R.string.button_submit);
        btBatal.setText("Batal");

        btOk.setOnClickListener(v -> {
            dialogQuiz.dismiss();
            HashMap<String, String> param = new HashMap<>();
            param.put("is_finish_attempt", "true");
            if(isTimeUp){
                param.put("is_time_up", "true");
            } else {
                param.put("is_time_up", "false");
            }
            param.put("attempt_id", String.valueOf(getIntent().getIntExtra("attemptId", 0)));
            param.put("token", getSessionManager().getMoodleToken());
            if(!passQuiz.equals("")){
                param.put("password", passQuiz);
            }
            processAttemptQuizPresenter.processAttemptQuiz(param);
        });

        btBatal.setOnClickListener(v -> {
            dialogQuiz.dismiss();
        });

        dialogQuiz.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through the same exit dialog as Back.
        if (item.getItemId() == android.R.id.home) {
            dialogExit();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        dialogExit();
    }

    /**
     * Which loading UI appears depends on the visible layout: the question layout swaps the
     * WebView for the progress bar, and the summary layout shows a progress dialog.
     */
    @Override
    public void showLoading() {
        if(quizLay.getVisibility() == View.VISIBLE){
            progressBar.setVisibility(View.VISIBLE);
            wvQuiz.setVisibility(View.GONE);
            rvNomer.setVisibility(View.GONE);
            btLay.setVisibility(View.GONE);
            btReload.setVisibility(View.GONE);
        } else if(attemtLay.getVisibility() == View.VISIBLE){
            DialogUtil.showProgressDialog(this, getString(R.string.process));
        }
    }

    @Override
    public void hideLoading() {
        // rvNomer is not shown again here. onSuccessViewQuiz makes it visible after a page loads.
        if(quizLay.getVisibility() == View.VISIBLE){
            progressBar.setVisibility(View.GONE);
            wvQuiz.setVisibility(View.VISIBLE);
            btLay.setVisibility(View.VISIBLE);
        } else if(attemtLay.getVisibility() == View.VISIBLE){
            DialogUtil.dialogDismiss();
        }
    }

    @Override
    public void onSuccessViewQuiz(ResponViewQuiz responViewQuiz) {
        // Only the first data item and its first question are used, because each request asks for
        // a single page.
        if(responViewQuiz != null && responViewQuiz.getData() != null && responViewQuiz.getData().size() != 0){
            if(responViewQuiz.getData().get(0).getAttempt() != null){
                uniqueId = String.valueOf(responViewQuiz.getData().get(0).getAttempt().getUniqueid());
            }

            if(responViewQuiz.getData().get(0).getQuestions() != null && responViewQuiz.getData().get(0).getQuestions().size() != 0){
                if(responViewQuiz.getData().get(0).getQuestions().get(0).getHtml() != null){
                    // Line breaks are stripped, and the HTML is wrapped with a viewport meta tag
                    // and a script that widens the first textarea and all text inputs to full
                    // width.
                    String content = responViewQuiz.getData().get(0).getQuestions().get(0).getHtml();
                    content = content.replace("\n", "");
                    content = content.replace("\r", "");
                    String htmlPage = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"></head>"+content+"<script type=\"text/javascript\">" +
                            "if(document.getElementsByTagName(\"textarea\")[0] != undefined){" +
                            "document.getElementsByTagName(\"textarea\")[0].removeAttribute(\"cols\");" +
                            "document.getElementsByTagName(\"textarea\")[0].setAttribute(\"style\", \"width:100%; resize:none;\");" +
                            "}" +
                                "var inputs = document.getElementsByTagName('input');" +
                                "if(inputs.length > 0){" +
                                    "for(var i=0; i<inputs.length; i++){" +
                                        "if(inputs[i].getAttribute('type')=='text'){" +
                                            "inputs[i].removeAttribute(\"size\");" +
                                            "inputs[i].setAttribute(\"style\", \"width:100%;\");" +
                                        "}" +
                                    "}" +
                                "}" +
                                "</script>";

                    // A null base URL means relative links in the HTML have no base.
                    wvQuiz.loadDataWithBaseURL(null, htmlPage, "text/html", "UTF-8",null);
                }

                // The type chooses the selector in getValueWebView. slot and sequencecheck are
                // sent back on the next save.
                if(responViewQuiz.getData().get(0).getQuestions().get(0).getType() != null){
                    typeQuiz   = responViewQuiz.getData().get(0).getQuestions().get(0).getType();
                }
                if(responViewQuiz.getData().get(0).getQuestions().get(0).getSlot() != null){
                    slot = String.valueOf(responViewQuiz.getData().get(0).getQuestions().get(0).getSlot());
                }
                if(responViewQuiz.getData().get(0).getQuestions().get(0).getSequencecheck() != null){
                    sequenceCheck = String.valueOf(responViewQuiz.getData().get(0).getQuestions().get(0).getSequencecheck());
                }
                // The server's flag and status overwrite jwbList at curPage, which assumes curPage
                // is within the list size.
                if(responViewQuiz.getData().get(0).getQuestions().get(0).getFlagged() != null){
                    if(responViewQuiz.getData().get(0).getQuestions().get(0).getFlagged()){
                        jwbList.get(curPage).setFlag(true);
                    } else {
                        jwbList.get(curPage).setFlag(false);
                    }
                }
                if(responViewQuiz.getData().get(0).getQuestions().get(0).getStatus() != null){
                    // A status containing "not" or "belum", in any letter case, marks the page
                    // unanswered. Any other status marks it answered.
                    if(responViewQuiz.getData().get(0).getQuestions().get(0).getStatus().toLowerCase().contains("not") || responViewQuiz.getData().get(0).getQuestions().get(0).getStatus().toLowerCase().contains("belum")){
                        jwbList.get(curPage).setAnswer(false);
                    } else {
                        jwbList.get(curPage).setAnswer(true);
                    }
                }
            }

            courseQuizNomerAdapter.updateList(jwbList);

            updateBtNav();

            btReload.setVisibility(View.GONE);
            rvNomer.setVisibility(View.VISIBLE);
        } else {
            // When there is no question data, the page is hidden and the reload button is shown
            // together with the server message.
            wvQuiz.setVisibility(View.GONE);
            rvNomer.setVisibility(View.GONE);
            btLay.setVisibility(View.GONE);
            btReload.setVisibility(View.VISIBLE);
            Toast.makeText(this, responViewQuiz.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccessProcessAttemptQuiz(ResponProcessAttemptQuiz responProcessAttemptQuiz) {
        if(responProcessAttemptQuiz != null && responProcessAttemptQuiz.getData() != null){
            // When quizLay is visible, the result is a page save. The saved flag and answer are
            // copied into jwbList, and an empty answer or "-1" counts as unanswered.
            if(quizLay.getVisibility() == View.VISIBLE){
                if(flaged.equals("1")){
                    jwbList.get(curPage).setFlag(true);
                } else if(flaged.equals("0")){
                    jwbList.get(curPage).setFlag(false);
                }
                if(answer.equals("") || answer.equals("-1")){
                    jwbList.get(curPage).setAnswer(false);
                } else {
                    jwbList.get(curPage).setAnswer(true);
                }
                courseQuizJwbAdapter.updateList(jwbList);

                // prev moves back only when curPage is above 0. end shows the summary. next
                // advances or, on the last page, shows the summary. number jumps to posClick.
                switch (fromBt) {
                    case "prev":
                        if (curPage > 0) {
                            curPage = curPage - 1;
                            getQuiz();
                        }
                        break;
                    case "end":
                        attemtLay.setVisibility(View.VISIBLE);
                        quizLay.setVisibility(View.GONE);
                        break;
                    case "next":
                        if (curPage < (totalSoal - 1)) {
                            curPage = curPage + 1;
                            getQuiz();
                        } else {
                            attemtLay.setVisibility(View.VISIBLE);
                            quizLay.setVisibility(View.GONE);
                        }
                        break;
                    case "number":
                        curPage = posClick;
                        getQuiz();
                        break;
                }
            } else if(attemtLay.getVisibility() == View.VISIBLE){
                Intent i = new Intent(CourseQuizActivity.this, CourseQuizReviewActivity.class);
                i.putExtra("attemptId", getIntent().getIntExtra("attemptId", 0));
                i.putExtra("module", getIntent().getSerializableExtra("module"));
                i.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
                i.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
                i.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
                startActivity(i);
                finish();
            }
        } else {
            // On a failed save the page stays where it is and the server message is shown.
            courseQuizJwbAdapter.updateList(jwbList);
            Toast.makeText(this, responProcessAttemptQuiz.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // The number strip is refreshed after every result so its markers match jwbList.
        courseQuizNomerAdapter.updateList(jwbList);
    }

    @Override
    public void onFailedProcessAttempt(String msg) {
        // Only shows the message. The loading state and current page are left as they are.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable e) {
        // During a question, any error hides the page and offers reload. In the summary, only the
        // message is shown.
        if(quizLay.getVisibility() == View.VISIBLE){
            wvQuiz.setVisibility(View.GONE);
            rvNomer.setVisibility(View.GONE);
            btLay.setVisibility(View.GONE);
            btReload.setVisibility(View.VISIBLE);
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        } else if(attemtLay.getVisibility() == View.VISIBLE){
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches both presenters, sets stop so the countdown thread exits, and removes the
        // process lifecycle observer added in onCreate.
        super.onDestroy();
        quizPresenter.detachView();
        processAttemptQuizPresenter.detachView();
        stop = true;
        // remove this application's lifecycle observer from the application's life cycle
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    @Override
    public void onJwbClick(DataJwb dataJwb, int pos) {
        attemtLay.setVisibility(View.GONE);
        quizLay.setVisibility(View.VISIBLE);
        curPage = pos;
        getQuiz();
    }

    // lifecycle event for when the application goes to background i.e app receives ON_STOP event
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        // code to restart activity i.e app receives ON_STOP event
        Log.e("QUIZ", "BACK");
        // When the whole app goes to the background, an alarm set for the current time relaunches
        // this activity. SINGLE_TOP reuses the instance when it is already on top.
        Intent intent = new Intent();
        intent.setClass(CourseQuizActivity.this, CourseQuizActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        forceActivity(this, intent);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        // Only logs. The quiz state is not changed on return.
        Log.e("QUIZ", "FORE");

    }

    /**
     * On API 23 and up, setExactAndAllowWhileIdle lets the alarm fire in idle mode. Both branches
     * use request code 0 and no PendingIntent flags, and a null intent schedules nothing.
     */
    private void forceActivity(Context paramContext, Intent paramIntent) {
        if (paramIntent != null) {
            AlarmManager alarm = (AlarmManager) paramContext.getSystemService(ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), PendingIntent.getActivity(paramContext, 0, paramIntent, 0));
            } else {
                alarm.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), PendingIntent.getActivity(paramContext, 0, paramIntent, 0));
            }
        }
    }

    @Override
    protected void onPause() {
        // Every pause asks the system to bring this task back to the front, and moveTaskToFront
        // needs the REORDER_TASKS permission.
        super.onPause();
        // bring the quiz task back to the front whenever it is paused
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager != null) {
            activityManager.moveTaskToFront(getTaskId(), 0);
        }

        // Pairs with merlin.bind in onResume, so connectivity toasts appear only while the
        // activity is resumed.
        merlin.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        merlin.bind();
    }
}
