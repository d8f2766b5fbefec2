/*
 * Shows the active questions of one survey in a scrolling list and submits the collected answers.
 * onCreate reads the survey id and survey object from the launching intent, attaches a presenter,
 * builds the list and then requests the questions. The questions arrive in showSurveyQuestion,
 * which then requests answer values for each question; each batch of values arrives separately in
 * showValueQuestion. The answer list is shared with the adapter and read back when the submit
 * button builds the registration body. A successful submit returns to the main screen, and errors
 * reset the loading state.
 */
package com.zenbetor.berau.hse.ui.besurvey;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.QuestionSurveyAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.besurvey.DataAnswerSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataQuestionSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurveyRegister;
import com.zenbetor.berau.hse.data.entity.besurvey.DataValue;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.util.Helper;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BeSurveyFormActivity extends BaseActivity implements BeSurveyFormView {

    @BindView(R.id.rv_survey)
    RecyclerView rvSurvey;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.btn_submit)
    FloatingActionButton btnSubmit;

    /**
     * Created in initView from the toolbar, started when a submit begins, and stopped on success
     * or on error.
     */
    private AlertDialog loadingDialog;

    private QuestionSurveyAdapter adapter;

    /**
     * questionList and answerSurveyList are handed to the adapter by reference in initView, so
     * questionList is cleared and refilled in place rather than reassigned; this class never adds
     * to answerSurveyList and only reads it at submit time.
     */
    private List<DataQuestionSurvey> questionList;
    /**
     * Every showValueQuestion batch is appended to this list and it is never cleared, so it holds
     * the values of all questions requested so far.
     */
    private List<DataValue> valueList;

    private List<DataAnswerSurvey> answerSurveyList;

    private DataSurvey survey;
    private Integer surveyId;
    private BeSurveyFormPresenter presenter;

    public final static String DATA = "data_survey";
    public final static String ID = "master_survey_id";

    /**
     * Keeps loadingData from starting a second question request while one is pending; both
     * showSurveyQuestion and showError set it back to false.
     */
    private Boolean isQueryRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_besurvey);

            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // An intent without extras gives surveyId 0 from the getIntExtra default and a null
        // survey; the else branch only covers a missing intent.
        if (getIntent() != null) {
            surveyId = getIntent().getIntExtra(ID, 0);
            survey = getIntent().getParcelableExtra(DATA);
        } else {
            surveyId = 0;
            survey = new DataSurvey();
        }

        // The presenter is attached before loadingData runs because it only delivers results to an
        // attached view.
        presenter = new BeSurveyFormPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        initView();
        initEvent();
        loadingData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the screen, and the call still passes on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        loadingDialog = getLoadingDialog(toolbar, this);

        questionList = new ArrayList<>();
        valueList = new ArrayList<>();
        answerSurveyList = new ArrayList<>();

        adapter = new QuestionSurveyAdapter(this, questionList, answerSurveyList, survey);
        rvSurvey.setLayoutManager(new LinearLayoutManager(this));
        rvSurvey.setItemAnimator(new DefaultItemAnimator());
        rvSurvey.setAdapter(adapter);
    }

    private void initEvent() {
        Gson gson = new Gson();

        // Each tap runs isValidate first; the loading dialog and request body are built only when
        // that check passes.
        btnSubmit.setOnClickListener(view -> {
            if (isValidate()) {
                startLoadingDialog(loadingDialog);

                DataSurveyRegister body = new DataSurveyRegister();
                body.setId(null);
                body.setRegister(survey);

                Employee employee = new Employee();
                employee.setId(getSessionManager().getUserId());
                employee.setSidCode(getSessionManager().getUserSid());
                employee.setName(getSessionManager().getUserName());

                body.setEmployee(employee);
                // The submit date is today's date, converted to a timestamp by the Helper methods.
                body.setSubmitDate(Helper.convertLocalToTimestamp(Helper.getDateForToday()));
                body.setPlatform("ANDROID");
                body.setAnswers(answerSurveyList);

                presenter.submitBeSurvey(body);
            }
        });
    }

    /**
     * Passes only when at least one answer exists and there are no fewer answers than displayed
     * questions. For example, 4 questions with 3 answers fails and 4 with 4 passes. An empty
     * survey with no answers also fails because of the zero check.
     */
    private boolean isValidate() {
        if (answerSurveyList.size() == 0 || answerSurveyList.size() < questionList.size()) {
            showToast(this, "Jawaban Survey Dibutuhkan");
            return false;
        }

        return  true;
    }

    private void loadingData() {
        if (!isQueryRunning) {
            isQueryRunning = true;

            presenter.getSurveyQuestion(surveyId);
        }
    }

    @Override
    public void showSurveyQuestion(List<DataQuestionSurvey> data) {
        // Only active questions are kept, and they are ordered by sort order with Stream's sortBy
        // before being put into the list the adapter shares.
        questionList.clear();

        List<DataQuestionSurvey> list = new ArrayList<>();

        for (DataQuestionSurvey item : data) {
            if (item.getIsActive()) {
                list.add(item);
            }
        }

        questionList.addAll(
            Stream.of(list)
                .sortBy(DataQuestionSurvey::getSortOrder)
                .toList()
        );

        adapter.notifyDataSetChanged();

        // The empty view depends on the size of the received list before filtering, so a response
        // made only of inactive questions still shows the list.
        if (data.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvSurvey.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvSurvey.setVisibility(View.VISIBLE);
        }

        isQueryRunning = false;
        rvSurvey.setEnabled(true);

        // One value request is sent for every received question, inactive ones included, and each
        // reply comes back separately through showValueQuestion.
        for (DataQuestionSurvey item : data) {
            this.presenter.getValueQuestionSurvey(item.getId());
        }
    }

    @Override
    public void showValueQuestion(List<DataValue> data) {
        // The same list object is passed to the adapter again after appending, and the whole list
        // is redrawn.
        valueList.addAll(data);

        adapter.setValueList(valueList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void successSubmitBeSurvey(DataSurveyRegister data) {
        showToast(this, "Berhasil mengirim survei");
        // Go to main activity-------------------------------
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task instead of
        // stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void showError(Throwable throwable) {
        // Failed question loads, value requests and submits all end here, and each of them hides
        // the list and shows the empty view.
        showToast(this, throwable.getMessage());

        Timber.w(throwable);

        tvEmpty.setVisibility(View.VISIBLE);
        rvSurvey.setVisibility(View.GONE);

        isQueryRunning = false;
        rvSurvey.setEnabled(true);
        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter stops its callbacks from reaching this activity once it is
        // destroyed.
        presenter.detachView();
    }
}
