/*
 * Wires five views from AllCourseFragment's inflated layout into its fields when constructed, and
 * releases them in unbind. Between those two calls the binding holds the fragment as its target.
 */
package com.zenbetor.berau.hse.ui.allcourse.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class AllCourseFragment_ViewBinding implements Unbinder {
  private AllCourseFragment target;

  /**
   * Each lookup is required, so the layout must carry all five ids. A missing id, or a view of
   * another type, throws at once with the quoted field name in the message.
   */
  public AllCourseFragment_ViewBinding(AllCourseFragment target, View source) {
    this.target = target;

    target.spinCategory = Utils.findRequiredViewAsType(source, R.id.spinCategory, "field 'spinCategory'", Spinner.class);
    target.rvAllCourse = Utils.findRequiredViewAsType(source, R.id.rvAllCourse, "field 'rvAllCourse'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
    target.etCari = Utils.findRequiredViewAsType(source, R.id.etCari, "field 'etCari'", EditText.class);
  }

  @Override
  public void unbind() {
    AllCourseFragment target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinCategory = null;
    target.rvAllCourse = null;
    target.swipeRefreshLayout = null;
    target.mainLay = null;
    target.etCari = null;
  }
}
