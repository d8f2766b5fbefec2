/*
 * Adds image capture and selection to BaseActivity through two libraries: CropImage for picking
 * and square cropping, and Pix for a single-shot camera or gallery picker. Each method only starts
 * a flow. The results come back through the activity's result callback, which subclasses handle.
 */
package com.zenbetor.berau.hse.base;

import android.content.pm.ActivityInfo;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.theartofdev.edmodo.cropper.CropImage;

import timber.log.Timber;

public abstract class BasePhotoActivity extends BaseActivity {

    protected void takeImage() {
        Timber.d("takeImage");
        startPickImageActivity();
    }

    protected void startCropImageActivity(Uri imageUri) {
        // Forces a 1:1 crop and launches it from this activity, so the cropped result arrives in
        // this activity's result callback.
        CropImage.activity(imageUri)
                .setAspectRatio(1, 1).start(this);

    }

    private void startPickImageActivity() {
        Timber.d("startPickImageActivity");
        CropImage.startPickImageActivity(this);

    }

    protected void pickImage(Integer requestCode){
        // Limits the picker to one image from the rear camera in user portrait orientation;
        // requestCode lets the subclass match the result it gets back.
        Options options = Options.init()
                .setRequestCode(requestCode)
                .setCount(1)
                .setFrontfacing(false)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
                .setPath("/imagePicker/images");
        // Each chooseImage overload shows the bottom sheet under the sheet's own tag.
        Pix.start(this,     //Activity or Fragment Instance
                options);
    }

    protected void chooseImage(BottomSheetDialogFragment menu, FragmentManager fm){
        menu.show(fm, menu.getTag());
    }

    protected void chooseImage(BottomSheetDialogFragment menu, FragmentManager fm, Integer code){
        menu.show(fm, menu.getTag());
    }

    protected void closePopUpChooseImage(BottomSheetDialogFragment dialogFragment){
        dialogFragment.dismiss();
    }
}
