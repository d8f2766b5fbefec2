package com.zenbetor.berau.hse.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Turns a picked document into a file the upload can read.
 */
public class FileUtil {

    /**
     * Copies the content behind uri into the cache folder under its display name, so the copy
     * keeps the document's name and extension.
     */
    public static File from(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), new File(getDisplayName(context, uri)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Timber.w(e);
            file.delete();
        }
        return file;
    }

    /** The file at path. */
    public static File getFile(Context context, String path) {
        return new File(path);
    }

    private static String getDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        }
        return uri.getLastPathSegment();
    }
}
