/*
 * Connects a SKOAdapter row holder to the three text views of its row layout, and releases them
 * later. The constructor looks up each view by id under the given root view, and unbind drops the
 * holder and its view fields.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class SKOAdapter$UnitHolder_ViewBinding implements Unbinder {
    private SKOAdapter.UnitHolder target;

    public SKOAdapter$UnitHolder_ViewBinding(SKOAdapter.UnitHolder target, View source) {
        this.target = target;

        target.tvNumberSko = Utils.findRequiredViewAsType(source, R.id.tv_number_sko, "field 'tvNumberSko'", TextView.class);
        target.tvUnitStatus = Utils.findRequiredViewAsType(source, R.id.tv_unit_status, "field 'tvUnitStatus'", TextView.class);
        target.tvUnitExpiredDate = Utils.findRequiredViewAsType(source, R.id.tv_unit_expired_date, "field 'tvUnitExpiredDate'", TextView.class);
    }

    @Override
    public void unbind() {
        // The stored holder is read and cleared first, so a second unbind finds null and throws
        // instead of clearing again.
        SKOAdapter.UnitHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumberSko = null;
        target.tvUnitStatus = null;
        target.tvUnitExpiredDate = null;
    }
}
