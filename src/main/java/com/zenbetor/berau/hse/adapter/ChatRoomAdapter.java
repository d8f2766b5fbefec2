/*
 * Lays out chat rows where each row holds both a left and a right message bubble. Binding hides
 * one of the two, so the rows alternate sides. Holders are inflated from rv_item_chat, and
 * ButterKnife wires their views in the Holder constructor.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.Holder> {

    private Context context;

    public ChatRoomAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_chat, parent,false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Position parity picks the side. Position 0 hides chatRightLay and keeps the left bubble,
        // and position 1 hides chatLeftLay and keeps the right bubble.
        if(position % 2 == 0){
            holder.chatRightLay.setVisibility(View.GONE);
        }
        else {
            holder.chatLeftLay.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return 5;
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.chat_right_msg)
        TextView chatRightMsg;

        @BindView(R.id.chat_right_layout)
        LinearLayout chatRightLay;

        @BindView(R.id.chat_left_msg)
        TextView chatLeftMsg;

        @BindView(R.id.chat_left_layout)
        LinearLayout chatLeftLay;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
