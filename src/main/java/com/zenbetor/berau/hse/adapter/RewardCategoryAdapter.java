/*
 * Supplies reward-category rows to a RecyclerView. Each row is inflated from the category item
 * layout into a Holder whose container, icon and title views ButterKnife binds at construction.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;

public class RewardCategoryAdapter extends RecyclerView.Adapter<RewardCategoryAdapter.Holder> {

    private Context context;

    public RewardCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false lets RecyclerView add the row itself,
        // while the layout params still come from the parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_category_reward, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {

    }

    @Override
    public int getItemCount() {
        return 5;
    }

    /**
     * Inner, non-static class, so each Holder keeps a reference to its adapter.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemCatReward)
        LinearLayout item;
        @BindView(R.id.icCatReward)
        ImageView icon;
        @BindView(R.id.titleCatReward)
        TextView title;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
