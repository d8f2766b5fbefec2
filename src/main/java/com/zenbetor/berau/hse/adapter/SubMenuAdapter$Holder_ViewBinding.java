/*
 * Binds the icon and the name label of a sub-menu row into a SubMenuAdapter holder, and unbind
 * releases them. Lookups go through the row's root view and fail if an id is missing or has
 * another view type, and a second unbind throws.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class SubMenuAdapter$Holder_ViewBinding implements Unbinder {
    private SubMenuAdapter.Holder target;

    public SubMenuAdapter$Holder_ViewBinding(SubMenuAdapter.Holder target, View source) {
        this.target = target;

        target.icSubMenu = Utils.findRequiredViewAsType(source, R.id.icon_sub_menu, "field 'icSubMenu'", ImageView.class);
        target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
    }

    @Override
    public void unbind() {
        SubMenuAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icSubMenu = null;
        target.tvMenuName = null;
    }
}
