/*
 * doInBackground asks the server for the URL and turns its Content-Type into a short lowercase
 * subtype, or null when that fails. onPostExecute then passes the type, the same URL and "success"
 * or "failed" to the view, the status depending only on whether the type is null.
 */
package com.zenbetor.berau.hse.util;

import android.content.Context;
import android.os.AsyncTask;

import com.zenbetor.berau.hse.util.view.ContentTypeView;

import java.io.IOException;
import java.net.HttpURLConnection;

import timber.log.Timber;

/**
 * Finds the type of the file at a URL from the server's Content-Type, off the main thread, and
 * reports it to the view: "application/pdf" gives "pdf", "image/jpeg" gives "jpeg".
 */
public class ContentTypeUtil extends AsyncTask<String, Void, String> {

    private final Context context;
    private final ContentTypeView view;
    /**
     * Set in doInBackground so that onPostExecute can give back the URL the type belongs to.
     */
    private String url;

    public ContentTypeUtil(Context context, ContentTypeView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected String doInBackground(String... urls) {
        url = urls[0];
        HttpURLConnection connection = null;
        try {
            connection = HTTPUtility.open(url, null);
            // A non-200 answer, or one with no Content-Type, is reported as "failed".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK || connection.getContentType() == null) {
                return null;
            }
            // Drops parameters after ';' and keeps the part after '/': "Application/PDF;
            // charset=binary" gives "PDF", then "pdf". A type with no '/' is kept whole.
            String type = connection.getContentType().split(";")[0].trim();
            return type.substring(type.indexOf('/') + 1).toLowerCase();
        } catch (IOException e) {
            // Network errors are logged and reported as "failed", not thrown.
            Timber.w(e);
            return null;
        } finally {
            // Runs on every return, including the early ones.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String type) {
        view.showDataType(type, url, type != null ? "success" : "failed");
    }
}
