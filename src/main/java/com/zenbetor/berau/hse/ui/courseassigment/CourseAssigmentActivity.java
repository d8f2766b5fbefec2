/*
 * Shows one assignment module to the current user: intro text and files, due date, the user's
 * submission (status, online text, files, comments) and grader feedback. It also lets the user
 * create or edit a submission, remove it, open its comments, delete a comment and download any
 * listed file. onCreate binds views, attaches three presenters and five list adapters, then calls
 * loadData; onSuccessAssignmentDetail fills the screen from the first data element and stores
 * cmid, subId and html, which the buttons and the delete dialog reuse later. A file click stores a
 * URL in urlDownload, passes through the storage permission check to DownloadUtil, and ends in
 * onDoneDownloadFile, which opens the file in a viewer. Back, up and a successful submission
 * delete all leave through intentToCourse, which restarts the course screen with this module's id
 * and completion value.
 */
package com.zenbetor.berau.hse.ui.courseassigment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CourseAssFeedKomenAdapter;
import com.zenbetor.berau.hse.adapter.CourseAssFeedfileAdapter;
import com.zenbetor.berau.hse.adapter.CourseAssIntrofileAdapter;
import com.zenbetor.berau.hse.adapter.CourseAssSubKomenAdapter;
import com.zenbetor.berau.hse.adapter.CourseAssSubfileAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.AssignmentComment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.FeedbackCommentFile;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.Feedbackfile;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.Introfile;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponCourseAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponDeleteCommentAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponDeleteSubmisionAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.Submissionfile;
import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseActivity;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseFileActivity;
import com.zenbetor.berau.hse.ui.courseassigment.presenter.AssignmentDeleteCommentPresenter;
import com.zenbetor.berau.hse.ui.courseassigment.presenter.AssignmentDeleteSubmisionPresenter;
import com.zenbetor.berau.hse.ui.courseassigment.presenter.AssignmentDetailPresenter;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentDeleteCommentView;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentDeleteSubmisionView;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentDetailView;
import com.zenbetor.berau.hse.ui.webview.WebViewInterface;
import com.zenbetor.berau.hse.util.DateFormatUtil;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.zenbetor.berau.hse.util.DownloadUtil;
import com.zenbetor.berau.hse.util.HtmlTextUtil;
import com.zenbetor.berau.hse.util.SintesisPermissionHelper;

import java.io.File;
import java.util.HashMap;

/**
 * Serves as the view for the detail, delete-submission and delete-comment presenters and as the
 * click listener for all five adapters, so every network result and list click arrives here as one
 * of the overridden methods below.
 */
public class CourseAssigmentActivity extends BaseActivity implements AssignmentDetailView, AssignmentDeleteSubmisionView,
        AssignmentDeleteCommentView, CourseAssIntrofileAdapter.IntroFileListener,
        CourseAssSubfileAdapter.SubFileListener, CourseAssFeedfileAdapter.FeedFileListener,
        CourseAssFeedKomenAdapter.FeedKomenListener, CourseAssSubKomenAdapter.AssignmentCommentListener, WebViewInterface {

    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.progBar)
    ProgressBar progressBar;

    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.rvIntroFile)
    RecyclerView rvIntroFile;
    @BindView(R.id.tvDueDate)
    TextView tvDueDate;
    @BindView(R.id.tvAttempt)
    TextView tvAttempt;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvKomen)
    TextView tvKomen;
    @BindView(R.id.tvLastModif)
    TextView tvLastModif;
    @BindView(R.id.tvGranded)
    TextView tvGranded;
    @BindView(R.id.rvSubsFile)
    RecyclerView rvSubsFile;
    @BindView(R.id.rvSubsComment)
    RecyclerView rvSubsComment;
    @BindView(R.id.btSubLay)
    LinearLayout btSubLay;
    @BindView(R.id.btCreate)
    TextView btCreate;
    @BindView(R.id.btRemove)
    TextView btRemove;

    @BindView(R.id.feedbackLay)
    CardView feedbackLay;
    @BindView(R.id.tvFeedGradeOn)
    TextView tvFeedGradeOn;
    @BindView(R.id.tvFeedGrade)
    TextView tvFeedGrade;
    @BindView(R.id.tvFeedGradeBy)
    TextView tvFeedGradeBy;
    @BindView(R.id.feedteksLay)
    LinearLayout feedteksLay;
    @BindView(R.id.tvFeedTeks)
    TextView tvFeedTeks;
    @BindView(R.id.rvFeedFile)
    RecyclerView rvFeedFile;
    @BindView(R.id.rvFeedComment)
    RecyclerView rvFeedComment;

    @BindView(R.id.wvTeks)
    WebView wvTeks;

    @BindView(R.id.fedFileLay)
    LinearLayout fedFileLay;
    @BindView(R.id.subFileLay)
    LinearLayout subFileLay;

    @BindView(R.id.teksLay)
    LinearLayout teksLay;


    @BindView(R.id.teksArrow)
    ImageView teksArrow;
    @BindView(R.id.feedArrow)
    ImageView feedArrow;
    /**
     * Tracks whether the submitted-text web view is expanded; false matches the collapsed 80-pixel
     * height set after the text loads.
     */
    private Boolean isTeksExpand = false;
    /**
     * Tracks whether the feedback text shows all lines (true) or one ellipsized line (false, the
     * state set after loading).
     */
    private Boolean isFeedTeksExpand = false;


    private CourseAssIntrofileAdapter courseAssIntrofileAdapter;
    private CourseAssSubfileAdapter courseAssSubfileAdapter;
    private CourseAssFeedfileAdapter courseAssFeedfileAdapter;
    private CourseAssFeedKomenAdapter courseAssFeedKomenAdapter;
    private CourseAssSubKomenAdapter courseAssSubKomenAdapter;

    private Module module;
    private AssignmentDetailPresenter assignmentDetailPresenter;
    private AssignmentDeleteSubmisionPresenter assignmentDeleteSubmisionPresenter;
    private AssignmentDeleteCommentPresenter assignmentDeleteCommentPresenter;

    /**
     * Set by each file click handler before checkUserPermission. It is read again in
     * onRequestPermissionsResult, so a download can resume after the user grants permission.
     */
    private String urlDownload = "";

    /**
     * Comment total shown in the comments label; only overwritten when the response carries a
     * non-null total.
     */
    private int jumKomen = 0;
    /**
     * Id of the submission from the latest detail load; stays 0 until a response includes a
     * submission, and is sent to the comments screen and with the delete request.
     */
    private int subId = 0;
    /**
     * Course-module id taken from the first data element; sent with the delete request and to the
     * comments screen.
     */
    private int cmid = 0;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_assigment);
        // Binding must follow setContentView, since the bound views are looked up in the layout
        // just inflated.
        ButterKnife.bind(CourseAssigmentActivity.this);

        // The toolbar title starts as the generic assignment label and is replaced below by the
        // module name when a module extra is present.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.course_assignment);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // loadData, the delete dialog and intentToCourse all dereference module, so this screen
        // expects the "module" extra to be supplied.
        if (getIntent().getSerializableExtra("module") != null) {
            module = (Module) getIntent().getSerializableExtra("module");
            toolbarTitle.setText(Html.fromHtml(module.getName()));
        }

        // Each presenter gets the API plus a main-thread and a background scheduler. Each is
        // attached before loadData so its callbacks reach this activity, and all three are
        // detached in onDestroy.
        assignmentDetailPresenter = new AssignmentDetailPresenter(getSintesisApi(), getAndroidScheduler(),
                getProcessScheduler());
        assignmentDetailPresenter.attachView(this);

        assignmentDeleteSubmisionPresenter = new AssignmentDeleteSubmisionPresenter(getSintesisApi(),
                getAndroidScheduler(), getProcessScheduler());
        assignmentDeleteSubmisionPresenter.attachView(this);

        assignmentDeleteCommentPresenter = new AssignmentDeleteCommentPresenter(getSintesisApi(),
                getAndroidScheduler(), getProcessScheduler());
        assignmentDeleteCommentPresenter.attachView(this);

        // Each of the five lists uses a vertical LinearLayoutManager and an adapter that reports
        // clicks to this activity's listener methods; all adapters are set before loadData because
        // the success callback calls updateList on them.
        courseAssIntrofileAdapter = new CourseAssIntrofileAdapter(this,
                this);
        rvIntroFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvIntroFile.setAdapter(courseAssIntrofileAdapter);

        courseAssSubfileAdapter = new CourseAssSubfileAdapter(this,
                this);
        rvSubsFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSubsFile.setAdapter(courseAssSubfileAdapter);

        courseAssFeedfileAdapter = new CourseAssFeedfileAdapter(this,
                this);
        rvFeedFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFeedFile.setAdapter(courseAssFeedfileAdapter);

        courseAssSubKomenAdapter = new CourseAssSubKomenAdapter(this,
                this);
        rvSubsComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSubsComment.setAdapter(courseAssSubKomenAdapter);

        courseAssFeedKomenAdapter = new CourseAssFeedKomenAdapter(this,
                this);
        rvFeedComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFeedComment.setAdapter(courseAssFeedKomenAdapter);

        // Runs after every adapter is installed, since the detail callback fills those adapters.
        loadData();


        // The create/edit screen receives the module, the course and section ids forwarded from
        // this intent, and the current html. Editing therefore starts from the previously
        // submitted online text, or "" if none was loaded.
        btCreate.setOnClickListener(view -> {
            Intent intent = new Intent(CourseAssigmentActivity.this, CourseCreateAssigmentActivity.class);
            intent.putExtra("module", module);
            intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
            intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
            intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
            intent.putExtra("teks", html);
            startActivity(intent);
        });

        btRemove.setOnClickListener(view -> dialogRemove());

        // Toggles the submitted-text web view between a fixed height of 80 pixels (LayoutParams
        // sizes are in pixels) and WRAP_CONTENT; the arrow turns to -90 when collapsed and 90 when
        // expanded.
        teksLay.setOnClickListener(view -> {
            if (isTeksExpand) {
                teksArrow.setRotation(-90);
                isTeksExpand = false;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        80
                );
                wvTeks.setLayoutParams(params);
            } else {
                teksArrow.setRotation(90);
                isTeksExpand = true;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                wvTeks.setLayoutParams(params);
            }
        });

        // Same toggle for the feedback text, switching between one line ending in an ellipsis and
        // Integer.MAX_VALUE lines with no ellipsis.
        feedteksLay.setOnClickListener(view -> {
            if (isFeedTeksExpand) {
                tvFeedTeks.setMaxLines(1);
                tvFeedTeks.setEllipsize(TextUtils.TruncateAt.END);
                feedArrow.setRotation(-90);
                isFeedTeksExpand = false;
            } else {
                tvFeedTeks.setMaxLines(Integer.MAX_VALUE);
                tvFeedTeks.setEllipsize(null);
                feedArrow.setRotation(90);
                isFeedTeksExpand = true;
            }
        });

        // The comments screen gets subId and cmid from the most recent detail load, plus the same
        // course context forwarded from this intent.
        tvKomen.setOnClickListener(view -> {
            Intent intent = new Intent(CourseAssigmentActivity.this, CourseCommentAssignmentActivity.class);
            intent.putExtra("subId", subId);
            intent.putExtra("module", module);
            intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
            intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
            intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
            intent.putExtra("cmid",cmid);
            startActivity(intent);
        });

    }

    private void loadData() {
        // Request parameters are all strings: course id (0 when the extra is missing), the
        // module's instance as assignment id, the session token and the user id. The result
        // arrives in onSuccessAssignmentDetail or onFailedAssignmentDetail. This method is also
        // called again after a comment is deleted, to refresh the screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", String.valueOf(getIntent().getIntExtra("courseId", 0)));
        map.put("assignment_id", String.valueOf(module.getInstance()));
        map.put("token", getSessionManager().getMoodleToken());
        map.put("user_id", String.valueOf(getSessionManager().getUserSintesis()));
        assignmentDetailPresenter.assignmentDetail(map);
    }

    private void dialogRemove() {
        // Reuses the quiz dialog layout with a transparent window background; the title view is
        // hidden and the time view carries the confirmation question.
        Dialog dialog = new Dialog(CourseAssigmentActivity.this);
        dialog.setContentView(R.layout.dialog_quiz);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        TextView infoTitle = dialog.findViewById(R.id.tvInfoTit);
        TextView waktu = dialog.findViewById(R.id.tvWaktu);
        TextView btOk = dialog.findViewById(R.id.btOk);
        TextView btBatal = dialog.findViewById(R.id.btBatal);

        infoTitle.setVisibility(View.GONE);
        waktu.setText("Yakin ingin menghapus submission ?");
        btOk.setText("Ya");
        btBatal.setText("Tidak");

        // Confirming sends an integer map of submission id, assignment instance, user id and cmid,
        // then closes the dialog at once; the outcome comes back through
        // onSuccessAssignmentDeleteSubmision or onFailedAssignmentDeleteSubmision.
        btOk.setOnClickListener(v -> {
            HashMap<String, Integer> map = new HashMap<>();
            map.put("submission_id", subId);
            map.put("assignment_id", module.getInstance());
            map.put("user_id", getSessionManager().getUserSintesis());
            map.put("cmid", cmid);
            assignmentDeleteSubmisionPresenter.deleteSubmision(map);
            dialog.dismiss();
        });

        btBatal.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    private void checkUserPermission() {
        // With permission already granted, the download of urlDownload starts now. Otherwise a
        // request is made, and onRequestPermissionsResult retries with the same stored URL.
        if (SintesisPermissionHelper.checkUserPermission(this)) {
            new DownloadUtil(this, this).execute(urlDownload);
        } else {
            SintesisPermissionHelper.requestUserPermission(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 666 is handled. If permission is still missing, the download is not
        // started and the user is told it failed.
        if (requestCode == SintesisPermissionHelper.PERMISION_CODE) {
            if (SintesisPermissionHelper.checkUserPermission(this)) {
                new DownloadUtil(this, this).execute(urlDownload);
            } else {
                Toast.makeText(this, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation goes through intentToCourse, which finishes this activity; the super call
        // still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            intentToCourse();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so leaving always restarts the course screen with
        // completion extras instead of just popping this activity.
        intentToCourse();
    }

    private void intentToCourse() {
        // Completion defaults to 0 when the module or its completion value is null.
        int modCompletion = 0;

        if (module != null && module.getCompletion() != null) {
            modCompletion = module.getCompletion();
        }

        Intent intent;
        // A nonzero section id selects the file detail screen, and 0 selects the course detail
        // screen; for example, sectionId 5 opens DetailCourseFileActivity.
        if (getIntent().getIntExtra("sectionId", 0) != 0) {
            intent = new Intent(CourseAssigmentActivity.this, DetailCourseFileActivity.class);
        } else {
            intent = new Intent(CourseAssigmentActivity.this, DetailCourseActivity.class);
        }
        intent.putExtra("fromNative", true);
        intent.putExtra("modId", this.module.getId());
        intent.putExtra("modCompletion", modCompletion);
        intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
        intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
        intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
        // CLEAR_TOP brings an existing instance of the target screen forward by closing the
        // activities above it, and finish removes this one as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Online submission text from the latest load. The create button forwards it, and the
     * remove-button check below treats "" as no text.
     */
    private String html = "";

    @Override
    public void onSuccessAssignmentDetail(ResponCourseAssignment data) {
        // Only the first element of the data list is used. A null or empty list shows the server
        // message and closes the screen, as a failure does.
        if (data.getData() != null && data.getData().size() != 0) {
            cmid = data.getData().get(0).getCmid();

            // Intro HTML is rendered through HtmlTextUtil; the view is hidden when the intro is
            // null or empty.
            if (data.getData().get(0).getIntro() != null && !data.getData().get(0).getIntro().equals("")) {
                tvIntro.setVisibility(View.VISIBLE);
                HtmlTextUtil.setTextViewHTML(CourseAssigmentActivity.this, tvIntro, data.getData().get(0).getIntro());
            } else {
                tvIntro.setVisibility(View.GONE);
            }

            if (data.getData().get(0).getIntrofiles() != null && data.getData().get(0).getIntrofiles().size() != 0) {
                courseAssIntrofileAdapter.updateList(data.getData().get(0).getIntrofiles());
                rvIntroFile.setVisibility(View.VISIBLE);
            } else {
                rvIntroFile.setVisibility(View.GONE);
            }

            // A null or zero due date leaves the text view unchanged. The pattern gives weekday,
            // day, full month name, year and 24-hour time.
            if (data.getData().get(0).getDuedate() != null && data.getData().get(0).getDuedate() != 0) {
                tvDueDate.setText(DateFormatUtil.longToString(data.getData().get(0).getDuedate(), "EE, dd MMMM yyyy, HH:mm"));
            }

            // Every submission-dependent view (status, text, files, comments, badges, buttons) is
            // set only inside this block, so a response without a submission leaves them as they
            // were.
            if (data.getData().get(0).getSubmission() != null) {
                subId = data.getData().get(0).getSubmission().getId();

                if (data.getData().get(0).getSubmission().getTimeremaining() != null) {
                    tvTime.setText(data.getData().get(0).getSubmission().getTimeremaining());
                }

                if (data.getData().get(0).getSubmission().getTotalcomments() != null) {
                    jumKomen = data.getData().get(0).getSubmission().getTotalcomments();
                }
                // The label always shows the stored count, e.g. a total of 3 gives "Komentar (3)".
                tvKomen.setText("Komentar (" + jumKomen + ")");

                if (data.getData().get(0).getSubmission().getLastmodified() != null && data.getData().get(0).getSubmission().getLastmodified() != 0) {
                    tvLastModif.setText(DateFormatUtil.longToString(data.getData().get(0).getSubmission().getLastmodified(), "EE, dd MMMM yyyy, HH:mm"));
                }

                // The online text is shown in a web view with JavaScript, script-opened windows
                // and file access turned off. A viewport meta head is prefixed so the page width
                // follows the device, and a null base URL loads it as about:blank. The view is
                // reset to its 80-pixel collapsed height each time.
                if (data.getData().get(0).getSubmission().getTextDaring() != null && !data.getData().get(0).getSubmission().getTextDaring().equals("")) {
                    html = data.getData().get(0).getSubmission().getTextDaring();
                    teksLay.setVisibility(View.VISIBLE);
                    wvTeks.getSettings().setJavaScriptEnabled(false);
                    wvTeks.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                    wvTeks.getSettings().setAllowFileAccess(false);
                    wvTeks.getSettings().setUseWideViewPort(true);

                    String withViewport = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"></head>" + html;
                    wvTeks.loadDataWithBaseURL(null, withViewport, "text/html", "UTF-8", null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            80
                    );
                    wvTeks.setLayoutParams(params);
                    wvTeks.setVisibility(View.VISIBLE);
                } else {
                    teksLay.setVisibility(View.GONE);
                    wvTeks.setVisibility(View.GONE);
                }

                // Submission comments are listed only when present; their delete action comes back
                // through onDeleteComment.
                if (data.getData().get(0).getSubmission().getAssignmentComments() != null && data.getData().get(0).getSubmission().getAssignmentComments().size() != 0) {
                    courseAssSubKomenAdapter.updateList(data.getData().get(0).getSubmission().getAssignmentComments());
                    rvSubsComment.setVisibility(View.VISIBLE);
                } else {
                    rvSubsComment.setVisibility(View.GONE);
                }

                // The submission file list is updated only when non-empty; the later remove-button
                // check reads the adapter's list size rather than the response.
                if (data.getData().get(0).getSubmission().getSubmissionfiles() != null && data.getData().get(0).getSubmission().getSubmissionfiles().size() != 0) {
                    courseAssSubfileAdapter.updateList(data.getData().get(0).getSubmission().getSubmissionfiles());
                    subFileLay.setVisibility(View.VISIBLE);
                } else {
                    subFileLay.setVisibility(View.GONE);
                }

                // Status "new" shows the create label, hides remove and sets a grey "No attempt"
                // badge. "submitted" shows the edit label and remove with a green badge. Any other
                // status, or null, hides the badge only. Padding is set after the background
                // because setting a background can replace the view's padding with the drawable's.
                if (data.getData().get(0).getSubmission().getStatus() != null) {
                    if (data.getData().get(0).getSubmission().getStatus().equals("new")) {
                        btCreate.setText("Create Submission");
                        btRemove.setVisibility(View.GONE);
                        tvInfo.setText("You have not made a submission yet");
                        tvAttempt.setText("No attempt");
                        tvAttempt.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_default_disable));
                        tvAttempt.setVisibility(View.VISIBLE);
                        tvAttempt.setPadding(20, 10, 20, 10);
                    } else if (data.getData().get(0).getSubmission().getStatus().equals("submitted")) {
                        btCreate.setText("Edit Submission");
                        btRemove.setVisibility(View.VISIBLE);
                        tvInfo.setText("You can still make changes to your submission");
                        tvAttempt.setText("Submitted for grading");
                        tvAttempt.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_default_green));
                        tvAttempt.setVisibility(View.VISIBLE);
                        tvAttempt.setPadding(20, 10, 20, 10);
                    } else {
                        tvAttempt.setVisibility(View.GONE);
                    }
                } else {
                    tvAttempt.setVisibility(View.GONE);
                }

                // Graded true gives a green "Graded" badge, false a red "Not Graded" badge, and
                // null hides it.
                if (data.getData().get(0).getSubmission().getGraded() != null) {
                    if (data.getData().get(0).getSubmission().getGraded()) {
                        tvGranded.setText("Graded");
                        tvGranded.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_default_green));
                        tvGranded.setVisibility(View.VISIBLE);
                        tvGranded.setPadding(20, 10, 20, 10);
                    } else {
                        tvGranded.setText("Not Graded");
                        tvGranded.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_default_red));
                        tvGranded.setVisibility(View.VISIBLE);
                        tvGranded.setPadding(20, 10, 20, 10);
                    }
                } else {
                    tvGranded.setVisibility(View.GONE);
                }

                // Runs after the status block, so it has the final say on the buttons. Locked or
                // null hides the button row and the info text. Unlocked shows them, with remove
                // visible only when there is online text or at least one listed submission file;
                // e.g. html "" and 0 files hides remove even when the status is "submitted".
                if (data.getData().get(0).getSubmission().getLocked() != null ){
                    if (data.getData().get(0).getSubmission().getLocked()){//Hide Button Submisi
                        btSubLay.setVisibility(View.GONE);
                        tvInfo.setVisibility(View.GONE);
                    }else {//Show Button Submisi
                        btSubLay.setVisibility(View.VISIBLE);
                        tvInfo.setVisibility(View.VISIBLE);

                        if (html.equals("") && courseAssSubfileAdapter.getList().size()==0){
                            btRemove.setVisibility(View.GONE);
                        }else {
                            btRemove.setVisibility(View.VISIBLE);
                        }
                    }
                }else {//tidak ada status nya
                    btSubLay.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                }

            }

            // The feedback card is shown only when the response has a feedback object; null hides
            // the whole card.
            if (data.getData().get(0).getFeedback() != null) {
                feedbackLay.setVisibility(View.VISIBLE);

                // Grade date, grade and grader are each written only when present, so missing
                // values leave the previous text in place.
                if (data.getData().get(0).getFeedback().getGradedon() != null && data.getData().get(0).getFeedback().getGradedon() != 0) {
                    tvFeedGradeOn.setText(DateFormatUtil.longToString(data.getData().get(0).getFeedback().getGradedon(), "EE, dd MMMM yyyy, HH:mm"));
                }

                if (data.getData().get(0).getFeedback().getGrade() != null) {
                    tvFeedGrade.setText((data.getData().get(0).getFeedback().getGrade()));
                }

                if (data.getData().get(0).getFeedback().getGradedby() != null) {
                    tvFeedGradeBy.setText((data.getData().get(0).getFeedback().getGradedby()));
                }

                if (data.getData().get(0).getFeedback().getFeedbackfiles() != null && data.getData().get(0).getFeedback().getFeedbackfiles().size() != 0) {
                    courseAssFeedfileAdapter.updateList(data.getData().get(0).getFeedback().getFeedbackfiles());
                    fedFileLay.setVisibility(View.VISIBLE);
                } else {
                    fedFileLay.setVisibility(View.GONE);
                }

                // Only the first feedback comment is used. Its first comment text is shown
                // collapsed to one ellipsized line, and its comment files go to the feedback
                // comment list.
                if (data.getData().get(0).getFeedback().getFeedbackComments() != null && data.getData().get(0).getFeedback().getFeedbackComments().size() != 0) {
                    if (data.getData().get(0).getFeedback().getFeedbackComments().get(0).getCommentText() != null && data.getData().get(0).getFeedback().getFeedbackComments().get(0).getCommentText().size() != 0) {
                        if (!data.getData().get(0).getFeedback().getFeedbackComments().get(0).getCommentText().get(0).equals("")) {
                            HtmlTextUtil.setTextViewHTML(CourseAssigmentActivity.this, tvFeedTeks, data.getData().get(0).getFeedback().getFeedbackComments().get(0).getCommentText().get(0));
                            tvFeedTeks.setMaxLines(1);
                            tvFeedTeks.setEllipsize(TextUtils.TruncateAt.END);
                            tvFeedTeks.setVisibility(View.VISIBLE);
                            feedteksLay.setVisibility(View.VISIBLE);
                        } else {
                            tvFeedTeks.setVisibility(View.GONE);
                            feedteksLay.setVisibility(View.GONE);
                        }
                    } else {
                        tvFeedTeks.setVisibility(View.GONE);
                        feedteksLay.setVisibility(View.GONE);
                    }

                    if (data.getData().get(0).getFeedback().getFeedbackComments().get(0).getCommentFiles() != null && data.getData().get(0).getFeedback().getFeedbackComments().get(0).getCommentFiles().size() != 0) {
                        courseAssFeedKomenAdapter.updateList(data.getData().get(0).getFeedback().getFeedbackComments().get(0).getCommentFiles());
                        rvFeedComment.setVisibility(View.VISIBLE);
                    } else {
                        rvFeedComment.setVisibility(View.GONE);
                    }
                }
            } else {
                feedbackLay.setVisibility(View.GONE);
            }
        } else {
            mainLay.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onFailedAssignmentDetail(String message) {
        // Any detail failure hides both content and progress bar, shows the message and closes the
        // screen.
        mainLay.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showLoading() {
        // Loading swaps the content layout for the progress bar; hideLoading swaps them back.
        mainLay.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mainLay.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        // Errors are handled like a failed detail load: the message is shown and the screen
        // closes.
        mainLay.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches each of the three presenters attached in onCreate.
        assignmentDetailPresenter.detachView();
        assignmentDeleteSubmisionPresenter.detachView();
        assignmentDeleteCommentPresenter.detachView();
    }

    @Override
    public void onIntroClick(Introfile introfile) {
        // Each of the four file handlers builds the download URL as the file URL plus a token
        // query string, then goes through the permission check.
        urlDownload = introfile.getFileurl() + "?token=YOUR_MOODLE_TOKEN";
        checkUserPermission();
    }

    @Override
    public void onSubClick(Submissionfile submissionfile) {
        urlDownload = submissionfile.getFileurl() + "?token=YOUR_MOODLE_TOKEN";
        checkUserPermission();
    }

    @Override
    public void onFeedClick(Feedbackfile feedbackfile) {
        urlDownload = feedbackfile.getFileurl() + "?token=YOUR_MOODLE_TOKEN";
        checkUserPermission();
    }

    @Override
    public void onFeedKomenClick(FeedbackCommentFile commentFiles) {
        urlDownload = commentFiles.getFileurl() + "?token=YOUR_MOODLE_TOKEN";
        checkUserPermission();
    }


    @Override
    public void onDoneDownloadFile(File file, String status) {
        // Hides the progress bar before checking the download status string.
        progressBar.setVisibility(View.GONE);

        // Only the status "sukses" counts as success; any other value shows the download-failed
        // message.
        if (status.equals("sukses")) {
            Uri uri = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                        this,
                        getPackageName() + ".fileprovider",
                        file);
            } else {
                uri = Uri.fromFile(file);
            }

            try {
                // The MIME type comes from the content resolver for the built URI, and the read
                // grant lets the chosen viewer open the content URI.
                String mime = getContentResolver().getType(uri);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, mime);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Saved in " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccessAssignmentDeleteSubmision(ResponDeleteSubmisionAssignment data) {
        Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
        // The server message is always shown, but the screen returns to the course only when the
        // response reports no error.
        if (!data.getError()) {
            intentToCourse();
        }

    }

    @Override
    public void onFailedAssignmentDeleteSubmision(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessAssignmentDeleteComment(ResponDeleteCommentAssignment data) {
        Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
        // Reloads the whole assignment so the comment list and count reflect the deletion.
        loadData();
    }

    @Override
    public void onFailedAssignmentDeleteComment(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog() {
        // Progress dialog with the "process" string; hideLoadingDialog dismisses it.
        DialogUtil.showProgressDialog(this, getString(R.string.process));
    }

    @Override
    public void hideLoadingDialog() {
        DialogUtil.dialogDismiss();
    }

    @Override
    public void onDeleteComment(AssignmentComment data) {
        // Deletes by comment id; the refresh happens in onSuccessAssignmentDeleteComment, not
        // here.
        assignmentDeleteCommentPresenter.deleteCommentAssignment(data.getId());
    }
}
