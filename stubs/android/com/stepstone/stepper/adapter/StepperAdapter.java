package com.stepstone.stepper.adapter;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.viewmodel.StepViewModel;

/** Stand-in for material-stepper's StepperAdapter: the steps a StepperLayout walks through. */
public interface StepperAdapter {

    Step createStep(int position);

    StepViewModel getViewModel(int position);

    int getCount();
}
