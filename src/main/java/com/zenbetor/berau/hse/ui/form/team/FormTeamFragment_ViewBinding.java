/*
 * Connects the view fields of FormTeamFragment to the views of an inflated layout and releases
 * them again. The constructor looks up each view by id with a required type, and unbind clears the
 * same fields, which it can do only once per binding.
 */
package com.zenbetor.berau.hse.ui.form.team;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

/**
 * Ties one fragment instance to one view tree; the fragment releases it through the Unbinder it
 * holds, in onDestroyView.
 */
public class FormTeamFragment_ViewBinding implements Unbinder {
    private FormTeamFragment target;

    public FormTeamFragment_ViewBinding(FormTeamFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name goes into that error message.
        target.tvTeamCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_team_company_name, "field 'tvTeamCompanyName'", EditText.class);
        target.tvTeamCount = Utils.findRequiredViewAsType(source, R.id.tv_team_count, "field 'tvTeamCount'", TextView.class);
        target.btTeamAdd = Utils.findRequiredViewAsType(source, R.id.bt_team_add, "field 'btTeamAdd'", Button.class);
        target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
        target.btnAddLookup = Utils.findRequiredViewAsType(source, R.id.button_add_lookup, "field 'btnAddLookup'", TextView.class);
        target.tvLookupCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_lookup_company_name, "field 'tvLookupCompanyName'", EditText.class);
        target.tvLookupCount = Utils.findRequiredViewAsType(source, R.id.tv_lookup_count, "field 'tvLookupCount'", TextView.class);
        target.btLookupAdd = Utils.findRequiredViewAsType(source, R.id.bt_lookup_add, "field 'btLookupAdd'", Button.class);
        target.rvLookup = Utils.findRequiredViewAsType(source, R.id.rv_lookup, "field 'rvLookup'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FormTeamFragment target = this.target;
        // A second call fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view tree.
        target.tvTeamCompanyName = null;
        target.tvTeamCount = null;
        target.btTeamAdd = null;
        target.rvTeam = null;
        target.btnAddLookup = null;
        target.tvLookupCompanyName = null;
        target.tvLookupCount = null;
        target.btLookupAdd = null;
        target.rvLookup = null;
    }
}
