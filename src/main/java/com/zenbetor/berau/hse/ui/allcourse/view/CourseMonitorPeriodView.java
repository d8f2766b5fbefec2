/*
 * Callback contract for monitoring-period data: a show and hide loading pair, a success hook
 * carrying the period response, and a failure hook carrying a message string.
 */
package com.zenbetor.berau.hse.ui.allcourse.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.ResponCourseMonitorPeriod;

public interface CourseMonitorPeriodView extends BaseView {
    void showLoadingPeriod();
    void hideLoadingPeriod();
    void onSuccessMonitorPeriod(ResponCourseMonitorPeriod response);
    void onFailedMonitorPeriod(String str);
}
