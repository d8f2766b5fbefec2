/*
 * Callbacks a presenter uses to show or hide loading and to report a processed quiz attempt or its
 * failure message.
 */
package com.zenbetor.berau.hse.ui.coursequiz.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponProcessAttemptQuiz;

public interface ProcessAttemptQuizView extends BaseView {

    void showLoading();
    void hideLoading();

    void onFailedProcessAttempt(String message);
    void onSuccessProcessAttemptQuiz(ResponProcessAttemptQuiz data);
}
