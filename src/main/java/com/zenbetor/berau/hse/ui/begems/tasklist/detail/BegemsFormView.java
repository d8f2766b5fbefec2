/*
 * Callbacks the quiz screen receives from BegemsFormPresenter: the loaded attempt, and the submit
 * response as a key-value map.
 */
package com.zenbetor.berau.hse.ui.begems.tasklist.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;

import java.util.Map;

public interface BegemsFormView extends BaseView {

    void showQuiz(BegemsSelfSocializationQuizResult results);

    void SubmitStatus(Map<String, Object> resultSubmit);


}
