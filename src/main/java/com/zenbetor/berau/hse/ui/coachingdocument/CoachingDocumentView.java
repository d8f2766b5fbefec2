/*
 * Callback the presenter uses to hand a loaded list of coaching results to the screen.
 */
package com.zenbetor.berau.hse.ui.coachingdocument;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataResultCoaching;

import java.util.List;

public interface CoachingDocumentView extends BaseView {
    void showDataDocumentCoaching(List<DataResultCoaching> result);
}
