package com.stepstone.stepper;

/** Stand-in for material-stepper's VerificationError: why a step refused to move on. */
public class VerificationError {
    private final String errorMessage;

    public VerificationError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
