/*
 * Callbacks that report the result of fetching quizzes for a course: either the response data or a
 * failure message.
 */
package com.zenbetor.berau.hse.ui.coursequiz.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponQuizByCourse;

public interface QuizByCourseView extends BaseView {

    void onFailedGetQuizByCourse(String message);
    void onSuccessGetQuizByCourse(ResponQuizByCourse data);
}
