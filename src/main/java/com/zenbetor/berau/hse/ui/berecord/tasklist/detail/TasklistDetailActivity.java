/*
 * Shows one task from the record workflow, lets the user attach a treatment image or document, and
 * sends an approve or reject decision for that task. The record is read from the application
 * object, shown field by field, and changed in place as uploads finish. The integer task_id extra
 * selects the mode. Modes 0 and 3 hide card2 and let the treatment row start an upload, while
 * modes 1 and 2 need a positive or negative choice before sending. An upload goes from crop or
 * document to uploadImageToServer, and the callbacks showTokenTreatment and showSuccessUpdate then
 * drive one or two updateTaskBeRecord calls. Sending goes through submitDataBeRecord and ends in
 * showSuccess, showFailed or showError.
 */
package com.zenbetor.berau.hse.ui.berecord.tasklist.detail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.esafirm.imagepicker.model.Image;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BasePhotoActivity;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordTasklist;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordTasklistResponse;
import com.zenbetor.berau.hse.data.entity.berecord.DataBodyBeRecord;
import com.zenbetor.berau.hse.data.entity.berecord.DataHistories;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.menuhome.menudocument.BottomMenuDocumentFragment;
import com.zenbetor.berau.hse.util.FileUploadUtil;
import com.zenbetor.berau.hse.util.FileUtil;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.zenbetor.berau.hse.util.PermissionReportManager;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class TasklistDetailActivity extends BasePhotoActivity implements TasklistDetailView, BottomMenuDocumentFragment.OnGetPhotoOrGallery, BottomMenuDocumentFragment.OnGetDocument {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.tv_tanggal_pelaporan)
    TextView tvTanggalPelaporan;
    @BindView(R.id.tv_status_field)
    TextView tvStatusField;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_employee_name)
    TextView tvEmployeeName;
    @BindView(R.id.tv_work_permit_name)
    TextView tvWorkPermitName;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_incident_name)
    TextView tvIncidentName;
    @BindView(R.id.tv_penalty_name)
    TextView tvPenaltyName;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_label)
    TextView tvCommentLabel;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_upload_report)
    TextView tvUploadReport;
    @BindView(R.id.tv_treatment_name)
    TextView tvTreatmentName;
    @BindView(R.id.tv_treatment_label)
    TextView tvTreatmentLabel;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_golden_rule_label)
    TextView tvGoldenRuleLabel;
    @BindView(R.id.tv_golden_rule_name)
    TextView tvGoldenRuleName;
    @BindView(R.id.rb_prestasi)
    RadioButton rbPrestasi;
    @BindView(R.id.rb_pelanggaran)
    RadioButton rbPelanggaran;
    @BindView(R.id.rg_record_type)
    RadioGroup rgRecordType;
    @BindView(R.id.rb_positive)
    RadioButton rbPositive;
    @BindView(R.id.rb_negative)
    RadioButton rbNegative;
    @BindView(R.id.rg_control)
    RadioGroup rgControl;
    @BindView(R.id.sv_tasklist_detail)
    ScrollView svTaskListDetail;
    @BindView(R.id.btn_send_report)
    Button btnSendReport;
    @BindView(R.id.iv_treatment)
    ImageView ivTreatment;
    @BindView(R.id.cardDet1)
    CardView card1;
    @BindView(R.id.cardDet2)
    CardView card2;
    @BindView(R.id.cardDet3)
    CardView card3;
    @BindView(R.id.ll_treatment)
    LinearLayout llTreatment;

    private TasklistDetailPresenter presenter;
    private AlertDialog loadingDialog;

    /**
     * Bottom sheet for photo, gallery or document. initView may replace it with one the fragment
     * manager already holds.
     */
    private BottomMenuDocumentFragment documentFragment;
    /**
     * Token text from the last upload response. initView resets it to empty, and showSuccessUpdate
     * reuses it for the second update.
     */
    private String treatmentToken;
    /**
     * Picked image waiting for the read-storage grant. onRequestPermissionsResult crops it once
     * request 201 is granted.
     */
    Uri cropImageUri;

    /**
     * Taken from the application in onCreate. Uploads set its treatment id and token before each
     * updateTaskBeRecord call.
     */
    private BeRecordTasklist record;

    /**
     * Mode taken from the task_id extra. It is 0 when that key is absent and stays null when the
     * intent has no extras.
     */
    private Integer codeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_berecord_tasklist);

        ButterKnife.bind(this);
        BaseApplication app = (BaseApplication) getApplicationContext();

        // The screen closes. Returning here skips presenter creation and listener setup, so the
        // presenter stays null; onDestroy checks for that.
        if (app.getBeRecordTasklist() == null) {
            Toast.makeText(this, "No Data Document Found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (getIntent().getExtras() != null) {
            codeId = getIntent().getExtras().getInt("task_id", 0);
        }
        record = app.getBeRecordTasklist();
        Timber.d("DEVELOPER : DATA BeRecord %s", new Gson().toJson(record));

        presenter = new TasklistDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // setLayout runs before loadData, so the treatment text set by loadData replaces the text
        // setLayout chose, including the mode 3 wording.
        initView();
        setLayout(codeId);
        loadData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the crop screen are handled. A cancelled crop or a missing result does
        // nothing, and no loading dialog starts.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result != null && resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                startLoadingDialog(loadingDialog);
                // The cropped file's path is uploaded as a multipart part named file. The loading
                // dialog stays open until a later view callback stops it.
                presenter.uploadImageToServer(FileUploadUtil.createPartFile("file", resultUri.getPath()));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 201 matches the request made in setImage. A denied or empty result leaves cropImageUri
        // set, and nothing is cropped.
        if (requestCode == 201 && cropImageUri != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCropImageActivity(cropImageUri);
        }
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_tasklist_be_record);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        treatmentToken = "";

        // This activity is both the photo listener and the document listener, so picks come back
        // through setImage and setDocument.
        documentFragment = new BottomMenuDocumentFragment(this, this);
        // A sheet Android rebuilt with the screen is the one open, and the one to close.
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            if (fragment instanceof BottomMenuDocumentFragment) documentFragment = (BottomMenuDocumentFragment) fragment;
        loadingDialog = getLoadingDialog(svTaskListDetail, this);

        // card3 starts hidden; only checking the negative option shows it.
        card3.setVisibility(View.GONE);

        // The status and the record-type choice are read-only here; loadData sets which type is
        // checked.
        tvStatusField.setEnabled(false);
        rbPelanggaran.setClickable(false);
        rbPrestasi.setClickable(false);
    }

    private void loadData() {

        // Dates arrive in yyyy-MM-dd form and are shown as dd MMMM yyyy, with the full month name.
        tvTanggalPelaporan.setText(Helper.convertStringToMyPattern(record.getStartDate(), "yyyy-MM-dd", "dd MMMM yyyy"));

        tvStatusField.setText(record.getTaskName());

        // Each related object may be absent, and its label then shows N/A instead of a name.
        if (record.getCompany() != null) {
            tvCompanyName.setText(record.getCompany().getName());
        } else {
            tvCompanyName.setText("N/A");
        }

        if (record.getEmployee() != null) {
            tvEmployeeName.setText(record.getEmployee().getName());
        } else {
            tvEmployeeName.setText("N/A");
        }

        if (record.getWorkingPermit() != null) {
            tvWorkPermitName.setText(record.getWorkingPermit().getName());
        } else {
            tvWorkPermitName.setText("N/A");
        }

        if (record.getBeRecordCategory() != null) {
            tvCategoryName.setText(record.getBeRecordCategory().getName());
        } else {
            tvCategoryName.setText("N/A");
        }

        if (record.getInsidenCase() != null) {
            tvIncidentName.setText(record.getInsidenCase().getName());
        } else {
            tvIncidentName.setText("N/A");
        }

        if (record.getBeRecordType() != null) {
            tvPenaltyName.setText(record.getBeRecordType().getName());
        } else {
            tvPenaltyName.setText("N/A");
        }

        tvStartDate.setText(Helper.convertStringToMyPattern(record.getStartDateBeRecord(), "yyyy-MM-dd", "dd MMMM yyyy"));
        tvEndDate.setText(Helper.convertStringToMyPattern(record.getEndDateBeRecord(), "yyyy-MM-dd", "dd MMMM yyyy"));
        tvDescription.setText(record.getDescription());

        // Only a type code equal to VIOLATION, in any letter case, checks the violation option. A
        // missing type or any other code checks the achievement option.
        if (record.getBeRecordType() != null && record.getBeRecordType().getType().getCode().equalsIgnoreCase("VIOLATION")) {
            rbPelanggaran.setChecked(true);
            rbPrestasi.setChecked(false);
        } else {
            rbPelanggaran.setChecked(false);
            rbPrestasi.setChecked(true);
        }

        // Both golden rule views are shown only when the record has a golden rule.
        if (record.getGoldenRule() == null) {
            tvGoldenRuleLabel.setVisibility(View.GONE);
            tvGoldenRuleName.setVisibility(View.GONE);
        } else {
            tvGoldenRuleLabel.setVisibility(View.VISIBLE);
            tvGoldenRuleName.setVisibility(View.VISIBLE);
            tvGoldenRuleName.setText(record.getGoldenRule().getName());
        }

        // The report and treatment labels turn blue only when a file id exists, which is also what
        // the click handlers test.
        if (record.getUploadReportId() == null) {
            tvUploadReport.setText("Bukti Kejadian Tidak Ada");
        } else {
            tvUploadReport.setText("Lihat Bukti Kejadian");
            tvUploadReport.setTextColor(Color.BLUE);
        }

        if (record.getUploadTreatmentId() == null) {
            tvTreatmentName.setText("Klik Untuk Upload Treatment");
        } else {
            tvTreatmentName.setText(R.string.label_see_treatment);
            tvTreatmentName.setTextColor(Color.BLUE);
        }

        // When histories is null, the comment view keeps the text it already had from the layout.
        if (record.getHistories() != null) {

            // newest history first
            List<DataHistories> histories = new ArrayList<>(Stream.of(record.getHistories())
                    .sorted((obj1, obj2) -> obj2.getId().compareTo(obj1.getId()))
                    .collect(Collectors.toList()));

            // The histories are sorted by id, highest first, and the first entry's note is shown.
            // For example, ids 4, 9 and 6 sort to 9, 6, 4, so entry 9's note appears. A null note
            // or an empty list shows a dash.
            if (!histories.isEmpty() && histories.get(0).getNote() != null) {
                tvComment.setText(histories.get(0).getNote());
            } else {
                tvComment.setText("-");
            }
        }

    }

    private void initEvent() {
        // Unchecking events are ignored. Each button acts only when it becomes checked, hiding or
        // showing card3.
        rbPositive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                onCheckedResponse(true);
            }
        });

        rbNegative.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                onCheckedResponse(false);
            }
        });

        // Opens the stored report file by appending its id to a fixed file-server path. With no
        // id, only a toast appears.
        tvUploadReport.setOnClickListener(view -> {
            if (record.getUploadReportId() == null) {
                showToast(TasklistDetailActivity.this, "Data Report Kosong");
            } else {
                openImage("http://files.example/beats2/file/" + record.getUploadReportId(), TasklistDetailActivity.this);
            }
        });

        // With no treatment yet, the picker opens if the report permissions are held. Otherwise
        // the missing permissions are requested and the user must tap again. An existing treatment
        // is opened by its id, like the report.
        tvTreatmentName.setOnClickListener(view -> {
            if (record.getUploadTreatmentId() == null) {
                if (PermissionManager.hasPermissions(this, PermissionReportManager.PERMISSIONS_REPORT)) {
                    chooseImage(documentFragment, getSupportFragmentManager());
                } else {
                    PermissionReportManager.requestPermissionReport(this, PermissionReportManager.checkPermissionReport(this));
                }
            } else {
                openImage("http://files.example/beats2/file/" + record.getUploadTreatmentId(), TasklistDetailActivity.this);
            }
        });

        // Tapping the treatment row starts an upload only in modes 0 and 3, even when a treatment
        // already exists. Other modes ignore the tap.
        llTreatment.setOnClickListener(view -> {
            if (codeId == 0 || codeId == 3) {
                if (PermissionManager.hasPermissions(this, PermissionReportManager.PERMISSIONS_REPORT)) {
                    chooseImage(documentFragment, getSupportFragmentManager());
                } else {
                    PermissionReportManager.requestPermissionReport(this, PermissionReportManager.checkPermissionReport(this));
                }
            }
        });

        btnSendReport.setOnClickListener(view -> {
            DataBodyBeRecord body;
            // codeId is unboxed here, and values outside 0 to 3 send nothing.
            switch (codeId) {
                case 0:
                    // Mode 0 approves only after a treatment has been uploaded.
                    if (record.getUploadTreatmentId() == null) {
                        showToast(this, "Treatment Belum Diisi");
                    } else {
                        body = new DataBodyBeRecord();
                        body.setUserId(getSessionManager().getUserId());
                        body.setOutput("approved");
                        body.setNote(null);

                        presenter.submitDataBeRecord(record.getTaskId(), body);
                    }
                    break;
                case 1:
                case 2:
                    // Modes 1 and 2 need a choice. Positive approves with no note. Negative
                    // rejects and sends the typed reason as the note, so an empty reason only
                    // shows a toast.
                    if (rbPositive.isChecked() || rbNegative.isChecked()) {
                        if (rbPositive.isChecked()) {
                            body = new DataBodyBeRecord();
                            body.setUserId(getSessionManager().getUserId());
                            body.setNote(null);
                            body.setOutput("approved");

                            presenter.submitDataBeRecord(record.getTaskId(), body);
                        }

                        if (rbNegative.isChecked()) {
                            if (TextUtils.isEmpty(etComment.getText().toString())) {
                                showToast(this, "Alasan Penolakan Belum Diisi");
                            } else {
                                body = new DataBodyBeRecord();
                                body.setUserId(getSessionManager().getUserId());
                                body.setNote(etComment.getText().toString());
                                body.setOutput("rejected");

                                presenter.submitDataBeRecord(record.getTaskId(), body);
                            }
                        }
                    } else {
                        showToast(this, "Status Laporan Dibutuhkan");
                    }
                    break;
                case 3:
                    // Mode 3 approves without checking for a treatment.
                    body = new DataBodyBeRecord();
                    body.setUserId(getSessionManager().getUserId());
                    body.setOutput("approved");
                    body.setNote(null);

                    presenter.submitDataBeRecord(record.getTaskId(), body);
                    break;
            }
        });
    }

    /**
     * Only modes 0 and 3 change the layout. Both hide card2 and show the treatment icon, and mode
     * 3 also shows the comment label and text. Other codes keep the layout as inflated.
     */
    private void setLayout(Integer code) {
        switch (code) {
            case 0:
                card2.setVisibility(View.GONE);
                ivTreatment.setVisibility(View.VISIBLE);
                tvTreatmentName.setText("Klik Untuk Upload Treatment");
                break;
            case 3:
                card2.setVisibility(View.GONE);
                ivTreatment.setVisibility(View.VISIBLE);
                tvTreatmentName.setText("Klik Untuk Perbaikan Upload Treatment");
                tvCommentLabel.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void onCheckedResponse(boolean status) {
        if (status) {
            card3.setVisibility(View.GONE);
        } else {
            card3.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void setImage(Image image) {
        Uri uri = image.getUri();
        // A uri that needs read-storage permission is parked in cropImageUri and requested with
        // code 201. Below Android M no request is made, so that image is not cropped.
        if (CropImage.isReadExternalStoragePermissionsRequired(this, uri)) {
            // ask for read permission before cropping
            cropImageUri = uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
        } else {
            startCropImageActivity(uri);
        }
    }

    @Override
    public void setDocument(Uri document) {
        Timber.i("DEVELOPER UHUY 3");
        startLoadingDialog(loadingDialog);
        // The document uri is turned into a File through FileUtil and uploaded the same way as a
        // cropped image, under the part name file.
        File fileDocument = FileUtil.from(TasklistDetailActivity.this, document);
        presenter.uploadImageToServer(FileUploadUtil.createPartFile("file", fileDocument.getPath()));
    }

    @Override
    public void showTokenTreatment(ResponseBody response) {
        // Reading the body consumes it. A read failure is reported as a failed update.
        try {
            treatmentToken = response.string();
            Timber.i("Treatment Token : %s", treatmentToken);

            // Modes 1 and 2 store the token and update once. Modes 0 and 3 first send the record
            // with its treatment id cleared, and showSuccessUpdate then adds the token in a second
            // update.
            if (codeId != 0 && codeId != 3) {
                record.setUploadTreatmentToken(treatmentToken);

                presenter.updateTaskBeRecord(record);
            }else{
                record.setUploadTreatmentId(null);

                presenter.updateTaskBeRecord(record);
            }


        } catch (IOException e) {
            e.printStackTrace();
            showFailedUpdate();
        }
    }

    @Override
    public void showSuccessUpdate(BeRecordTasklistResponse beRecord) {
        // In modes 0 and 3, a response without a treatment means the clearing update has finished,
        // so the saved token is set and the record is sent again. Any other response ends the
        // upload and keeps the returned treatment id, which the send button and the labels check.
        if (((codeId == 0) && beRecord.getUploadTreatment() == null) ||
                ((codeId == 3) && beRecord.getUploadTreatment() == null)) {
            record.setUploadTreatmentToken(treatmentToken);
            presenter.updateTaskBeRecord(record);
        } else {
            stopLoadingDialog(loadingDialog);
            record.setUploadTreatmentId(beRecord.getUploadTreatment().getId());

            tvTreatmentName.setText(R.string.label_see_treatment);
            tvTreatmentName.setTextColor(Color.BLUE);

            // The picker sheet closes only after the server returns a treatment.
            closePopUpChooseImage(documentFragment);
        }
    }

    @Override
    public void showFailedUpdate() {
        stopLoadingDialog(loadingDialog);
        showToast(TasklistDetailActivity.this, "Gagal Mengupload Data Treatment, Silahkan Coba Lagi");
    }

    @Override
    public void showSuccess() {
        stopLoadingDialog(loadingDialog);
        showToast(TasklistDetailActivity.this, "Berhasil Mengirim Laporan");

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses an existing main screen in the task and closes every screen above it,
        // this one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void showFailed() {
        stopLoadingDialog(loadingDialog);
        showToast(TasklistDetailActivity.this, "Laporan Gagal Terkirim");
    }

    @Override
    public void showError(Throwable e) {
        stopLoadingDialog(loadingDialog);
        // Shows the throwable's own message as the toast text.
        showToast(TasklistDetailActivity.this, e.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
