package com.esafirm.imagepicker.features;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

/** Stand-in for esafirm image-picker's ImagePicker object: camera-only start and result reading. */
public final class ImagePicker {
    public static final ImagePicker INSTANCE = new ImagePicker();

    private static final int RC_IMAGE_PICKER = 553;

    private ImagePicker() {
    }

    public CameraOnly cameraOnly() {
        return new CameraOnly();
    }

    /** The images a picker result carries, or null when the intent holds none. */
    public List<Image> getImages(Intent data) {
        return data == null ? null : data.getParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES);
    }

    /** Takes one photo with the camera and returns it as the picker's result. */
    public static final class CameraOnly {
        private CameraOnly() {
        }

        public void start(Fragment fragment) {
            fragment.startActivityForResult(new Intent(fragment.requireContext(), ImagePickerActivity.class)
                    .putExtra(ImagePickerActivity.EXTRA_CAMERA_ONLY, true), RC_IMAGE_PICKER);
        }
    }
}
