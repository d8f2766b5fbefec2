/*
 * Connects PermitActivity's annotated view fields to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor fills each field, and fails when a view is missing or has the wrong
 * type. unbind works once per binding; a second call throws because target has already been
 * cleared.
 */
package com.zenbetor.berau.hse.ui.permit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.github.clans.fab.FloatingActionButton;

public class PermitActivity_ViewBinding implements Unbinder {
  private PermitActivity target;

  public PermitActivity_ViewBinding(PermitActivity target) {
    // The decor view holds the content only after setContentView has run, so binding must come
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  public PermitActivity_ViewBinding(PermitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.llEmptyCon = Utils.findRequiredViewAsType(source, R.id.ll_emptyCon, "field 'llEmptyCon'", LinearLayout.class);
    target.tvDocumentLabel = Utils.findRequiredViewAsType(source, R.id.tv_document_label, "field 'tvDocumentLabel'", TextView.class);
    target.tvMessageAssignment = Utils.findRequiredViewAsType(source, R.id.tv_message_assignment, "field 'tvMessageAssignment'", TextView.class);
    target.tvMessageRecord = Utils.findRequiredViewAsType(source, R.id.tv_message_record, "field 'tvMessageRecord'", TextView.class);
    target.rvPermit = Utils.findRequiredViewAsType(source, R.id.rv_permit, "field 'rvPermit'", RecyclerView.class);
    target.fabPermitInfo = Utils.findRequiredViewAsType(source, R.id.fab_permit_info, "field 'fabPermitInfo'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    PermitActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.llEmptyCon = null;
    target.tvDocumentLabel = null;
    target.tvMessageAssignment = null;
    target.tvMessageRecord = null;
    target.rvPermit = null;
    target.fabPermitInfo = null;
  }
}
