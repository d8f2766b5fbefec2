package com.zenbetor.berau.hse.ui.prominent;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

/**
 * First-run permission walkthrough: hosts ProminentStepper (location, media, camera, audio). Each
 * step holds the user until its permission is granted; on completion the screen finishes, so the
 * splash screen resumes.
 */
public class ProminentActivity extends BaseActivity implements StepperLayout.StepperListener {

    @BindView(R.id.stepper_layout)
    StepperLayout stepperLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prominent);
        ButterKnife.bind(this);

        stepperLayout.setAdapter(new ProminentStepper(getSupportFragmentManager(), this));
        stepperLayout.setListener(this);
    }

    @Override
    public void onCompleted(View completeButton) {
        finish();
    }

    @Override
    public void onError(VerificationError verificationError) {

    }

    @Override
    public void onStepSelected(int newStepPosition) {

    }

    @Override
    public void onReturn() {

    }
}
