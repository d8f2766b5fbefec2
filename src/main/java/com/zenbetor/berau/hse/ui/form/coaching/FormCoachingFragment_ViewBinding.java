/*
 * Connects the coaching fragment's three view fields to views in an inflated layout and clears
 * them again on unbind.
 */
package com.zenbetor.berau.hse.ui.form.coaching;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormCoachingFragment_ViewBinding implements Unbinder {
    private FormCoachingFragment target;

    public FormCoachingFragment_ViewBinding(FormCoachingFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type; the quoted field
        // name appears in that error.
        target.rvCoaching = Utils.findRequiredViewAsType(source, R.id.rv_coaching, "field 'rvCoaching'", RecyclerView.class);
        target.llCoacherNotes = Utils.findRequiredViewAsType(source, R.id.ll_coacher_notes, "field 'llCoacherNotes'", LinearLayout.class);
        target.etNotesCoaching = Utils.findRequiredViewAsType(source, R.id.et_coacher_notes, "field 'etNotesCoaching'", EditText.class);
    }

    @Override
    public void unbind() {
        FormCoachingFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCoaching = null;
        target.llCoacherNotes = null;
        target.etNotesCoaching = null;
    }
}
