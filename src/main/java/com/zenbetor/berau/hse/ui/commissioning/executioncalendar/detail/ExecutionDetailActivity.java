/*
 * Shows one commissioning task passed in through the intent and lets the user complete, reschedule
 * or reject it, sending the choice through a presenter. initView reads the task record once, and
 * every onResume rebuilds the text fields, the unit photo carousel, the unit value list, the
 * checklist adapter and the evidence carousel from it, then asks the presenter for checklists,
 * which arrive in showDataChecklists. Evidence photos go from the Pix picker through a preview
 * activity into imageResult, and the next onResume shows them. Tapping a unit value first resolves
 * its content type, then opens an image dialog, downloads a PDF for a viewer, or hands the URL to
 * another app.
 */
package com.zenbetor.berau.hse.ui.commissioning.executioncalendar.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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

import androidx.annotation.Nullable;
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
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.commissioning.DataBodyCommissioning;
import com.zenbetor.berau.hse.data.entity.commissioning.DataChecklist;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.data.entity.commissioning.DataHistories;
import com.zenbetor.berau.hse.data.entity.commissioning.DataValue;
import com.zenbetor.berau.hse.ui.commissioning.executioncalendar.ExecutionCalendarFragment;
import com.zenbetor.berau.hse.util.ContentTypeUtil;
import com.zenbetor.berau.hse.util.DateListener;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.zenbetor.berau.hse.util.DownloadEavUtil;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.PreviewImageUtilActivity;
import com.zenbetor.berau.hse.util.view.ContentTypeView;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Null-analysis warnings are silenced because the task record and its nested getters are
 * dereferenced without checks. The class serves as the callback target for the value adapter, the
 * content-type lookup, the PDF download and the presenter.
 */
@SuppressWarnings("ConstantConditions")
public class ExecutionDetailActivity extends BaseActivity implements MyUnitValuesAdapter.OnItemSelected, ContentTypeView, DownloadEavUtil.EavView, ExecutionDetailView {

    @BindView(R.id.cv_unit_image)
    CarouselView cvUnitImage;
    @BindView(R.id.cv_document_execution)
    CarouselView cvDocumentExecution;
    @BindView(R.id.rv_values)
    RecyclerView rvValues;
    @BindView(R.id.rv_checklist_document)
    RecyclerView rvChecklistDocument;
    @BindView(R.id.btn_upload_document)
    Button btnUploadDocument;


    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.tv_type_detail_name)
    TextView tvTypeDetailName;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;

    @BindView(R.id.tv_date_execution)
    TextView tvDateExecution;
    @BindView(R.id.tv_plan_date_execution)
    TextView tvPlanDateExecution;
    @BindView(R.id.tv_pnc_name)
    TextView tvPNCName;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;

    @BindView(R.id.btn_see_date)
    Button btnSeeDate;
    @BindView(R.id.cardUnit1)
    CardView cardUnit1;
    @BindView(R.id.cardUnit2)
    CardView cardUnit2;
    @BindView(R.id.cardUnit3)
    CardView cardUnit3;
    @BindView(R.id.cardUnit4)
    CardView cardUnit4;
    @BindView(R.id.cardDet4)
    CardView card4;

    @BindView(R.id.btn_send_unit)
    Button btnSendUnit;
    @BindView(R.id.sv_tasklist_detail)
    ScrollView svTasklistDetail;
    @BindView(R.id.btn_approve)
    Button btnApprove;
    @BindView(R.id.btn_reject)
    Button btnReject;

    @BindView(R.id.tv_note_label)
    TextView tvNoteLabel;

    @BindView(R.id.rb_positive)
    RadioButton rbPositive;
    @BindView(R.id.rb_neutral)
    RadioButton rbNeutral;
    @BindView(R.id.rb_negative)
    RadioButton rbNegative;

    @BindView(R.id.et_note_reject)
    EditText etNoteReject;
    @BindView(R.id.rg_control)
    RadioGroup rgControl;


    @BindView(R.id.cardUnit6)
    CardView cardUnit6;
    @BindView(R.id.cardUnit7)
    CardView cardUnit7;
    @BindView(R.id.cardUnit8)
    CardView cardUnit8;
    @BindView(R.id.cardUnit9)
    CardView cardUnit9;
    @BindView(R.id.ll_divider)
    LinearLayout llDivider;
    @BindView(R.id.ll_label_completeness)
    LinearLayout llLabelCompleteness;
    /**
     * The task's unit values exactly as received. processValue and tempValue are working copies
     * derived from it in setValueUnit.
     */
    private List<DataValue> valueList;

    /**
     * One dialog reused for every long operation. Every path that starts it, whether submit,
     * content-type lookup or upload, has a callback that stops it.
     */
    private AlertDialog loadingDialog;
    /**
     * The task shown on screen, read from the DATA extra. loadingData and the submit handler both
     * dereference it without a null check.
     */
    private DataCommissioningResult result;
    /**
     * Paths returned by the Pix picker. They are only forwarded to the preview screen and are
     * never shown directly.
     */
    private ArrayList<String> imageList;
    /**
     * Local file paths the user confirmed on the preview screen. The evidence carousel shows them,
     * and a "complete" submission is only sent when this list is not empty.
     */
    private ArrayList<String> imageResult;
    private ChecklistDocumentAdapter adapter;
    /**
     * One request body reused for all submissions. Each branch overwrites user id, output and
     * note, so nothing left over from an earlier attempt survives.
     */
    private DataBodyCommissioning body;
    /**
     * Cap on the number of photos the picker will return in one selection.
     */
    final Integer MAX_IMAGE = 4;
    /**
     * Request codes that onActivityResult uses to tell the picker result apart from the preview
     * result.
     */
    final Integer SELECT_PHOTO = 1000;
    final Integer PREVIEW_IMAGE = 700;
    /**
     * Holds the last content type reported by ContentTypeUtil. It is used only in showDataType to
     * choose how a tapped value is opened.
     */
    private String typeFile = "";
    /**
     * Upper bound, in pixels, for every Picasso load. Because onlyScaleDown is used, smaller
     * images keep their own size.
     */
    private static final int TARGET_WIDTH = 2048;
    private static final int TARGET_HEIGHT = 2048;
    private ExecutionDetailPresenter presenter;


    private List<String> imageUnit;

    /**
     * Copy of valueList with the hidden entries removed. Removing from this copy leaves the source
     * list untouched.
     */
    private List<DataValue> processValue;
    /**
     * The list owned by the value adapter. It is cleared and refilled rather than replaced on each
     * reload.
     */
    private List<DataValue> tempValue;


    /**
     * Intent extra key under which callers pass the Parcelable task record.
     */
    public static final String DATA = "data_calendar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist_commissioning_detail);
        ButterKnife.bind(this);
        // The presenter is built before initView and initEvent, so that any click handler that
        // calls into it has an attached instance.
        presenter = new ExecutionDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        // Only the one-time setup runs here. Filling the screen from the record is left to
        // onResume, which runs right after onCreate and again after every return to the screen.
        initView();
        initEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step one of the photo flow: the Pix picker's paths go straight to the preview screen,
        // and nothing is shown yet.
        if (requestCode == SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                imageList = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                Intent nextToSubmission = new Intent(this, PreviewImageUtilActivity.class);
                nextToSubmission.putExtra("get_data_image", imageList);
                startActivityForResult(nextToSubmission, PREVIEW_IMAGE);
            }
        }

        // Step two: the preview screen returns the final list. Android delivers this result before
        // onResume, so the loadingData call there redraws the evidence carousel with these files.
        if (requestCode == PREVIEW_IMAGE & resultCode == Activity.RESULT_OK) {
            if (data != null) {
                imageResult = data.getStringArrayListExtra("send_data_image");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the whole screen from the record on every resume. This also picks up a new
        // imageResult after the photo flow and fetches the checklists again.
        loadingData();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow simply closes the screen. Other items fall through to the
            // superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void initView() {
        // The title and action bar are set only when both views were bound, and the up arrow is
        // enabled only when an action bar exists.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.label_execution_detail));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // If the extras are missing, result stays null.
        if (getIntent().getExtras() != null) {
            result = getIntent().getExtras().getParcelable(DATA);
        }
        loadingDialog = getLoadingDialog(svTasklistDetail, this);
        body = new DataBodyCommissioning();
        valueList = new ArrayList<>();
        processValue = new ArrayList<>();
        tempValue = new ArrayList<>();
        imageUnit = new ArrayList<>();
        imageList = new ArrayList<>();
        imageResult = new ArrayList<>();
        // Starting state: the approve and reject buttons, the extra cards and the send button stay
        // hidden until a radio choice runs onCheckedResponse. The neutral option is always
        // offered.
        btnApprove.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        rbNeutral.setVisibility(View.VISIBLE);

        cardUnit6.setVisibility(View.GONE);
        cardUnit7.setVisibility(View.GONE);
        cardUnit8.setVisibility(View.GONE);
        cardUnit9.setVisibility(View.GONE);
        btnSendUnit.setVisibility(View.GONE);

    }

    private void loadingData() {
        tvStatusComissioning.setText(result.getType());
        tvDateSubmission.setText(Helper.convertStringToReadableString(result.getSubmitDate()));
        // Assumes the scheduled date comes as year-month-day text and turns it into day, full
        // month name and year.
        tvDateExecution.setText(Helper.convertStringToMyPattern(result.getScheduledCommissioningDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
        tvCompanyName.setText(result.getSubmitBy().getCompany().getName());
        tvSiteName.setText(result.getSite().getName());
        tvReporterName.setText(result.getSubmitBy().getName());
        tvStatusTask.setText(result.getStatus().getName());
        tvUnitSid.setText(result.getUnit().getSidCode());
        tvHullNumber.setText(result.getUnit().getHullNumber());

        tvCategoryUnitName.setText(result.getUnit().getTypeDetail().getBrand().getType().getName());
        tvTypeDetailName.setText(result.getUnit().getTypeDetail().getName());
        tvBrandName.setText(result.getUnit().getTypeDetail().getBrand().getName());
        btnSendUnit.setText(getResources().getString(R.string.label_save_submission));

        // The engine number and the person in charge are optional. When either is absent, its
        // field keeps its previous text instead of being cleared.
        if (result.getUnit().getEngineNumber() != null) {
            tvMachineNumber.setText(result.getUnit().getEngineNumber());
        }
        if (result.getCommissioningPic() != null) {
            tvPNCName.setText(result.getCommissioningPic().getName());
        }


        if (result.getHistories() != null) {
            // Newest history first; its note is shown as the reschedule reason
            List<DataHistories> list = new ArrayList<>(Stream.of(result.getHistories()).sorted((histories, histories1) -> histories1.getId().compareTo(histories.getId())).collect(Collectors.toList()));
            if (!list.isEmpty() && list.get(0).getNote() != null) {
                cardUnit7.setVisibility(View.VISIBLE);
                tvNoteLabel.setText(R.string.field_reschedule);
                etNoteReject.setText(list.get(0).getNote());
                // The past note is shown read-only. Choosing reschedule or reject later enables
                // the field and clears it.
                etNoteReject.setEnabled(false);
            } else {
                cardUnit7.setVisibility(View.GONE);
            }
        } else {
            cardUnit7.setVisibility(View.GONE);
        }


        setImageUnit();
        setValueUnit();
        // This must run before the adapter call below, because it creates the adapter that is used
        // there. Every reload replaces the adapter with a new one.
        setChecklistDocument();
        setUploadDocument();
        // Checklists requested here come back through showDataChecklists, which calls updateList
        // on the adapter. The line below fills the adapter through updateListed from the record's
        // own checklists, keeping only those whose item is active.
        presenter.getDataChecklists();
        adapter.updateListed(Stream.of(result.getChecklists()).filter(commissioning -> commissioning.getItem().isActive()).collect(Collectors.toList()));
        adapter.notifyDataSetChanged();
    }


    private void initEvent() {
        // Opens a date picker seeded from the date text currently shown and limited to today or
        // later. The picked value goes through DateListener to the plan-date text view, and the
        // extra callback is empty.
        ivCalendar.setOnClickListener(view -> {
            final Calendar calendar = Helper.convertDateLocalToCalendar(tvPlanDateExecution.getText().toString());
            Calendar today = Calendar.getInstance();
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DateListener(tvPlanDateExecution, localDateString -> {

            }), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setMinDate(today);
            datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");
        });

        btnSeeDate.setOnClickListener(view -> {
            ExecutionCalendarFragment calendarFragment = new ExecutionCalendarFragment();
            calendarFragment.show(getSupportFragmentManager(), calendarFragment.getTag());
        });

        // Each radio choice is checked on its own. A choice that fails validation shows a toast
        // and sends nothing. One that passes fills the shared body and starts the loading dialog
        // before calling the presenter.
        btnSendUnit.setOnClickListener(view -> {
            if (rbPositive.isChecked()) {
                // Completing needs at least one photo confirmed on the preview screen. Photos
                // picked but never confirmed do not count.
                if (imageResult.isEmpty()) {
                    Toast.makeText(this, "Bukti Commissioning Belum Diisi", Toast.LENGTH_SHORT).show();
                } else {
                    // The submitter id is turned into text and parsed back, so whatever type getId
                    // returns ends up as an Integer.
                    body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
                    body.setOutput("complete");
                    // A note is never sent with "complete", even if the field still holds text
                    // from an earlier choice.
                    body.setNote(null);
                    startLoadingDialog(loadingDialog);
                    presenter.submitDataCommissioning(result.getTaskId(), body);
                }
            }

            if (rbNeutral.isChecked()) {
                // Rescheduling and rejecting both need a non-empty note. TextUtils.isEmpty treats
                // the empty string as missing, but spaces alone still pass.
                if (TextUtils.isEmpty(etNoteReject.getText().toString())) {
                    Toast.makeText(this, "Alasan Reschedule Belum diisi", Toast.LENGTH_SHORT).show();
                } else {
                    body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
                    body.setOutput("reschedule");
                    body.setNote(etNoteReject.getText().toString());
                    startLoadingDialog(loadingDialog);
                    presenter.submitDataCommissioning(result.getTaskId(), body);
                }
            }

            if (rbNegative.isChecked()) {
                if (TextUtils.isEmpty(etNoteReject.getText().toString())) {
                    Toast.makeText(this, "Alasan Penolakan Belum diisi", Toast.LENGTH_SHORT).show();
                } else {
                    body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
                    body.setOutput("reject");
                    body.setNote(etNoteReject.getText().toString());
                    startLoadingDialog(loadingDialog);
                    presenter.submitDataCommissioning(result.getTaskId(), body);
                }
            }
        });

        // Starts the Pix picker for up to MAX_IMAGE photos, with the back camera and portrait
        // orientation. Its result comes back to onActivityResult under SELECT_PHOTO.
        btnUploadDocument.setOnClickListener(view ->
                Pix.start(ExecutionDetailActivity.this, Options.init()
                        .setRequestCode(SELECT_PHOTO)
                        .setCount(MAX_IMAGE)
                        .setFrontfacing(false)
                        .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
                        .setPath("/imagePicker/images")));


        // Each listener acts only when its button becomes checked. The uncheck event fired when
        // switching options is ignored, so onCheckedResponse runs once for each switch.
        rbPositive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                onCheckedResponse(1);
            }
        });
        rbNeutral.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                onCheckedResponse(0);
            }
        });
        rbNegative.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                onCheckedResponse(-1);
            }
        });
    }

    private void setValueUnit() {
        // With no values, only the label and divider are hidden. The adapter below is still set
        // up, with an empty list.
        if (result.getUnit().getValues().size() == 0) {
            llLabelCompleteness.setVisibility(View.GONE);
            llDivider.setVisibility(View.GONE);
        }
        this.valueList = result.getUnit().getValues();
        processValue = new ArrayList<>(valueList);

        // tempValue belongs to the adapter from the last reload, so it is emptied here before
        // being refilled. On the first load it is already empty, and a log line is written
        // instead.
        if (!tempValue.isEmpty()) {
            tempValue.clear();
        } else {
            Timber.d("DEVELOPER : Data Kelengkapan Unit Kosong, Mengambil data yang baru");
        }
        // Leave out values whose hidden condition is "equals false"
        for (int i = 0; i < processValue.size(); i++) {
            // Entries whose hidden condition is "equals" with the value "false" are dropped, with
            // case ignored. Entries missing either part of the condition are kept.
            if (processValue.get(i).getAttribute().getProperties().getHiddenDependsOnOperator() != null &&
                    processValue.get(i).getAttribute().getProperties().getHiddenDependsOnValue() != null) {
                if (processValue.get(i).getAttribute().getProperties().getHiddenDependsOnOperator().equalsIgnoreCase("equals")) {
                    if (processValue.get(i).getAttribute().getProperties().getHiddenDependsOnValue().equalsIgnoreCase("false")) {
                        processValue.remove(processValue.get(i));
                        // After a removal the next element moves into slot i, so the index steps
                        // back to check it. For example, in [hidden, B] the hidden entry goes at
                        // i=0, i becomes -1, then 0 again, and B is checked.
                        i--;
                    }
                }
            }
        }

        tempValue.addAll(processValue);

        // Sorts ascending by the attribute's sort order. A null sort order on the left-hand entry
        // would throw here.
        Collections.sort(tempValue, (value, value1) -> value.getAttribute().getSortOrder().compareTo(value1.getAttribute().getSortOrder()));
        // The activity is passed as the selection listener, so taps on a value reach onSelected.
        MyUnitValuesAdapter adapterValue = new MyUnitValuesAdapter(this, tempValue, this);
        rvValues.setLayoutManager(new LinearLayoutManager(this));
        rvValues.setItemAnimator(new DefaultItemAnimator());
        rvValues.setAdapter(adapterValue);
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default behaviour, so going back simply finishes the activity.
        super.onBackPressed();
    }


    private void setImageUnit() {
        // Cleared first because this runs on every resume, which would otherwise append duplicate
        // URLs.
        imageUnit.clear();
        if (result.getUnit().getFrontPhotoId() != null) {
            // Each photo id that is present adds one URL made from a fixed server prefix and the
            // id, in the order front, right, left, back. The carousel page count matches however
            // many ids exist, from zero to four.
            imageUnit.add("http://files.example/app/file/" + result.getUnit().getFrontPhotoId());
        }
        if (result.getUnit().getRightPhotoId() != null) {
            imageUnit.add("http://files.example/app/file/" + result.getUnit().getRightPhotoId());
        }
        if (result.getUnit().getLeftPhotoId() != null) {
            imageUnit.add("http://files.example/app/file/" + result.getUnit().getLeftPhotoId());
        }
        if (result.getUnit().getBackPhotoId() != null) {
            imageUnit.add("http://files.example/app/file/" + result.getUnit().getBackPhotoId());
        }

        if (!imageUnit.isEmpty()) {
            // Loads each page by position. Images bigger than the target are scaled down and
            // center-cropped, and smaller ones are not enlarged.
            ImageListener imageListener = (position, imageView) -> Picasso.get()
                    .load(imageUnit.get(position))
                    .resize(TARGET_WIDTH, TARGET_HEIGHT)
                    .onlyScaleDown()
                    .centerCrop()
                    .into(imageView);

            cvUnitImage.setImageListener(imageListener);
            cvUnitImage.setIndicatorVisibility(View.VISIBLE);
            cvUnitImage.setPageCount(imageUnit.size());
            // Tapping a unit photo opens it in the full-screen dialog as a remote URL.
            cvUnitImage.setImageClickListener(positionImage -> openImage(imageUnit.get(positionImage), true));
        } else {
            // With no photos, a single placeholder page is shown and no click listener is set. Any
            // listener from an earlier load stays on the view.
            ImageListener imageListener = (position, imageView) -> Picasso.get().load(R.drawable.image_not_found).into(imageView);
            cvUnitImage.setImageListener(imageListener);
            cvUnitImage.setIndicatorVisibility(View.VISIBLE);
            cvUnitImage.setPageCount(1);
        }

    }


    private void setChecklistDocument() {
        adapter = new ChecklistDocumentAdapter(this);
        // Checklist documents are laid out in two columns.
        rvChecklistDocument.setLayoutManager(new GridLayoutManager(this, 2));
        rvChecklistDocument.setItemAnimator(new DefaultItemAnimator());
        rvChecklistDocument.setAdapter(adapter);


    }

    private void setUploadDocument() {
        // Shows the confirmed evidence photos from local files. Tapping one opens it full screen
        // and loads it as a File, not a URL.
        if (!imageResult.isEmpty()) {
            ImageListener imageListener = (position, imageView) -> Picasso.get()
                    .load(new File(imageResult.get(position)))
                    .resize(TARGET_WIDTH, TARGET_HEIGHT)
                    .onlyScaleDown()
                    .centerCrop()
                    .into(imageView);

            cvDocumentExecution.setImageListener(imageListener);
            cvDocumentExecution.setIndicatorVisibility(View.GONE);
            cvDocumentExecution.setPageCount(imageResult.size());
            cvDocumentExecution.setImageClickListener(positionImage -> openImage(imageResult.get(positionImage), false));
        } else {
            ImageListener imageListener = (position, imageView) -> Picasso.get().load(R.drawable.image_not_found).into(imageView);
            cvDocumentExecution.setImageListener(imageListener);
            // INVISIBLE keeps the indicator's space in the layout for the placeholder page, while
            // GONE on the filled carousel drops it.
            cvDocumentExecution.setIndicatorVisibility(View.INVISIBLE);
            cvDocumentExecution.setPageCount(1);
        }


    }


    /**
     * Codes: 1 is complete, 0 is reschedule, and any other value is reject. Every branch first
     * hides the approve and reject buttons and cardUnit6, then shows the send button.
     */
    private void onCheckedResponse(Integer responseCode) {
        btnApprove.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        cardUnit6.setVisibility(View.GONE);
        if (responseCode == 1) {
            // Complete hides the note card and shows cardUnit8 instead.
            cardUnit7.setVisibility(View.GONE);
            cardUnit8.setVisibility(View.VISIBLE);
            btnSendUnit.setVisibility(View.VISIBLE);
        } else if (responseCode == 0) {
            tvNoteLabel.setText(R.string.field_reschedule);
            etNoteReject.setHint("Diisi dengan Alasan Reschedule");
            etNoteReject.setEnabled(true);
            // The note is cleared on each switch, which also removes any history note that
            // loadingData put there.
            etNoteReject.getText().clear();

            cardUnit7.setVisibility(View.VISIBLE);
            cardUnit8.setVisibility(View.GONE);
            btnSendUnit.setVisibility(View.VISIBLE);
        } else {
            tvNoteLabel.setText(R.string.field_comment);
            etNoteReject.setHint("Diisi dengan Alasan Penolakan");
            etNoteReject.setEnabled(true);
            etNoteReject.getText().clear();

            cardUnit7.setVisibility(View.VISIBLE);
            cardUnit8.setVisibility(View.GONE);
            btnSendUnit.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showDataChecklists(List<DataChecklist> checklists) {
        // The checklist card is hidden when the list is empty or when no entry is active. It is
        // never shown again here, so once hidden it stays hidden on later loads.
        if (checklists.size() != 0) {
            if (Stream.of(checklists).allMatch(checklist -> !checklist.isActive())) {
                cardUnit4.setVisibility(View.GONE);
            }
        } else {
            cardUnit4.setVisibility(View.GONE);
        }
        // Only active checklists reach the adapter. They go through updateList, which is separate
        // from the updateListed call in loadingData.
        adapter.updateList(Stream.of(checklists).filter(DataChecklist::isActive).collect(Collectors.toList()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void uploadSuccess(ResponseBody response) {
        Timber.d("DEVELOPER HASIL UPLOAD : %s", response.toString());
        // Closes the loading dialog. Nothing else on the screen changes after an upload.
        stopLoadingDialog(loadingDialog);
        Toast.makeText(this, "Berhasil Upload Foto", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showSuccess() {
        stopLoadingDialog(loadingDialog);
        Toast.makeText(this, "Berhasil Mengirim Laporan", Toast.LENGTH_SHORT).show();
        // A successful submission closes the screen, and no further state is reset.
        finish();
    }

    @Override
    public void showFailed() {
        // On failure or error the screen stays open, so the user can change the input and send
        // again with the same body.
        stopLoadingDialog(loadingDialog);
        Toast.makeText(this, "Laporan Gagal Terkirim", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable throwable) {
        stopLoadingDialog(loadingDialog);
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void openImage(String imageUrl, Boolean isPhotoResponse) {
        // Full-screen, transparent dialog that closes on an outside tap. Its content is set up and
        // shown only when the dialog has a window.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_full_image);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);

            ImageView picNewsFull = dialog.findViewById(R.id.picNewsFull);
            ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
            // The progress bar shows until Picasso reports either result. On error, the
            // placeholder is drawn and a toast appears.
            progressBar.setVisibility(View.VISIBLE);
            // True means a remote URL string. False means a path to a local file, as used for
            // evidence photos.
            if (isPhotoResponse) {
                Picasso.get().load(imageUrl)
                        .error(R.drawable.image_not_found)
                        .resize(TARGET_WIDTH, TARGET_HEIGHT)
                        .onlyScaleDown()
                        .centerInside()
                        .into(picNewsFull, new Callback() {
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
                dialog.show();
            } else {
                Picasso.get().load(new File(imageUrl))
                        .error(R.drawable.image_not_found)
                        .resize(TARGET_WIDTH, TARGET_HEIGHT)
                        .onlyScaleDown()
                        .centerInside()
                        .into(picNewsFull, new Callback() {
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
                dialog.show();
            }

        }
    }

    @Override
    public void onSelected(String url) {
        // A tapped value's URL is not opened right away. Its content type is resolved first, and
        // the answer arrives in showDataType.
        getMimeType(url);
    }

    private void getMimeType(String path) {
        // The loading dialog covers the lookup. showDataType closes it whatever the outcome.
        startLoadingDialog(loadingDialog);
        ContentTypeUtil contentTypeUtil = new ContentTypeUtil(this, this);
        contentTypeUtil.execute(path);
    }

    @Override
    public void showDataType(String contentType, String url, String status) {
        // Only a status of "success", ignoring case, leads to opening the file. Any other status
        // just logs the failure.
        if (status.equalsIgnoreCase("success")) {
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 4 : %s ", contentType);
            typeFile = contentType;
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 5 : %s ", typeFile);
            switch (typeFile) {
                // These image extensions open in the in-app dialog as remote URLs.
                case "tiff":
                case "bmp":
                case "png":
                case "jpeg":
                case "jpg":
                    openImage(url, true);
                    break;
                case "pdf":
                    // PDFs are downloaded first, and opening them continues in onDoneDownloadFile.
                    new DownloadEavUtil(this, this).execute(url);
                    break;
                default:
                    // Any other type is passed to whichever installed app handles viewing the URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    break;
            }
        } else {
            Timber.d("DEVELOPER : Failed to get extension file");
        }
        // Runs after every branch. For a PDF this means the dialog closes while the download is
        // still in progress.
        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void onDoneDownloadFile(File dL, String status) {
        // Exact, case-sensitive match with the download helper's success status.
        if (status.equals("sukses")) {
            Uri path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N on, a raw file URI given to another app throws, so a content URI
                // comes from the FileProvider under the package name plus ".fileprovider".
                path = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", dL);
            } else {
                path = Uri.fromFile(dL);
            }
            try {

                this.getContentResolver().getType(path);
                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(path, "application/pdf");
                // Grants the viewer read access to the content URI, and keeps the viewer out of
                // the back stack.
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(pdfIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            // Reports a completed download even when no viewer could be opened.
            Toast.makeText(this, getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
