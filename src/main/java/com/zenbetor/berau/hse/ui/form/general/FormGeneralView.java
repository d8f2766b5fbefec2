/*
 * Callbacks through which the presenter hands the loaded general questions and question items to
 * the screen.
 */
package com.zenbetor.berau.hse.ui.form.general;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestionItem;

import java.util.List;

public interface FormGeneralView extends BaseView {

    void showDataGeneralQuestion(List<DataCoachingQuestion> dataList);
    void showDataGeneralQuestionItem(List<DataCoachingQuestionItem> dataList);

}
