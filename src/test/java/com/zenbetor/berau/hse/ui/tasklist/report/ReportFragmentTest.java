/*
 * Tests the reporter's side of a report the PIC rejected. changeRejectedReport signs in, waits for
 * the object master data, opens the rejected task, then picks the negative choice and "Ubah
 * laporan" to show the change screen in the same hub. The tests change the object, sub-object and
 * description through look-up screens, press Confirm and read task 503 from the stub server. An
 * empty description, a failed call or a cancelled look-up leave the hub open with the entered
 * values, so a later Confirm can still send them.
 */
package com.zenbetor.berau.hse.ui.tasklist.report;

import static com.zenbetor.berau.hse.ui.tasklist.detail.DetailTasklistFragmentNewTest.openTask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.dialog.object.DialogObjectActivity;
import com.zenbetor.berau.hse.ui.dialog.object.detail.DialogObjectDetailActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** The reporter changes a report the PIC rejected (status 6000) and sends it again. */
@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /** Opens the rejected report and chooses to change it; the change screen shows the report. */
    private static TaskListActivity changeRejectedReport() {
        MainActivity main = AppStart.signIn();
        AppStart.waitUntil(() -> main.getSessionManager().isDownloadData());   // the object lists are master data
        TaskListActivity hub = openTask(main, "Rejected");
        View detail = hub.findViewById(R.id.sv_tasklist_detail);
        AppStart.click(detail.findViewById(R.id.rb_negative));
        AppStart.tap(detail, "Ubah laporan");
        // The change screen is ready once its scroll view exists in the hub.
        AppStart.waitUntil(() -> hub.findViewById(R.id.sv_tasklist_report) != null);
        return hub;
    }

    @Test
    public void theReporterChangesObjectSubObjectAndDescriptionAndSendsItAgain() {
        TaskListActivity hub = changeRejectedReport();
        // The root view is used so that texts and tap search the whole window, not only the
        // report's scroll view.
        View report = hub.findViewById(R.id.sv_tasklist_report).getRootView();
        assertTrue(AppStart.texts(report).containsAll(List.of("Road", "Loose material", "Berm too low",
                "Sub-object does not match the finding")));

        // The object is chosen before the sub-object, and the assertions below expect the pair
        // Equipment and Guard.
        AppStart.pick(hub, hub.findViewById(R.id.rl_object_name), DialogObjectActivity.class, "Equipment");
        AppStart.pick(hub, hub.findViewById(R.id.rl_sub_object_name), DialogObjectDetailActivity.class, "Guard");
        ((EditText) hub.findViewById(R.id.et_object_description)).setText("Berm too low next to the guard rail");
        AppStart.tap(report, "Confirm");
        AppStart.waitUntil(hub::isFinishing);

        assertEquals("Success Send Report Back", ShadowToast.getTextOfLatestToast());
        JsonObject task = server.store().find("tasks", "id", "503");
        // A resent report moves to status 1001 and stores the new object names and description.
        assertEquals(1001, task.getAsJsonObject("pairId").get("statusId").getAsInt());
        assertEquals("Equipment", task.getAsJsonObject("obyek").get("nama").getAsString());
        assertEquals("Guard", task.getAsJsonObject("obyekDet").get("nama").getAsString());
        assertEquals("Berm too low next to the guard rail", task.getAsJsonObject("car").get("deskripsi").getAsString());
    }

    @Test
    public void anEmptyDescriptionOrAServerErrorKeepsTheChange() {
        TaskListActivity hub = changeRejectedReport();
        View report = hub.findViewById(R.id.sv_tasklist_report).getRootView();
        ((EditText) hub.findViewById(R.id.et_object_description)).setText("");
        AppStart.tap(report, "Confirm");
        // The empty description is refused before any server call. The field is then filled again
        // for the failing send.
        assertEquals("Deskripsi Temuan Dibutuhkan", ShadowToast.getTextOfLatestToast());

        // Only the next call to this endpoint fails, so the task keeps status 6000 below.
        server.failNext("/beats/api/master/task/rubahLaporan/{id}/{employee}");
        ((EditText) hub.findViewById(R.id.et_object_description)).setText("Berm too low");
        AppStart.tap(report, "Confirm");
        // Any toast other than the refusal shows that the failed send has finished.
        AppStart.waitUntil(() -> !"Deskripsi Temuan Dibutuhkan".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(hub.isFinishing());
        assertEquals(6000, server.store().find("tasks", "id", "503").getAsJsonObject("pairId").get("statusId").getAsInt());
    }

    @Test
    public void backingOutOfTheObjectListAndAServerErrorStillLetTheReportBeSent() {
        TaskListActivity hub = changeRejectedReport();
        View report = hub.findViewById(R.id.sv_tasklist_report).getRootView();
        AppStart.click(hub.findViewById(R.id.rl_object_name));
        DialogObjectActivity objects = AppStart.next(hub, DialogObjectActivity.class);
        objects.onBackPressed();
        // Delivers a cancelled result with no data, as the back press would. The report keeps its
        // old object and sub-object.
        shadowOf(hub).receiveResult(objects.getIntent(), Activity.RESULT_CANCELED, null);
        AppStart.idle();
        assertTrue(AppStart.texts(report).containsAll(List.of("Road", "Loose material")));

        server.failNext("/beats/api/master/task/rubahLaporan/{id}/{employee}");
        ((EditText) hub.findViewById(R.id.et_object_description)).setText("Berm too low at the curve");
        AppStart.tap(report, "Confirm");
        // The server failure surfaces as this toast text, and the progress dialog must be
        // dismissed so the user can try again.
        AppStart.waitUntil(() -> "HTTP 500 Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the spinner is gone", ShadowDialog.getLatestDialog().isShowing());

        AppStart.tap(report, "Confirm");
        AppStart.waitUntil(hub::isFinishing);
        JsonObject task = server.store().find("tasks", "id", "503");
        assertEquals(1001, task.getAsJsonObject("pairId").get("statusId").getAsInt());
        // The second send keeps the sub-object from before the cancelled look-up, together with
        // the new description.
        assertEquals("Loose material", task.getAsJsonObject("obyekDet").get("nama").getAsString());
        assertEquals("Berm too low at the curve", task.getAsJsonObject("car").get("deskripsi").getAsString());
    }
}
