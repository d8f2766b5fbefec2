/*
 * Provides reward rows for a RecyclerView using the same row layout and view ids as
 * RewardItemAdapter, but attaches no click handling. Each row is inflated against the parent and
 * wrapped in a Holder. ButterKnife binds the holder's picture, container, name and point views at
 * construction.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;

public class RewardMyItemAdapter extends RecyclerView.Adapter<RewardMyItemAdapter.Holder> {

    private Context context;

    public RewardMyItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_myreward_detail, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {

    }

    /**
     * Inner class. Its fields match the layout's ids, so binding fails if rv_item_myreward_detail
     * lacks any of them.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.picMyReward)
        ImageView picReward;
        @BindView(R.id.itemMyReward)
        RelativeLayout item;
        @BindView(R.id.nameReward)
        TextView nameReward;
        @BindView(R.id.pointReward)
        TextView poinReward;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
