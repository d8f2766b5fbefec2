/*
 * Supplies the coaching form's six steps to the stepper layout: topic, coaching, technical,
 * non-technical, general and report photo, in that order. createStep builds each step's fragment
 * and getViewModel gives its title, both keyed by the same position constants. getCount fixes how
 * many positions the stepper asks for, so the three must stay in step with each other.
 */
package com.zenbetor.berau.hse.ui.coaching;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zenbetor.berau.hse.ui.form.coaching.FormCoachingFragment;
import com.zenbetor.berau.hse.ui.form.general.FormGeneralsFragment;
import com.zenbetor.berau.hse.ui.form.nonTechnichal.FormNonTechnicalFragment;
import com.zenbetor.berau.hse.ui.form.report_photo.FormReportPhotoFragment;
import com.zenbetor.berau.hse.ui.form.technical.FormTechnicalFragment;
import com.zenbetor.berau.hse.ui.form.topic.FormTopicFragment;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

public class CoachingStepper extends AbstractFragmentStepAdapter {

    /**
     * Positions must run from 0 to getCount() minus one without gaps, because the stepper asks for
     * every one. Adding a step means a new constant, a case in both switches, and a higher count.
     */
    private static final int STEP_TOPIC = 0;
    private static final int STEP_COACHING = 1;
    private static final int STEP_TECHNICAL = 2;
    private static final int STEP_NON_TECHNICAL = 3;
    private static final int STEP_GENERAL = 4;
    private static final int STEP_REPORT_PHOTO = 5;

    /**
     * Kept for the StepViewModel builders. The superclass receives the same context.
     */
    private Context context;

    public CoachingStepper(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, context);
        this.context = context;
    }

    @Override
    public Step createStep(int position) {
        switch (position) {
            case STEP_TOPIC:
                return new FormTopicFragment();
            case STEP_COACHING:
                return new FormCoachingFragment();
            case STEP_TECHNICAL:
                return new FormTechnicalFragment();
            case STEP_NON_TECHNICAL:
                return new FormNonTechnicalFragment();
            case STEP_GENERAL:
                return new FormGeneralsFragment();
            case STEP_REPORT_PHOTO:
                return new FormReportPhotoFragment();
            // Reached only for a position outside 0 to 5, which a count of 6 keeps the stepper
            // from requesting.
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

    @Override
    public StepViewModel getViewModel(int position) {
        switch (position) {
            case STEP_TOPIC:
                return new StepViewModel.Builder(context)
                        .setTitle("Topik")
                        .create();
            case STEP_COACHING:
                return new StepViewModel.Builder(context)
                        .setTitle("Coaching")
                        .create();
            case STEP_TECHNICAL:
                return new StepViewModel.Builder(context)
                        .setTitle("Teknis")
                        .create();
            case STEP_NON_TECHNICAL:
                return new StepViewModel.Builder(context)
                        .setTitle("Non Teknis")
                        .create();
            case STEP_GENERAL:
                return new StepViewModel.Builder(context)
                        .setTitle("Umum")
                        .create();
            // The last step labels its end button "Submit". Pressing it finishes the stepper and
            // triggers the listener's onCompleted.
            case STEP_REPORT_PHOTO:
                return new StepViewModel.Builder(context)
                        .setTitle("Foto Coaching")
                        .setEndButtonLabel("Submit")
                        .create();
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of position constants above.
        return 6;
    }
}
