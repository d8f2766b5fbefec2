package com.zenbetor.berau.hse.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.zenbetor.berau.hse.ui.webview.WebViewInterface;

import java.io.File;

/**
 * Downloads a library document off the main thread into the app's download folder, named as the
 * server names it, and hands it on with "sukses" or "gagal".
 */
public class DownloadUtilLibrary extends AsyncTask<String, Void, File> {

    private final Context context;
    private final WebViewInterface listener;

    public DownloadUtilLibrary(Context context, WebViewInterface listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected File doInBackground(String... urls) {
        return HTTPUtility.download(urls[0], null, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), null);
    }

    @Override
    protected void onPostExecute(File file) {
        listener.onDoneDownloadFile(file, file != null ? "sukses" : "gagal");
    }
}
