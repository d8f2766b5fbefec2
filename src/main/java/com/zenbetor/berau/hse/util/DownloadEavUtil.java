package com.zenbetor.berau.hse.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;

/**
 * Downloads a document of an attribute value off the main thread into the app's download folder,
 * named as the server names it, and hands it to the view with "sukses" or "gagal".
 */
public class DownloadEavUtil extends AsyncTask<String, Void, File> {

    public interface EavView {
        void onDoneDownloadFile(File file, String status);
    }

    private final Context context;
    private final EavView view;

    public DownloadEavUtil(Context context, EavView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected File doInBackground(String... urls) {
        return HTTPUtility.download(urls[0], null, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), null);
    }

    @Override
    protected void onPostExecute(File file) {
        view.onDoneDownloadFile(file, file != null ? "sukses" : "gagal");
    }
}
