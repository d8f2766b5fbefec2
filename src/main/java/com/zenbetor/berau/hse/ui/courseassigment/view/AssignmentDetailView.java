/*
 * Callbacks for loading assignment detail: the course assignment response on success, a message on
 * failure, and hooks to show and hide loading.
 */
package com.zenbetor.berau.hse.ui.courseassigment.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponCourseAssignment;

public interface AssignmentDetailView extends BaseView {
    void onSuccessAssignmentDetail(ResponCourseAssignment responCourseAssignment);
    void onFailedAssignmentDetail(String msg);

    void showLoading();
    void hideLoading();
}
