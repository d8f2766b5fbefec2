/*
 * Callback contract for a course listing screen, with one success hook each for the course list,
 * the course categories, an enrollment check and an enrollment request. Failures reach the screen
 * only through whatever BaseView declares.
 */
package com.zenbetor.berau.hse.ui.allcourse.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponAllCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponCheckEnrollCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponSetEnrollCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.categoriescourse.ResponCategoriesCourse;

public interface AllCourseView extends BaseView {
    void onSuccessAllCourse(ResponAllCourse response);
    void onSuccessGetCategory(ResponCategoriesCourse response);
    void onSuccessCheckEnroll(ResponCheckEnrollCourse response);
    void onSuccessSetEnroll(ResponSetEnrollCourse response);
}
