/*
 * Supplies the StepperLayout with one step per quiz question. Each position gets a
 * FormSosmanFragment built from that position's detail, the shared quiz result object and the
 * index, and only the final position's view model carries a Submit end button. The number of steps
 * is fixed from the list size when the adapter is built.
 */
package com.zenbetor.berau.hse.ui.begems.tasklist.detail;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResultDetail;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

import java.util.List;

public class BeGemsFormStepper extends AbstractFragmentStepAdapter {
    private final Context context;
    /**
     * Taken once from the list size, so later changes to the list do not change the number of
     * steps.
     */
    private final Integer count;
    private final List<BegemsSelfSocializationQuizResultDetail> questionSurveyList;
    private BegemsSelfSocializationQuizResult sosman;

    public BeGemsFormStepper(FragmentManager fm, Context context, List<BegemsSelfSocializationQuizResultDetail> questionSurveyList,
                             BegemsSelfSocializationQuizResult sosman) {
        super(fm, context);
        this.context = context;
        this.count = questionSurveyList.size();
        this.questionSurveyList = questionSurveyList;
        this.sosman = sosman;
    }

    @Override
    public Step createStep(int position) {
        // Every fragment gets the same sosman object, with only the detail and the position
        // differing.
        FormSosmanFragment fragment = new FormSosmanFragment(questionSurveyList.get(position),sosman, position);

        return fragment;
    }

    @Override
    public StepViewModel getViewModel(int position) {
        // The last step shows a submit button
        if(position == count -1){
            // With one question, position 0 is both first and last, so the only step shows Submit.
            return new StepViewModel.Builder(context)
                    .setEndButtonLabel("Submit")
                    .create();
        }
        return new StepViewModel.Builder(context)
                .create();
    }

    @Override
    public int getCount() {
        return count;
    }
}
