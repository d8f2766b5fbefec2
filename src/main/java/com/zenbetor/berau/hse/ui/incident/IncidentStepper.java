/*
 * Gives the stepper two steps, location at position 0 and chronology at position 1. A new fragment
 * is created for each createStep call, and getViewModel gives each position its title.
 */
package com.zenbetor.berau.hse.ui.incident;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zenbetor.berau.hse.ui.form.chronology.FormChronologyFragment;
import com.zenbetor.berau.hse.ui.form.location.FormLocationFragment;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

class IncidentStepper extends AbstractFragmentStepAdapter {

    private static final int STEP_LOCATION = 0;
    private static final int STEP_CHRONOLOGY = 1;

    private Context context;

    IncidentStepper(FragmentManager fm, Context context) {
        super(fm, context);
        this.context = context;
    }

    @Override
    public Step createStep(int position) {
        // Any position other than the two constants throws IllegalArgumentException.
        switch (position) {
            case STEP_LOCATION:
                return new FormLocationFragment();
            case STEP_CHRONOLOGY:
                return new FormChronologyFragment();
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

    @Override
    public StepViewModel getViewModel(int position) {
        switch (position) {
            case STEP_LOCATION:
                return new StepViewModel.Builder(context)
                        .setTitle("Location")
                        .create();

            case STEP_CHRONOLOGY:
                return new StepViewModel.Builder(context)
                        .setTitle("Chronology")
                        .create();
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

    @Override
    public int getCount() {
        // The count must match the switch cases. Raising it without adding a case would make
        // createStep and getViewModel throw at the new position.
        return 2;
    }
}
