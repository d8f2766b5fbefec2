/*
 * Callbacks for the quiz-name dialog: one method receives quiz results for history mode, the other
 * receives task-list quizzes; errors arrive through showError.
 */
package com.zenbetor.berau.hse.ui.dialog.begems.quizname;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuiz;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;

import java.util.List;

public interface DialogSosmanNameView extends BaseView {
   void showDataBegemsSosmanName(List<BegemsSelfSocializationQuizResult> items);

   void showDataBegemsSosmanNameList(List<BegemsSelfSocializationQuiz> sosmanlist);
}
