package com.zenbetor.berau.hse.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import timber.log.Timber;

/**
 * Local files for upload: as a multipart part, as Base64 text, and their name and extension.
 */
public class FileUploadUtil {

    /** The file at path as the form part "name", typed by its extension. */
    public static MultipartBody.Part createPartFile(String name, String path) {
        File file = new File(path);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(
                MediaType.parse(type != null ? type : "application/octet-stream"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /** The part of the path after the last '/'. */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The part of the file name after the last '.', or "" without one. */
    public static String getExtensionType(String path) {
        String fileName = getFileName(path);
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(dot + 1) : "";
    }

    /** The whole file as one line of Base64, or "" when it cannot be read. */
    public static String getBase64File(String path) {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += read;
            }
        } catch (IOException e) {
            Timber.w(e);
            return "";
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
