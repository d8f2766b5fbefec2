package com.zenbetor.berau.hse.util;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;

import timber.log.Timber;

/**
 * Asks the server for the name of the file at a URL (its Content-Disposition, else the last part
 * of the path), off the main thread. The result is null when the server cannot be reached.
 */
public class GetFileName extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            connection = HTTPUtility.open(urls[0], null);
            connection.getResponseCode();
            return HTTPUtility.fileName(connection, urls[0]);
        } catch (IOException e) {
            Timber.w(e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
