/*
 * Finds the fragment's three required views by id in the inflated layout and assigns them to its
 * fields, throwing if a view is missing or has another type. unbind nulls those fields and drops
 * the fragment reference, so a second call throws IllegalStateException.
 */
package com.zenbetor.berau.hse.ui.menuhome.allmenuhome;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class AllMenuFragment_ViewBinding implements Unbinder {
    private AllMenuFragment target;

    public AllMenuFragment_ViewBinding(AllMenuFragment target, View source) {
        this.target = target;

        target.rvMenuFav = Utils.findRequiredViewAsType(source, R.id.rvMenuFav, "field 'rvMenuFav'", RecyclerView.class);
        target.rvMenuOther = Utils.findRequiredViewAsType(source, R.id.rvMenuOther, "field 'rvMenuOther'", RecyclerView.class);
        target.btChange = Utils.findRequiredViewAsType(source, R.id.btChangeMenu, "field 'btChange'", TextView.class);
    }

    @Override
    public void unbind() {
        AllMenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.rvMenuFav = null;
        target.rvMenuOther = null;
        target.btChange = null;
    }
}
