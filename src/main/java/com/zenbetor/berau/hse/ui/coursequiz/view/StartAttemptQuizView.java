/*
 * Callbacks to toggle loading and to report the response of starting a quiz attempt or the message
 * explaining its failure.
 */
package com.zenbetor.berau.hse.ui.coursequiz.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponStartAttemptQuiz;

public interface StartAttemptQuizView extends BaseView {

    void showLoading();
    void hideLoading();

    void onFailedStartAttemptQuiz(String message);
    void onSuccessStartAttemptQuiz(ResponStartAttemptQuiz data);
}
