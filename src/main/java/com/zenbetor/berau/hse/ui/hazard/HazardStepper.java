/*
 * Supplies the three pages of a step-by-step hazard form to the Stepstone stepper library.
 * Positions 0, 1 and 2 map, in that fixed order, to a location form, a category form and a finding
 * form. The stepper calls getCount to learn the range, then createStep for each page's fragment
 * and getViewModel for its title and buttons, so all three methods must agree on the same position
 * constants.
 */
package com.zenbetor.berau.hse.ui.hazard;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zenbetor.berau.hse.ui.form.category.FormGoldenFragment;
import com.zenbetor.berau.hse.ui.form.finding.FormFindingFragment;
import com.zenbetor.berau.hse.ui.form.location.FormLocationFragment;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

class HazardStepper extends AbstractFragmentStepAdapter {
    /**
     * Position constants shared by createStep and getViewModel; they must stay contiguous and
     * within 0..getCount()-1.
     */
    private final static int STEP_LOCATION = 0;
    private final static int STEP_GOLDEN   = 1;
    private final static int STEP_FINDING  = 2;

    private Context context;
    private Boolean isFromDraft;


    public void setIsFromDraft(Boolean isFromDraft) {
        this.isFromDraft = isFromDraft;
    }

    /**
     * The context is also kept in a field because getViewModel needs it to build each
     * StepViewModel.
     */
    HazardStepper(FragmentManager fm, Context context) {
        super(fm, context);
        this.context = context;
    }

    @Override
    public Step createStep(int position) {
        switch (position){
            case STEP_LOCATION:
                return new FormLocationFragment();
            case STEP_GOLDEN:
                return new FormGoldenFragment();
            case STEP_FINDING:
                return new FormFindingFragment();
            default:
                // Reached only for a position outside 0..2, which the stepper does not request
                // while getCount returns 3.
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

    @Override
    public StepViewModel getViewModel(int position) {
        switch (position) {
            case STEP_LOCATION:
                return new StepViewModel.Builder(context)
                        .setTitle("Lokasi")
                        .create();

            case STEP_GOLDEN:
                return new StepViewModel.Builder(context)
                        .setTitle("Kategori")
                        .create();

            // Only the final step sets a custom end button label, so the last page shows a submit
            // action.
            case STEP_FINDING:
                return new StepViewModel.Builder(context)
                        .setTitle("Temuan")
                        .setEndButtonLabel("Submit")
                        .create();

            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

    @Override
    public int getCount() {
        // Must match the number of switch cases above; raising it without adding a case makes both
        // createStep and getViewModel throw.
        return 3;
    }
}
