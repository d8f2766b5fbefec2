/*
 * Runs a stepper step that takes a report photo and a tool choice (DataToolsPengamatan). Tapping
 * the image checks the SDK-specific permission set and opens a chooser with code 1001. The chosen
 * image's location is taken from EXIF, or else from GPSTracker, and stored in BaseApplication
 * before the image goes to the cropper. The cropped URI is shown and converted to Base64
 * asynchronously by ImageHelper, which answers through showImageString or showError; the loading
 * dialog stays open until one of those runs. The tool field opens DialogToolsPengamatanActivity
 * with code 1045, and onSelected restores the state from BaseApplication, including offline and
 * draft records.
 */
package com.zenbetor.berau.hse.ui.form.report_photo;

import static androidx.exifinterface.media.ExifInterface.TAG_DATETIME;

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
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Implementing OnResultImageBase64 lets ImageHelper.convertImageToBase64 report back through
 * showImageString and showError.
 */
public class FormReportPhotoFragment extends BasePhotoFragment implements Step, ImageHelper.OnResultImageBase64 {
    @BindView(R.id.root) CoordinatorLayout root;
    @BindView(R.id.iv_object_image) ImageView ivObjectImage;
    @BindView(R.id.et_tools_pengamatan_name) EditText etToolsPengamatanName;
    private AlertDialog loadingDialog;

    private Unbinder unbinder;
    private BaseApplication application;
    private BottomMenuPhotoFragment photoFragment;

    /**
     * resultImageUri comes from a crop, an offline record or a draft; cropImageUri holds a picked
     * image while its read permission is pending.
     */
    private Uri resultImageUri, cropImageUri;
    /**
     * Three request codes share onActivityResult: 1001 for the chooser, 1045 for the tool picker
     * and the cropper's own code.
     */
    private final Integer CHOOSE_IMAGE_CODE = 1001;
    private GeoTaggingDao geoTaggingDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
        // The DAO is built once on the spatial database helper inherited from BasePhotoFragment.
        geoTaggingDao = new GeoTaggingDao(this.getSpatialDBHelper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_report_photo, container, false);
        unbinder = ButterKnife.bind(this,view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uriImage;

        // A tracker is created for every result, including tool-picker and crop results that don't
        // use it.
        GPSTracker gpsTracker = new GPSTracker(context);
        // Every branch needs RESULT_OK, so a cancelled picker, chooser or crop leaves the stored
        // state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            //hasil pilihan dari halaman tools pengamatan
            if (requestCode == 1045) {
                DataToolsPengamatan dataToolsPengamatan = data.getParcelableExtra("data_tools_pengamatan");
                // Storing the tool in BaseApplication lets onSelected restore its name and lets
                // processGeoTagging read its buffer.
                application.setToolsPengamatan(dataToolsPengamatan);
                etToolsPengamatanName.setText(dataToolsPengamatan.getName());
            }
            //image crop
            if (requestCode == CHOOSE_IMAGE_CODE) {
                Image imageData = data.getParcelableExtra("image");
                uriImage = imageData.getUri();
                // ambil lat dan long dari exif
                try {
                    // EXIF is read only when the URI resolves to a file path. Otherwise the device
                    // position is used, or both values are cleared.
                    if(Helper.getRealPathFromURI(context, uriImage) != null) {
                        Timber.i("DEVELOPER UHUY RESULTIMAGEURI != NULL ==> %s", Helper.getRealPathFromURI(context,uriImage));
                        // An IOException here is caught below. The previously stored coordinates
                        // are then left unchanged, but the crop still starts because that code
                        // sits outside the try.
                        ExifInterface exif = new ExifInterface(Helper.getRealPathFromURI(context,uriImage));
                        Timber.i("DEVELOPER UHUY Tanggal Foto DATETIME : %s", exif.getAttribute(TAG_DATETIME));

                        if (exif.getLatLong() != null) {
                            // getLatLong returns latitude at index 0 and longitude at index 1.
                            double latLong[] = exif.getLatLong();

                            application.setLatitudeReport(latLong[0]);
                            application.setLongitudeReport(latLong[1]);
                            Timber.i("DEVELOPER UHUY LATLONG : " + latLong[0] + " " + latLong[1]);
                        } else {

                            // A photo without GPS tags falls back to the device's current
                            // position.
                            if (gpsTracker.canGetLocation()) {
                                application.setLatitudeReport(gpsTracker.getLatitude());
                                application.setLongitudeReport(gpsTracker.getLongitude());
                                Timber.i("DEVELOPER UHUY Get GPS : %s", gpsTracker.getLatitude()+" "+gpsTracker.getLongitude());
                            } else {
                                // Clearing both values keeps a location from an earlier pick from
                                // being attached to this photo.
                                application.setLatitudeReport(null);
                                application.setLongitudeReport(null);
                                Timber.i("DEVELOPER UHUY LATLONG : NULL");
                            }
                        }
                    } else if (gpsTracker.canGetLocation()) {
                        application.setLatitudeReport(gpsTracker.getLatitude());
                        application.setLongitudeReport(gpsTracker.getLongitude());
                    } else {
                        application.setLatitudeReport(null);
                        application.setLongitudeReport(null);
                    }
                }catch (IOException ex) {
                    Timber.i("DEVELOPER UHUY : Couldn't read exif info: %s", ex.getLocalizedMessage());
                }

                // Check if image cropper require permission to read an image.
                if (CropImage.isReadExternalStoragePermissionsRequired(context, uriImage)) {
                    cropImageUri = uriImage;
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
                } else {
                    startCropImageActivity(uriImage);
                }
            }
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                // This dialog is closed by showImageString or showError once the Base64 conversion
                // finishes, not in this block.
                startLoadingDialog(loadingDialog);
                resultImageUri = result.getUri();
                ivObjectImage.setImageURI(resultImageUri);
                ImageHelper.convertImageToBase64(context,resultImageUri,this);
                // The sheet closes right away while the conversion is still running.
                closePopUpChooseImage(photoFragment);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
            if (cropImageUri != null && grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                startCropImageActivity(cropImageUri);
            } else {
                Toast.makeText(context, getString(R.string.err_permission_denied), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void showImageString(String resultBase64) {
        stopLoadingDialog(loadingDialog);
        // A non-empty Base64 value is what onSelected checks before showing the image again.
        application.getPhoto().setImageBase64(resultBase64);
    }

    @Override
    public void showError(Throwable throwable) {
        // The error path closes the loading dialog too, so a failed conversion does not leave it
        // open.
        stopLoadingDialog(loadingDialog);
        Toast.makeText(context, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(throwable);
    }

    @Override
    public VerificationError verifyStep() {
        if (Constant.DEVELOPER_MODE)
            return null;
        // Only a cropped, restored or draft image is required; the tool field is not checked.
        if (resultImageUri == null)
            return new VerificationError(getString(R.string.err_image_required));
        // The Base64 data is already stored by showImageString, so only the URI is saved here.
        application.getPhoto().setImageUri(resultImageUri);
        return null;
    }

    @Override
    public void onSelected() {
        //jika sudah ada gambar maka akan ditampilkan
        if (!TextUtils.isEmpty(application.getPhoto().getImageBase64()))
            ivObjectImage.setImageURI(application.getPhoto().getImageUri());

        if (application.getToolsPengamatan() != null && !TextUtils.isEmpty(application.getToolsPengamatan().getName()))
            etToolsPengamatanName.setText(application.getToolsPengamatan().getName());

        // An offline record's stored URI becomes the result, so verifyStep passes without a new
        // pick. getImageUri must be non-null when getIsFromOffline is true.
        if(application.getIsFromOffline() && !TextUtils.isEmpty(application.getPhoto().getImageUri().getPath())){
            resultImageUri = application.getPhoto().getImageUri();
            ivObjectImage.setImageURI(application.getPhoto().getImageUri());
        }

        // A draft's image is locked against replacement and converted to Base64 again.
        // stopLoadingDialog then runs in showImageString even though no dialog was started here.
        if(application.getIsFromDraft()){
            DataDraftSap dataDraftSap = application.getDataDraftSap();
            resultImageUri = Uri.parse(dataDraftSap.getImageUri());
            ivObjectImage.setImageURI(Uri.parse(dataDraftSap.getImageUri()));
            ivObjectImage.setEnabled(false);
            ImageHelper.convertImageToBase64(context,resultImageUri,this);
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

    private void initView(){
        loadingDialog = getLoadingDialog(root);
        // The constructor flag is passed as given; when the fragment manager already holds a
        // sheet, that instance replaces this one.
        photoFragment = new BottomMenuPhotoFragment(true);
        // A sheet Android rebuilt with the screen is the one open, and the one to close.
        for (Fragment fragment : getParentFragmentManager().getFragments())
            if (fragment instanceof BottomMenuPhotoFragment) photoFragment = (BottomMenuPhotoFragment) fragment;
    }

    private void initEvent(){
        ivObjectImage.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
                if (PermissionManager.hasPermissions(context, PermissionReportManager13.PERMISSIONS_REPORT))
                    chooseImage(photoFragment, getParentFragmentManager(), this, CHOOSE_IMAGE_CODE);
                else
                    PermissionReportManager13.requestPermissionReport(getActivity(), PermissionReportManager13.checkPermissionReport(context));
            }else{
                if (PermissionManager.hasPermissions(context, PermissionReportManager.PERMISSIONS_REPORT))
                    chooseImage(photoFragment, getParentFragmentManager(), this, CHOOSE_IMAGE_CODE);
                else
                    PermissionReportManager.requestPermissionReport(getActivity(), PermissionReportManager.checkPermissionReport(context));
            }
        });
        etToolsPengamatanName.setOnClickListener(v -> {
            //arahkan ke halaman tools pengamatan
            Intent intent = new Intent(context, DialogToolsPengamatanActivity.class);
            startActivityForResult(intent, 1045);
        });
    }

    private void processGeoTagging(){
        // Runs only when no geo taggings are stored yet and both coordinates are present, so an
        // earlier lookup is never replaced.
        if(application.getDataGeoTaggings() == null && application.getLatitudeReport() != null && application.getLongitudeReport() != null){
            Double lat, long_;
            lat = application.getLatitudeReport();
            long_ = application.getLongitudeReport();
            Double[] coordinat = {lat, long_};

            // The buffer comes from the chosen tool and is null when no tool is selected; the null
            // is passed on to the DAO as is.
            Double buffer = Optional.ofNullable(application.getToolsPengamatan())
                    .map(DataToolsPengamatan::getBuffer)
                    .orElse(null);


            List geoTaggings = geoTaggingDao.getGeoTagging(coordinat, buffer);

            Timber.i("DEVELOPER UHUY GEO TAGGING: "+geoTaggings);
            // A null lookup result leaves BaseApplication unchanged.
            if(geoTaggings != null){
                application.setDataGeoTaggings(geoTaggings);
            }
        }

    }
}
