/*
 * Callbacks through which FormTechnicalPresenter hands loaded questions and question items to the
 * screen; both arrive on the presenter's Android scheduler.
 */
package com.zenbetor.berau.hse.ui.form.technical;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestionItem;

import java.util.List;

public interface FormTechnicalView extends BaseView {

    void showDataTechnical(List<DataCoachingQuestion> questionList);

    void showDataTechnicalItem(List<DataCoachingQuestionItem> itemList);

}
