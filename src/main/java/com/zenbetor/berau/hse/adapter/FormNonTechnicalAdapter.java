/*
 * Shows non-technical coaching questions, where each row has a checkbox, a spinner of that
 * question's sub-items and a free-text field, and keeps the caller's answers list in step with
 * them. Binding builds the spinner from the items whose question id matches and attaches text,
 * spinner and checkbox listeners that all write into one new DataAnswers per bind. It then
 * restores any stored checked answer by toggling the checkbox and selecting the saved item and
 * text. Checking adds that object to the list after removing the question's earlier entry, while
 * unchecking removes the entry and hides the inputs.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.coaching.DataAnswers;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestionItem;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class FormNonTechnicalAdapter extends BaseAdapter<FormNonTechnicalAdapter.FormHolder>{

    /**
     * Added as the last spinner entry to stand for no choice. The listeners turn it into a null
     * answer1.
     */
    private  static final String HINT = "Pilih Jawaban";

    private Context context;
    private List<DataCoachingQuestion> questionList;
    private List<DataCoachingQuestionItem> itemList;
    /**
     * Shared with the caller and changed in place by the checkbox listener.
     */
    private List<DataAnswers> answersList;

    public FormNonTechnicalAdapter(Context context, List<DataCoachingQuestion> questionList, List<DataCoachingQuestionItem> itemList, List<DataAnswers> answersList) {
        this.context = context;
        this.questionList = questionList;
        this.itemList = itemList;
        this.answersList = answersList;
    }

    @Override
    public FormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_checklist_three, parent, false);
        return new FormHolder(view);
    }

    @Override
    public void onBindViewHolder(FormHolder holder, int position) {
        DataCoachingQuestion data = questionList.get(position);
        DataAnswers answers = new DataAnswers();
        List<String> subQuestion = new ArrayList<>();
        // Collects the item names that belong to this question. Items for other questions are only
        // logged.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getQuestionId().equals(data.getId())) {
                subQuestion.add(itemList.get(i).getItemName());
            } else {
                Timber.d("Developer : Data Sub Question False");
            }
        }
        // Sorted in natural String order before the hint is added, so the hint stays last.
        Collections.sort(subQuestion);
        // The hint is appended as the last entry and hidden from the visible count
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, subQuestion) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // When asked for the hidden last index, the view shows the hint as hint text with
                // empty text, rather than as a normal item.
                if (position == getCount()) {
                    ((TextView)view.findViewById(android.R.id.text1)).setText("");
                    ((TextView)view.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                }

                return view;
            }

            @Override
            public int getCount() {
                // Hides the last entry from the dropdown. With three items plus the hint, the
                // backing count is 4 and this returns 3, so only indices 0 to 2 are listed.
                return super.getCount()-1;
            }
        };
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAdapter.add(HINT);

        holder.spinnerCommon.setAdapter(spinnerAdapter);
        // The index equal to getCount() is the hint, so a new row starts with nothing chosen. For
        // example, with three items index 3 is selected.
        holder.spinnerCommon.setSelection(spinnerAdapter.getCount());

        // Keyed by the question id narrowed to int. The text, spinner and checkbox listeners below
        // all write into this one object.
        answers.setQuestionId(BigInteger.valueOf(Long.valueOf(data.getId().intValue())));
        DataAnswers finalAnswers = answers;
        // The watcher from the previous bind still writes into an older answer object. It is
        // removed before the new one is added, and keeping it on the holder is what makes that
        // removal possible.
        if (holder.textWatcher != null) {
            holder.etCommon.removeTextChangedListener(holder.textWatcher);
        }
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole current text on every change. Once finalAnswers is in the list,
                // its answer2 follows what the user types.
                finalAnswers.setAnswer2(holder.etCommon.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.etCommon.addTextChangedListener(holder.textWatcher);

        holder.spinnerCommon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selected = holder.spinnerCommon.getAdapter().getItem(position).toString();
                // Choosing the hint records no answer.
                finalAnswers.setAnswer1((selected.equals(HINT) ? null: selected));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each toggle first removes the first entry for this question. Checking shows the inputs
        // and adds finalAnswers filled from the current spinner item and text. Unchecking hides
        // them and leaves no entry, so clearing the box deletes the answer.
        holder.cbCommon.setOnCheckedChangeListener((compoundButton, b) -> {
            for (int i = 0; i < answersList.size(); i++){
                if(answersList.get(i).getQuestionId().equals(BigInteger.valueOf(Long.valueOf(data.getId().intValue())))){
                    answersList.remove(i);
                    break;
                }
            }
            if (b){
                holder.spinnerCommon.setVisibility(View.VISIBLE);
                holder.etCommon.setVisibility(View.VISIBLE);
                // A missing selection is treated like the hint, which gives a null answer1.
                String selectedData = holder.spinnerCommon.getSelectedItem() == null ? HINT : String.valueOf(holder.spinnerCommon.getSelectedItem());
                finalAnswers.setQuestionId(BigInteger.valueOf(Long.valueOf(data.getId().intValue())));
                finalAnswers.setAnswer1((selectedData.equals(HINT) ? null: selectedData));
                finalAnswers.setAnswer2(holder.etCommon.getText().toString());
                finalAnswers.setChecked(true);
                answersList.add(finalAnswers);
            }else{
                holder.spinnerCommon.setVisibility(View.GONE);
                holder.etCommon.setVisibility(View.GONE);
            }
        });

        // On Android N and later this yields the first matching answer or null. On older versions
        // the loop keeps the last match, or the new object if none match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            answers = answersList.stream().filter(f -> f.getQuestionId().equals(BigInteger.valueOf(Long.valueOf(data.getId().intValue())))).findFirst().orElse(null);
        } else {
            for (DataAnswers selectAnswer : answersList) {
                if (selectAnswer.getQuestionId().equals(BigInteger.valueOf(Long.valueOf(data.getId().intValue())))) {
                    answers = selectAnswer;
                }
            }
        }

        if (!(answers == null)){
            if (answers.getChecked() != null){
                if (answers.getChecked().equals(true)){
                    // Unchecking first makes the following setChecked(true) always a change. The
                    // listener therefore runs and replaces the stored entry with finalAnswers,
                    // even when the reused box was already checked.
                    holder.cbCommon.setChecked(false);
                    holder.cbCommon.setChecked(true);
                    // Matches the saved answer1 case-insensitively and selects that item for the
                    // spinner listener to record. The saved values are still read through answers,
                    // which keeps them after being taken out of the list.
                    for (int j =0; j<subQuestion.size(); j++){
                        if (subQuestion.get(j).equalsIgnoreCase(answers.getAnswer1())){
                            int spinnerPosition = spinnerAdapter.getPosition(subQuestion.get(j));
                            holder.spinnerCommon.setSelection(spinnerPosition);
                        }
                    }
                    // Setting the text runs the new watcher, which copies it into the answer2 of
                    // finalAnswers.
                    holder.etCommon.setText(answers.getAnswer2());
                }else {
                    holder.cbCommon.setChecked(false);
                }
            }
        }
        holder.etCommon.setHint("Diisi dengan keterangan");
        // For example, position 0 with question Q shows "1. Q".
        holder.tvDescriptions.setText((position+1)+". "+data.getQuestion());
    }

    @Override
    public void onViewAttachedToWindow(FormHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the row at that same
        // position.
        return position;
    }

    class FormHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cb_common) CheckBox cbCommon;
        @BindView(R.id.tv_descriptions) TextView tvDescriptions;
        @BindView(R.id.spinner_common) Spinner spinnerCommon;
        @BindView(R.id.et_common) EditText etCommon;
        /**
         * Watcher added on the last bind, kept so the next bind can remove it.
         */
        TextWatcher textWatcher;

        FormHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
