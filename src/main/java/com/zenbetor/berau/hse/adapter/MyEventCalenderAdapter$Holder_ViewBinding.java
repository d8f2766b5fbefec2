/*
 * Wires each view field of MyEventCalenderAdapter.Holder to a view inside an inflated row, and
 * later clears those fields. The constructor runs when the holder calls ButterKnife.bind. It looks
 * up each id under source and casts the view to the widget type the field declares. unbind nulls
 * the same fields. The two methods must stay in step: every field set in the constructor is reset
 * in unbind, and unbind can succeed only once per binding.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

/**
 * Keeps the single holder it bound, so that unbind knows which fields to clear. Implementing
 * Unbinder lets callers release the views through a common handle.
 */
public class MyEventCalenderAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the binding as released.
   */
  private MyEventCalenderAdapter.Holder target;

  /**
   * Must run on the UI thread, after source has been inflated from a layout that holds every id
   * below. Each lookup searches the whole tree under source. If an id is missing or has the wrong
   * widget class, the lookup fails with an error built from the quoted description, so that text
   * should match the field name.
   */
  @UiThread
  public MyEventCalenderAdapter$Holder_ViewBinding(MyEventCalenderAdapter.Holder target,
      View source) {
    this.target = target;

    // Field names here must match the Holder's @BindView fields. Adding a view means adding a line
    // here and a matching null reset in unbind.
    target.item = Utils.findRequiredViewAsType(source, R.id.itemEvent, "field 'item'", LinearLayout.class);
    target.nameEvent = Utils.findRequiredViewAsType(source, R.id.nameEvent, "field 'nameEvent'", TextView.class);
    target.clockEvent = Utils.findRequiredViewAsType(source, R.id.clockEvent, "field 'clockEvent'", TextView.class);
    target.dateEvent = Utils.findRequiredViewAsType(source, R.id.dateEvent, "field 'dateEvent'", TextView.class);
    target.regisBy = Utils.findRequiredViewAsType(source, R.id.regisBy, "field 'regisBy'", TextView.class);
    target.regisDate = Utils.findRequiredViewAsType(source, R.id.regisDate, "field 'regisDate'", TextView.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.btCancel, "field 'btCancel'", TextView.class);
    // The field is named status but bound to R.id.statusEvent. The description string follows the
    // field name, not the id.
    target.status = Utils.findRequiredViewAsType(source, R.id.statusEvent, "field 'status'", TextView.class);
    target.tvNameQuiz = Utils.findRequiredViewAsType(source, R.id.tvNameQuiz, "field 'tvNameQuiz'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.layStatusApp = Utils.findRequiredViewAsType(source, R.id.layStatusApp, "field 'layStatusApp'", LinearLayout.class);
    // btAction is a FrameLayout rather than a TextView, matching its declared type in Holder. The
    // class given must be the inflated widget's class or one of its supertypes.
    target.btAction = Utils.findRequiredViewAsType(source, R.id.btAction, "field 'btAction'", FrameLayout.class);
    target.tvParticipantName = Utils.findRequiredViewAsType(source, R.id.tvParticipantName, "field 'tvParticipantName'", TextView.class);
    // The five approval rows and the verifier row are TableRows. Each is followed by the name
    // TextView and status TextView that sit inside it.
    target.layApp1 = Utils.findRequiredViewAsType(source, R.id.layApp1, "field 'layApp1'", TableRow.class);
    target.tvNameApp1 = Utils.findRequiredViewAsType(source, R.id.tvNameApp1, "field 'tvNameApp1'", TextView.class);
    target.tvStatusApp1 = Utils.findRequiredViewAsType(source, R.id.tvStatusApp1, "field 'tvStatusApp1'", TextView.class);
    target.layApp2 = Utils.findRequiredViewAsType(source, R.id.layApp2, "field 'layApp2'", TableRow.class);
    target.tvNameApp2 = Utils.findRequiredViewAsType(source, R.id.tvNameApp2, "field 'tvNameApp2'", TextView.class);
    target.tvStatusApp2 = Utils.findRequiredViewAsType(source, R.id.tvStatusApp2, "field 'tvStatusApp2'", TextView.class);
    target.layApp3 = Utils.findRequiredViewAsType(source, R.id.layApp3, "field 'layApp3'", TableRow.class);
    target.tvNameApp3 = Utils.findRequiredViewAsType(source, R.id.tvNameApp3, "field 'tvNameApp3'", TextView.class);
    target.tvStatusApp3 = Utils.findRequiredViewAsType(source, R.id.tvStatusApp3, "field 'tvStatusApp3'", TextView.class);
    target.layApp4 = Utils.findRequiredViewAsType(source, R.id.layApp4, "field 'layApp4'", TableRow.class);
    target.tvNameApp4 = Utils.findRequiredViewAsType(source, R.id.tvNameApp4, "field 'tvNameApp4'", TextView.class);
    target.tvStatusApp4 = Utils.findRequiredViewAsType(source, R.id.tvStatusApp4, "field 'tvStatusApp4'", TextView.class);
    target.layApp5 = Utils.findRequiredViewAsType(source, R.id.layApp5, "field 'layApp5'", TableRow.class);
    target.tvNameApp5 = Utils.findRequiredViewAsType(source, R.id.tvNameApp5, "field 'tvNameApp5'", TextView.class);
    target.tvStatusApp5 = Utils.findRequiredViewAsType(source, R.id.tvStatusApp5, "field 'tvStatusApp5'", TextView.class);
    target.layVerifikator = Utils.findRequiredViewAsType(source, R.id.layVerifikator, "field 'layVerifikator'", TableRow.class);
    target.tvNameVerifikator = Utils.findRequiredViewAsType(source, R.id.tvNameVerifikator, "field 'tvNameVerifikator'", TextView.class);
    target.tvStatusVerifikator = Utils.findRequiredViewAsType(source, R.id.tvStatusVerifikator, "field 'tvStatusVerifikator'", TextView.class);
    target.layNameQuiz = Utils.findRequiredViewAsType(source, R.id.layNameQuiz, "field 'layNameQuiz'", LinearLayout.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tvNotes, "field 'tvNotes'", TextView.class);
    target.layNotes = Utils.findRequiredViewAsType(source, R.id.layNotes, "field 'layNotes'", LinearLayout.class);
  }

  /**
   * Releases the bound views so the holder stops referencing them. Any override must call this
   * through super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local first, so the null check and the clearing act on the same object
    // after the field is nulled.
    MyEventCalenderAdapter.Holder target = this.target;
    // A second call finds null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, in the same order.
    target.item = null;
    target.nameEvent = null;
    target.clockEvent = null;
    target.dateEvent = null;
    target.regisBy = null;
    target.regisDate = null;
    target.btCancel = null;
    target.status = null;
    target.tvNameQuiz = null;
    target.tvMsg = null;
    target.layStatusApp = null;
    target.btAction = null;
    target.tvParticipantName = null;
    target.layApp1 = null;
    target.tvNameApp1 = null;
    target.tvStatusApp1 = null;
    target.layApp2 = null;
    target.tvNameApp2 = null;
    target.tvStatusApp2 = null;
    target.layApp3 = null;
    target.tvNameApp3 = null;
    target.tvStatusApp3 = null;
    target.layApp4 = null;
    target.tvNameApp4 = null;
    target.tvStatusApp4 = null;
    target.layApp5 = null;
    target.tvNameApp5 = null;
    target.tvStatusApp5 = null;
    target.layVerifikator = null;
    target.tvNameVerifikator = null;
    target.tvStatusVerifikator = null;
    target.layNameQuiz = null;
    target.tvNotes = null;
    target.layNotes = null;
  }
}
