/*
 * Robolectric tests of the BeSAP draft screen, each run against the stub server that setUp starts
 * through AppStart. The first test turns a draft made by BeCameraActivityTest.makeDraft into a
 * hazard report. It fills every picker across the form's steps, submits, and checks that the draft
 * store is empty and that the offline queue holds one HAZARD entry with the expected JSON fields.
 * The other two tests seed DraftSapRepositoryImpl directly with drafts of chosen ages built by
 * draft(). They then check the 24-hour expiry, the "Total n/20" counter, and multi-select
 * deletion, including Select All after a row is already checked.
 */
package com.zenbetor.berau.hse.ui.besap;

import static com.zenbetor.berau.hse.AppStart.answer;
import static com.zenbetor.berau.hse.AppStart.root;
import static com.zenbetor.berau.hse.AppStart.shown;
import static com.zenbetor.berau.hse.AppStart.signedInWithMasterData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.DraftSapRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.becamera.BeCameraActivityTest;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.location.DialogLocationActivity;
import com.zenbetor.berau.hse.ui.dialog.location.detail.DialogLocationDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.object.DialogObjectActivity;
import com.zenbetor.berau.hse.ui.dialog.object.detail.DialogObjectDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.pja.DialogPjaActivity;
import com.zenbetor.berau.hse.ui.dialog.pjachild.DialogPjaChildActivity;
import com.zenbetor.berau.hse.ui.dialog.quickaction.DialogQuickActionActivity;
import com.zenbetor.berau.hse.ui.hazard.HazardActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.Duration;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeSapActivityTest {

    @Before
    public void setUp() {
        // The returned StubServer is discarded here because these tests never seed or inspect the
        // server; they read the local repositories instead.
        AppStart.server();
    }

    @Test
    public void aDraftOpensIntoItsFormAndLeavesAsAReport() throws IOException {
        MainActivity main = signedInWithMasterData();
        // The draft's description is also the text that is tapped to open it, and the value later
        // expected in the form and in the JSON body.
        BeSapActivity besap = BeCameraActivityTest.makeDraft(main, "Pallets stacked too high");
        AppStart.tap(root(besap), "Pallets stacked too high");
        HazardActivity hazard = AppStart.next(besap, HazardActivity.class);

        // Site and observation tool are asserted before any pick, so they must already be filled
        // when the hazard form opens from a draft.
        assertEquals("North Site", ((TextView) shown(hazard, R.id.tv_site_name)).getText().toString());
        assertEquals("Inspeksi Rutin", ((TextView) shown(hazard, R.id.et_tools_pengamatan_name)).getText().toString());
        // Each pick names the field to open, the dialog activity expected to start from it, and
        // the visible text to choose there.
        AppStart.pick(hazard, shown(hazard, R.id.tv_company_name), DialogCompanyActivity.class, "PT Sample Mining Company");
        AppStart.pick(hazard, shown(hazard, R.id.tv_pic_name), DialogEmployeeActivity.class, "Citra Lestari");
        AppStart.pick(hazard, shown(hazard, R.id.tv_location_name), DialogLocationActivity.class, "Pit A");
        // The sub-location is picked only after the location, in the order the form asks for them.
        AppStart.pick(hazard, shown(hazard, R.id.tv_sub_location_name), DialogLocationDetailActivity.class, "Pit A Ramp");
        ((EditText) shown(hazard, R.id.et_location_info)).setText("Laydown yard");
        AppStart.pick(hazard, shown(hazard, R.id.et_pja_bc_name), DialogPjaActivity.class, "PJA Pit A");
        AppStart.pick(hazard, shown(hazard, R.id.et_pja_work_partner_name), DialogPjaChildActivity.class, "Crew Pit A Night");
        // "Next" moves to the next step; the object, sub-object and quick-action fields checked
        // below sit on that step.
        AppStart.tap(root(hazard), "Next");
        AppStart.pick(hazard, shown(hazard, R.id.tv_object_name), DialogObjectActivity.class, "Housekeeping");
        AppStart.pick(hazard, shown(hazard, R.id.tv_sub_object_name), DialogObjectDetailActivity.class, "Scattered Material");
        AppStart.pick(hazard, shown(hazard, R.id.tv_quick_action_name), DialogQuickActionActivity.class, "Barricade Area");
        AppStart.tap(root(hazard), "Next");
        // On the last step the description field already carries the draft's text without any
        // typing.
        assertEquals("Pallets stacked too high", ((TextView) shown(hazard, R.id.et_object_description)).getText().toString());
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Submit is tapped only after BaseApplication's shared photo holds a Base64 image.
        AppStart.waitUntil(() -> app.getPhoto().getImageBase64() != null);    // the draft's photo
        AppStart.tap(root(hazard), "Submit");
        // Confirms the submit dialog with its positive button.
        answer(DialogInterface.BUTTON_POSITIVE);

        assertTrue(hazard.isFinishing());
        // A successful submit both removes the draft and queues exactly one offline entry, so the
        // counts here are 0 and 1.
        assertEquals(0, new DraftSapRepositoryImpl().getDraftList().size());
        List<DataOffline> queue = new OfflineRepositoryImpl().getOfflineList();
        assertEquals(1, queue.size());
        assertEquals("HAZARD", queue.get(0).getType());
        JsonObject body = JsonParser.parseString(queue.get(0).getJsonData()).getAsJsonObject();
        assertTrue(body.get("isBeDraft").getAsBoolean());
        assertEquals("Pallets stacked too high", body.get("deskripsi").getAsString());
        // Coordinates are compared within 1e-9, so parsing the doubles back from JSON cannot fail
        // on rounding.
        assertEquals(2.15, body.get("locationLatitude").getAsDouble(), 1e-9);
        assertEquals(117.45, body.get("locationLongitude").getAsDouble(), 1e-9);
        // The pattern accepts a date and time whose seconds are always "00", for example digits
        // shaped as dddd-dd-dd dd:dd:00, so the photo date is stored to the minute.
        assertTrue(body.get("beDraftPhotoDate").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        // 205 is the id the body must carry for the work-partner crew picked as "Crew Pit A
        // Night".
        assertEquals(205, body.get("idPjaChild").getAsInt());
        // Robolectric does not deliver the hazard form's result on its own, so the test passes its
        // code and intent back to besap by hand; only then does besap start TaskListActivity and
        // finish.
        shadowOf(besap).receiveResult(hazard.getIntent(), shadowOf(hazard).getResultCode(), shadowOf(hazard).getResultIntent());
        assertEquals(TaskListActivity.class.getName(), shadowOf(besap).getNextStartedActivity().getComponent().getClassName());
        assertTrue(besap.isFinishing());
    }

    @Test
    public void severalDraftsAreDeletedAtOnceAndExpiredOnesGoAway() throws InterruptedException {
        MainActivity main = signedInWithMasterData();
        DraftSapRepositoryImpl drafts = new DraftSapRepositoryImpl();     // saved earlier with BeCamera
        // Draft ages relative to now, in milliseconds: a is 1 minute old, b is 1 hour, c is 24
        // hours minus 5 seconds, and d is 25 hours.
        long now = new Date().getTime();
        drafts.addDraft(draft("a", "Hazard", "Loose rocks on the bench", now - 60_000));
        drafts.addDraft(draft("b", "Inspeksi", "Cable across the walkway", now - 3_600_000));
        drafts.addDraft(draft("c", "Hazard", "Oil spill near the pump", now - 24 * 3_600_000L + 5_000));
        // d is already past 24 hours, so the list counts only a, b and c, shown as "Total 3/20".
        drafts.addDraft(draft("d", "Observasi", "Old draft from yesterday", now - 25 * 3_600_000L));
        AppStart.openTile(main, "BeSAP");
        BeSapActivity besap = AppStart.next(main, BeSapActivity.class);

        List<String> shown = AppStart.texts(root(besap));
        // The texts are used as the failure message, so a mismatch prints everything that was on
        // screen.
        assertTrue(shown.toString(), shown.contains("Total 3/20"));
        assertFalse(shown.contains("Old draft from yesterday"));
        // Real time has to pass, because c's age is measured from the wall clock; 5.5 seconds
        // takes it from 24 h − 5 s to just over 24 h.
        Thread.sleep(5_500);                        // the oil spill draft turns 24 hours old
        AppStart.wait(Duration.ofSeconds(30));      // and the list is cleaned every 30 seconds
        shown = AppStart.texts(root(besap));
        assertTrue(shown.contains("Total 2/20"));
        assertFalse(shown.contains("Oil spill near the pump"));

        // "Select Draft" switches the list into selection mode, in which tapping a row checks it
        // instead of opening it.
        AppStart.tap(root(besap), "Select Draft");
        AppStart.tap(root(besap), "Cable across the walkway");
        ((androidx.recyclerview.widget.RecyclerView) besap.findViewById(R.id.rv_be_sap_draft_list)).scrollToPosition(1);
        AppStart.wait(Duration.ofMillis(50));
        AppStart.tap(root(besap), "Loose rocks on the bench");
        // Both checked drafts go on one confirmation, which leaves the counter at 0/20 and the
        // repository empty.
        AppStart.click(besap.findViewById(R.id.fabBeSapDelete));
        answer(DialogInterface.BUTTON_POSITIVE);

        assertTrue(AppStart.texts(root(besap)).contains("Total 0/20"));
        assertEquals(0, drafts.getDraftList().size());
    }

    @Test
    public void selectAllKeepsADraftCheckedBeforeIt() {
        MainActivity main = signedInWithMasterData();
        DraftSapRepositoryImpl drafts = new DraftSapRepositoryImpl();
        long now = new Date().getTime();
        drafts.addDraft(draft("a", "Hazard", "Loose rocks on the bench", now - 60_000));
        drafts.addDraft(draft("b", "Inspeksi", "Cable across the walkway", now - 3_600_000));
        AppStart.openTile(main, "BeSAP");
        BeSapActivity besap = AppStart.next(main, BeSapActivity.class);

        AppStart.tap(root(besap), "Select Draft");
        AppStart.tap(root(besap), "Cable across the walkway");
        AppStart.tap(root(besap), "Select All");            // the rows are bound again
        AppStart.click(besap.findViewById(R.id.fabBeSapDelete));
        answer(DialogInterface.BUTTON_POSITIVE);

        assertEquals(0, drafts.getDraftList().size());
    }

    private static DataDraftSap draft(String id, String type, String description, long created) {
        DataDraftSap draft = new DataDraftSap();
        draft.setId(id);
        draft.setType(type);
        draft.setSite("North Site");
        draft.setDescription(description);
        draft.setImageUri("file:///nonexistent/" + id + ".jpg");
        draft.setCreatedDate(new Date(created));
        draft.setUpdatedDate(new Date(created));
        return draft;
    }
}
