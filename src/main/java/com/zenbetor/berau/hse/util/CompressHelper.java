/*
 * Reads the image twice through the content resolver: first only its size, then its pixels with a
 * power-of-two sample size. The decoded bitmap is then scaled exactly down to MAX_SIDE if it is
 * still larger, written as a JPEG to a new timestamped file in the cache folder, and that file's
 * absolute path is returned.
 */
package com.zenbetor.berau.hse.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Makes a smaller copy of a photo for upload: at most 1280 pixels on the longer side, JPEG at
 * quality 80, in the cache folder.
 */
public class CompressHelper {

    private static final int MAX_SIDE = 1280;

    /** The path of the compressed copy of the image at uri. */
    public static String compressImage(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This first pass fills in only the width and height, so a large photo is not held in
        // memory just to measure it.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while halving again still leaves the longer side at 1280 or
        // more. For 4000 px: 4000/2 = 2000 gives 2; 4000/4 = 1000 stops, so the decode is about
        // 2000 px.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + uri);
        }
        // Capped at 1, so a smaller image is never enlarged. The 2000 px decode gives 1280/2000 =
        // 0.64, which scales it to 1280 px.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        // Each call writes a new file, and nothing here deletes the old ones.
        File file = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getAbsolutePath();
    }
}
