/*
 * Tests of the inspection flow opened from the home tile, a three-step form of location, category
 * and finding. A single report goes straight to the offline queue, and a TaskListActivity follows.
 * Reports asked for "another" wait in the multi-inspection store and can be edited from a list.
 * Sending them moves all of them to the offline queue as INSPECTION items and empties the waiting
 * store. Other tests cover the finding step's required fields and a recreate on the location step.
 * fillInspection and pickCategoryStep drive the form with shared helpers from AppStart and the
 * hazard test.
 */
package com.zenbetor.berau.hse.ui.inspection;

import static com.zenbetor.berau.hse.AppStart.answer;
import static com.zenbetor.berau.hse.ui.hazard.HazardActivityTest.fillLocation;
import static com.zenbetor.berau.hse.AppStart.root;
import static com.zenbetor.berau.hse.AppStart.shown;
import static com.zenbetor.berau.hse.AppStart.signedInWithMasterData;
import static com.zenbetor.berau.hse.AppStart.takePhoto;
import static org.junit.Assert.assertEquals;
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
import com.zenbetor.berau.hse.data.repository.MultiInspectionRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.dialog.category.DialogCategoryActivity;
import com.zenbetor.berau.hse.ui.dialog.object.DialogObjectActivity;
import com.zenbetor.berau.hse.ui.dialog.object.detail.DialogObjectDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.quickaction.DialogQuickActionActivity;
import com.zenbetor.berau.hse.ui.inspection.multiinspection.MultiInspectionActivity;
import com.zenbetor.berau.hse.ui.inspection.multiinspectiondetail.MultiInspectionDetailActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspectionActivityTest {

    @Before
    public void setUp() {
        AppStart.server();
    }

    @Test
    public void inspectionReportFromHomeGoesToTheOfflineQueue() throws IOException {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeInspection");
        InspectionActivity inspection = AppStart.next(main, InspectionActivity.class);

        fillInspection(inspection, "Pit A", "Pit A Ramp", "PJA Pit A", "Crew Pit A Day", "Mirror of the dump truck broken");
        answer(DialogInterface.BUTTON_POSITIVE);     // send the report: yes
        answer(DialogInterface.BUTTON_POSITIVE);     // another report: no

        assertTrue(inspection.isFinishing());
        shadowOf(main).receiveResult(inspection.getIntent(), shadowOf(inspection).getResultCode(), shadowOf(inspection).getResultIntent());
        // Once its result reaches main, main starts TaskListActivity.
        assertEquals(TaskListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        List<DataOffline> queue = new OfflineRepositoryImpl().getOfflineList();
        assertEquals(1, queue.size());
        assertEquals("INSPECTION", queue.get(0).getType());
        assertEquals("North Site | Pit A | Pit A Ramp", queue.get(0).getLabel());
        JsonObject body = JsonParser.parseString(queue.get(0).getJsonData()).getAsJsonObject();
        // No category is picked in pickCategoryStep, so these category values are filled in by the
        // form itself; the quick action id goes with "Barricade Area".
        assertEquals(202, body.get("idKategori").getAsInt());
        assertEquals("Unsafe Act", body.get("namaKategori").getAsString());
        assertEquals("Broken Mirror", body.get("namaObyekDetil").getAsString());
        assertEquals(202, body.get("idQuickAction").getAsInt());
        // The PIC name comes from the location step, as the recreate test also shows.
        assertEquals("Citra Lestari", body.get("namaPic").getAsString());
        assertEquals("Mirror of the dump truck broken", body.get("deskripsi").getAsString());
    }

    @Test
    public void severalInspectionsAreQueuedEditedAndSentTogether() throws IOException {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeInspection");
        InspectionActivity first = AppStart.next(main, InspectionActivity.class);
        fillInspection(first, "Pit A", "Pit A Ramp", "PJA Pit A", "Crew Pit A Day", "Mirror broken at the ramp");
        answer(DialogInterface.BUTTON_POSITIVE);     // send: yes
        // Asking for another report opens a new form from the first one; its counter shows the one
        // report already waiting.
        answer(DialogInterface.BUTTON_NEGATIVE);     // another report: yes
        InspectionActivity second = AppStart.next(first, InspectionActivity.class);
        assertEquals("1", ((android.widget.TextView) second.findViewById(R.id.report_count)).getText().toString());
        fillInspection(second, "Workshop", "Workshop Bay 1", "PJA Workshop", "Crew Workshop", "Mirror broken in bay 1");
        answer(DialogInterface.BUTTON_POSITIVE);
        // Saying no after waiting reports exist keeps both in the waiting store; unlike the
        // single-report test, nothing reaches the offline queue yet.
        answer(DialogInterface.BUTTON_POSITIVE);     // no more: joins the waiting ones
        assertEquals(2, new MultiInspectionRepositoryImpl().getAllInspectionReport().size());
        assertEquals(0, new OfflineRepositoryImpl().getOfflineList().size());

        AppStart.openTile(main, "BeInspection");
        InspectionActivity third = AppStart.next(main, InspectionActivity.class);
        // The floating button opens the list of waiting reports, where each row is found by its
        // location label.
        AppStart.click(third.findViewById(R.id.fab_inspection));
        MultiInspectionActivity list = AppStart.next(third, MultiInspectionActivity.class);
        AppStart.tap(root(list), "North Site | Workshop | Workshop Bay 1");
        MultiInspectionDetailActivity detail = AppStart.next(list, MultiInspectionDetailActivity.class);
        assertEquals("Broken Mirror", ((android.widget.TextView) detail.findViewById(R.id.tv_sub_object_name)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_object_description)).setText("Mirror cracked in bay 1");
        // The edit changes category, object and sub-object through their dialog activities; the
        // ids asserted at the end follow these picks.
        AppStart.pick(detail, detail.findViewById(R.id.rl_category), DialogCategoryActivity.class, "condition", "Unsafe Condition");
        AppStart.pick(detail, detail.findViewById(R.id.rl_object_name), DialogObjectActivity.class, "Housekeeping");
        AppStart.pick(detail, detail.findViewById(R.id.rl_sub_object_name), DialogObjectDetailActivity.class, "Blocked Walkway");
        // Confirm saves the edit and closes the detail screen.
        AppStart.click(detail.findViewById(R.id.bt_confirm));
        assertTrue(detail.isFinishing());

        // Resumes the list, as returning from the detail would, before its send button is used.
        AppStart.resume(list);
        AppStart.click(list.findViewById(R.id.fab_send_report));
        answer(DialogInterface.BUTTON_POSITIVE);

        // Sending all returns to MainActivity and moves every waiting report into the offline
        // queue.
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, new MultiInspectionRepositoryImpl().getAllInspectionReport().size());
        // Keyed by label, so the checks do not depend on the queue's order.
        Map<String, JsonObject> sent = new HashMap<>();
        for (DataOffline offline : new OfflineRepositoryImpl().getOfflineList()) {
            assertEquals("INSPECTION", offline.getType());
            sent.put(offline.getLabel(), JsonParser.parseString(offline.getJsonData()).getAsJsonObject());
        }
        assertEquals(2, sent.size());
        assertEquals("Mirror broken at the ramp", sent.get("North Site | Pit A | Pit A Ramp").get("deskripsi").getAsString());
        JsonObject edited = sent.get("North Site | Workshop | Workshop Bay 1");
        assertEquals("Mirror cracked in bay 1", edited.get("deskripsi").getAsString());
        assertEquals("Blocked Walkway", edited.get("namaObyekDetil").getAsString());
        assertEquals(2012, edited.get("idObyekDetil").getAsInt());
        assertEquals(201, edited.get("idKategori").getAsInt());
        assertEquals("Unsafe Condition", edited.get("namaKategori").getAsString());
    }

    @Test
    public void findingStepNeedsADescriptionAndAPhoto() {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeInspection");
        InspectionActivity inspection = AppStart.next(main, InspectionActivity.class);
        fillLocation(inspection);
        AppStart.tap(root(inspection), "Next");
        pickCategoryStep(inspection);
        AppStart.tap(root(inspection), "Next");

        // An empty finding fails on the description first, then on the missing image.
        AppStart.tap(root(inspection), "Submit");
        assertEquals("Description is required", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) shown(inspection, R.id.et_object_description)).setText("Mirror broken");
        AppStart.tap(root(inspection), "Submit");
        assertEquals("Image is required", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The form stays on its third step and nothing is stored.
        assertTrue(AppStart.texts(root(inspection)).contains("3/3 Finding"));
        assertEquals(0, new MultiInspectionRepositoryImpl().getAllInspectionReport().size());
    }

    @Test
    public void turningThePhoneKeepsTheFilledLocationStep() {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeInspection");
        InspectionActivity inspection = AppStart.next(main, InspectionActivity.class);
        fillLocation(inspection);

        // Recreates the activity, as turning the phone would; the location picks must still be on
        // screen.
        inspection = AppStart.recreate(inspection);
        List<String> shownTexts = AppStart.texts(root(inspection));
        // The full list of texts is the failure message, to show what was on screen instead.
        assertTrue(shownTexts.toString(), shownTexts.contains("Citra Lestari") && shownTexts.contains("Pit A Ramp"));
    }

    /** The three steps of an inspection up to the send question. */
    private static void fillInspection(Activity form, String location, String subLocation, String pja, String partner,
                                       String description) throws IOException {
        // Five-argument form of the hazard test's location helper, so each report can use its own
        // location, PJA and partner.
        fillLocation(form, location, subLocation, pja, partner);
        AppStart.tap(root(form), "Next");
        pickCategoryStep(form);
        AppStart.tap(root(form), "Next");
        ((EditText) shown(form, R.id.et_object_description)).setText(description);
        // The finding needs an image; AppStart.takePhoto supplies one for this image view.
        takePhoto(form, shown(form, R.id.iv_object_image));
        AppStart.tap(root(form), "Submit");
    }

    /**
     * Picks object, sub-object and quick action through their dialog activities, each matched by
     * its shown name.
     */
    private static void pickCategoryStep(Activity form) {
        AppStart.pick(form, shown(form, R.id.tv_object_name), DialogObjectActivity.class, "Mobile Equipment");
        AppStart.pick(form, shown(form, R.id.tv_sub_object_name), DialogObjectDetailActivity.class, "Broken Mirror");
        AppStart.pick(form, shown(form, R.id.tv_quick_action_name), DialogQuickActionActivity.class, "Barricade Area");
    }
}
