/*
 * Builds one location-history record from GPSTracker's latitude and longitude and the signed-in
 * employee held by the session manager, then posts it through the location API and blocks on the
 * reply. The work finishes in one of three ways: success without a call when there is no position,
 * success after a reply, or failure when the call throws.
 */
package com.zenbetor.berau.hse.util.extension;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.zenbetor.berau.hse.base.BaseWorker;
import com.zenbetor.berau.hse.data.api.locationapiservice.ApiUtils;
import com.zenbetor.berau.hse.data.entity.locationtracking.LocationHistory;
import com.zenbetor.berau.hse.util.GPSTracker;

import timber.log.Timber;

/**
 * The periodic "Location" work that ConfigWorker schedules: sends the device's last known position,
 * with the signed-in employee, to the location history service. Without a position (no permission
 * or no fix) nothing is sent.
 */
public class MyWorker extends BaseWorker {
    public static final String TAG = "MyWorker";

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @NonNull
    @Override
    public Result doWork() {
        // GPSTracker reads the position when it is created, so canGetLocation and the coordinates
        // below all come from this one instance.
        GPSTracker gpsTracker = new GPSTracker(context);
        if (!gpsTracker.canGetLocation()) {
            Timber.tag(TAG).d("DEVELOPER : no location to send");
            // Success rather than failure, so WorkManager does not ask for another attempt just
            // because no position was available.
            return Result.success();
        }

        // The record is tagged with the GPS provider whatever the source was, and it is stamped
        // with the send time rather than the time of the fix.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(gpsTracker.getLatitude());
        location.setLongitude(gpsTracker.getLongitude());
        location.setTime(System.currentTimeMillis());

        LocationHistory history = new LocationHistory();
        history.setEmployee(getSessionManager().getEmployeeFull());
        history.setLocation(location);
        history.setIsActive(true);

        try {
            // blockingFirst holds the worker thread until the service replies; any error from the
            // call is thrown here.
            ApiUtils.getAPIService().locationSend(history).blockingFirst();
            return Result.success();
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
            // A failed send is only logged, and no retry is asked for.
            return Result.failure();
        }
    }
}
