/*
 * Robolectric tests follow a BeEnviro report through history and through verification. menu()
 * signs in and opens the BeEnviro menu. From there a test either reads the history list and
 * detail, or uses openTask() to open report 2 from the task list on the screen with the decision
 * card. The tests approve, reject or send without a decision, and after each they read report 2
 * from the stub server's store. Its status, its candidate group or user and its latest history
 * show what the decision changed.
 */
package com.zenbetor.berau.hse.ui.beenviro.tasklist;

import static com.zenbetor.berau.hse.AppStart.answer;
import static com.zenbetor.berau.hse.AppStart.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.beenviro.MenuBeEnviroActivity;
import com.zenbetor.berau.hse.ui.beenviro.riwayat.RiwayatBeEnviroActivity;
import com.zenbetor.berau.hse.ui.beenviro.riwayat.detail.RiwayatBeEnviroDetailActivity;
import com.zenbetor.berau.hse.ui.beenviro.tasklist.detail.VerificationDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TasklistEnviroActivityTest {

    /**
     * Handle to the stub server; tests read report 2 here to see the effect of each decision.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void historyShowsTheUsersReportAndTheVerifierApprovesATask() {
        MenuBeEnviroActivity menu = menu();
        AppStart.tap(root(menu), "Riwayat Laporan BeEnviro");
        RiwayatBeEnviroActivity history = AppStart.next(menu, RiwayatBeEnviroActivity.class);
        RecyclerView reports = history.findViewById(R.id.rv_riwayat_enviro);
        // The list fills in asynchronously, so the test waits for at least one row.
        AppStart.waitUntil(() -> reports.getAdapter().getItemCount() > 0);
        List<List<String>> rows = AppStart.rows(reports);
        assertEquals(1, rows.size());                          // only the user's own report
        // The row shows the site code, category, period and status of the report.
        assertTrue(rows.get(0).containsAll(List.of("NTH", "Air Limbah", "Harian", "APPROVED")));
        AppStart.click(reports.findViewHolderForAdapterPosition(0).itemView);
        RiwayatBeEnviroDetailActivity detail = AppStart.next(history, RiwayatBeEnviroDetailActivity.class);
        // A reported value appearing means the detail has loaded.
        AppStart.waitUntil(() -> AppStart.texts(root(detail)).contains("7.2"));
        assertTrue(AppStart.texts(root(detail)).containsAll(List.of("Outlet IPAL", "North Site", "Titik Sampling 1", "pH", "40")));

        VerificationDetailActivity task = openTask(menu);
        // Approve: choose the positive decision, send, then confirm the dialog.
        AppStart.click(task.findViewById(R.id.rb_positive));
        AppStart.click(task.findViewById(R.id.btn_send_unit));
        answer(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(task::isFinishing);

        // After finishing, the verification screen starts the task list again.
        assertEquals(TasklistEnviroActivity.class.getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
        JsonObject report = server.store().find("enviroReports", "id", "2");
        assertEquals("PENDING APPROVAL", report.getAsJsonObject("status").get("name").getAsString());
        // Approval hands the report to candidate group "2" and sets its status to pending
        // approval.
        assertEquals("2", report.getAsJsonArray("candidateGroups").get(0).getAsString());     // now the approver's
        // The latest history entry records the user who made the decision.
        assertEquals("Andi Pratama", report.getAsJsonObject("latestHistory").getAsJsonObject("user").get("name").getAsString());
    }

    @Test
    public void aRejectionNeedsItsReasonAndSendsTheReportBack() {
        VerificationDetailActivity task = openTask(menu());
        AppStart.click(task.findViewById(R.id.rb_negative));
        AppStart.click(task.findViewById(R.id.btn_send_unit));
        answer(DialogInterface.BUTTON_POSITIVE);
        // A rejection without a note is refused with a toast, and the report keeps its SUBMITTED
        // status.
        assertEquals("alasan reject belum di isi", ShadowToast.getTextOfLatestToast());
        assertEquals("SUBMITTED", server.store().find("enviroReports", "id", "2").getAsJsonObject("status").get("name").getAsString());

        ((EditText) task.findViewById(R.id.et_note_reject)).setText("pH di atas baku mutu, ulangi sampling");
        // Sending again with a note changes the report's state.
        AppStart.click(task.findViewById(R.id.btn_send_unit));
        answer(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(task::isFinishing);
        JsonObject report = server.store().find("enviroReports", "id", "2");
        assertEquals("REVISION", report.getAsJsonObject("status").get("name").getAsString());
        // A rejection returns the report to candidateUsers "1003", and the note is stored in
        // latestHistory.
        assertEquals("1003", report.getAsJsonArray("candidateUsers").get(0).getAsString());   // back to its reporter
        assertEquals("pH di atas baku mutu, ulangi sampling", report.getAsJsonObject("latestHistory").get("note").getAsString());
    }

    @Test
    public void aSendWithoutADecisionAsksForOne() {
        VerificationDetailActivity task = openTask(menu());
        AppStart.click(task.findViewById(R.id.btn_send_unit));
        answer(DialogInterface.BUTTON_POSITIVE);
        // With no decision chosen, the send is refused and the status stays SUBMITTED.
        assertEquals("Status Laporan Dibutuhkan", ShadowToast.getTextOfLatestToast());
        assertEquals("SUBMITTED", server.store().find("enviroReports", "id", "2").getAsJsonObject("status").get("name").getAsString());
    }

    @Test
    public void aTurnedTaskReloadsItsReportAndCanStillBeApproved() {
        // The test continues on the activity that recreate returns, which must reload report 2 by
        // itself.
        VerificationDetailActivity task = AppStart.recreate(openTask(menu()));
        AppStart.waitUntil(() -> AppStart.texts(root(task)).contains("9.1"));
        AppStart.click(task.findViewById(R.id.rb_positive));
        AppStart.click(task.findViewById(R.id.btn_send_unit));
        answer(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(task::isFinishing);
        assertEquals("PENDING APPROVAL", server.store().find("enviroReports", "id", "2").getAsJsonObject("status").get("name").getAsString());
    }

    private static MenuBeEnviroActivity menu() {
        // Plain sign-in is enough here, since these screens are not checked for master data.
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "BeEnviro");
        return AppStart.next(main, MenuBeEnviroActivity.class);
    }

    /** The task list holds the report waiting for the user's PIC group; its detail shows the decision card. */
    private static VerificationDetailActivity openTask(MenuBeEnviroActivity menu) {
        AppStart.tap(root(menu), "Tasklist BeEnviro");
        TasklistEnviroActivity tasks = AppStart.next(menu, TasklistEnviroActivity.class);
        RecyclerView list = tasks.findViewById(R.id.rv_riwayat_enviro);
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        List<List<String>> rows = AppStart.rows(list);
        // Exactly one task is listed, report 2 at stage 1, still SUBMITTED.
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).containsAll(List.of("#Enviro Id : 2", "Tahap 1", "SUBMITTED")));
        AppStart.click(list.findViewHolderForAdapterPosition(0).itemView);
        VerificationDetailActivity task = AppStart.next(tasks, VerificationDetailActivity.class);
        // Waits for both the decision card and the report's value 9.1, so the decision is made on
        // a loaded report.
        AppStart.waitUntil(() -> task.findViewById(R.id.cardDet1).getVisibility() == View.VISIBLE
                && AppStart.texts(root(task)).contains("9.1"));
        return task;
    }
}
