/*
 * Shows the possible values of one survey question as rows and records the user's choices in a
 * shared answer list. Each row shows either a radio button or a checkbox, depending on the input
 * type of the value's question. Binding a radio row adds a placeholder answer with a null value
 * when a "WAJIB" question has none yet, and restores checked state from stored answers. The
 * listeners add and remove DataAnswerSurvey entries directly in the list the caller passed in, so
 * the caller sees every change. lastCheckedRB lets a new radio choice uncheck the previous one.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.besurvey.DataAnswerSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataQuestionSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataValue;
import com.zenbetor.berau.hse.util.Helper;

import java.util.ArrayList;
import java.util.List;

public class ValueSurveyAdapter extends BaseAdapter<ValueSurveyAdapter.DocumentHolder> {
    private Context context;
    private List<DataValue> valueList;
    private List<DataAnswerSurvey> answerSurveyList;
    /**
     * Starts as null. Each new radio selection replaces it after unchecking the previous button,
     * so that only one radio button stays checked.
     */
    private CompoundButton lastCheckedRB = null;
    private DataSurvey survey;
    private DataQuestionSurvey question;
    private SessionManager session;

    public ValueSurveyAdapter(Context context,
                              List<DataValue> valueList,
                              List<DataAnswerSurvey> listAnswerSurvey,
                              DataSurvey dataSurvey,
                              DataQuestionSurvey questionSurvey) {
        this.context = context;
        this.valueList = valueList;
        this.answerSurveyList = listAnswerSurvey;
        this.survey = dataSurvey;
        this.question = questionSurvey;

        // Used only to stamp each new answer with session.getUserId().
        session = new SessionManager(Helper.getDefaultPreferences(context));
    }

    @Override
    public DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_values_survey, parent, false);
        return new DocumentHolder(view);
    }

    @Override
    public void onBindViewHolder(DocumentHolder holder, int position) {
        final DataValue data = valueList.get(position);
        // The control is chosen from the input type of the value's own question. Any type other
        // than the two names hides both controls.
        switch (data.getBeSurveyQuestion().getInputType()) {
            case "RadioButton":
                holder.rbSurvey.setVisibility(View.VISIBLE);
                holder.cbSurvey.setVisibility(View.GONE);
                holder.rbSurvey.setText(data.getName());
                break;
            case "CheckBox":
                holder.rbSurvey.setVisibility(View.GONE);
                holder.cbSurvey.setVisibility(View.VISIBLE);
                holder.cbSurvey.setText(data.getName());
                break;
            default:
                holder.rbSurvey.setVisibility(View.GONE);
                holder.cbSurvey.setVisibility(View.GONE);
                break;
        }
        // The listener is removed before the checked state is restored below. Otherwise the
        // restore would fire it and add answers while the row is only being bound.
        holder.rbSurvey.setOnCheckedChangeListener(null);
        // Only radio rows whose value belongs to this adapter's question reach the placeholder and
        // restore steps.
        if (question.getInputType().equalsIgnoreCase("RadioButton")
                && question.getId().equals(data.getBeSurveyQuestion().getId())) {
            // With no answers at all, a "WAJIB" question gets a placeholder answer whose value is
            // null, so the question is listed even before any choice is made.
            if (answerSurveyList.size() == 0) {
                if (question.getIsNotNull().equalsIgnoreCase("WAJIB")) {
                    DataAnswerSurvey dataAnswer = new DataAnswerSurvey();
                    dataAnswer.setId(null);
                    dataAnswer.setQuestion(question);
                    dataAnswer.setValue(null);
                    dataAnswer.setSortOrder(question.getSortOrder());
                    dataAnswer.setSubmittedBy(session.getUserId());
                    dataAnswer.setRegister(survey);

                    answerSurveyList.add(dataAnswer);
                }
            } else {
                // When other answers exist, the placeholder is added only if none of them already
                // has this question's id, so binding many rows adds at most one placeholder.
                List<DataAnswerSurvey> listTemp = new ArrayList<>();
                boolean hasEntry = false;
                for (DataAnswerSurvey answerSurvey : answerSurveyList) {
                    if (answerSurvey.getQuestion().getId().equals(question.getId())) {
                        hasEntry = true;
                    }
                }
                if (!hasEntry && question.getIsNotNull().equalsIgnoreCase("WAJIB")) {
                    DataAnswerSurvey dataAnswer = new DataAnswerSurvey();
                    dataAnswer.setId(null);
                    dataAnswer.setQuestion(question);
                    dataAnswer.setValue(null);
                    dataAnswer.setSortOrder(question.getSortOrder());
                    dataAnswer.setSubmittedBy(session.getUserId());
                    dataAnswer.setRegister(survey);

                    listTemp.add(dataAnswer);
                }
                answerSurveyList.addAll(listTemp);
            }


            // Null placeholders are skipped. Every stored answer is checked against this row's
            // name, ignoring case: a match checks the row and makes it lastCheckedRB, and any
            // other value unchecks it. The last non-null answer therefore decides; for example,
            // answers ["Yes", "No"] leave the "Yes" row unchecked.
            for (DataAnswerSurvey answerSurvey : answerSurveyList) {
                if (answerSurvey.getValue() != null) {
                    if (answerSurvey.getValue().equalsIgnoreCase(data.getName())) {
                        lastCheckedRB = holder.rbSurvey;
                        lastCheckedRB.setTag(holder.rbSurvey.getTag());
                        lastCheckedRB.setChecked(true);
                    } else {
                        holder.rbSurvey.setChecked(false);
                    }
                }

            }
        }
        // Only checking matters. Unchecking, including the one this listener does on the old
        // button, returns at once.
        holder.rbSurvey.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (!isChecked) return;
            Integer tag = (Integer) compoundButton.getTag();
            // First selection: record the new value as an answer, then drop every answer whose
            // value is null or differs from the new one, ignoring case. Example: starting from
            // [placeholder] and tapping "No", the list ends as ["No"].
            if (lastCheckedRB == null) {
                lastCheckedRB = compoundButton;
                DataAnswerSurvey answerSurvey = new DataAnswerSurvey();
                answerSurvey.setId(null);
                answerSurvey.setQuestion(question);
                answerSurvey.setValue(holder.rbSurvey.getText().toString());
                answerSurvey.setSortOrder(question.getSortOrder());
                answerSurvey.setSubmittedBy(session.getUserId());
                answerSurvey.setRegister(survey);

                answerSurveyList.add(answerSurvey);
                List<DataAnswerSurvey> listTemp = new ArrayList<>();
                for (DataAnswerSurvey storedAnswer : answerSurveyList) {
                    if (storedAnswer.getValue() == null)
                        listTemp.add(storedAnswer);
                    else {
                        if (!storedAnswer.getValue().equalsIgnoreCase(lastCheckedRB.getText().toString())) {
                            listTemp.add(storedAnswer);
                        }
                    }
                }
                answerSurveyList.removeAll(listTemp);
            } else {
                // When this button's tag does not match the one on lastCheckedRB, the old button
                // is unchecked and the answer is recorded and filtered the same way as above. A
                // matching tag changes nothing.
                if (tag != lastCheckedRB.getTag()) {
                    // Unchecking the old button fires its own listener with isChecked false, which
                    // returns at once, so only this call edits the list.
                    lastCheckedRB.setChecked(false);
                    lastCheckedRB = compoundButton;
                    DataAnswerSurvey answerSurvey = new DataAnswerSurvey();
                    answerSurvey.setId(null);
                    answerSurvey.setQuestion(question);
                    answerSurvey.setValue(holder.rbSurvey.getText().toString());
                    answerSurvey.setSortOrder(question.getSortOrder());
                    answerSurvey.setSubmittedBy(session.getUserId());
                    answerSurvey.setRegister(survey);

                    answerSurveyList.add(answerSurvey);
                    List<DataAnswerSurvey> listTemp = new ArrayList<>();
                    for (DataAnswerSurvey storedAnswer : answerSurveyList) {
                        if (storedAnswer.getValue() == null)
                            listTemp.add(storedAnswer);
                        else {
                            if (!storedAnswer.getValue().equalsIgnoreCase(lastCheckedRB.getText().toString())) {
                                listTemp.add(storedAnswer);
                            }
                        }
                    }
                    answerSurveyList.removeAll(listTemp);
                }
            }
        });
        // The row position becomes the radio button's tag. The listener compares tags to tell the
        // newly checked button from lastCheckedRB.
        holder.rbSurvey.setTag(position);

        // The listener is detached before clearing and restoring, so these state changes on a
        // recycled row do not add or remove answers.
        holder.cbSurvey.setOnCheckedChangeListener(null);
        holder.cbSurvey.setChecked(false);
        // Checkboxes start unchecked and are checked here only from saved answers.
        if (question.getInputType().equalsIgnoreCase("CheckBox")) {
            // Any stored answer that matches this row's name, ignoring case, checks the box.
            // Unlike radio rows, there is no question id check here.
            for (DataAnswerSurvey answerSurvey : answerSurveyList) {
                if (answerSurvey.getValue() != null) {
                    if (answerSurvey.getValue().equalsIgnoreCase(data.getName())) {
                        holder.cbSurvey.setChecked(true);
                    }
                }
            }
        }

        // Checking adds one answer holding the box's text. Unchecking scans for answers with the
        // same text, ignoring case, and removes the last match found.
        holder.cbSurvey.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            DataAnswerSurvey answerSurvey = new DataAnswerSurvey();

            if (isChecked) {
                answerSurvey.setId(null);
                answerSurvey.setQuestion(question);
                answerSurvey.setValue(compoundButton.getText().toString());
                answerSurvey.setSortOrder(question.getSortOrder());
                answerSurvey.setSubmittedBy(session.getUserId());
                answerSurvey.setRegister(survey);

                answerSurveyList.add(answerSurvey);
            } else {
                for (DataAnswerSurvey storedAnswer : answerSurveyList) {
                    if (storedAnswer.getValue().equalsIgnoreCase(compoundButton.getText().toString())) {
                        answerSurvey = storedAnswer;
                    }
                }
                answerSurveyList.remove(answerSurvey);
            }
        });
    }

    @Override
    public int getItemCount() {
        return valueList.size();
    }

    /**
     * The constructor binds the radio button and the checkbox from the row_values_survey layout by
     * id.
     */
    static class DocumentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_survey)
        RadioButton rbSurvey;
        @BindView(R.id.cb_survey)
        CheckBox cbSurvey;

        DocumentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
