/*
 * Callbacks for deleting an assignment file: the response on success, a message on failure, and
 * hooks to show and hide a loading dialog.
 */
package com.zenbetor.berau.hse.ui.courseassigment.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponDeleteFileAssignment;

public interface AssignmentDeleteFileView extends BaseView {
    void onSuccessAssignmentDeleteFile(ResponDeleteFileAssignment responDeleteFileAssignment);
    void onFailedAssignmentDeleteFile(String msg);

    void showLoadingDialog();
    void hideLoadingDialog();
}
