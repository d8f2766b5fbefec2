package com.zenbetor.berau.hse.ui.dialog.prominentdisclosure;

import android.os.Build;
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
import com.zenbetor.berau.hse.ui.prominent.AccesMediaFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Prominent disclosure of the access to photos, media and files (report attachments). Allow asks
 * Android for the permissions the step checks at this SDK level, tells the listener "allow" and
 * closes the sheet; the step checks them again when Next is tapped.
 */
public class MediaFragment extends BottomSheetDialogFragment {
    public static final int REQUEST_CODE = 1301;

    private OnItemMoreSelected onItemMoreSelected;

    @BindView(R.id.btNext)
    TextView btAllow;

    public MediaFragment(OnItemMoreSelected onItemMoreSelected) {
        this.onItemMoreSelected = onItemMoreSelected;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media, container, false);
        ButterKnife.bind(this, view);
        btAllow.setOnClickListener(v -> {
            ActivityCompat.requestPermissions(requireActivity(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? AccesMediaFragment.PERMISSION_MEDIA_13 : AccesMediaFragment.PERMISSION_MEDIA, REQUEST_CODE);
            onItemMoreSelected.select("allow");
            dismiss();
        });
        return view;
    }

    public interface OnItemMoreSelected {
        void select(String action);
    }
}
