package com.stepstone.stepper;

/** Stand-in for material-stepper's Step: one page of a StepperLayout wizard (an androidx Fragment). */
public interface Step {

    /** Null lets the stepper move on; an error keeps the step shown. */
    VerificationError verifyStep();

    /** Called each time the step becomes the shown one. */
    void onSelected();

    /** Called with the error that verifyStep returned. */
    void onError(VerificationError error);
}
