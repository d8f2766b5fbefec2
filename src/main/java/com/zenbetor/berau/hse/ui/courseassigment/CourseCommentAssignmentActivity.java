/*
 * Shows the comments on one assignment submission, lets the user post a new comment, and deletes a
 * comment when the list adapter asks. It reads the module and the submission, course and section
 * ids from the launching intent. It builds request maps with the session's Moodle token and user
 * id and hands them to three presenters, which call back through the view interfaces this class
 * implements. Every successful add or delete calls loadKomen() again, so the list is refetched
 * from the server rather than edited locally. Back and Up both relaunch CourseAssigmentActivity
 * with the original extras and finish this screen.
 */
package com.zenbetor.berau.hse.ui.courseassigment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CourseAssSubKomenAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.AssignmentComment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponAddCommentAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponCommentAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponDeleteCommentAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.zenbetor.berau.hse.ui.courseassigment.presenter.AssignmentAddCommentPresenter;
import com.zenbetor.berau.hse.ui.courseassigment.presenter.AssignmentCommentPresenter;
import com.zenbetor.berau.hse.ui.courseassigment.presenter.AssignmentDeleteCommentPresenter;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentAddCommentView;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentCommentView;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentDeleteCommentView;
import com.zenbetor.berau.hse.util.DialogUtil;

import java.util.HashMap;

public class CourseCommentAssignmentActivity extends BaseActivity implements AssignmentCommentView, AssignmentAddCommentView, AssignmentDeleteCommentView, CourseAssSubKomenAdapter.AssignmentCommentListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.etKomentar)
    EditText etKomentar;
    @BindView(R.id.btSend)
    RelativeLayout btSend;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.progBar)
    ProgressBar progressBar;
    @BindView(R.id.komenLay)
    LinearLayout komenLay;
    /**
     * Set only from the "module" extra. loadKomen() reads module.getInstance(), so that extra must
     * be present before onCreate reaches loadKomen().
     */
    private Module module;
    CourseAssSubKomenAdapter courseAssSubKomenAdapter;

    /**
     * There is one presenter per request kind. Each is attached in onCreate, detached in
     * onDestroy, and reports through the matching success and failure callbacks below.
     */
    AssignmentCommentPresenter assignmentCommentPresenter;
    AssignmentAddCommentPresenter assignmentAddCommentPresenter;
    AssignmentDeleteCommentPresenter assignmentDeleteCommentPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_comment_assignment);
        ButterKnife.bind(this);
        // The toolbar setup is skipped if either bound view is null. getSupportActionBar() is
        // dereferenced only after setSupportActionBar has run inside this block.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.course_assignment_comment);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Without the extra, module stays null.
        if (getIntent().getSerializableExtra("module") != null) {
            module = (Module) getIntent().getSerializableExtra("module");
        }

        // Passes this activity twice: as the context and as the listener the adapter calls with a
        // comment to delete.
        courseAssSubKomenAdapter = new CourseAssSubKomenAdapter(this,this);
        rvComment.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvComment.setAdapter(courseAssSubKomenAdapter);

        // All three presenters receive the same API client and the two schedulers BaseActivity
        // provides.
        assignmentCommentPresenter = new AssignmentCommentPresenter(getSintesisApi(),getAndroidScheduler(),getProcessScheduler());
        assignmentCommentPresenter.attachView(this);

        assignmentAddCommentPresenter = new AssignmentAddCommentPresenter(getSintesisApi(),getAndroidScheduler(),getProcessScheduler());
        assignmentAddCommentPresenter.attachView(this);

        assignmentDeleteCommentPresenter = new AssignmentDeleteCommentPresenter(getSintesisApi(),getAndroidScheduler(),getProcessScheduler());
        assignmentDeleteCommentPresenter.attachView(this);
        // Runs only after the comment presenter is attached, because its result is delivered to
        // this view.
        loadKomen();

        btSend.setOnClickListener(v -> {
            // isEmpty() does not trim, so a comment made only of spaces passes the check and is
            // sent.
            if (etKomentar.getText().toString().isEmpty()){
                etKomentar.setError("Komentar harus diisi");
            } else {
                HashMap<String, String> map = new HashMap<>();
                // A missing subId or cmid extra becomes "0" instead of failing.
                map.put("submission_id", String.valueOf(getIntent().getIntExtra("subId",0)));
                map.put("token", getSessionManager().getMoodleToken());
                map.put("user_id",String.valueOf(getSessionManager().getUserSintesis()));
                map.put("content",etKomentar.getText().toString());
                map.put("cmid",String.valueOf(getIntent().getIntExtra("cmid",0)));
                assignmentAddCommentPresenter.assignmentAddComment(map);
                // The field is cleared as soon as the request is handed off, before the outcome is
                // known, so the text of a failed post is not kept.
                etKomentar.setText("");
                // Hides the soft keyboard, using the input field's window token, once the comment
                // is sent.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etKomentar.getWindowToken(), 0);
            }
        });
    }

    /**
     * Requests the full comment list for the submission. The result arrives in
     * onSuccessAssignmentComment, which replaces the adapter's list. It runs once on create and
     * after every successful add or delete.
     */
    private void loadKomen(){
        HashMap<String,String> map = new HashMap<>();
        map.put("submission_id", String.valueOf(getIntent().getIntExtra("subId",0)));
        map.put("token", getSessionManager().getMoodleToken());
        map.put("assignment_id", String.valueOf(module.getInstance()));
        map.put("user_id",String.valueOf(getSessionManager().getUserSintesis()));
        assignmentCommentPresenter.assignmentComment(map);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled the same way as Back, and super is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            intentToPrev();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called; leaving goes through intentToPrev(), which finishes
        // this activity.
        intentToPrev();
    }

    private void intentToPrev(){
        Intent intent = new Intent(this,CourseAssigmentActivity.class);
        intent.putExtra("module", getIntent().getSerializableExtra("module"));
        intent.putExtra("titleCourse",getIntent().getStringExtra("titleCourse"));
        intent.putExtra("courseId",getIntent().getIntExtra("courseId",0));
        intent.putExtra("sectionId",getIntent().getIntExtra("sectionId",0));
        // CLEAR_TOP removes any activities above an existing CourseAssigmentActivity in the task,
        // so the relaunch does not stack on top of them. The forwarded extras let that activity
        // rebuild its screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccessAssignmentComment(ResponCommentAssignment responCommentAssignment) {
        // A null list leaves the adapter showing its previous items; an empty one clears it.
        if (responCommentAssignment.getData()!= null) {
            courseAssSubKomenAdapter.updateList(responCommentAssignment.getData());
            // Scrolls to the newest entry at the end: with 4 comments it moves to position 3. The
            // size check avoids asking for position -1 on an empty list.
            if (courseAssSubKomenAdapter.getList().size() != 0) {
                rvComment.scrollToPosition(courseAssSubKomenAdapter.getList().size() - 1);
            }
        }
    }

    @Override
    public void onFailedAssignmentComment(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessAssignmentAddComment(ResponAddCommentAssignment responAddCommentAssignment) {
        Toast.makeText(this, responAddCommentAssignment.getMessage(), Toast.LENGTH_SHORT).show();
        loadKomen();
    }

    @Override
    public void onFailedAssignmentAddComment(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessAssignmentDeleteComment(ResponDeleteCommentAssignment responDeleteCommentAssignment) {
        Toast.makeText(this, responDeleteCommentAssignment.getMessage(), Toast.LENGTH_SHORT).show();
        loadKomen();
    }

    @Override
    public void onFailedAssignmentDeleteComment(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * There are two loading styles: a modal progress dialog here, and the inline progress bar in
     * showLoading(). This class does not choose which one a request triggers.
     */
    @Override
    public void showLoadingDialog() {
        DialogUtil.showProgressDialog(this, getString(R.string.process));
    }

    @Override
    public void hideLoadingDialog() {
        DialogUtil.dialogDismiss();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // The input row is hidden together with the list, so nothing can be sent while a fetch is
        // running.
        komenLay.setVisibility(View.GONE);
        rvComment.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        komenLay.setVisibility(View.VISIBLE);
        rvComment.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter attached in onCreate is detached here, one detachView call for each
        // attachView call.
        assignmentCommentPresenter.detachView();
        assignmentAddCommentPresenter.detachView();
        assignmentDeleteCommentPresenter.detachView();
    }

    @Override
    public void onDeleteComment(AssignmentComment assignmentComment) {
        // Only the comment id is sent. The list changes only after the refetch that
        // onSuccessAssignmentDeleteComment starts.
        assignmentDeleteCommentPresenter.deleteCommentAssignment(assignmentComment.getId());
    }
}
