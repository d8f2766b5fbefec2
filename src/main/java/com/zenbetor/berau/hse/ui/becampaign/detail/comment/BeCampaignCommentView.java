/*
 * Callbacks the comment presenter invokes: the loaded comment list, and success or failure of a
 * post. Load errors use BaseView's showError.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail.comment;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.campaign.Comment;

import java.util.List;

interface BeCampaignCommentView extends BaseView {

    void showComments(List<Comment> commentList);

    void successAddComment();

    void failedAddComment(Throwable e);
}
