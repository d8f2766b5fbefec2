package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for esafirm image-picker's picker screen. Camera-only: the camera app writes a new
 * JPEG into the app's pictures folder. Otherwise the device's image chooser picks one image. The
 * result (RESULT_OK) carries the image list that ImagePicker.getImages reads; a cancel returns
 * RESULT_CANCELED.
 */
public class ImagePickerActivity extends Activity {
    static final String EXTRA_CONFIG = "ImagePickerConfig";
    static final String EXTRA_CAMERA_ONLY = "cameraOnly";
    static final String EXTRA_IMAGES = "selectedImages";

    private static final int RC_CAMERA = 1;
    private static final int RC_GALLERY = 2;
    private static final String STATE_PHOTO = "photoFile";

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImagePickerConfig config = (ImagePickerConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config != null && config.getTheme() != 0) {
            setTheme(config.getTheme());
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_PHOTO);
            photoFile = path == null ? null : new File(path);
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_CAMERA_ONLY, false)) {
            startCamera();
        } else {
            if (config != null && config.getImageTitle() != null) {
                setTitle(config.getImageTitle());
            }
            // Unlike the library, which shows its own grid of device images and folders, this stub
            // hands the pick to whichever app answers ACTION_GET_CONTENT, and the result always
            // holds one image.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
            if (config != null && config.getIncludeVideo()) {
                pick.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            } else {
                pick.setType("image/*");
            }
            startActivityForResult(pick, RC_GALLERY);
        }
    }

    private void startCamera() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        photoFile = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(capture, RC_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(STATE_PHOTO, photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_CAMERA && photoFile != null && photoFile.length() > 0) {
                picked = Uri.fromFile(photoFile);
            } else if (requestCode == RC_GALLERY && data != null) {
                picked = data.getData();
            }
        }
        if (picked == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<Image> images = new ArrayList<>();
            images.add(new Image(picked));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_IMAGES, images));
        }
        finish();
    }
}
