/*
 * Wires the five text views of a specialisation row into a SpesialisAdapter holder, and releases
 * them again. Each lookup uses the row's root view and an id. ButterKnife's required lookup fails
 * with an error naming the quoted field when the view is absent or of another type.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class SpesialisAdapter$ProfileHolder_ViewBinding implements Unbinder {
    private SpesialisAdapter.ProfileHolder target;

    public SpesialisAdapter$ProfileHolder_ViewBinding(SpesialisAdapter.ProfileHolder target, View source) {
        this.target = target;

        target.tvSpesialisCode = Utils.findRequiredViewAsType(source, R.id.tv_spesialis_code, "field 'tvSpesialisCode'", TextView.class);
        target.tvSpesialisDescription = Utils.findRequiredViewAsType(source, R.id.tv_spesialis_description, "field 'tvSpesialisDescription'", TextView.class);
        target.tvSpesialisExpired = Utils.findRequiredViewAsType(source, R.id.tv_spesialis_expired, "field 'tvSpesialisExpired'", TextView.class);
        target.tvSpesialisStatus = Utils.findRequiredViewAsType(source, R.id.tv_spesialis_status, "field 'tvSpesialisStatus'", TextView.class);
        target.tvSpesialisType = Utils.findRequiredViewAsType(source, R.id.tv_spesialis_type, "field 'tvSpesialisType'", TextView.class);
    }

    @Override
    public void unbind() {
        SpesialisAdapter.ProfileHolder target = this.target;
        // The target is kept in a local before the field is nulled, so the view fields can still
        // be cleared, while any repeat call hits the null check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSpesialisCode = null;
        target.tvSpesialisDescription = null;
        target.tvSpesialisExpired = null;
        target.tvSpesialisStatus = null;
        target.tvSpesialisType = null;
    }
}
