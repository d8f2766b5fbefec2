/*
 * Drives the signed-in app through the BeGems history screen and the feedback monitoring screen
 * against the stub server set up before each test. The single test checks that history lists only
 * quizzes already taken, that a name filter chosen in the filter dialog narrows that list, and
 * that a closed feedback item opens read-only. Each screen is reached by tapping views of the
 * screen before it and then catching the activity that tap started, so the steps must run in the
 * order written.
 */
package com.zenbetor.berau.hse.ui.begems.riwayat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.begems.MenuBegemsActivity;
import com.zenbetor.berau.hse.ui.begems.library.LibraryBegemsActivityTest;
import com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist.DetailUmpanBalikActivity;
import com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist.TasklistUmpanBalikActivity;
import com.zenbetor.berau.hse.ui.dialog.begems.DialogBegemsFilterActivity;
import com.zenbetor.berau.hse.ui.dialog.begems.quizname.DialogSosmanNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RiwayatPengerjaanActivityTest {

    @Before
    public void setUp() {
        // Starts the stub server again before each test, so every test begins from the same server
        // data.
        AppStart.server();
    }

    private static View root(FragmentActivity activity) {
        // Taps and text searches go through the window's decor view, so they cover the whole
        // screen and not only the content layout.
        return activity.getWindow().getDecorView();
    }

    @Test
    public void finishedQuizzesByNameAndTheClosedFeedbackReadOnly() {
        // Signs in and opens the BeGems menu through the library test's helper, so both tests
        // reach the menu the same way.
        MenuBegemsActivity menu = LibraryBegemsActivityTest.openMenu(AppStart.signIn());
        AppStart.tap(root(menu), "Begems riwayat");
        RiwayatPengerjaanActivity history = AppStart.next(menu, RiwayatPengerjaanActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_tasklist_begems);
        // The adapter loads from the server after the screen opens, so the test waits for the
        // count instead of reading the list at once.
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() == 2);   // the not-yet-taken quizzes are not history
        List<List<String>> rows = AppStart.rows(list);
        // Each row is compared cell by cell, in this order: type, number, quiz name, attempt count
        // and result.
        assertEquals(Arrays.asList("UMUM", "8803", "Kuis Tanggap Darurat", "1", "BELUM LULUS"), rows.get(0));
        assertEquals(Arrays.asList("DOKUMEN", "8802", "Sosialisasi Isolasi Energi", "1", "LULUS"), rows.get(1));

        // Robolectric does not start the filter screen from the toolbar by itself, so the menu
        // item is clicked through the shadow and the started activity is caught next.
        shadowOf(history).clickMenuItem(R.id.action_filter);
        DialogBegemsFilterActivity filter = AppStart.next(history, DialogBegemsFilterActivity.class);
        AppStart.pick(filter, filter.findViewById(R.id.et_name_quiz), DialogSosmanNameActivity.class, "Sosialisasi Isolasi Energi");
        AppStart.click(filter.findViewById(R.id.btApply));
        // Robolectric does not hand activity results back on its own, so the filter's result code
        // and intent are passed to the history screen by hand.
        shadowOf(history).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Sosialisasi Isolasi Energi", AppStart.rows(list).get(0).get(2));

        // The menu activity is still alive behind the history screen, so its view can be tapped
        // directly without going back.
        AppStart.tap(root(menu), "Monitoring umpan balik");
        TasklistUmpanBalikActivity monitoring = AppStart.next(menu, TasklistUmpanBalikActivity.class);
        RecyclerView feedback = monitoring.findViewById(R.id.rv_umpanbalik);
        AppStart.waitUntil(() -> feedback.getAdapter().getItemCount() == 1);
        // Only the first two cells are compared: the document code with its date, and the title.
        assertEquals(Arrays.asList("IK-ENG-010  01 June 2026", "Instruksi Perawatan Pompa"), AppStart.rows(feedback).get(0).subList(0, 2));
        AppStart.click(feedback.findViewHolderForAdapterPosition(0).itemView);
        DetailUmpanBalikActivity detail = AppStart.next(monitoring, DetailUmpanBalikActivity.class);
        // The closed feedback's answer and decision only show after the "Next" page step.
        AppStart.tap(root(detail), "Next");
        assertTrue(AppStart.texts(root(detail)).containsAll(Arrays.asList("Sudah diperjelas pada revisi 2",
                "SID1003 - Citra Lestari", "02 June 2026 10:00", "Tutup")));
        // The reject option is disabled because the item is closed and can no longer be changed.
        assertFalse(detail.findViewById(R.id.rbTolak).isEnabled());
        AppStart.tap(root(detail), "Tutup");
        // Tapping "Tutup" finishes the detail screen and starts nothing new.
        assertTrue(detail.isFinishing());
    }
}
