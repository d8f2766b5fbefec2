/*
 * Shows the report reasons as a list in a bottom sheet. onCreate restores the content id from the
 * arguments and attaches a presenter. onCreateView builds the adapter and asks the presenter for
 * the reasons, which come back through showReport. Tapping a reason reaches onSelected through the
 * adapter, and the presenter is detached in onDestroy.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CampaignReportAdapter;
import com.zenbetor.berau.hse.base.BaseBottomFragment;
import com.zenbetor.berau.hse.data.entity.campaign.Reported;

import java.util.List;

/**
 * Bottom sheet listing the reasons a campaign post can be reported for. The reasons are built
 * locally by the presenter; choosing one thanks the user and closes the sheet.
 */
public class BeCampaignReportFragment extends BaseBottomFragment implements BeCampaignReportView, CampaignReportAdapter.OnItemSelected {

    @BindView(R.id.rv_reported)
    RecyclerView rvReported;

    /** The reported post, or banner. */
    private Integer contentId;
    private BeCampaignReportPresenter presenter;
    private CampaignReportAdapter adapter;

    public BeCampaignReportFragment(Integer contentId) {
        this.contentId = contentId;
        // Kept in the arguments, which Android hands to the sheet it rebuilds.
        Bundle args = new Bundle();
        args.putSerializable("content_id", contentId);
        setArguments(args);
    }

    /** Android rebuilds the sheet with the no-argument constructor (rotation, process death). */
    public BeCampaignReportFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet that Android rebuilds with the no-argument constructor gets its content id back
        // only here. A sheet made without arguments keeps contentId null.
        if (getArguments() != null) contentId = (Integer) getArguments().getSerializable("content_id");
        // The presenter is made in onCreate, which runs before onCreateView, so it is ready when
        // getReported is called there.
        presenter = new BeCampaignReportPresenter();
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_be_campaign_report, container, false);
        ButterKnife.bind(this, view);

        adapter = new CampaignReportAdapter(getContext(), this);
        rvReported.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReported.setItemAnimator(new DefaultItemAnimator());
        rvReported.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvReported.setAdapter(adapter);

        // Called only after the adapter is set, because showReport writes into that adapter.
        presenter.getReported();
        return view;
    }

    @Override
    public void showReport(List<Reported> reported) {
        adapter.updateList(reported);
        // notifyDataSetChanged redraws every row after updateList has given the adapter the new
        // reasons.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSelected(String value) {
        // Shows the thank-you text from msg_campaign_reported, then closes the sheet.
        showToast(getString(R.string.msg_campaign_reported));
        dismiss();
    }

    @Override
    public void showError(Throwable throwable) {
        showToast(throwable.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onCreate.
        presenter.detachView();
    }
}
