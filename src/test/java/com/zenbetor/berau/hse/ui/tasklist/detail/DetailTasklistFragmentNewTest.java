/*
 * Drives the task detail screen end to end under Robolectric against the stub server. Each test
 * signs in, opens a task from the task hub, acts on it through the detail view and the action
 * form, then reads the stored task back from the server store to check what the app sent. The
 * static helpers openTask, detail, task, use and fillAction are also imported by the other task
 * tests. use links a screen started for a result back to its caller, so it has to run right after
 * the tap that starts that screen.
 */
package com.zenbetor.berau.hse.ui.tasklist.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;
import com.zenbetor.berau.hse.ui.tasklist.action.ActionTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

import stubserver.StubServer;

/** Acting on a task: the PIC accepts a submitted report with a new action, and the task goes to the reporter. */
@RunWith(RobolectricTestRunner.class)
public class DetailTasklistFragmentNewTest {

    /**
     * Set in setUp before each test. The assertions read its store, and other tests arrange
     * endpoint failures on it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /** Signs in, opens the task hub from Main's task button, filters the list by a status and opens its first task. */
    public static TaskListActivity openTask(MainActivity main, String status) {
        AppStart.click(main.findViewById(R.id.tasklistFragment));
        TaskListActivity hub = AppStart.next(main, TaskListActivity.class);
        RecyclerView list = hub.findViewById(R.id.rv_tasklist);
        // The hub loads its rows asynchronously, so the filter is not opened until the list has at
        // least one item.
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(hub).clickMenuItem(R.id.action_filter);
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // Every dialog item whose text equals status is clicked. With no match nothing is clicked,
        // and the unfiltered list's first row is opened below.
        for (int i = 0; i < filter.getListView().getAdapter().getCount(); i++) {
            if (status.equals(filter.getListView().getAdapter().getItem(i).toString())) {
                shadowOf(filter.getListView()).performItemClick(i);
            }
        }
        AppStart.idle();
        // The first row is clicked only after idle, so the filtered list has been laid out. The
        // helper returns once the detail's object image has a drawable, which the tests treat as a
        // loaded detail.
        AppStart.click(list.getChildAt(0));
        AppStart.waitUntil(() -> ((ImageView) detail(hub).findViewById(R.id.iv_object_image)).getDrawable() != null);
        return hub;
    }

    static View detail(Activity hub) {
        // Gives null until a task's detail is attached, which is why one test checks for null
        // before it reads the detail's texts.
        return hub.findViewById(R.id.sv_tasklist_detail);
    }

    static String task(StubServer server, String id, String field) {
        JsonObject task = server.store().find("tasks", "id", id);
        // For "status" this reads pairId.statusId as a bare string, so a stored 2100 becomes
        // "2100". Any other field goes through JsonElement.toString, so a string keeps its JSON
        // quotes. An id the store does not hold makes find return null, and this line throws.
        return field.equals("status") ? task.getAsJsonObject("pairId").get("statusId").getAsString() : task.get(field).toString();
    }

    /** The screen the caller started for a result: the user works in it, and its result goes back to the caller. */
    static <T extends Activity> void use(Activity caller, Class<T> screen, Consumer<T> work) {
        // The request is peeked, not consumed, so the same intent can be handed to receiveResult
        // after the screen finishes.
        Intent request = shadowOf(caller).peekNextStartedActivity();
        T started = AppStart.next(caller, screen);
        work.accept(started);
        // Blocks until the work finishes the screen. Work that never ends it stalls here.
        AppStart.waitUntil(started::isFinishing);
        // Delivers the screen's result code and data to the caller as Android would. The idle that
        // follows lets the caller's handling of the result run before the test goes on.
        shadowOf(caller).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        AppStart.idle();
    }

    /** Fills a new action: type, root cause, action and a date from the picker. */
    static void fillAction(ActionTypeActivity form, int type, String issue, String action) {
        Spinner types = form.findViewById(R.id.sp_action_type);
        // The type list fills asynchronously. Waiting for exactly two entries limits type to 0 or
        // 1, and index 1 is later stored as idTindakanTipe 2.
        AppStart.waitUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        types.setSelection(type);
        ((EditText) form.findViewById(R.id.et_issue)).setText(issue);
        ((EditText) form.findViewById(R.id.et_action)).setText(action);
        AppStart.click(form.findViewById(R.id.ib_date));
        // The picker is found by its fragment tag and confirmed with its OK button, so the date it
        // opens with is the one used.
        DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        AppStart.click(picker.requireDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    @Test
    public void thePicAcceptsASubmittedReportWithANewAction() {
        MainActivity main = AppStart.signIn();
        TaskListActivity hub = openTask(main, "Submitted");
        assertTrue(AppStart.texts(detail(hub)).containsAll(List.of("SUBMITTED", "Citra Lestari", "Loose rock on the ramp")));

        // The positive choice comes first. WorkflowStepsTest shows Confirm refusing a submitted
        // report without a choice and an action.
        AppStart.click(detail(hub).findViewById(R.id.rb_positive));
        AppStart.tap(detail(hub), "Tambah tindakan");
        use(hub, ActionTypeActivity.class, form -> {
            fillAction(form, 1, "Highwall not scaled", "Scale the highwall");
            AppStart.tap(form.getWindow().getDecorView(), "Done");
        });
        // With one action added, the count line reads "Jumlah 1 Tindakan" and the add button is
        // hidden.
        assertTrue(AppStart.texts(detail(hub)).containsAll(List.of("Scale the highwall", "Jumlah 1 Tindakan")));
        assertFalse(detail(hub).findViewById(R.id.bt_action_add).isShown());

        AppStart.tap(detail(hub), "Confirm");
        // The hub finishes only after the server accepts the step. A refused or failed send leaves
        // it open.
        AppStart.waitUntil(hub::isFinishing);

        assertEquals("Success Send Report", ShadowToast.getTextOfLatestToast());
        // The accepted task moves to status 2100. Its first action keeps the text, type 2 from
        // spinner index 1, and a tanggaljanji made only of digits.
        assertEquals("2100", task(server, "501", "status"));
        JsonObject action = server.store().find("tasks", "id", "501").getAsJsonArray("tindakan").get(0).getAsJsonObject();
        assertEquals("Scale the highwall", action.get("tindakan").getAsString());
        assertEquals(2, action.get("idTindakanTipe").getAsInt());
        assertTrue(action.get("tanggaljanji").getAsString().matches("\\d+"));

        // the task now waits for its reporter: it leaves the PIC's list and shows under his monitoring
        AppStart.resume(main);
        // A new hub is opened from Main so that the tab counts come from the server's changed
        // state.
        AppStart.click(main.findViewById(R.id.tasklistFragment));
        TaskListActivity again = AppStart.next(main, TaskListActivity.class);
        AppStart.waitUntil(() -> AppStart.texts(again.findViewById(R.id.tabTasklist)).containsAll(List.of("To do (4)", "Monitoring (2)")));
        AppStart.click(((TabLayout) again.findViewById(R.id.tabTasklist)).getTabAt(1).view);
        RecyclerView monitored = again.findViewById(R.id.rv_document);
        monitored.scrollToPosition(1);                                            // below # 506
        AppStart.idle();
        AppStart.tap(monitored, "# 501");                                         // its detail shows the new action
        AppStart.waitUntil(() -> again.findViewById(R.id.sv_tasklist_detail) != null);
        assertEquals(List.of("Highwall not scaled", "Scale the highwall", "OPEN"),
                AppStart.texts(again.findViewById(R.id.sv_tasklist_detail).findViewById(R.id.ll_action)));
    }

    @Test
    public void thePicRevisesTheSecondOfTwoActionsTheReporterSentBack() {
        // the reporter sent task 502 back to its PIC (status 2001), who had proposed a second, preventive action
        JsonObject sentBack = server.store().find("tasks", "id", "502");
        // The store is edited before sign-in, so the app loads task 502 already sent back with a
        // second action at index 1 of tindakan.
        sentBack.getAsJsonObject("pairId").addProperty("statusId", 2001);
        sentBack.getAsJsonObject("car").addProperty("status", "REJECTED");
        sentBack.getAsJsonArray("tindakan").add(JsonParser.parseString("{\"id\": 9005, \"idCarRegister\": 502, "
                + "\"idTindakanTipe\": 2, \"issue\": \"No guard check\", \"tindakan\": \"Check guards weekly\", "
                + "\"idPic\": \"1001\", \"tanggaljanji\": \"1717200000000\", \"idStatus\": 2001, \"status\": \"REJECTED\"}"));
        MainActivity main = AppStart.signIn();
        AppStart.click(main.findViewById(R.id.tasklistFragment));
        TaskListActivity hub = AppStart.next(main, TaskListActivity.class);
        RecyclerView list = hub.findViewById(R.id.rv_tasklist);
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(hub).clickMenuItem(R.id.action_filter);
        // Unlike openTask, this picks the filter by position and opens task 502 by its label,
        // because 502 is not the first row.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(5);   // Rejected
        AppStart.idle();
        list.scrollToPosition(1);                                                 // below # 503
        AppStart.idle();
        AppStart.tap(list, "# 502");
        // The detail view can be null until its fragment attaches, so it is checked for null
        // before its texts are read.
        AppStart.waitUntil(() -> detail(hub) != null && AppStart.texts(detail(hub)).contains("Jumlah 2 Tindakan"));

        RecyclerView actions = detail(hub).findViewById(R.id.rv_action);
        // Clicking the second action row opens the form filled from that action. Only the action
        // text is changed, and the type spinner is waited on so the form has loaded.
        AppStart.click(actions.getChildAt(1));
        use(hub, ActionTypeActivity.class, form -> {
            Spinner types = form.findViewById(R.id.sp_action_type);
            AppStart.waitUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
            ((EditText) form.findViewById(R.id.et_action)).setText("Check guards every shift");
            AppStart.tap(form.getWindow().getDecorView(), "Done");
        });
        // The first action is still shown unchanged, and the count stays at two because the edit
        // replaced the second action rather than adding one.
        assertTrue(AppStart.texts(detail(hub)).containsAll(List.of("Refit the guard", "Check guards every shift", "Jumlah 2 Tindakan")));

        AppStart.tap(detail(hub), "Confirm");
        AppStart.waitUntil(hub::isFinishing);
        assertEquals("2100", task(server, "502", "status"));
        // The revision stays at index 1 and keeps its type 2, and the task moves to 2100.
        JsonObject revised = server.store().find("tasks", "id", "502").getAsJsonArray("tindakan").get(1).getAsJsonObject();
        assertEquals("Check guards every shift", revised.get("tindakan").getAsString());
        assertEquals(2, revised.get("idTindakanTipe").getAsInt());
    }
}
