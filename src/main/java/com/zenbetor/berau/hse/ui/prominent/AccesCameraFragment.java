/*
 * Keeps the user on the camera step of a permission stepper until the camera permission is held.
 * onCreateView inflates the layout, binds views and creates the disclosure dialog instance that
 * later calls reuse. When the stepper asks verifyStep, a missing permission shows that dialog once
 * through the activity's fragment manager and returns an error that holds the step; a granted
 * permission, or developer mode, returns null so the step passes. onDestroy releases the view
 * bindings made in onCreateView.
 */
package com.zenbetor.berau.hse.ui.prominent;

import android.Manifest;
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
import com.zenbetor.berau.hse.ui.dialog.prominentdisclosure.CameraFragment;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

public class AccesCameraFragment extends Fragment implements Step, CameraFragment.OnItemMoreSelected {

    private Unbinder unbinder;
    /**
     * Built in initView, so it stays null until onCreateView has run; getPermission only shows
     * this one instance.
     */
    private CameraFragment cameraFragment;
    /**
     * The class name serves as the fragment tag, so a dialog shown earlier can be found again by
     * findFragmentByTag.
     */
    private static final String DISCLOSURE_TAG = CameraFragment.class.getName();

    public AccesCameraFragment() {
        // Required empty public constructor
    }

    public static final String[] PERMISSION_CAMERA = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_acces_camera, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    /************* Binding *****************/

    private void initView() {
        // The dialog gets this fragment as its listener, which is why the class implements
        // CameraFragment.OnItemMoreSelected.
        cameraFragment = new CameraFragment(this);
    }

    private void initEvent() {
    }

    /***************************************/

    /**************** Prominent Disclosure ****************/

    /** Prominent Disclosure Handling */

    @Override
    public void onSelected() {
        // No Implementation
    }

    @Override
    public void select(String message) {}

    @Override
    public void onError(@NonNull VerificationError error) {
        // No Implementation
    }

    /**
     * --------------- Step Verification --------------
     */

    @Override
    public VerificationError verifyStep() {

        // In developer mode the permission check is skipped and the step always passes.
        if (!Constant.DEVELOPER_MODE) {
            if (!isPermissionGranted()) {
                return getPermission();
            }
        }

        // A null VerificationError tells the stepper the step is valid and it may move on.
        return null;
    }

    /**
     * --------------- Handling Permission --------------
     */

    /**
     * Return Not Granted Permission Notice
     **/
    private VerificationError getPermission() {
        // Always ends with a VerificationError, so the step is held until the permission check
        // passes on a later attempt.
        try {
            FragmentManager fragmentManager =
                    requireActivity().getSupportFragmentManager();
            Fragment prev = fragmentManager.
                    findFragmentByTag(DISCLOSURE_TAG);

            /* Check if fragment already added */
            if (prev != null && prev.isAdded()) {
                // The dialog is already on screen, so only the error is returned and no second
                // copy is shown.
                return new VerificationError("Open Description");
            }

            /* Check if fragment not visible and fragment not added */
            if (prev == null && !cameraFragment.isAdded() && !cameraFragment.isVisible()) {
                // Queued fragment transactions are applied first so the show below runs against an
                // up-to-date fragment manager.
                fragmentManager.executePendingTransactions();
                cameraFragment.show(requireActivity().getSupportFragmentManager(),
                        DISCLOSURE_TAG);
            }
        } catch (Exception e) {
            // Any failure, such as requireActivity throwing when detached, is only printed; the
            // step is still held by the error below.
            e.printStackTrace();
        }

        return new VerificationError("Open Description");
    }

    /**
     * Return Permission Granted Status
     * **/
    private Boolean isPermissionGranted() {

        // The whole PERMISSION_CAMERA array is handed to PermissionManager; the result is boxed
        // into a Boolean that verifyStep unboxes.
        if (PermissionManager.hasPermissions(requireContext(), PERMISSION_CAMERA)){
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
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
    }
}
