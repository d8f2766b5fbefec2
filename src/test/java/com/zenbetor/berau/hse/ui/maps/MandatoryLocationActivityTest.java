/*
 * Tests how location permission and providers gate the app. The first test turns location off
 * after sign-in and expects Main to finish into MandatoryLocationActivity. It then drives that
 * screen's button through the permission prompt and the system location settings, and expects a
 * return to Main once GPS is on. The second test seeds a GPS fix and checks that the Location tile
 * prints it. The third starts at the splash with coarse location denied, signs in, and checks that
 * Main asks for fine location and, once it is granted, enqueues the unique "Config" work.
 */
package com.zenbetor.berau.hse.ui.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.SplashScreenActivity;
import com.zenbetor.berau.hse.ui.login.LoginActivity;
import com.zenbetor.berau.hse.util.PermissionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MandatoryLocationActivityTest {

    /**
     * Both location permissions are granted and denied together; GRANTED must keep the length and
     * order of LOCATION because the two are passed as the parallel arrays of
     * onRequestPermissionsResult.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

    private Application app;
    private LocationManager locations;

    @Before
    public void setUp() {
        // Starts the stub server; its handle is not needed in these tests.
        AppStart.server();
        app = RuntimeEnvironment.getApplication();
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void withoutLocationTheAppWaitsOnTheMandatoryScreenUntilItIsOn() {
        MainActivity main = AppStart.signIn();
        shadowOf(app).denyPermissions(LOCATION);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // Resuming Main makes it recheck location, so the denial and both disabled providers must
        // be set before this call.
        AppStart.resume(main);
        assertTrue(main.isFinishing());
        MandatoryLocationActivity mandatory = AppStart.next(main, MandatoryLocationActivity.class);

        AppStart.tap(mandatory.getWindow().getDecorView(), "Enable location");
        // Consuming this intent lets the next getNextStartedActivity call return the screen
        // started after the grant.
        shadowOf(mandatory).getNextStartedActivity();    // Android's permission prompt: the user allows
        shadowOf(app).grantPermissions(LOCATION);
        // Robolectric does not deliver the permission result itself, so the test calls the
        // callback with both permissions granted.
        mandatory.onRequestPermissionsResult(PermissionManager.REQUEST_CODE, LOCATION, GRANTED);
        // With permission granted but both providers still off, the screen sends the user to the
        // system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(mandatory).getNextStartedActivity().getAction());

        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A second tap with GPS enabled now passes the check and goes back to Main.
        AppStart.tap(mandatory.getWindow().getDecorView(), "Enable location");
        AppStart.next(mandatory, MainActivity.class);
        assertTrue(mandatory.isFinishing());
    }

    @Test
    public void locationTileShowsWhereTheUserIs() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(2.15);
        here.setLongitude(117.49);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix is simulated before sign-in, so it is already the last known location when Main
        // and the maps screen start.
        shadowOf(locations).simulateLocation(here);
        MainActivity main = AppStart.signIn();

        AppStart.openTile(main, "Location");
        MapsActivity maps = AppStart.next(main, MapsActivity.class);
        // The coordinates are printed as given, so 2.15 and 117.49 appear unchanged on two lines.
        assertEquals("Latitude : 2.15\nLongitude : 117.49", ((TextView) maps.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void locationGrantedOnHomeSchedulesTheConfigWorker() throws Exception {
        SplashScreenActivity splash = AppStart.firstLaunch();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        AppStart.resume(splash);
        // The splash starts LoginActivity; sign-in there must finish it before splash is handed
        // RESULT_OK and opens Main.
        LoginActivity login = AppStart.waitForNext(splash, LoginActivity.class);
        AppStart.typeAndSignIn(login, AppStart.USER, AppStart.PASSWORD);
        AppStart.waitUntil(login::isFinishing);
        // Robolectric does not return the login result to the splash on its own, so the test
        // delivers RESULT_OK by hand.
        shadowOf(splash).receiveResult(new android.content.Intent(splash, LoginActivity.class), android.app.Activity.RESULT_OK, null);
        MainActivity main = AppStart.next(splash, MainActivity.class);

        // Main's first requested permission is fine location, even though only coarse location was
        // denied.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(LOCATION);
        main.onRequestPermissionsResult(PermissionManager.REQUEST_CODE, LOCATION, GRANTED);
        // Work scheduled after the grant needs the loopers idled before it appears in WorkManager.
        AppStart.idle();
        // get() blocks on the future; a non-empty list means work under the unique name "Config"
        // was enqueued.
        List<WorkInfo> config = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Config").get();
        assertFalse(config.isEmpty());
    }
}
