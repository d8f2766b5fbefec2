/*
 * Shows one survey question as a stepper step, loads the question's possible values through the
 * presenter, and collects answers in a list it shares with the adapter. The question and survey
 * arrive in the arguments bundle and are read back in onCreate. Views are bound in onCreateView,
 * but the answer list, adapter, text watcher and value request are set up only when the stepper
 * selects the step through onSelected. Typing updates the answer list, and verifyStep checks the
 * answers against the question's input type before merging them into the list held by the
 * application object.
 */
package com.zenbetor.berau.hse.ui.besurvey;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ValueSurveyAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.besurvey.DataAnswerSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataQuestionSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurveyRegister;
import com.zenbetor.berau.hse.data.entity.besurvey.DataValue;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FormSurveyFragment extends BaseFragment implements Step, BeSurveyFormView {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_question) ImageView ivQuestion;
    @BindView(R.id.rv_values) RecyclerView rvValues;
    @BindView(R.id.pb_loading) ProgressBar pbLoading;
    @BindView(R.id.et_survey) EditText etSurvey;

    private Unbinder unbinder;
    private ValueSurveyAdapter adapter;
    /**
     * Possible values for a RadioButton or CheckBox question. onSelected replaces it with an empty
     * list each time and showValueQuestion fills it, so an empty list in verifyStep means the
     * values have not arrived.
     */
    private List<DataValue> valueList;
    private BeSurveyFormPresenter presenter;
    private DataQuestionSurvey questionSurvey;
    private DataSurvey survey;
    /**
     * Answers for this step, created once in onSelected and kept across later selections. It is
     * shared with the adapter and may be handed to the application object in verifyStep, after
     * which both hold the same list.
     */
    private List<DataAnswerSurvey> answerSurveyList;
    private BaseApplication application;
    private TextWatcher textWatcher;

    public FormSurveyFragment(DataQuestionSurvey questionSurvey, DataSurvey survey) {
        this.questionSurvey = questionSurvey;
        this.survey = survey;
        // Kept in the arguments, which Android hands to the step it rebuilds.
        Bundle args = new Bundle();
        args.putParcelable("question_survey", questionSurvey);
        args.putParcelable("survey", survey);
        setArguments(args);
    }

    /** Android rebuilds the step with the no-argument constructor (rotation, process death). */
    public FormSurveyFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionSurvey = getArguments().getParcelable("question_survey");
            survey = getArguments().getParcelable("survey");
        }
        // The application object holds the answers of all steps, which verifyStep merges into.
        application = (BaseApplication) context.getApplicationContext();
        // Without arguments, an empty question is used so that initView and verifyStep have an
        // object to read from.
        if(questionSurvey == null){
            questionSurvey = new DataQuestionSurvey();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.row_question_survey, container, false);
        unbinder = ButterKnife.bind(this,view);
        // A presenter is created and attached each time the view is built, so its results reach
        // this fragment through the BeSurveyFormView callbacks.
        presenter = new BeSurveyFormPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        initView();
        return view;
    }

    private void initView(){
        tvTitle.setText(questionSurvey.getName() == null ? "-" : questionSurvey.getName());

        // The image is fetched by the question's image id and falls back to the not-found drawable
        // if loading fails. A question without an image id hides the image view.
        if (questionSurvey.getImageId() != null){
            Picasso.get().load("http://files.example/beats2/file/"+questionSurvey.getImageId())
                    .error(R.drawable.image_not_found).into(ivQuestion);
        }else {
            ivQuestion.setVisibility(View.GONE);
        }

        // Only TextArea and TextBox questions show the free-text field, with case ignored. Every
        // other input type keeps it hidden.
        if (questionSurvey.getInputType().equalsIgnoreCase("TextArea") ||
                questionSurvey.getInputType().equalsIgnoreCase("TextBox")){
            etSurvey.setVisibility(View.VISIBLE);
            etSurvey.setHint("Jawab Pertanyaan");

        }else {
            etSurvey.setVisibility(View.GONE);
        }

    }

    private void initEvent(){

        // onSelected calls this method each time the step is shown, so the previous watcher is
        // removed first to leave one listener on the field.
        if (textWatcher != null)
            etSurvey.removeTextChangedListener(textWatcher);
        textWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke looks up this question's answer by question id. A found answer
                // gets the new text; otherwise a new answer is built with the question, its sort
                // order, the current user and the survey.
                DataAnswerSurvey match = Stream.of(answerSurveyList).filter(value -> value.getQuestion().getId().equals(questionSurvey.getId()))
                        .findFirst().orElse(null);

                if (match != null){

                    match.setValue(etSurvey.getText().toString());

                    Stream.of(answerSurveyList).filterNot(value -> value.getQuestion().getId().equals(questionSurvey.getId()))
                            .collect(Collectors.toList());

                } else {
                    match = new DataAnswerSurvey();
                    match.setQuestion(questionSurvey);
                    match.setValue(etSurvey.getText().toString());
                    match.setSortOrder(questionSurvey.getSortOrder());
                    match.setSubmittedBy(getSessionManager().getUserId());
                    match.setRegister(survey);
                }

                // The answer is appended whether it was found or new, so a found answer sits in
                // the list twice until the regrouping below.
                answerSurveyList.add(match);

                List<DataAnswerSurvey> filteredAnswerSurvey = new ArrayList<>();
                List<DataAnswerSurvey> possibleAnswerSurvey = new ArrayList<>();

                // Answers are grouped by the current question's input type, not their own. For a
                // text question every answer therefore goes to the de-duplicated group.
                for (DataAnswerSurvey ans : answerSurveyList){
                    if (questionSurvey.getInputType().equalsIgnoreCase("TextArea") ||
                            questionSurvey.getInputType().equalsIgnoreCase("TextBox")){
                        filteredAnswerSurvey.add(ans);
                    }else {
                        possibleAnswerSurvey.add(ans);
                    }
                }

                // text answers are kept once per question
                answerSurveyList.clear();
                // distinctBy keeps the first answer for each question id. For example, [A(q1),
                // B(q2), A(q1)] becomes [A, B].
                answerSurveyList.addAll(Stream.of(filteredAnswerSurvey).distinctBy(value -> value.getQuestion().getId()).collect(Collectors.toList()));
                answerSurveyList.addAll(possibleAnswerSurvey);

            }
            @Override public void afterTextChanged(Editable editable) { }
        };
        etSurvey.addTextChangedListener(textWatcher);

    }

    /**
     * A returned VerificationError keeps the stepper on this step and is passed to onError.
     * Returning null lets the step advance, but only after the answers are merged.
     */
    @Override
    public VerificationError verifyStep() {
        Gson gson = new Gson();

        // For choice questions, an empty value list means the values are still loading, so the
        // step cannot be answered yet.
        if (questionSurvey.getInputType().equalsIgnoreCase("RadioButton") || questionSurvey.getInputType().equalsIgnoreCase("CheckBox")){
            if (valueList.size() == 0)
                return new VerificationError("Mohon bersabar, masih mengambil data jawaban");
        }

        // Any stored answer for this question with a null value blocks the step.
        for (DataAnswerSurvey answer : answerSurveyList){
            if (answer.getQuestion().getId().equals(questionSurvey.getId()) && answer.getValue() == null){
                return new VerificationError("Jawaban Survey Dibutuhkan");
            }
        }

        if (questionSurvey.getInputType().equalsIgnoreCase("TextArea") || questionSurvey.getInputType().equalsIgnoreCase("TextBox")){
            // A required text question fails when the field is empty, whatever the answer list
            // holds.
            if (questionSurvey.getIsNotNull().equalsIgnoreCase("WAJIB")){
                if (TextUtils.isEmpty(etSurvey.getText().toString())){
                    return new VerificationError("Jawaban Survey Dibutuhkan");
                }
            }
        }

        // For a required CheckBox question, only an entirely empty answer list fails, whichever
        // questions its entries belong to.
        if (questionSurvey.getInputType().equalsIgnoreCase("CheckBox") && questionSurvey.getIsNotNull().equalsIgnoreCase("WAJIB")){
            if (answerSurveyList.size() == 0)
                return new VerificationError("Jawaban Survey Dibutuhkan");
        }

        // The first passing step hands over its own list. Later steps copy the stored answers,
        // minus any earlier ones for this question, and the new answers into a fresh list.
        if (application.getAnswerSurveyList().size() == 0){
            application.setAnswerSurveyList(answerSurveyList);
        }else {
            List<DataAnswerSurvey> tmpAnswerList = new ArrayList<>();
            // Stored answers are dropped when they equal a local one or belong to this question,
            // then the local answers are appended. For example, stored [x(q1), y(q2)] with
            // question q2 and local [z(q2)] gives [x, z].
            tmpAnswerList.addAll(Stream.of(application.getAnswerSurveyList()).filterNot(value -> answerSurveyList.contains(value) || value.getQuestion().getId().equals(questionSurvey.getId())).toList());
            tmpAnswerList.addAll(answerSurveyList);
            application.setAnswerSurveyList(tmpAnswerList);
        }

        return null;
    }

    /**
     * The stepper calls this each time the step becomes visible. Each call builds a new value list
     * and adapter, reattaches the text watcher and requests the values again, while keeping the
     * answers already given.
     */
    @Override
    public void onSelected() {
        if (answerSurveyList == null)
            answerSurveyList = new ArrayList<>();

        valueList = new ArrayList<>();

        adapter = new ValueSurveyAdapter(context, valueList, answerSurveyList, survey, questionSurvey);
        rvValues.setLayoutManager(new LinearLayoutManager(context));
        rvValues.setItemAnimator(new DefaultItemAnimator());
        rvValues.setAdapter(adapter);
        initEvent();
        pbLoading.setVisibility(View.VISIBLE);
        presenter.getValueQuestionSurvey(questionSurvey.getId());
    }

    @Override
    public void showValueQuestion(List<DataValue> valueList) {
        // Bound views are null after onDestroyView unbinds them, so a result that arrives later is
        // dropped.
        if (pbLoading == null) return;
        pbLoading.setVisibility(View.GONE);
        // Values are sorted by their sort order before being added. The insert starts at 0 because
        // onSelected left the list empty.
        this.valueList.addAll(Stream.of(valueList).sortBy(DataValue::getSortOrder).toList());
        adapter.notifyItemRangeInserted(0, this.valueList.size());
    }

    @Override
    public void showError(Throwable throwable) {
        if (pbLoading == null) return;
        pbLoading.setVisibility(View.GONE);
        // A failed value request hides the spinner and shows the error message as a toast.
        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        Timber.e(throwable);
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        // Shows the message of the VerificationError returned by verifyStep.
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, which the null checks in the presenter callbacks rely
        // on.
        unbinder.unbind();
    }

    @Override
    public void showSurveyQuestion(List<DataQuestionSurvey> questionList) {}

    @Override
    public void successSubmitBeSurvey(DataSurveyRegister register) {

    }
}
