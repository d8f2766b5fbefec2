/*
 * Callback a course page presenter uses to deliver a successfully loaded course page response.
 */
package com.zenbetor.berau.hse.ui.coursepage.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.coursepage.ResponCoursePage;

public interface CoursePageView extends BaseView {

    void onSuccessGetCoursePage(ResponCoursePage responCoursePage);
}
