/*
 * Callbacks the BeGems presenter uses to deliver the quiz task list and the quiz-result history;
 * load errors reach the view through the showError it inherits from BaseView.
 */
package com.zenbetor.berau.hse.ui.begems;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuiz;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;

import java.util.List;

public interface BeGemsView extends BaseView {
    void getTasklistSosman(List<BegemsSelfSocializationQuiz> begemsSelfSocializationQuizzes);
    void getHistoryListSosman(List<BegemsSelfSocializationQuizResult> begemsSelfSocializationQuizResults);
}
