/*
 * Shows the review of one finished quiz attempt, then hands the user on to the quiz summary
 * screen. onCreate binds the views, attaches a ReviewQuizPresenter and at once requests the review
 * for the attempt id from the launching intent. The presenter answers through showLoading,
 * hideLoading, onSuccessReviewQuiz, onFailedReviewQuiz and showError, and these switch which of
 * the progress bar, content, finish button and reload control are visible. intentToSummary
 * forwards the received extras to CourseSummaryActivity, either when finish is tapped or by itself
 * when the response carries an error flag.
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
import com.zenbetor.berau.hse.adapter.CourseQuizReviewAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponQuizReview;
import com.zenbetor.berau.hse.ui.coursequiz.presenter.ReviewQuizPresenter;
import com.zenbetor.berau.hse.ui.coursequiz.view.ReviewQuizView;

import java.util.HashMap;

public class CourseQuizReviewActivity extends BaseActivity implements ReviewQuizView {
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.toolbar_text)
  TextView toolbarTitle;

  private CourseQuizReviewAdapter courseQuizReviewAdapter;

  @BindView(R.id.progBar)
  ProgressBar progressBar;

  @BindView(R.id.btFinish)
  Button btFinish;
  @BindView(R.id.mainLay)
  LinearLayout mainLay;

  @BindView(R.id.rvKunciJwban)
  RecyclerView rvKunciJwban;

  @BindView(R.id.tvNameQuiz)
  TextView tvNameQuiz;

  @BindView(R.id.tvStart)
  TextView tvStart;

  @BindView(R.id.tvFinish)
  TextView tvFinish;

  @BindView(R.id.tvGrade)
  TextView tvGrade;

  @BindView(R.id.tvBenar)
  TextView tvBenar;

  @BindView(R.id.tvSalah)
  TextView tvSalah;

  @BindView(R.id.tvLewat)
  TextView tvLewat;

  @BindView(R.id.tvTime)
  TextView tvTime;

  @BindView(R.id.btReload)
  TextView btReload;

  private ReviewQuizPresenter reviewQuizPresenter;

  @BindView(R.id.tvGradeOf)
  TextView tvGradeOf;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // FLAG_SECURE keeps the window's content out of screenshots and out of the preview in the
    // recent-apps list.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.activity_course_quiz_review);
    // Binding has to come after setContentView, because the @BindView fields are looked up in the
    // inflated layout and stay null until this call.
    ButterKnife.bind(CourseQuizReviewActivity.this);

    // Set Toolbar Title
    if (toolbarTitle != null && toolbar != null) {
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      toolbarTitle.setText(R.string.review_quiz);
    }

    // Set Presenter
    reviewQuizPresenter = new ReviewQuizPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
    // The view is attached before getReview runs, so the presenter's callbacks reach this
    // activity; onDestroy detaches it again.
    reviewQuizPresenter.attachView(this);

    // Setup adapter

    courseQuizReviewAdapter = new CourseQuizReviewAdapter(CourseQuizReviewActivity.this);
    rvKunciJwban.setLayoutManager(new LinearLayoutManager(CourseQuizReviewActivity.this, LinearLayoutManager.VERTICAL, false));
    rvKunciJwban.setAdapter(courseQuizReviewAdapter);

    // Do Request
    getReview();

    // Reload repeats the same request with the same attempt id and token; it is only made visible
    // by showError or by an empty data list.
    btReload.setOnClickListener(view -> {
      getReview();
    });

    btFinish.setOnClickListener(view -> {
      intentToSummary();
    });
  }


  private void getReview(){
    HashMap<String, String> map = new HashMap();
    // If the intent has no "attemptId" extra, the default 0 is sent as the string "0".
    map.put("attempt_id", String.valueOf(getIntent().getIntExtra("attemptId",0)));
    map.put("token", getSessionManager().getMoodleToken());
    reviewQuizPresenter.reviewQuiz(map);
  }

  /**
   * Copies the navigation extras unchanged so the summary screen can route back to the course
   * later. This activity is not finished here, so it stays below the summary in the task.
   */
  private void intentToSummary(){
    Intent intent = new Intent(CourseQuizReviewActivity.this, CourseSummaryActivity.class);
    intent.putExtra("attemptId", getIntent().getIntExtra("attemptId",0));
    intent.putExtra("module", getIntent().getSerializableExtra("module"));
    intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
    intent.putExtra("courseId", getIntent().getIntExtra("courseId",0));
    intent.putExtra("sectionId", getIntent().getIntExtra("sectionId",0));
    intent.putExtra("fromBtHistory", getIntent().getBooleanExtra("fromBtHistory",false));
    startActivity(intent);
  }


  /**
   * With the body left empty, the system back action does nothing; the finish button or the error
   * path are the way out.
   */
  @Override
  public void onBackPressed() {
    // Disable Back Button
  }


  @Override
  public void onSuccessReviewQuiz(ResponQuizReview resp) {
    // When the server flags an error, no review is shown: the content is hidden and the user is
    // sent straight to the summary.
    if(resp.getError()){
      mainLay.setVisibility(View.GONE);
      btFinish.setVisibility(View.GONE);
      intentToSummary();
    } else {
      // Only the first element of the data list is read; any further entries are ignored.
      if (resp.getData() != null && resp.getData().size() != 0) {

        // Each field is set only when non-null, so a missing value leaves whatever text the layout
        // already holds.
        if (resp.getData().get(0).getQuizName() != null) tvNameQuiz.setText(resp.getData().get(0).getQuizName());
        if(resp.getData().get(0).getStartedOn() != null) tvStart.setText(resp.getData().get(0).getStartedOn());
        if(resp.getData().get(0).getFinishOn() != null) tvFinish.setText(resp.getData().get(0).getFinishOn());
        if(resp.getData().get(0).getGrade() != null) tvGrade.setText(String.valueOf(resp.getData().get(0).getGrade()));
        if(resp.getData().get(0).getGradeOutOf() != null) tvGradeOf.setText(String.valueOf(resp.getData().get(0).getGradeOutOf()));
        if(resp.getData().get(0).getJumlahBenar() != null) tvBenar.setText(String.valueOf(resp.getData().get(0).getJumlahBenar()));
        if(resp.getData().get(0).getJumlahSalah() != null) tvSalah.setText(String.valueOf(resp.getData().get(0).getJumlahSalah()));
        if(resp.getData().get(0).getJumlahDilewati() != null) tvLewat.setText(String.valueOf(resp.getData().get(0).getJumlahDilewati()));
        if(resp.getData().get(0).getTimeUsed() != null) tvTime.setText(resp.getData().get(0).getTimeUsed());
        // An empty or missing question list hides the recycler instead of showing an empty list.
        if(resp.getData().get(0).getQuestionReviews() != null && resp.getData().get(0).getQuestionReviews().size() != 0){
          courseQuizReviewAdapter.updateList(resp.getData().get(0).getQuestionReviews());
          rvKunciJwban.setVisibility(View.VISIBLE);
        } else {
          rvKunciJwban.setVisibility(View.GONE);
        }
      } else {
        // A successful call with no data is treated like an error: the content and finish button
        // are hidden, reload is offered and the server message is toasted.
        mainLay.setVisibility(View.GONE);
        btFinish.setVisibility(View.GONE);
        btReload.setVisibility(View.VISIBLE);
        Toast.makeText(CourseQuizReviewActivity.this,resp.getMessage(),Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Unlike showError, this keeps the finish button visible and does not show reload, which
   * showLoading already hid.
   */
  @Override
  public void onFailedReviewQuiz(String message) {
    mainLay.setVisibility(View.GONE);
    btFinish.setVisibility(View.VISIBLE);
    Toast.makeText(CourseQuizReviewActivity.this,message,Toast.LENGTH_SHORT).show();
  }


  /**
   * Everything except the progress bar is hidden, including reload, so it cannot be tapped again
   * while a request runs.
   */
  @Override
  public void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
    mainLay.setVisibility(View.GONE);
    btFinish.setVisibility(View.GONE);
    btReload.setVisibility(View.GONE);
  }

  /**
   * Brings back the content and finish button but leaves reload hidden; only the error paths make
   * reload visible.
   */
  @Override
  public void hideLoading() {
    progressBar.setVisibility(View.GONE);
    mainLay.setVisibility(View.VISIBLE);
    btFinish.setVisibility(View.VISIBLE);
  }

  @Override
  public void showError(Throwable e) {
    mainLay.setVisibility(View.GONE);
    btFinish.setVisibility(View.GONE);
    btReload.setVisibility(View.VISIBLE);
    Toast.makeText(CourseQuizReviewActivity.this,e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaching after super.onDestroy stops the presenter from calling back into a destroyed
    // activity.
    reviewQuizPresenter.detachView();
  }
}
