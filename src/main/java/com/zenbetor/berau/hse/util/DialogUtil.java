package com.zenbetor.berau.hse.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * A short toast, and the one progress dialog the learning screens show while they load.
 */
public class DialogUtil {

    private static ProgressDialog progressDialog;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Replaces any progress dialog still showing. */
    public static void showProgressDialog(Context context, String message) {
        dialogDismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
