/*
 * Shows the user's own rewards in one vertical list. The fragment inflates its layout, binds the
 * RecyclerView, and then attaches a RewardMyItemAdapter built from the context alone.
 */
package com.zenbetor.berau.hse.ui.mypoint.mypointall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.RewardMyItemAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;

public class MyRewardFragment extends BaseFragment {

    @BindView(R.id.rvMyRewardList)
    RecyclerView rvMyReward;

    /**
     * Kept as a field, unlike the local adapters in BrowseRewardFragment, so it outlives initView.
     */
    private RewardMyItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_reward, container, false);

        // Binding must come first, or rvMyReward would still be null when initView uses it.
        ButterKnife.bind(this,view);

        initView();
        return view;
    }

    private void initView() {
        adapter = new RewardMyItemAdapter(getContext());
        rvMyReward.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        rvMyReward.setAdapter(adapter);
    }
}
