/*
 * Callbacks for uploading an assignment file: the response on success, a message on failure, and
 * hooks to show and hide loading.
 */
package com.zenbetor.berau.hse.ui.courseassigment.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponUploadFileAssignment;

public interface AssignmentUploadFileView extends BaseView {
    void onSuccessAssignmentUploadFile(ResponUploadFileAssignment responUploadFileAssignment);
    void onFailedAssignmentUploadFile(String msg);

    void showLoading();
    void hideLoading();
}
