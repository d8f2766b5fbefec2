package com.zenbetor.berau.hse.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zenbetor.berau.hse.R;

import java.io.File;

/**
 * Opens an image full screen in the app, or a downloaded PDF in the device's viewer.
 */
public class OpenHelper {

    private static final int TARGET_SIZE = 2048;

    /**
     * Shows the image in a full-screen dialog; isUrl tells a web address from a local file path.
     * Images larger than 2048 pixels on a side are scaled down.
     */
    public static void openImage(Context context, String path, boolean isUrl) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_full_image);
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        ImageView imageView = dialog.findViewById(R.id.picNewsFull);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        RequestCreator request = isUrl ? Picasso.get().load(path) : Picasso.get().load(new File(path));
        request.error(R.drawable.image_not_found)
                .resize(TARGET_SIZE, TARGET_SIZE)
                .onlyScaleDown()
                .centerInside()
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        progressBar.setVisibility(View.GONE);
                        DialogUtil.showToast(context, "Gagal memuat gambar");
                    }
                });
        dialog.show();
    }

    /**
     * With status "sukses" (a finished download) the PDF opens in the device's viewer; any other
     * status shows the failure toast.
     */
    public static void openPDF(Context context, File file, String status) {
        if (!"sukses".equals(status)) {
            Toast.makeText(context, context.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
