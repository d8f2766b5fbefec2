package com.zenbetor.berau.hse.util;

import android.os.AsyncTask;

/**
 * Runs the callback's work off the main thread and hands its result back on the main thread.
 */
public class CustomAsyncTask<T> extends AsyncTask<Void, Void, T> {

    public interface AsyncTaskCallback<T> {
        T doInBackground();

        void onPostExecute(T result);

        void onPreExecute();
    }

    private final AsyncTaskCallback<T> callback;

    public CustomAsyncTask(AsyncTaskCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onPreExecute();
    }

    @Override
    protected T doInBackground(Void... voids) {
        return callback.doInBackground();
    }

    @Override
    protected void onPostExecute(T result) {
        callback.onPostExecute(result);
    }
}
