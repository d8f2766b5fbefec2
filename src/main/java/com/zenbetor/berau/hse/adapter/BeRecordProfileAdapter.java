/*
 * Renders BE record profiles in a RecyclerView, one row per profile. Each row shows the employee
 * name, description, expiry date, an optional golden rule, an active or inactive status and a type
 * badge. onBindViewHolder reads each profile's nested employee, type and golden-rule objects and
 * formats the end date with Helper. The badge uses a red background for the code VIOLATION and
 * another background for any other code.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordProfile;
import com.zenbetor.berau.hse.util.Helper;

import java.util.List;

public class BeRecordProfileAdapter extends BaseAdapter<BeRecordProfileAdapter.ProfileHolder> {

    private Context context;
    private List<BeRecordProfile> profileList;

    public BeRecordProfileAdapter(Context context, List<BeRecordProfile> profileList) {
        this.context = context;
        this.profileList = profileList;
    }

    @Override
    public ProfileHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.row_be_record_profile, parent, false);

        return new ProfileHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfileHolder holder, int position) {

        BeRecordProfile profile = profileList.get(position);

        // getEmployee and getBeRecordType are used here without a check, so both must be non-null,
        // even though the type is checked again further down.
        holder.tvEmployeeName.setText("Nama : " + profile.getEmployee().getName());
        holder.tvBeRecordDesc.setText(profile.getBeRecordType().getDescription());
        // Converts a yyyy-MM-dd string into day, full month name and year, following the two
        // patterns passed.
        holder.tvExpiryDate.setText("Berlaku Hingga : " + Helper.convertStringToMyPattern(profile.getEndDateBeRecord(), "yyyy-MM-dd", "dd MMMM yyyy"));

        // Visibility is set in both branches, so a recycled row drops a golden rule shown for an
        // earlier profile.
        if (profile.getGoldenRule() == null) {
            holder.tvGoldenRuleName.setVisibility(View.GONE);
        } else {
            holder.tvGoldenRuleName.setVisibility(View.VISIBLE);
            holder.tvGoldenRuleName.setText("Golden Rule : " + profile.getGoldenRule().getName());
        }

        // Status text is set in both branches, so recycled rows always show the current profile's
        // state.
        if (profile.getIsCurrent()) {
            holder.tvBeRecordStatus.setText("AKTIF");
        } else {
            holder.tvBeRecordStatus.setText("NONAKTIF");
        }

        // Without a type, the badge and type name keep whatever they showed before. Without a
        // type code object, the badge is cleared.
        if (profile.getBeRecordType() != null) {
            if (profile.getBeRecordType().getType() != null) {
                // The comparison ignores case, so a lowercase code also gets the red badge. The
                // code in its own case becomes the badge text, and getCode must be non-null.
                if (profile.getBeRecordType().getType().getCode().equalsIgnoreCase("VIOLATION")) {
                    holder.tvBeRecordCategory.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_rounded_red, null));
                } else {
                    holder.tvBeRecordCategory.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_rounded_other, null));
                }

                holder.tvBeRecordCategory.setText(profile.getBeRecordType().getType().getCode());
                // White text is applied only when a badge background is set. The empty-badge
                // branch leaves the text colour as it was.
                holder.tvBeRecordCategory.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            } else {
                holder.tvBeRecordCategory.setText("");
                holder.tvBeRecordCategory.setBackground(null);
            }
            holder.tvBeRecordType.setText(profile.getBeRecordType().getName());
        }
    }

    @Override
    public int getItemCount() {
        return profileList.size();
    }

    static class ProfileHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_be_record_type)
        TextView tvBeRecordType;
        @BindView(R.id.tv_employee_name)
        TextView tvEmployeeName;
        @BindView(R.id.tv_be_record_desc)
        TextView tvBeRecordDesc;
        @BindView(R.id.tv_golden_rule_name)
        TextView tvGoldenRuleName;
        @BindView(R.id.tv_expiry_date)
        TextView tvExpiryDate;
        @BindView(R.id.tv_be_record_status)
        TextView tvBeRecordStatus;
        @BindView(R.id.tv_be_record_category)
        TextView tvBeRecordCategory;

        ProfileHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
