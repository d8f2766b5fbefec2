/*
 * Keeps the user on the location step of a permission stepper until the location permissions are
 * held. onCreateView inflates the layout, binds views and builds the disclosure dialog that
 * getPermission reuses. verifyStep returns null when developer mode is on or PermissionManager
 * reports the permissions; otherwise it shows the dialog once, tagged by class name, and returns
 * an error that holds the step. onDestroy releases the bindings.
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
import com.zenbetor.berau.hse.ui.dialog.prominentdisclosure.ProminentDisclosureFragment;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

public class AccesLocationFragment extends Fragment implements Step, ProminentDisclosureFragment.OnItemMoreSelected {

    private Unbinder unbinder;
    /**
     * Stays null until onCreateView runs; the same instance is reused on every failed
     * verification.
     */
    private ProminentDisclosureFragment prominentDisclosureFragment;
    /**
     * Tag used to look up a disclosure dialog already in the activity's fragment manager.
     */
    private static final String DISCLOSURE_TAG = ProminentDisclosureFragment.class.getName();

    public AccesLocationFragment() {
        // Required empty public constructor
    }

    /**
     * Both fine and coarse location are passed together to PermissionManager.hasPermissions.
     */
    public static final String[] PERMISSION_LOCATION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_acces_location, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    /************* Binding *****************/

    private void initView(){
        // Passing this fragment as the dialog's listener is why the class implements
        // ProminentDisclosureFragment.OnItemMoreSelected.
        prominentDisclosureFragment = new ProminentDisclosureFragment(this);
    }

    private void initEvent(){}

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

        // Developer mode bypasses the check, so the step passes without any permission.
        if (!Constant.DEVELOPER_MODE) {
            if (!isPermissionGranted()) {
                return getPermission();
            }
        }

        // Null is the stepper's signal that verification succeeded.
        return null;
    }

    /**
     * Every path returns a VerificationError; the only side effect is showing the disclosure
     * dialog when it is not already present.
     */
    private VerificationError getPermission() {
        try {
            FragmentManager fragmentManager =
                    requireActivity().getSupportFragmentManager();
            Fragment prev = fragmentManager.
                    findFragmentByTag(DISCLOSURE_TAG);

            /* Check if fragment already added */
            if (prev != null && prev.isAdded()) {
                // A dialog with this tag is already attached, so it is not shown again.
                return new VerificationError("Open Description");
            }

            /* Check if fragment not visible and fragment not added */
            if (prev == null && !prominentDisclosureFragment.isAdded() && !prominentDisclosureFragment.isVisible()) {
                // Flushes queued transactions before adding the dialog so earlier commits are
                // applied first.
                fragmentManager.executePendingTransactions();
                prominentDisclosureFragment.show(requireActivity().getSupportFragmentManager(),
                        DISCLOSURE_TAG);
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed; the caller still receives the error below.
            e.printStackTrace();
        }

        return new VerificationError("Open Description");
    }

    private Boolean isPermissionGranted(){

        // Any outcome other than true from PermissionManager falls through to false.
        if (PermissionManager.hasPermissions(requireContext(), PERMISSION_LOCATION)){
            return true;
        }

        return false;

    }

    /*
     * Destroy
     */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the ButterKnife binding made in onCreateView.
        unbinder.unbind();
    }
}
