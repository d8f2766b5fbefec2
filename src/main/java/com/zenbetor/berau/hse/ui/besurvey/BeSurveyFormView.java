/*
 * Callbacks through which BeSurveyFormPresenter returns questions, answer values and the saved
 * registration to a survey screen; both survey activities implement it.
 */
package com.zenbetor.berau.hse.ui.besurvey;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.besurvey.DataQuestionSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurveyRegister;
import com.zenbetor.berau.hse.data.entity.besurvey.DataValue;

import java.util.List;

public interface BeSurveyFormView extends BaseView {

    void showSurveyQuestion(List<DataQuestionSurvey> data);

    void showValueQuestion(List<DataValue> data);

    void successSubmitBeSurvey(DataSurveyRegister data);

}
