/*
 * Connects FormActionFragment's ten @BindView fields to their views in the inflated layout and
 * clears them again. ButterKnife.bind in the fragment's onCreateView creates this binder, and the
 * returned Unbinder's unbind is called from onDestroyView. A view missing from the layout makes
 * binding fail immediately rather than leaving a null field.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist.form;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormActionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FormActionFragment target;

  @UiThread
  public FormActionFragment_ViewBinding(FormActionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error. Note that R.id.rbSetujut feeds the rbSetuju field.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_alasan, "field 'etReason'", EditText.class);
    target.labelFile = Utils.findRequiredViewAsType(source, R.id.tv_label_file, "field 'labelFile'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'tvFileName'", TextView.class);
    target.btUpload = Utils.findRequiredViewAsType(source, R.id.bt_upload_file, "field 'btUpload'", Button.class);
    target.rbSetuju = Utils.findRequiredViewAsType(source, R.id.rbSetujut, "field 'rbSetuju'", RadioButton.class);
    target.rbTolak = Utils.findRequiredViewAsType(source, R.id.rbTolak, "field 'rbTolak'", RadioButton.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_detail_pic, "field 'll_pic'", LinearLayout.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_detail_pic, "field 'tvPic'", TextView.class);
    target.tvPicDate = Utils.findRequiredViewAsType(source, R.id.tv_detail_pic_date, "field 'tvPicDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormActionFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the references lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    this.target = null;

    target.etReason = null;
    target.labelFile = null;
    target.tvFileName = null;
    target.btUpload = null;
    target.rbSetuju = null;
    target.rbTolak = null;
    target.ll_text = null;
    target.ll_pic = null;
    target.tvPic = null;
    target.tvPicDate = null;
  }
}
