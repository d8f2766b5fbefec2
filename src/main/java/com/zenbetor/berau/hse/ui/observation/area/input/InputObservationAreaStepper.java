/*
 * Gives the stepper its five form steps in a fixed order: location area, team, detail, risk and
 * report photo. createStep builds the fragment for each step and getViewModel its title. Both
 * switch on the same position constants, and getCount sets how many positions the stepper uses, so
 * the constants, both switches and the count have to change together.
 */
package com.zenbetor.berau.hse.ui.observation.area.input;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zenbetor.berau.hse.ui.form.detail.FormDetailFragment;
import com.zenbetor.berau.hse.ui.form.locationarea.FormLocationAreaFragment;
import com.zenbetor.berau.hse.ui.form.report_photo.FormReportPhotoFragment;
import com.zenbetor.berau.hse.ui.form.risk.FormRiskFragment;
import com.zenbetor.berau.hse.ui.form.team_oak.FormTeamOAKFragment;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

class InputObservationAreaStepper extends AbstractFragmentStepAdapter {
    /**
     * Positions 0 to 4 must stay contiguous and match getCount.
     */
    private static final int STEP_ACTIVITY = 0;
    private static final int STEP_TEAM = 1;
    private static final int STEP_DETAIL = 2;
    private static final int STEP_RISK = 3;
    private static final int STEP_PHOTO = 4;

    private Context context;

    InputObservationAreaStepper(FragmentManager fm, Context context) {
        super(fm, context);
        this.context = context;
    }

    @Override
    public Step createStep(int position) {
        // Any position outside 0 to 4 throws IllegalArgumentException instead of returning a step.
        switch (position) {
            case STEP_ACTIVITY:
                return new FormLocationAreaFragment();
            case STEP_TEAM:
                return new FormTeamOAKFragment();
            case STEP_DETAIL:
                return new FormDetailFragment();
            case STEP_RISK:
                return new FormRiskFragment();
            case STEP_PHOTO:
                return new FormReportPhotoFragment();
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

    @Override
    public StepViewModel getViewModel(int position) {
        switch (position) {
            case STEP_ACTIVITY:
                return new StepViewModel.Builder(context)
                        .setTitle("Activity")
                        .create();
            case STEP_TEAM:
                return new StepViewModel.Builder(context)
                        .setTitle("Team")
                        .create();
            case STEP_DETAIL:
                return new StepViewModel.Builder(context)
                        .setTitle("Detail")
                        .create();
            case STEP_RISK:
                return new StepViewModel.Builder(context)
                        .setTitle("Risk")
                        .create();
            // The last step labels its end button Submit; completing it calls onCompleted on the
            // activity's listener.
            case STEP_PHOTO:
                return new StepViewModel.Builder(context)
                        .setTitle("Foto Temuan")
                        .setEndButtonLabel("Submit")
                        .create();
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of position constants; a larger count would reach the throwing
        // default branches.
        return 5;
    }
}
