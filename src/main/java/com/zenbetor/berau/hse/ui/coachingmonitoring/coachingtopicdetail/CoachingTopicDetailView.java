/*
 * Contract through which the presenter delivers the topic results; the showError callback comes
 * from BaseView.
 */
package com.zenbetor.berau.hse.ui.coachingmonitoring.coachingtopicdetail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataResultCoaching;

import java.util.List;

public interface CoachingTopicDetailView extends BaseView {

    void showDataTopicDetail(List<DataResultCoaching> results);
}
