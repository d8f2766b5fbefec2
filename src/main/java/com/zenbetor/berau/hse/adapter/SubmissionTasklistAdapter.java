/*
 * Lists commissioning submissions as task rows and hands a tapped result to the OnItemSelected
 * callback. Each row shows the id, unit code, submitting company, category, type detail, task
 * status, commissioning type and submission date. The adapter starts with an empty list, and
 * setResults or updateResults swap in a new list reference, which getItemCount and
 * onBindViewHolder then read. Row views come from ButterKnife in each holder's constructor.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.util.Helper;

import java.util.ArrayList;
import java.util.List;

public class SubmissionTasklistAdapter extends BaseAdapter<SubmissionTasklistAdapter.Holder> {

    private Context context;
    private List<DataCommissioningResult> results;
    private OnItemSelected onItemSelected;

    public SubmissionTasklistAdapter(Context context, OnItemSelected onItemSelected) {
        this.context = context;
        this.results = new ArrayList<>();
        this.onItemSelected = onItemSelected;
    }

    public List<DataCommissioningResult> getResults() {
        return results;
    }

    public void setResults(List<DataCommissioningResult> results) {
        this.results = results;
    }

    public void updateResults(List<DataCommissioningResult> results) {
        setResults(results);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_submission_tasklist, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DataCommissioningResult result = results.get(position);

        // The id is appended to a fixed prefix, so an id of 42 shows as "#Task : 42".
        holder.tvIdTasklist.setText("#Task : " + result.getId());
        // These lines walk nested objects of the result. The unit with its type detail, brand and
        // type, the submitter with its company, and the status must all be non-null, or binding
        // throws a NullPointerException.
        holder.tvSidUnit.setText(result.getUnit().getSidCode());
        holder.tvCompanyName.setText(result.getSubmitBy().getCompany().getName());
        holder.tvCategoryName.setText(result.getUnit().getTypeDetail()
                .getBrand().getType().getName());
        holder.tvTypeDetailName.setText(result.getUnit().getTypeDetail().getName());
        holder.tvStatusTask.setText(result.getStatus().getName());

        holder.tvStatusCommissioning.setText(result.getType());
        // The background comes from the result. Padding is set after it because setBackground can
        // apply the drawable's own padding. The values are raw pixels: 12 on the left and right, 6
        // on the top and bottom.
        holder.tvStatusCommissioning.setBackground(result.getStatusColor(context));
        holder.tvStatusCommissioning.setPadding(12, 6, 12, 6);
        holder.tvDateSubmission.setText(Helper.convertStringToReadableString(result.getSubmitDate()));

        // The lambda captures the result from this bind, and rebinding a reused holder replaces
        // the listener, so a tap reports the row's current item.
        holder.itemView.setOnClickListener(view -> onItemSelected.onSelected(result));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_id_tasklist) TextView tvIdTasklist;
        @BindView(R.id.tv_sid_unit) TextView tvSidUnit;
        @BindView(R.id.tv_company_name) TextView tvCompanyName;
        @BindView(R.id.tv_category_name) TextView tvCategoryName;
        @BindView(R.id.tv_type_detail_name) TextView tvTypeDetailName;
        @BindView(R.id.tv_status_task) TextView tvStatusTask;
        @BindView(R.id.tv_status_comissioning) TextView tvStatusCommissioning;
        @BindView(R.id.tv_date_submission) TextView tvDateSubmission;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemSelected {
        void onSelected(DataCommissioningResult item);
    }
}
