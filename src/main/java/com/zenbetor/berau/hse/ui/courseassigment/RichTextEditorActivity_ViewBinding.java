/*
 * Links the five annotated views of RichTextEditorActivity, including the rich editor and the
 * MyRichToolbar, to the layout, and clears them on unbind. Views are looked up in the window's
 * decor view unless a root view is passed, and each lookup checks both the id and the view's type.
 * A second unbind throws IllegalStateException because the first one drops the target.
 */
package com.zenbetor.berau.hse.ui.courseassigment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

import net.dankito.richtexteditor.android.RichTextEditor;

public class RichTextEditorActivity_ViewBinding implements Unbinder {
  private RichTextEditorActivity target;

  @UiThread
  public RichTextEditorActivity_ViewBinding(RichTextEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichTextEditorActivity_ViewBinding(RichTextEditorActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichTextEditor.class);
    // The layout's allCommandEditor view must be a MyRichToolbar, or the lookup fails with this
    // field name in its message.
    target.allCommandEditor = Utils.findRequiredViewAsType(source, R.id.allCommandEditor, "field 'allCommandEditor'", MyRichToolbar.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.btSave, "field 'btSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichTextEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.richEditor = null;
    target.allCommandEditor = null;
    target.btSave = null;
  }
}
