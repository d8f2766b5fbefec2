/*
 * Background worker that fetches two location-timing settings from the config API one after the
 * other. It stores changed values in the session and reschedules the periodic location work when
 * either value differs. doWork starts the GEO_UNIT_TIME request and blocks on a latch. The
 * unit-time result, delivered on the main thread, starts the GEO_TIME request, and that request's
 * completion, or an error in either request, releases the latch. Session values read once in the
 * constructor are the baseline for the comparison.
 */
package com.zenbetor.berau.hse.util.extension;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.zenbetor.berau.hse.base.BaseWorker;
import com.zenbetor.berau.hse.data.api.RestService;
import com.zenbetor.berau.hse.data.api.RestServiceFactory;
import com.zenbetor.berau.hse.data.entity.DataConfig;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ConfigWorker extends BaseWorker {
    public static final String TAG = "ConfigWorker";
    private static final String GEO_UNIT_TIME_CONFIG = "GEO_UNIT_TIME";
    private static final String GEO_TIME_CONFIG = "GEO_TIME";

    private RestService restService;
    private Context mContext;
    private String token;
    private String existingGeoUnitTime;
    private String existingGeoTime;
    private DataConfig fetchedGeoUnitTime;
    private DataConfig fetchedGeoTime;
    private Gson gson;
    /**
     * Counted down once per run, by onComplete of the GEO_TIME request or by onError of either
     * request.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Written on the main thread in onError and read on the worker thread after await, hence
     * volatile.
     */
    private volatile boolean failed;


    public ConfigWorker(
            Context context,
            WorkerParameters workerParameters) {
        super(context, workerParameters);

        this.mContext = context;
        // An empty JWT leaves token null and skips creating the service here; getConfig then
        // creates it with that null token.
        if (!getSessionManager().getJwtToken().isEmpty()) {
            this.token = getSessionManager().getJwtToken();
        }

        if (this.token != null) {
            this.restService = RestServiceFactory.create(this.token, getSessionManager().getUserSid(), context);
        }

        this.existingGeoUnitTime = getSessionManager().getGeoUnitTime();
        this.existingGeoTime = getSessionManager().getGeoTime();
        // Empty placeholders, replaced as each fetch arrives.
        this.fetchedGeoUnitTime = new DataConfig();
        this.fetchedGeoTime = new DataConfig();
        this.gson = new Gson();
    }

    @Override
    public ListenableWorker.Result doWork() {
        Timber.tag(TAG).d("DEVELOPER : doWork => Config Done");
        Timber.tag(TAG).d("DEVELOPER : onStartJob => STARTING JOB..");
        // Both arguments are the config name; stackcode records which step of the chain this
        // request is.
        getConfig(GEO_UNIT_TIME_CONFIG, GEO_UNIT_TIME_CONFIG);

        // Waits until the chain finishes. Results arrive on the main thread, and a failed fetch
        // makes WorkManager retry.
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return ListenableWorker.Result.retry();
        }
        return failed ? ListenableWorker.Result.retry() : ListenableWorker.Result.success();
    }

    private void getConfig(String key, String stackcode) {
        // Creates the service lazily when the constructor skipped it.
        if (this.restService == null) {
            this.restService = RestServiceFactory.create(this.token, getSessionManager().getUserSid(), this.context);
        }

        this.restService.getConfig(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataConfig>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.tag(TAG).d("DEVELOPER INI DISPOSABLE " + "%s", stackcode);
                    }

                    @Override
                    public void onNext(DataConfig dataConfig) {
                        Timber.tag(TAG).d("DEVELOPER INI onNext code " + "%s", stackcode);
                        Timber.tag(TAG).d("DEVELOPER INI onNext data " + "%s", gson.toJson(dataConfig));

                        updateConfig(dataConfig, stackcode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag(TAG).d("DEVELOPER INI Error");
                        Timber.tag(TAG).e(e);

                        // On any failure the location work is rescheduled at a default of every 15
                        // minutes, and the run is then marked for retry.
                        restartLocationBackgroundService("MINUTE", "15");
                        failed = true;
                        done.countDown();
                    }

                    @Override
                    public void onComplete() {
                        Timber.tag(TAG).d("DEVELOPER INI onComplete");
                        // The unit-time request does not release the latch, because its onNext has
                        // already started the GEO_TIME request; only completion of that second
                        // request ends the run.
                        if (stackcode.equals(GEO_TIME_CONFIG)) {
                            done.countDown();
                        }
                    }
                });
    }

    /**
     * getKey and getValue must be non-null. The session is written only on change, but the fetched
     * copy is always kept for the comparison below.
     */
    private void updateConfig(DataConfig data, String stackcode) {
        // The key in the response, not the requested stackcode, picks which setting to update; a
        // key matching neither is only logged, and the chain still moves on.
        if (data.getKey().equals(GEO_UNIT_TIME_CONFIG)) {
            if (!data.getValue().equals(this.existingGeoUnitTime)) {
                getSessionManager().setGeoUnitTime(data.getValue());
            }
            this.fetchedGeoUnitTime = data;

        } else if (data.getKey().equals(GEO_TIME_CONFIG)) {
            if (!data.getValue().equals(this.existingGeoTime)) {
                getSessionManager().setGeoTime(data.getValue());
            }
            this.fetchedGeoTime = data;
        }

        Timber.tag(TAG).d("DEVELOPER INI updateConfig code " + "%s", stackcode);
        Timber.tag(TAG).d("DEVELOPER INI updateConfig data " + "%s", gson.toJson(data));

        // Continues the chain: after GEO_UNIT_TIME it fetches GEO_TIME, and after GEO_TIME it
        // compares the fetched values with the baseline.
        checkIsDifferentConfig(stackcode);
    }

    private void checkIsDifferentConfig(String stackcode) {
        if (stackcode.equals(GEO_UNIT_TIME_CONFIG)) {
            getConfig(GEO_TIME_CONFIG, GEO_TIME_CONFIG);

        } else if (stackcode.equals(GEO_TIME_CONFIG)) {
            // restart job service
            if (this.fetchedGeoUnitTime.getValue().equals(this.existingGeoUnitTime) &&
                    this.fetchedGeoTime.getValue().equals(this.existingGeoTime)) {

                Timber.tag(TAG).d("DEVELOPER INI tidak terjadi restart data sama");

            } else {
                Timber.tag(TAG).d("DEVELOPER INI mau RestartLocation " + this.fetchedGeoTime.getValue() + " " + this.fetchedGeoUnitTime.getValue());
                // Runs when either fetched value differs from the constructor baseline; for
                // example, if the unit stays "MINUTE" but the time changes from "15" to "30", the
                // work is rescheduled every 30 minutes.
                restartLocationBackgroundService(this.fetchedGeoUnitTime.getValue(), this.fetchedGeoTime.getValue());
            }
        }
        Timber.tag(TAG).d("DEVELOPER INI checkIsDifferentConfig " + "%s", stackcode);
    }

    private void restartLocationBackgroundService(String timeUnit, String interval) {
        TimeUnit unit = getTimeUnit(timeUnit);
        // interval must be a decimal integer; a non-numeric value makes parseInt throw
        // NumberFormatException.
        int time = Integer.parseInt(interval);

        Timber.tag(TAG).d("DEVELOPER INI restartLocation timeUnit " + time + " " + timeUnit);
        // An unrecognised unit gives null, and nothing is rescheduled.
        if (unit != null) {
            Timber.tag(TAG).d("DEVELOPER INI restartLocation BUILD LOCATION " + time + " " + timeUnit);
            PeriodicWorkRequest locationWork = new PeriodicWorkRequest.Builder(MyWorker.class, time, unit)
                    .addTag(ConfigWorker.TAG)
                    .build();
            // REPLACE swaps any existing periodic work named "Location" for this request, so only
            // one location schedule exists; WorkManager raises intervals under its 15-minute
            // minimum.
            WorkManager.getInstance(mContext).enqueueUniquePeriodicWork("Location", ExistingPeriodicWorkPolicy.REPLACE, locationWork);
        }
    }

    private TimeUnit getTimeUnit(String unit) {
        Timber.tag(TAG).d("DEVELOPER INI getTimeUnit");
        // Matching is exact and case-sensitive: "MINUTE" is singular, while "SECONDS" and "HOURS"
        // are plural.
        switch (unit) {
            case "MINUTE":
                return TimeUnit.MINUTES;
            case "SECONDS":
                return TimeUnit.SECONDS;
            case "HOURS":
                return TimeUnit.HOURS;
            default:
                return null;
        }
    }
}
