/*
 * Copies the four views from the inflated comment layout into the fragment's fields.
 * findRequiredViewAsType fails if an id is missing or the view has another type, so the layout
 * must keep all four ids. unbind nulls the fields so the fragment stops referencing views that
 * have been torn down.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail.comment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.extension.CircleImageView;

public class BeCampaignCommentFragment_ViewBinding implements Unbinder {
    private BeCampaignCommentFragment target;

    public BeCampaignCommentFragment_ViewBinding(BeCampaignCommentFragment target, View source) {
        this.target = target;

        target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
        target.ivPhotoEmployee = Utils.findRequiredViewAsType(source, R.id.iv_photo_employee, "field 'ivPhotoEmployee'", CircleImageView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        BeCampaignCommentFragment target = this.target;
        // A second unbind has no target left and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the view hierarchy. Any later access to them in the
        // fragment gets null.
        target.rvComments = null;
        target.ivPhotoEmployee = null;
        target.etComment = null;
        target.ivSend = null;
    }
}
