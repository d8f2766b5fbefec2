/*
 * Bottom sheet that lists one campaign's comments and lets the user post a new one. onCreate
 * restores campaignId from the arguments and attaches a new presenter. onCreateView binds the
 * views, requests the comments and sets up the list. onViewCreated expands the sheet after its
 * first layout. A successful post clears the input and reloads the list, and onDestroy notifies
 * the host through SendDataCommentToActivity before detaching the presenter.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CampaignCommentAdapter;
import com.zenbetor.berau.hse.base.BaseBottomFragment;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.campaign.Comment;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class BeCampaignCommentFragment extends BaseBottomFragment implements BeCampaignCommentView {

    /**
     * Set by the constructor and then overwritten from the arguments in onCreate, so it survives
     * when Android recreates the sheet.
     */
    private Integer campaignId;
    /**
     * Supplied by the constructor, or taken from the host context in onAttach when the sheet was
     * recreated with the no-argument constructor.
     */
    private SendDataCommentToActivity sendDataCommentToActivity;

    private BeCampaignCommentPresenter presenter;
    private SessionManager session;
    private CampaignCommentAdapter commentAdapter;

    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.iv_photo_employee)
    CircleImageView ivPhotoEmployee;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_send)
    CircleImageView ivSend;

    public BeCampaignCommentFragment(Integer campaignId, SendDataCommentToActivity sendDataCommentToActivity) {
        this.campaignId = campaignId;
        this.sendDataCommentToActivity = sendDataCommentToActivity;
        // Kept in the arguments, which Android hands to the sheet it rebuilds.
        Bundle args = new Bundle();
        // Stored under the same key that onCreate reads back.
        args.putSerializable("campaign_id", campaignId);
        setArguments(args);
    }

    /** Android rebuilds the sheet with the no-argument constructor (rotation, process death). */
    public BeCampaignCommentFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The supplied callback wins. After recreation this field is null, so the host must
        // implement the interface for onDestroy's call to have a target.
        if (sendDataCommentToActivity == null && context instanceof SendDataCommentToActivity) sendDataCommentToActivity = (SendDataCommentToActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In the normal path this rewrites the same value. After recreation it is the only source
        // of campaignId.
        if (getArguments() != null) campaignId = (Integer) getArguments().getSerializable("campaign_id");

        if (session == null)
            session = new SessionManager(Helper.getDefaultPreferences(getContext()));

        // Created here because onCreateView runs after onCreate, and initView calls the presenter
        // at once.
        presenter = new BeCampaignCommentPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog's sheet container only exists once laid out. The listener removes itself, so
        // the sheet is expanded a single time rather than on every later layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                if (dialog != null) {
                    FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        // Forces the full height instead of the default peek height, so the
                        // comment list and the input are visible together.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_comments, container, false);
        ButterKnife.bind(this, view);

        // Both calls use fields that ButterKnife.bind has just filled, so they must follow it.
        initView();
        initEvent();

        return view;
    }

    private void initView() {
        presenter.getComment(campaignId);

        commentAdapter = new CampaignCommentAdapter(getContext());

        rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComments.setItemAnimator(new DefaultItemAnimator());
        rvComments.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // The adapter starts empty; showComments fills it when the presenter's result arrives.
        rvComments.setAdapter(commentAdapter);
    }

    private void initEvent() {
        ivSend.setOnClickListener(v -> {
            // String.valueOf never returns null, and text made only of spaces passes this check
            // and is posted.
            String commentContent = String.valueOf(etComment.getText());
            if (commentContent != null && !commentContent.equals(""))
                presenter.addCommentContent(campaignId, getSessionManager().getUserId(), commentContent);
            else
                showToast("Komentar kosong, gagal menambahkan komentar");
        });

        // The key action is not checked, so both the press and the release of Enter reach this
        // branch. Returning true consumes the key, so Enter never inserts a new line.
        etComment.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_ENTER) {
                showToast("Enter Clicked");
                return true;
            }
            return false;
        });
    }

    @Override
    public void showComments(List<Comment> commentList) {
        // The whole list is replaced and redrawn, and no per-item change notifications are sent.
        commentAdapter.updateList(commentList);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void successAddComment() {
        // Clears the input so it cannot be resent, then reloads the comments so the new one
        // appears in the server's newest-first order.
        etComment.setText("");
        etComment.clearFocus();

        presenter.getComment(campaignId);
    }

    @Override
    public void failedAddComment(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    public void showError(Throwable t) {
        showToast(t.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The host is told before the presenter detaches, and this runs whenever the sheet is
        // destroyed, whether or not a comment was posted.
        sendDataCommentToActivity.sendDataComment();
        presenter.detachView();
    }

    public interface SendDataCommentToActivity {
        void sendDataComment();
    }
}
