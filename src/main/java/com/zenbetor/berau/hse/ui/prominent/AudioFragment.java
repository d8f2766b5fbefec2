/*
 * Keeps the user on the audio step, the last step of the permission stepper, until the record
 * audio permission is held. The dialog class it shows has the same simple name as this fragment,
 * so it is always referred to by its fully qualified name. onCreateView creates that dialog with
 * its no-argument constructor and, unlike the other steps, registers no listener on it. verifyStep
 * returns null in developer mode or when the permission is granted; otherwise it shows the dialog
 * once and returns an error that holds the step.
 */
package com.zenbetor.berau.hse.ui.prominent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

public class AudioFragment extends Fragment implements Step {

    private Unbinder unbinder;
    /**
     * The fully qualified type tells this field's class apart from the enclosing AudioFragment.
     */
    private com.zenbetor.berau.hse.ui.dialog.prominentdisclosure.AudioFragment audioFragment;
    /**
     * The dialog's class name is the tag used to find an already shown dialog.
     */
    private static final String DISCLOSURE_TAG = com.zenbetor.berau.hse.ui.dialog.prominentdisclosure.AudioFragment.class.getName();

    public AudioFragment() {
        // Required empty public constructor
    }

    public static final String[] PERMISSION_AUDIO = new String[]{
            android.Manifest.permission.RECORD_AUDIO
    };

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_audio2, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    /*
     * Binding
     */

    private void initView() {
        // Created without a listener, which is why this class implements only Step.
        audioFragment = new com.zenbetor.berau.hse.ui.dialog.prominentdisclosure.AudioFragment();
    }

    private void initEvent() {
    }

    /**************** Prominent Disclosure ****************/

    /** Prominent Disclosure Handling */

    @Override
    public void onSelected() {

    }

    /**
     * Empty bodies satisfy the Step interface; nothing reacts to selection or verification errors
     * here.
     */
    @Override
    public void onError(@NonNull VerificationError error) {

    }

    /**
     * --------------- Step Verification --------------
     */

    @Override
    public VerificationError verifyStep() {

        // Developer mode skips the permission check entirely.
        if (!Constant.DEVELOPER_MODE) {
            if (!isPermissionGranted()) {
                return getPermission();
            }
        }

        // Null means the step is valid and the stepper can finish.
        return null;
    }

    /**
     * --------------- Handling Permission --------------
     */

    /**
     * Return Not Granted Permission Notice
     **/
    private VerificationError getPermission() {
        // Shows the dialog when it is not yet present and always returns an error, so the step
        // stays blocked.
        try {
            FragmentManager fragmentManager =
                    requireActivity().getSupportFragmentManager();
            Fragment prev = fragmentManager.
                    findFragmentByTag(DISCLOSURE_TAG);

            /* Check if fragment already added */
            if (prev != null && prev.isAdded()) {
                // The dialog is already attached, so it is not shown again.
                return new VerificationError("Open Description");
            }

            /* Check if fragment not visible and fragment not added */
            if (prev == null && !audioFragment.isAdded() && !audioFragment.isVisible()) {
                // Applies pending transactions before the dialog is added.
                fragmentManager.executePendingTransactions();
                audioFragment.show(requireActivity().getSupportFragmentManager(),
                        DISCLOSURE_TAG);
            }
        } catch (Exception e) {
            // Any exception is printed, and the step is still held by the error returned below.
            e.printStackTrace();
        }

        return new VerificationError("Open Description");
    }

    /**
     * Return Permission Granted Status
     * **/
    private Boolean isPermissionGranted() {

        // Only RECORD_AUDIO is checked.
        if (PermissionManager.hasPermissions(requireContext(), PERMISSION_AUDIO)){
            return true;
        }

        return false;
    }

    /****************------------****************/

    /*
     * Destroy
     */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings.
        unbinder.unbind();
    }
}
