/*
 * Shows the details of one commissioning schedule taken from the application object, and lets the
 * user pick and submit a planned execution date. onCreate fetches the record and attaches a
 * TasklistDetailPresenter. onCreateView then runs initView, loadData and initEvent in that order,
 * since each step uses fields the one before it sets. The presenter answers through the
 * TasklistDetailView callbacks: showDataChecklists, showSuccess, showFailed and showError. Opening
 * a document first asks ContentTypeUtil for its file type in showDataType, then routes a PDF
 * through DownloadEavUtil to onDoneDownloadFile, and images to a full-screen dialog. The loading
 * dialog opened before each request is closed by the matching callback.
 */
package com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ChecklistDocumentAdapter;
import com.zenbetor.berau.hse.adapter.MyUnitValuesAdapter;
import com.zenbetor.berau.hse.adapter.RelationCompanyAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.commissioning.DataBodyCommissioning;
import com.zenbetor.berau.hse.data.entity.commissioning.DataChecklist;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.data.entity.commissioning.DataHistories;
import com.zenbetor.berau.hse.data.entity.commissioning.DataValue;
import com.zenbetor.berau.hse.ui.commissioning.executioncalendar.ExecutionCalendarFragment;
import com.zenbetor.berau.hse.util.ContentTypeUtil;
import com.zenbetor.berau.hse.util.DatePickerFragment;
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
 * Acts as the view for the presenter, the content-type lookup and the file download, and receives
 * document-URL clicks from MyUnitValuesAdapter through onSelected.
 */
public class SchedulingDetailFragment extends BaseFragment implements MyUnitValuesAdapter.OnItemSelected,
        ContentTypeView, DownloadEavUtil.EavView, TasklistDetailView {
    /**
     * Request code given to the date picker as its target code; onActivityResult accepts a result
     * only when it matches this value.
     */
    private final static int REQUEST_CODE = 11;
    /**
     * Upper bound in pixels for Picasso resizes; together with onlyScaleDown, only images larger
     * than this are shrunk, and smaller ones keep their size.
     */
    private static final int TARGET_HEIGHT = 2048;
    private static final int TARGET_WIDTH = 2048;
    @BindView(R.id.sv_tasklist_detail)
    ScrollView svTasklistDetail;
    @BindView(R.id.tv_status_comissioning)
    TextView tvStatusComissioning;
    @BindView(R.id.tv_date_submission)
    TextView tvDateSubmission;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_reporter_name)
    TextView tvReporterName;
    @BindView(R.id.tv_status_task)
    TextView tvStatusTask;
    @BindView(R.id.tv_unit_sid)
    TextView tvUnitSid;
    @BindView(R.id.tv_hull_number)
    TextView tvHullNumber;
    @BindView(R.id.tv_category_unit_name)
    TextView tvCategoryUnitName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_type_detail_name)
    TextView tvTypeDetailName;
    @BindView(R.id.tv_machine_number)
    TextView tvMachineNumber;
    @BindView(R.id.cv_unit_image)
    CarouselView cvUnitImage;
    @BindView(R.id.ll_label_completeness)
    LinearLayout llLabelCompleteness;
    @BindView(R.id.ll_divider)
    LinearLayout llDivider;
    @BindView(R.id.rv_values)
    RecyclerView rvValues;
    @BindView(R.id.cardUnit1)
    CardView cardUnit1;
    @BindView(R.id.cardUnit2)
    CardView cardUnit2;
    @BindView(R.id.cardUnit6)
    CardView cardUnit6;
    @BindView(R.id.rv_checklist_document)
    RecyclerView rvChecklistDocument;
    @BindView(R.id.cardUnit3)
    CardView cardUnit3;
    @BindView(R.id.tv_date_execution)
    TextView tvDateExecution;
    @BindView(R.id.btn_see_date)
    Button btnSeeDate;
    @BindView(R.id.tv_date_execution_label)
    TextView tvDateExecutionLabel;
    @BindView(R.id.tv_plan_date_execution)
    TextView tvPlanDateExecution;
    @BindView(R.id.cardUnit4)
    CardView cardUnit4;
    @BindView(R.id.cardUnit8)
    CardView cardUnit8;
    @BindView(R.id.et_note_reject)
    EditText etNoteReject;
    @BindView(R.id.tv_note_label)
    TextView tvNoteLabel;
    @BindView(R.id.cardUnit7)
    CardView cardUnit7;
    @BindView(R.id.tv_pnc_name)
    TextView tvPNCName;
    @BindView(R.id.cardDet4)
    CardView card4;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.btn_send_unit)
    Button btnSendUnit;
    @BindView(R.id.cardUnit9)
    CardView cardUnit9;
    @BindView(R.id.tv_file_maintenance)
    TextView tvFileMaintenance;
    @BindView(R.id.card_maintenance)
    CardView cardMaintenance;
    @BindView(R.id.rv_relation_company)
    RecyclerView rvRelationCompany;
    @BindView(R.id.cardRelation)
    CardView cardRelation;
    @BindView(R.id.rg_control)
    RadioGroup rgControl;
    @BindView(R.id.rb_positive)
    RadioButton rbPositive;
    @BindView(R.id.rb_neutral)
    RadioButton rbNeutral;
    @BindView(R.id.rb_negative)
    RadioButton rbNegative;
    @BindView(R.id.btn_approve)
    Button btnApprove;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.tv_pnc_name_label)
    TextView tvPNCNameLabel;
    @BindView(R.id.card_car_follow_up)
    CardView cardCarFollowUp;
    @BindView(R.id.tv_follow_up_commissioning)
    TextView tvFollowUp;
    @BindView(R.id.tv_upload_document_commissioning)
    TextView tvUploadDocument;
    @BindView(R.id.btn_upload_document_commissioning)
    Button btnUploadDocumentCommissioning;
    @BindView(R.id.btn_follow_up_commissioning)
    Button btnFollowUp;
    @BindView(R.id.btn_upload_document)
    Button btnUploadDocument;
    @BindView(R.id.card_upload_document)
    CardView cardUploadDocument;
    @BindView(R.id.cv_document_execution)
    CarouselView cvDocumentExecution;

    /**
     * Carousel image URLs in front, right, left, back order, built once per loadData call.
     */
    private List<String> imageUnit;
    private DataBodyCommissioning body;
    /**
     * Refers to the unit's own value list from the result, not to a copy.
     */
    private List<DataValue> valueList;
    private ChecklistDocumentAdapter adapter;
    /**
     * Values that pass the EavUtil visibility check, sorted by attribute sort order; this list is
     * what the values adapter shows.
     */
    private List<DataValue> tempValue;
    /**
     * Schedule record read from the application object; when it is null, every data and event
     * setup step is skipped.
     */
    private DataCommissioningResult result;

    private RelationCompanyAdapter relationAdapter;
    private Unbinder unbinder;
    private AlertDialog loadingDialog;
    private TasklistDetailPresenter presenter;
    /**
     * Extension reported by the most recent content-type lookup; showDataType's switch reads it.
     */
    String typeFile = "";

    /**
     * When the application holds no schedule, the presenter is never created and stays null, so
     * onDestroy must check it before detaching.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication mApplication = (BaseApplication) context.getApplicationContext();
        if (mApplication.getScheduling() == null) {
            showToast("No Data Document Found");
        } else {
            result = mApplication.getScheduling();
            presenter = new TasklistDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
            presenter.attachView(this);
        }
    }

    /**
     * Views are bound and the options menu enabled before the null check, so even an empty screen
     * has bound views for onDestroyView to unbind.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasklist_commissioning_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        if (result == null) {
            return view;
        }

        // Order matters: initView creates the lists and loading dialog that loadData fills and
        // uses, and initEvent's listeners read the body and result that the earlier steps set.
        initView();
        loadData();
        initEvent();

        return view;
    }

    /**
     * Hides the filter action on this screen; findItem returns null when no menu has added that
     * item, hence the check.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem item = menu.findItem(R.id.action_filter);
        if (item != null) {
            item.setVisible(false);
        }
    }

    /**
     * Receives the date chosen in the DatePickerFragment opened by the calendar icon, which sets
     * this fragment as its target with REQUEST_CODE.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The send button later parses this text as dd-MM-yyyy, so the picker's extra must use
            // that pattern.
            String selectedDate = data.getStringExtra("selectedDate");
            tvPlanDateExecution.setText(selectedDate);
        }

    }

    /**
     * After unbinding, the bound view fields must not be used; showDataChecklists checks getView
     * for this reason.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The presenter is detached here, at fragment destruction, rather than in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Creates the working lists, body and loading dialog, and hides the approval, note, follow-up
     * and upload cards; loadData shows some of them again depending on the data.
     */
    private void initView() {
        loadingDialog = getLoadingDialog(svTasklistDetail);
        body = new DataBodyCommissioning();
        imageUnit = new ArrayList<>();
        valueList = new ArrayList<>();
        tempValue = new ArrayList<>();

        card4.setVisibility(View.GONE);
        btnApprove.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);

        cardUnit7.setVisibility(View.GONE);
        cardUnit8.setVisibility(View.GONE);
        cardUnit9.setVisibility(View.GONE);
        cardCarFollowUp.setVisibility(View.GONE);
        cardUploadDocument.setVisibility(View.GONE);
    }

    /**
     * Fills the header and unit fields, toggles cards by which optional data exist, then builds
     * the recycler adapters before feeding them. Every chained getter on the submitter, site,
     * status and unit type tree is assumed to be non-null.
     */
    private void loadData() {
        // Head
        tvStatusComissioning.setText(result.getType());
        tvDateSubmission.setText(Helper.convertStringToReadableString(result.getSubmitDate()));
        tvCompanyName.setText(result.getSubmitBy().getCompany().getName());
        tvSiteName.setText(result.getSite().getName());
        tvReporterName.setText(result.getSubmitBy().getName());
        tvStatusTask.setText(result.getStatus().getName());

        // Body
        tvUnitSid.setText(result.getUnit().getSidCode());
        tvHullNumber.setText(result.getUnit().getHullNumber());
        tvCategoryUnitName.setText(result.getUnit().getTypeDetail().getBrand().getType().getCategory().getName());
        tvTypeName.setText(result.getUnit().getTypeDetail().getBrand().getType().getName());
        tvBrandName.setText(result.getUnit().getTypeDetail().getBrand().getName());
        tvTypeDetailName.setText(result.getUnit().getTypeDetail().getName());
        // The send button's label is replaced, so this screen only saves a planned date.
        btnSendUnit.setText(getString(R.string.label_save_date));

        // Without an engine number, the machine number view keeps its layout text.
        if (result.getUnit().getEngineNumber() != null) {
            tvMachineNumber.setText(result.getUnit().getEngineNumber());
        }

        // Converts the stored yyyy-MM-dd date to day, full month name and year; when there is no
        // date, both the label and the value are hidden.
        if (result.getScheduledCommissioningDate() != null) {
            tvDateExecution.setText(Helper.convertStringToMyPattern(result.getScheduledCommissioningDate(),"yyyy-MM-dd", "dd MMMM yyyy"));
        } else {
            tvDateExecutionLabel.setVisibility(View.GONE);
            tvDateExecution.setVisibility(View.GONE);
        }

        // PIC Name
        if (result.getCommissioningPic() != null) {
            tvPNCNameLabel.setVisibility(View.VISIBLE);
            tvPNCName.setVisibility(View.VISIBLE);
            tvPNCName.setText(result.getCommissioningPic().getName());
        } else {
            tvPNCNameLabel.setVisibility(View.GONE);
            tvPNCName.setVisibility(View.GONE);
        }

        // PIC NOTE
        if (result.getHistories() != null && !result.getHistories().isEmpty()) {
            // Sorts a copy of the histories by id in descending order, so index 0 is the newest.
            // With ids 3, 7 and 5, the order becomes 7, 5, 3, and the note of id 7 is shown.
            List<DataHistories> listHistories = new ArrayList<>(Stream.of(result.getHistories())
                    .sorted((histories, histories1) -> histories1.getId().compareTo(histories.getId()))
                    .collect(Collectors.toList()));
            // The latest note is shown read-only in a disabled field; when it has no note, the
            // card stays hidden even if older entries have notes.
            if (listHistories.get(0).getNote() != null) {
                cardUnit7.setVisibility(View.VISIBLE);
                tvNoteLabel.setText(R.string.field_note);
                etNoteReject.setText(listHistories.get(0).getNote());
                etNoteReject.setEnabled(false);
            } else {
                cardUnit7.setVisibility(View.GONE);
            }
        } else {
            cardUnit7.setVisibility(View.GONE);
        }

        // The assignment list must be non-null here; when it is empty, only the card is hidden,
        // and its adapter is still fed below.
        if (result.getCommissioningAssignments().size() == 0) {
            cardRelation.setVisibility(View.GONE);
        }

        // Document
        if (result.getCommissioningDocument5Id() == null) {
            cardMaintenance.setVisibility(View.GONE);
        } else {
            tvFileMaintenance.setText(getResources().getString(R.string.label_see_document));
            // Document 5 opens through the same type-lookup path as every other document link, via
            // getMimeType.
            tvFileMaintenance.setOnClickListener(view -> getMimeType("https://files.example/beats2/file/" + result.getCommissioningDocument5Id()));
        }
        // Documents 3 and 4 each reveal their own link view and hide their own upload button.
        // This screen only views existing files.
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

        // Set All Recycler
        setImageUnit();
        setValueUnit();
        setChecklistDocument();
        setRelationCompany();

        // The checklist request goes out first, then the adapter is filled at once with the
        // record's own checklists whose items are active; showDataChecklists later fills it again
        // from the presenter's reply. adapter is only non-null because setChecklistDocument ran
        // just above.
        presenter.getDataChecklists();
        adapter.updateListed(Stream.of(result.getChecklists()).filter(co -> co.getItem().isActive())
                .collect(Collectors.toList()));
        adapter.notifyDataSetChanged();

        // show relation
        relationAdapter.updateList(result.getCommissioningAssignments());
        relationAdapter.notifyDataSetChanged();


    }

    /**
     * Wires the date picker, the execution calendar sheet, the submit button and the two document
     * links; it must run after loadData, since the listeners use the body and the loading dialog.
     */
    private void initEvent() {

        // The picker is targeted at this fragment so its result returns through onActivityResult
        // with REQUEST_CODE.
        ivCalendar.setOnClickListener(v -> {
            DialogFragment datePicker = new DatePickerFragment();
            datePicker.setTargetFragment(this, REQUEST_CODE);
            datePicker.show(getParentFragmentManager(), "date_picker_dialog");
        });

        // Opens the execution calendar as a bottom sheet, for viewing only; nothing returns from
        // it to this screen.
        btnSeeDate.setOnClickListener(v -> {
            ExecutionCalendarFragment bottomSheetFragment = new ExecutionCalendarFragment();
            bottomSheetFragment.show(getParentFragmentManager(), bottomSheetFragment.getTag());
        });

        // With no planned date, it only shows a toast and sends nothing. Otherwise it reformats
        // the date, fills the body and submits under the task id; the outcome comes back through
        // showSuccess, showFailed or showError, each of which closes the loading dialog.
        btnSendUnit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(tvPlanDateExecution.getText().toString())) {
                showToast("Jadwal Pelaksanaan Belum diisi");
            } else {
                // Turns the picker's dd-MM-yyyy text into the yyyy-MM-dd form sent to the server.
                String planDate = Helper.convertStringToMyPattern(tvPlanDateExecution.getText().toString(), "dd-MM-yyyy", "yyyy-MM-dd");
                // The submitter's id goes through its string form into Integer.valueOf, which
                // throws NumberFormatException unless that text is an integer in int range.
                body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
                body.setCommissioningDate(planDate);

                // Opened here and closed by whichever presenter callback answers.
                startLoadingDialog(loadingDialog);
                presenter.submitDataCommissioning(result.getTaskId(), body);
            }
        });

        // carfollowup and upload document
        tvFollowUp.setOnClickListener(view -> getMimeType("https://files.example/beats2/file/" + result.getCommissioningDocument3Id()));
        // Document 3 and document 4 links each build a file URL from their own id; their text
        // views become visible only when that id exists.
        tvUploadDocument.setOnClickListener(view -> getMimeType("https://files.example/beats2/file/" + result.getCommissioningDocument4Id()));

    }

    /**
     * Hides the completeness label and divider when the unit has no values, but still builds an
     * adapter, with an empty list in that case.
     */
    private void setValueUnit() {
        if (result.getUnit().getValues().size() == 0) {
            llLabelCompleteness.setVisibility(View.GONE);
            llDivider.setVisibility(View.GONE);
        }

        // getValues must return a non-null list, since the size check above and the stream below
        // both read it.
        valueList = result.getUnit().getValues();

        // Clearing keeps entries from a repeated call from piling up; on first use the list is
        // already empty and only a debug line is logged.
        if (!tempValue.isEmpty()) {
            tempValue.clear();
        } else {
            Timber.d("DEVELOPER : Data Kelengkapan Unit Kosong, Mengambil data yang baru");
        }

        // EavUtil.checkOutputHidden decides each value's visibility using the whole list, so a
        // value can depend on others; values that fail the check are logged and left out.
        Stream.of(valueList)
                .forEach(g -> {
                    if (EavUtil.checkOutputHidden(valueList, g)) {
                        tempValue.add(g);
                    } else {
                        Timber.d("Data " + g.getAttribute().getName() + " Tidak Dimunculkan");
                    }
                });

        // Sorts by attribute sort order in ascending order, so sort orders 2 and 1 are shown as 1
        // then 2; a null sort order would throw here.
        Collections.sort(tempValue, (t1, t2) -> t1.getAttribute().getSortOrder().compareTo(t2.getAttribute().getSortOrder()));

        // This adapter is a local variable, separate from the checklist field named adapter;
        // clicks on its items come back through onSelected.
        MyUnitValuesAdapter adapter = new MyUnitValuesAdapter(context, tempValue, this);
        rvValues.setLayoutManager(new LinearLayoutManager(context));
        rvValues.setItemAnimator(new DefaultItemAnimator());
        rvValues.setAdapter(adapter);
    }

    /**
     * Each photo id that is set adds one URL, in the order front, right, left, back. With only
     * front and back set, the carousel has 2 pages: page 0 shows the front and page 1 the back.
     */
    private void setImageUnit() {
        if (result.getUnit().getFrontPhotoId() != null) {
            imageUnit.add("http://files.example/beats2/file/" + result.getUnit().getFrontPhotoId());
        }
        if (result.getUnit().getRightPhotoId() != null) {
            imageUnit.add("http://files.example/beats2/file/" + result.getUnit().getRightPhotoId());
        }
        if (result.getUnit().getLeftPhotoId() != null) {
            imageUnit.add("http://files.example/beats2/file/" + result.getUnit().getLeftPhotoId());
        }
        if (result.getUnit().getBackPhotoId() != null) {
            imageUnit.add("http://files.example/beats2/file/" + result.getUnit().getBackPhotoId());
        }

        // The page count must equal the list size, because the listener indexes imageUnit by page
        // position.
        if (!imageUnit.isEmpty()) {
            // centerCrop fills each carousel page, while the full-screen dialog uses centerInside
            // so the whole image stays visible.
            ImageListener imageListener = (position, imageView) -> Picasso.get().load(imageUnit.get(position)).resize(TARGET_WIDTH, TARGET_HEIGHT)
                    .onlyScaleDown().centerCrop().into(imageView);

            cvUnitImage.setImageListener(imageListener);
            cvUnitImage.setIndicatorVisibility(View.VISIBLE);
            cvUnitImage.setPageCount(imageUnit.size());

            // Tapping a page opens that page's URL in the full-screen dialog.
            cvUnitImage.setImageClickListener(position -> openImage(imageUnit.get(position)));
        } else {
            // With no photos, one placeholder page is shown and no click listener is set, so
            // tapping it does nothing.
            ImageListener imageListener = (position, imageView) -> Picasso.get().load(R.drawable.image_not_found)
                    .into(imageView);

            cvUnitImage.setImageListener(imageListener);
            cvUnitImage.setIndicatorVisibility(View.VISIBLE);
            cvUnitImage.setPageCount(1);
        }
    }

    /**
     * Two-column grid adapter for checklist documents; the field must exist before loadData and
     * showDataChecklists feed it.
     */
    private void setChecklistDocument() {
        adapter = new ChecklistDocumentAdapter(context);

        rvChecklistDocument.setLayoutManager(new GridLayoutManager(context, 2));
        rvChecklistDocument.setItemAnimator(new DefaultItemAnimator());
        rvChecklistDocument.setAdapter(adapter);
        // setEnabled is called on the RecyclerView itself, which leaves its item views as they
        // are.
        rvChecklistDocument.setEnabled(false);
    }

    /**
     * Single-column list of the assigned companies; loadData fills it from the record's
     * assignments.
     */
    private void setRelationCompany() {
        relationAdapter = new RelationCompanyAdapter(context);
        rvRelationCompany.setLayoutManager(new LinearLayoutManager(context));
        rvRelationCompany.setItemAnimator(new DefaultItemAnimator());
        rvRelationCompany.setAdapter(relationAdapter);
        rvRelationCompany.setEnabled(false);
    }

    /**
     * Hides the checklist card when the reply is empty or when every entry is inactive; only
     * active entries are then given to the adapter. For two inactive entries, the card is hidden
     * and the adapter gets an empty list.
     */
    @Override
    public void showDataChecklists(List<DataChecklist> checklists) {
        // The reply can come after the view has been destroyed and unbound; without this check,
        // the card and adapter updates would touch stale views.
        if (getView() == null) {
            return;
        }
        // Nothing here makes the card visible again, so once hidden it stays hidden until the view
        // is rebuilt.
        if (checklists.size() != 0) {
            if (Stream.of(checklists).allMatch(value -> !value.isActive())) {
                cardUnit4.setVisibility(View.GONE);
            }
        } else {
            cardUnit4.setVisibility(View.GONE);
        }

        // Only active checklists are shown
        adapter.updateList(Stream.of(checklists).filter(DataChecklist::isActive)
                .collect(Collectors.toList()));
        adapter.notifyDataSetChanged();
    }

    /**
     * After a successful submit, it closes the dialog, confirms with a toast and leaves the
     * screen.
     */
    @Override
    public void showSuccess() {
        stopLoadingDialog(loadingDialog);
        Toast.makeText(context, "Success Send Report", Toast.LENGTH_SHORT).show();

        // Pops this fragment synchronously, then asks the hosting activity to finish through
        // finishFromChild.
        getParentFragmentManager().popBackStackImmediate();
        activity.finishFromChild(activity);
    }

    /**
     * On failure the screen stays open with the date as entered, so the user can send again.
     */
    @Override
    public void showFailed() {
        stopLoadingDialog(loadingDialog);
        Toast.makeText(context, "Laporan Gagal Terkirim", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the throwable's message as the toast text; a throwable without a message gives a null
     * message.
     */
    @Override
    public void showError(Throwable e) {
        stopLoadingDialog(loadingDialog);
        showToast(e.getMessage());
    }

    /**
     * Shows a URL in a full-screen, transparent dialog that closes on an outside touch, with a
     * progress bar until Picasso succeeds or fails.
     */
    private void openImage(String url) {
        Dialog imageDialog = new Dialog(context);
        imageDialog.setContentView(R.layout.dialog_full_image);

        // Everything, including showing the dialog, depends on a window being present; without
        // one, nothing appears.
        if (imageDialog.getWindow() != null) {
            imageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            imageDialog.setCanceledOnTouchOutside(true);

            ImageView imgFullImage = imageDialog.findViewById(R.id.picNewsFull);
            ProgressBar progressBar = imageDialog.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);

            // On a load error the placeholder drawable is set, and the callback hides the progress
            // bar and shows a toast.
            Picasso.get().load(url).error(R.drawable.image_not_found).resize(TARGET_WIDTH, TARGET_HEIGHT)
                    .onlyScaleDown().centerInside().into(imgFullImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            progressBar.setVisibility(View.GONE);
                            DialogUtil.showToast(context, "Gagal memuat gambar");
                        }
                    });

            // The dialog appears while the image may still be loading; the progress bar covers
            // that time.
            imageDialog.show();
        }
    }

    /**
     * Document URLs tapped in the unit values list take the same lookup path as the document
     * links.
     */
    @Override
    public void onSelected(String url) {
        // FROM adapter
        getMimeType(url);
    }

    /**
     * Opens the loading dialog, then starts the content-type lookup, which reports back through
     * showDataType; that callback closes the dialog unless the fragment has been detached.
     */
    private void getMimeType(String url) {
        startLoadingDialog(loadingDialog);

        ContentTypeUtil contentTypeUtil = new ContentTypeUtil(context, this);
        contentTypeUtil.execute(url);
    }

    /**
     * Download result for PDFs. Only the exact status "sukses" counts as success; any other value
     * shows the download-failed toast.
     */
    @Override
    public void onDoneDownloadFile(File file, String status) {
        // The screen may have been left while the file downloaded.
        if (!isAdded()) return;
        // Success is tested by exact, case-sensitive match, unlike showDataType's case-insensitive
        // "success".
        if (status.equals("sukses")) {
            Uri uriFile;
            // From Android N on, a FileProvider content URI with the package name plus
            // ".fileprovider" authority is used; older versions get a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uriFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } else {
                uriFile = Uri.fromFile(file);
            }

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The type is always set to PDF, because only the pdf branch of showDataType
                // starts this download. The read grant lets the viewer app open the content URI.
                intent.setDataAndType(uriFile, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            // The success toast is shown even when no viewer was found, because the download
            // itself succeeded.
            Toast.makeText(context, getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes a URL by the extension the type lookup found. A failed lookup is only logged, and in
     * both cases the loading dialog is closed at the end.
     */
    @Override
    public void showDataType(String status_ekstensi, String url, String status) {
        // Skips all work after detaching, since both context and startActivity need an attached
        // fragment; the loading dialog is then left open.
        if (!isAdded()) return;

        // The status is compared case-insensitively, while the extension switch below is
        // case-sensitive, so "PDF" goes to the default branch.
        if (status.equalsIgnoreCase("success")) {
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 4 : %s ", status_ekstensi);
            /* Get tipe data nya  */
            typeFile = status_ekstensi;
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 5 : %s ", status_ekstensi);
            /* Buka sesuai tipe data nya */
            switch (typeFile) {
                // PDFs are downloaded first and opened in onDoneDownloadFile from a local file.
                case "pdf":
                    /* Open PDF */
                    DownloadEavUtil downloadFile = new DownloadEavUtil(context, this);
                    downloadFile.execute(url);
                    break;
                // These five image extensions open in the in-app full-screen dialog.
                case "png":
                case "jpg":
                case "jpeg":
                case "bmp":
                case "tiff":
                    /* OPEN IMAGE */
                    openImage(url);
                    break;
                // Any other extension is handed to the system as a view intent on the remote URL;
                // if no app can handle it, this startActivity throws, because nothing catches it
                // here.
                default:
                    /* Open Free */
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    break;
            }
        } else {
            Timber.d("DEVELOPER : Failed to get extension file");
        }
        // Closing here runs right after the switch, so for PDFs the dialog closes while the
        // download is still in progress.
        stopLoadingDialog(loadingDialog);
    }
}
