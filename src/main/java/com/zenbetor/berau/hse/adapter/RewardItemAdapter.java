/*
 * Fills a RecyclerView with reward rows from the reward detail layout. A tap on a row becomes a
 * call on the RewardListener given at construction. The listener receives no argument, so the call
 * alone cannot tell it which row was tapped.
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

public class RewardItemAdapter extends RecyclerView.Adapter<RewardItemAdapter.Holder> {

    private Context context;
    private RewardListener listener;

    public RewardItemAdapter(Context context, RewardListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_myreward_detail, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        // The listener is set on every bind, so a recycled holder's old listener is replaced
        // rather than added to. Each tap reaches the listener once.
        holder.item.setOnClickListener(v -> {
            listener.onRewardClick();
        });
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    public interface RewardListener {
        public void onRewardClick();
    }

    /**
     * Inner class; ButterKnife.bind fills the picture, container, name and point views from the
     * row's ids.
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
