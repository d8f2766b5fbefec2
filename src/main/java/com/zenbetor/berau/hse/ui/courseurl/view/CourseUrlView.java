/*
 * Callback through which CourseUrlPresenter hands a fetched course URL response to its screen.
 */
package com.zenbetor.berau.hse.ui.courseurl.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.courseurl.ResponCourseUrl;

public interface CourseUrlView extends BaseView{
    void onSuccessGetCourseUrl(ResponCourseUrl responCourseUrl);
}
