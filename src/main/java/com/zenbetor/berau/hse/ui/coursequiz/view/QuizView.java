/*
 * Callbacks to show or hide loading and to deliver the response data for a viewed quiz on success.
 */
package com.zenbetor.berau.hse.ui.coursequiz.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponViewQuiz;

public interface QuizView extends BaseView {

    void showLoading();
    void hideLoading();

    void onSuccessViewQuiz(ResponViewQuiz data);
}
