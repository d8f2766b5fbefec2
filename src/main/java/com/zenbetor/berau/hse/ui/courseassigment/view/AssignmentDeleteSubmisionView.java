/*
 * Callbacks for deleting an assignment submission: the response on success, a message on failure,
 * and hooks to show and hide a loading dialog.
 */
package com.zenbetor.berau.hse.ui.courseassigment.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponDeleteSubmisionAssignment;

public interface AssignmentDeleteSubmisionView extends BaseView {
    void onSuccessAssignmentDeleteSubmision(ResponDeleteSubmisionAssignment responDeleteSubmisionAssignment);
    void onFailedAssignmentDeleteSubmision(String msg);

    void showLoadingDialog();
    void hideLoadingDialog();
}
