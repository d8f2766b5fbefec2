/*
 * Lists company-relation assignments in a RecyclerView, one row per DataAssignments item, showing
 * site, parent company, dic and expiry date. The adapter holds the list passed to updateList and
 * reads each row's fields through the item's company relation while binding. Rows are inflated
 * with the Context given at construction rather than the parent's.
 */
package com.zenbetor.berau.hse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.commissioning.DataAssignments;
import com.zenbetor.berau.hse.util.Helper;

import java.util.ArrayList;
import java.util.List;

public class RelationCompanyAdapter extends BaseAdapter<RelationCompanyAdapter.UnitHolder>{
    private List<DataAssignments> assignmentsList;
    private Context context;

    public RelationCompanyAdapter(Context context) {
        this.context = context;
        this.assignmentsList = new ArrayList<>();
    }

    public List<DataAssignments> getAssignmentsList() {
        return assignmentsList;
    }

    private void setAssignmentsList(List<DataAssignments> assignmentsList) {
        this.assignmentsList = assignmentsList;
    }

    /**
     * Only replaces the list reference; no notify call is made here.
     */
    public void updateList(List<DataAssignments> assignmentsList){
        setAssignmentsList(assignmentsList);
    }

    @NonNull
    @Override
    public UnitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_relation,parent,false);
        return new UnitHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull UnitHolder holder, int position) {
        final DataAssignments data = assignmentsList.get(position);

        holder.tvSiteName.setText(data.getCompanyRelation().getSite().getName());
        holder.tvCompanyName.setText(data.getCompanyRelation().getParent().getName());
        // The stored expiry string is read with the pattern yyyy-MM-dd'T'HH:mm:ss. The Helper
        // conversion shows it as day, full month name and year (dd MMMM yyyy).
        holder.tvExpiryDate.setText(Helper.convertStringToMyPattern(data.getCompanyRelation().getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss","dd MMMM yyyy"));
        // A relation with no dic shows a dash instead of failing on the null.
        if(data.getCompanyRelation().getDic()==null){
            holder.tvDicName.setText("-");
        }else {
            holder.tvDicName.setText(data.getCompanyRelation().getDic().getName());
        }
    }

    @Override
    public int getItemCount() {
        return assignmentsList.size();
    }

    /**
     * Static holder; ButterKnife.bind fills its four fields from the row's view ids.
     */
    static class UnitHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_site_name)
        TextView tvSiteName;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_dic_name)
        TextView tvDicName;
        @BindView(R.id.tv_expiry_date)
        TextView tvExpiryDate;
        UnitHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
