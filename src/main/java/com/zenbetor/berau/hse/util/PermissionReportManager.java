package com.zenbetor.berau.hse.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.ui.maps.MandatoryLocationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Permissions a report photo needs below Android 13 (camera and storage), and the location check
 * of the home screen.
 */
public class PermissionReportManager {

    public static final int REQUEST_CODE = 1201;

    public static final String[] PERMISSIONS_REPORT = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** One check result per entry of {@link #PERMISSIONS_REPORT}, in the same order. */
    public static int[] checkPermissionReport(Context context) {
        return checkPermissions(context, PERMISSIONS_REPORT);
    }

    /** Requests the entries of {@link #PERMISSIONS_REPORT} whose check result is not granted. */
    public static void requestPermissionReport(Activity activity, int[] results) {
        requestMissing(activity, PERMISSIONS_REPORT, results);
    }

    public static boolean checkLocationGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Without location the app cannot be used: the user goes to the mandatory location screen and
     * the current activity closes.
     */
    public static void requestLocationDisabled(Activity activity, Context context, boolean locationGranted) {
        if (locationGranted) {
            return;
        }
        context.startActivity(new Intent(context, MandatoryLocationActivity.class));
        activity.finish();
    }

    static int[] checkPermissions(Context context, String[] permissions) {
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(context, permissions[i]);
        }
        return results;
    }

    static void requestMissing(Activity activity, String[] permissions, int[] results) {
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                missing.add(permissions[i]);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
