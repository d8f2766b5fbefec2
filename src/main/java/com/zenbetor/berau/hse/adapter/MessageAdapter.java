/*
 * Displays a fixed three rows of the chat list layout and reports a tap on any row to
 * MessageListener, without saying which row was tapped. The adapter holds no data, and binding
 * sets only the click listener, so the name, preview, time and picture views show whatever the
 * inflated layout gives them.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

    private Context context;
    private MessageListener listener;

    public MessageAdapter(Context context, MessageListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_chat_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.item.setOnClickListener(view -> {
            // Every row calls the same callback with no arguments, so the receiver cannot tell the
            // rows apart.
            this.listener.onMessageClick();
        });
    }

    @Override
    public int getItemCount() {
        // The count is a constant, not taken from any list.
        return 3;
    }

    public interface MessageListener{
        void onMessageClick();
    }

    public class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.itemMessage)
        LinearLayout item;

        @BindView(R.id.picChat)
        CircleImageView picChat;

        @BindView(R.id.nameChat)
        TextView nameChat;

        @BindView(R.id.prevChat)
        TextView prevChat;

        @BindView(R.id.timeChat)
        TextView timeChat;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife fills the five fields before the holder is used.
            ButterKnife.bind(this, itemView);
        }
    }
}
