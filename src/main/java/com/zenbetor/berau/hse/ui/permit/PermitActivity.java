/*
 * Shows a list of permits and two message strings handed over in the launching Intent, and
 * switches to an empty-state container when the list has no entries. onCreate binds the views and
 * sets up the toolbar, then runs three steps in order. initView reads the extras into fields.
 * loadingData puts those fields into the text views and the adapter and chooses which views are
 * visible. initEvent connects the floating button to an information dialog. Because loadingData
 * reads what initView stores, the two must keep that order.
 */
package com.zenbetor.berau.hse.ui.permit;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ProblemWorkingAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataResultPermit;
import com.github.clans.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class PermitActivity extends BaseActivity {
    /**
     * Intent extra keys: the caller puts a parcelable ArrayList of permits under PERMIT and plain
     * strings under the two message keys.
     */
    public static final String PERMIT = "permit_list";
    public static final String MESSAGE_ASSIGNMENT = "message_assignment";
    public static final String MESSAGE_RECORD = "message_record";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.ll_emptyCon)
    LinearLayout llEmptyCon;
    @BindView(R.id.tv_document_label)
    TextView tvDocumentLabel;
    @BindView(R.id.tv_message_assignment)
    TextView tvMessageAssignment;
    @BindView(R.id.tv_message_record)
    TextView tvMessageRecord;
    @BindView(R.id.rv_permit)
    RecyclerView rvPermit;
    @BindView(R.id.fab_permit_info)
    FloatingActionButton fabPermitInfo;

    private List<DataResultPermit> permitList;
    private ProblemWorkingAdapter adapter;
    private String messageAssignment;
    private String messageRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permit);
        ButterKnife.bind(this);

        // Both views come from the layout through ButterKnife, so these checks only guard against
        // a layout without a toolbar.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_status_permit);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // initView must come first, because loadingData reads permitList and both messages, which
        // are null until initView sets them.
        initView();
        loadingData();
        initEvent();
    }

    private void initView() {
        if (getIntent() != null) {
            permitList = new ArrayList<>();
            permitList.clear();
            // The list read from the extra replaces the one created just above, so the adapter
            // works on the caller's list instance.
            permitList = getIntent().getParcelableArrayListExtra(PERMIT);
            messageAssignment = getIntent().getStringExtra(MESSAGE_ASSIGNMENT);
            messageRecord = getIntent().getStringExtra(MESSAGE_RECORD);
        } else {
            // With no Intent, an empty list and fixed placeholder texts are used, so setLayout
            // receives 0 and shows the empty state.
            permitList = new ArrayList<>();
            messageAssignment = "Message Not Found";
            messageRecord = "BeRecord Not Found";
        }
    }

    private void loadingData() {
        tvMessageAssignment.setText(messageAssignment);
        tvMessageRecord.setText(messageRecord);
        adapter = new ProblemWorkingAdapter(this);
        // The adapter is filled before it is attached to the RecyclerView, so the first layout
        // pass already has the permits.
        adapter.updateResultPermits(permitList);
        adapter.notifyDataSetChanged();
        // For example, a size of 0 hides the label and the list and shows llEmptyCon, while a size
        // of 3 does the reverse.
        setLayout(permitList.size());

        rvPermit.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPermit.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvPermit.setItemAnimator(new DefaultItemAnimator());
        rvPermit.setAdapter(adapter);
    }

    private void initEvent() {
        // The dialog title and body come from string resources, so they do not depend on the
        // permit data.
        fabPermitInfo.setOnClickListener(view ->
                showDialogFAB(getString(R.string.label_permit_title), getString(R.string.label_permit_content))
        );
    }

    // Shows or hides the permit list views depending on the number of permits
    private void setLayout(Integer size) {
        if (size == 0) {
            tvDocumentLabel.setVisibility(View.GONE);
            llEmptyCon.setVisibility(View.VISIBLE);
            rvPermit.setVisibility(View.GONE);
        } else {
            tvDocumentLabel.setVisibility(View.VISIBLE);
            llEmptyCon.setVisibility(View.GONE);
            rvPermit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, but the event still falls through to super, so the method
        // returns whatever the base class returns.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a plain Dialog from view_notif_dialog on a white background. A null title or content
     * falls back to resource strings, and the single button closes the dialog.
     */
    private void showDialogFAB(String title, String content) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.view_notif_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        // A touch outside the dialog closes it, as the button does.
        dialog.setCanceledOnTouchOutside(true);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_dialog_notif_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_dialog_notif_content);
        Button btnDismiss = (Button) dialog.findViewById(R.id.btn_dialog_notif);
        if (title != null) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText(R.string.label_information);
        }
        if (content != null) {
            tvContent.setText(content);
        } else {
            tvContent.setText(R.string.err_content_not_found);
        }

        btnDismiss.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is created in onCreate, which always runs before onResume, so it is non-null
        // here.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This creates a new binding through the generated binding class and immediately unbinds
        // it, which sets every bound view field of this activity to null.
        ButterKnife.bind(this).unbind();
    }
}
