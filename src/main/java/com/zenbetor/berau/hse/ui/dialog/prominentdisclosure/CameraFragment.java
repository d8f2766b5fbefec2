package com.zenbetor.berau.hse.ui.dialog.prominentdisclosure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.prominent.AccesCameraFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Prominent disclosure of the camera use: photos of findings and documents. Allow asks Android
 * for the permission, tells the listener "allow" and closes the sheet; the step checks the
 * permission again when Next is tapped.
 */
public class CameraFragment extends BottomSheetDialogFragment {
    public static final int REQUEST_CODE = 1301;

    private OnItemMoreSelected onItemMoreSelected;

    @BindView(R.id.btNext)
    TextView btAllow;

    public CameraFragment(OnItemMoreSelected onItemMoreSelected) {
        this.onItemMoreSelected = onItemMoreSelected;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera, container, false);
        ButterKnife.bind(this, view);
        btAllow.setOnClickListener(v -> {
            ActivityCompat.requestPermissions(requireActivity(), AccesCameraFragment.PERMISSION_CAMERA, REQUEST_CODE);
            onItemMoreSelected.select("allow");
            dismiss();
        });
        return view;
    }

    public interface OnItemMoreSelected {
        void select(String action);
    }
}
