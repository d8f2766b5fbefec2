/*
 * Feeds a StepperLayout with one FormSurveyFragment step per question, and each step gets its own
 * question plus the shared survey. The step count is fixed at construction from the list size, and
 * only the last step gets an end button labelled Submit.
 */
package com.zenbetor.berau.hse.ui.besurvey;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zenbetor.berau.hse.data.entity.besurvey.DataQuestionSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurvey;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

import java.util.List;

class BeSurveyFormStepper extends AbstractFragmentStepAdapter {

    private final Context context;
    /**
     * The count is captured once in the constructor, so later changes to the list do not change
     * the number of steps.
     */
    private final Integer count;
    private final List<DataQuestionSurvey> questionSurveyList;
    private DataSurvey survey;

    BeSurveyFormStepper(
        FragmentManager fm,
        Context context,
        List<DataQuestionSurvey> questionSurveyList,
        DataSurvey survey
    ) {
        super(fm, context);

        this.context = context;
        this.count = questionSurveyList.size();
        this.questionSurveyList = questionSurveyList;
        this.survey = survey;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Step createStep(int position) {
        return new FormSurveyFragment(questionSurveyList.get(position), survey);
    }

    @Override
    public StepViewModel getViewModel(int position) {
        // With 3 questions, positions 0 and 1 get the default model and position 2, which equals
        // count - 1, gets the Submit label; with an empty list the count is 0, no position matches
        // and no step is created.
        if (position == count - 1) {
            return new StepViewModel.Builder(context)
                    .setEndButtonLabel("Submit")
                    .create();
        }

        return new StepViewModel.Builder(context).create();
    }

}
