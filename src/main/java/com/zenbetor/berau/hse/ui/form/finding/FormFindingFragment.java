/*
 * Provides a form step that captures a finding: an observation tool, a description and a photo.
 * Tapping the photo first checks permissions, using a separate set on API 33 and above, and then
 * opens a picker. The picked image's position is taken from its EXIF data, or from the device GPS,
 * and stored on the application object. The image then goes to cropping, requesting storage read
 * permission first when needed. The cropped image is shown and converted to Base64 behind a
 * loading dialog, with the result delivered through showImageString or showError. verifyStep
 * stores the description and image on shared application objects, and onSelected restores them,
 * including offline and draft data.
 */
package com.zenbetor.berau.hse.ui.form.finding;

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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.esafirm.imagepicker.model.Image;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BasePhotoFragment;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.repository.GeoTaggingDao;
import com.zenbetor.berau.hse.ui.dialog.toolspengamatan.DialogToolsPengamatanActivity;
import com.zenbetor.berau.hse.ui.menuhome.menuphoto.BottomMenuPhotoFragment;
import com.zenbetor.berau.hse.util.GPSTracker;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.ImageHelper;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.zenbetor.berau.hse.util.PermissionReportManager;
import com.zenbetor.berau.hse.util.PermissionReportManager13;
import com.google.gson.Gson;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class FormFindingFragment extends BasePhotoFragment implements Step, ImageHelper.OnResultImageBase64 {

    @BindView(R.id.root) CoordinatorLayout root;
    @BindView(R.id.et_tools_pengamatan_name) EditText etToolsPengamatanName;
    @BindView(R.id.et_object_description) EditText etObjectDescription;
    @BindView(R.id.iv_object_image) ImageView ivObjectImage;

    private BaseApplication application;

    private Unbinder unbinder;

    /**
     * Holds the cropped image; verifyStep treats a null value as "no image".
     */
    private Uri resultImageUri;
    /**
     * Keeps the picked URI while storage permission is requested, so onRequestPermissionsResult
     * can resume cropping.
     */
    private Uri cropImageUri;
    private AlertDialog loadingDialog;
    private BottomMenuPhotoFragment photoFragment;
    /**
     * Request code for the picker result; the tool dialog uses 1045 and cropping uses the
     * library's own code.
     */
    private final Integer CHOOSE_IMAGE_CODE = 1001;

    private GeoTaggingDao geoTaggingDao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        application = (BaseApplication) context.getApplicationContext();

        // The DAO queries the spatial database for geotagging entries near the report position.
        geoTaggingDao = new GeoTaggingDao(getSpatialDBHelper());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_finding, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Both calls run after binding because they use bound views.
        initView();
        initEvent();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are dropped for every request code handled below.
        if (resultCode != Activity.RESULT_OK){
            return;
        }

        // The tracker is created for any successful result but is used only as a location fallback
        // for a picked image.
        GPSTracker gps = new GPSTracker(context);

        if (requestCode == 1045){
            // The chosen tool is stored on the application object so onSelected can show it again.
            final DataToolsPengamatan toolsPengamatan = data.getParcelableExtra("data_tools_pengamatan");
            application.setToolsPengamatan(toolsPengamatan);
            etToolsPengamatanName.setText(toolsPengamatan.getName());
        }

        if (requestCode == CHOOSE_IMAGE_CODE) {

            Image resultCompress = (Image) data.getParcelableExtra("image");

            Uri imageUri = resultCompress.getUri();

            try {
                // EXIF is read only when the URI maps to a file path; otherwise the device position
                // is used, or both values are cleared.
                if (Helper.getRealPathFromURI(context, imageUri) != null){
                    Timber.i("DEVELOPER UHUY RESULTIMAGEURI != NULL ==> %s", Helper.getRealPathFromURI(context, imageUri));

                    ExifInterface ei = new ExifInterface(Helper.getRealPathFromURI(context, imageUri));

                    // Get Date and time
                    String dateTime = ei.getAttribute(ExifInterface.TAG_DATETIME);
                    Timber.i("DEVELOPER UHUY Tanggal Foto DATETIME : %s", dateTime);

                    // Get Lat Long
                    if (ei.getLatLong() != null){
                        double[] latLong = ei.getLatLong();
                        application.setLatitudeReport(latLong[0]);
                        application.setLongitudeReport(latLong[1]);
                        Timber.i("DEVELOPER UHUY LATLONG : " + latLong[0] + " " + latLong[1]);

                    } else {

                        if (gps.canGetLocation()) {
                            application.setLatitudeReport(gps.getLatitude());
                            application.setLongitudeReport(gps.getLongitude());
                            Timber.i("DEVELOPER UHUY Get GPS : %s", gps.getLatitude() + " " + gps.getLongitude());
                        } else {
                            // Setting null clears any position left from an earlier photo.
                            application.setLatitudeReport(null);
                            application.setLongitudeReport(null);
                            Timber.i("DEVELOPER UHUY LATLONG : NULL");
                        }

                    }

                } else if (gps.canGetLocation()) {
                    application.setLatitudeReport(gps.getLatitude());
                    application.setLongitudeReport(gps.getLongitude());
                } else {
                    application.setLatitudeReport(null);
                    application.setLongitudeReport(null);
                }
            } catch (IOException e) {
                // If reading EXIF fails, the report position keeps its previous value and cropping
                // still goes ahead.
                Timber.i("DEVELOPER UHUY : Couldn't read exif info: %s", e.getLocalizedMessage());

            }

            // When reading the URI needs storage permission, the crop is deferred until the
            // permission result arrives; otherwise it starts at once.
            if (CropImage.isReadExternalStoragePermissionsRequired(context, imageUri)) {
                cropImageUri = imageUri;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(
                            new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                            CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
                }
            } else {
                startCropImageActivity(imageUri);
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            // The dialog stays open until showImageString or showError closes it.
            startLoadingDialog(loadingDialog);

            // Storing the URI here is what lets verifyStep pass the image check.
            resultImageUri = result.getUri();

            ivObjectImage.setImageURI(resultImageUri);

            // The Base64 result arrives through showImageString, or through showError on failure.
            ImageHelper.convertImageToBase64(context, resultImageUri, this);

            // The photo menu sheet is closed once a cropped image exists.
            closePopUpChooseImage(photoFragment);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
            // Cropping resumes only if a URI is pending and the first grant result is granted; an
            // empty result array counts as denied.
            if (cropImageUri != null
                    && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropImageActivity(cropImageUri);
            } else {
                Toast.makeText(
                        context,
                        getString(R.string.err_permission_denied),
                        Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    @Override
    public void showImageString(String imageBase64) {
        stopLoadingDialog(loadingDialog);
        // onSelected relies on this stored Base64 value to decide whether to show the stored image
        // again.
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
        // In developer mode the step passes without checks and without writing anything to the
        // application objects.
        if (Constant.DEVELOPER_MODE){
            return null;
        }

        // The description is checked before the image, so with both missing only the description
        // error is returned.
        if (TextUtils.isEmpty(etObjectDescription.getText())) {
            return new VerificationError(getString(R.string.err_description_required));
        }

        if (resultImageUri == null) {
            return new VerificationError(getString(R.string.err_image_required));
        }

        // The same description is written to both the inspection and the hazard.
        application.getInspection().setDescription(etObjectDescription.getText().toString());
        application.getHazard().setDescription(etObjectDescription.getText().toString());
        application.getPhoto().setImageUri(resultImageUri);

        return null;

    }

    @Override
    public void onSelected() {
        if (!TextUtils.isEmpty(application.getToolsPengamatan().getName())){
            etToolsPengamatanName.setText(application.getToolsPengamatan().getName());
        }

        // The hazard check runs after the inspection check, so when both are set the hazard
        // description is what remains in the field.
        if (!TextUtils.isEmpty(application.getInspection().getDescription())) {
            etObjectDescription.setText(application.getInspection().getDescription());
        }

        if (!TextUtils.isEmpty(application.getHazard().getDescription())) {
            etObjectDescription.setText(application.getHazard().getDescription());
        }

        // The stored image is shown only once its Base64 conversion has been saved.
        if (!TextUtils.isEmpty(application.getPhoto().getImageBase64())) {
            ivObjectImage.setImageURI(application.getPhoto().getImageUri());
        }

        // For offline data, resultImageUri is also restored so verifyStep passes without a new
        // pick.
        if (application.getIsFromOffline() && application.getPhoto().getImageUri() != null){
            resultImageUri = application.getPhoto().getImageUri();
            ivObjectImage.setImageURI(application.getPhoto().getImageUri());
        }

        // Draft data is applied last and overrides the restores above; the image is locked against
        // new picks, and its Base64 value is rebuilt from the draft URI.
        if (application.getIsFromDraft()) {
            final DataDraftSap dataDraft = application.getDataDraftSap();

            etObjectDescription.setText(dataDraft.getDescription());
            resultImageUri = Uri.parse(dataDraft.getImageUri());
            ivObjectImage.setImageURI(Uri.parse(dataDraft.getImageUri()));
            ivObjectImage.setEnabled(false);

            ImageHelper.convertImageToBase64(context, resultImageUri, this);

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
        // Unbinding after super releases view references that are no longer valid once the view is
        // destroyed.
        unbinder.unbind();
    }

    private void initView(){

        // The loading dialog is built once per view and shared by the crop and Base64 steps.
        loadingDialog = getLoadingDialog(root);

        photoFragment = new BottomMenuPhotoFragment(true);
        // A sheet Android rebuilt with the screen is the one open, and the one to close.
        for (Fragment fragment : getParentFragmentManager().getFragments())
            if (fragment instanceof BottomMenuPhotoFragment) photoFragment = (BottomMenuPhotoFragment) fragment;

    }

    private void initEvent() {

        ivObjectImage.setOnClickListener(view -> {
            // If any required permission is missing, it is only requested here; the picker opens
            // on a later tap once all are granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!PermissionManager.hasPermissions(context, PermissionReportManager13.PERMISSIONS_REPORT)) {
                    PermissionReportManager13.requestPermissionReport(getActivity(), PermissionReportManager13.checkPermissionReport(context));
                } else {
                    chooseImage(photoFragment, getParentFragmentManager(), this, CHOOSE_IMAGE_CODE);
                }
            }else{
                if (!PermissionManager.hasPermissions(context, PermissionReportManager.PERMISSIONS_REPORT)) {
                    PermissionReportManager.requestPermissionReport(getActivity(), PermissionReportManager.checkPermissionReport(context));
                } else {
                    chooseImage(photoFragment, getParentFragmentManager(), this, CHOOSE_IMAGE_CODE);
                }
            }
        });

        etToolsPengamatanName.setOnClickListener(view -> {
            // The chosen tool comes back in onActivityResult under request code 1045.
            startActivityForResult(new Intent(context, DialogToolsPengamatanActivity.class), 1045);
        });
    }

    private void processGeoTagging(){
        // The lookup runs only when no geotagging result is stored yet and both coordinates are
        // set, so an existing result is never recomputed.
        if (application.getDataGeoTaggings() != null || application.getLatitudeReport() == null || application.getLongitudeReport() == null){
            return;
        }

        Double[] latLong = new Double[] {application.getLatitudeReport(), application.getLongitudeReport()};
        // The search buffer comes from the chosen tool, or is null when no tool is set.
        Double buffer = Optional.ofNullable(application.getToolsPengamatan()).map(DataToolsPengamatan::getBuffer).orElse(null);
        List result = geoTaggingDao.getGeoTagging(latLong, buffer);
        Timber.i("DEVELOPER UHUY GEO TAGGING: " + new Gson().toJson(result));

        // The result is kept only when it is non-null and geotagging is enabled; otherwise the
        // stored value is cleared to null.
        if (result != null && Constant.GEOTAGGING_ENABLE){
            application.setDataGeoTaggings(result);
        } else {
            application.setDataGeoTaggings(null);
        }
    }


}
