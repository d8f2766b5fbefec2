package com.zenbetor.berau.hse.adapter;

import android.content.Context;

import com.zenbetor.berau.hse.data.entity.coaching.DataAnswers;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestionItem;

import java.util.List;

/**
 * The general coaching questions, shown like the non-technical ones (checkbox, item spinner and
 * note per question). Each row's id is its question id, so the step can use stable ids.
 */
public class FormGeneralsAdapter extends FormNonTechnicalAdapter {

    private List<DataCoachingQuestion> questionList;

    public FormGeneralsAdapter(Context context, List<DataCoachingQuestion> questionList, List<DataCoachingQuestionItem> itemList, List<DataAnswers> answersList) {
        super(context, questionList, itemList, answersList);
        this.questionList = questionList;
    }

    @Override
    public long getItemId(int position) {
        return questionList.get(position).getId();
    }
}
