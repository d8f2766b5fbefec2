/*
 * Receives a ResponRegisQuiz or a failure message from onFailedRegisQuiz, and shows and hides a
 * loading state.
 */
package com.zenbetor.berau.hse.ui.calendar.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponRegisQuiz;

public interface RegisQuizView extends BaseView {
    void onSuccessRegisQuiz(ResponRegisQuiz response);
    void onFailedRegisQuiz(String message);
    void hideLoading();
    void showLoading();
}
