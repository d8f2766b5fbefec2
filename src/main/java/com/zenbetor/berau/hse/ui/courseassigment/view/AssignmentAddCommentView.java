/*
 * Callbacks for adding an assignment comment: the response on success, a message on failure, and
 * hooks to show and hide a loading dialog.
 */
package com.zenbetor.berau.hse.ui.courseassigment.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponAddCommentAssignment;

public interface AssignmentAddCommentView extends BaseView {
    void onSuccessAssignmentAddComment(ResponAddCommentAssignment responAddCommentAssignment);
    void onFailedAssignmentAddComment(String msg);

    void showLoadingDialog();
    void hideLoadingDialog();
}
