/*
 * Shows the reward shop as two lists: a horizontal row of reward categories and a vertical list of
 * reward items. The fragment inflates its layout, binds both RecyclerViews by annotation, and then
 * attaches a fresh adapter to each. It also serves as the item adapter's click listener and opens
 * the reward detail screen on any item click.
 */
package com.zenbetor.berau.hse.ui.mypoint.mypointall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.RewardCategoryAdapter;
import com.zenbetor.berau.hse.adapter.RewardItemAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.ui.mypoint.mypointall.DetailRewardActivity;

public class BrowseRewardFragment extends BaseFragment implements RewardItemAdapter.RewardListener {

    @BindView(R.id.rvCategoryReward)
    RecyclerView rvCatReward;

    @BindView(R.id.rvShopReward)
    RecyclerView rvShopReward;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browse_reward, container, false);

        // Binding has to come before initView, because initView uses both RecyclerView fields,
        // which stay null until they are bound.
        ButterKnife.bind(this,view);

        initView();
        return view;
    }

    /**
     * Both adapters get only a context, and the item adapter also gets this fragment as its
     * listener. No list data is passed to either adapter here.
     */
    private void initView() {
        RewardCategoryAdapter catAdapter = new RewardCategoryAdapter(getContext());
        RewardItemAdapter itemAdapter = new RewardItemAdapter(getContext(), this);
        rvCatReward.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false));
        rvShopReward.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        rvCatReward.setAdapter(catAdapter);
        rvShopReward.setAdapter(itemAdapter);
    }

    /**
     * The callback receives no item, and the intent carries no extras, so every click opens
     * DetailRewardActivity the same way.
     */
    @Override
    public void onRewardClick() {
        startActivity(new Intent(getContext(), DetailRewardActivity.class));
    }
}
