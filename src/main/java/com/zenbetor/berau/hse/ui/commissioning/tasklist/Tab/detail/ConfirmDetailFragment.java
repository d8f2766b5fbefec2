/*
 * Shows the details of one commissioning confirmation task held by the application object, and
 * lets the user accept or reject it and open its attached files. onCreate reads the shared result
 * and attaches a presenter. onCreateView then binds views, hides the optional sections in
 * initView, fills them in loadData and wires the listeners in initEvent, in that order. A
 * submission fills a DataBodyCommissioning and hands it to the presenter, which answers through
 * showSuccess, showFailed or showError. Opening a file first asks ContentTypeUtil for its type;
 * showDataType then downloads a PDF through DownloadEavUtil, shows an image in a dialog, or passes
 * the address to another app.
 */
package com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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
 * Acts as the callback target for four interfaces: unit value taps (onSelected), file type lookups
 * (showDataType), finished downloads (onDoneDownloadFile) and presenter results
 * (showDataChecklists and the submit outcomes).
 */
public class ConfirmDetailFragment extends BaseFragment implements MyUnitValuesAdapter.OnItemSelected, ContentTypeView, DownloadEavUtil.EavView,TasklistDetailView {

    private Unbinder unbinder;
    /**
     * Stays null when onCreate finds no confirm data, which is why onDestroy checks it before
     * detaching.
     */
    private TasklistDetailPresenter presenter;
    /**
     * Started before every file type lookup and every submission, and stopped by the matching
     * callback, so each path that starts it must end in one of those callbacks.
     */
    private AlertDialog loadingDialog;

    /**
     * Serves two roles: a read-only display of the latest history note, and the editable rejection
     * reason once the negative option is chosen.
     */
    @BindView(R.id.et_note_reject)
    EditText etNoteReject;

    @BindView(R.id.cv_unit_image)
    CarouselView cvUnitImage;

    @BindView(R.id.rb_positive)
    RadioButton rbPositive;

    @BindView(R.id.rb_negative)
    RadioButton rbNegative;

    /**
     * Always hidden in initView, so only the positive and negative options can be chosen.
     */
    @BindView(R.id.rb_neutral)
    RadioButton rbNeutral;

    @BindView(R.id.rg_control)
    RadioGroup rgControl;

    @BindView(R.id.btn_approve)
    Button btnApprove;

    @BindView(R.id.btn_reject)
    Button btnReject;

    @BindView(R.id.btn_send_unit)
    Button btnSendUnit;

    @BindView(R.id.cv_document_execution)
    CarouselView cvDocumentExecution;

    @BindView(R.id.tv_type_name)
    TextView tvTypeName;

    @BindView(R.id.tv_hull_number)
    TextView tvHullNumber;

    @BindView(R.id.tv_machine_number)
    TextView tvMachineNumber;

    @BindView(R.id.tv_site_name)
    TextView tvSiteName;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    @BindView(R.id.tv_reporter_name)
    TextView tvReporterName;

    @BindView(R.id.tv_date_submission)
    TextView tvDateSubmission;

    @BindView(R.id.tv_status_task)
    TextView tvStatusTask;

    @BindView(R.id.tv_date_execution)
    TextView tvDateExecution;

    @BindView(R.id.tv_unit_sid)
    TextView tvUnitSid;

    @BindView(R.id.rv_relation_company)
    RecyclerView rvRelationCompany;

    @BindView(R.id.cardRelation)
    CardView cardRelation;

    @BindView(R.id.card_maintenance)
    CardView cardMaintenance;

    @BindView(R.id.cardUnit1)
    CardView cardUnit1;

    @BindView(R.id.cardUnit7)
    CardView cardUnit7;

    @BindView(R.id.cardUnit6)
    CardView cardUnit6;

    @BindView(R.id.cardUnit3)
    CardView cardUnit3;

    @BindView(R.id.rv_checklist_document)
    RecyclerView rvChecklistDocument;

    @BindView(R.id.sv_tasklist_detail)
    ScrollView svTasklistDetail;

    @BindView(R.id.tv_note_label)
    TextView tvNoteLabel;

    @BindView(R.id.rv_values)
    RecyclerView rvValues;

    @BindView(R.id.tv_plan_date_execution)
    TextView tvPlanDateExecution;

    @BindView(R.id.tv_date_execution_label)
    TextView tvDateExecutionLabel;

    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;

    @BindView(R.id.btn_see_date)
    Button btnSeeDate;

    @BindView(R.id.btn_upload_document)
    Button btnUploadDocument;

    @BindView(R.id.btn_follow_up_commissioning)
    Button btnFollowUp;

    @BindView(R.id.btn_upload_document_commissioning)
    Button btnUploadDocumentCommissioning;

    @BindView(R.id.card_upload_document)
    CardView cardUploadDocument;

    @BindView(R.id.card_car_follow_up)
    CardView cardCarFollowUp;

    @BindView(R.id.tv_follow_up_commissioning)
    TextView tvFollowUp;

    @BindView(R.id.tv_upload_document_commissioning)
    TextView tvUploadDocument;

    @BindView(R.id.cardDet4)
    CardView card4;

    @BindView(R.id.cardUnit4)
    CardView cardUnit4;

    @BindView(R.id.cardUnit8)
    CardView cardUnit8;

    @BindView(R.id.cardUnit9)
    CardView cardUnit9;

    @BindView(R.id.cardUnit2)
    CardView cardUnit2;

    @BindView(R.id.tv_pnc_name)
    TextView tvPNCName;

    @BindView(R.id.tv_status_comissioning)
    TextView tvStatusComissioning;

    @BindView(R.id.tv_pnc_name_label)
    TextView tvPNCNameLabel;


    @BindView(R.id.tv_category_unit_name)
    TextView tvCategoryUnitName;

    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;

    @BindView(R.id.tv_type_detail_name)
    TextView tvTypeDetailName;

    @BindView(R.id.tv_file_maintenance)
    TextView tvFileMaintenance;

    @BindView(R.id.ll_label_completeness)
    LinearLayout llLabelCompleteness;

    @BindView(R.id.ll_divider)
    LinearLayout llDivider;

    private ChecklistDocumentAdapter adapter;
    private RelationCompanyAdapter relationAdapter;

    /**
     * Replaced by the unit's own value list in setValueUnit; the initial empty list is only a
     * placeholder.
     */
    private List<DataValue> valueList;
    /**
     * Holds the values from valueList that EavUtil keeps, sorted by attribute sort order; this is
     * the list the value adapter shows.
     */
    private List<DataValue> tempValue;
    /**
     * Carousel image addresses, filled in the fixed order front, right, left, back, skipping any
     * photo whose id is null.
     */
    private List<String> imageUnit;

    /**
     * Taken from the application object in onCreate; null means there is nothing to show and no
     * listeners are wired.
     */
    private DataCommissioningResult result;
    /**
     * A single body reused for each submission; every field the send button uses is overwritten
     * before each submit.
     */
    private DataBodyCommissioning body;

    /**
     * Links the date picker's result back to onActivityResult; any other request code is ignored
     * there.
     */
    private static final int REQUEST_CODE = 11;
    /**
     * Resize bounds for Picasso; with onlyScaleDown, images smaller than 2048 by 2048 keep their
     * size and only larger ones are reduced.
     */
    private static final int TARGET_WIDTH = 2048;
    private static final int TARGET_HEIGHT = 2048;

    // Base address for files stored on the server, followed by the file id
    private static final String FILE_URL = "https://files.example/file/";

    /**
     * Last type reported by showDataType; it is read only inside that method's switch.
     */
    String typeFile="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseApplication mApplication = (BaseApplication) context.getApplicationContext();
        // Without confirm data the method returns before result and presenter are set, so
        // onCreateView only binds and hides views and onDestroy skips the detach.
        if (mApplication.getConfirm() == null) {
            showToast("No Data Document Found");
            return;
        }

        result = mApplication.getConfirm();

        // The presenter gets the main-thread scheduler for callbacks and a separate scheduler for
        // work, then this fragment as its view.
        presenter = new TasklistDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_tasklist_commissioning_detail, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, v);
        setHasOptionsMenu(true);

        // initView runs before the null check so the default hidden state applies even when no
        // data was found.
        initView();
        if (result == null) return v;
        // loadData creates the adapters and starts the checklist request; initEvent then attaches
        // listeners, which only happens when data exists.
        loadData();
        initEvent();

        return v;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the filter action supplied by the host's menu, if that menu has one.
        MenuItem item = menu.findItem(R.id.action_filter) ;
        if(item != null) item.setVisible(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the date picker is handled; the chosen date arrives as the
        // "selectedDate" extra and becomes the planned execution date text.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String date = data.getStringExtra("selectedDate");
            tvPlanDateExecution.setText(date);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }

    private void initView() {
        // The loading dialog is built over the scroll view and reused for every lookup and
        // submission.
        loadingDialog = getLoadingDialog(svTasklistDetail);
        body = new DataBodyCommissioning();

        imageUnit = new ArrayList<>();
        valueList = new ArrayList<>();
        tempValue = new ArrayList<>();

        // Approve, reject and send stay hidden until a radio option is chosen (onCheckedResponse
        // shows send); the follow-up and upload cards stay hidden until loadData finds their
        // documents.
        tvDateExecutionLabel.setVisibility(View.GONE);
        tvDateExecution.setVisibility(View.GONE);
        btnApprove.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        rbNeutral.setVisibility(View.GONE);
        btnReject.setBackgroundColor(getResources().getColor(R.color.grey));
        cardUnit6.setVisibility(View.GONE);
        cardUnit7.setVisibility(View.GONE);
        cardUnit8.setVisibility(View.GONE);
        cardUnit9.setVisibility(View.GONE);
        cardCarFollowUp.setVisibility(View.GONE);
        cardUploadDocument.setVisibility(View.GONE);
        btnSendUnit.setVisibility(View.GONE);


    }

    private void loadData() {
        // The nested getter chains below assume every intermediate object is present; only the
        // engine number, the PIC, the histories and the document ids are checked for null.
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
        btnSendUnit.setText(getString(R.string.label_save_submission));

        if (result.getUnit().getEngineNumber() != null) {
            tvMachineNumber.setText(result.getUnit().getEngineNumber());
        }

        if (result.getCommissioningPic()!= null){
            tvPNCNameLabel.setVisibility(View.VISIBLE);
            tvPNCName.setVisibility(View.VISIBLE);
            tvPNCName.setText(result.getCommissioningPic().getName());
        }else{
            tvPNCNameLabel.setVisibility(View.GONE);
            tvPNCName.setVisibility(View.GONE);
        }

        // Histories are sorted by id in descending order so index 0 is the highest id; for ids 3,
        // 7 and 5 the note of entry 7 is shown. If that entry has no note, the note card stays
        // hidden.
        if (result.getHistories() != null) {
            // Show the note of the latest history entry
            List<DataHistories> histories = new ArrayList<>(
                    Stream.of(result.getHistories())
                            .sorted((data1, data2) -> data2.getId().compareTo(data1.getId()))
                            .collect(Collectors.toList()));
            // The note is shown read-only here; choosing the negative option later clears it and
            // enables editing.
            if (!histories.isEmpty() && histories.get(0).getNote() != null) {
                cardUnit7.setVisibility(View.VISIBLE);
                tvNoteLabel.setText(R.string.field_note);
                etNoteReject.setText(histories.get(0).getNote());
                etNoteReject.setEnabled(false);
            } else {
                cardUnit7.setVisibility(View.GONE);
            }

        } else {
            cardUnit7.setVisibility(View.GONE);
        }

        // The relation card is hidden only when the assignment list is empty; the list itself is
        // expected to be non-null.
        if (result.getCommissioningAssignments().size() == 0) {
            cardRelation.setVisibility(View.GONE);
        }

        // Document 5 is opened by tapping its label, which builds the file address from the id and
        // starts the type lookup.
        if (result.getCommissioningDocument5Id() ==null){
            cardMaintenance.setVisibility(View.GONE);
        }else{
            tvFileMaintenance.setText(getResources().getString(R.string.label_see_document));
            tvFileMaintenance.setOnClickListener(view -> {
                String fileUrl = FILE_URL +result.getCommissioningDocument5Id();
                getMimeType(fileUrl);
            });
        }

        // For documents 3 and 4 the card shows a tappable text link and hides its upload button;
        // the tap handlers are set in initEvent.
        if (result.getCommissioningDocument3Id() == null) {
            cardCarFollowUp.setVisibility(View.GONE);
        }else {
            cardCarFollowUp.setVisibility(View.VISIBLE);
            tvFollowUp.setVisibility(View.VISIBLE);
            btnFollowUp.setVisibility(View.GONE);
        }

        if (result.getCommissioningDocument4Id() == null){
            cardUploadDocument.setVisibility(View.GONE);
        }else{
            cardUploadDocument.setVisibility(View.VISIBLE);
            tvUploadDocument.setVisibility(View.VISIBLE);
            btnUploadDocumentCommissioning.setVisibility(View.GONE);
        }

        // setChecklistDocument must run before the checklist request and the updateListed call
        // below, because both use the adapter it creates.
        setImageUnit();
        setValueUnit();
        setChecklistDocument();
        setRelationCompany();

        // The presenter answers through showDataChecklists, which hides the checklist card when
        // needed and puts the active checklists into the same adapter.
        presenter.getDataChecklists();

        // Only checklist entries whose item is active are passed in; they go through updateListed,
        // a different adapter method from the updateList used by showDataChecklists.
        adapter.updateListed(
                Stream.of(result.getChecklists())
                        .filter(commissioning -> commissioning.getItem().isActive())
                        .collect(Collectors.toList()));

        adapter.notifyDataSetChanged();

        relationAdapter.updateList(result.getCommissioningAssignments());
        relationAdapter.notifyDataSetChanged();
    }

    private void initEvent() {
        // The picker is targeted at this fragment with REQUEST_CODE so its result comes back
        // through onActivityResult.
        ivCalendar.setOnClickListener(view -> {
            DialogFragment newFragment = new DatePickerFragment();
            newFragment.setTargetFragment(ConfirmDetailFragment.this, REQUEST_CODE);
            newFragment.show(getParentFragmentManager(), "date_picker_dialog");
        });

        btnSeeDate.setOnClickListener(view -> {
            ExecutionCalendarFragment executionCalendarFragment = new ExecutionCalendarFragment();
            executionCalendarFragment.show(getParentFragmentManager(), executionCalendarFragment.getTag());
        });

        // Nothing is sent unless one option is checked. Positive sends output "true" with no note.
        // Negative requires a non-empty reason, otherwise it shows a toast and sends nothing.
        btnSendUnit.setOnClickListener(view -> {

            if (rbPositive.isChecked()) {
                // The submitter's id is turned into an Integer through its string form, so that
                // string must parse as an integer.
                body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
                body.setOutput("true");
                // The current session user is recorded as the commissioning PIC for both outcomes.
                body.setCommissioningPicId(getSessionManager().getUserId());
                body.setNote(null);
                startLoadingDialog(loadingDialog);
                presenter.submitDataCommissioning(result.getTaskId(), body);
            }

            if (rbNegative.isChecked()) {

                if (TextUtils.isEmpty(etNoteReject.getText().toString())) {
                    showToast("Alasan Penolakan Belum diisi");
                } else {
                    body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
                    body.setOutput("false");
                    body.setNote(etNoteReject.getText().toString());
                    body.setCommissioningPicId(getSessionManager().getUserId());

                    startLoadingDialog(loadingDialog);
                    presenter.submitDataCommissioning(result.getTaskId(), body);
                }

            }
        });

        // Each listener reacts only when its button becomes checked, so switching options calls
        // onCheckedResponse once, for the newly checked option.
        rbPositive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) onCheckedResponse(true);
        });

        rbNegative.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) onCheckedResponse(false);
        });

        // These links are visible only when loadData found the matching document id, so the id
        // used here is non-null when the link can be tapped.
        tvFollowUp.setOnClickListener(view -> {
            String fileUrl = FILE_URL +result.getCommissioningDocument3Id();
            getMimeType(fileUrl);
        });

        tvUploadDocument.setOnClickListener(view -> {
            String fileUrl = FILE_URL +result.getCommissioningDocument4Id();
            getMimeType(fileUrl);
        });

    }

    /**
     * One address is added for each non-null photo id; with only front and back photos the
     * carousel has two pages, front at position 0.
     */
    private void setImageUnit() {
        if (result.getUnit().getFrontPhotoId() != null) {
            imageUnit.add(FILE_URL + result.getUnit().getFrontPhotoId());
        }
        if (result.getUnit().getRightPhotoId() != null) {
            imageUnit.add(FILE_URL + result.getUnit().getRightPhotoId());
        }
        if (result.getUnit().getLeftPhotoId() != null) {
            imageUnit.add(FILE_URL + result.getUnit().getLeftPhotoId());
        }
        if (result.getUnit().getBackPhotoId() != null) {
            imageUnit.add(FILE_URL + result.getUnit().getBackPhotoId());
        }

        if (!imageUnit.isEmpty()) {
            // Each page loads its address through Picasso, using the not-found image as both
            // placeholder and error image, cropped to fill the view.
            ImageListener imageListener = (position, imageView) ->
                    Picasso.get()
                            .load(imageUnit.get(position))
                            .placeholder(R.drawable.image_not_found)
                            .error(R.drawable.image_not_found)
                            .resize(TARGET_WIDTH, TARGET_HEIGHT)
                            .onlyScaleDown()
                            .centerCrop()
                            .into(imageView);
            cvUnitImage.setImageListener(imageListener);
            cvUnitImage.setIndicatorVisibility(View.VISIBLE);
            cvUnitImage.setPageCount(imageUnit.size());
            // Tapping a page opens that image in a full-screen dialog.
            cvUnitImage.setImageClickListener(position -> openImage(imageUnit.get(position)));
        } else {
            // Without photos a single placeholder page is shown with no indicator and no click
            // listener.
            ImageListener imageListener = (position, imageView) -> Picasso.get()
                    .load(R.drawable.image_not_found)
                    .into(imageView);
            cvUnitImage.setImageListener(imageListener);
            cvUnitImage.setIndicatorVisibility(View.INVISIBLE);
            cvUnitImage.setPageCount(1);
        }
    } // Carousel Image

    private void setValueUnit() {

        // The completeness label and divider are hidden when there are no values, but an adapter
        // is still built below, with an empty list.
        if (result.getUnit().getValues().size() == 0) {
            llLabelCompleteness.setVisibility(View.GONE);
            llDivider.setVisibility(View.GONE);
        }

        valueList = result.getUnit().getValues();

        // tempValue is emptied first so a repeated call does not add the same values twice.
        if (!tempValue.isEmpty()) {
            tempValue.clear();
        } else {
            Timber.d("DEVELOPER : Data Kelengkapan Unit Kosong, Mengambil data yang baru");
        }

        // EavUtil.checkOutputHidden decides each value with the whole list available; values for
        // which it returns true are kept, the others are only logged.
        Stream.of(valueList).forEach(value -> {
            if (EavUtil.checkOutputHidden(valueList, value)) {
                tempValue.add(value);
            } else {
                Timber.d("Data " + value.getAttribute().getName() + " Tidak Dimunculkan");
            }
        });

        // Sort By Sort Orders
        Collections.sort(tempValue, (data1, data2) ->
                data1.getAttribute().getSortOrder()
                        .compareTo(data2.getAttribute().getSortOrder()));

        // This local adapter shadows the field of the same name, so the field stays the checklist
        // adapter; passing this routes item taps to onSelected.
        MyUnitValuesAdapter adapter = new MyUnitValuesAdapter(context, tempValue, this);
        rvValues.setLayoutManager(new LinearLayoutManager(context));
        rvValues.setItemAnimator(new DefaultItemAnimator());
        rvValues.setAdapter(adapter);
    }//  Unit Data

    private void setChecklistDocument() {
        adapter = new ChecklistDocumentAdapter(context);
        // Checklist documents are laid out in two columns, and the list is disabled, making it
        // display-only.
        rvChecklistDocument.setLayoutManager(new GridLayoutManager(context, 2));
        rvChecklistDocument.setItemAnimator(new DefaultItemAnimator());
        rvChecklistDocument.setAdapter(adapter);
        rvChecklistDocument.setEnabled(false);
    }  // Checklist

    private void setRelationCompany() {
        relationAdapter = new RelationCompanyAdapter(context);
        rvRelationCompany.setLayoutManager(new LinearLayoutManager(context));
        rvRelationCompany.setItemAnimator(new DefaultItemAnimator());
        rvRelationCompany.setAdapter(relationAdapter);
        // The relation company list is display-only as well; its data arrives at the end of
        // loadData.
        rvRelationCompany.setEnabled(false);
    }

    /**
     * Both branches hide approve, reject and card 6 and show the send button. Reject also shows
     * the note card, clears any history note and enables editing. Approve hides the note card, so
     * a typed reason stays hidden until reject is chosen again, which clears it.
     */
    private void onCheckedResponse(Boolean response) {
        if (response) {
            btnApprove.setVisibility(View.GONE);
            btnReject.setVisibility(View.GONE);
            cardUnit6.setVisibility(View.GONE);
            cardUnit7.setVisibility(View.GONE);
            btnSendUnit.setVisibility(View.VISIBLE);
        } else {
            btnApprove.setVisibility(View.GONE);
            btnReject.setVisibility(View.GONE);
            cardUnit6.setVisibility(View.GONE);
            cardUnit7.setVisibility(View.VISIBLE);
            etNoteReject.getText().clear();
            etNoteReject.setEnabled(true);
            btnSendUnit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDataChecklists(List<DataChecklist> checklists) {
        // Card 4 is hidden when the list is empty or when every entry is inactive; otherwise its
        // visibility is left as it is.
        if (checklists.size() != 0) {
            if (Stream.of(checklists).allMatch(data -> !data.isActive())) {
                cardUnit4.setVisibility(View.GONE);
            }
        } else {
            cardUnit4.setVisibility(View.GONE);
        }

        // Only active checklists reach the adapter, so an all-inactive list leaves it empty.
        adapter.updateList(Stream.of(checklists)
                .filter(DataChecklist::isActive)
                .collect(Collectors.toList()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccess() {
        // On success the loading dialog closes, then the back stack is popped at once and the host
        // activity is finished, which leaves the screen.
        stopLoadingDialog(loadingDialog);
        showToast("Berhasil Mengirim Laporan");

        getParentFragmentManager().popBackStackImmediate();
        activity.finishFromChild(activity);
    }

    @Override
    public void showFailed() {
        // Each submit outcome stops the loading dialog so it never stays on screen after a reply.
        stopLoadingDialog(loadingDialog);
        showToast("Laporan Gagal Terkirim");
    }

    @Override
    public void showError(Throwable e) {
        stopLoadingDialog(loadingDialog);
        // The error message text is shown as it is; a throwable without a message gives an empty
        // toast.
        showToast(e.getMessage());
    }

    /**
     * Builds a full-screen dialog with a transparent background that closes on an outside tap;
     * nothing is shown if the dialog has no window.
     */
    private void openImage(String path) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_full_image);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);

            // Add Image
            ImageView ivFullImage = dialog.findViewById(R.id.picNewsFull);
            ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            // centerInside keeps the whole image visible, unlike the carousel's centerCrop; the
            // progress bar is hidden on both success and error.
            Picasso.get()
                    .load(path)
                    .error(R.drawable.image_not_found)
                    .resize(TARGET_WIDTH, TARGET_HEIGHT)
                    .onlyScaleDown()
                    .centerInside().into(ivFullImage, new Callback() {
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
            dialog.show();
        }
    }

    @Override
    public void onSelected(String url) {
        // Value item taps go through the same type lookup as the document links.
        getMimeType(url);
    } // List Unit Value

    /**
     * Starts the loading dialog, then hands the address to ContentTypeUtil, which reports back
     * through showDataType, where the dialog is stopped.
     */
    private void getMimeType(String url) {
        startLoadingDialog(loadingDialog);
        new ContentTypeUtil(context, this).execute(url);
    }

    @Override
    public void onDoneDownloadFile(File file, String message) {
        // The screen may have been left while the file downloaded.
        if (!isAdded()) return;
        // The download helper reports success with the literal "sukses"; any other message gives
        // the failure toast.
        if (message.equals("sukses")) {
            Uri uri ;
            // From Android N on, file URIs cannot be passed to other apps, so a FileProvider
            // content URI is built with the package name plus ".fileprovider" as authority; older
            // versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }

            try {
                context.getContentResolver().getType(uri);
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The file is always opened as a PDF, since this callback is only started for the
                // "pdf" type in showDataType. Read permission is granted to the viewer, and
                // NO_HISTORY keeps the viewer off the back stack.
                i.setDataAndType(uri, "application/pdf");
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            // The success toast follows whether or not a viewer could be opened.
            Toast.makeText(context, getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDataType(String typeData, String url, String message) {
        // Returns early if the fragment is no longer attached, because starting activities or
        // dialogs then needs a live host.
        if (!isAdded()) return;
        if (message.equalsIgnoreCase("success")) {
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 4 : %s ", typeData);
            typeFile = typeData;
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 5 : %s ", typeFile);
            // Matching is exact and case-sensitive: "pdf" starts a download, the listed image
            // types open in the dialog, and anything else, such as "docx" or "PNG", is passed as
            // the address to whatever app handles ACTION_VIEW.
            switch (typeFile) {
                case "pdf":
                    new DownloadEavUtil(context, this).execute(url);
                    break;
                case "jpg":
                case "jpeg":
                case "png":
                case "tiff":
                case "bmp":
                    openImage(url);
                    break;
                default:
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                    break;
            }
        } else {
            Timber.d("DEVELOPER : Failed to get extension file");
        }
        // The loading dialog stops for every outcome of the lookup, including the PDF case where
        // the download is still running.
        stopLoadingDialog(loadingDialog);
    }
}
