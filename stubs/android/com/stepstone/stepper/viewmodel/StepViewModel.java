package com.stepstone.stepper.viewmodel;

import android.content.Context;

/** Stand-in for material-stepper's StepViewModel: a step's title and its end-button label. */
public class StepViewModel {
    private final CharSequence title;
    private final CharSequence endButtonLabel;

    private StepViewModel(CharSequence title, CharSequence endButtonLabel) {
        this.title = title;
        this.endButtonLabel = endButtonLabel;
    }

    public CharSequence getTitle() {
        return title;
    }

    /** The label of the next/complete button on this step, or null for the default one. */
    public CharSequence getEndButtonLabel() {
        return endButtonLabel;
    }

    public static class Builder {
        private CharSequence title;
        private CharSequence endButtonLabel;

        public Builder(Context context) {
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setEndButtonLabel(CharSequence endButtonLabel) {
            this.endButtonLabel = endButtonLabel;
            return this;
        }

        public StepViewModel create() {
            return new StepViewModel(title, endButtonLabel);
        }
    }
}
