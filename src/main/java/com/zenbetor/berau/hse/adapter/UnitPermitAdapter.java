/*
 * Shows commissioning permit results as rows, each with a site name, a passed or not-passed label
 * and a nested list of problems. The code given at construction is fixed for the adapter's life.
 * Code 0 hides the permit texts and chevron and disables the row; any other code shows the permit
 * texts, and shows the chevron for results that have not passed. All nested problem lists share
 * one view pool. Tapping a row shows or hides its problem list and flips the chevron between its
 * up and down images.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPermitUnitResult;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class UnitPermitAdapter extends BaseAdapter<UnitPermitAdapter.UnitHolder> {

    private Context context;
    private List<DataPermitUnitResult> permitUnitResults;
    /**
     * Compared with 0 in onBindViewHolder, where it is unboxed, so it must not be null.
     */
    private Integer code;

    public List<DataPermitUnitResult> getPermitUnitResults() {
        return permitUnitResults;
    }

    public void setPermitUnitResults(List<DataPermitUnitResult> permitUnitResults) {
        this.permitUnitResults = permitUnitResults;
    }

    /**
     * A single pool shared by every row's nested problem list, so problem item views can be reused
     * from one row's list in another's.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    public UnitPermitAdapter(Context context, Integer code) {
        this.context = context;
        this.permitUnitResults = new ArrayList<>();
        this.code = code;
    }

    /**
     * Replaces the list reference only. Nothing here tells the RecyclerView to redraw, so the
     * caller must do that.
     */
    public void updatePermitUnitResults(List<DataPermitUnitResult> permitUnitResults) {
        setPermitUnitResults(permitUnitResults);
    }

    @Override
    public UnitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_unit_permit, parent, false);
        return new UnitHolder(view);
    }

    @Override
    public void onBindViewHolder(final UnitHolder holder, int position) {
        // The site name is set only when the assignment, company relation and site are all
        // present; otherwise it is left empty and the missing link is logged.
        DataPermitUnitResult item = permitUnitResults.get(position);
        // Cleared first because a recycled holder may still show the site name of the row it held
        // before.
        holder.tvSiteName.setText("");
        if (item.getCommissioningAssignment() == null) {
            Timber.d( "Commissioning Assignment Null");
        } else if (item.getCommissioningAssignment().getCompanyRelation() == null) {
            Timber.d("Company Relation Null");
        } else if (item.getCommissioningAssignment().getCompanyRelation().getSite() == null) {
            Timber.d("Site Null");
        } else {
            holder.tvSiteName.setText(item.getCommissioningAssignment().getCompanyRelation().getSite().getName());
        }

        // Because code never changes, every row takes the same branch. With code 0 the row is
        // disabled, so its tap listener below never runs and the problem list cannot be toggled.
        if (code == 0) {
            holder.tvUnitPermitLabel.setVisibility(View.GONE);
            holder.tvUnitPermit.setVisibility(View.GONE);

            holder.ivChevron.setVisibility(View.GONE);
            holder.rlUnitPermit.setEnabled(false);
        } else {
            holder.tvUnitPermitLabel.setVisibility(View.VISIBLE);
            holder.tvUnitPermit.setVisibility(View.VISIBLE);
        }

        // A passed result never shows the chevron and gets the passed text in the primary colour.
        // A failed result gets the not-passed text in red.
        if(item.getPassed()) {
            holder.ivChevron.setVisibility(View.GONE);

            holder.tvUnitPermit.setText(R.string.label_passed);
            holder.tvUnitPermit.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            // The chevron is hidden for code 0 by the branch above, so it is shown again here only
            // for other codes.
            if (code != 0) {
                holder.ivChevron.setVisibility(View.VISIBLE);
            }
            holder.tvUnitPermit.setText(R.string.label_not_passed);
            holder.tvUnitPermit.setTextColor(context.getResources().getColor(R.color.red));
        }

        // The nested layout manager and adapter are installed only when there are problems; an
        // empty list has its previous adapter removed.
        if (item.getProblems().size() != 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.rvProblem.getContext(),
                    RecyclerView.VERTICAL, false);
            // Setting the prefetch count to the number of problems lets the nested list prepare
            // all of them at once.
            layoutManager.setInitialPrefetchItemCount(item.getProblems().size());
            ProblemDocumentUnitAdapter problemDocmentUnitAdapter = new ProblemDocumentUnitAdapter(context, item.getProblems());
            holder.rvProblem.setLayoutManager(layoutManager);
            holder.rvProblem.setAdapter(problemDocmentUnitAdapter);
            holder.rvProblem.setRecycledViewPool(viewPool);
        } else {
            holder.rvProblem.setAdapter(null);
        }

        // Any tag other than "down", including "Up", counts as expanded, so a tap switches back to
        // the down image and hides the list. The chevron must have a tag before the first tap,
        // because the tag is dereferenced directly.
        holder.rlUnitPermit.setOnClickListener(view -> {
            if (holder.ivChevron.getTag().equals("down")) {
                holder.ivChevron.setImageDrawable(context.getDrawable(R.drawable.chevron_up));
                holder.ivChevron.setTag("Up");
                holder.rvProblem.setVisibility(View.VISIBLE);
            } else {
                holder.ivChevron.setImageDrawable(context.getDrawable(R.drawable.chevron_down));
                holder.ivChevron.setTag("down");
                holder.rvProblem.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return permitUnitResults.size();
    }

    /**
     * The constructor fills each annotated field from the row_unit_permit views by id.
     */
    static class UnitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_unit_permit)
        RelativeLayout rlUnitPermit;
        @BindView(R.id.iv_chevron)
        ImageView ivChevron;
        @BindView(R.id.tv_site_name)
        TextView tvSiteName;
        @BindView(R.id.tv_unit_permit_label)
        TextView tvUnitPermitLabel;
        @BindView(R.id.tv_unit_permit)
        TextView tvUnitPermit;
        @BindView(R.id.rv_problem)
        RecyclerView rvProblem;

        UnitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
