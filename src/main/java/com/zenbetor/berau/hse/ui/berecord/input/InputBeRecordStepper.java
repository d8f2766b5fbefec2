/*
 * Supplies the three steps of a stepper for entering a record: position 0 is the employee form, 1
 * the category form and 2 the upload form. createStep builds the fragment for a position,
 * getViewModel gives that position its tab title, and getCount sets the range of positions both
 * must accept.
 */
package com.zenbetor.berau.hse.ui.berecord.input;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zenbetor.berau.hse.ui.form.category.FormRecordFragment;
import com.zenbetor.berau.hse.ui.form.employee.FormEmployeeFragment;
import com.zenbetor.berau.hse.ui.form.record_upload.FormUploadFragment;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

class InputBeRecordStepper extends AbstractFragmentStepAdapter {

    private static final int STEP_EMPLOYEE = 0;
    private static final int STEP_CATEGORY = 1;
    private static final int STEP_UPLOAD = 2;
    /**
     * Kept for building each step's view model; the superclass receives the same context.
     */
    private Context context;

    InputBeRecordStepper(FragmentManager fm, Context context) {
        super(fm, context);
        this.context = context;
    }

    @Override
    public Step createStep(int position) {
        // Each call makes a new fragment. Positions outside 0 to 2 fall through to the exception
        // below.
        switch (position) {
            case STEP_EMPLOYEE:
                return new FormEmployeeFragment();
            case STEP_CATEGORY:
                return new FormRecordFragment();
            case STEP_UPLOAD:
                return new FormUploadFragment();
        }
        throw new IllegalArgumentException("Position Not Valid");
    }

    @Override
    public int getCount() {
        // Must equal the number of cases handled in createStep and getViewModel, or the stepper
        // would ask for a position that throws.
        return 3;
    }

    @Override
    public StepViewModel getViewModel(int position) {
        StepViewModel viewModel;

        // Step titles shown in the tabs
        switch (position) {
            case STEP_EMPLOYEE:
                viewModel = new StepViewModel.Builder(context)
                        .setTitle("Karyawan")
                        .create();
                break;
            case STEP_CATEGORY:
                viewModel = new StepViewModel.Builder(context)
                        .setTitle("Kategori")
                        .create();
                break;
            case STEP_UPLOAD:
                viewModel = new StepViewModel.Builder(context)
                        .setTitle("Upload")
                        .create();
                break;
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }

        return viewModel;
    }
}
