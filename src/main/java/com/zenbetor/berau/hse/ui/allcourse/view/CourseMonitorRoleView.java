/*
 * Callback contract for monitoring-role data: a show and hide loading pair, a success hook
 * carrying the role response, and a failure hook carrying a message string.
 */
package com.zenbetor.berau.hse.ui.allcourse.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.ResponCourseMonitorRole;

public interface CourseMonitorRoleView extends BaseView {
    void showLoadingRole();
    void hideLoadingRole();
    void onSuccessMonitorRole(ResponCourseMonitorRole response);
    void onFailedMonitorRole(String str);
}
