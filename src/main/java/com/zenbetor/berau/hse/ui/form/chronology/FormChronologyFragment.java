/*
 * Collects the incident chronology step: a written account, a date and one cropped photo. Tapping
 * the image starts capture after a permission check, and the chosen picture goes through the
 * cropper in onActivityResult, possibly pausing for a storage permission request first. The
 * cropped URI is shown at once and converted to Base64 in the background, with a loading dialog
 * open until showImageString or showError closes it. verifyStep checks the three inputs and only
 * then writes them into the application-wide incident and photo objects, which onSelected reads
 * back when the step is shown again.
 */
package com.zenbetor.berau.hse.ui.form.chronology;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BasePhotoFragment;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.util.DateListener;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.ImageHelper;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.zenbetor.berau.hse.util.PermissionReportManager;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;
import com.theartofdev.edmodo.cropper.CropImage;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import timber.log.Timber;

public class FormChronologyFragment extends BasePhotoFragment implements Step, ImageHelper.OnResultImageBase64 {

    @BindView(R.id.et_chronology)
    EditText etChronology;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ib_date)
    ImageButton ibDate;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.root)
    CoordinatorLayout root;
    /**
     * Released in onDestroyView, after which the bound view fields can no longer be used.
     */
    private Unbinder unbinder;
    private BaseApplication application;
    /**
     * Built from root in initView, so it exists only after onCreateView; opened when a crop result
     * arrives and closed by either Base64 callback.
     */
    private AlertDialog loadingDialog;
    /**
     * Holds a picked image while the storage permission request is pending, so
     * onRequestPermissionsResult can resume cropping with it.
     */
    private Uri cropImageUri;
    /**
     * The cropped image; verifyStep requires it to be non-null before the step passes.
     */
    private Uri resultImageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared application object holds the incident and photo that this step reads and
        // writes across steps.
        application = (BaseApplication) context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_form_chronology, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Cancelled pick or crop results are ignored, leaving any earlier image in place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            Uri imageUri = CropImage.getPickImageResultUri(context, result);

            // Some returned URIs can only be read with storage permission, so cropping is deferred
            // until the grant arrives; below API 23 that permission is granted at install and no
            // runtime request is made.
            if (CropImage.isReadExternalStoragePermissionsRequired(context, imageUri)) {
                cropImageUri = imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
                }
            } else {
                startCropImageActivity(imageUri);
            }

        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult resultImage = CropImage.getActivityResult(result);
            // The dialog stays open until the asynchronous Base64 conversion answers through
            // showImageString or showError.
            startLoadingDialog(loadingDialog);
            resultImageUri = resultImage.getUri();
            ivImage.setImageURI(resultImageUri);
            // This fragment is the callback receiver; the Base64 string ends up in the shared
            // photo object, not in a field here.
            ImageHelper.convertImageToBase64(context, resultImageUri, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);

        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
            // Crops only when a URI was stored and the first requested permission was granted; an
            // empty grantResults array, as a cancelled request gives, counts as denied.
            if (cropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropImageActivity(cropImageUri);
            } else {
                Toast.makeText(context, getString(R.string.err_permission_denied), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void showImageString(String imageBase64) {
        stopLoadingDialog(loadingDialog);
        application.getPhoto().setImageBase64(imageBase64);
    }

    @Override
    public void showError(Throwable error) {
        stopLoadingDialog(loadingDialog);
        Toast.makeText(context, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error);
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {

        /*if developer mode is true, step is valid without verification*/
        boolean developerMode = Constant.DEVELOPER_MODE;
        // With the developer flag set the step passes without checks, and nothing is copied into
        // the incident or photo.
        if (developerMode) {
            return null;
        }

        // Checks run in the order chronology, date, image, so the user sees only the first missing
        // input.
        if (TextUtils.isEmpty(etChronology.getText())) {
            return new VerificationError(getString(R.string.err_chronology_required));
        }

        if (TextUtils.isEmpty(tvDate.getText())) {
            return new VerificationError(getString(R.string.err_incident_time_required));
        }
        if (resultImageUri == null) {
            return new VerificationError(getString(R.string.err_image_required));
        }
        // Values reach the shared objects only after every check passes; the chronology text also
        // becomes the photo description.
        application.getIncident().setCronology(etChronology.getText().toString());
        application.getIncident().setDate(tvDate.getText().toString());
        application.getPhoto().setImageUri(resultImageUri);
        application.getPhoto().setDescription(etChronology.getText().toString());
        return null;
    }

    @Override
    public void onSelected() {
        // Restores values kept in the shared objects when the user returns to this step; empty
        // stored values leave the fields unchanged.
        if (!TextUtils.isEmpty(application.getIncident().getCronology())) {
            etChronology.setText(application.getIncident().getCronology());
        }

        if (!TextUtils.isEmpty(application.getIncident().getDate())) {
            tvDate.setText(application.getIncident().getDate());
        }

        // The image is restored only once a Base64 string has been stored, and it is shown from
        // the saved URI.
        if (!TextUtils.isEmpty(application.getPhoto().getImageBase64())) {
            ivImage.setImageURI(application.getPhoto().getImageUri());
        }
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        loadingDialog = getLoadingDialog(root);
    }

    private void initEvent() {
        // Capture starts only from a tap made while all report permissions are held; otherwise the
        // tap just requests them.
        ivImage.setOnClickListener(view ->

                {
                    if (PermissionManager.hasPermissions(context, PermissionReportManager.PERMISSIONS_REPORT)) {
                        takeImage();
                    } else {
                        PermissionReportManager.requestPermissionReport(getActivity(), PermissionReportManager.checkPermissionReport(context));
                    }

                }

        );

        ibDate.setOnClickListener(view ->

                {

                    // The picker opens on the date already in tvDate as parsed by Helper, and days
                    // before today cannot be chosen.
                    Calendar date = Helper.convertDateLocalToCalendar(tvDate.getText().toString());
                    Calendar current = Calendar.getInstance();
                    // The listener is given tvDate, the field verifyStep reads; the inner callback
                    // adds nothing.
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DateListener(tvDate, new DateListener.OnSetDate() {
                        @Override
                        public void onSelected(String date) {

                        }
                    }), date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
                    datePickerDialog.setMinDate(current);
                    datePickerDialog.show(getParentFragmentManager(), "DatePickerDialog");

                }

        );

    }

}
