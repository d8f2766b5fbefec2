/*
 * Checks and requests media-read runtime permissions, choosing the set by API level. Android 13
 * (TIRAMISU) and later use the three READ_MEDIA permissions, and older versions use external
 * storage read and write. checkUserPermission and requestUserPermission apply the same split, so a
 * caller can check first and then request the matching array when the check fails.
 */
package com.zenbetor.berau.hse.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class SintesisPermissionHelper {
    /**
     * Request code passed to requestPermissions; a caller's onRequestPermissionsResult can match
     * on it to recognise this request.
     */
    public static final int PERMISION_CODE = 666;
    public static final String[] PERMISSION_MEDIA_13 = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
    };

    public static final String[] PERMISSION_MEDIA = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    public static boolean checkUserPermission(Context context) {
        boolean ada_permission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readImage =  ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
            int video = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO);
            int audio = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO);
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all
            // three are granted; a single denial gives -1 and returns false.
            return ( readImage + video + audio == 0 )  ;
        }   else {
            int read_permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int write_permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Same sum test for two permissions; ada_permission is never changed, so a zero sum
            // returns true.
            return (read_permission + write_permission!= 0) ? false : ada_permission;
        }
    }

    public static void requestUserPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, PERMISSION_MEDIA_13, PERMISION_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSION_MEDIA, PERMISION_CODE);
        }
    }
}
