/*
 * Callbacks for saving an assignment: the response on success, a message on failure, and hooks to
 * show and hide a loading dialog.
 */
package com.zenbetor.berau.hse.ui.courseassigment.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponSaveAssignment;

public interface AssignmentSaveView extends BaseView {
    void onSuccessAssignmentSave(ResponSaveAssignment responSaveAssignment);
    void onFailedAssignmentSave(String msg);

    void showLoadingDialog();
    void hideLoadingDialog();
}
