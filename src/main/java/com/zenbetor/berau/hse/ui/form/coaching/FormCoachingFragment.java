/*
 * Shows the coaching questions for the topic picked earlier in the stepper and collects answers
 * plus a free-text note. onSelected decides whether earlier answers are kept, asks the presenter
 * to load questions, and rebuilds the list and adapter; the presenter later calls
 * showDataQuestion, which refills that list. Answers live in answersList, shared with the adapter,
 * and verifyStep copies them and the note into the application object only when there are as many
 * answers as questions and the note passes the character check.
 */
package com.zenbetor.berau.hse.ui.form.coaching;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.FormCoachingAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.coaching.DataAnswers;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.zenbetor.berau.hse.data.repository.QuestionRepositoryImpl;
import com.google.gson.Gson;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class FormCoachingFragment extends BaseFragment implements FormCoachingView, Step {

    @BindView(R.id.rv_coaching)
    RecyclerView rvCoaching;
    @BindView(R.id.ll_coacher_notes)
    LinearLayout llCoacherNotes;
    @BindView(R.id.et_coacher_notes)
    EditText etNotesCoaching;
    private BaseApplication application;
    /**
     * Created in onSelected and handed to the adapter; showDataQuestion refills this same
     * instance, so it must exist before questions arrive.
     */
    private List<DataCoachingQuestion> questionList;
    private FormCoachingAdapter adapter;
    /**
     * Shared with the adapter, which holds the user's answers; verifyStep compares its size with
     * the question count.
     */
    private List<DataAnswers> answersList;
    private FormCoachingPresenter presenter;
    /**
     * Topic id of the last loaded question set, kept as a string; starting at "0" makes the first
     * selection of any other id count as a new topic.
     */
    private String loadedTopicId = "0";
    private Gson gson = new Gson();
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
        presenter = new FormCoachingPresenter(new QuestionRepositoryImpl(getDbHelper()), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_form_coaching, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public VerificationError showDataQuestion(List<DataCoachingQuestion> questions) {
        questionList.clear();
        questionList.addAll(questions);
        // Descending, case-insensitive order by question text: "b", "A", "c" become "c", "b", "A".
        Collections.sort(questionList, (o1, o2) -> o2.getQuestion().compareToIgnoreCase(o1.getQuestion()));
        adapter.notifyDataSetChanged();

        // With no questions the notes section is hidden along with returning the error.
        if (questions.size() == 0) {
            llCoacherNotes.setVisibility(View.GONE);
            return new VerificationError(getString(R.string.err_question_coaching_required));
        }

        llCoacherNotes.setVisibility(View.VISIBLE);

        return null;
    }

    @Override
    public VerificationError verifyStep() {
        // Notes may hold only letters, digits, spaces, underscores, dots and hyphens; the star
        // allows an empty note, so "Good job." passes and "ok!" fails.
        boolean notesValidation = etNotesCoaching.getText().toString().matches("^[a-zA-Z0-9 _.-]*$");
        if (questionList.size() == 0) {
            return new VerificationError(getString(R.string.err_question_coaching_required));
        }

        // Compares counts only: with four questions, three answers fail and four pass.
        if (answersList.size() < questionList.size()) {
            return new VerificationError("Jawaban Topik Dibutuhkan");
        }
        if (!notesValidation) {
            return new VerificationError("catatan tidak boleh ada special character");
        }

        application.getCoaching().setNote(etNotesCoaching.getText().toString());
        application.setAnswers(answersList);
        Timber.d("DEVELOPER HASIL DATA ANSWER 1 : " + gson.toJson(answersList));
        return null;
    }

    @Override
    public void onSelected() {
        // A changed topic discards earlier answers while the same topic keeps them; both branches
        // reload the questions.
        if (!loadedTopicId.equals(String.valueOf(application.getTopic().getId()))) {
            loadedTopicId = String.valueOf(application.getTopic().getId());
            presenter.getDataQuestion(Integer.valueOf(loadedTopicId));
            answersList = new ArrayList<>();
            Timber.d("DEVELOPER : New Id Topic, make a new Question");
        } else if (loadedTopicId.equals(String.valueOf(application.getTopic().getId()))) {
            presenter.getDataQuestion(Integer.valueOf(loadedTopicId));
            Timber.d("DEVELOPER : Topic Id Same");
        }

        // For offline drafts the questions are loaded again and the answers stored on the
        // application replace the list chosen above.
        if (application.getIsFromOffline()){
            presenter.getDataQuestion(application.getTopic().getId());
            answersList = application.getAnswer();
        }
        if (!TextUtils.isEmpty(application.getCoaching().getNote())){
            etNotesCoaching.setText(application.getCoaching().getNote());
        }


        // List and adapter are rebuilt on every selection, so the adapter always works on the
        // current answersList.
        questionList = new ArrayList<>();
        Timber.i("DEVELOPER AHAY : %s", gson.toJson(answersList));
        adapter = new FormCoachingAdapter(context, questionList, answersList);
        rvCoaching.setLayoutManager(new LinearLayoutManager(context));
        rvCoaching.setItemAnimator(new DefaultItemAnimator());
        rvCoaching.setAdapter(adapter);
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches attachView in onCreate, so query results arriving later are not passed to a
        // destroyed fragment.
        presenter.detachView();
    }

    @Override
    public void showError(Throwable error) {
        // Load failures are only logged; the question list stays as it was.
        Timber.w(error);
    }
}
