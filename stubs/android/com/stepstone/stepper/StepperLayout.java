/*
 * Stands in for material-stepper's StepperLayout with plain views: a numbered title line takes the
 * place of the library's tabs, dots or progress bar, and the ms_ layout attributes the library
 * reads, such as the stepper type, are not read here.
 */
package com.stepstone.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.adapter.StepperAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

/**
 * Stand-in for material-stepper's StepperLayout: shows one step fragment at a time under its
 * title, with a Back button and a Next / Complete button. Next asks the shown step to verify
 * itself and moves on only when it returns no error; on the last step it reports completion.
 * Back on the first step reports a return. Step fragments stay alive once created, so going back
 * shows them as they were left.
 */
public class StepperLayout extends LinearLayout {

    /** Receives the stepper's navigation events. */
    public interface StepperListener {
        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        void onReturn();
    }

    private static final StepperListener NO_LISTENER = new StepperListener() {
        @Override public void onCompleted(View completeButton) { }
        @Override public void onError(VerificationError verificationError) { }
        @Override public void onStepSelected(int newStepPosition) { }
        @Override public void onReturn() { }
    };

    private final TextView titleView;
    private final FrameLayout content;
    private final Button backButton;
    private final Button nextButton;

    private StepperAdapter adapter;
    private StepperListener listener = NO_LISTENER;
    private int currentStepPosition;
    private Step[] steps;

    public StepperLayout(Context context) {
        this(context, null);
    }

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        titleView = new TextView(context);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new Button(context);
        backButton.setText("Back");
        nextButton = new Button(context);
        bar.addView(backButton);
        bar.addView(new View(context), new LayoutParams(0, 1, 1f));
        bar.addView(nextButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        backButton.setOnClickListener(v -> onBackClicked());
        nextButton.setOnClickListener(v -> proceed());
    }

    /** Shows the adapter's first step. Its steps must be Fragments. */
    public void setAdapter(StepperAdapter stepperAdapter) {
        this.adapter = stepperAdapter;
        this.steps = new Step[stepperAdapter.getCount()];
        this.currentStepPosition = 0;
        if (steps.length > 0) {
            show(0);
        }
    }

    public StepperAdapter getAdapter() {
        return adapter;
    }

    public void setListener(StepperListener listener) {
        this.listener = listener == null ? NO_LISTENER : listener;
    }

    public int getCurrentStepPosition() {
        return currentStepPosition;
    }

    /** Moves straight to the given step, without verifying the shown one. */
    public void setCurrentStepPosition(int position) {
        if (position != currentStepPosition) {
            show(position);
            listener.onStepSelected(position);
        }
    }

    /** Does what the Next / Complete button does. */
    public void proceed() {
        Step step = steps[currentStepPosition];
        VerificationError error = step.verifyStep();
        if (error != null) {
            step.onError(error);
            listener.onError(error);
            return;
        }
        if (currentStepPosition == steps.length - 1) {
            listener.onCompleted(nextButton);
        } else {
            show(currentStepPosition + 1);
            listener.onStepSelected(currentStepPosition);
        }
    }

    private void onBackClicked() {
        if (currentStepPosition == 0) {
            listener.onReturn();
        } else {
            show(currentStepPosition - 1);
            listener.onStepSelected(currentStepPosition);
        }
    }

    private void show(int position) {
        FragmentManager fm = ((AbstractFragmentStepAdapter) adapter).getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (steps[currentStepPosition] != null) {
            transaction.hide((Fragment) steps[currentStepPosition]);
        }
        if (steps[position] == null) {
            steps[position] = adapter.createStep(position);
            transaction.add(content.getId(), (Fragment) steps[position], "stepper:" + content.getId() + ":" + position);
        } else {
            transaction.show((Fragment) steps[position]);
        }
        transaction.commitNow();
        currentStepPosition = position;

        StepViewModel model = adapter.getViewModel(position);
        titleView.setText((position + 1) + "/" + steps.length
                + (model.getTitle() == null ? "" : " " + model.getTitle()));
        boolean last = position == steps.length - 1;
        CharSequence label = model.getEndButtonLabel();
        nextButton.setText(label != null ? label : last ? "Complete" : "Next");
        selectWhenResumed(steps[position]);
    }

    /** Calls onSelected once the step fragment is resumed, i.e. once its views exist. */
    private void selectWhenResumed(Step step) {
        Fragment fragment = (Fragment) step;
        if (fragment.isResumed()) {
            step.onSelected();
            return;
        }
        fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    source.getLifecycle().removeObserver(this);
                    if (steps[currentStepPosition] == step) {
                        step.onSelected();
                    }
                }
            }
        });
    }
}
