/*
 * Shows one commissioning approval taken from the application object and lets the approver accept
 * or reject it. onCreate reads the approval from BaseApplication and attaches a
 * TasklistDetailPresenter. onCreateView binds the views and hides the optional sections, then
 * fills the screen and wires the listeners, but only when an approval was found. The presenter
 * calls back to refresh the checklist grid and to report how a submit ended. Every document or
 * value link first goes through getMimeType, and showDataType then opens it as an image dialog, a
 * pdf download handled in onDoneDownloadFile, or an external view intent.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the callback target for four interfaces: value rows, the content-type lookup, the pdf
 * download and the presenter. The fields result and presenter stay null when no approval was
 * stored, and every other step checks for that before using them.
 */
public class ApprovalDetailFragment extends BaseFragment implements
    MyUnitValuesAdapter.OnItemSelected, ContentTypeView,
    DownloadEavUtil.EavView, TasklistDetailView {
  /**
   * Passed to the date picker through setTargetFragment, so that onActivityResult can tell the
   * picked date apart from other results.
   */
  private static final int REQUEST_CODE = 11;

  /**
   * ButterKnife fills these fields in onCreateView and clears them in onDestroyView, so they may
   * only be used between those two calls.
   */
  @BindView(R.id.tv_date_submission) TextView tvDateSubmission;
  @BindView(R.id.tv_status_comissioning) TextView tvStatusComissioning;
  @BindView(R.id.tv_company_name) TextView tvCompanyName;
  @BindView(R.id.tv_site_name) TextView tvSiteName;
  @BindView(R.id.tv_reporter_name) TextView tvReporterName;
  @BindView(R.id.tv_status_task) TextView tvStatusTask;
  @BindView(R.id.tv_category_unit_name) TextView tvCategoryUnitName;
  @BindView(R.id.tv_type_name) TextView tvTypeName;
  @BindView(R.id.tv_brand_name) TextView tvBrandName;
  @BindView(R.id.tv_type_detail_name) TextView tvTypeDetailName;
  @BindView(R.id.tv_machine_number) TextView tvMachineNumber;
  @BindView(R.id.tv_hull_number) TextView tvHullNumber;
  @BindView(R.id.tv_plan_date_execution) TextView tvPlanDateExecution;
  @BindView(R.id.tv_date_execution) TextView tvDateExecution;
  @BindView(R.id.tv_date_execution_label) TextView tvDateExecutionLabel;
  @BindView(R.id.tv_pnc_name) TextView tvPNCName;
  @BindView(R.id.tv_unit_sid) TextView tvUnitSid;

  @BindView(R.id.rv_values) RecyclerView rvValues;
  @BindView(R.id.rv_checklist_document) RecyclerView rvChecklistDocument;
  @BindView(R.id.ll_divider) LinearLayout llDivider;
  @BindView(R.id.rv_relation_company) RecyclerView rvRelationCompany;
  @BindView(R.id.cardUnit1) CardView cardUnit1;
  @BindView(R.id.card_maintenance) CardView cardMaintenance;
  @BindView(R.id.cardUnit4) CardView cardUnit4;
  @BindView(R.id.cardDet4) CardView card4;
  @BindView(R.id.cardUnit6) CardView cardUnit6;
  @BindView(R.id.cardUnit7) CardView cardUnit7;
  @BindView(R.id.cardUnit8) CardView cardUnit8;
  @BindView(R.id.cardUnit9) CardView cardUnit9;
  @BindView(R.id.cardRelation) CardView cardRelation;
  @BindView(R.id.cardUnit2) CardView cardUnit2;
  @BindView(R.id.cardUnit3) CardView cardUnit3;
  @BindView(R.id.cv_unit_image)
  CarouselView cvUnitImage;
  @BindView(R.id.cv_document_execution) CarouselView cvDocumentExecution;

  @BindView(R.id.ll_label_completeness) LinearLayout llLabelCompleteness;
  @BindView(R.id.tv_follow_up_commissioning) TextView tvFollowUp;
  @BindView(R.id.tv_upload_document_commissioning) TextView tvUploadDocument;
  @BindView(R.id.card_car_follow_up) CardView cardCarFollowUp;
  @BindView(R.id.btn_approve)
  Button btnApprove;
  @BindView(R.id.btn_reject) Button btnReject;
  @BindView(R.id.btn_follow_up_commissioning) Button btnFollowUp;
  @BindView(R.id.btn_upload_document_commissioning) Button btnUploadDocumentCommissioning;

  @BindView(R.id.btn_upload_document) Button btnUploadDocument;
  @BindView(R.id.card_upload_document) CardView cardUploadDocument;
  @BindView(R.id.iv_calendar) ImageView ivCalendar;
  @BindView(R.id.rg_control) RadioGroup rgControl;
  @BindView(R.id.sv_tasklist_detail) ScrollView svTasklistDetail;
  @BindView(R.id.tv_note_label) TextView tvNoteLabel;
  @BindView(R.id.btn_send_unit) Button btnSendUnit;

  @BindView(R.id.btn_see_date)
  Button btnSeeDate;

  @BindView(R.id.tv_file_maintenance)
  TextView tvFileMaintenance;

  @BindView(R.id.et_note_reject) EditText etNoteReject;


  @BindView(R.id.rb_positive) RadioButton rbPositive;
  @BindView(R.id.rb_neutral) RadioButton rbNeutral;
  @BindView(R.id.rb_negative) RadioButton rbNegative;

  /**
   * Created in setChecklistDocument and filled twice: first in loadData from the approval's own
   * checklists, then again in showDataChecklists when the presenter's list arrives.
   */
  private ChecklistDocumentAdapter adapter;
  private RelationCompanyAdapter relationAdapter;

  /**
   * Null when onCreate returned early, which is why onDestroy checks it before detaching.
   */
  private TasklistDetailPresenter presenter;
  private DataBodyCommissioning body;
  /**
   * The approval shared through BaseApplication. When it is null, onCreateView runs only initView.
   */
  private DataCommissioningResult result;

  /**
   * Image URLs built from the ids that are present. The carousel listeners look them up by page
   * index, so the order in which they are added is the order of the pages.
   */
  private List<String> imageUnit;
  private List<String> imageProof;
  /**
   * Used with onlyScaleDown, so larger images are shrunk to fit 2048 by 2048 and smaller ones keep
   * their size.
   */
  private static final int TARGET_HEIGHT = 2048;
  private static final int TARGET_WIDTH = 2048;
  /**
   * valueList holds every value of the unit. tempValue holds the filtered and sorted subset, and
   * that same list instance is handed to MyUnitValuesAdapter.
   */
  private List<DataValue> valueList;
  private List<DataValue> tempValue;

  /**
   * Created in initView. It is started before a submit or a content-type lookup, and stopped in
   * showSuccess, showFailed, showError or showDataType.
   */
  private AlertDialog loadingDialog;

  private Unbinder unbinder;
  /**
   * Holds the last file type reported to showDataType.
   */
  String typeFile = "";

  /**
   * When no approval is stored, this shows a toast and returns before the presenter exists,
   * leaving result and presenter null.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BaseApplication baseApplication = (BaseApplication) context.getApplicationContext();
    if (baseApplication.getApproval() == null){
      showToast("No Data Document Found");
      return;
    }
    result = baseApplication.getApproval();
    // Attaching the view is what routes the presenter's show* callbacks back to this fragment.
    presenter = new TasklistDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
    presenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The order of the steps matters. Binding must come before initView, which touches the bound
    // views. initView must come before loadData, which appends to the lists initView creates.
    final View view = inflater.inflate(R.layout.fragment_tasklist_commissioning_detail, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Without this call onPrepareOptionsMenu would not run, and the filter action would stay
    // visible.
    setHasOptionsMenu(true);
    initView();
    if (result != null) {
      loadData();
      initEvent();
    }
    return view;
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    MenuItem item = menu.findItem(R.id.action_filter);
    if (item != null) {
      // Validasi memeriksa apakah item pada menu tersedia untuk mencegah eror ketika tidak ada item
      item.setVisible(false);
    }
  }

  /**
   * Only a result from REQUEST_CODE with RESULT_OK is used; its "selectedDate" extra becomes the
   * plan date text. Any other result is ignored.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CODE){
      if (resultCode == Activity.RESULT_OK){
        final String selectedDate = data.getStringExtra("selectedDate");
        tvPlanDateExecution.setText(selectedDate);
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs here rather than in onDestroy because the view can be destroyed while the fragment
    // itself survives.
    unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The check covers the early return in onCreate.
    if (presenter != null)
      presenter.detachView();
  }

  /**
   * Resets the request body and the lists, then hides the parts that appear only later. cardUnit7
   * and btnSendUnit are shown by onCheckedResponse once a radio option is checked.
   */
  private void initView() {
    loadingDialog = getLoadingDialog(svTasklistDetail);
    body = new DataBodyCommissioning();
    imageUnit = new ArrayList<>();
    imageProof = new ArrayList<>();
    valueList = new ArrayList<>();
    tempValue = new ArrayList<>();
    rbNeutral.setVisibility(View.GONE);
    btnApprove.setVisibility(View.GONE);
    btnReject.setVisibility(View.GONE);
    btnUploadDocument.setVisibility(View.GONE);
    cardUnit6.setVisibility(View.GONE);
    cardUnit7.setVisibility(View.GONE);
    cardUnit9.setVisibility(View.GONE);
    cardCarFollowUp.setVisibility(View.GONE);
    cardUploadDocument.setVisibility(View.GONE);
    btnSendUnit.setVisibility(View.GONE);
  }

  /**
   * Expects the submitter, company, site, status, unit and the unit's type-detail chain to be
   * non-null. Only the engine number, actual date, PIC, assignments and documents are checked
   * before use.
   */
  private void loadData() {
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

    if (result.getUnit().getEngineNumber() != null)
      tvMachineNumber.setText(result.getUnit().getEngineNumber());

    // Converts the stored yyyy-MM-dd text into the dd MMMM yyyy form; the label and value are
    // hidden when no actual date exists.
    if (result.getActualCommissioningDate() != null){
      tvDateExecutionLabel.setVisibility(View.VISIBLE);
      tvDateExecution.setVisibility(View.VISIBLE);
      tvDateExecution.setText(Helper.convertStringToMyPattern(result.getActualCommissioningDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
    }
    else {
      tvDateExecutionLabel.setVisibility(View.GONE);
      tvDateExecution.setVisibility(View.GONE);
    }

    if (result.getCommissioningPic() != null)
      tvPNCName.setText(result.getCommissioningPic().getName());

    // Only the card is hidden; the relation adapter is still filled below with the empty list.
    if (result.getCommissioningAssignments().size() == 0)
      cardRelation.setVisibility(View.GONE);

    // With a document 5 id, the label opens the file through getMimeType, just as the other
    // document links do.
    if (result.getCommissioningDocument5Id() == null)
      cardMaintenance.setVisibility(View.GONE);
    else{
      tvFileMaintenance.setText(getResources().getString(R.string.label_see_document));
      tvFileMaintenance.setOnClickListener(view -> getMimeType("https://app-server.example/file/" + result.getCommissioningDocument5Id()));
    }

    // Document 3 is opened through tvFollowUp and document 4 through tvUploadDocument.
    if (result.getCommissioningDocument3Id() == null)
      cardCarFollowUp.setVisibility(View.GONE);
    else {
      cardCarFollowUp.setVisibility(View.VISIBLE);
      tvFollowUp.setVisibility(View.VISIBLE);
      btnFollowUp.setVisibility(View.GONE);
    }
    if (result.getCommissioningDocument4Id() == null)
      cardUploadDocument.setVisibility(View.GONE);
    else {
      cardUploadDocument.setVisibility(View.VISIBLE);
      tvUploadDocument.setVisibility(View.VISIBLE);
      btnUploadDocumentCommissioning.setVisibility(View.GONE);
    }



    // setChecklistDocument and setRelationCompany create the two adapters used just below, so
    // these calls must stay before updateListed and updateList.
    setImageUnit();
    setValueUnit();
    setChecklistDocument();
    setRelationCompany();
    setUploadDocument();

    // The request completes later in showDataChecklists, which replaces the grid contents. Until
    // then the grid shows the approval's checklists whose item is active.
    presenter.getDataChecklists();
    adapter.updateListed(Stream.of(result.getChecklists())
            .filter(commissioning -> commissioning.getItem().isActive())
            .collect(Collectors.toList()));
    adapter.notifyDataSetChanged();

    relationAdapter.updateList(result.getCommissioningAssignments());
    relationAdapter.notifyDataSetChanged();
  }

  /**
   * Called only when an approval exists, since every listener here reads result.
   */
  private void initEvent() {
    // Targeting this fragment with REQUEST_CODE is what delivers the picked date to
    // onActivityResult.
    ivCalendar.setOnClickListener(view -> {
        DialogFragment datePicker = new DatePickerFragment();
        datePicker.setTargetFragment(ApprovalDetailFragment.this, REQUEST_CODE);
        datePicker.show(getParentFragmentManager(), "date_picker_dialog");
    });
    btnSeeDate.setOnClickListener(view -> {
      ExecutionCalendarFragment dialogFragment = new ExecutionCalendarFragment();
      dialogFragment.show(getParentFragmentManager(), dialogFragment.getTag());
    });
    // The action depends on which radio is checked. Positive sends output "true" with a null note.
    // Negative requires a note and sends "false" with it, otherwise it shows a toast and sends
    // nothing. With neither checked, a click does nothing.
    btnSendUnit.setOnClickListener(view -> {
      if (rbPositive.isChecked()) {
        // The submitter id is turned into an Integer through its text form, so any numeric id type
        // is accepted.
        body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
        body.setOutput("true");
        body.setNote(null);
        // Opened here and closed by showSuccess, showFailed or showError, depending on how the
        // presenter's submit ends.
        startLoadingDialog(loadingDialog);
        presenter.submitDataCommissioning(result.getTaskId(), body);
      }
      if (rbNegative.isChecked()){
        // TextUtils.isEmpty only checks for zero length, so a note made only of spaces is
        // accepted.
        if (TextUtils.isEmpty(etNoteReject.getText().toString()))
          showToast("Alasan Penolakan Belum diisi");
        else {
          body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
          body.setOutput("false");
          body.setNote(etNoteReject.getText().toString());
          startLoadingDialog(loadingDialog);
          presenter.submitDataCommissioning(result.getTaskId(), body);
        }
      }
    });

    // The listeners fire on both check and uncheck, but only the newly checked button acts.
    // Switching from positive to negative therefore ends in onCheckedResponse(false).
    rbPositive.setOnCheckedChangeListener((compoundButton, isChecked) -> {
      if (isChecked)
        onCheckedResponse(true);
    });

    rbNegative.setOnCheckedChangeListener((compoundButton, isChecked) -> {
      if (isChecked)
        onCheckedResponse(false);
    });
    // These labels are only visible when loadData found the matching document id, so a click
    // always has an id to append.
    tvFollowUp.setOnClickListener(view -> {
      getMimeType("https://app-server.example/file/" + result.getCommissioningDocument3Id());
    });
    tvUploadDocument.setOnClickListener(view -> {
      getMimeType("https://app-server.example/file/" + result.getCommissioningDocument4Id());
    });

  }

  /**
   * Tampilkan data gambar sesuai hasil yang didapatkan dari detail approval.
   * Berikut data gambar yang ditampilkan, dari mulai tampak depan, kanan, kiri, dan belakang.
   * Jika data gambar tidak ada yang disertakan maka akan menampilkan gambar default.
   */
  private void setImageUnit(){
    // Each photo id that is present adds one page. For example, if only the front and back ids
    // exist, there are two pages and page 1 shows the back photo.
    if (result.getUnit().getFrontPhotoId() != null)
      imageUnit.add("http://app-server.example/file/" + result.getUnit().getFrontPhotoId());
    if (result.getUnit().getRightPhotoId() != null)
      imageUnit.add("http://app-server.example/file/" + result.getUnit().getRightPhotoId());
    if (result.getUnit().getLeftPhotoId() != null)
      imageUnit.add("http://app-server.example/file/" + result.getUnit().getLeftPhotoId());
    if (result.getUnit().getBackPhotoId() != null)
      imageUnit.add("http://app-server.example/file/" + result.getUnit().getBackPhotoId());

    // Without photos the carousel shows a single placeholder page with a hidden indicator and no
    // click listener.
    if (!imageUnit.isEmpty()) {
      ImageListener imageListener = (i, imageView) -> Picasso.get()
              .load(imageUnit.get(i))
              .resize(TARGET_WIDTH, TARGET_HEIGHT)
              .onlyScaleDown()
              .centerCrop()
              .into(imageView);

      cvUnitImage.setImageListener(imageListener);
      cvUnitImage.setIndicatorVisibility(View.VISIBLE);
      cvUnitImage.setPageCount(imageUnit.size());
      cvUnitImage.setImageClickListener(i -> openImage(imageUnit.get(i)));
    } else {
      ImageListener imageListener = (i, imageView) -> Picasso.get()
              .load(R.drawable.image_not_found)
              .into(imageView);

      cvUnitImage.setImageListener(imageListener);
      cvUnitImage.setIndicatorVisibility(View.INVISIBLE);
      cvUnitImage.setPageCount(1);
    }
  }

  /**
   * Tampilkan data kelengkapan unit sesuai hasil yang didapatkan dari detail approval
   * melalui adapter {@link MyUnitValuesAdapter}.
   * Hanya data yang lolos pemeriksaan {@link EavUtil#checkOutputHidden} yang ditampilkan,
   * diurutkan berdasarkan sort order atributnya.
   */

  private void setValueUnit(){
    // An empty list hides the label and divider, but the adapter below is still set up, with no
    // rows.
    if (result.getUnit().getValues().size() == 0){
      llLabelCompleteness.setVisibility(View.GONE);
      llDivider.setVisibility(View.GONE);
    }

    // The whole list is passed to EavUtil.checkOutputHidden together with each value, so each
    // value is judged in the context of the others.
    valueList = result.getUnit().getValues();

    // Clearing first keeps a repeated call from adding the same values twice.
    if (!tempValue.isEmpty()){
      tempValue.clear();
    } else
      Timber.d("DEVELOPER : Data Kelengkapan Unit Kosong, Mengambil data yang baru");

    Stream.of(valueList).forEach(dataValue -> {
      if (EavUtil.checkOutputHidden(valueList, dataValue)){
        tempValue.add(dataValue);
      } else
        Timber.d("Data " + dataValue.getAttribute().getName() + " Tidak Dimunculkan");
    });

    // Sorts ascending by the attribute's sort order; for example, orders 3, 1, 2 are shown as 1,
    // 2, 3.
    Collections.sort(tempValue, (o1, o2) -> o1.getAttribute().getSortOrder().compareTo(o2.getAttribute().getSortOrder()));

    // This local adapter is separate from the field adapter, which belongs to the checklist grid.
    final MyUnitValuesAdapter adapter = new MyUnitValuesAdapter(context, tempValue, this);
    rvValues.setLayoutManager(new LinearLayoutManager(context));
    rvValues.setItemAnimator(new DefaultItemAnimator());
    rvValues.setAdapter(adapter);
  }

  /**
   * Adapter untuk "Checklist Hasil Instalasi Unit". Daftar ini hanya untuk dilihat,
   * sehingga RecyclerView-nya dinonaktifkan dengan rvChecklistDocument.setEnabled(false).
   */
  private void setChecklistDocument(){
    // The grid shows two checklist items per row.
    adapter = new ChecklistDocumentAdapter(context);
    rvChecklistDocument.setLayoutManager(new GridLayoutManager(context, 2));
    rvChecklistDocument.setItemAnimator(new DefaultItemAnimator());
    rvChecklistDocument.setAdapter(adapter);
    rvChecklistDocument.setEnabled(false);
  }

  /**
   * Adapter untuk Relationship Company, menampilkan data Relation Company.
   */
  private void setRelationCompany(){
    relationAdapter = new RelationCompanyAdapter(context);
    rvRelationCompany.setLayoutManager(new LinearLayoutManager(context));
    rvRelationCompany.setItemAnimator(new DefaultItemAnimator());
    rvRelationCompany.setAdapter(relationAdapter);
    rvRelationCompany.setEnabled(false);
  }

  /**
   * A negative choice shows cardUnit7 and a positive one hides it. Either choice reveals
   * btnSendUnit, which initView hid.
   */
  private void onCheckedResponse(Boolean isPositive){
    if (isPositive){
      cardUnit7.setVisibility(View.GONE);
    } else
      cardUnit7.setVisibility(View.VISIBLE);
    btnSendUnit.setVisibility(View.VISIBLE);
  }

  /**
   * Bagian dokumen pembuktian ada 2 bagian, jika tidak ada gambar maka gambar default
   * akan ditampilkan. Gambar yang gagal dimuat diganti dengan gambar default.
   */
  private void setUploadDocument(){
    // There are at most two pages. For example, with only document 2 present the carousel has one
    // page, and it shows document 2.
    if (result.getCommissioningDocument1Id() != null)
      imageProof.add("http://app-server.example/file/" + result.getCommissioningDocument1Id());
    if (result.getCommissioningDocument2Id() != null)
      imageProof.add("http://app-server.example/file/" + result.getCommissioningDocument2Id());
    if (!imageProof.isEmpty()) {
      // build() is called inside the image listener, once per page load. The attached listener
      // shows the failure's stack trace as a toast, while error() puts the placeholder in the
      // failed image's place.
      final Picasso.Builder builder = new Picasso.Builder(context);
      builder.listener((picasso, uri, exception) -> Toast.makeText(context, Arrays.toString(exception.getStackTrace()), Toast.LENGTH_SHORT).show());

      ImageListener imageListener = (i, imageView) -> builder.build()
              .load(imageProof.get(i))
              .error(R.drawable.image_not_found)
              .resize(TARGET_WIDTH, TARGET_HEIGHT)
              .onlyScaleDown()
              .centerCrop()
              .into(imageView);
      cvDocumentExecution.setImageListener(imageListener);
      cvDocumentExecution.setIndicatorVisibility(View.VISIBLE);
      cvDocumentExecution.setPageCount(imageProof.size());
      cvDocumentExecution.setImageClickListener(i -> openImage(imageProof.get(i)));
    }
    else {
      ImageListener imageListener = (i, imageView) -> Picasso.get()
              .load(R.drawable.image_not_found)
              .into(imageView);
      cvDocumentExecution.setImageListener(imageListener);
      // The indicator is GONE here, while the unit carousel uses INVISIBLE, so no space is kept
      // for it.
      cvDocumentExecution.setIndicatorVisibility(View.GONE);
      cvDocumentExecution.setPageCount(1);
    }
  }

  @Override
  public void showDataChecklists(List<DataChecklist> dataChecklists) {
    if (dataChecklists.size() != 0){
      boolean isInactive = Stream.of(dataChecklists).allMatch(dataChecklist -> !dataChecklist.isActive());
      if (isInactive)
        cardUnit4.setVisibility(View.GONE);
    }
    else
      cardUnit4.setVisibility(View.GONE);
    adapter.updateList(Stream.of(dataChecklists)
            .filter(DataChecklist::isActive)
            .collect(Collectors.toList()));
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showSuccess() {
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
  public void showError(Throwable e) {
    stopLoadingDialog(loadingDialog);
    showToast(e.getMessage());
  }

  /**
   * Everything, including show(), happens only when the dialog has a window. The progress bar is
   * hidden on both load outcomes, and an error also shows the placeholder and a toast.
   * centerInside keeps the whole image visible, unlike the centerCrop used in the carousels.
   */
  private void openImage(String path) {
    Dialog dialogImageFullScreen = new Dialog(context);
    dialogImageFullScreen.setContentView(R.layout.dialog_full_image); // xml layout for this dialog
    if (dialogImageFullScreen.getWindow() != null) {
      dialogImageFullScreen.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT); // set fullscreen for this dialog
      dialogImageFullScreen.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // make dialog's background transparent
      dialogImageFullScreen.setCanceledOnTouchOutside(true);
      ImageView imageFullScreen = dialogImageFullScreen.findViewById(R.id.picNewsFull);
      ProgressBar progressBar = dialogImageFullScreen.findViewById(R.id.progressBar);
      progressBar.setVisibility(View.VISIBLE);

      Picasso.get().load(path)
              .error(R.drawable.image_not_found)
              .resize(TARGET_WIDTH, TARGET_HEIGHT)
              .onlyScaleDown()
              .centerInside()
              .into(imageFullScreen, new Callback() {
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
      dialogImageFullScreen.show();
    }
  }

  @Override
  public void onSelected(String url) {
    getMimeType(url);
  }

  /**
   * Opens the loading dialog and starts ContentTypeUtil. Its answer arrives in showDataType, which
   * closes the dialog again.
   */
  private void getMimeType(String url){
    startLoadingDialog(loadingDialog);
    ContentTypeUtil contentType = new ContentTypeUtil(context, this);
    contentType.execute(url);
  }

  @Override
  public void onDoneDownloadFile(File filePath, String status) {
    // The screen may have been left while the file downloaded.
    if (!isAdded()) return;
    if (status.equals("sukses")) {
      Uri fileUri;
      //Android 7.0 (API 24) and newer need a content uri instead of a file uri
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        //Getting uri from file provider
        fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", filePath);
      } else {
        //Older versions can use the file uri directly
        fileUri = Uri.fromFile(filePath);
      }


      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, "application/pdf");

        //Let the viewer app read the file, and keep the viewer out of the back stack
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        e.printStackTrace();
      }
      // This runs after the try whether or not a viewer was found, so a missing viewer shows both
      // the error toast and the success toast.
      Toast.makeText(context, getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(context, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void showDataType(String type, String httpUrl, String status) {
    if (!isAdded()) return;
    // Only a "success" status, in any letter case, leads to opening the file; any other status
    // just logs and closes the dialog.
    if (status.equalsIgnoreCase("success")) {
      Timber.d("DEVELOPER TIPE DATANYA ADALAH 4 : %s ", type);
      typeFile = type;
      Timber.d("DEVELOPER TIPE DATANYA ADALAH 5 : %s ", typeFile);
      // The match on the type is case-sensitive. Types other than the six listed, including
      // upper-case forms, fall to the default branch and are opened by whatever app handles the
      // URL.
      switch (typeFile) {
        case "pdf":
          new DownloadEavUtil(context, this).execute(httpUrl);
          break;
        case "jpg":
        case "png":
        case "bmp":
        case "jpeg":
        case "tiff":
          openImage(httpUrl);
          break;
        default:
          Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(httpUrl));
          startActivity(i);
          break;
      }
    } else
      Timber.d("DEVELOPER : Failed to get extension file");

    // This runs after the switch on both success and failure, so the dialog opened in getMimeType
    // closes here while the page is shown. For a pdf it closes once the download has started, not
    // when it finishes.
    stopLoadingDialog(loadingDialog);
  }
}
