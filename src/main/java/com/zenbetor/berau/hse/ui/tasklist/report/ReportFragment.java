/*
 * Lets the user revise the report of a task list entry: change the object and sub-object, edit the
 * description, replace the photo, then submit again. Data comes from the task list held by the
 * application and is written into the views and into a DataReport. The stored photo is fetched
 * through the presenter and shown once it is decoded. Picker activities, the cropper and the
 * permission request report back through onActivityResult and onRequestPermissionsResult, which
 * update the report and the views. On confirm the form is checked, the report is attached to the
 * task list and the presenter sends it.
 */
package com.zenbetor.berau.hse.ui.tasklist.report;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.esafirm.imagepicker.model.Image;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ObjectDetailAdapter;
import com.zenbetor.berau.hse.base.BasePhotoFragment;
import com.zenbetor.berau.hse.data.entity.DataObject;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataReport;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.DataTaskListInfo;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepository;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepositoryImpl;
import com.zenbetor.berau.hse.ui.dialog.object.DialogObjectActivity;
import com.zenbetor.berau.hse.ui.dialog.object.detail.DialogObjectDetailActivity;
import com.zenbetor.berau.hse.ui.menuhome.menuphoto.BottomMenuPhotoFragment;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;
import com.zenbetor.berau.hse.util.ImageHelper;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.zenbetor.berau.hse.util.PermissionReportManager;
import com.zenbetor.berau.hse.util.PermissionReportManager13;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Serves as the presenter's view and as the receiver of both ImageHelper conversions. The results
 * of the photo fetch, the send and the image encoding and decoding all arrive through the callback
 * methods below.
 */
public class ReportFragment extends BasePhotoFragment implements ReportView, ImageHelper.OnResultImageBase64, ImageHelper.OnResultBitmap {

    @BindView(R.id.sv_tasklist_report)
    ScrollView svTaskListReport;
    @BindView(R.id.rl_object_image)
    RelativeLayout rlObjectImage;
    @BindView(R.id.tv_tanggal_pelaporan)
    TextView tvTanggalPelaporan;
    @BindView(R.id.tv_status_field)
    TextView tvStatusField;
    @BindView(R.id.tv_pic_name)
    TextView tvPicName;
    @BindView(R.id.tv_pelapor_name)
    TextView tvPelaporName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.tv_sub_location_name)
    TextView tvSubLocationName;
    @BindView(R.id.tv_location_info)
    TextView tvLocationInfo;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_golden_rule_label)
    TextView tvGoldenRuleLabel;
    @BindView(R.id.tv_golden_rule_name)
    TextView tvGoldenRule;
    @BindView(R.id.rl_object_name)
    RelativeLayout rlObjectName;
    @BindView(R.id.tv_object_name)
    TextView tvObjectName;
    @BindView(R.id.rl_sub_object_name)
    RelativeLayout rlSubObjectName;
    @BindView(R.id.tv_sub_object_name)
    TextView tvSubObjectName;
    @BindView(R.id.et_object_description)
    EditText etObjectDescription;
    @BindView(R.id.iv_object_image)
    ImageView ivObjectImage;
    @BindView(R.id.tv_comment_label)
    TextView tvCommentLabel;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Lives from onCreate to onDestroy, which is longer than the bound views, since those are
     * released in onDestroyView.
     */
    private ReportPresenter presenter;
    private ObjectDetailRepository repository;
    private BottomMenuPhotoFragment photoFragment;
    private Unbinder unbinder;
    private BaseApplication application;
    /**
     * The same list instance is given to the adapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<DataObjectDetail> detailList;
    private ObjectDetailAdapter adapter;
    private AlertDialog loadingDialog;
    /**
     * Collects the chosen object id, object detail id, description and photo. It is created in
     * initView and attached to taskList on submit.
     */
    private DataReport report;
    /**
     * Uri of the last cropped image. It stays null when no new image is picked, and submitData
     * writes it into photo in either case.
     */
    private Uri resultImageUri;
    /**
     * Holds the picked image while the storage permission is requested, so the result for code 201
     * can start cropping it.
     */
    private Uri cropImageUri;
    /**
     * Starts empty and is replaced by the photo the presenter returns. A new crop only overwrites
     * its base64 text.
     */
    private DataPhoto photo;
    private DataTaskList taskList;

    /**
     * Request code passed to the image chooser and matched again in onActivityResult.
     */
    private final Integer CHOOSE_IMAGE_CODE = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the task list and the current object are read from the application. loadData uses
        // taskList without a null check, so it must already be set when this fragment is created.
        application = ((BaseApplication) context.getApplicationContext());
        repository = new ObjectDetailRepositoryImpl(getDbHelper());
        presenter = new ReportPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        // Attached before any view exists, yet the callbacks touch views; the first request is
        // only made later, from loadData.
        presenter.attachView(this);
        taskList = application.getTaskList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_report, container, false);
        // Views must be bound before initView, whose loading dialog uses svTaskListReport.
        // loadData must run after initView, because it writes into report and detailList, which
        // initView creates.
        unbinder = ButterKnife.bind(this, v);
        initView();
        initEvent();
        loadData();
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is only read below for RESULT_OK.
        if(resultCode != Activity.RESULT_OK){
            return;
        }

        // A picked image is cropped directly unless reading its uri needs the storage permission.
        // In that case the uri is stored and request 201 is issued, on API 23 and up only, and
        // onRequestPermissionsResult resumes the crop.
        if(requestCode == CHOOSE_IMAGE_CODE) {
            Image image = data.getParcelableExtra("image");
            Uri uri = image.getUri();
            if(CropImage.isReadExternalStoragePermissionsRequired(context, uri)){
                cropImageUri = uri;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                }
            }
            else {
                startCropImageActivity(uri);
            }

        }

        // The loading dialog opened here is closed by showImageString once the base64 conversion
        // finishes, or by showError.
        if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            startLoadingDialog(loadingDialog);
            resultImageUri = result.getUri();
            ivObjectImage.setImageURI(resultImageUri);
            ImageHelper.convertImageToBase64(context, resultImageUri, this);
            closePopUpChooseImage(photoFragment);
        }
        else if(requestCode == 1005){
            DataObject object = data.getParcelableExtra("data_object");
            report.setObjectId(object.getId());
            tvObjectName.setText(object.getName());
            tvSubObjectName.setText("");
            fetchData();
        }
        else if (requestCode == 1006){
            DataObjectDetail detail = data.getParcelableExtra("data_object_detail");
            report.setObjectDetail(detail.getId());
            tvSubObjectName.setText(detail.getName());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 201:
                // Cropping resumes only when a uri was stored and the first permission was
                // granted; otherwise a toast reports the cancel.
                if (cropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCropImageActivity(cropImageUri);
                } else {
                    Toast.makeText(context, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void showDataPhoto(DataPhoto photo) {
        this.photo = photo;
        ImageHelper.convertImageToBitmap(photo.getImageBase64(), this);
    }

    @Override
    public void showSuccessReport() {
        stopLoadingDialog(loadingDialog);
        Toast.makeText(context, "Success Send Report Back", Toast.LENGTH_SHORT).show();
        for (int i = 0; i < getParentFragmentManager().getBackStackEntryCount(); i++) {
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack();
            } else {
                Toast.makeText(context, "Tidak ada data", Toast.LENGTH_SHORT).show();
            }
        }
        TaskListActivity activity = (TaskListActivity) getActivity();
        if(activity != null){
            activity.finish();
        }
    }

    @Override
    public void showImageString(String base64) {
        stopLoadingDialog(loadingDialog);
        photo.setImageBase64(base64);
    }

    @Override
    public void showImageBitmap(Bitmap imageBitmap) {
        ivObjectImage.setImageBitmap(imageBitmap);
    }

    @Override
    public void showError(Throwable t) {
        stopLoadingDialog(loadingDialog);
        Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(t);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void initView(){
        // A fresh report and photo are made each time the view is created, and loadData fills them
        // right after.
        report = new DataReport();
        photo = new DataPhoto();
        loadingDialog = getLoadingDialog(svTaskListReport);
        photoFragment = new BottomMenuPhotoFragment();
        // A sheet Android rebuilt with the screen is the one open, and the one to close.
        for (Fragment fragment : getParentFragmentManager().getFragments())
            if (fragment instanceof BottomMenuPhotoFragment) photoFragment = (BottomMenuPhotoFragment) fragment;
        detailList = new ArrayList<>();
        // The adapter receives the detailList instance itself, so fetchData updates it by editing
        // that list in place.
        adapter = new ObjectDetailAdapter(context, detailList, true);
        etObjectDescription.setEnabled(true);
    }

    private void initEvent(){
        rlObjectName.setOnClickListener(view -> {
            // Opens the object picker with a fixed data source id of 300; the choice comes back as
            // request 1005.
            Integer id = 300;
            Intent intent = new Intent(context, DialogObjectActivity.class);
            intent.putExtra("data_source_data_id", id);
            startActivityForResult(intent, 1005);
        });

        rlSubObjectName.setOnClickListener(view -> {
            // The sub-object picker is keyed by the object id in report, which is set in loadData
            // or by request 1005.
            Integer objectId = report.getObjectId();

            detailList.addAll(repository.findAllByObject(objectId));

            Intent intent = new Intent(context, DialogObjectDetailActivity.class);
            intent.putExtra("data_object_id", objectId);
            startActivityForResult(intent, 1006);
        });

        ivObjectImage.setOnClickListener(view -> {
            // takeImage runs only when all report permissions are held. Otherwise they are
            // requested from the activity, and the user must tap again after granting them.
            if (PermissionManager.hasPermissions(context, PermissionReportManager.PERMISSIONS_REPORT)) {
                takeImage();
            } else {
                PermissionReportManager.requestPermissionReport(getActivity(), PermissionReportManager.checkPermissionReport(context));
            }
        });

        rlObjectImage.setOnClickListener(view -> {
            // From API 33 the PermissionReportManager13 set is checked, and below it the older
            // set. Either way, the chooser reports back with CHOOSE_IMAGE_CODE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionManager.hasPermissions(context, PermissionReportManager13.PERMISSIONS_REPORT)) {
                    chooseImage(photoFragment, getParentFragmentManager(), this, CHOOSE_IMAGE_CODE);
                } else {
                    PermissionReportManager13.requestPermissionReport(getActivity(), PermissionReportManager13.checkPermissionReport(context));
                }
            } else {
                if (PermissionManager.hasPermissions(context, PermissionReportManager.PERMISSIONS_REPORT)) {
                    chooseImage(photoFragment, getParentFragmentManager(), this, CHOOSE_IMAGE_CODE);
                } else {
                    PermissionReportManager.requestPermissionReport(getActivity(), PermissionReportManager.checkPermissionReport(context));
                }
            }
        });

        btConfirm.setOnClickListener(view -> {
            if(isValidate()){
                submitData();
            }
        });
    }

    private void loadData(){
        // A missing flag or "0" hides the comment label and text; any other value shows the task
        // list comment.
        if(taskList.getIsComment() == null || taskList.getIsComment().equals("0")){
            tvCommentLabel.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
        }
        else{
            tvComment.setText(taskList.getComment());
        }

        DataTaskListInfo info = taskList.getDataTaskListInfo();
        tvTanggalPelaporan.setText(info.getCreatedDateLabel());
        tvStatusField.setText(info.getStatus());
        tvPicName.setText(info.getPicName());
        tvPelaporName.setText(info.getReporterName());
        tvCompanyName.setText(info.getCompanyName());
        tvSiteName.setText(info.getSite());
        tvLocationName.setText(info.getLocation());
        tvSubLocationName.setText(info.getLocationDetail());
        tvLocationInfo.setText(info.getLocationInfo());
        tvCategoryName.setText(info.getCategoryName());
        // ----- GOLDEN RULE -----
        if(info.getGoldenRuleLabel() == null || info.getGoldenRuleLabel().equals("")){
            tvGoldenRuleLabel.setVisibility(View.GONE);
            tvGoldenRule.setVisibility(View.GONE);
        }
        else{
            tvGoldenRuleLabel.setVisibility(View.VISIBLE);
            tvGoldenRule.setVisibility(View.VISIBLE);
            tvGoldenRule.setText(info.getGoldenRuleLabel());
        }
        DataObject object = taskList.getDataObject();
        tvObjectName.setText(object.getName());
        DataObjectDetail detail = taskList.getDataObjectDetail();
        tvSubObjectName.setText(detail.getName());
        etObjectDescription.setText(info.getDescription());
        // report starts with the task's own object and detail ids, so an unchanged submit keeps
        // them.
        report.setObjectId(object.getId());
        fetchData();
        report.setObjectDetail(detail.getId());
        fetchData();

        // The stored photo arrives later, in showDataPhoto.
        presenter.getPhotoReport(info.getId());
    }

    private void submitData(){
        // The dialog is closed by showSuccessReport or by showError.
        startLoadingDialog(loadingDialog);
        photo.setImageUri(resultImageUri);
        report.setDescription(etObjectDescription.getText().toString());
        report.setPhoto(photo);

        // The logged-in user id from the session is stamped on the task list before it is sent.
        Integer userId = getSessionManager().getUserId();

        taskList.setUserLoginId(userId);
        taskList.setDataReport(report);
        presenter.sendUpdateReport(taskList);
        Gson gson = new Gson();
        Timber.d("Hasil Datanya Adalah : %s", gson.toJson(taskList));
        Timber.d("Hasil Datanya Adalah : %s", gson.toJson(report));

    }

    private Boolean isValidate(){
        // Checks run in screen order and stop at the first empty field, so only one toast shows.
        // The object fields are judged by their displayed text, not by the ids in report.
        if(TextUtils.isEmpty(etObjectDescription.getText())){
            Toast.makeText(context, "Deskripsi Temuan Dibutuhkan", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(TextUtils.isEmpty(tvObjectName.getText())){
            Toast.makeText(context, "Ketidaksesuaian Dibutuhkan", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(TextUtils.isEmpty(tvSubObjectName.getText())){
            Toast.makeText(context, "Sub Ketidaksesuaian Dibutuhkan", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void fetchData(){

        // Clearing first keeps repeated calls from stacking the same details; when the list is
        // already empty, the extra notify is skipped.
        if (detailList.size() != 0) {
            detailList.clear();
            adapter.notifyDataSetChanged();
        }

        // The details are looked up by the object held in the application, not by the object id
        // currently stored in report.
        Integer objectId = application.getObject().getId();
        detailList.addAll(repository.findAllByObject(objectId));
        adapter.notifyDataSetChanged();
    }

}
