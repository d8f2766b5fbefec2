/*
 * Keeps the user on the media step of a permission stepper until storage or media permissions are
 * held. Which permission set is checked depends on the device's API level: Android 13 (TIRAMISU)
 * and later use the granular media permissions, older versions use external storage read and
 * write. When the check fails outside developer mode, getPermission shows the media disclosure
 * dialog once and returns an error that holds the step; success returns null. Views are bound in
 * onCreateView and unbound in onDestroy.
 */
package com.zenbetor.berau.hse.ui.prominent;

import android.Manifest;
import android.os.Build;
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
import com.zenbetor.berau.hse.ui.dialog.prominentdisclosure.MediaFragment;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

public class AccesMediaFragment extends Fragment implements Step, MediaFragment.OnItemMoreSelected {

    private Unbinder unbinder;
    /**
     * Created in onCreateView and reused, so getPermission relies on onCreateView having run
     * first.
     */
    private MediaFragment mediaFragment;
    private static final String DISCLOSURE_TAG = MediaFragment.class.getName();

    public AccesMediaFragment() {
        // Required empty public constructor
    }

    /**
     * Set checked on devices below Android 13.
     */
    public static final String[] PERMISSION_MEDIA = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Set checked on Android 13 and later, where images, video and audio are separate permissions.
     */
    public static final String[] PERMISSION_MEDIA_13 = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
    };

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_acces_media, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    /************* Binding *****************/

    private void initView() {
        // This fragment is the dialog's listener through MediaFragment.OnItemMoreSelected.
        mediaFragment = new MediaFragment(this);
    }

    private void initEvent() {
    }

    /***************************************/

    /**************** Prominent Disclosure ****************/

    /**
     * Prominent Disclosure Handling
     */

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

        // With developer mode on, the step passes without checking permissions.
        if (!Constant.DEVELOPER_MODE) {
            if (!isPermissionGranted()) {
                return getPermission();
            }
        }

        // Returning null lets the stepper advance.
        return null;
    }

    /**
     * --------------- Handling Permission --------------
     */

    /**
     * Return Not Granted Permission Notice
     **/
    private VerificationError getPermission() {
        // Shows the dialog only when no fragment with the tag exists and the instance is neither
        // added nor visible; the step is held in every case.
        try {
            FragmentManager fragmentManager =
                    requireActivity().getSupportFragmentManager();
            Fragment prev = fragmentManager.
                    findFragmentByTag(DISCLOSURE_TAG);

            /* Check if fragment already added */
            if (prev != null && prev.isAdded()) {
                // The disclosure is already attached, so it is not added a second time.
                return new VerificationError("Open Description");
            }

            /* Check if fragment not visible and fragment not added */
            if (prev == null && !mediaFragment.isAdded() && !mediaFragment.isVisible()) {
                // Applies queued transactions before showing the dialog.
                fragmentManager.executePendingTransactions();
                mediaFragment.show(requireActivity().getSupportFragmentManager(),
                        DISCLOSURE_TAG);
            }
        } catch (Exception e) {
            // Errors are printed only; the error return below still blocks the step.
            e.printStackTrace();
        }

        return new VerificationError("Open Description");
    }

    /**
     * Return Permission Granted Status
     **/
    private Boolean isPermissionGranted() {

        // Example: on an API 33 device PERMISSION_MEDIA_13 is checked; on an API 30 device
        // PERMISSION_MEDIA is checked instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (PermissionManager.hasPermissions(requireContext(), PERMISSION_MEDIA_13)) {
                return true;
            }

        } else {
            if (PermissionManager.hasPermissions(requireContext(), PERMISSION_MEDIA)) {
                return true;
            }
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
        // Releases the bindings from onCreateView.
        unbinder.unbind();
    }
}
