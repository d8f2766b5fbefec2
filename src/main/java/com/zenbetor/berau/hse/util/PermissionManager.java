package com.zenbetor.berau.hse.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: a check, a request that first explains itself when Android asks for a
 * rationale, and the sorting of the answer into granted and denied lists for a listener.
 */
public class PermissionManager {

    public static final int REQUEST_CODE = 1200;

    public interface PermissionListener {
        void onPermissionsGranted(List<String> requestedPermissions);

        void onPermissionsDenied(List<String> requestedPermissions);

        /** The user turned down the rationale, so nothing was requested. */
        void onPermissionRequestRejected();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * context must be the activity; the answer arrives in its onRequestPermissionsResult under
     * {@link #REQUEST_CODE}.
     */
    public static void requestPermissions(Context context, PermissionListener listener, String rationale,
                                          String... permissions) {
        Activity activity = (Activity) context;
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showRationale = true;
            }
        }
        if (!showRationale) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE))
                .setNegativeButton(android.R.string.cancel,
                        (dialog, which) -> listener.onPermissionRequestRejected())
                .show();
    }

    /**
     * Answers of other requests are ignored. All granted → onPermissionsGranted with every
     * permission; otherwise onPermissionsDenied with the denied ones.
     */
    public static void onRequestPermissionsResult(Context context, PermissionListener listener, int requestCode,
                                                  String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty() && !granted.isEmpty()) {
            listener.onPermissionsGranted(granted);
        } else {
            listener.onPermissionsDenied(denied);
        }
    }
}
