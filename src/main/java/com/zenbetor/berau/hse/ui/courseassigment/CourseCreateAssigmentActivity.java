/*
 * Lets a user fill in and send an assignment submission made of rich text and uploaded files. On
 * creation it asks the detail presenter for the assignment, and the response sets the submission
 * id, the context id, the file limits and which inputs are shown. Text comes back from
 * RichTextEditorActivity under request code 2 and is kept in html. Files are added through
 * CourseFileAssigmentActivity under request code 1, after which the submission is saved and the
 * details are loaded again. Deleting a file from the adapter goes through the delete presenter and
 * also reloads the details, and all three presenters are detached in onDestroy.
 */
package com.zenbetor.berau.hse.ui.courseassigment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CourseAssCreatefileAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.Configs;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponCourseAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponDeleteFileAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponSaveAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.Submissionfile;
import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.zenbetor.berau.hse.ui.courseassigment.presenter.AssignmentDeleteFilePresenter;
import com.zenbetor.berau.hse.ui.courseassigment.presenter.AssignmentDetailPresenter;
import com.zenbetor.berau.hse.ui.courseassigment.presenter.AssignmentSavePresenter;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentDeleteFileView;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentDetailView;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentSaveView;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.zenbetor.berau.hse.util.HtmlTextUtil;
import com.zenbetor.berau.hse.util.SintesisPermissionHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as the view for all three presenters and as the adapter's file listener, so every network
 * result and every file tap arrives through the callbacks below.
 */
public class CourseCreateAssigmentActivity extends BaseActivity implements CourseAssCreatefileAdapter.SubFileListener, AssignmentSaveView, AssignmentDetailView, AssignmentDeleteFileView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.mainLay)
    RelativeLayout mainLay;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.rvFile)
    RecyclerView rvFile;
    @BindView(R.id.btBatal)
    TextView btBatal;
    @BindView(R.id.btSave)
    TextView btSave;
    @BindView(R.id.btFile)
    TextView btFile;
    @BindView(R.id.progBar)
    ProgressBar progressBar;
    @BindView(R.id.etTeks)
    EditText etTeks;
    @BindView(R.id.teksDaringLay)
    LinearLayout teksDaringLay;
    @BindView(R.id.tvInfoFile)
    TextView tvInfoFile;

    /**
     * Holds the files of the current submission; its list size is checked against maxJumFile when
     * adding and against emptiness when saving.
     */
    private CourseAssCreatefileAdapter courseAssCreatefileAdapter;

    /**
     * Read from the intent; its instance value is sent as the assignment id in both the detail and
     * save requests, and it is handed back in intentToPrev.
     */
    private Module module;
    /**
     * Submission id from the last detail response, sent as item_id on save; it stays 0 until a
     * response carries a submission.
     */
    private int subId = 0;
    /**
     * Starts from the "teks" extra and is replaced by the editor result; when it is empty and no
     * file is listed, saving is refused.
     */
    private String html = "";
    /**
     * These three config entries are only ever assigned, never cleared, so a value picked on one
     * detail load is kept for later loads.
     */
    private Configs conText;
    private Configs conFile;
    private Configs conMaxJumFile;

    private AssignmentDetailPresenter assignmentDetailPresenter;
    private AssignmentSavePresenter assignmentSavePresenter;
    private AssignmentDeleteFilePresenter assignmentDeleteFilePresenter;

    /**
     * Taken from the first data item of the detail response; sent as file_context_id on save, as
     * cmid on delete and to the upload screen.
     */
    private int cmid = 0;
    /**
     * Set only when the upload screen returns OK, so the save that follows reloads the details
     * instead of leaving the screen.
     */
    private Boolean isUploadFile = false;
    /**
     * 0 means no limit: the add-file handler then opens the upload screen without checking the
     * list size.
     */
    private int maxJumFile = 0;
    /**
     * Both maxSize and fileType come from the file config entries and are only forwarded to the
     * upload screen.
     */
    private String maxSize = "";
    private ArrayList<String> fileType = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_create_assigment);
        ButterKnife.bind(this);
        if (toolbarTitle != null) {
            if (toolbar != null) {
                toolbarTitle.setText(R.string.course_assignment);
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        //checking user permission
        checkUserPermission();

        if (getIntent().getSerializableExtra("module") != null) {
            module = (Module) getIntent().getSerializableExtra("module");
        }

        if (getIntent().getStringExtra("teks") != null) {
            html = getIntent().getStringExtra("teks");
        }

        // bind presenter
        assignmentDetailPresenter = new AssignmentDetailPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        // Each presenter is attached before loadData runs, so the first detail response reaches
        // this activity.
        assignmentDetailPresenter.attachView(this);
        assignmentSavePresenter = new AssignmentSavePresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        assignmentSavePresenter.attachView(this);
        assignmentDeleteFilePresenter = new AssignmentDeleteFilePresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        assignmentDeleteFilePresenter.attachView(this);

        courseAssCreatefileAdapter = new CourseAssCreatefileAdapter(this, this);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFile.setAdapter(courseAssCreatefileAdapter);

        // Must come after the adapter is set on rvFile, because the detail response fills that
        // adapter.
        loadData();

        btFile.setOnClickListener(view -> {
            // For example, with maxJumFile 3, two listed files open the upload screen while three
            // show the limit toast.
            if (maxJumFile != 0) {
                if (courseAssCreatefileAdapter.getList().size() < maxJumFile) {
                    toFileUpload();
                } else {
                    Toast.makeText(this, "Jumlah file sudah maksimal", Toast.LENGTH_SHORT).show();
                }
            } else {
                toFileUpload();
            }
        });
        btBatal.setOnClickListener(view -> intentToPrev());
        // The editor gets the current html so editing continues from it; its result is handled
        // under request code 2.
        etTeks.setOnClickListener(view -> {
            Intent intent = new Intent(CourseCreateAssigmentActivity.this, RichTextEditorActivity.class);
            intent.putExtra("teks", html);
            startActivityForResult(intent, 2);
        });
        btSave.setOnClickListener(view -> {
            // Saving is blocked only when both the text and the file list are empty; either one
            // alone is enough.
            if (html.equals("") && courseAssCreatefileAdapter.getList().size() == 0) {
                Toast.makeText(CourseCreateAssigmentActivity.this, "Lengkapi inputan / Pilih file dahulu", Toast.LENGTH_SHORT).show();
            } else {
                saveSubmission();
            }
        });
    }

    /**
     * Builds the detail request from the courseId extra (0 when absent), the module instance and
     * the session's token and user id.
     */
    private void loadData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("course_id", String.valueOf(getIntent().getIntExtra("courseId", 0)));
        hashMap.put("assignment_id", String.valueOf(module.getInstance()));
        hashMap.put("token", getSessionManager().getMoodleToken());
        hashMap.put("user_id", String.valueOf(getSessionManager().getUserSintesis()));
        assignmentDetailPresenter.assignmentDetail(hashMap);
    }

    /**
     * Sends the current html together with subId and cmid; before any submission is known, item_id
     * goes out as 0.
     */
    private void saveSubmission() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("assignment_id", String.valueOf(module.getInstance()));
        hashMap.put("token", getSessionManager().getMoodleToken());
        hashMap.put("item_id", String.valueOf(subId));
        hashMap.put("text", html);
        hashMap.put("file_context_id", String.valueOf(cmid));
        assignmentSavePresenter.assignmentSave(hashMap);
    }

    /**
     * Passes cmid and the size and type limits to the upload screen, whose OK result triggers a
     * save under request code 1.
     */
    private void toFileUpload() {
        Intent intent = new Intent(this, CourseFileAssigmentActivity.class);
        intent.putExtra("cmid", cmid);
        intent.putExtra("maxSize", maxSize);
        intent.putExtra("fileType", fileType);
        startActivityForResult(intent, 1);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button leaves through intentToPrev, the same path as back and cancel, before
        // falling through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                intentToPrev();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        intentToPrev();
    }

    /**
     * Deletes the tapped file, identified by its URL, the user and cmid; a successful delete
     * reloads the details so the list matches.
     */
    @Override
    public void onSubClick(Submissionfile data) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("file_url", data.getFileurl());
        hashMap.put("user_id", String.valueOf(getSessionManager().getUserSintesis()));
        hashMap.put("cmid", String.valueOf(cmid));
        assignmentDeleteFilePresenter.deleteFileAssignment(hashMap);
    }

    // check user permission
    private void checkUserPermission() {
        // Permission is requested only when it is missing.
        if (!SintesisPermissionHelper.checkUserPermission(this)) {
            SintesisPermissionHelper.requestUserPermission(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If the permission is still missing, the user is told so instead of being asked again.
        if (requestCode == SintesisPermissionHelper.PERMISION_CODE) {
            if (!SintesisPermissionHelper.checkUserPermission(this)) {
                Toast.makeText(this, "Izin penyimpanan diperlukan untuk memilih file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK from either screen is ignored and leaves the state as it was.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                isUploadFile = true;
                // The save runs with the flag already set, so onSuccessAssignmentSave reloads
                // instead of navigating away.
                saveSubmission();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    html = data.getStringExtra("html");
                }
            }
        }
    }

    /**
     * Rebuilds the previous screen from the module and the extras this activity got; CLEAR_TOP
     * drops the activities above an existing instance, and this one finishes.
     */
    private void intentToPrev() {
        Intent intent = new Intent(this, CourseAssigmentActivity.class);
        intent.putExtra("module", module);
        intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
        intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
        intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccessAssignmentSave(ResponSaveAssignment data) {
        Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
        // A response with its error flag set shows only the toast and keeps the user here.
        if (!data.getError()) {
            if (isUploadFile) {
                loadData();
                // The flag is reset after the reload so that a later plain save returns to the
                // previous screen.
                isUploadFile = false;
            } else {
                intentToPrev();
            }
        }
    }

    @Override
    public void onFailedAssignmentSave(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessAssignmentDeleteFile(ResponDeleteFileAssignment data) {
        Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
        loadData();
    }

    @Override
    public void onFailedAssignmentDeleteFile(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog() {
        DialogUtil.showProgressDialog(this, getString(R.string.process));
    }

    @Override
    public void hideLoadingDialog() {
        DialogUtil.dialogDismiss();
    }

    @Override
    public void onSuccessAssignmentDetail(ResponCourseAssignment data) {
        // A null or empty data list means no assignment: the layout is hidden, the message is
        // shown and the screen closes.
        if ((data.getData() != null) && (data.getData().size() != 0)) {
            // Only the first data item is used here and in each step below.
            cmid = data.getData().get(0).getCmid();

            if ((data.getData().get(0).getIntro() != null) && !data.getData().get(0).getIntro().equals("")) {
                tvIntro.setVisibility(View.VISIBLE);
                HtmlTextUtil.setTextViewHTML(this, tvIntro, data.getData().get(0).getIntro());
            } else {
                tvIntro.setVisibility(View.GONE);
            }

            if ((data.getData().get(0).getConfigs() != null) && (data.getData().get(0).getConfigs().size() != 0)) {
                // Entries are matched on plugin, subtype and name; the text switch comes from
                // onlinetext, and the file switch and limits from file.
                for (Configs configs : data.getData().get(0).getConfigs()) {
                    if ((configs.getPlugin() != null) && configs.getPlugin().equals("onlinetext")
                        && (configs.getSubtype() != null) && configs.getSubtype().equals("assignsubmission") && (configs.getName() != null) && configs.getName().equals("enabled")) {
                        conText = configs;
                    }
                    if ((configs.getPlugin() != null) && configs.getPlugin().equals("file")
                        && (configs.getSubtype() != null) && configs.getSubtype().equals("assignsubmission")) {
                        if ((configs.getName() != null) && configs.getName().equals("enabled")) {
                            conFile = configs;
                        }
                        if ((configs.getName() != null) && configs.getName().equals("filetypeslist")
                            && (configs.getExtensions() != null) && (configs.getExtensions().size() != 0)) {
                            fileType = configs.getExtensions();
                        }
                        if ((configs.getName() != null) && configs.getName().equals("maxsubmissionsizebytes")) {
                            maxSize = configs.getValue();
                        }
                        if ((configs.getName() != null) && configs.getName().equals("maxfilesubmissions")) {
                            conMaxJumFile = configs;
                        }
                    }
                }
                if (conText != null) {
                    // Only the value "1" shows an input; any other value or a missing entry hides
                    // it.
                    if ((conText.getValue() != null) && conText.getValue().equals("1")) {
                        teksDaringLay.setVisibility(View.VISIBLE);
                    } else {
                        teksDaringLay.setVisibility(View.GONE);
                    }
                } else {
                    teksDaringLay.setVisibility(View.GONE);
                }
                if (conFile != null) {
                    if ((conFile.getValue() != null) && conFile.getValue().equals("1")) {
                        btFile.setVisibility(View.VISIBLE);
                    } else {
                        btFile.setVisibility(View.GONE);
                    }
                } else {
                    btFile.setVisibility(View.GONE);
                }
                if (conMaxJumFile != null) {
                    if ((conMaxJumFile.getValue() != null) && !conMaxJumFile.getValue().equals("")) {
                        // For example, a value of "5" sets maxJumFile to 5 and shows the limit
                        // text; an empty value hides the text and keeps the earlier limit.
                        maxJumFile = Integer.parseInt(conMaxJumFile.getValue());
                        tvInfoFile.setText("Maksimal jumlah file : "+maxJumFile);
                        tvInfoFile.setVisibility(View.VISIBLE);
                    } else {
                        tvInfoFile.setVisibility(View.GONE);
                    }
                } else {
                    tvInfoFile.setVisibility(View.GONE);
                }
            }

            // When the response has no submission, subId and the adapter keep their previous
            // contents.
            if (data.getData().get(0).getSubmission() != null) {
                subId = data.getData().get(0).getSubmission().getId();
                if ((data.getData().get(0).getSubmission().getSubmissionfiles() != null)
                    && (data.getData().get(0).getSubmission().getSubmissionfiles().size() != 0)) {
                    courseAssCreatefileAdapter.updateList(data.getData().get(0).getSubmission().getSubmissionfiles());
                    rvFile.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the adapter here removes files left from before, for instance after
                    // the last file is deleted.
                    courseAssCreatefileAdapter.updateList(new ArrayList<>());
                    rvFile.setVisibility(View.GONE);
                }
            }
        } else {
            mainLay.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onFailedAssignmentDetail(String msg) {
        mainLay.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * The main layout stays hidden while the progress bar shows, and hideLoading swaps them back.
     */
    @Override
    public void showLoading() {
        mainLay.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mainLay.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching all three presenters stops late responses from reaching a destroyed activity.
        assignmentSavePresenter.detachView();
        assignmentDetailPresenter.detachView();
        assignmentDeleteFilePresenter.detachView();
    }
}
