/*
 * Supplies the two steps of the input form to the StepperLayout: a header fragment at position 0
 * and a detail fragment at position 1. getViewModel gives each step its title. getCount,
 * createStep and getViewModel must agree on the positions, and any position other than 0 or 1
 * throws IllegalArgumentException.
 */
package com.zenbetor.berau.hse.ui.beenviro.input;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zenbetor.berau.hse.ui.beenviro.input.form.FormBeEnviroInputDetailFragment;
import com.zenbetor.berau.hse.ui.beenviro.input.form.FormBeEnviroInputHeaderFragment;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

public class BeEnviroInputStepper extends AbstractFragmentStepAdapter {

    /**
     * The superclass also receives the context, but a copy is kept here because each
     * StepViewModel.Builder needs it.
     */
    private Context context;

    public BeEnviroInputStepper(FragmentManager fm, Context context) {
        super(fm, context);
        this.context = context;
    }

    @Override
    public Step createStep(int position) {
        switch (position) {
            case 0: {
                return new FormBeEnviroInputHeaderFragment();
            }
            case 1: {
                return new FormBeEnviroInputDetailFragment();
            }
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

    @Override
    public StepViewModel getViewModel(int position) {
        switch (position) {
            case 0: {
                return new StepViewModel.Builder(context)
                        .setTitle("Informasi Umum")
                        .create();
            }
            case 1: {
                // As the last step, this one labels its end button Submit; pressing it leads to
                // the listener's onCompleted.
                return new StepViewModel.Builder(context)
                        .setTitle("Input Laporan")
                        .setEndButtonLabel("Submit")
                        .create();
            }
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

    @Override
    public int getCount() {
        // This count must match the cases handled in createStep and getViewModel.
        return 2;
    }
}
