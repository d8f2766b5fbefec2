/*
 * onCreate decodes the photo at full size from its URI and shows it in the crop view. An
 * unreadable or missing photo cancels at once, before any button is wired. Crop writes the cropped
 * bitmap as a JPEG of quality 90 to a new timestamped cache file and returns its path; a failed
 * write cancels instead.
 */
package com.zenbetor.berau.hse.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.esafirm.imagepicker.model.Image;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zenbetor.berau.hse.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import butterknife.BindView;
import butterknife.ButterKnife;
import timber.log.Timber;

/**
 * Crops a picked photo ("get_data_image", an image picker Image). The crop is saved as a JPEG in
 * the cache folder and its path returned under "send_data_image"; cancel, or a photo that cannot
 * be read, returns RESULT_CANCELED.
 */
public class CropImageUtilActivity extends AppCompatActivity {

    @BindView(R.id.cropImageView)
    CropImageView cropImageView;
    @BindView(R.id.btCancel)
    Button btCancel;
    @BindView(R.id.btCrop)
    Button btCrop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image_util);
        ButterKnife.bind(this);

        // A missing extra leaves image null, which ends in RESULT_CANCELED below.
        Image image = getIntent().getParcelableExtra("get_data_image");
        Bitmap bitmap = null;
        if (image != null) {
            // Decoded with no sampling, so the crop works on the photo's full resolution.
            try (InputStream in = getContentResolver().openInputStream(image.getUri())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Timber.w(e);
            }
        }
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            // Returning here keeps the buttons unwired on a screen that is already finishing.
            return;
        }
        cropImageView.setImageBitmap(bitmap);

        btCancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        btCrop.setOnClickListener(v -> crop());
    }

    private void crop() {
        // Each crop makes a new file, and nothing here deletes it.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Timber.w(e);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Only the path is returned; the caller reads the file from the cache folder.
        setResult(RESULT_OK, new Intent().putExtra("send_data_image", file.getAbsolutePath()));
        finish();
    }
}
