/*
 * Supplies a RecyclerView with a constant five rows, each inflated from the reward item layout and
 * wrapped in a Holder whose two views ButterKnife binds. Binding a position changes nothing in the
 * row, so every row shows what the layout itself holds, and the count does not depend on any data.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;

public class MyRewardAdapter extends RecyclerView.Adapter<MyRewardAdapter.Holder> {
    private Context context;

    public MyRewardAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyRewardAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout's own size attributes apply,
        // while attaching stays with the RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_myreward, parent, false);
        return new MyRewardAdapter.Holder(v);
    }

    @Override
    public int getItemCount() {

        return 5;
    }

    @Override
    public void onBindViewHolder(@NonNull MyRewardAdapter.Holder holder, int position) {

    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemMyReward)
        RelativeLayout item;
        @BindView(R.id.picMyReward)
        ImageView picNews;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching _ViewBinding class and runs its constructor,
            // which fills item and picNews; both stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
