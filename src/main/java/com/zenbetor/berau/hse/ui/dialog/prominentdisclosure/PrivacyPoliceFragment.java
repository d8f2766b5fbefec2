/*
 * Shows a bottom sheet that gates a next button behind a checkbox, with two buttons that open a
 * web page. Views are bound after inflation. Then initView sets up the FirstLaunch helper and the
 * listener, and initEvent wires the clicks: the checkbox enables or greys out next, and next calls
 * setLaunched(false) and reports "next" to the listener. Once the view has been laid out, the
 * sheet is forced into its expanded state.
 */
package com.zenbetor.berau.hse.ui.dialog.prominentdisclosure;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.FirstLaunch;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PrivacyPoliceFragment extends BottomSheetDialogFragment {
    /**
     * Receives "next" when the user continues. It is null after the no-argument constructor until
     * initView fills it from the host activity.
     */
    private OnItemMoreSelected onItemMoreSelected;
    @BindView(R.id.btPolicy)
    TextView btPolicy;
    @BindView(R.id.btTerms)
    TextView btTerms;
    @BindView(R.id.btNext)
    TextView btNext;
    @BindView(R.id.rbCheck)
    CheckBox checkBox;

    private FirstLaunch firstLaunch;

    public PrivacyPoliceFragment(OnItemMoreSelected onItemMoreSelected) {
        this.onItemMoreSelected = onItemMoreSelected;
    }

    /** Used when Android re-creates the sheet (rotation, process death): the host activity is the listener. */
    public PrivacyPoliceFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_police, container, false);
        // Binding has to happen before initView and initEvent, which both use the bound views; a
        // missing view id throws here.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }


    private void initView() {
        firstLaunch = new FirstLaunch(requireContext());
        // The cast throws ClassCastException if the sheet was built without a listener and the
        // host activity does not implement OnItemMoreSelected.
        if (onItemMoreSelected == null) onItemMoreSelected = (OnItemMoreSelected) requireActivity();
    }


    private void initEvent() {
        checkBox.setOnClickListener(view -> {
            // isChecked already holds the new state when the click listener runs. Ticking enables
            // next with the primary tint, and unticking disables it with the secondary-text tint.
            if (!checkBox.isChecked()) {
                btNext.setEnabled(false);
                btNext.setBackgroundTintList(getResources().getColorStateList(R.color.colorSecondaryText));
            } else {
                btNext.setEnabled(true);
                btNext.setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
            }
            // The text stays white in both states; only the background tint shows whether next can
            // be used.
            btNext.setTextColor(getResources().getColor(R.color.white));
        });
        btPolicy.setOnClickListener(view -> onGoingClick());
        btTerms.setOnClickListener(view -> onGoingClick());
        btNext.setOnClickListener(view -> {
            // "next" is the only action string this sheet ever passes to select.
            firstLaunch.setLaunched(false);
            onItemMoreSelected.select("next");
        });
    }

    private void onGoingClick() {
        // The policy and terms buttons both open this one address; startActivity throws
        // ActivityNotFoundException if no app can view it.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.company.example/hse-automation-privacy-policy/")));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // expand the bottom sheet once it has been laid out
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the expansion run a single time rather than on
                // every later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The dialog and its sheet container can each be absent, so both are checked
                // before the behaviour is looked up.
                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                if (dialog != null) {
                    FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });
    }

    /**
     * Callback through which the sheet reports the user's choice to its host.
     */
    public interface OnItemMoreSelected {
        void select(String action);
    }
}
