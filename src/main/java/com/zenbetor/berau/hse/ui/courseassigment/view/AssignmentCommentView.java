/*
 * Callbacks for loading assignment comments: the response on success, a message on failure, and
 * hooks to show and hide loading.
 */
package com.zenbetor.berau.hse.ui.courseassigment.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponCommentAssignment;

public interface AssignmentCommentView extends BaseView {
    void onSuccessAssignmentComment(ResponCommentAssignment responCommentAssignment);
    void onFailedAssignmentComment(String msg);

    void showLoading();
    void hideLoading();
}
