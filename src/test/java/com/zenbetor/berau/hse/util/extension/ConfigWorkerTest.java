/*
 * A single scenario follows permission handling into background work. A GPS fix is simulated, and
 * location permission is denied before the app is relaunched, so Home asks for it. The test
 * answers the request with a grant. It then expects three results: the location history reaches
 * the stub server, the server's interval setting is saved in preferences, and the unique
 * "Location" work is enqueued. It also checks the analytics hits the app sent through its Tracker.
 */
package com.zenbetor.berau.hse.util.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.util.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Background work (location interval and location history) and the analytics hits. */
@RunWith(RobolectricTestRunner.class)
public class ConfigWorkerTest {

    /**
     * Both permissions are denied and granted together, matching the two results passed back to
     * the activity.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void grantingLocationStartsTheIntervalConfigAndTheLocationHistory() throws Exception {
        // Kept so the location history posted by the background work can be read back.
        StubServer server = AppStart.server();
        Application app = RuntimeEnvironment.getApplication();
        AppStart.signIn();
        // A fix at latitude 2.15 and longitude 117.49, stamped with the current time.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(2.15);
        here.setLongitude(117.49);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled before the fix is simulated, so the location manager reports
        // this fix for GPS.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);

        // Location was turned off in the settings; the app is opened again and Home asks for it.
        shadowOf(app).denyPermissions(LOCATION);
        // The splash screen forwards to Home, which finds the permissions denied and requests
        // them.
        Activity splash = AppStart.launch();
        MainActivity main = AppStart.waitForNext(splash, MainActivity.class);
        // The recorded request's code and permissions are handed back unchanged, so Home treats
        // the answer as the reply to its own request.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Permissions are granted before the callback runs, so any check made inside it sees them
        // granted.
        shadowOf(app).grantPermissions(LOCATION);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The history is posted in the background, so the test waits until the server stores at
        // least one entry.
        AppStart.waitUntil(() -> !server.store().list("locationHistory").isEmpty());
        SessionManager session = new SessionManager(Helper.getDefaultPreferences(main));
        // The interval is kept as a unit and a count: 30 minutes, with the count stored as a
        // string.
        assertEquals("MINUTE", session.getGeoUnitTime());
        assertEquals("30", session.getGeoTime());
        JsonObject sent = server.store().list("locationHistory").get(0);
        // The posted body carries the serialized Location, whose coordinates appear under these
        // field names; values are compared to within 1e-9.
        assertEquals(2.15, sent.getAsJsonObject("location").get("mLatitudeDegrees").getAsDouble(), 1e-9);
        assertEquals(117.49, sent.getAsJsonObject("location").get("mLongitudeDegrees").getAsDouble(), 1e-9);
        assertTrue(sent.get("isActive").getAsBoolean());

        // The future is resolved with get(); WorkManager tags each request with its worker's class
        // name, which identifies MyWorker here.
        List<WorkInfo> location = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Location").get();
        assertTrue(location.get(0).getTags().contains(MyWorker.class.getName()));

        Tracker tracker = ((BaseApplication) app).getTracker();
        List<Map<String, String>> hits = tracker.getHits();
        // reduce keeps the last "Open App" hit, and get() throws if none was sent.
        Map<String, String> open = hits.stream().filter(h -> "Open App".equals(h.get("&ec"))).reduce((a, b) -> b).get();
        assertEquals(main.getString(R.string.app_name), open.get("&an"));
        // The hit's client id is the signed-in user's id.
        assertEquals("SID1001", open.get("&cid"));
        // A tap on the profile item must make the newest hit an event whose action is "BeatsId".
        AppStart.click(main.findViewById(R.id.profileFragment));
        assertTrue(tracker.getHits().get(tracker.getHits().size() - 1).get("&ea").equals("BeatsId"));
    }
}
