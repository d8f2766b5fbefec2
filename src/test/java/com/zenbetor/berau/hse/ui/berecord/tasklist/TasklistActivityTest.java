/*
 * Covers the BeRecord task list and its four tabs: PJO upload, verification, approval and
 * revision. Each test signs in, opens the list, waits for the tab counts, then picks a tab and
 * opens the first task in that tab's list. The tests act as each role would, by uploading a
 * treatment photo or choosing approve or reject, and then check which task the stored record moves
 * to. `send` treats a return to the main screen as success.
 */
package com.zenbetor.berau.hse.ui.berecord.tasklist;

import static com.zenbetor.berau.hse.AppStart.root;
import static com.zenbetor.berau.hse.AppStart.shoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.berecord.BeRecordActivity;
import com.zenbetor.berau.hse.ui.berecord.tasklist.detail.TasklistDetailActivity;
import com.zenbetor.berau.hse.ui.berecord.tasklist.tab.ApprovalFragment;
import com.zenbetor.berau.hse.ui.berecord.tasklist.tab.PjoUploadFragment;
import com.zenbetor.berau.hse.ui.berecord.tasklist.tab.RevisionFragment;
import com.zenbetor.berau.hse.ui.berecord.tasklist.tab.VerificationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TasklistActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void pjoUploadsTheTreatmentAndTheRecordGoesToVerification() throws IOException {
        TasklistActivity tasklist = open();
        List<String> tabs = new ArrayList<>();
        // `tab` is read as a static field of the activity, not through an instance.
        for (int i = 0; i < TasklistActivity.tab.getTabCount(); i++) tabs.add(TasklistActivity.tab.getTabAt(i).getText().toString());
        // Each title carries its task count in brackets, so one task waits under each role.
        assertEquals(List.of("PJO Upload (1)", "Verification (1)", "Approval (1)", "Revision (1)"), tabs);

        TasklistDetailActivity detail = row(tasklist, PjoUploadFragment.class, "PJO Upload (1)");
        assertTrue(AppStart.texts(root(detail)).containsAll(List.of("Citra Lestari", "Teguran Tertulis", "Working at Height",
                "Tidak memakai full body harness", "Lihat Bukti Kejadian")));
        uploadTreatment(detail);
        // The later checks read this same object after the send.
        JsonObject record = server.store().find("beRecordRegister", "id", "3");
        // Checks the upload before the send, so a stored blob of more than zero bytes shows the
        // treatment itself was saved.
        assertTrue(server.store().blob(record.get("uploadTreatmentId").getAsString()).length > 0);
        send(detail);

        assertEquals("Berhasil Mengirim Laporan", ShadowToast.getTextOfLatestToast());
        assertEquals("verification", record.get("taskKey").getAsString());
        // The first history entry records the PJO's step as approved.
        assertEquals("approved", record.getAsJsonArray("histories").get(0).getAsJsonObject().get("output").getAsString());
    }

    @Test
    public void aPhotoTakenWhileThePhoneTurnsStillBecomesTheTreatment() throws IOException {
        TasklistDetailActivity detail = row(open(), PjoUploadFragment.class, "PJO Upload (1)");
        AppStart.click(detail.findViewById(R.id.tv_treatment_name));
        AppStart.click(((DialogFragment) AppStart.visibleDialog(detail)).requireView().findViewById(R.id.btn_take_photo));
        // The activity is rebuilt while the camera request is pending; the photo is then given to
        // the new instance.
        TasklistDetailActivity turned = AppStart.recreate(detail);
        shoot(turned);
        TextView treatment = turned.findViewById(R.id.tv_treatment_name);
        // The treatment label changes to "see treatment" once the photo is stored.
        AppStart.waitUntil(() -> turned.getString(R.string.label_see_treatment).contentEquals(treatment.getText()));
        // No fragment is visible, so the document sheet did not come back after the rebuild.
        assertFalse("the sheet is closed", turned.getSupportFragmentManager().getFragments().stream().anyMatch(Fragment::isVisible));
    }

    @Test
    public void verifierRejectsWithAReasonAndTheApproverApproves() {
        TasklistActivity tasklist = open();
        TasklistDetailActivity verification = row(tasklist, VerificationFragment.class, "Verification (1)");
        // Sending with no status chosen shows a toast and does not send.
        AppStart.click(verification.findViewById(R.id.btn_send_report));
        assertEquals("Status Laporan Dibutuhkan", ShadowToast.getTextOfLatestToast());
        AppStart.click(verification.findViewById(R.id.rb_negative));
        AppStart.click(verification.findViewById(R.id.btn_send_report));
        // A rejection needs a reason before it can be sent.
        assertEquals("Alasan Penolakan Belum Diisi", ShadowToast.getTextOfLatestToast());
        ((EditText) verification.findViewById(R.id.et_comment)).setText("Foto treatment tidak jelas");
        send(verification);
        JsonObject rejected = server.store().find("beRecordRegister", "id", "4");
        // A rejected record goes to revision, and its first history entry keeps the reason.
        assertEquals("revision", rejected.get("taskKey").getAsString());
        assertEquals("Foto treatment tidak jelas", rejected.getAsJsonArray("histories").get(0).getAsJsonObject().get("note").getAsString());

        TasklistDetailActivity approval = row(tasklist, ApprovalFragment.class, "Approval (1)");
        AppStart.click(approval.findViewById(R.id.rb_positive));
        send(approval);
        JsonObject approved = server.store().find("beRecordRegister", "id", "5");
        // An approved record leaves the task flow, so it has no task key.
        assertTrue(approved.get("taskKey").isJsonNull());
        assertTrue(approved.get("isCurrent").getAsBoolean());        // now on the employee's record
    }

    @Test
    public void revisionIsResubmittedOnlyWithANewTreatment() throws IOException {
        TasklistActivity tasklist = open();
        TasklistDetailActivity revision = row(tasklist, RevisionFragment.class, "Revision (1)");
        // The revision screen shows why the record came back.
        assertTrue(AppStart.texts(root(revision)).contains("Treatment belum sesuai"));        // the reason it came back
        AppStart.click(revision.findViewById(R.id.btn_send_report));
        // Sending a revision with no new treatment fails, and the failure toast comes after the
        // request.
        AppStart.waitUntil(() -> "Laporan Gagal Terkirim".equals(ShadowToast.getTextOfLatestToast()));
        // After that failure the record is still in revision.
        assertEquals("revision", server.store().find("beRecordRegister", "id", "6").get("taskKey").getAsString());

        uploadTreatment(revision);
        send(revision);
        assertEquals("verification", server.store().find("beRecordRegister", "id", "6").get("taskKey").getAsString());
        // A treatment id is now set on the record.
        assertFalse(server.store().find("beRecordRegister", "id", "6").get("uploadTreatmentId").isJsonNull());
    }

    private static TasklistActivity open() {
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "BeRecord");
        BeRecordActivity menu = AppStart.next(main, BeRecordActivity.class);
        AppStart.tap(root(menu), "Tasklist BeRecord");
        TasklistActivity tasklist = AppStart.next(menu, TasklistActivity.class);
        // Waits until the fourth tab title shows a bracketed count, which means the counts have
        // loaded.
        AppStart.waitUntil(() -> TasklistActivity.tab.getTabAt(3).getText().toString().contains("("));
        return tasklist;
    }

    /** The user picks the tab, then the task in its list. */
    private static TasklistDetailActivity row(TasklistActivity tasklist, Class<? extends Fragment> tab, String title) {
        // Selects the tab by its title so that its fragment shows.
        AppStart.tap(root(tasklist), title);
        for (Fragment f : tasklist.getSupportFragmentManager().getFragments()) {
            // Clicks the first row of the fragment that matches the requested tab class.
            if (tab.isInstance(f)) {
                RecyclerView list = f.requireView().findViewById(R.id.rv_document);
                AppStart.click(list.findViewHolderForAdapterPosition(0).itemView);
            }
        }
        // Returns the detail screen that the row click started.
        return AppStart.next(tasklist, TasklistDetailActivity.class);
    }

    /** Sends the decision; once it is stored the screen goes back to Main. */
    private static void send(TasklistDetailActivity detail) {
        AppStart.click(detail.findViewById(R.id.btn_send_report));
        // Starting an activity marks that the send is done; peeking leaves it in place for the
        // check below.
        AppStart.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the treatment, takes a photo through the document sheet; the screen shows the stored treatment. */
    private static void uploadTreatment(TasklistDetailActivity detail) throws IOException {
        AppStart.click(detail.findViewById(R.id.tv_treatment_name));
        // The sheet is taken from the dialog visible after the tap.
        DialogFragment sheet = (DialogFragment) AppStart.visibleDialog(detail);
        AppStart.click(sheet.requireView().findViewById(R.id.btn_take_photo));
        shoot(detail);
        TextView treatment = detail.findViewById(R.id.tv_treatment_name);
        // Waits until the label shows the stored treatment before returning.
        AppStart.waitUntil(() -> detail.getString(R.string.label_see_treatment).contentEquals(treatment.getText()));
    }
}
