/*
 * Callbacks the detail presenter invokes on androidScheduler: two deliver loaded lists, and the
 * like and comment actions each report success or the failing Throwable. Load errors go to
 * BaseView's showError.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.campaign.Comment;
import com.zenbetor.berau.hse.data.entity.campaign.DataContent;

import java.util.List;

interface BeCampaignDetailView extends BaseView {

    void showComments(List<Comment> commentList);

    void showRelatedContent(List<DataContent> relatedCampaignList);

    void successLikeOrDislike();

    void failedLikeOrDislike(Throwable e);

    void successAddComment();

    void failedAddComment(Throwable e);
}
