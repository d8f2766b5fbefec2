/*
 * Shows a commissioning task result, taken from the application object, as a mostly read-only
 * detail screen and lets the user send an approve or reject answer for it. onCreate picks up the
 * result and builds the presenter. onCreateView binds the views and then runs initView, loadData
 * and initEvent in that order, but only when a result exists. Submissions go through the
 * presenter, and its callbacks showSuccess, showFailed and showError close the loading dialog.
 * Document and value links are resolved in two steps: a content-type lookup answers in
 * showDataType, which then opens an image dialog, downloads a PDF (answered in onDoneDownloadFile)
 * or hands the URL to another app.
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

public class RejectDetailFragment extends BaseFragment implements MyUnitValuesAdapter.OnItemSelected, ContentTypeView, DownloadEavUtil.EavView, TasklistDetailView {

    /**
     * Created in setChecklistDocument. It is filled once in loadData from the result's own
     * checklists and again in showDataChecklists, so whichever runs last decides the list shown.
     */
    private ChecklistDocumentAdapter adapter;
    /**
     * Stays null when no reject result was available in onCreate, which is why onDestroy checks it
     * before detaching.
     */
    private TasklistDetailPresenter presenter;
    private AlertDialog loadingDialog;
    /**
     * Source of every value shown on screen. When it is null, onCreateView returns the bare layout
     * and none of the init steps run.
     */
    private DataCommissioningResult result;
    /**
     * One request body is created in initView and reused by every submit click, so fields set by
     * an earlier attempt (date, PIC id, note) stay set on later attempts.
     */
    private DataBodyCommissioning body;
    /**
     * Used both as the date picker's target request code and as the filter in onActivityResult;
     * the two must match for the picked date to arrive.
     */
    private static final int REQUEST_CODE = 11;
    /**
     * Photo URLs in carousel page order: front, right, left, back, each added only if its id is
     * present.
     */
    private List<String> imageUnit;
    private List<DataValue> valueList;
    /**
     * Filtered and sorted copy of valueList. The values adapter is handed this same list instance.
     */
    private List<DataValue> tempValue;
    private RelationCompanyAdapter relationAdapter;
    /**
     * Upper bounds for Picasso resizing; with onlyScaleDown, images smaller than 2048 pixels on a
     * side are left at their size.
     */
    private static final int TARGET_WIDTH = 2048;
    private static final int TARGET_HEIGHT = 2048;
    /**
     * Holds the last content type that showDataType received successfully.
     */
    String typeFile = "";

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
    @BindView(R.id.tv_machine_number)
    TextView tvMachineNumber;
    @BindView(R.id.tv_category_unit_name)
    TextView tvCategoryUnitName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_type_detail_name)
    TextView tvTypeDetailName;
    @BindView(R.id.tv_pnc_name)
    TextView tvPNCName;
    @BindView(R.id.tv_follow_up_commissioning)
    TextView tvFollowUp;
    @BindView(R.id.tv_upload_document_commissioning)
    TextView tvUploadDocument;
    @BindView(R.id.tv_plan_date_execution)
    TextView tvPlanDateExecution;
    @BindView(R.id.tv_date_execution)
    TextView tvDateExecution;
    @BindView(R.id.tv_date_execution_label)
    TextView tvDateExecutionLabel;
    @BindView(R.id.tv_note_label)
    TextView tvNoteLabel;
    @BindView(R.id.tv_file_maintenance)
    TextView tvFileMaintenance;
    @BindView(R.id.btn_upload_document_commissioning)
    Button btnUploadDocumentCommissioning;
    @BindView(R.id.btn_follow_up_commissioning)
    Button btnFollowUp;
    @BindView(R.id.btn_upload_document)
    Button btnUploadDocument;
    @BindView(R.id.btn_send_unit)
    Button btnSendUnit;
    @BindView(R.id.btn_approve)
    Button btnApprove;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.btn_see_date)
    Button btnSeeDate;
    @BindView(R.id.rb_positive)
    RadioButton rbPositive;
    @BindView(R.id.rb_negative)
    RadioButton rbNegative;
    /**
     * Shows the latest history note read-only when one exists, and is also the text read as the
     * rejection reason when the negative option is sent.
     */
    @BindView(R.id.et_note_reject)
    EditText etNoteReject;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.cardRelation)
    CardView cardRelation;
    @BindView(R.id.cardDet4) CardView card4;
    @BindView(R.id.cardUnit6)
    CardView cardUnit6;
    @BindView(R.id.cardUnit7)
    CardView cardUnit7;
    @BindView(R.id.cardUnit8)
    CardView cardUnit8;
    @BindView(R.id.cardUnit9)
    CardView cardUnit9;
    @BindView(R.id.card_maintenance)
    CardView cardMaintenance;
    @BindView(R.id.card_car_follow_up)
    CardView cardCarFollowUp;
    @BindView(R.id.card_upload_document)
    CardView cardUploadDocument;
    @BindView(R.id.cardUnit1)
    CardView cardUnit1;
    @BindView(R.id.cardUnit2)
    CardView cardUnit2;
    @BindView(R.id.cardUnit3)
    CardView cardUnit3;
    @BindView(R.id.cardUnit4)
    CardView cardUnit4;
    @BindView(R.id.rv_checklist_document)
    RecyclerView rvChecklistDocument;
    @BindView(R.id.rv_relation_company)
    RecyclerView rvRelationCompany;
    @BindView(R.id.rv_values)
    RecyclerView rvValues;
    @BindView(R.id.cv_unit_image)
    CarouselView cvUnitImage;
    @BindView(R.id.cv_document_execution)
    CarouselView cvDocumentExecution;
    @BindView(R.id.ll_label_completeness)
    LinearLayout llLabelCompleteness;
    @BindView(R.id.ll_divider)
    LinearLayout llDivider;
    @BindView(R.id.sv_tasklist_detail)
    ScrollView svTasklistDetail;
    @BindView(R.id.rg_control)
    RadioGroup rgControl;
    /**
     * Set in onCreateView even when result is null, so onDestroyView can always unbind.
     */
    private Unbinder unbinder;

    /**
     * result and presenter are set only when BaseApplication.getReject() is non-null before this
     * fragment is created. Otherwise only a toast is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        if (app.getReject() != null){
            result = app.getReject();
            presenter = new TasklistDetailPresenter(getManager(),getAndroidScheduler(),getProcessScheduler());
            // The view must be attached here, before loadData calls presenter.getDataChecklists.
            presenter.attachView(this);
        } else {
            showToast("No Data Document Found");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasklist_commissioning_detail, container, false);
        // Binding happens before the null check so the bound fields and unbinder exist on every
        // path.
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        if (result == null) {
            return view;
        }

        // Order matters: initView creates the lists, body and loading dialog that loadData and
        // initEvent use, and loadData builds the adapters before filling them.
        initView();
        loadData();
        initEvent();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides a filter action that the host menu may contribute; the null check covers menus
        // without it.
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        if (filterItem != null) filterItem.setVisible(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The date arrives as text; the send handler later parses it with the dd-MM-yyyy pattern,
        // so the picker is expected to return that format.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String date = data.getStringExtra("selectedDate");
            tvPlanDateExecution.setText(date);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void initView(){
        // One loading dialog instance is shared by every async step on this screen.
        loadingDialog = getLoadingDialog(svTasklistDetail);

        //set layout depending on document status
        setLayout(result.getStatus().getId());

        body = new DataBodyCommissioning();
        imageUnit = new ArrayList<>();
        valueList = new ArrayList<>();
        tempValue = new ArrayList<>();

        // Sets the starting state. The approve and reject buttons, the reject card and the send
        // button stay hidden until a radio option is chosen. loadData runs afterwards and may show
        // cardUnit7 or the document cards again.
        btnApprove.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        btnReject.setBackgroundColor(getResources().getColor(R.color.grey));
        card4.setVisibility(View.GONE);

        cardUnit6.setVisibility(View.GONE);
        cardUnit7.setVisibility(View.GONE);
        cardUnit9.setVisibility(View.GONE);
        cardCarFollowUp.setVisibility(View.GONE);
        cardUploadDocument.setVisibility(View.GONE);
        btnSendUnit.setVisibility(View.GONE);
    }

    private void loadData(){
        // The getter chains below assume every nested object is non-null. Only the engine number,
        // the PIC and the histories are checked before use.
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

        if (result.getUnit().getEngineNumber() != null){
            tvMachineNumber.setText(result.getUnit().getEngineNumber());
        }
        if (result.getCommissioningPic() != null) tvPNCName.setText(result.getCommissioningPic().getName());

        //show the note of the latest history
        if (result.getHistories() != null && !result.getHistories().isEmpty()){
            // Sorting by id descending puts the highest id at index 0, which is treated as the
            // latest history.
            List<DataHistories> historiesList = new ArrayList<>(Stream.of(result.getHistories())
                    .sorted((x, y) -> y.getId().compareTo(x.getId()))
                    .collect(Collectors.toList()));
            // Only the newest history's note is checked; older notes are never shown.
            if (historiesList.get(0).getNote() != null){
                cardUnit7.setVisibility(View.VISIBLE);
                tvNoteLabel.setText(R.string.field_note);
                etNoteReject.setText(historiesList.get(0).getNote());
                etNoteReject.setEnabled(false);
            } else {
                cardUnit7.setVisibility(View.GONE);
            }
        } else {
            cardUnit7.setVisibility(View.GONE);
        }

        // The assignments list is assumed non-null; an empty list hides the relation card.
        if (result.getCommissioningAssignments().size() == 0) cardRelation.setVisibility(View.GONE);

        // A null id for document 5 hides the maintenance card. Otherwise, tapping the link starts
        // the content-type lookup for that file.
        if (result.getCommissioningDocument5Id() == null) {
            cardMaintenance.setVisibility(View.GONE);
        } else {
            tvFileMaintenance.setText(getResources().getString(R.string.label_see_document));
            tvFileMaintenance.setOnClickListener(view -> getMimeType("https://files.example/beats2/file/"+result.getCommissioningDocument5Id()));
        }

        // Each document card shows its own link and hides its own upload button.
        if (result.getCommissioningDocument3Id() == null){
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

        // These must run before the adapter updates below: setChecklistDocument creates adapter
        // and setRelationCompany creates relationAdapter.
        setImageUnit();
        setValueUnit();
        setChecklistDocument();
        setRelationCompany();

        // The request is async. When its items arrive, showDataChecklists replaces the list filled
        // just below.
        presenter.getDataChecklists();

        // Only checklist entries whose item is active are shown.
        adapter.updateListed(Stream.of(result.getChecklists())
                .filter(x->x.getItem().isActive())
                .collect(Collectors.toList()));
        adapter.notifyDataSetChanged();

        relationAdapter.updateList(result.getCommissioningAssignments());
        relationAdapter.notifyDataSetChanged();
    }

    private void initEvent(){
        btnApprove.setOnClickListener(view -> {
            // The submitter id is turned into a String and back into an Integer, so a non-numeric
            // id would throw NumberFormatException.
            body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
            body.setOutput("true");
            startLoadingDialog(loadingDialog);
            presenter.submitDataCommissioning(result.getTaskId(), body);
        });

        // Rejecting here does not submit anything; it swaps the buttons for cardUnit6 and the send
        // button.
        btnReject.setOnClickListener(view -> {
            btnApprove.setVisibility(View.GONE);
            btnReject.setVisibility(View.GONE);
            cardUnit6.setVisibility(View.VISIBLE);
            btnSendUnit.setVisibility(View.VISIBLE);
        });

        // Targeting this fragment with REQUEST_CODE makes the picked date come back through
        // onActivityResult.
        ivCalendar.setOnClickListener(view -> {
            DialogFragment fragment = new DatePickerFragment();
            fragment.setTargetFragment(this, REQUEST_CODE);
            fragment.show(getParentFragmentManager(), "date_picker_dialog");
        });

        btnSeeDate.setOnClickListener(view -> {
            ExecutionCalendarFragment calendarFragment = new ExecutionCalendarFragment();
            calendarFragment.show(getParentFragmentManager(), calendarFragment.getTag());
        });

        // Each option is checked on its own. If neither radio button is checked, the click does
        // nothing.
        btnSendUnit.setOnClickListener(view -> {
            if (rbPositive.isChecked()){
                if (TextUtils.isEmpty(tvPlanDateExecution.getText().toString())){
                    showToast("Jadwal Pelaksanaan Belum diisi");
                } else {
                    // Reorders the picked text from day-month-year to year-month-day before it is
                    // put in the body.
                    String date = Helper.convertStringToMyPattern(tvPlanDateExecution.getText().toString(), "dd-MM-yyyy", "yyyy-MM-dd");
                    body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
                    body.setOutput("true");
                    body.setCommissioningDate(date);
                    // The PIC id comes from the logged-in user's session, not from the result.
                    body.setCommissioningPicId(getSessionManager().getUserId());
                    startLoadingDialog(loadingDialog);
                    presenter.submitDataCommissioning(result.getTaskId(), body);
                }
            }

            if (rbNegative.isChecked()){
                if (TextUtils.isEmpty(etNoteReject.getText().toString())){
                    showToast("Alasan Penolakan Belum diisi");
                } else {
                    body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
                    body.setOutput("false");
                    body.setNote(etNoteReject.getText().toString());
                    startLoadingDialog(loadingDialog);
                    presenter.submitDataCommissioning(result.getTaskId(), body);
                }
            }
        });

        // Only the change to checked reacts; unchecking does nothing here.
        rbPositive.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) onCheckedResponse(true);
        });

        rbNegative.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) onCheckedResponse(false);
        });

        //on click follow up file
        tvFollowUp.setOnClickListener(view -> getMimeType("https://files.example/beats2/file/"+result.getCommissioningDocument3Id()));

        //on click see document file
        tvUploadDocument.setOnClickListener(view -> getMimeType("https://files.example/beats2/file/" +result.getCommissioningDocument4Id()));
    }

    private void setValueUnit(){
        // Assumes the values list is non-null. An empty list hides the completeness label and its
        // divider.
        if (result.getUnit().getValues().size() == 0){
            llLabelCompleteness.setVisibility(View.GONE);
            llDivider.setVisibility(View.GONE);
        }

        valueList = result.getUnit().getValues();

        // Clearing keeps repeated calls from adding the same values twice. The else branch only
        // writes a log line.
        if (!tempValue.isEmpty()) {
            tempValue.clear();
        } else {
            Timber.d("DEVELOPER : Data Kelengkapan Unit Kosong, Mengambil data yang baru");
        }

        //keep only values that are not hidden from output
        Stream.of(valueList)
                .forEach(x -> {
                    // Entries for which checkOutputHidden returns true are kept; the rest are only
                    // logged by attribute name.
                    if (EavUtil.checkOutputHidden(valueList, x)) {
                        tempValue.add(x);
                    } else {
                        Timber.d("Data " + x.getAttribute().getName() + " Tidak Dimunculkan");
                    }
                });

        //order by sort_order
        Collections.sort(tempValue, (x, y) -> x.getAttribute().getSortOrder().compareTo(y.getAttribute().getSortOrder()));

        // tempValue is now sorted ascending by attribute sort order, and a null sort order would
        // throw in compareTo. This fragment is the adapter's selection listener, so a tapped value
        // URL reaches onSelected.
        MyUnitValuesAdapter unitValuesAdapter = new MyUnitValuesAdapter(context, tempValue, this);
        rvValues.setLayoutManager(new LinearLayoutManager(context));
        rvValues.setItemAnimator(new DefaultItemAnimator());
        rvValues.setAdapter(unitValuesAdapter);
    }

    private void setImageUnit(){
        // Example: if only the front and back ids are set, the carousel gets two pages, with the
        // front at index 0 and the back at index 1.
        if (result.getUnit().getFrontPhotoId() != null){
            String imageURL = "http://files.example/beats2/file/" + result.getUnit().getFrontPhotoId();
            imageUnit.add(imageURL);
        }
        if (result.getUnit().getRightPhotoId() != null){
            String imageURL = "http://files.example/beats2/file/" + result.getUnit().getRightPhotoId();
            imageUnit.add(imageURL);
        }
        if (result.getUnit().getLeftPhotoId() != null){
            String imageURL = "http://files.example/beats2/file/" + result.getUnit().getLeftPhotoId();
            imageUnit.add(imageURL);
        }
        if (result.getUnit().getBackPhotoId() != null){
            String imageURL = "http://files.example/beats2/file/" + result.getUnit().getBackPhotoId();
            imageUnit.add(imageURL);
        }

        if (!imageUnit.isEmpty()){
            // centerCrop fills each carousel page. Tapping a page opens the same URL full-size.
            ImageListener listener = (position, imageView) ->
                    Picasso.get().load(imageUnit.get(position)).resize(TARGET_WIDTH, TARGET_HEIGHT).onlyScaleDown().centerCrop().into(imageView);
            cvUnitImage.setImageListener(listener);
            cvUnitImage.setIndicatorVisibility(View.VISIBLE);
            cvUnitImage.setPageCount(imageUnit.size());
            cvUnitImage.setImageClickListener(position -> openImage(imageUnit.get(position)));
        } else {
            // With no photos there is one placeholder page, no indicator and no click listener.
            ImageListener listener = (position, imageView) ->
                    Picasso.get().load(R.drawable.image_not_found).into(imageView);
            cvUnitImage.setImageListener(listener);
            cvUnitImage.setIndicatorVisibility(View.INVISIBLE);
            cvUnitImage.setPageCount(1);
        }
    }

    private void setChecklistDocument(){
        adapter = new ChecklistDocumentAdapter(context);
        // A two-column grid; the list is disabled, so it serves only as a display.
        rvChecklistDocument.setLayoutManager(new GridLayoutManager(context, 2));
        rvChecklistDocument.setItemAnimator(new DefaultItemAnimator());
        rvChecklistDocument.setAdapter(adapter);
        rvChecklistDocument.setEnabled(false);
    }

    private void setRelationCompany(){
        relationAdapter = new RelationCompanyAdapter(context);
        rvRelationCompany.setLayoutManager(new LinearLayoutManager(context));
        rvRelationCompany.setItemAnimator(new DefaultItemAnimator());
        rvRelationCompany.setAdapter(relationAdapter);
        rvRelationCompany.setEnabled(false);
    }

    private void setLayout(Integer statusId){
        // The Integer is unboxed for the comparison, so a null status id throws. Only this single
        // id shows cardUnit8 and hides the upload button.
        if (statusId == 4113){
            cardUnit8.setVisibility(View.VISIBLE);
            btnUploadDocument.setVisibility(View.GONE);
        } else {
            cardUnit8.setVisibility(View.GONE);
        }
    }

    private void onCheckedResponse(Boolean response){
        // The positive option shows approve and reject and hides the note card and send button.
        // The negative option does the reverse, so the note can be typed and sent.
        if (response) {
            btnApprove.setVisibility(View.VISIBLE);
            btnReject.setVisibility(View.VISIBLE);
            cardUnit6.setVisibility(View.GONE);
            cardUnit7.setVisibility(View.GONE);
            btnSendUnit.setVisibility(View.GONE);
        } else {
            btnApprove.setVisibility(View.GONE);
            btnReject.setVisibility(View.GONE);
            cardUnit6.setVisibility(View.GONE);
            cardUnit7.setVisibility(View.VISIBLE);
            btnSendUnit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDataChecklists(List<DataChecklist> items) {
        // The card is hidden when the list is empty or every item is inactive; otherwise its
        // visibility is left as it was.
        if (items.size() == 0){
            cardUnit4.setVisibility(View.GONE);
        } else {
            boolean allInactive = Stream.of(items).allMatch(x -> !x.isActive());
            if (allInactive) cardUnit4.setVisibility(View.GONE);
        }

        // Replaces the adapter contents with the active items only.
        adapter.updateList(Stream.of(items)
                .filter(DataChecklist::isActive)
                .collect(Collectors.toList()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccess() {
        // After a successful send, the fragment pops itself off the back stack and the host
        // activity is finished.
        stopLoadingDialog(loadingDialog);
        showToast("Berhasil Mengirim Laporan");
        getParentFragmentManager().popBackStackImmediate();
        activity.finishFromChild(activity);
    }

    @Override
    public void showFailed() {
        stopLoadingDialog(loadingDialog);
        showToast("Laporan Gagal Terkirim");
    }

    @Override
    public void showError(Throwable error) {
        stopLoadingDialog(loadingDialog);
        // Shows the throwable's message as the toast text, which may be null for some errors.
        showToast(error.getMessage());
    }

    private void openImage(String image) {
        Dialog builder = new Dialog(context);
        builder.setContentView(R.layout.dialog_full_image);
        // If the dialog has no window, nothing is loaded or shown.
        if (builder.getWindow() != null) {
            builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            builder.setCanceledOnTouchOutside(true);
            ImageView iv = builder.findViewById(R.id.picNewsFull);
            ProgressBar progressBar = builder.findViewById(R.id.progressBar);
            // The spinner stays visible until Picasso reports success or failure.
            progressBar.setVisibility(View.VISIBLE);
            // centerInside keeps the whole image visible, unlike the carousel's centerCrop. A
            // failed load shows the placeholder drawable and a toast.
            Picasso.get().load(image).error(R.drawable.image_not_found).resize(TARGET_WIDTH, TARGET_HEIGHT).onlyScaleDown().centerInside().into(iv, new Callback() {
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
            builder.show();
        }
    }

    @Override
    public void onSelected(String url) {
        getMimeType(url);
    }

    private void getMimeType(String url) {
        //show progress dialog
        startLoadingDialog(loadingDialog);
        // The lookup runs asynchronously with this fragment as its view. The loading dialog
        // started above is closed in showDataType.
        new ContentTypeUtil(context, this).execute(url);
    }

    @Override
    public void showDataType(String type, String url, String status) {
        // If the fragment is no longer added, it returns before reaching the stop call below, so
        // the loading dialog is not closed on this path.
        if (!isAdded()) return;
        // The status is compared ignoring case.
        if (status.equalsIgnoreCase("success")) {
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 4 : %s ", type);
            typeFile = type;
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 5 : %s ", typeFile);
            // The switch is case-sensitive, so an upper-case extension such as JPG falls through
            // to the default branch.
            switch (typeFile) {
                case "bmp":
                case "jpg":
                case "png":
                case "jpeg":
                case "tiff":
                    openImage(url);
                    break;
                // PDFs are downloaded first and opened in onDoneDownloadFile.
                case "pdf":
                    //using DownloadEavUtil
                    DownloadEavUtil downloadEavUtil = new DownloadEavUtil(context,this);
                    downloadEavUtil.execute(url);
                    break;
                default:
                    // Any other type is handed to whichever installed app handles the URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    break;
            }
        } else {
            // On failure only a log line is written; the loading dialog is still stopped
            // afterwards, as it is on success.
            Timber.d("DEVELOPER : Failed to get extension file");
        }

        //hide progress dialog
        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void onDoneDownloadFile(File file, String status) {
        // The screen may have been left while the file downloaded.
        if (!isAdded()) return;
        // This comparison is case-sensitive, unlike the status check in showDataType.
        if (status.equals("sukses")) {
            Uri path;
            // From Android N, exposing a file URI to another app throws, so a FileProvider content
            // URI is used. Its authority, the package name plus ".fileprovider", must match the
            // provider declared for the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } else {
                path = Uri.fromFile(file);
            }
            try {
                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(path, "application/pdf");
                // The viewer app needs this grant to read the content URI.
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The viewer is not kept in the task's history once the user leaves it.
                pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                startActivity(pdfIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            // Follows the try/catch, so the success toast appears even when no viewer was found.
            Toast.makeText(context, getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(context, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }

}
