/*
 * Drives the three-step hazard report form (location, category, then description and photo) and
 * checks what submitting leaves behind. The main test confirms the submission, passes the form's
 * result back to Home and reads the single queued offline entry, asserting the master-data ids it
 * carries. fillLocation fills the location step through the pickers in dependency order, and other
 * tests can call it because it is public. The other tests check that Next stops on missing
 * required fields, and that the filled location step survives recreation of the activity.
 */
package com.zenbetor.berau.hse.ui.hazard;

import static com.zenbetor.berau.hse.AppStart.answer;
import static com.zenbetor.berau.hse.AppStart.root;
import static com.zenbetor.berau.hse.AppStart.shown;
import static com.zenbetor.berau.hse.AppStart.signedInWithMasterData;
import static com.zenbetor.berau.hse.AppStart.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.location.DialogLocationActivity;
import com.zenbetor.berau.hse.ui.dialog.location.detail.DialogLocationDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.object.DialogObjectActivity;
import com.zenbetor.berau.hse.ui.dialog.object.detail.DialogObjectDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.pja.DialogPjaActivity;
import com.zenbetor.berau.hse.ui.dialog.pjachild.DialogPjaChildActivity;
import com.zenbetor.berau.hse.ui.dialog.quickaction.DialogQuickActionActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.ui.dialog.toolspengamatan.DialogToolsPengamatanActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/**
 * Native graphics mode makes bitmap work, such as the photo taken in the first test, run with real
 * pixel data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HazardActivityTest {

    @Before
    public void setUp() {
        // The returned server is not kept; only the setup side effect is needed.
        AppStart.server();
    }

    @Test
    public void hazardReportFromHomeGoesToTheOfflineQueue() throws IOException {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeHazard");
        HazardActivity hazard = AppStart.next(main, HazardActivity.class);

        fillLocation(hazard);
        AppStart.tap(root(hazard), "Next");
        AppStart.pick(hazard, shown(hazard, R.id.tv_object_name), DialogObjectActivity.class, "Housekeeping");
        AppStart.pick(hazard, shown(hazard, R.id.tv_sub_object_name), DialogObjectDetailActivity.class, "Scattered Material");
        AppStart.pick(hazard, shown(hazard, R.id.tv_quick_action_name), DialogQuickActionActivity.class, "Stop Work");
        AppStart.tap(root(hazard), "Next");
        ((EditText) shown(hazard, R.id.et_object_description)).setText("Material scattered on the ramp");
        takePhoto(hazard, shown(hazard, R.id.iv_object_image));
        AppStart.tap(root(hazard), "Submit");
        // Confirms the submit dialog with its positive button.
        answer(DialogInterface.BUTTON_POSITIVE);

        assertTrue(hazard.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(hazard).getResultCode());
        // The form's result is handed back to Home by hand. On RESULT_OK, Home opens the task list
        // next.
        shadowOf(main).receiveResult(hazard.getIntent(), Activity.RESULT_OK, shadowOf(hazard).getResultIntent());
        assertEquals(TaskListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The report is queued offline rather than sent, and exactly one entry exists afterwards.
        List<DataOffline> queue = new OfflineRepositoryImpl().getOfflineList();
        assertEquals(1, queue.size());
        assertEquals("HAZARD", queue.get(0).getType());
        // The label joins site, location and sub-location with " | ".
        assertEquals("North Site | Pit A | Pit A Ramp", queue.get(0).getLabel());
        JsonObject body = JsonParser.parseString(queue.get(0).getJsonData()).getAsJsonObject();
        // The body stores the ids of the picked master-data rows, not their names. For example,
        // the sub-location "Pit A Ramp" becomes idLokasiDetil 111.
        assertEquals(1, body.get("idPerusahaan").getAsInt());
        assertEquals(1003, body.get("idPic").getAsInt());
        assertEquals(111, body.get("idLokasiDetil").getAsInt());
        assertEquals("Near the haul road", body.get("ketLokasi").getAsString());
        assertEquals(201, body.get("idPja").getAsInt());
        assertEquals(204, body.get("idPjaChild").getAsInt());
        assertEquals(2011, body.get("idObyekDetil").getAsInt());
        // Category and golden rule come from the picked sub-object's mapping, not from separate
        // pickers.
        assertEquals(201, body.get("idKategori").getAsInt());
        assertEquals(201, body.get("idGoldenRule").getAsInt());
        assertEquals(201, body.get("idQuickAction").getAsInt());
        assertEquals(201, body.get("idToolsObservation").getAsInt());
        assertEquals("Material scattered on the ramp", body.get("deskripsi").getAsString());
        // The first ffr entry holds the captured photo as a non-empty image string.
        assertFalse(body.getAsJsonArray("ffr").get(0).getAsJsonObject().get("image").getAsString().isEmpty());
        // idPelapor is the reporter, a different person from the PIC picked as idPic 1003.
        assertEquals(1001, body.get("idPelapor").getAsInt());
    }

    @Test
    public void eachStepKeepsTheUserUntilItsRequiredFieldsAreFilled() {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeHazard");
        HazardActivity hazard = AppStart.next(main, HazardActivity.class);

        // Next with nothing filled shows a toast for the first missing field (the tools) and stays
        // on step 1/3.
        AppStart.tap(root(hazard), "Next");
        assertEquals("Tools pengamatan is required", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.texts(root(hazard)).contains("1/3 Lokasi"));

        fillLocation(hazard);
        // The first Next passes the filled location step. The second hits the empty category step
        // and stops there with "Object is required".
        AppStart.tap(root(hazard), "Next");
        AppStart.tap(root(hazard), "Next");
        assertEquals("Object is required", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.texts(root(hazard)).contains("2/3 Kategori"));
    }

    @Test
    public void turningThePhoneKeepsTheFilledLocationStep() {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeHazard");
        HazardActivity hazard = AppStart.next(main, HazardActivity.class);
        fillLocation(hazard);

        // Recreating the activity simulates a rotation; the picked PIC and sub-location must still
        // be shown afterwards.
        hazard = AppStart.recreate(hazard);
        List<String> shownTexts = AppStart.texts(root(hazard));
        assertTrue(shownTexts.toString(), shownTexts.contains("Citra Lestari") && shownTexts.contains("Pit A Ramp"));
    }

    /** The location step at Pit A: tools, company, PIC, site, location, sub-location, location info and both PJAs. */
    public static void fillLocation(Activity form) {
        // Defaults to the Pit A location, its ramp sub-location and the Pit A PJAs.
        fillLocation(form, "Pit A", "Pit A Ramp", "PJA Pit A", "Crew Pit A Day");
    }

    /**
     * The order matters: company before PIC, site before location, location before sub-location,
     * and PJA before partner, because each dependent picker refuses to open until its parent is
     * set.
     */
    public static void fillLocation(Activity form, String location, String subLocation, String pja, String partner) {
        AppStart.pick(form, shown(form, R.id.et_tools_pengamatan_name), DialogToolsPengamatanActivity.class, "Inspeksi Rutin");
        AppStart.pick(form, shown(form, R.id.tv_company_name), DialogCompanyActivity.class, "PT Sample Mining Company");
        AppStart.pick(form, shown(form, R.id.tv_pic_name), DialogEmployeeActivity.class, "Citra Lestari");
        AppStart.pick(form, shown(form, R.id.tv_site_name), DialogSiteActivity.class, "North Site");
        AppStart.pick(form, shown(form, R.id.tv_location_name), DialogLocationActivity.class, location);
        AppStart.pick(form, shown(form, R.id.tv_sub_location_name), DialogLocationDetailActivity.class, subLocation);
        ((EditText) shown(form, R.id.et_location_info)).setText("Near the haul road");
        AppStart.pick(form, shown(form, R.id.et_pja_bc_name), DialogPjaActivity.class, pja);
        AppStart.pick(form, shown(form, R.id.et_pja_work_partner_name), DialogPjaChildActivity.class, partner);
    }
}
