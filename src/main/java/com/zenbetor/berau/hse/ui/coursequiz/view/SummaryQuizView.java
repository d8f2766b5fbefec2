/*
 * Callbacks to toggle loading and to deliver a quiz summary response or a failure message to the
 * screen.
 */
package com.zenbetor.berau.hse.ui.coursequiz.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponSummaryQuiz;

public interface SummaryQuizView extends BaseView {

    void showLoading();
    void hideLoading();

    void onFailedSummaryQuiz(String message);
    void onSuccessSummaryQuiz(ResponSummaryQuiz data);
}
