/*
 * Reads one last known position when constructed and keeps it, so later calls only read that
 * stored Location and a tracker never refreshes. Latitude and longitude fall back to 0 when no fix
 * was found.
 */
package com.zenbetor.berau.hse.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The device's last known position, taken once when the tracker is made: from GPS, else from
 * the network. Without location permission or a known fix, canGetLocation is false.
 */
public class GPSTracker {

    private Location location;

    public GPSTracker(Context context) {
        // Returns early only when both fine and coarse location are denied; either one alone lets
        // the lookup go on.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is tried first, and the network provider is asked only while location is still null,
        // since getLastKnownLocation may return null.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (location == null && locationManager.isProviderEnabled(provider)) {
                location = locationManager.getLastKnownLocation(provider);
            }
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }
}
