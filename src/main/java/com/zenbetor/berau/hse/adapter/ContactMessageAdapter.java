/*
 * RecyclerView adapter that inflates rv_item_contact rows and binds their views through Holder. It
 * holds no data list. The item count is fixed at ten, and each bind only attaches a click listener
 * with an empty body to the row container. The ContactListener given to the constructor is kept in
 * a field.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;

public class ContactMessageAdapter extends RecyclerView.Adapter<ContactMessageAdapter.Holder> {
    private Context context;
    private ContactListener listener;

    public ContactMessageAdapter(Context context, ContactListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface ContactListener {
        void onContactClick();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rv_item_contact, viewGroup, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactMessageAdapter.Holder holder, int i) {
        // The listener is set anew on every bind, so a recycled holder simply receives a fresh
        // one.
        holder.item.setOnClickListener(v -> {
        });
    }


    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.picChat)
        CircleImageView picChat;
        @BindView(R.id.nameChat)
        TextView nameChat;
        @BindView(R.id.itemContact)
        RelativeLayout item;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so ten rows are shown whatever the adapter holds.
        return 10;
    }
}
