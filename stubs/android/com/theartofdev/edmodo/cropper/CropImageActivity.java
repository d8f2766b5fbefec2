/*
 * Stands in for Android-Image-Cropper's CropImageActivity with a plain button bar where the
 * library uses action-bar menu items.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Android-Image-Cropper's CropImageActivity: shows the source image in a
 * CropImageView with Rotate, Cancel and Crop buttons. Crop writes the window as a JPEG in the
 * cache folder and returns RESULT_OK with a CropImage.ActivityResult; Cancel, or an image that
 * cannot be read, returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {
    private static final int MAX_SIDE = 2048;

    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Bitmap bitmap = source == null ? null : load(source);
        if (bitmap == null) {
            // This and a failed write both give RESULT_CANCELED with no data, where the library
            // returns its own error result code and puts the exception in the ActivityResult.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cropImageView = new CropImageView(this);
        cropImageView.setImageBitmap(bitmap);
        cropImageView.setAspectRatio(getIntent().getIntExtra(CropImage.CROP_IMAGE_EXTRA_ASPECT_X, 0),
                getIntent().getIntExtra(CropImage.CROP_IMAGE_EXTRA_ASPECT_Y, 0));
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        bar.addView(button("Rotate", v -> cropImageView.setImageBitmap(rotate(currentBitmap(), 90))));
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(button("Cancel", v -> {
            setResult(RESULT_CANCELED);
            finish();
        }));
        bar.addView(button("Crop", v -> crop()));
        root.addView(bar);
        setContentView(root);
    }

    private Button button(String text, View.OnClickListener click) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(click);
        return button;
    }

    private Bitmap currentBitmap() {
        return ((android.graphics.drawable.BitmapDrawable) cropImageView.getDrawable()).getBitmap();
    }

    private void crop() {
        File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(out))));
        finish();
    }

    /** Decodes the image, scaled down to at most MAX_SIDE pixels a side and turned upright by its EXIF tag. */
    private Bitmap load(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            int orientation;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: return rotate(bitmap, 90);
                case ExifInterface.ORIENTATION_ROTATE_180: return rotate(bitmap, 180);
                case ExifInterface.ORIENTATION_ROTATE_270: return rotate(bitmap, 270);
                default: return bitmap;
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
