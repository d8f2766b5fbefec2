package com.zenbetor.berau.hse.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.zenbetor.berau.hse.ui.webview.WebViewInterface;

import java.io.File;

/**
 * Downloads a learning file off the main thread, named after the last part of its URL, and hands
 * it on with "sukses" or "gagal". Type "resource" keeps it in the cache folder ".filePdf", where
 * the resource screen looks first; otherwise it goes to the public Downloads folder.
 */
public class DownloadUtil extends AsyncTask<String, Void, File> {

    private final Context context;
    private final WebViewInterface listener;
    private String type;

    public DownloadUtil(Context context, WebViewInterface listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected File doInBackground(String... urls) {
        File dir = "resource".equals(type)
                ? new File(context.getExternalCacheDir() + "/.filePdf")
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return HTTPUtility.download(urls[0], null, dir, FileUploadUtil.getFileName(urls[0]));
    }

    @Override
    protected void onPostExecute(File file) {
        listener.onDoneDownloadFile(file, file != null ? "sukses" : "gagal");
    }
}
