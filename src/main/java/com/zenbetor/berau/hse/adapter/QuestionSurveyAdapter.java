/*
 * Renders one row per DataQuestionSurvey and records answers in a shared DataAnswerSurvey list. A
 * bind shows the title and an optional image. Text questions (TextArea or TextBox) then get an
 * EditText prefilled from the existing answer. Any other question gets a nested list of its
 * DataValue options, handled by ValueSurveyAdapter with the same answer list. Each Holder's
 * TextWatcher writes edits back by finding or creating the answer for holder.question. Until
 * setValueList is called, choice questions show no options.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.besurvey.DataAnswerSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataQuestionSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataValue;
import com.zenbetor.berau.hse.util.Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per survey question (the list form of the survey). Text questions are answered in the
 * row's EditText; choice questions list their options through ValueSurveyAdapter. Answers go into
 * the caller's answer list, which is changed in place.
 */
public class QuestionSurveyAdapter extends RecyclerView.Adapter<QuestionSurveyAdapter.Holder> {

    private Context context;
    private List<DataQuestionSurvey> questionList;
    private List<DataAnswerSurvey> answerSurveyList;
    /**
     * Starts empty, so choice rows bind with no options until setValueList supplies them.
     */
    private List<DataValue> valueList;
    private DataSurvey survey;
    private SessionManager session;

    public QuestionSurveyAdapter(Context context, List<DataQuestionSurvey> questionList,
                                 List<DataAnswerSurvey> answerSurveyList, DataSurvey survey) {
        this.context = context;
        this.questionList = questionList;
        this.answerSurveyList = answerSurveyList;
        this.survey = survey;
        this.valueList = new ArrayList<>();
        // The session supplies the user id stamped on each new text answer.
        session = new SessionManager(Helper.getDefaultPreferences(context));
    }

    /**
     * Options of every question; each row shows those whose question id matches its own.
     */
    public void setValueList(List<DataValue> valueList) {
        this.valueList = valueList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_question_survey, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataQuestionSurvey question = questionList.get(position);
        // A recycled row's watcher still points at its previous question. Clearing it here stops
        // this row's prefill text from being written into that old question's answer.
        holder.question = null;
        // Hidden on every bind; nothing in this adapter shows it again.
        holder.pbLoading.setVisibility(View.GONE);
        holder.tvTitle.setText(question.getName() == null ? "-" : question.getName());

        if (question.getImageId() != null) {
            holder.ivQuestion.setVisibility(View.VISIBLE);
            Picasso.get().load("http://files.example/beats2/file/" + question.getImageId())
                    .error(R.drawable.image_not_found).into(holder.ivQuestion);
        } else {
            holder.ivQuestion.setVisibility(View.GONE);
        }

        // The match is case-insensitive. Every other input type, including unrecognised ones, gets
        // the option list.
        if (question.getInputType().equalsIgnoreCase("TextArea")
                || question.getInputType().equalsIgnoreCase("TextBox")) {
            holder.etSurvey.setVisibility(View.VISIBLE);
            holder.rvValues.setVisibility(View.GONE);
            // Prefills from the answer list so that a recycled or rebound row shows what was typed
            // before; an unanswered question gets an empty field.
            DataAnswerSurvey answer = findAnswer(question);
            holder.etSurvey.setText(answer != null ? answer.getValue() : "");
        } else {
            holder.etSurvey.setVisibility(View.GONE);
            holder.rvValues.setVisibility(View.VISIBLE);
            // Keeps only the options whose question id equals this question's id, skipping options
            // with no question, and orders them by sortOrder. For example, sort orders 3, 1, 2 are
            // shown as 1, 2, 3.
            List<DataValue> values = Stream.of(valueList)
                    .filter(value -> value.getBeSurveyQuestion() != null
                            && question.getId().equals(value.getBeSurveyQuestion().getId()))
                    .sortBy(DataValue::getSortOrder)
                    .toList();
            // A new layout manager and a new ValueSurveyAdapter are created on each bind, so the
            // nested list is built from the answer list as it stands at that bind.
            holder.rvValues.setLayoutManager(new LinearLayoutManager(context));
            // Passing the same answer list lets the option adapter record choices in the list the
            // caller reads.
            holder.rvValues.setAdapter(new ValueSurveyAdapter(context, values, answerSurveyList, survey, question));
        }
        // Set last, so the setText above does not count as an answer.
        holder.question = question;
    }

    private DataAnswerSurvey findAnswer(DataQuestionSurvey question) {
        // Linear search for the first answer whose question id equals this question's id. It
        // returns null when there is none, so any duplicate after the first is never read or
        // updated.
        return Stream.of(answerSurveyList)
                .filter(answer -> answer.getQuestion() != null && answer.getQuestion().getId().equals(question.getId()))
                .findFirst().orElse(null);
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_question)
        ImageView ivQuestion;
        @BindView(R.id.rv_values)
        RecyclerView rvValues;
        @BindView(R.id.pb_loading)
        ProgressBar pbLoading;
        @BindView(R.id.et_survey)
        EditText etSurvey;

        /**
         * The question shown in this row; null while the row is being bound.
         */
        DataQuestionSurvey question;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A text question keeps one answer, updated on every change.
            etSurvey.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override
                public void afterTextChanged(Editable editable) {
                    // Null while the row is being bound and before its first bind.
                    if (question == null) {
                        return;
                    }
                    DataAnswerSurvey answer = findAnswer(question);
                    // The first keystroke on an unanswered question creates its answer, stamps it
                    // with the question, its sort order, the current user and the survey, and
                    // appends it to the list. Later keystrokes update that same object.
                    if (answer == null) {
                        answer = new DataAnswerSurvey();
                        answer.setQuestion(question);
                        answer.setSortOrder(question.getSortOrder());
                        answer.setSubmittedBy(session.getUserId());
                        answer.setRegister(survey);
                        answerSurveyList.add(answer);
                    }
                    // The whole current text is stored, so clearing the field leaves an answer
                    // with an empty value rather than removing the answer.
                    answer.setValue(editable.toString());
                }
            });
        }
    }
}
