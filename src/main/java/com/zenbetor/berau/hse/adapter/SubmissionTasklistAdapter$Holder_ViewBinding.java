/*
 * Attaches the eight text views of a submission task row to a SubmissionTasklistAdapter holder,
 * and detaches them in unbind. The constructor resolves every field through its view id under the
 * row root. ButterKnife's required lookup stops with an error quoting the field name if a view is
 * missing or is not a TextView, so the row layout must contain all eight ids.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class SubmissionTasklistAdapter$Holder_ViewBinding implements Unbinder {
    private SubmissionTasklistAdapter.Holder target;

    public SubmissionTasklistAdapter$Holder_ViewBinding(SubmissionTasklistAdapter.Holder target, View source) {
        this.target = target;

        target.tvIdTasklist = Utils.findRequiredViewAsType(source, R.id.tv_id_tasklist, "field 'tvIdTasklist'", TextView.class);
        target.tvSidUnit = Utils.findRequiredViewAsType(source, R.id.tv_sid_unit, "field 'tvSidUnit'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
        target.tvTypeDetailName = Utils.findRequiredViewAsType(source, R.id.tv_type_detail_name, "field 'tvTypeDetailName'", TextView.class);
        target.tvStatusTask = Utils.findRequiredViewAsType(source, R.id.tv_status_task, "field 'tvStatusTask'", TextView.class);
        target.tvStatusCommissioning = Utils.findRequiredViewAsType(source, R.id.tv_status_comissioning, "field 'tvStatusCommissioning'", TextView.class);
        target.tvDateSubmission = Utils.findRequiredViewAsType(source, R.id.tv_date_submission, "field 'tvDateSubmission'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local and the field is nulled before the views are cleared,
        // so a repeated unbind throws rather than running on an empty binding.
        SubmissionTasklistAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIdTasklist = null;
        target.tvSidUnit = null;
        target.tvCompanyName = null;
        target.tvCategoryName = null;
        target.tvTypeDetailName = null;
        target.tvStatusTask = null;
        target.tvStatusCommissioning = null;
        target.tvDateSubmission = null;
    }
}
