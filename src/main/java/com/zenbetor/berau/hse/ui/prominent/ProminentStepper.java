/*
 * Feeds the stepstone stepper its four permission steps in order: location, media, camera, then
 * audio. createStep builds the step fragment and getViewModel builds the title for the same
 * position, and getCount reports how many positions exist. Positions outside 0 to 3 throw
 * IllegalArgumentException in both methods. Only the last step sets an end button label.
 */
package com.zenbetor.berau.hse.ui.prominent;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

public class ProminentStepper extends AbstractFragmentStepAdapter {
    /**
     * Kept for the StepViewModel builders in getViewModel.
     */
    private Context context;

    /**
     * These four constants give the step order; getCount must match their number.
     */
    private static final int STEP_LOCATION = 0;
    private static final int STEP_MEDIA = 1;
    private static final int STEP_CAMERA = 2;
    private static final int STEP_AUDIO = 3;

    public ProminentStepper(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm, context);

        this.context = context;
    }

    @Override
    public Step createStep(int position) {

        final Step step;

        // Each call returns a new fragment instance for the position.
        switch (position){
            case STEP_LOCATION:
                step = new AccesLocationFragment();
                break;

            case STEP_MEDIA:
                step = new AccesMediaFragment();
                break;

            case STEP_CAMERA:
                step = new AccesCameraFragment();
                break;

            case STEP_AUDIO:
                step = new AudioFragment();
                break;

            // Any position outside 0 to 3 throws, for example 4 or -1.
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }

        return step;
    }

    @NonNull
    @Override
    public StepViewModel getViewModel(int position) {
        final StepViewModel step;

        switch (position){
            case STEP_LOCATION:
                step = new StepViewModel.Builder(context)
                        .setTitle("Enable Location")
                        .create();
                break;

            case STEP_MEDIA:
                step = new StepViewModel.Builder(context)
                        .setTitle("Acces Photo, Media & Files")
                        .create();
                break;

            case STEP_CAMERA:
                step = new StepViewModel.Builder(context)
                        .setTitle("Acces Camera")
                        .create();
                break;

            // As the last step, audio sets the end button label to FINISH.
            case STEP_AUDIO:
                step = new StepViewModel.Builder(context)
                        .setTitle("Acces Audio")
                        .setEndButtonLabel("FINISH")
                        .create();
                break;
            default:
                throw new IllegalArgumentException("Position Not Valid");
        }

        return step;
    }

    @Override
    public int getCount() {
        // Four steps, positions 0 to 3, one for each STEP_ constant.
        return 4; // Total number of steps
    }
}
