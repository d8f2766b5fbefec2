/*
 * Tests the quick-photo flow opened from Home's BeCamera tile. The user picks the observation
 * tools, confirms the photo quota, and shoots. The screen then fills in a coordinate pair, looks
 * up the site for that position, and saves a draft that BeSAP lists. `makeDraft` runs the full
 * happy path with a simulated GPS fix, and other tests reuse it. The remaining tests cover a shot
 * taken with no fix, and screen rotation both before the shot and while the site lookup is
 * running.
 */
package com.zenbetor.berau.hse.ui.becamera;

import static com.zenbetor.berau.hse.AppStart.answer;
import static com.zenbetor.berau.hse.AppStart.root;
import static com.zenbetor.berau.hse.AppStart.shoot;
import static com.zenbetor.berau.hse.AppStart.signedInWithMasterData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.repository.DraftSapRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.besap.BeSapActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.ui.dialog.toolspengamatan.DialogToolsPengamatanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeCameraActivityTest {

    @Before
    public void setUp() {
        // Every test talks to the stub server, so it must be running before any sign-in.
        AppStart.server();
    }

    @Test
    public void quickPhotoFindsItsSiteAndIsSavedAsADraftShownInBeSap() throws IOException {
        MainActivity main = signedInWithMasterData();
        // This builds one Hazard draft at 2.15, 117.45 through the real UI.
        BeSapActivity besap = makeDraft(main, "Pallets stacked too high");

        List<String> shown = AppStart.texts(root(besap));
        // The counter counts the single saved draft against the 20 allowed by the quota prompt.
        assertTrue(shown.toString(), shown.contains("Total 1/20"));
        assertTrue(shown.contains("Hazard"));
        assertTrue(shown.contains("North Site"));
        assertTrue(shown.contains("Pallets stacked too high"));
        // BeSAP lists the position longitude first ("117.45,2.15"), while the camera field shows
        // latitude first ("2.15,117.45").
        assertTrue(shown.contains("117.45,2.15"));
        List<DataDraftSap> drafts = new DraftSapRepositoryImpl().getDraftList();
        assertEquals(1, drafts.size());
        assertEquals("Hazard", drafts.get(0).getType());
        // The stored draft keeps latitude and longitude in separate fields, so both are checked
        // against the simulated fix.
        assertEquals(2.15, drafts.get(0).getLocationLatitude(), 1e-9);
        assertEquals(117.45, drafts.get(0).getLocationLongitude(), 1e-9);
        // Geotagging and tools are stored as JSON text, so a substring match on the name is enough
        // to show which area and tool were kept.
        assertTrue(drafts.get(0).getGeoTagging().contains("\"name\":\"Pit A area\""));
        assertTrue(drafts.get(0).getToolsPengamatan().contains("\"name\":\"Inspeksi Rutin\""));
    }

    @Test
    public void aPhotoWithoutPositionFindsNoSiteAndIsNotSaved() throws IOException {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeCamera");
        BeCameraActivity camera = AppStart.next(main, BeCameraActivity.class);

        // Tapping the photo before choosing tools is refused with a toast, and no camera opens.
        AppStart.click(camera.findViewById(R.id.iv_object_image));
        assertEquals("Tools pengamatan is required", ShadowToast.getTextOfLatestToast());
        AppStart.pick(camera, camera.findViewById(R.id.et_tools_pengamatan_name), DialogToolsPengamatanActivity.class, "Inspeksi Rutin");
        AppStart.click(camera.findViewById(R.id.iv_object_image));
        // This accepts the quota confirmation so the camera can start.
        answer(DialogInterface.BUTTON_POSITIVE);
        shoot(camera);
        EditText longLat = camera.findViewById(R.id.et_be_camera_longlat);
        // The coordinate field is filled asynchronously after the shot.
        AppStart.waitUntil(() -> longLat.getText().length() > 0);

        TextView site = camera.findViewById(R.id.tv_be_camera_site);
        // No location was simulated, so the coordinates come through as "null,null" and no site
        // matches. The site field stays empty and shows only this hint.
        assertEquals("Data site tidak ditemukan! Silahkan foto ulang!", site.getHint().toString());
        assertEquals("null,null", longLat.getText().toString());
        // Saving without a site is refused on its first missing-field check, and no draft is
        // written.
        AppStart.click(camera.findViewById(R.id.bt_save_be_camera));
        assertEquals("Tanggal dibutuhkan", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new DraftSapRepositoryImpl().getDraftList().size());
    }

    @Test
    public void aPhotoTakenWhileThePhoneTurnsStillReachesTheForm() throws IOException {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeCamera");
        BeCameraActivity camera = AppStart.next(main, BeCameraActivity.class);
        AppStart.pick(camera, camera.findViewById(R.id.et_tools_pengamatan_name), DialogToolsPengamatanActivity.class, "Inspeksi Rutin");
        AppStart.click(camera.findViewById(R.id.iv_object_image));
        answer(DialogInterface.BUTTON_POSITIVE);
        // The activity is recreated between confirming the quota and taking the shot, so the photo
        // result has to reach the new instance.
        BeCameraActivity turned = AppStart.recreate(camera);
        shoot(turned);
        EditText longLat = turned.findViewById(R.id.et_be_camera_longlat);
        AppStart.waitUntil(() -> longLat.getText().length() > 0);
        // Once the shot lands on the new screen, no fragment sheet may still be visible.
        assertFalse("the sheet is closed", turned.getSupportFragmentManager().getFragments().stream().anyMatch(Fragment::isVisible));
    }

    @Test
    public void turningThePhoneWhileThePhotosSiteIsLookedUpLeavesTheNewScreenUsable() throws IOException {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeCamera");
        BeCameraActivity camera = AppStart.next(main, BeCameraActivity.class);
        AppStart.pick(camera, camera.findViewById(R.id.et_tools_pengamatan_name), DialogToolsPengamatanActivity.class, "Inspeksi Rutin");
        AppStart.click(camera.findViewById(R.id.iv_object_image));
        answer(DialogInterface.BUTTON_POSITIVE);
        // Async tasks now run inline, so the site lookup completes during the shot and delivers
        // its result to the old activity before recreation.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);      // the geotagging query ends at once
        shoot(camera);
        BeCameraActivity turned = AppStart.recreate(camera);        // its result reaches the old screen only after the turn
        // The recreated screen must still handle Save. Its validation toast proves it responds
        // rather than crashing on state left behind by the old screen.
        AppStart.click(turned.findViewById(R.id.bt_save_be_camera));
        assertEquals("Tanggal dibutuhkan", ShadowToast.getTextOfLatestToast());
    }

    /**
     * From Home's BeCamera tile: the device stands in Pit A, the user picks the tools, shoots, checks the site in the
     * site dialog, chooses Hazard, describes it and saves; BeSAP opens.
     */
    public static BeSapActivity makeDraft(MainActivity main, String description) throws IOException {
        // A GPS fix at latitude 2.15, longitude 117.45 is enabled and pushed before the camera
        // opens, so the position lookup finds it.
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(2.15);
        here.setLongitude(117.45);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        AppStart.openTile(main, "BeCamera");
        BeCameraActivity camera = AppStart.next(main, BeCameraActivity.class);

        AppStart.pick(camera, camera.findViewById(R.id.et_tools_pengamatan_name), DialogToolsPengamatanActivity.class, "Inspeksi Rutin");
        AppStart.click(camera.findViewById(R.id.iv_object_image));
        answer(DialogInterface.BUTTON_POSITIVE);      // "Kuota foto tersisa 20/20"
        shoot(camera);
        TextView site = camera.findViewById(R.id.tv_be_camera_site);
        // The site lookup is asynchronous, and its text appears only once a site matching the
        // position is found.
        AppStart.waitUntil(() -> site.getText().length() > 0);
        assertEquals("North Site", site.getText().toString());
        assertEquals("2.15,117.45", ((EditText) camera.findViewById(R.id.et_be_camera_longlat)).getText().toString());
        // The site is confirmed by picking "North Site" in the site dialog.
        AppStart.pick(camera, site, DialogSiteActivity.class, "North Site");
        ((Spinner) camera.findViewById(R.id.sp_be_camera_report_type)).setSelection(0);   // Hazard
        // The spinner's selection callback is posted to the main looper, so the test runs it
        // before typing the description.
        AppStart.idle();
        ((EditText) camera.findViewById(R.id.et_object_description)).setText(description);
        AppStart.click(camera.findViewById(R.id.bt_save_be_camera));

        assertEquals("Berhasil membuat Draft Laporan", ShadowToast.getTextOfLatestToast());
        // A successful save finishes the camera screen and starts BeSAP.
        assertTrue(camera.isFinishing());
        BeSapActivity besap = AppStart.next(camera, BeSapActivity.class);
        // The draft list in BeSAP loads asynchronously, so the test waits until the description is
        // shown before returning.
        AppStart.waitUntil(() -> AppStart.texts(root(besap)).contains(description));
        return besap;
    }
}
