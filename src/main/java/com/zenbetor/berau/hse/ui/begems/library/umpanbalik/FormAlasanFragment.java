/*
 * Collects the feedback reason as one step of a stepstone stepper. The stepper calls verifyStep
 * when the user moves on. A blank reason yields an error, which onError shows as a toast;
 * otherwise the trimmed text is stored on the application's shared feedback object for later
 * steps. Views are bound in onCreateView and released in onDestroyView.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import timber.log.Timber;

/**
 * Second step of the feedback stepper: the reason (explanation detail) for the feedback. It is
 * required, and on verifyStep it is written, trimmed, to the BegemsUmpanBalik shared through the
 * application.
 */
public class FormAlasanFragment extends BaseFragment implements Step {

    @BindView(R.id.et_alasan)
    EditText etAlasan;

    private Unbinder unbinder;
    private BaseApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application is looked up once here so that verifyStep can reach the shared feedback
        // object.
        application = (BaseApplication) context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_alasan, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public VerificationError verifyStep() {
        // Trimming first means a reason made only of spaces counts as empty.
        if (etAlasan.getText().toString().trim().isEmpty()) {
            return new VerificationError("Alasan tidak boleh kosong");
        }
        // The text is trimmed again before it is stored, so "  abc  " is saved as "abc".
        application.getUmpanBalik().setExplainationDetail(etAlasan.getText().toString().trim());
        return null;
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onError(VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView so the bindings do not outlive the view.
        unbinder.unbind();
    }
}
