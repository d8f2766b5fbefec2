/*
 * Callbacks through which URLDetailPresenter delivers loaded lists and the results of like and
 * comment submissions; each success callback has a matching failure callback, and loading errors
 * go through showError from BaseView.
 */
package com.zenbetor.berau.hse.ui.becampaign.url_detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.campaign.Comment;
import com.zenbetor.berau.hse.data.entity.campaign.DataBanner;
import com.zenbetor.berau.hse.data.entity.campaign.DataContent;

import java.util.List;

interface URLDetailView extends BaseView {

  void showCampaignBanner(List<DataBanner> dataBanner);

  void showCampaignContent(List<DataContent> dataContent);

  void showComments(List<Comment> comments);

  void showRelatedContent(List<DataContent> dataContent);

  void successLikeOrDislike();

  void failedLikeOrDislike(Throwable throwable);

  void successAddComment();

  void failedAddComment(Throwable throwable);

}
