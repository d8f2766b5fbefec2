/*
 * Supplies the two steps of the feedback stepper: position 0 is FormOptionFragment and position 1
 * is FormAlasanFragment. getCount returns 2 to match the cases handled in createStep and
 * getViewModel. Any other position throws IllegalArgumentException.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

public class InputUmpanBalikStepper extends AbstractFragmentStepAdapter {

    /**
     * Context kept for building the step view models.
     */
    private Context context;

    public InputUmpanBalikStepper(FragmentManager fm, Context context) {
        super(fm, context);
        this.context = context;
    }

    /**
     * A new fragment instance is created for each position the stepper asks for.
     */
    @Override
    public Step createStep(int position) {
        switch (position) {
            case 0:
                FormOptionFragment formOptionFragment = new FormOptionFragment();
                return formOptionFragment;
            case 1:
                FormAlasanFragment formAlasanFragment = new FormAlasanFragment();
                return formAlasanFragment;
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Gives each step its title. Only the last step changes its end button label, to "Kirim", and
     * pressing that button ends the stepper.
     */
    @Override
    public StepViewModel getViewModel(int position) {
        switch (position) {
            case 0:
                return new StepViewModel.Builder(context)
                        .setTitle("Informasi Umum")
                        .create();
            case 1:
                return new StepViewModel.Builder(context)
                        .setTitle("Alasan")
                        .setEndButtonLabel("Kirim")
                        .create();
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }
    }

}
