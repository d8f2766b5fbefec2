package com.zenbetor.berau.hse.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * Plain HttpURLConnection calls for the offline master database: a text GET and a file download.
 * The token goes in x-api-key, as the app's API clients send it.
 */
public class HTTPUtility {

    /** The response body as text, or null when the call fails or the status is not 200. */
    public String JSONGet(String url, String token) {
        HttpURLConnection connection = null;
        try {
            connection = open(url, token);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                copy(in, body);
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            Timber.w(e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Saves the response in dir under the name the server gives (Content-Disposition), else the
     * last part of the URL path. False when the call fails or the status is not 200.
     */
    public boolean downloadFile(String url, String token, String dir) {
        return download(url, token, new File(dir), null) != null;
    }

    /**
     * Downloads url into dir as fileName, or as the server's name when fileName is null. Returns
     * the file, or null on failure.
     */
    static File download(String url, String token, File dir, String fileName) {
        HttpURLConnection connection = null;
        try {
            connection = open(url, token);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            String name = fileName != null ? fileName : fileName(connection, url);
            dir.mkdirs();
            File file = new File(dir, name);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
            return file;
        } catch (IOException e) {
            Timber.w(e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The filename of the Content-Disposition header, else the last part of the URL path. */
    static String fileName(HttpURLConnection connection, String url) {
        String disposition = connection.getHeaderField("Content-Disposition");
        if (disposition != null) {
            int index = disposition.indexOf("filename=");
            if (index >= 0) {
                return disposition.substring(index + "filename=".length()).replace("\"", "").trim();
            }
        }
        String path = connection.getURL().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static HttpURLConnection open(String url, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) {
            connection.setRequestProperty("x-api-key", token);
        }
        return connection;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
