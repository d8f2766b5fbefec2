/*
 * Provides a form step with three text fields: note, corrective action and feedback. The fields
 * are bound in onCreateView and released in onDestroyView. verifyStep checks that every field has
 * text and only then copies the values into the observation held by the application object.
 * onSelected copies stored observation values back into the fields, so earlier input reappears
 * when the step is shown again. Validation failures are shown as a toast and logged.
 */
package com.zenbetor.berau.hse.ui.form.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import timber.log.Timber;

public class FormFeedbackFragment extends BaseFragment implements Step {
    @BindView(R.id.et_note) EditText etNote;
    @BindView(R.id.et_action) EditText etAction;
    @BindView(R.id.et_feedback) EditText etFeedback;

    private BaseApplication application;

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object holds the shared observation that this step writes in verifyStep
        // and reads in onSelected.
        application = (BaseApplication) context.getApplicationContext();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_feedback, container, false);

        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // The checks run in order and the first empty field decides the error, so with note and
        // action both empty only the note error is returned.
        if (TextUtils.isEmpty(etNote.getText())) {
            return new VerificationError(getString(R.string.err_note_required));
        }

        if (TextUtils.isEmpty(etAction.getText())) {
            return new VerificationError(getString(R.string.err_action_required));
        }

        if (TextUtils.isEmpty(etFeedback.getText())) {
            return new VerificationError(getString(R.string.err_feedback_required));
        }

        // This point is reached only after all three checks pass, so a failed verification leaves
        // the stored observation unchanged.
        application.getObservation().setDescription(etNote.getText().toString());
        application.getObservation().setCorrectiveAction(etAction.getText().toString());
        application.getObservation().setFeedBack(etFeedback.getText().toString());

        // Returning null marks the step as valid.
        return null;
    }

    @Override
    public void onSelected() {
        // A stored value replaces the field text only when it is non-empty; an empty stored value
        // leaves whatever the field already shows.
        if (!TextUtils.isEmpty(application.getObservation().getDescription())) {
            etNote.setText(application.getObservation().getDescription());
        }

        if (!TextUtils.isEmpty(application.getObservation().getCorrectiveAction())) {
            etAction.setText(application.getObservation().getCorrectiveAction());
        }

        if (!TextUtils.isEmpty(application.getObservation().getFeedBack())) {
            etFeedback.setText(application.getObservation().getFeedBack());
        }
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
