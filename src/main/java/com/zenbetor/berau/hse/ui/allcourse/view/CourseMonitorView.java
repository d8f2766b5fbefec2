/*
 * Callback contract for course-monitoring data: show and hide loading hooks, a success hook with
 * the monitor response, and a failure hook taking a message string.
 */
package com.zenbetor.berau.hse.ui.allcourse.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.ResponCourseMonitor;

public interface CourseMonitorView extends BaseView {
    void showLoadingMonitor();
    void hideLoadingMonitor();
    void onSuccessMonitor(ResponCourseMonitor response);
    void onFailedMonitor(String str);
}
