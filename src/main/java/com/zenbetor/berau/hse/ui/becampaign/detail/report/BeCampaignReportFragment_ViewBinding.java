/*
 * Butter Knife binding for BeCampaignReportFragment: the constructor finds the report list's
 * RecyclerView under the given root view and stores it on the fragment, and unbind clears that
 * field and the stored target.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail.report;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class BeCampaignReportFragment_ViewBinding implements Unbinder {
    private BeCampaignReportFragment target;
    
    public BeCampaignReportFragment_ViewBinding(BeCampaignReportFragment target, View source) {
        this.target = target;
        
        target.rvReported = Utils.findRequiredViewAsType(source, R.id.rv_reported, "field 'rvReported'", RecyclerView.class);
    }
    
    @Override
    public void unbind() {
        BeCampaignReportFragment target = this.target;
        // A second unbind throws, because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.rvReported = null;
    }
}
