/*
 * Gives the feedback detail stepper two steps: a verification form first, then an action form. The
 * read-only flag changes only the last step's end button label; both fragments are created the
 * same way in either mode.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist.form.FormActionFragment;
import com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist.form.FormVerificationFragment;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

public class DetailUmpanBalikStepper extends AbstractFragmentStepAdapter {
    private Context context;
    private Boolean isRead;

    public DetailUmpanBalikStepper(FragmentManager fm, Context context, Boolean isRead) {
        super(fm, context);
        this.context = context;
        this.isRead = isRead;
    }

    @Override
    public Step createStep(int position) {
        // Positions must match getCount; any position other than 0 or 1 throws.
        switch (position) {
            case 0:
                FormVerificationFragment formVerificationFragment = new FormVerificationFragment();
                return formVerificationFragment;
            case 1:
                FormActionFragment formActionFragment = new FormActionFragment();
                return formActionFragment;

            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases in createStep and getViewModel, or the stepper
        // will ask for a position that throws.
        return 2;
    }

    @Override
    public StepViewModel getViewModel(int position) {

        // Example: isRead true gives the last step a Tutup button, while false keeps Simpan.
        String lastStepLabel = "Simpan";

        if (isRead) {
            lastStepLabel = "Tutup";
        }
        switch (position) {
            case 0:
                return new StepViewModel.Builder(context)
                        .setTitle("Informasi Umpan Balik")
                        .create();
            case 1:
                return new StepViewModel.Builder(context)
                        .setTitle("Feedback Umpan Balik")
                        .setEndButtonLabel(lastStepLabel)
                        .create();


            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }
}
