/*
 * Shows one commissioning result that arrives as a Parcelable Intent extra, and lets the user open
 * its photos and documents. onCreate binds the views, creates the presenter and runs three steps
 * in order. initView reads the extra and hides the optional sections. loadingData fills the
 * fields, carousels and lists, then asks the presenter for checklists, which come back through
 * showDataChecklists. Opening a file goes getMimeType → ContentTypeUtil → showDataType. Images
 * then open in a dialog, PDFs are downloaded through DownloadEavUtil into onDoneDownloadFile, and
 * other types go to the system viewer.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.detail;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ChecklistDocumentAdapter;
import com.zenbetor.berau.hse.adapter.MyUnitValuesAdapter;
import com.zenbetor.berau.hse.adapter.RelationCompanyAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.commissioning.DataChecklist;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.data.entity.commissioning.DataHistories;
import com.zenbetor.berau.hse.data.entity.commissioning.DataValue;
import com.zenbetor.berau.hse.util.ContentTypeUtil;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.zenbetor.berau.hse.util.DownloadEavUtil;
import com.zenbetor.berau.hse.util.EavUtil;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.view.ContentTypeView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the callback target for four collaborators: ContentTypeUtil reports file types to
 * showDataType, DownloadEavUtil reports finished downloads to onDoneDownloadFile, the unit-values
 * adapter reports taps to onSelected, and the presenter delivers checklist data or errors through
 * the MonitoringDetailView methods.
 */
public class MonitoringDetailActivity extends BaseActivity implements ContentTypeView, DownloadEavUtil.EavView,
        MyUnitValuesAdapter.OnItemSelected, MonitoringDetailView {

    /**
     * Intent extra key under which callers must put the DataCommissioningResult that initView
     * reads.
     */
    public static final String DATA = "data_tasklist_detail";

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date_submission)
    TextView tvDateSubmission;
    @BindView(R.id.tv_reporter_name)
    TextView tvReporterName;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_status_comissioning)
    TextView tvStatusComissioning;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_category_unit_name)
    TextView tvCategoryUnitName;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_type_detail_name)
    TextView tvTypeDetailName;
    @BindView(R.id.tv_hull_number)
    TextView tvHullNumber;
    @BindView(R.id.tv_machine_number)
    TextView tvMachineNumber;
    @BindView(R.id.tv_unit_sid)
    TextView tvUnitSid;
    @BindView(R.id.rv_values)
    RecyclerView rvValues;
    @BindView(R.id.et_note_reject)
    EditText etNoteReject;
    @BindView(R.id.cv_unit_image)
    CarouselView cvUnitImage;
    @BindView(R.id.rv_checklist_document)
    RecyclerView rvChecklistDocument;
    @BindView(R.id.rv_relation_company)
    RecyclerView rvRelationCompany;
    @BindView(R.id.cv_document_execution)
    CarouselView cvDocumentExecution;
    @BindView(R.id.tv_status_task)
    TextView tvStatusTask;
    @BindView(R.id.btn_approve)
    Button btnApprove;
    @BindView(R.id.btn_send_unit)
    Button btnSendUnit;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.btn_upload_document_commissioning)
    Button btnUploadDocumentCommissioning;
    @BindView(R.id.cardDet4)
    CardView card4;
    @BindView(R.id.tv_date_execution_label)
    TextView tvDateExecutionLabel;
    @BindView(R.id.ll_label_completeness)
    LinearLayout llLabelCompleteness;
    @BindView(R.id.tv_date_execution)
    TextView tvDateExecution;
    @BindView(R.id.cardUnit1)
    CardView cardUnit1;
    @BindView(R.id.cardUnit2)
    CardView cardUnit2;
    @BindView(R.id.cardUnit3)
    CardView cardUnit3;
    @BindView(R.id.cardUnit4)
    CardView cardUnit4;
    @BindView(R.id.cardUnit6)
    CardView cardUnit6;
    @BindView(R.id.cardUnit7)
    CardView cardUnit7;
    @BindView(R.id.cardUnit8)
    CardView cardUnit8;
    @BindView(R.id.cardUnit9)
    CardView cardUnit9;
    @BindView(R.id.cardRelation)
    CardView cardRelation;
    @BindView(R.id.card_maintenance)
    CardView cardMaintenance;
    @BindView(R.id.tv_pnc_name)
    TextView tvPNCName;
    @BindView(R.id.tv_plan_date_execution)
    TextView tvPlanDateExecution;
    @BindView(R.id.tv_file_maintenance)
    TextView tvFileMaintenance;
    @BindView(R.id.tv_note_label)
    TextView tvNoteLabel;
    @BindView(R.id.btn_see_date)
    Button btnSeeDate;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.ll_divider)
    LinearLayout llDivider;
    @BindView(R.id.card_car_follow_up)
    CardView cardCarFollowUp;
    @BindView(R.id.tv_follow_up_commissioning)
    TextView tvFollowUp;
    @BindView(R.id.btn_follow_up_commissioning)
    Button btnFollowUp;
    @BindView(R.id.card_upload_document)
    CardView cardUploadDocument;
    @BindView(R.id.tv_upload_document_commissioning)
    TextView tvUploadDocument;
    @BindView(R.id.btn_upload_document)
    Button btnUploadDocument;

    /**
     * Holds the unit's raw attribute values; setValueUnit replaces this list with the unit's own
     * list, so the list created in initView is discarded.
     */
    private List<DataValue> valueList;
    private ChecklistDocumentAdapter adapter;
    private RelationCompanyAdapter relationAdapter;
    private DataCommissioningResult result;
    private List<String> imageUnit;
    private List<String> imageProof;
    private AlertDialog loadingDialog;
    /**
     * Holds the values that pass EavUtil.checkOutputHidden, sorted by attribute sort order; this
     * is the list the unit-values adapter displays.
     */
    private List<DataValue> tempValue;
    private MonitoringDetailPresenter presenter;
    /**
     * Bounds for every Picasso load here; with onlyScaleDown, only images larger than 2048×2048
     * are shrunk, and smaller ones keep their size.
     */
    private static final int TARGET_WIDTH = 2048;
    private static final int TARGET_HEIGHT = 2048;
    /**
     * Extension string from the latest showDataType call, used to choose how the file is opened.
     */
    String typeFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tasklist_commissioning_detail);
        ButterKnife.bind(this);
        // The manager and both schedulers come from BaseActivity; attachView must run before
        // loadingData, which calls into the presenter.
        presenter = new MonitoringDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // The toolbar is used as the action bar only when both views exist in the inflated layout.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.label_monitoring_detail));
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Order matters: initView reads the extra and creates the lists, loadingData fills them
        // and builds the adapters, and initEvent wires listeners that read result.
        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation closes the screen, but the item is still passed to the superclass, whose
        // return value is used.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        // With no extras, result stays null and setLayout is skipped, but loadingData then
        // dereferences result, so callers must always supply the DATA extra.
        if (getIntent().getExtras() != null) {
            result = getIntent().getExtras().getParcelable(DATA);
        }
        if (result != null) {
            setLayout(result.getStatus().getId());
        }
        imageUnit = new ArrayList<>();
        imageProof = new ArrayList<>();
        valueList = new ArrayList<>();
        tempValue = new ArrayList<>();
        // The loading dialog is created once here and reused by every getMimeType call;
        // showDataType dismisses it.
        loadingDialog = getLoadingDialog(cardUnit1, this);
        // These sections start hidden; loadingData shows some of them again when the matching data
        // exists, and the four buttons are never shown by this class.
        card4.setVisibility(View.GONE);
        cardUnit6.setVisibility(View.GONE);
        cardUnit7.setVisibility(View.GONE);
        cardUnit9.setVisibility(View.GONE);
        cardCarFollowUp.setVisibility(View.GONE);
        cardUploadDocument.setVisibility(View.GONE);
        btnApprove.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        btnSendUnit.setVisibility(View.GONE);
        btnUploadDocument.setVisibility(View.GONE);
    }

    private void loadingData() {

        // From here on, result and the whole nested chain (submitter with company, site, status,
        // unit with type detail → brand → type → category) must be non-null, or a
        // NullPointerException ends onCreate.
        tvStatusComissioning.setText(result.getType());
        tvDateSubmission.setText(Helper.convertStringToReadableString(result.getSubmitDate()));
        tvCompanyName.setText(result.getSubmitBy().getCompany().getName());
        tvSiteName.setText(result.getSite().getName());
        tvReporterName.setText(result.getSubmitBy().getName());
        tvStatusTask.setText(result.getStatus().getName());
        tvUnitSid.setText(result.getUnit().getSidCode());
        tvHullNumber.setText(result.getUnit().getHullNumber());
        tvCategoryUnitName.setText(result.getUnit().getTypeDetail().getBrand().getType().getCategory().getName());
        tvTypeName.setText(result.getUnit().getTypeDetail().getBrand().getType().getName());
        tvBrandName.setText(result.getUnit().getTypeDetail().getBrand().getName());
        tvTypeDetailName.setText(result.getUnit().getTypeDetail().getName());
        btnApprove.setText(getString(R.string.label_approve_submission));
        btnReject.setText(getString(R.string.label_reject_commissioning));
        btnSendUnit.setText(getString(R.string.label_save_date));

        // The engine number is optional; when it is null, the view keeps its layout text.
        if (result.getUnit().getEngineNumber() != null) {
            tvMachineNumber.setText(result.getUnit().getEngineNumber());
        }

        // The scheduled date is reformatted from year-month-day to day, full month name and year;
        // the label and value appear together or are hidden together.
        if (result.getScheduledCommissioningDate() != null) {
            tvDateExecutionLabel.setVisibility(View.VISIBLE);
            tvDateExecution.setVisibility(View.VISIBLE);
            tvDateExecution.setText(Helper.convertStringToMyPattern(result.getScheduledCommissioningDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
        } else {
            tvDateExecutionLabel.setVisibility(View.GONE);
            tvDateExecution.setVisibility(View.GONE);
        }

        if (result.getCommissioningPic() != null) {
            tvPNCName.setText(result.getCommissioningPic().getName());
        }

        // Histories are sorted by id in descending order, so index 0 is the highest id. For
        // example, ids 3, 7 and 5 become 7, 5, 3, and the note of history 7 is shown read-only. If
        // the history list is null or empty, or that history has no note, the note card stays
        // hidden.
        if (result.getHistories() != null) {
            List<DataHistories> dataHistories = new ArrayList<>(Stream.of(result.getHistories())
                    .sorted((e1, e2) -> e2.getId().compareTo(e1.getId()))
                    .collect(Collectors.toList()));
            if (!dataHistories.isEmpty() && dataHistories.get(0).getNote() != null) {
                cardUnit7.setVisibility(View.VISIBLE);
                tvNoteLabel.setText(R.string.field_note);
                etNoteReject.setText(dataHistories.get(0).getNote());
                etNoteReject.setEnabled(false);
            } else {
                cardUnit7.setVisibility(View.GONE);
            }
        } else {
            cardUnit7.setVisibility(View.GONE);
        }

        // The assignments list must be non-null; when it is empty, the relation card is hidden,
        // and otherwise it keeps its layout visibility.
        if (result.getCommissioningAssignments().size() == 0) {
            cardRelation.setVisibility(View.GONE);
        }

        // Document 5 has no carousel; its label opens the file through the same type-detection
        // path used for list taps.
        if (result.getCommissioningDocument5Id() == null) {
            cardMaintenance.setVisibility(View.GONE);
        } else {
            tvFileMaintenance.setText(getResources().getString(R.string.label_see_document));
            tvFileMaintenance.setOnClickListener(view -> getMimeType("https://files.example/file/" + result.getCommissioningDocument5Id()));
        }

        // Document 3 shows tvFollowUp and hides btnFollowUp; document 4 shows tvUploadDocument and
        // hides btnUploadDocumentCommissioning. Nothing in this class shows the buttons again.
        if (result.getCommissioningDocument3Id() == null) {
            cardCarFollowUp.setVisibility(View.GONE);
        } else {
            cardCarFollowUp.setVisibility(View.VISIBLE);
            tvFollowUp.setVisibility(View.VISIBLE);
            btnFollowUp.setVisibility(View.GONE);
        }

        if (result.getCommissioningDocument4Id() == null) {
            cardUploadDocument.setVisibility(View.GONE);
        } else {
            cardUploadDocument.setVisibility(View.VISIBLE);
            tvUploadDocument.setVisibility(View.VISIBLE);
            btnUploadDocumentCommissioning.setVisibility(View.GONE);
        }

        // These helpers build the adapters, so they must run before the adapter updates below,
        // which would otherwise hit null fields.
        setImageUnit();
        setValueUnit();
        setChecklistDocument();
        setRelationCompany();
        setUploadDocument();

        // The reply comes back through showDataChecklists or the failure callbacks; it calls
        // adapter.updateList, a different method from the updateListed call below.
        presenter.getDataChecklists();

        //data checklist document
        adapter.updateListed(Stream.of(result.getChecklists())
                .filter(e -> e.getItem().isActive())
                .collect(Collectors.toList()));
        adapter.notifyDataSetChanged();

        relationAdapter.updateList(result.getCommissioningAssignments());
        relationAdapter.notifyDataSetChanged();

    }

    private void initEvent() {

        // The cards holding these labels are hidden when the matching document id is null, so in
        // practice the listeners fire only when an id exists.
        tvFollowUp.setOnClickListener(view -> getMimeType("https://files.example/file/" + result.getCommissioningDocument3Id()));
        tvUploadDocument.setOnClickListener(view -> getMimeType("https://files.example/file/" + result.getCommissioningDocument4Id()));

    }

    private void setValueUnit() {

        // When the unit has no values, the completeness label and divider are hidden, but the list
        // still gets an empty adapter below.
        if (result.getUnit().getValues().size() == 0) {
            llLabelCompleteness.setVisibility(View.GONE);
            llDivider.setVisibility(View.GONE);
        }

        valueList = result.getUnit().getValues();

        // Clearing tempValue keeps values from piling up if this method runs again; on first use
        // the list is already empty and only a debug line is logged.
        if (!tempValue.isEmpty()) {
            tempValue.clear();
        } else {
            Timber.d("DEVELOPER : Data Kelengkapan Unit Kosong, Mengambil data yang baru");
        }

        Stream.of(valueList).forEach(e -> {
            // Each value is checked against the full list, so whether one value is shown can
            // depend on the other values of the same unit.
            boolean check = EavUtil.checkOutputHidden(valueList, e);
            if (check) {
                tempValue.add(e);
            } else {
                Timber.d("Data " + e.getAttribute().getName() + " Tidak Dimunculkan");
            }
        });

        // Sorts ascending by attribute sort order; for example, orders 3, 1, 2 are displayed as 1,
        // 2, 3. A null sort order in the first argument of a comparison throws.
        Collections.sort(tempValue, (p1, p2) -> p1.getAttribute().getSortOrder().compareTo(p2.getAttribute().getSortOrder()));

        // This local adapter shadows the checklist adapter field, so that field is not replaced;
        // the activity is passed as the selection listener, so taps come back to onSelected.
        MyUnitValuesAdapter adapter = new MyUnitValuesAdapter(this, tempValue, this);
        rvValues.setLayoutManager(new LinearLayoutManager(this));
        rvValues.setItemAnimator(new DefaultItemAnimator());
        rvValues.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Photos are added in the order front, right, left, back, and absent ids are skipped. For
     * example, with only front and back present there are 2 pages, and page 1 is the back photo.
     */
    private void setImageUnit() {
        if (result.getUnit().getFrontPhotoId() != null) {
            imageUnit.add("http://files.example/file/" + result.getUnit().getFrontPhotoId());
        }
        if (result.getUnit().getRightPhotoId() != null) {
            imageUnit.add("http://files.example/file/" + result.getUnit().getRightPhotoId());
        }
        if (result.getUnit().getLeftPhotoId() != null) {
            imageUnit.add("http://files.example/file/" + result.getUnit().getLeftPhotoId());
        }
        if (result.getUnit().getBackPhotoId() != null) {
            imageUnit.add("http://files.example/file/" + result.getUnit().getBackPhotoId());
        }
        // With no photos, the carousel shows a single placeholder page with the indicator
        // invisible and no click listener, so tapping does nothing.
        if (!imageUnit.isEmpty()) {
            ImageListener imageListener = (position, imageView) -> {
                Picasso.get()
                        .load(imageUnit.get(position))
                        .resize(TARGET_WIDTH, TARGET_HEIGHT)
                        .onlyScaleDown()
                        .centerCrop()
                        .into(imageView);
            };
            cvUnitImage.setImageListener(imageListener);
            cvUnitImage.setIndicatorVisibility(View.VISIBLE);
            cvUnitImage.setPageCount(imageUnit.size());
            // A page tap opens that page's full URL in the zoom dialog.
            cvUnitImage.setImageClickListener(position -> openImage(imageUnit.get(position)));
        } else {
            ImageListener imageListener = (position, imageView) -> {
                Picasso.get()
                        .load(R.drawable.image_not_found)
                        .into(imageView);
            };
            cvUnitImage.setImageListener(imageListener);
            cvUnitImage.setIndicatorVisibility(View.INVISIBLE);
            cvUnitImage.setPageCount(1);
        }
    }

    private void setChecklistDocument() {
        adapter = new ChecklistDocumentAdapter(this);
        rvChecklistDocument.setLayoutManager(new GridLayoutManager(this, 2));
        rvChecklistDocument.setItemAnimator(new DefaultItemAnimator());
        rvChecklistDocument.setAdapter(adapter);
        rvChecklistDocument.setEnabled(false);
    }

    private void setRelationCompany() {
        relationAdapter = new RelationCompanyAdapter(this);
        rvRelationCompany.setLayoutManager(new LinearLayoutManager(this));
        rvRelationCompany.setItemAnimator(new DefaultItemAnimator());
        rvRelationCompany.setAdapter(relationAdapter);
        rvRelationCompany.setEnabled(false);
    }

    private void setLayout(Integer statusId) {
        // The unit card is shown only for these three status ids and hidden for every other
        // status.
        if (statusId != 4104 && statusId != 4106 && statusId != 4113) {
            cardUnit8.setVisibility(View.GONE);
        } else {
            cardUnit8.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Proof images come only from documents 1 and 2, added in that order. Load failures fall back
     * to the placeholder, and with neither document the carousel shows one placeholder page with
     * its indicator removed from the layout.
     */
    private void setUploadDocument() {
        if (result.getCommissioningDocument1Id() != null) {
            imageProof.add("http://files.example/file/" + result.getCommissioningDocument1Id());
        }
        if (result.getCommissioningDocument2Id() != null) {
            imageProof.add("http://files.example/file/" + result.getCommissioningDocument2Id());
        }

        if (!imageProof.isEmpty()) {
            ImageListener imageListener = (position, imageView) -> {
                Picasso.get()
                        .load(imageProof.get(position))
                        .error(R.drawable.image_not_found)
                        .resize(TARGET_WIDTH, TARGET_HEIGHT)
                        .onlyScaleDown()
                        .centerCrop()
                        .into(imageView);
            };
            cvDocumentExecution.setImageListener(imageListener);
            cvDocumentExecution.setIndicatorVisibility(View.VISIBLE);
            cvDocumentExecution.setPageCount(imageProof.size());
            cvDocumentExecution.setImageClickListener(position -> openImage(imageProof.get(position)));
        } else {
            ImageListener imageListener = (position, imageView) -> {
                Picasso.get()
                        .load(R.drawable.image_not_found)
                        .into(imageView);
            };
            cvDocumentExecution.setImageListener(imageListener);
            cvDocumentExecution.setIndicatorVisibility(View.GONE);
            cvDocumentExecution.setPageCount(1);
        }
    }

    @Override
    public void showDataChecklists(List<DataChecklist> data) {
        // The checklist card is hidden when the list is empty or every entry is inactive;
        // otherwise its visibility is left untouched. The adapter always receives only the active
        // entries.
        if (data.size() == 0) {
            cardUnit4.setVisibility(View.GONE);
        } else {
            if (Stream.of(data).allMatch(e -> !e.isActive())) {
                cardUnit4.setVisibility(View.GONE);
            }
        }
        adapter.updateList(Stream.of(data)
                .filter(e -> e.isActive())
                .collect(Collectors.toList()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFailed() {
        // Reports a failed checklist request; showError instead shows the throwable's own message.
        Toast.makeText(this, "Gagal mendapatkan data checklist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable t) {
        Toast.makeText(this, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate, so the presenter stops holding this activity once it
        // is destroyed.
        presenter.detachView();
    }

    private void openImage(String image) {
        // Builds a full-screen dialog with a transparent background; nothing is shown if the
        // dialog has no window.
        final Dialog imageDialog = new Dialog(this);
        imageDialog.setContentView(R.layout.dialog_full_image);

        if (imageDialog.getWindow() != null) {
            imageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            imageDialog.setCanceledOnTouchOutside(true);

            ImageView ivPreview = imageDialog.findViewById(R.id.picNewsFull);
            ProgressBar progressBar = imageDialog.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);

            // centerInside fits the whole image in the preview without cropping, unlike the
            // carousels. The progress bar is hidden on both success and error, so it never stays
            // spinning after Picasso finishes.
            Picasso.get()
                    .load(image)
                    .error(R.drawable.image_not_found)
                    .resize(TARGET_WIDTH, TARGET_HEIGHT)
                    .onlyScaleDown()
                    .centerInside()
                    .into(ivPreview, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            progressBar.setVisibility(View.GONE);
                            DialogUtil.showToast(getApplicationContext(), "Gagal memuat gambar");
                        }
                    });
            imageDialog.show();
        }
    }

    @Override
    public void onSelected(String url) {
        // A tapped unit value goes through the same type-detection path as the document labels.
        getMimeType(url);
    }

    private void getMimeType(String url) {
        // The dialog started here stays up until showDataType runs, which dismisses it on both its
        // success and failure paths.
        startLoadingDialog(loadingDialog);
        ContentTypeUtil contentTypeUtil = new ContentTypeUtil(this, this);
        contentTypeUtil.execute(url);
    }

    @Override
    public void onDoneDownloadFile(File file, String statusDownload) {
        Timber.d("DEVELOPER STATUS SETELAH DOWNLOAD : %s", statusDownload);
        // The download status is compared with the exact string "sukses"; any other value shows
        // the failure toast.
        if (statusDownload.equals("sukses")) {
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            try {
                String mimeType = getContentResolver().getType(uri);
                Timber.d("DEVELOPER BUKA DOKUMEN 1 : %s", uri.getPath());
                Timber.d("DEVELOPER BUKA DOKUMEN 2 : %s", mimeType);
                Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
                pdfOpenintent.setDataAndType(uri, "application/pdf");
                pdfOpenintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // NO_HISTORY keeps the external viewer off the back stack once the user leaves it.
                pdfOpenintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(pdfOpenintent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            // This success toast appears whenever the download succeeded, even if no viewer app
            // was found and the catch block already showed an error.
            Toast.makeText(this, getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDataType(String data, String url, String status) {

        // The status is compared case-insensitively with "success", unlike the "sukses" check used
        // for downloads.
        if (status.equalsIgnoreCase("success")) {
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 4 : %s ", data);

            typeFile = data;

            Timber.d("DEVELOPER TIPE DATANYA ADALAH 5 : %s ", data);

            // Image extensions open in the in-app dialog, a PDF is downloaded first and then
            // opened in onDoneDownloadFile, and any other extension is handed to the system as a
            // view intent on the remote URL.
            switch (typeFile) {
                case "bmp":
                case "jpg":
                case "png":
                case "jpeg":
                case "tiff":
                    openImage(url);
                    break;
                case "pdf":
                    new DownloadEavUtil(this, this).execute(url);
                    break;
                default:
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } else {
            Timber.d("DEVELOPER : Failed to get extension file");
        }
        // Runs on both branches, so the loading dialog started in getMimeType is closed whether or
        // not the type was found.
        stopLoadingDialog(loadingDialog);
    }

}
