/*
 * Shows users as a list of cards and passes the tapped user to a UserListener. Each row's text
 * joins the username and the full name. Taps less than one second apart are ignored across the
 * whole list. The list starts empty and is replaced through updateList or setList.
 */
package com.zenbetor.berau.hse.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.event.DataUserSintesis;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.Holder> {
    /**
     * Time of the last accepted tap, read from SystemClock.elapsedRealtime. It is shared by all
     * rows, so the one-second guard covers the whole list and not just one card.
     */
    private long mLastClickTime = 0;

    public interface UserListener {
        void onUserClick(DataUserSintesis data);
    }

    private UserListener listener;
    private List<DataUserSintesis> list ;

    public List<DataUserSintesis> getList() {
        return list;
    }

    public void setList(List<DataUserSintesis> list) {
        this.list = list;
    }


    public UserAdapter(UserListener listener) {
        this.listener = listener;
        list = new ArrayList<>();
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_user, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
       final DataUserSintesis user = list.get(i);
        String username = "";
        // Null or empty parts are skipped. Example: username "ab" and full name "Cd" give "ab -
        // Cd"; with no username the text is just "Cd"; with neither, the row is blank.
        if (user.getUsername() != null && !user.getUsername().equals("")) username = user.getUsername();
        if (user.getFullname() != null && !user.getFullname().equals("")) {
            if (!username.equals("")) {
                username = username + " - " + user.getFullname();
            } else {
                username = user.getFullname();
            }
        }
        holder.nameUser.setText(username);
        holder.item.setOnClickListener(v -> {
            // Example: a tap 999 ms after the last accepted one is dropped. A tap after 1000 ms or
            // more passes and becomes the new reference time.
            if(SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
            mLastClickTime = SystemClock.elapsedRealtime();
            listener.onUserClick(user);
        });

    }

    /**
     * Swaps the list reference only; redrawing is left to the caller.
     */
    public void updateList(List<DataUserSintesis> data) {
        setList(data);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameUser)
        TextView nameUser;
        @BindView(R.id.cardUser)
        CardView item;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
