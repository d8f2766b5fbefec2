/*
 * Supplies the five pages of the observation stepper. createStep builds a fresh form fragment for
 * each position, and getViewModel gives the matching tab title. Both switches are keyed on the
 * same STEP constants, so each page and its title stay matched.
 */
package com.zenbetor.berau.hse.ui.observation;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zenbetor.berau.hse.ui.form.checklist.FormChecklistFragmentNew;
import com.zenbetor.berau.hse.ui.form.feedback.FormFeedbackFragment;
import com.zenbetor.berau.hse.ui.form.locationObservasi.FormObservationLocationFragment;
import com.zenbetor.berau.hse.ui.form.report_photo.FormReportPhotoFragment;
import com.zenbetor.berau.hse.ui.form.team.FormTeamFragment;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

class ObservationStepper extends AbstractFragmentStepAdapter {

    /**
     * Positions are zero-based and contiguous, 0 to 4, and must match getCount and the order in
     * which the pages appear.
     */
    private static final int STEP_LOCATION  = 0;
    private static final int STEP_TEAM      = 1;
    private static final int STEP_CHECKLIST = 2;
    private static final int STEP_FEEDBACK  = 3;
    private static final int STEP_PHOTO     = 4;

    private Context context;

    ObservationStepper(FragmentManager fm, Context context) {
        super(fm, context);
        this.context = context;
    }

    @Override
    public Step createStep(int position) {
        // Each call returns a new fragment instance; any position outside 0 to 4 throws
        // IllegalArgumentException instead of returning null.
        switch (position) {
            case STEP_LOCATION: return new FormObservationLocationFragment();
            case STEP_TEAM: return new FormTeamFragment();
            case STEP_CHECKLIST: return new FormChecklistFragmentNew();
            case STEP_FEEDBACK: return new FormFeedbackFragment();
            case STEP_PHOTO: return new FormReportPhotoFragment();
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

    @Override
    public int getCount() {
        // Hard-coded to the number of STEP constants, so adding a page means raising this and
        // adding a case to both switches, or the new position throws.
        return 5;
    }

    @Override
    public StepViewModel getViewModel(int position) {
        switch (position) {
            case STEP_LOCATION: return new StepViewModel.Builder(context)
                    .setTitle("Location")
                    .create();
            case STEP_TEAM: return new StepViewModel.Builder(context)
                    .setTitle("Team")
                    .create();
            case STEP_CHECKLIST: return new StepViewModel.Builder(context)
                    .setTitle("Checklist")
                    .create();
            case STEP_FEEDBACK: return new StepViewModel.Builder(context)
                    .setTitle("Feedback")
                    .create();
            // Only the last page sets an end-button label, so the final step shows Submit instead
            // of the default label.
            case STEP_PHOTO: return new StepViewModel.Builder(context)
                    .setTitle("Foto Temuan")
                    .setEndButtonLabel("Submit")
                    .create();
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }
}
