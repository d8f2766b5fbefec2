/*
 * Runs a stepper step that collects a description plus either a cropped photo or a picked
 * document. Tapping the image checks the permission set for the device's SDK level, then opens a
 * bottom-sheet chooser with request code 1000. onActivityResult sends an image through the
 * cropper, asking for READ_EXTERNAL_STORAGE first if the cropper needs it; a result without an
 * image is stored as a document and shown with a PDF icon. The results are kept in the shared
 * BaseApplication, which verifyStep fills on success and onSelected reads back when the step is
 * shown again.
 */
package com.zenbetor.berau.hse.ui.form.record_upload;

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
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.esafirm.imagepicker.model.Image;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BasePhotoFragment;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.ui.menuhome.menudocument.BottomMenuDocumentFragment;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.zenbetor.berau.hse.util.PermissionReportManager;
import com.zenbetor.berau.hse.util.PermissionReportManager13;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;
import com.theartofdev.edmodo.cropper.CropImage;

import timber.log.Timber;

public class FormUploadFragment extends BasePhotoFragment implements Step{
    @BindView(R.id.root) CoordinatorLayout root;
    @BindView(R.id.iv_object_image) ImageView ivObjectImage;
    @BindView(R.id.et_object_description) EditText etObjectDescription;

    private AlertDialog loadingDialog;

    private Unbinder unbinder;
    private BaseApplication application;
    private BottomMenuDocumentFragment documentFragment;

    /**
     * resultImageUri is set only by a successful crop, cropImageUri holds a picked image while its
     * read permission is pending, and pathDocument is overwritten by every chooser result.
     */
    private Uri resultImageUri, cropImageUri, pathDocument;
    /**
     * Distinguishes this fragment's chooser result from the crop result; the photo step uses 1001.
     */
    private final Integer CHOOSE_IMAGE_CODE = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the app's Application object is a
        // BaseApplication.
        application = (BaseApplication) context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_upload, container, false);
        // Binding must come before initView and initEvent because both use the bound views;
        // onDestroyView releases it.
        unbinder = ButterKnife.bind(this,view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_IMAGE_CODE){
            Image imageData = data.getParcelableExtra("image");
            // getParcelableExtra returns null when the extra is absent, so picking an image clears
            // a document chosen earlier.
            pathDocument = data.getParcelableExtra("document");
            Timber.i("DEVELOPER OHOY 1 : %s", data.getParcelableExtra("document"));
            // A result with an image extra is treated as a photo; one without is treated as a
            // document.
            if (imageData!=null) {
                Uri uri = imageData.getUri();
                // Check if image cropper require permission to read an image.
                if (CropImage.isReadExternalStoragePermissionsRequired(context, uri)) {
                    cropImageUri = uri;
                    // Runtime permission requests exist only from API 23, so below that no request
                    // is made here.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
                } else {
                    startCropImageActivity(uri);
                }
            }else{
                Timber.i("DEVELOPER OHOY 2 : %s", pathDocument);
                // Only the document path is stored; the shared photo URI is left as it was.
                application.setPathDocument(pathDocument);
                ivObjectImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pdf, null));
                closePopUpChooseImage(documentFragment);
            }
        }
        // A cancelled crop fails the RESULT_OK test and keeps the previous image.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            startLoadingDialog(loadingDialog);
            resultImageUri = result.getUri();
            ivObjectImage.setImageURI(resultImageUri);
            // Stored at once so that onSelected can show the image again if the user returns to
            // this step.
            application.getPhoto().setImageUri(resultImageUri);
            closePopUpChooseImage(documentFragment);
            stopLoadingDialog(loadingDialog);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
            // A pending pick plus a first grant starts the crop. A denial, or an empty
            // grantResults from a dismissed dialog, shows a toast instead.
            if (cropImageUri != null && grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                startCropImageActivity(cropImageUri);
            } else {
                Toast.makeText(context, getString(R.string.err_permission_denied), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public VerificationError verifyStep() {
        // DEVELOPER_MODE skips every check and also skips saving into BaseApplication.
        if (Constant.DEVELOPER_MODE)
            return null;
        if (TextUtils.isEmpty(etObjectDescription.getText()))
            return new VerificationError(getString(R.string.err_description_required));
        // Either source is enough: a description with only a document passes, and a null image URI
        // is then written to the photo.
        if (resultImageUri == null && pathDocument == null)
            return new VerificationError(getString(R.string.err_image_required));

        application.setDescription(etObjectDescription.getText().toString());
        application.getPhoto().setImageUri(resultImageUri);
        return null;
    }



    @Override
    public void onSelected() {
        //jika sudah ada gambar maka akan ditampilkan
        if (!TextUtils.isEmpty(application.getDescription())){
            etObjectDescription.setText(application.getDescription());
        }
        // The image is redisplayed only when the shared photo already has Base64 data; a URI alone
        // is not enough.
        if (!TextUtils.isEmpty(application.getPhoto().getImageBase64()))
            ivObjectImage.setImageURI(application.getPhoto().getImageUri());
    }

    private void initView(){
        loadingDialog = getLoadingDialog(root);
        // A fresh sheet is the fallback when the fragment manager holds none.
        documentFragment = new BottomMenuDocumentFragment();
        // A sheet Android rebuilt with the screen is the one open, and the one to close.
        for (Fragment fragment : getParentFragmentManager().getFragments())
            if (fragment instanceof BottomMenuDocumentFragment) documentFragment = (BottomMenuDocumentFragment) fragment;
    }

    private void initEvent(){
        // On Android 13 and later the PermissionReportManager13 set is checked. If anything is
        // missing, permissions are requested instead of opening the chooser, so the user taps
        // again after granting.
        ivObjectImage.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
                if (PermissionManager.hasPermissions(context, PermissionReportManager13.PERMISSIONS_REPORT))
                    chooseImage(documentFragment, getParentFragmentManager(), this, CHOOSE_IMAGE_CODE);
                else
                    PermissionReportManager13.requestPermissionReport(getActivity(), PermissionReportManager13.checkPermissionReport(context));
            }else{
                if (PermissionManager.hasPermissions(context, PermissionReportManager.PERMISSIONS_REPORT))
                    chooseImage(documentFragment, getParentFragmentManager(), this, CHOOSE_IMAGE_CODE);
                else
                    PermissionReportManager.requestPermissionReport(getActivity(), PermissionReportManager.checkPermissionReport(context));
            }
        });
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        // Reports the message returned by verifyStep as a toast and as a log warning.
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references bound in onCreateView so the detached views are not kept.
        unbinder.unbind();
    }
}
