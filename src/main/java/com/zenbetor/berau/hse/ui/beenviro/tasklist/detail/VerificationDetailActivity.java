/*
 * Shows one environmental report task and lets the user either approve or reject it, or resubmit a
 * revised report, depending on the task's status. onCreate takes the task from the application
 * object, builds the list adapter and presenter, then asks for the report by id. The presenter
 * answers through getRiwatBeEnviroDetail, which fills the text fields, picks which cards show,
 * stores the report back in the application and requests the sub-items that showSubItem puts into
 * the list. The send button opens a confirm dialog that routes to submitApproval or submitRevisi
 * by status. uploadBodyRevisi reads the report that getRiwatBeEnviroDetail stored, so a revision
 * can only be built after the detail has arrived; showSuccess clears that shared report and
 * returns to the task list.
 */
package com.zenbetor.berau.hse.ui.beenviro.tasklist.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.beenviro.EnviroReportSubItemAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataItem;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataDetail;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.EnviroReport;
import com.zenbetor.berau.hse.data.entity.beenviro.tasklist.EnviroReportSubmitTask;
import com.zenbetor.berau.hse.data.entity.beenviro.tasklist.EnviroReportTaskResult;
import com.zenbetor.berau.hse.ui.beenviro.riwayat.detail.RiwayatBeEnviroDetailPresenter;
import com.zenbetor.berau.hse.ui.beenviro.riwayat.detail.RiwayatBeEnviroDetailView;
import com.zenbetor.berau.hse.ui.beenviro.tasklist.TasklistEnviroActivity;
import com.zenbetor.berau.hse.util.Helper;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Receives presenter results through the RiwayatBeEnviroDetailView callbacks, so every UI update
 * after the first request arrives through those methods.
 */
public class VerificationDetailActivity extends BaseActivity implements RiwayatBeEnviroDetailView {

    /**
     * Turns the collection date into text with milliseconds and a numeric zone offset (for example
     * +0700) for the revise request; the instance is static, so all screens share one formatter.
     */
    private static final DateFormat SDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    @BindView(R.id.enviro_riwayat_detail_tv_tanggal_pelaporan)
    TextView tvtglPelaporan;
    @BindView(R.id.enviro_riwayat_detail_tv_status_field)
    TextView tvstatusEnviro;
    @BindView(R.id.enviro_riwayat_detail_tv_category)
    TextView tvcategoryEnviro;
    @BindView(R.id.enviro_riwayat_detail_tv_item)
    TextView tvitemEnviro;
    @BindView(R.id.enviro_riwayat_detail_tv_site)
    TextView tvsiteEnviro;
    @BindView(R.id.enviro_riwayat_detail_tv_item_monitoring)
    TextView tvmonitoringItemEnviro;
    @BindView(R.id.enviro_riwayat_detail_tv_periode)
    TextView tvperiodeEnviro;
    @BindView(R.id.enviro_riwayat_detail_tv_collection_date)
    TextView tvcollectionDateEnviro;
    @BindView(R.id.tv_last_decision)
    TextView statusDecision;
    @BindView(R.id.tv_pic_decision)
    TextView picDecision;
    @BindView(R.id.tv_group_decision)
    TextView groupDecision;
    @BindView(R.id.tv_date_decision)
    TextView dateDecision;
    @BindView(R.id.tv_desc_decision)
    TextView descReject;
    @BindView(R.id.rb_positive)
    RadioButton rbPositive;
    @BindView(R.id.rb_negative)
    RadioButton rbNegative;
    @BindView(R.id.et_note_reject)
    EditText etComment;
    @BindView(R.id.btn_send_unit)
    Button btKirim;
    @BindView(R.id.cardDet1)
    CardView cardUnit1;
    @BindView(R.id.cardDet2)
    CardView cardUnit2;
    @BindView(R.id.cardDet3)
    CardView cardUnit3;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.sv_riwayat_beenviro_detail)
    ScrollView scrollView;
    @BindView(R.id.rv_be_enviro_input_detail)
    RecyclerView rvEnviroInput;
    @BindView(R.id.pb_enviro_input_detail)
    ProgressBar pbEnviroInput;
    private Integer codeId;
    private String tasklistId;
    private RiwayatBeEnviroDetailPresenter presenter;
    private List<DataItem> subItems;
    private EnviroReportSubItemAdapter adapter;
    private AlertDialog loadingDialog;
    private BaseApplication application;
    /**
     * output is null until a radio button is tapped, then "true" or "false"; note is reset to
     * empty on approve and taken from the comment box on reject.
     */
    private String output,note;
    /**
     * Task that was taken from the application in onCreate; it supplies the report id, the task id
     * and the status that picks the submit path.
     */
    private EnviroReportTaskResult beEnviroData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tasklist_enviro_detail);
        // Must run after setContentView, since the binding looks the views up in the window that
        // layout created.
        ButterKnife.bind(this);
        application = (BaseApplication) getApplicationContext();

        if (getIntent().getExtras() != null) {
            codeId = getIntent().getExtras().getInt("task_id", 0);
        }

        // The task is handed over through the application object rather than the intent, and
        // loadingData reads its id right away; onDestroy clears it once the screen finishes.
        beEnviroData = application.getEnviroReportTaskResult();
        Timber.d("DEVELOPER : DATA BeEnviro %s", new Gson().toJson(beEnviroData));
        // The presenter is attached before loadingData, which calls it right away.
        presenter = new RiwayatBeEnviroDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // initView has to come first: it creates the adapter that later callbacks fill and switch
        // between detail and edit mode.
        initView();
        loadingData();
        initEvent();
    }

    private void initEvent() {
        // Rejecting reveals the comment card so a reason can be typed; approving hides it again
        // and empties note, so an earlier reject leaves no stale text in note.
        rbNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                output = "false";
                cardUnit2.setVisibility(View.VISIBLE);
            }
        });
        rbPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                output = "true";
                note = "";
                cardUnit2.setVisibility(View.GONE);
            }
        });

        btKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is validated here; the checks run only after the user confirms.
                showDialog();
            }
        });
    }

    private void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage(R.string.dialog_send_report)
                .setPositiveButton(R.string.dialog_yes, (di, i) -> {
                    // REJECT or REVISION leads to resubmitting the edited report, and the four
                    // pending statuses lead to a decision; for any other status the dialog closes
                    // and nothing is sent.
                    if (beEnviroData.getStatus().getName().equals("REJECT") || beEnviroData.getStatus().getName().equals("REVISION")) {
                        submitRevisi();
                    } else if (beEnviroData.getStatus().getName().equals("SUBMITTED")
                            || beEnviroData.getStatus().getName().equals("SUBMITTED REVISE")
                            || beEnviroData.getStatus().getName().equals("VERIFICATION")
                            || beEnviroData.getStatus().getName().equals("PENDING APPROVAL")){
                        submitApproval();
                    }
                    di.dismiss();
                })
                .setNegativeButton(R.string.dialog_no, (di, i) -> {
                    di.dismiss();
                })
                .create();

        // Not cancelable, so the dialog can only be closed with Yes or No.
        dialog.setCancelable(false);
        dialog.show();

    }

    private void submitRevisi() {
        // The adapter's input check must pass first. A null upload state counts as no upload in
        // progress; true blocks sending with a wait message, and false lets the body be sent.
        if (!adapter.validateInput()) {
            showToast(this, "Data belum di penuhi");
            return;
        }

        if (adapter.getStatusUploadFile() != null) {
            if (adapter.getStatusUploadFile()) {
                showToast(this, "Sedang Upload file mohon tunggu..");
            } else {
                uploadBodyRevisi();
            }
        } else {
            uploadBodyRevisi();
        }

    }

    private void uploadBodyRevisi() {
        // The edited details are written into the shared report first, then the request is built
        // from task fields copied from beEnviroData and report fields copied from that shared
        // report.
        List<DataDetail> details = adapter.getDetails();
        application.getEnviroReport().setDetails(details);
        EnviroReportTaskResult enviroReportTaskResult = new EnviroReportTaskResult();
        enviroReportTaskResult.setTaskId(beEnviroData.getTaskId());
        enviroReportTaskResult.setTaskKey(beEnviroData.getTaskKey());
        enviroReportTaskResult.setTaskName(beEnviroData.getTaskName());
        enviroReportTaskResult.setAssignee(beEnviroData.getAssignee());
        enviroReportTaskResult.setCandidateUsers(beEnviroData.getCandidateUsers());
        enviroReportTaskResult.setCandidateGroups(beEnviroData.getCandidateGroups());
        enviroReportTaskResult.setOwner(beEnviroData.getOwner());
        enviroReportTaskResult.setDueDate(beEnviroData.getDueDate());
        // Set by getRiwatBeEnviroDetail; this is why a revision can only be sent once the detail
        // has loaded.
        EnviroReport enviroReport = application.getEnviroReport();
        enviroReportTaskResult.setId(enviroReport.getId());
        enviroReportTaskResult.setCategory(enviroReport.getCategory());
        enviroReportTaskResult.setItem(enviroReport.getItem());
        enviroReportTaskResult.setEnviroMasterQualityStandard(enviroReport.getEnviroMasterQualityStandard());
        enviroReportTaskResult.setSite(enviroReport.getSite());
        // Sent as text built with SDF rather than as the date object the report holds.
        enviroReportTaskResult.setCollectionDateString(SDF.format(enviroReport.getCollectionDate()));
        enviroReportTaskResult.setPeriod(enviroReport.getPeriod());
        enviroReportTaskResult.setCategory(enviroReport.getCategory());
        enviroReportTaskResult.setStatus(enviroReport.getStatus());
        enviroReportTaskResult.setProcessInstanceId(enviroReport.getProcessInstanceId());
        // The same details list that was just put into the shared report.
        enviroReportTaskResult.setDetails(details);
        enviroReportTaskResult.setCreatedDate(enviroReport.getCreatedDate());
        enviroReportTaskResult.setUpdatedDate(enviroReport.getUpdatedDate());
        enviroReportTaskResult.setCreatedBy(enviroReport.getCreatedBy());
        enviroReportTaskResult.setUpdatedBy(enviroReport.getUpdatedBy());
        presenter.submitReviseTasklist(enviroReportTaskResult);
    }

    /**
     * A decision must be chosen, and a rejection needs a non-empty comment; otherwise only a toast
     * is shown and nothing is sent. Both paths post to the task's id with the current session user.
     */
    private void submitApproval() {
        if (output == null) {
            showToast(this, "Status Laporan Dibutuhkan");
            return;
        }
        if (output.equals("false")){
            if (TextUtils.isEmpty(etComment.getText().toString())) {
                showToast(this, "alasan reject belum di isi");
            }else {
                note = etComment.getText().toString();
                EnviroReportSubmitTask enviroReportSubmitTask = new EnviroReportSubmitTask();
                enviroReportSubmitTask.setNote(note);
                enviroReportSubmitTask.setOutput(output);
                enviroReportSubmitTask.setUserId(getSessionManager().getUserId());
                presenter.submitDataEnviroTasklist(beEnviroData.getTaskId(), enviroReportSubmitTask);
            }
        }else {
            // The approve path can only be reached through rbPositive, which also set note to
            // empty, so an approval always goes out with an empty note.
            EnviroReportSubmitTask enviroReportSubmitTask = new EnviroReportSubmitTask();
            enviroReportSubmitTask.setNote(note);
            enviroReportSubmitTask.setOutput(output);
            enviroReportSubmitTask.setUserId(getSessionManager().getUserId());
            presenter.submitDataEnviroTasklist(beEnviroData.getTaskId(), enviroReportSubmitTask);
        }

    }

    private void loadingData() {
        // The request is sent first, and the view is then put into a loading state: progress
        // shown, list and all three cards hidden until the callbacks decide what to show.
        presenter.getEnviroReportDetail(beEnviroData.getId());
        pbEnviroInput.setVisibility(View.VISIBLE);
        rvEnviroInput.setVisibility(View.GONE);
        cardUnit1.setVisibility(View.GONE);
        cardUnit2.setVisibility(View.GONE);
        cardUnit3.setVisibility(View.GONE);
    }

    private void initView() {
        // The title and action bar are set only when the layout has both views.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_menu_be_enviro);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The loading dialog is built around the scroll view of this layout.
        this.loadingDialog = getLoadingDialog(scrollView, this);

        // The adapter keeps this same list instance; showSubItem changes its contents in place, so
        // the field must never be given a new list.
        subItems = new ArrayList<>();

        adapter = new EnviroReportSubItemAdapter(this, subItems);
        adapter.setDataManager(getManager());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvEnviroInput.setLayoutManager(mLayoutManager);
        rvEnviroInput.setItemAnimator(new DefaultItemAnimator());
        rvEnviroInput.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvEnviroInput.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow just closes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors are only logged, so a failed load leaves the progress bar showing and the cards
        // hidden.
        Timber.e(throwable);
        Log.d("TAG", "showError: " + throwable);
    }

    @Override
    public void getRiwatBeEnviroDetail(EnviroReport enviroReport) {
        // The created date is read as year-month-day and shown with the full month name.
        tvtglPelaporan.setText(Helper.convertStringToMyPattern(enviroReport.getCreatedDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
        tvstatusEnviro.setText(enviroReport.getStatus().getName());
        // Tint by status: blue for the two submitted states, yellow for verification, orange for
        // pending approval, green for approved or active, and red for everything else, REJECT
        // included.
        if (enviroReport.getStatus().getName().equals("SUBMITTED")) {
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.blue));
        } else if (enviroReport.getStatus().getName().equals("SUBMITTED REVISE")) {
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.blue));
        } else if (enviroReport.getStatus().getName().equals("VERIFICATION")) {
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.yellow));
        } else if (enviroReport.getStatus().getName().equals("PENDING APPROVAL")){
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.orange));
        } else if (enviroReport.getStatus().getName().equals("APPROVED")){
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.green));
        } else if (enviroReport.getStatus().getName().equals("ACTIVE")){
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.green));
        } else if (enviroReport.getStatus().getName().equals("NON ACTIVE")){
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.red));
        } else if (enviroReport.getStatus().getName().equals("REVISION")) {
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.red));
        }else {
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.red));
        }

        // REJECT and REVISION show the last-decision card and put the adapter into edit mode. The
        // four pending statuses show the decision card with read-only items. Any other status,
        // such as APPROVED, shows none of the three cards.
        if (!enviroReport.getStatus().getName().equals("REJECT") && !enviroReport.getStatus().getName().equals("REVISION")) {
            if (enviroReport.getStatus().getName().equals("SUBMITTED") || enviroReport.getStatus().getName().equals("VERIFICATION")
            || enviroReport.getStatus().getName().equals("PENDING APPROVAL") || enviroReport.getStatus().getName().equals("SUBMITTED REVISE")) {
                cardUnit1.setVisibility(View.VISIBLE);
                adapter.setIsDetail(true);
            }

        }else {
            cardUnit1.setVisibility(View.GONE);
            cardUnit2.setVisibility(View.GONE);
            cardUnit3.setVisibility(View.VISIBLE);

            adapter.setIsDetail(false);
            adapter.setIsEdit(true);

            // Only an output of exactly "false" reads as Rejected; any other value shows Approved.
            if (enviroReport.getLatestHistory().getOutput().equals("false")){
                statusDecision.setText("Rejected");
            }else {
                statusDecision.setText("Approved");
            }
            picDecision.setText(enviroReport.getLatestHistory().getUser().getName());
            // The text is the fixed label followed by the group id, so a group id of 2 shows "PIC
            // Process Tahap 2".
            groupDecision.setText("PIC Process Tahap "+enviroReport.getLatestHistory().getGroupId());
            dateDecision.setText(Helper.convertStringToMyPattern(enviroReport.getLatestHistory().getDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
            descReject.setText(enviroReport.getLatestHistory().getNote());
        }

        tvcategoryEnviro.setText(enviroReport.getCategory().getName());
        tvitemEnviro.setText(enviroReport.getItem().getName());
        tvsiteEnviro.setText(enviroReport.getSite().getName());
        tvmonitoringItemEnviro.setText(enviroReport.getEnviroMasterQualityStandard().getName());
        tvperiodeEnviro.setText(enviroReport.getPeriod().getName());

        // The collection date is made into a "dd MMMM yyyy" string first, then passed through the
        // converter with that same pattern on both sides.
        String tgl = Helper.convertDateToFormatDate(enviroReport.getCollectionDate());

        tvcollectionDateEnviro.setText(Helper.convertStringToMyPattern(tgl, "dd MMMM yyyy", "dd MMMM yyyy"));
        // Sub-items are requested only once the detail has arrived, because they are looked up by
        // the report's item id.
        presenter.getSubItem(enviroReport.getItem().getId());

        ((BaseApplication) getApplicationContext()).setEnviroReport(enviroReport);
    }

    /**
     * Only the shared task result is cleared here, and only when the screen finishes, so a
     * recreated screen still finds it; the shared EnviroReport is cleared in showSuccess.
     */
    @Override
    protected void onDestroy() {
        // The shared task result is set to null, so the value read in onCreate is gone once the
        // screen finishes.
        if (isFinishing()) ((BaseApplication) getApplicationContext()).setEnviroReportTaskResult(null);
        super.onDestroy();
    }

    @Override
    public void showSubItem(List<DataItem> item) {
        // Replaces the contents of the list the adapter holds, then redraws it; the progress bar
        // is swapped for the list only now.
        subItems.clear();
        subItems.addAll(item);
        adapter.notifyDataSetChanged();

        pbEnviroInput.setVisibility(View.GONE);
        rvEnviroInput.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccess() {
        // The shared report is set to null before leaving. finish then ends this screen, and
        // because it is finishing, onDestroy also sets the shared task result to null.
        application.setEnviroReport(null);

        Intent intent = new Intent(this, TasklistEnviroActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showFailed() {
        // Nothing is reset on failure, so the user's choice and comment stay in place for another
        // try.
        Toast.makeText(this, "Data Laporan gagal di kirim", Toast.LENGTH_SHORT).show();
    }
}
