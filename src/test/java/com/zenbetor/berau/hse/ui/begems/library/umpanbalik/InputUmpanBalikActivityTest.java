/*
 * Robolectric tests of feedback on a library document. The user fills the feedback form and sends
 * it, and it then appears in the monitoring task list, where it is opened and approved. openForm()
 * reuses the library test helpers to reach the document and then waits a fixed second. yes()
 * confirms the latest dialog. The sent feedback is read back from the stub server's
 * "begemsFeedBack" store, which already holds one entry, so the new one gets id 2.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.begems.MenuBegemsActivity;
import com.zenbetor.berau.hse.ui.begems.library.DetailLibraryBegemsActivity;
import com.zenbetor.berau.hse.ui.begems.library.LibraryBegemsActivityTest;
import com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist.DetailUmpanBalikActivity;
import com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist.TasklistUmpanBalikActivity;
import com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist.form.FormActionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InputUmpanBalikActivityTest {

    /**
     * Title of the document the feedback is written on, as listed in the library.
     */
    private static final String DOCUMENT = "SOP-HSE-002 - Prosedur Isolasi Energi";

    private StubServer server;
    /**
     * Kept so that the first test can go back to the BeGems menu for the monitoring list after the
     * form closes.
     */
    private MenuBegemsActivity menu;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /**
     * Decor view of any FragmentActivity, used for tapping by visible text.
     */
    private static View root(FragmentActivity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }

    /** The feedback form of a library document, once it has the user's employee info from SID. */
    private InputUmpanBalikActivity openForm() {
        menu = LibraryBegemsActivityTest.openMenu(AppStart.signIn());
        DetailLibraryBegemsActivity document = LibraryBegemsActivityTest.openDocument(menu, " 1. Operasi Tambang", DOCUMENT);
        AppStart.click(document.findViewById(R.id.btUmpanBalik));
        InputUmpanBalikActivity input = AppStart.next(document, InputUmpanBalikActivity.class);
        // Waits a fixed second of wall-clock time rather than a condition, so the employee info
        // can arrive.
        long loaded = System.currentTimeMillis() + 1000;
        AppStart.waitUntil(() -> System.currentTimeMillis() > loaded);
        return input;
    }

    @Test
    public void feedbackOnADocumentIsSentListedAndApprovedByThePic() {
        InputUmpanBalikActivity input = openForm();
        // The form shows the signed-in user's name, company and SID.
        assertTrue(AppStart.texts(root(input)).containsAll(Arrays.asList("Andi Pratama", "PT Sample Mining Company", "SID1001")));
        // One type and two topics: cb_masukan is sent as isSuggetion, cb_lingkungan as
        // isEnviroment and cb_k2 as isSafety.
        AppStart.click(input.findViewById(R.id.cb_masukan));
        AppStart.click(input.findViewById(R.id.cb_lingkungan));
        AppStart.click(input.findViewById(R.id.cb_k2));
        AppStart.tap(root(input), "Next");
        ((EditText) input.findViewById(R.id.et_alasan)).setText("Urutan isolasi sumber energi belum jelas");
        AppStart.tap(root(input), "Kirim");
        yes();
        AppStart.waitUntil(input::isFinishing);
        assertEquals("Umpan balik berhasil di simpan", ShadowToast.getTextOfLatestToast());
        // Id 2 because the store already held one feedback entry.
        JsonObject sent = server.store().find("begemsFeedBack", "id", "2");
        // The feedback is tied to the document detail with id 8002.
        assertEquals(8002, sent.getAsJsonObject("begemsDocumentDetail").get("id").getAsInt());
        assertTrue(sent.get("isSuggetion").getAsBoolean() && sent.get("isEnviroment").getAsBoolean() && sent.get("isSafety").getAsBoolean());
        assertFalse(sent.get("isInformation").getAsBoolean());
        // The position comes from the user's employee info.
        assertEquals("Supervisor", sent.getAsJsonObject("position").get("name").getAsString());

        AppStart.tap(root(menu), "Monitoring umpan balik");
        TasklistUmpanBalikActivity list = AppStart.next(menu, TasklistUmpanBalikActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_umpanbalik);
        // Two rows: the seeded entry and the new one, which is listed first.
        AppStart.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        List<String> mine = AppStart.rows(rows).get(0);
        // The first column is skipped; the rest hold the document name, the type with reporter and
        // company, and the status.
        assertEquals(Arrays.asList("Prosedur Isolasi Energi", "Masukan, Andi Pratama, PT Sample Mining Company", "Open"),
                mine.subList(1, 4));
        AppStart.click(rows.findViewHolderForAdapterPosition(0).itemView);
        DetailUmpanBalikActivity detail = AppStart.next(list, DetailUmpanBalikActivity.class);
        assertTrue(AppStart.texts(root(detail)).containsAll(Arrays.asList("Urutan isolasi sumber energi belum jelas", "Masukan,",
                "Lingkungan,Keselamatan Kerja,")));
        AppStart.tap(root(detail), "Next");
        // The action step is a fragment, so its fields are looked up in that fragment's view.
        View action = actionStep(detail);
        ((EditText) action.findViewById(R.id.et_alasan)).setText("Urutan isolasi masuk revisi berikut");
        AppStart.click(action.findViewById(R.id.bt_upload_file));
        Intent picker = shadowOf(detail).getNextStartedActivity();
        // The upload button starts a chooser that wraps ACTION_GET_CONTENT; only the intent is
        // checked, and no file is returned.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        AppStart.click(action.findViewById(R.id.rbSetujut));
        AppStart.tap(root(detail), "Simpan");
        yes();
        AppStart.waitUntil(detail::isFinishing);
        // Approval sets status id 13005 and stores the explanation typed in the action step.
        assertEquals(13005, sent.getAsJsonObject("status").get("id").getAsInt());
        assertEquals("Urutan isolasi masuk revisi berikut", sent.get("explainationApproval").getAsString());
        // After saving, the detail screen starts the monitoring list again.
        TasklistUmpanBalikActivity again = AppStart.next(detail, TasklistUmpanBalikActivity.class);
        RecyclerView closed = again.findViewById(R.id.rv_umpanbalik);
        AppStart.waitUntil(() -> closed.getAdapter().getItemCount() == 2);
        // The fourth column of the row now holds the approved, closed status text.
        assertEquals("Disetuju, Closed", AppStart.rows(closed).get(0).get(3));
    }

    private static View actionStep(FragmentActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof FormActionFragment) return f.requireView();
        }
        // Fails the test clearly when no action-step fragment is attached.
        throw new AssertionError("no action step");
    }

    @Test
    public void aTypeTopicAndReasonAreRequiredAndAFailedSendKeepsTheForm() {
        InputUmpanBalikActivity input = openForm();
        AppStart.tap(root(input), "Next");
        // The checks run in order: type, then topic, then reason, each with its own toast.
        assertEquals("Jenis Umpan balik tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        AppStart.click(input.findViewById(R.id.cb_komplain));
        AppStart.tap(root(input), "Next");
        assertEquals("Topik Umpan balik tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        AppStart.click(input.findViewById(R.id.cb_k1));
        AppStart.tap(root(input), "Next");
        AppStart.tap(root(input), "Kirim");
        assertEquals("Alasan tidak boleh kosong", ShadowToast.getTextOfLatestToast());

        ((EditText) input.findViewById(R.id.et_alasan)).setText("Definisi zona energi nol tidak ada");
        // Makes the feedback endpoint fail for the next send.
        server.failNext("/beats2/api/begemsFeedBack");
        AppStart.tap(root(input), "Kirim");
        yes();
        long answered = System.currentTimeMillis() + 1000;
        // Waits a fixed second, then checks that the form stayed open and the store still holds
        // only the seeded entry.
        AppStart.waitUntil(() -> System.currentTimeMillis() > answered);
        assertFalse(input.isFinishing());
        assertEquals(1, server.store().list("begemsFeedBack").size());
        // Sending again from the same form succeeds, and cb_komplain arrives as isComplain.
        AppStart.tap(root(input), "Kirim");
        yes();
        AppStart.waitUntil(input::isFinishing);
        assertTrue(server.store().find("begemsFeedBack", "id", "2").get("isComplain").getAsBoolean());
    }
}
