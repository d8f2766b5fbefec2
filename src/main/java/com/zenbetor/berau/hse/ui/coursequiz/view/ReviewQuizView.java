/*
 * Callbacks to toggle loading and to report a quiz review response or a failure message to the
 * screen.
 */
package com.zenbetor.berau.hse.ui.coursequiz.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponQuizReview;

public interface ReviewQuizView extends BaseView {

    void showLoading();
    void hideLoading();

    void onFailedReviewQuiz(String message);
    void onSuccessReviewQuiz(ResponQuizReview data);
}
