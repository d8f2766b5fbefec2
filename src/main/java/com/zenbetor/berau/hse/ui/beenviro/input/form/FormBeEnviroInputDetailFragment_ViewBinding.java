/*
 * Wires FormBeEnviroInputDetailFragment's list and progress bar fields to their views by id, and
 * clears them again on unbind. The constructor fails at once if either id is missing from the
 * layout or has the wrong type. Unbind may run only once, since the target is nulled and a second
 * call throws.
 */
package com.zenbetor.berau.hse.ui.beenviro.input.form;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormBeEnviroInputDetailFragment_ViewBinding implements Unbinder {
    private FormBeEnviroInputDetailFragment target;

    @UiThread
    public FormBeEnviroInputDetailFragment_ViewBinding(FormBeEnviroInputDetailFragment target, View source) {
        this.target = target;

        target.rvEnviroInput = Utils.findRequiredViewAsType(source, R.id.rv_be_enviro_input, "field 'rvEnviroInput'", RecyclerView.class);
        target.pbEnviroInput = Utils.findRequiredViewAsType(source, R.id.pb_enviro_input_detail, "field 'pbEnviroInput'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FormBeEnviroInputDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEnviroInput = null;
        target.pbEnviroInput = null;
    }
}
