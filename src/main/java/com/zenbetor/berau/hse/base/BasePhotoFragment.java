/*
 * Fragment version of the photo helpers, built on BaseFragment and the context it supplies.
 * CropImage and Pix are started with this fragment, so results are delivered to the fragment and
 * not only to its activity. It also saves a bitmap to the device's media store and returns a
 * content Uri, and it overrides the choose and close hooks for the image menu that BaseFragment
 * declares.
 */
package com.zenbetor.berau.hse.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;

import timber.log.Timber;

public abstract class BasePhotoFragment extends BaseFragment {

    protected void takeImage() {
        Timber.d("takeImage");
        startPickImageActivity();
    }

    protected void startCropImageActivity(Uri imageUri) {
        // Passing this fragment means the crop result goes to the fragment's own result callback.
        CropImage.activity(imageUri)
                .setAspectRatio(1, 1).start(context, this);

    }

    private void startPickImageActivity() {
        Timber.d("startPickImageActivity");
        // This runs CropImage's chooser for a source image, and the chosen image comes back to
        // this fragment.
        CropImage.startPickImageActivity(context, this);
    }

    protected Uri getImageUri(Context ctx, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 means the least possible JPEG loss.
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Writes the bitmap into the shared image store under the title "Temp" and returns the
        // string form of its content Uri.
        String path = MediaStore.Images.Media.insertImage(ctx.getContentResolver(), inImage, "Temp", null);
        return Uri.parse(path);
    }

    protected void pickImage(Integer requestCode){
        Options options = Options.init()
                .setRequestCode(requestCode)
                .setCount(1)
                .setFrontfacing(false)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
                .setPath("/imagePicker/images");

        Pix.start(this,     //Activity or Fragment Instance
                options);
    }

    @Override
    protected void chooseImage(BottomSheetDialogFragment menu, FragmentManager fm, Fragment fragment, Integer code) {
        // Sets the target fragment and request code so that the bottom sheet can send its choice
        // back to that fragment's result callback under that code.
        menu.setTargetFragment(fragment, code);
        menu.show(fm,menu.getTag());
    }

    @Override
    protected void closePopUpChooseImage(BottomSheetDialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }
}
