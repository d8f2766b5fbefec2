/*
 * Callbacks for deleting an assignment comment: the response on success, a message on failure, and
 * hooks to show and hide a loading dialog.
 */
package com.zenbetor.berau.hse.ui.courseassigment.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponDeleteCommentAssignment;

public interface AssignmentDeleteCommentView extends BaseView {
    void onSuccessAssignmentDeleteComment(ResponDeleteCommentAssignment responDeleteCommentAssignment);
    void onFailedAssignmentDeleteComment(String msg);

    void showLoadingDialog();
    void hideLoadingDialog();
}
