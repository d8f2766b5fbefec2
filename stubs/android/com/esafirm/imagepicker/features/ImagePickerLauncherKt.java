package com.esafirm.imagepicker.features;

import android.content.Context;
import android.content.Intent;

/** Stand-in for esafirm image-picker's ImagePickerLauncherKt: the intent that opens the picker. */
public final class ImagePickerLauncherKt {
    private ImagePickerLauncherKt() {
    }

    /** Start it for a result; ImagePicker.INSTANCE.getImages reads the picked images from it. */
    public static Intent createImagePickerIntent(Context context, ImagePickerConfig config) {
        return new Intent(context, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_CONFIG, config);
    }
}
