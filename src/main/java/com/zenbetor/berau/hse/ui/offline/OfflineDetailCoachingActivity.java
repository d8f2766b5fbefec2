/*
 * Rebuilds a coaching report kept on the device from its intent extra and offers two actions on
 * it. onCreate parses fullJsonData into coachingOffline, fills the fields and four answer lists,
 * and wires the collapsible sections and the two buttons. offline and coachingOffline are read by
 * every later step. Sending is a chain: the confirm dialog starts the loading dialog and
 * uploadPhoto, and the upload's completion calls sendCoaching, which rebuilds the payload from
 * jsonData with the token held in photoToken. A failure in either call stops the loading, shows
 * the error and posts the raw JSON with the message through sendDataOfflineJson. A successful send
 * or a delete removes the stored record and finishes with RESULT_OK.
 */
package com.zenbetor.berau.hse.ui.offline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CoachingGeneralsOfflineAdapter;
import com.zenbetor.berau.hse.adapter.CoachingNonTechnicalOfflineAdapter;
import com.zenbetor.berau.hse.adapter.CoachingResultOfflineAdapter;
import com.zenbetor.berau.hse.adapter.CoachingTechnicalOfflineAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.entity.DataOfflineJson;
import com.zenbetor.berau.hse.data.entity.coaching.DataAnswers;
import com.zenbetor.berau.hse.data.entity.coaching.DataCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.DataCoachingOffline;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.QuestionRepository;
import com.zenbetor.berau.hse.data.repository.QuestionRepositoryImpl;
import com.zenbetor.berau.hse.util.FileUploadUtil;
import com.zenbetor.berau.hse.util.Helper;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * This shows one stored offline coaching report read-only, laid out like the coaching history
 * detail, and lets the user delete it or send it to the server (photo upload first, then the
 * coaching result, as the offline upload worker does).
 */
public class OfflineDetailCoachingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.cv_header_topic)
    CardView cvHeaderTopic;
    @BindView(R.id.iv_chevron_topic)
    ImageView ivChevronTopic;
    @BindView(R.id.ll_body_coacher)
    LinearLayout llBodyCoacher;
    @BindView(R.id.ll_body_coachee)
    LinearLayout llBodyCoachee;
    @BindView(R.id.ll_body_pja)
    LinearLayout llBodyPja;
    @BindView(R.id.tv_tools_pengamatan)
    TextView tvToolsPengamatan;
    @BindView(R.id.tv_location_coaching)
    TextView tvLocationCoaching;
    @BindView(R.id.et_location_info)
    TextView etLocationInfo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_coacher_name)
    TextView tvCoacherName;
    @BindView(R.id.tv_coacher_position)
    TextView tvCoacherPosition;
    @BindView(R.id.tv_coacher_company)
    TextView tvCoacherCompany;
    @BindView(R.id.tv_coachee_name)
    TextView tvCoacheeName;
    @BindView(R.id.tv_coachee_position)
    TextView tvCoacheePosition;
    @BindView(R.id.tv_coachee_company)
    TextView tvCoacheeCompany;
    @BindView(R.id.tv_pja_bc_name)
    TextView tvPjaBcName;
    @BindView(R.id.tv_pja_work_friend_name)
    TextView tvPjaWorkFriendName;

    @BindView(R.id.cv_header_coaching)
    CardView cvHeaderCoaching;
    @BindView(R.id.iv_chevron_coaching)
    ImageView ivChevronCoaching;
    @BindView(R.id.ll_body_coaching_process)
    LinearLayout llBodyCoachingProcess;
    @BindView(R.id.tv_topic_source_2)
    TextView tvTopicSource2;
    @BindView(R.id.tv_predicate_labels)
    TextView tvPredicateLabels;
    @BindView(R.id.tv_score_labels)
    TextView tvScoreLabels;
    @BindView(R.id.tv_coacher_notes)
    TextView tvCoacherNotes;
    @BindView(R.id.rv_coaching_detail)
    RecyclerView rvCoachingDetail;

    @BindView(R.id.cv_header_technical)
    CardView cvHeaderTechnical;
    @BindView(R.id.iv_chevron_technical)
    ImageView ivChevronTechnical;
    @BindView(R.id.ll_body_technical)
    LinearLayout llBodyTechnical;
    @BindView(R.id.rv_technical_detail)
    RecyclerView rvTechnicalDetail;

    @BindView(R.id.cv_header_non_technical)
    CardView cvHeaderNonTechnical;
    @BindView(R.id.iv_chevron_non_technical)
    ImageView ivChevronNonTechnical;
    @BindView(R.id.ll_body_non_technical)
    LinearLayout llBodyNonTechnical;
    @BindView(R.id.rv_non_technical_detail)
    RecyclerView rvNonTechnicalDetail;

    @BindView(R.id.cv_header_general)
    CardView cvHeaderGeneral;
    @BindView(R.id.iv_chevron_general)
    ImageView ivChevronGeneral;
    @BindView(R.id.ll_body_general)
    LinearLayout llBodyGeneral;
    @BindView(R.id.rv_general_detail)
    RecyclerView rvGeneralDetail;

    @BindView(R.id.cv_header_report)
    CardView cvHeaderReport;
    @BindView(R.id.iv_chevron_report)
    ImageView ivChevronReport;
    @BindView(R.id.ll_body_report)
    LinearLayout llBodyReport;
    @BindView(R.id.iv_report_coaching)
    ImageView ivReportCoaching;

    @BindView(R.id.fab_delete_report)
    FloatingActionButton fabDeleteReport;
    @BindView(R.id.fab_send_report)
    FloatingActionButton fabSendReport;

    /**
     * Local store of offline reports. Here it is used only to delete this report by its id, after
     * a confirmed delete or a successful send.
     */
    private OfflineRepository offlineRepository;
    /**
     * Local master data for coaching questions. It supplies each answer's category, which decides
     * the section the answer is shown in.
     */
    private QuestionRepository questionRepository;

    /**
     * Stored record taken from the intent. Its label, creation date, id and both JSON forms are
     * read by the display, the delete, the send and the failure report.
     */
    private DataOffline offline;
    /**
     * Parsed once in onCreate from offline's fullJsonData. The display reads it, and so do the
     * photo upload and the site id of the failure report.
     */
    private DataCoachingOffline coachingOffline;

    /**
     * Text of the upload response. sendCoaching puts it into the payload as the report token.
     */
    private String photoToken;

    /**
     * Created once in onCreate against the bound toolbar. It is shown when a send starts and
     * stopped when the upload fails or the coaching send succeeds or fails.
     */
    private AlertDialog loadingDialog;

    private Gson gson = new Gson();

    /**
     * Holds the upload and coaching-send subscriptions, so onDestroy can cut them off together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coaching_detail);

        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_detail_coaching);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        offlineRepository = new OfflineRepositoryImpl();
        questionRepository = new QuestionRepositoryImpl(getDbHelper());
        // Built after ButterKnife.bind, because it takes the bound toolbar.
        loadingDialog = getLoadingDialog(toolbar, this);

        // The report to show arrives as the "dataOffline" parcelable extra; fullJsonData holds the
        // DataCoachingOffline shown here, jsonData the DataCoaching that is sent.
        if (getIntent().getExtras() != null) {
            offline = getIntent().getExtras().getParcelable("dataOffline");
        }

        // Precondition: the intent must carry dataOffline. offline is dereferenced here and in
        // every later step.
        coachingOffline = gson.fromJson(offline.getFullJsonData(), DataCoachingOffline.class);

        setTabCoaching();
        // Fills every field and list synchronously, with one local question lookup per answer on
        // the calling thread.
        loadingData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes the upload and coaching send still in flight, so their callbacks do
        // not run against a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    private void loadingData() {
        tvToolsPengamatan.setText(coachingOffline.getToolsObservation() == null ? "-" : coachingOffline.getToolsObservation().getName());
        tvLocationCoaching.setText(offline.getLabel());
        tvDate.setText(offline.getCreatedDate());
        // A null location info leaves the view's layout text as it is instead of clearing it.
        if (coachingOffline.getLocationInfo() != null) etLocationInfo.setText(coachingOffline.getLocationInfo());

        tvCoacherName.setText(coachingOffline.getCoacherName());
        // The coacher position is always shown as "-", whatever the report holds.
        tvCoacherPosition.setText("-");
        tvCoacherCompany.setText(coachingOffline.getCoacherCompany());

        // Each nested object (coachee, position, company, both PJA people, topic) falls back to
        // "-" when absent, so a partly filled report still displays.
        tvCoacheeName.setText(coachingOffline.getCoachee() == null ? "-" : coachingOffline.getCoachee().getName());
        tvCoacheePosition.setText(coachingOffline.getPosition() == null ? "-" : coachingOffline.getPosition().getName());
        tvCoacheeCompany.setText(coachingOffline.getCompany() == null ? "-" : coachingOffline.getCompany().getName());

        tvPjaBcName.setText(coachingOffline.getPjaBc() == null ? "-" : coachingOffline.getPjaBc().getName());
        tvPjaWorkFriendName.setText(coachingOffline.getPjaPartner() == null ? "-" : coachingOffline.getPjaPartner().getName());

        tvTopicSource2.setText(coachingOffline.getTopic() == null ? "-" : coachingOffline.getTopic().getTopicName());
        // The predicate and score are worked out by the server, so a report not yet sent has none.
        tvPredicateLabels.setText("-");
        tvScoreLabels.setText("-");
        tvCoacherNotes.setText(coachingOffline.getNote());

        if (coachingOffline.getReportPhotoPath() != null) {
            // Loaded from the local file path. Picasso decodes it off the main thread and sets the
            // image once it is ready.
            Picasso.get().load(new File(coachingOffline.getReportPhotoPath())).into(ivReportCoaching);
        }

        // Answers are routed by their question's category in local master data: 1 coaching, 2
        // technical, 3 non technical, 4 general. An answer whose question is not found is skipped.
        List<DataAnswers> answerListCoaching = new ArrayList<>();
        List<DataAnswers> answerListTechnical = new ArrayList<>();
        List<DataAnswers> answerListNonTechnical = new ArrayList<>();
        List<DataAnswers> answerListGeneral = new ArrayList<>();

        if (coachingOffline.getAnswers() != null) {
            for (DataAnswers answer : coachingOffline.getAnswers()) {
                // intValue() needs a non-null question id on each answer. The lookup goes to the
                // local question table.
                DataCoachingQuestion question = questionRepository.getQuestionByQuestionId(answer.getQuestionId().intValue());
                if (question == null || question.getCatergoryId() == null) {
                    continue;
                }
                // Example: an answer whose question has category 3 goes to the non technical list.
                // A category outside 1 to 4 matches no case, so the answer appears in no section.
                switch (question.getCatergoryId()) {
                    case 1:
                        answerListCoaching.add(answer);
                        break;
                    case 2:
                        answerListTechnical.add(answer);
                        break;
                    case 3:
                        answerListNonTechnical.add(answer);
                        break;
                    case 4:
                        answerListGeneral.add(answer);
                        break;
                }
            }
        }

        // Each section gets an adapter even when its list is empty.
        setList(rvCoachingDetail, new CoachingResultOfflineAdapter(this, answerListCoaching));
        setList(rvTechnicalDetail, new CoachingTechnicalOfflineAdapter(this, answerListTechnical));
        setList(rvNonTechnicalDetail, new CoachingNonTechnicalOfflineAdapter(this, answerListNonTechnical));
        setList(rvGeneralDetail, new CoachingGeneralsOfflineAdapter(this, answerListGeneral));
    }

    /**
     * Shared setup for the four answer lists: a vertical layout, default item animations, then the
     * adapter.
     */
    private void setList(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets up the collapsible sections. Both the header card and its chevron toggle the same body.
     * The topic section opens and closes the coacher, coachee and PJA bodies together.
     */
    private void setTabCoaching() {
        View.OnClickListener topic = view -> {
            // The section counts as open only when all three bodies are hidden. Example: coacher
            // visible, the others gone, so open is false and all three become GONE with the
            // chevron pointing down.
            boolean open = llBodyCoacher.getVisibility() == View.GONE
                    && llBodyCoachee.getVisibility() == View.GONE
                    && llBodyPja.getVisibility() == View.GONE;
            int visibility = open ? View.VISIBLE : View.GONE;
            llBodyCoacher.setVisibility(visibility);
            llBodyCoachee.setVisibility(visibility);
            llBodyPja.setVisibility(visibility);
            setChevron(ivChevronTopic, open);
        };
        cvHeaderTopic.setOnClickListener(topic);
        ivChevronTopic.setOnClickListener(topic);

        setToggle(cvHeaderCoaching, ivChevronCoaching, llBodyCoachingProcess);
        setToggle(cvHeaderTechnical, ivChevronTechnical, llBodyTechnical);
        setToggle(cvHeaderNonTechnical, ivChevronNonTechnical, llBodyNonTechnical);
        setToggle(cvHeaderGeneral, ivChevronGeneral, llBodyGeneral);
        setToggle(cvHeaderReport, ivChevronReport, llBodyReport);
    }

    private void setToggle(CardView header, ImageView chevron, LinearLayout body) {
        View.OnClickListener toggle = view -> {
            // Visibility is the only state kept. GONE means closed, so a click on a VISIBLE or
            // INVISIBLE body hides it, and the chevron follows.
            boolean open = body.getVisibility() == View.GONE;
            body.setVisibility(open ? View.VISIBLE : View.GONE);
            setChevron(chevron, open);
        };
        header.setOnClickListener(toggle);
        chevron.setOnClickListener(toggle);
    }

    private void setChevron(ImageView chevron, boolean open) {
        // chevron_up marks an open section and chevron_down a closed one.
        chevron.setImageDrawable(ResourcesCompat.getDrawable(getResources(), open ? R.drawable.chevron_up : R.drawable.chevron_down, null));
    }

    private void initEvent() {
        fabDeleteReport.setOnClickListener(view -> deleteAlert());

        fabSendReport.setOnClickListener(view -> sendAlert());
    }

    private void deleteAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Apakah anda yakin ingin menghapus laporan ini ?");
        alertDialogBuilder.setCancelable(true);

        // Confirming deletes the stored record and returns RESULT_OK, so the caller can refresh
        // its list.
        alertDialogBuilder.setPositiveButton("Ya", (dialog, which) -> {
            offlineRepository.deleteOfflineList(offline.getId());

            dialog.dismiss();

            setResult(Activity.RESULT_OK, new Intent());

            finish();
        });

        alertDialogBuilder.setNegativeButton("Tidak", (dialog, id) -> dialog.cancel());

        alertDialogBuilder.create().show();
    }

    private void sendAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Apakah anda yakin ingin mengirim laporan ini ?");
        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.setPositiveButton("Ya", (dialog, which) -> {
            // The loading dialog starts before the upload is subscribed, so it covers the whole
            // chain until one of the handlers stops it.
            startLoadingDialog(loadingDialog);

            uploadPhoto();

            dialog.dismiss();
        });

        alertDialogBuilder.setNegativeButton("Tidak", (dialog, id) -> dialog.cancel());

        alertDialogBuilder.create().show();
    }

    /**
     * Uploads the report photo first; the whole response body is the token that the coaching
     * result carries. The result is sent only after the upload completes.
     */
    private void uploadPhoto() {
        // The multipart field is named "file" and reads the photo from the path stored in the
        // report. This call is the first link of the send chain.
        getManager().uploadFile(FileUploadUtil.createPartFile("file", coachingOffline.getReportPhotoPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Kept so onNext can stop the upload when reading the body fails.
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // Also added to the shared set, so onDestroy disposes it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body. Its text is used as it stands as the
                            // token.
                            photoToken = responseBody.string();
                        } catch (IOException e) {
                            Timber.e(e, e.getMessage());
                            // The upload is disposed first, then the read error goes through this
                            // observer's own onError, so it is handled like a failed call.
                            disposable.dispose();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoadingDialog(loadingDialog);

                        // The same message text becomes the error message of the failure report.
                        // It can be null, as Throwable allows.
                        showToast(getApplicationContext(), e.getMessage());

                        sendDataOfflineJson(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The coaching result is sent only after a completed upload. For a normal
                        // response onNext has already stored photoToken.
                        sendCoaching();
                    }
                });
    }

    private void sendCoaching() {
        // jsonData is parsed afresh on each send. The displayed fullJsonData is not what goes to
        // the server.
        DataCoaching dataSend = gson.fromJson(offline.getJsonData(), DataCoaching.class);
        // The photo link goes as the token from this upload. The upload report id is always sent
        // as an empty string, whatever jsonData held.
        dataSend.setUploadReportId("");
        dataSend.setUploadReportToken(photoToken);

        getManager().createCoaching(dataSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataCoaching>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DataCoaching dataCoaching) {
                        stopLoadingDialog(loadingDialog);

                        // The local copy is deleted only after the server answers, so a failed
                        // send keeps the report for another attempt.
                        offlineRepository.deleteOfflineList(offline.getId());

                        showToast(getApplicationContext(), "Berhasil Mengirim Laporan");

                        // RESULT_OK tells the caller that the stored list changed, as a delete
                        // does.
                        setResult(Activity.RESULT_OK, new Intent());

                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoadingDialog(loadingDialog);

                        showToast(getApplicationContext(), e.getMessage());

                        // Same failure path as the upload: loading stops, the message is shown,
                        // and the raw JSON is reported with it. The local record stays.
                        sendDataOfflineJson(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports a failed send with the untouched offline JSON and the error text, as the OAK detail
     * screen does.
     */
    private void sendDataOfflineJson(String message) {
        DataOfflineJson data = new DataOfflineJson();
        // No server id is set. The device record's id goes in mobileUUID, which ties the failure
        // to this stored report.
        data.setId(null);
        data.setMobileUUID(offline.getId());
        // Device time at the moment of failure, on a 24-hour clock.
        data.setSubmitDateString(Helper.getDateForTodayWithPattern("yyyy-MM-dd HH:mm:ss"));
        // Needs coachingOffline.getSite() to be non-null, otherwise building the failure report
        // itself throws.
        data.setSitedId(coachingOffline.getSite().getId());
        data.setReportType("COACHING");

        Employee employee = new Employee();
        // Only the session user's id is set on the Employee.
        employee.setId(getSessionManager().getUserId());
        data.setEmployee(employee);

        data.setJsonData(offline.getJsonData());
        data.setErrorMessage(message);

        // The outcome is only logged. The user sees nothing of this call, and its subscription is
        // not added to disposables.
        getManager().sendDataJsonOffline(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataOfflineJson>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataOfflineJson json) {
                        Timber.i("Data Berhail dikirim");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
