/*
 * Contract through which the presenter hands loaded coaching questions to the screen, which may
 * answer with a VerificationError.
 */
package com.zenbetor.berau.hse.ui.form.coaching;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.stepstone.stepper.VerificationError;

import java.util.List;

public interface FormCoachingView extends BaseView {
    VerificationError showDataQuestion(List<DataCoachingQuestion> questions);
}
