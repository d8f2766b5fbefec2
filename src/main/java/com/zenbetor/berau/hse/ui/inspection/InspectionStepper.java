/*
 * Supplies the three pages of the inspection form stepper: location, then category, then finding.
 * The stepper library asks createStep for a page fragment and getViewModel for its title, both by
 * the same zero-based position, and getCount limits those positions.
 */
package com.zenbetor.berau.hse.ui.inspection;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.zenbetor.berau.hse.ui.form.category.FormCategoryFragment;
import com.zenbetor.berau.hse.ui.form.finding.FormFindingFragment;
import com.zenbetor.berau.hse.ui.form.location.FormLocationFragment;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

class InspectionStepper extends AbstractFragmentStepAdapter {

    private Context context;
    /**
     * Positions are zero-based and must run from 0 to getCount()-1 with no gaps, because
     * createStep and getViewModel both switch on these constants.
     */
    private static final int STEP_LOCATION = 0;
    private static final int STEP_CATEGORY = 1;
    private static final int STEP_FINDING = 2;

    InspectionStepper(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm, context);
        this.context = context;
    }

    @Override
    public Step createStep(int position) {
        Step step = null;
        switch (position) {
            case STEP_LOCATION:
                step = new FormLocationFragment();
                break;
            case STEP_CATEGORY:
                step = new FormCategoryFragment();
                break;
            case STEP_FINDING:
                step = new FormFindingFragment();
                break;
            default:
                // Any position outside 0 to 2 throws here instead of returning a null step.
                throw new IllegalArgumentException("Position Not Valid");
        }

        return step;
    }

    @Override
    public StepViewModel getViewModel(@IntRange(from = 0) int position) {
        StepViewModel stepViewModel;
        switch (position) {
            case STEP_LOCATION:
                stepViewModel = new StepViewModel.Builder(context)
                        .setTitle("Location")
                        .create();
                break;
            case STEP_CATEGORY:
                stepViewModel = new StepViewModel.Builder(context)
                        .setTitle("Category")
                        .create();
                break;
            case STEP_FINDING:
                // Only the last step relabels the end button, so position 2 gets the title Finding
                // and a Submit button where the other steps show their defaults.
                stepViewModel = new StepViewModel.Builder(context)
                        .setTitle("Finding")
                        .setEndButtonLabel("Submit")
                        .create();
                break;
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
        return stepViewModel;
    }

    @Override
    public int getCount() {
        // Must equal the number of step constants; raising it without adding a case to both
        // switches makes the extra position throw.
        return 3;
    }
}
