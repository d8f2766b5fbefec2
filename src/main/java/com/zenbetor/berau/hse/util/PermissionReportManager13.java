package com.zenbetor.berau.hse.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

/**
 * Permissions a report photo needs from Android 13 on: the camera and the media images that
 * replaced the storage permissions.
 */
public class PermissionReportManager13 {

    public static final String[] PERMISSIONS_REPORT = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
    };

    /** One check result per entry of {@link #PERMISSIONS_REPORT}, in the same order. */
    public static int[] checkPermissionReport(Context context) {
        return PermissionReportManager.checkPermissions(context, PERMISSIONS_REPORT);
    }

    /** Requests the entries of {@link #PERMISSIONS_REPORT} whose check result is not granted. */
    public static void requestPermissionReport(Activity activity, int[] results) {
        PermissionReportManager.requestMissing(activity, PERMISSIONS_REPORT, results);
    }
}
