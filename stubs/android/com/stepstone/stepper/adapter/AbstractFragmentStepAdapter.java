package com.stepstone.stepper.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for material-stepper's AbstractFragmentStepAdapter: steps are Fragments, shown by the
 * StepperLayout through the given FragmentManager.
 */
public abstract class AbstractFragmentStepAdapter implements StepperAdapter {
    private final FragmentManager fragmentManager;

    public AbstractFragmentStepAdapter(FragmentManager fm, Context context) {
        this.fragmentManager = fm;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
