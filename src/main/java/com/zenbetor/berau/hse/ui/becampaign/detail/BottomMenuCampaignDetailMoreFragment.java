package com.zenbetor.berau.hse.ui.becampaign.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The "more" sheet of a campaign detail. Tapping its report item hands the item's text to the
 * host, which closes this sheet and opens the report sheet.
 */
public class BottomMenuCampaignDetailMoreFragment extends BottomSheetDialogFragment {

    private OnItemMoreSelected onItemMoreSelected;

    @BindView(R.id.tv_campaign_report)
    TextView tvReport;

    public BottomMenuCampaignDetailMoreFragment(OnItemMoreSelected onItemMoreSelected) {
        this.onItemMoreSelected = onItemMoreSelected;
    }

    /** Used when Android re-creates the sheet (rotation, process death): the host activity is the listener. */
    public BottomMenuCampaignDetailMoreFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_menu_campaign_detail_more, container, false);
        ButterKnife.bind(this, view);

        if (onItemMoreSelected == null) onItemMoreSelected = (OnItemMoreSelected) requireActivity();
        tvReport.setOnClickListener(v -> onItemMoreSelected.select(tvReport.getText().toString()));
        return view;
    }

    public interface OnItemMoreSelected {
        void select(String menuText);
    }
}
