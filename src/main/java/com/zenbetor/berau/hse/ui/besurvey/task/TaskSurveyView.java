/*
 * Callback the task-list presenter uses to deliver the loaded surveys, on top of the base view
 * contract.
 */
package com.zenbetor.berau.hse.ui.besurvey.task;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurvey;

import java.util.List;

public interface TaskSurveyView extends BaseView {
    void showSurveyList(List<DataSurvey> surveyList);
}
