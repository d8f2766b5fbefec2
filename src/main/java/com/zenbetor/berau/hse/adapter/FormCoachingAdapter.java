/*
 * Shows a numbered list of coaching questions, each with a yes/no radio pair, and records each
 * choice in the answers list that the caller passes in. Binding a row attaches a radio listener,
 * then looks up a stored answer for that question and checks the matching button, then sets the
 * number and question text. The answers list is changed in place and keyed by the question id as a
 * BigInteger. The listener removes the first entry with the same id before adding the new one.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.coaching.DataAnswers;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;

import java.math.BigInteger;
import java.util.List;

public class FormCoachingAdapter extends BaseAdapter<FormCoachingAdapter.FormHolder>{

    private Context context;
    private List<DataCoachingQuestion> questionList;
    /**
     * Shared with the caller and edited in place. Each entry is linked to its question only
     * through its question id.
     */
    private List<DataAnswers> answersList;

    public FormCoachingAdapter(Context context, List<DataCoachingQuestion> questionList, List<DataAnswers> answersList) {
        this.context = context;
        this.questionList = questionList;
        this.answersList = answersList;
    }

    @Override
    public FormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_common_checklist_two, parent, false);
        return new FormHolder(view);
    }

    @Override
    public void onBindViewHolder(FormHolder holder, int position) {
        // A new DataAnswers is made on every bind, and that object is what the listener adds. Its
        // key is the question id narrowed to int and turned into a BigInteger, e.g. id 7 becomes
        // BigInteger 7.
        DataCoachingQuestion data = questionList.get(position);
        DataAnswers answers = new DataAnswers();
        answers.setQuestionId(BigInteger.valueOf(Long.valueOf(data.getId().intValue())));
        DataAnswers finalAnswers = answers;
        // Any change of the checked button replaces this question's entry. The first entry with
        // the same id is removed, then finalAnswers is added with answer1 set to Y or N and
        // answer2 empty. For example, choosing No after Yes on question 7 leaves one entry for 7
        // holding N.
        holder.rgCommon.setOnCheckedChangeListener((radioGroup, id) -> {
            RadioButton radio = holder.itemView.findViewById(id);
            for (int i = 0; i < answersList.size(); i++){
                if(answersList.get(i).getQuestionId().equals(BigInteger.valueOf(Long.valueOf(data.getId().intValue())))){
                    answersList.remove(i);
                    break;
                }
            }
            switch (radio.getId()){
                case R.id.rb_yes:
                    finalAnswers.setQuestionId(BigInteger.valueOf(Long.valueOf(data.getId().intValue())));
                    finalAnswers.setAnswer1("Y");
                    finalAnswers.setAnswer2("");
                    finalAnswers.setChecked(true);
                    answersList.add(finalAnswers);
                    break;
                case R.id.rb_no:
                    finalAnswers.setQuestionId(BigInteger.valueOf(Long.valueOf(data.getId().intValue())));
                    finalAnswers.setAnswer1("N");
                    finalAnswers.setAnswer2("");
                    finalAnswers.setChecked(true);
                    answersList.add(finalAnswers);
                    break;
            }
        });

        // Finds the stored answer for this question. On Android N and later this is the first
        // match or null. On older versions the loop keeps the last match, and if nothing matches
        // it keeps the new object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            answers = answersList.stream().filter(f -> f.getQuestionId().equals(BigInteger.valueOf(Long.valueOf(data.getId().intValue())))).findFirst().orElse(null);
        } else {
            for (DataAnswers selectAnswer : answersList) {
                if (selectAnswer.getQuestionId().equals(BigInteger.valueOf(Long.valueOf(data.getId().intValue())))) {
                    answers = selectAnswer;
                }
            }
        }

        // A button is restored only for an entry whose checked flag is true. Answer1 Y checks Yes,
        // and any other value checks No. The listener is already attached, so if this changes the
        // checked button it runs and swaps the stored entry for finalAnswers carrying the same
        // answer.
        if (!(answers == null)){
            if (answers.getChecked() != null){
                if (answers.getChecked().equals(true)){
                    if (answers.getAnswer1().equals("Y")){
                        holder.rbYes.setChecked(true);
                    }else{
                        holder.rbNo.setChecked(true);
                    }
                }
            }
        }

        // Rows are numbered from 1, e.g. position 0 shows "1.".
        holder.tvIncrement.setText((position+1)+".");
        holder.tvDescriptions.setText(data.getQuestion());
    }

    @Override
    public void onViewAttachedToWindow(FormHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView then reuses a holder
     * only for the row at that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Its fields are filled by ButterKnife.bind from the inflated row layout.
     */
    class FormHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_descriptions) TextView tvDescriptions;
        @BindView(R.id.tv_inc) TextView tvIncrement;
        @BindView(R.id.rg_common) RadioGroup rgCommon;
        @BindView(R.id.rb_yes) RadioButton rbYes;
        @BindView(R.id.rb_no) RadioButton rbNo;

        FormHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
