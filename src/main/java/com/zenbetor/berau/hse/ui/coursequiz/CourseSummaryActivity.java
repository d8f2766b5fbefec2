/*
 * Shows a quiz's summary (intro, time limit, grading method, highest grade and previous attempts)
 * and routes the user onward from it. onCreate reads the Module from the intent, attaches a
 * SummaryQuizPresenter and requests the summary with the module's instance as the quiz id; results
 * arrive through onSuccessSummaryQuiz, onFailedSummaryQuiz, showError and the loading callbacks.
 * From here the user opens a past attempt's review (onSumClick, called by the adapter), starts the
 * quiz again in CourseQuizInfoActivity, or returns to a course screen through intentToCourse, and
 * each of these finishes this activity. The course title, course id, section id and history flag
 * travel between these screens as intent extras.
 */
package com.zenbetor.berau.hse.ui.coursequiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CourseQuizSummaryAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponSummaryQuiz;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.SummaryPreviousAttempt;
import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseActivity;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseFileActivity;
import com.zenbetor.berau.hse.ui.coursequiz.presenter.SummaryQuizPresenter;
import com.zenbetor.berau.hse.ui.coursequiz.view.SummaryQuizView;
import com.zenbetor.berau.hse.util.HtmlTextUtil;

import java.util.HashMap;

/**
 * Implementing QuizSummaryListener lets the adapter, which is given this activity as its listener,
 * call onSumClick when a previous attempt is chosen.
 */
public class CourseSummaryActivity extends BaseActivity implements SummaryQuizView, CourseQuizSummaryAdapter.QuizSummaryListener {
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.toolbar_text)
  TextView toolbarTitle;

  @BindView(R.id.progBar)
  ProgressBar progressBar;

  @BindView(R.id.tvIntro)
  TextView tvIntro;

  @BindView(R.id.mainLay)
  LinearLayout mainLay;

  @BindView(R.id.rvSummary)
  RecyclerView rvSummary;

  private CourseQuizSummaryAdapter courseQuizSummaryAdapter;

  @BindView(R.id.tvTime)
  TextView tvTime;

  @BindView(R.id.tvGrade)
  TextView tvGrade;

  @BindView(R.id.tvGradeMethod)
  TextView tvGradeMethod;

  @BindView(R.id.btEnd)
  TextView btEnd;

  /**
   * The button with id btFinish serves here as the re-attempt button.
   */
  @BindView(R.id.btFinish)
  Button btReAttempt;

  @BindView(R.id.btReload)
  TextView btReload;

  @BindView(R.id.tvMarkHeader)
  TextView tvMarkHeader;

  @BindView(R.id.tvGradeHeader)
  TextView tvGradeHeader;

  private SummaryQuizPresenter summaryQuizPresenter;
  /**
   * Stays null if the intent has no "module" extra; getSummary, intentToCourse and the re-attempt
   * button all read it, so the launching intent is expected to carry it.
   */
  private Module module;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.activity_course_summary);
    ButterKnife.bind(CourseSummaryActivity.this);

    // Set Toolbar Title
    if (toolbarTitle != null && toolbar != null) {
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      toolbarTitle.setText(R.string.quiz_summary);
    }

    // Get Module from intent
    if (getIntent().getSerializableExtra("module") != null) {
      // The cast assumes the serializable extra is a Module; anything else throws
      // ClassCastException here.
      module = (Module) getIntent().getSerializableExtra("module");
    }

    // Set Presenter
    summaryQuizPresenter = new SummaryQuizPresenter(getSintesisApi(), getAndroidScheduler(),
        getProcessScheduler());
    summaryQuizPresenter.attachView(this);

    // Adapter for previous attempts
    courseQuizSummaryAdapter = new CourseQuizSummaryAdapter(CourseSummaryActivity.this, CourseSummaryActivity.this);
    rvSummary.setLayoutManager(
        new LinearLayoutManager(CourseSummaryActivity.this, LinearLayoutManager.VERTICAL, false));
    rvSummary.setAdapter(courseQuizSummaryAdapter);

    // The request is made after the adapter is attached, so a fast response can fill the list.
    getSummary();

    btReload.setOnClickListener(view -> getSummary());

    btEnd.setOnClickListener(view -> intentToCourse());

    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing CourseQuizInfoActivity in
    // the task and delivers this intent to it; finish also removes this screen.
    btReAttempt.setOnClickListener(view -> {
      Intent intent = new Intent(CourseSummaryActivity.this, CourseQuizInfoActivity.class);
      intent.putExtra("module", module);
      intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
      intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
      intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      finish();
    });
  }

  private void getSummary() {
    HashMap<String, String> map = new HashMap<>();
    // The user id comes from the session and the quiz id is the module's instance number, not its
    // module id.
    map.put("user_id", String.valueOf(getSessionManager().getUserSintesis()));
    map.put("quiz_id", String.valueOf(module.getInstance()));
    map.put("token", getSessionManager().getMoodleToken());
    summaryQuizPresenter.summaryQuiz(map);

  }

  @Override
  public void onBackPressed() {
    // Disable Back Button
  }

  /**
   * A nonzero section id picks DetailCourseFileActivity, otherwise DetailCourseActivity; e.g.
   * sectionId 5 goes to the file screen, while a missing extra gives 0 and the course screen.
   */
  private void intentToCourse() {
    Intent intent;
    if (getIntent().getIntExtra("sectionId", 0) != 0) {
      intent = new Intent(CourseSummaryActivity.this, DetailCourseFileActivity.class);
    } else {
      intent = new Intent(CourseSummaryActivity.this, DetailCourseActivity.class);
    }
    // Outside the history flow the course screen also gets the module id and its completion, with
    // completion defaulting to 0 when the module or its value is null.
    if (!getIntent().getBooleanExtra("fromBtHistory", false)) {
      int modCompletion = 0;
      if (module != null && module.getCompletion() != null) {
        modCompletion = module.getCompletion();
      }
      intent.putExtra("fromNative", true);
      intent.putExtra("modId", module.getId());
      intent.putExtra("modCompletion", modCompletion);
    }

    intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
    intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
    intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
    // Clearing the activities above the course screen and finishing this one drops the quiz
    // screens from the back stack.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  @Override
  public void onSumClick(SummaryPreviousAttempt attempt) {
    Intent intent = new Intent(CourseSummaryActivity.this, CourseQuizReviewActivity.class);
    intent.putExtra("attemptId", attempt.getId());
    intent.putExtra("module", getIntent().getSerializableExtra("module"));
    intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
    intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
    intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
    intent.putExtra("fromBtHistory", getIntent().getBooleanExtra("fromBtHistory", false));
    startActivity(intent);
    finish();
  }

  @Override
  public void onSuccessSummaryQuiz(ResponSummaryQuiz resp) {
    // Only the first element of the data list is shown.
    if (resp.getData() != null && resp.getData().size() != 0) {

      // The intro is rendered as HTML only when it is non-null and non-empty; otherwise the view
      // is hidden.
      if (resp.getData().get(0).getIntro() != null && !resp.getData().get(0).getIntro().equals("")) {
        HtmlTextUtil.setTextViewHTML(CourseSummaryActivity.this, tvIntro, resp.getData().get(0).getIntro());
        tvIntro.setVisibility(View.VISIBLE);
      } else {
        tvIntro.setVisibility(View.GONE);
      }
      // A null value still shows the label with nothing after it, e.g. "Time limit : ".
      String captionTime = resp.getData().get(0).getTimeLimit() != null ? "Time limit : " + resp.getData().get(0).getTimeLimit() : "Time limit : ";
      tvTime.setText(captionTime);

      String captionGradeMethod = resp.getData().get(0).getGrademethod() != null ? "Grading method : " + resp.getData().get(0).getGrademethod() : "Grading method : ";
      tvGradeMethod.setText(captionGradeMethod);

      String captionGrade = resp.getData().get(0).getHighestGrade() != null ? "Highest grade : " + resp.getData().get(0).getHighestGrade() : "Highest grade : ";
      tvGrade.setText(captionGrade);

      // The header shows the value after a slash, e.g. a mark of 10 gives "/10"; a null hides the
      // header.
      if (resp.getData().get(0).getMark() != null) {
        tvMarkHeader
            .setText("/" + resp.getData().get(0).getMark().toString());
        tvMarkHeader.setVisibility(View.VISIBLE);
      } else {
        tvMarkHeader.setVisibility(View.GONE);
      }
      if (resp.getData().get(0).getGrade() != null) {
        tvGradeHeader
            .setText("/" + resp.getData().get(0).getGrade().toString());
        tvGradeHeader.setVisibility(View.VISIBLE);
      } else {
        tvGradeHeader.setVisibility(View.GONE);
      }

      // The adapter's list is replaced with the previous attempts; an empty or missing list hides
      // the recycler.
      if (resp.getData().get(0).getSummaryPreviousAttempt() != null && resp.getData().get(0).getSummaryPreviousAttempt().size() != 0) {
        courseQuizSummaryAdapter.updateList(resp.getData().get(0).getSummaryPreviousAttempt());
        rvSummary.setVisibility(View.VISIBLE);
      } else {
        rvSummary.setVisibility(View.GONE);
      }
    } else {
      // A successful call with no data hides the content and re-attempt button, shows reload and
      // toasts the server message.
      mainLay.setVisibility(View.GONE);
      btReAttempt.setVisibility(View.GONE);
      btReload.setVisibility(View.VISIBLE);
      Toast.makeText(CourseSummaryActivity.this, resp.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFailedSummaryQuiz(String message) {
    // Like showError, reload is shown here.
    mainLay.setVisibility(View.GONE);
    btReAttempt.setVisibility(View.GONE);
    btReload.setVisibility(View.VISIBLE);
    Toast.makeText(CourseSummaryActivity.this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Only the progress bar stays visible while the request runs, so reload and re-attempt cannot be
   * tapped meanwhile.
   */
  @Override
  public void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
    mainLay.setVisibility(View.GONE);
    btReAttempt.setVisibility(View.GONE);
    btReload.setVisibility(View.GONE);
  }

  /**
   * Brings back the content and re-attempt button; reload stays hidden unless an error path shows
   * it.
   */
  @Override
  public void hideLoading() {
    progressBar.setVisibility(View.GONE);
    mainLay.setVisibility(View.VISIBLE);
    btReAttempt.setVisibility(View.VISIBLE);
  }

  @Override
  public void showError(Throwable e) {
    mainLay.setVisibility(View.GONE);
    btReAttempt.setVisibility(View.GONE);
    btReload.setVisibility(View.VISIBLE);
    Toast.makeText(CourseSummaryActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaching after super.onDestroy keeps the presenter from calling into a destroyed activity.
    summaryQuizPresenter.detachView();
  }
}
