/*
 * Callbacks through which the non-technical presenter passes the loaded questions and question
 * items to its view, on top of what BaseView declares.
 */
package com.zenbetor.berau.hse.ui.form.nonTechnichal;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestionItem;

import java.util.List;

public interface FormNonTechnicalView extends BaseView {

    void showDataNonTechnical(List<DataCoachingQuestion> questionList);

    void showDataNonTechnicalItem(List<DataCoachingQuestionItem> itemList);
}
