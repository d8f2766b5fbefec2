/*
 * Shows approved users in a plain RecyclerView adapter, one row each with user name, full name and
 * company. The list starts empty and is replaced through setList or updateList. It takes its
 * inflater from the parent view's context, so it keeps no Context of its own.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ApprovedUser;

import java.util.ArrayList;
import java.util.List;

public class EventApprovUserAdapter extends RecyclerView.Adapter<EventApprovUserAdapter.Holder> {

    /**
     * Starting empty lets getItemCount return 0 before any list is set.
     */
    private List<ApprovedUser> list = new ArrayList<>();

    public List<ApprovedUser> getList() {
        // Returns the held list itself, so a caller's edits change the adapter's rows.
        return list;
    }

    public void setList(List<ApprovedUser> list) {
        // Must not be null, since getItemCount calls size on it. Only the reference is swapped.
        this.list = list;
    }

    public void updateList(List<ApprovedUser> newList){
        // Delegates to setList, so it does not notify the RecyclerView of the change either.
        setList(newList);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_approv_part, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ApprovedUser data = list.get(position);
        holder.sid.setText(data.getUserUserName());
        // String concatenation turns a null part into the text "null". For example, "Ann" with a
        // null last name shows "Ann null".
        String nama = data.getUserFirstName() + " " + data.getUserLastName();
        holder.name.setText(nama);
        holder.company.setText(data.getCompanyName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Declared as a non-static inner class, so each holder keeps a reference to its adapter.
     * ButterKnife fills the fields in the constructor.
     */
    public class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.approvSid)
        TextView sid;
        @BindView(R.id.approvName)
        TextView name;
        @BindView(R.id.approvCompany)
        TextView company;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
