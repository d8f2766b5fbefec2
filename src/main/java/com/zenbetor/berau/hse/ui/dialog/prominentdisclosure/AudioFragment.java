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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Prominent disclosure of the microphone use (recorded audio); the audio step makes it without a
 * listener. Allow asks Android for the permission and closes the sheet; the step checks the
 * permission again when Next is tapped.
 */
public class AudioFragment extends BottomSheetDialogFragment {
    public static final int REQUEST_CODE = 1301;

    @BindView(R.id.btNext)
    TextView btAllow;

    public AudioFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio, container, false);
        ButterKnife.bind(this, view);
        btAllow.setOnClickListener(v -> {
            ActivityCompat.requestPermissions(requireActivity(), com.zenbetor.berau.hse.ui.prominent.AudioFragment.PERMISSION_AUDIO, REQUEST_CODE);
            dismiss();
        });
        return view;
    }
}
