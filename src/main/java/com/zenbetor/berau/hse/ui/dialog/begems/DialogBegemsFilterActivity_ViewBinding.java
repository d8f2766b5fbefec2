/*
 * Connects the eight view fields of DialogBegemsFilterActivity to views in a layout and clears
 * them again. A constructor looks up each field by resource id under a root view and casts it to
 * the field's type. unbind nulls every field and the stored target, so it can run only once per
 * binding.
 */
package com.zenbetor.berau.hse.ui.dialog.begems;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogBegemsFilterActivity_ViewBinding implements Unbinder {
  private DialogBegemsFilterActivity target;

  public DialogBegemsFilterActivity_ViewBinding(DialogBegemsFilterActivity target) {
    // Uses the activity window's decor view as the search root, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DialogBegemsFilterActivity_ViewBinding(DialogBegemsFilterActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.tipeQuiz = Utils.findRequiredViewAsType(source, R.id.spinner_tipe, "field 'tipeQuiz'", Spinner.class);
    target.statusQuiz = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'statusQuiz'", Spinner.class);
    target.namaQuiz = Utils.findRequiredViewAsType(source, R.id.et_name_quiz, "field 'namaQuiz'", EditText.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.et_start_date, "field 'startDate'", EditText.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.et_end_date, "field 'endDate'", EditText.class);
    target.btApply = Utils.findRequiredViewAsType(source, R.id.btApply, "field 'btApply'", Button.class);
  }

  @Override
  public void unbind() {
    DialogBegemsFilterActivity target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tipeQuiz = null;
    target.statusQuiz = null;
    target.namaQuiz = null;
    target.startDate = null;
    target.endDate = null;
    target.btApply = null;
  }
}
