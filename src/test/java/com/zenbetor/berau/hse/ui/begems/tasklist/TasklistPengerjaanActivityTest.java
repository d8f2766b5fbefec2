/*
 * Covers the BeGems quiz task list: filtering by type and status, taking a timed quiz, leaving and
 * resuming it, and running out of time. Each test signs in, opens the list of three quizzes, then
 * goes through the quiz detail screen, its two confirm dialogs and the question screen. Results
 * are read back from the stub server's store and from the text of the latest dialog. The `menu`
 * field is set by `openTasks`, and the dialog helpers always act on whatever dialog Robolectric
 * saw opened last, so each call must follow the step that opens its dialog.
 */
package com.zenbetor.berau.hse.ui.begems.tasklist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.begems.MenuBegemsActivity;
import com.zenbetor.berau.hse.ui.begems.library.LibraryBegemsActivityTest;
import com.zenbetor.berau.hse.ui.begems.tasklist.detail.DetailPengerjaanActivity;
import com.zenbetor.berau.hse.ui.dialog.begems.DialogBegemsFilterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TasklistPengerjaanActivityTest {

    /**
     * Set anew before each test, so quiz results read from the store belong to that test's run.
     */
    private StubServer server;
    /**
     * Kept so the test can later check which activity the quiz returns to.
     */
    private MenuBegemsActivity menu;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    private static View root(FragmentActivity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String dialogText() {
        // Joins every text on the latest dialog with "|", giving strings such as
        // "Information|...|OK" that can be compared whole.
        return String.join("|", AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Lets the click's work run before the next step reads the screen.
        AppStart.idle();
    }

    /** The quiz task list of the BeGems menu, loaded. */
    private TasklistPengerjaanActivity openTasks() {
        menu = LibraryBegemsActivityTest.openMenu(AppStart.signIn());
        AppStart.tap(root(menu), "Begems tasklist");
        TasklistPengerjaanActivity tasks = AppStart.next(menu, TasklistPengerjaanActivity.class);
        RecyclerView list = tasks.findViewById(R.id.rv_tasklist_begems);
        // The list loads asynchronously, so the test waits until all three quizzes are shown.
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        return tasks;
    }

    /** The filter with the type and status at the given spinner places (0 = all); returns the rows then shown. */
    private static List<List<String>> filter(TasklistPengerjaanActivity tasks, int type, int status, int expected) {
        // The test clicks the menu item through the shadow and then catches the filter screen it
        // started.
        shadowOf(tasks).clickMenuItem(R.id.action_filter);
        DialogBegemsFilterActivity filter = AppStart.next(tasks, DialogBegemsFilterActivity.class);
        Spinner types = filter.findViewById(R.id.spinner_tipe);
        AppStart.waitUntil(() -> types.getCount() == 3);   // "Semua" and the types of the user's quizzes
        // Position 0 means no filter, so type 1 and status 1 pick the first real type and the
        // first real status.
        types.setSelection(type);
        ((Spinner) filter.findViewById(R.id.spinner_status)).setSelection(status);
        AppStart.click(filter.findViewById(R.id.btApply));
        // Robolectric does not deliver activity results by itself, so the filter's result is
        // passed to the task list by hand.
        shadowOf(tasks).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        RecyclerView list = tasks.findViewById(R.id.rv_tasklist_begems);
        // Waits for exactly `expected` rows; a count of 0 passes once the filtered list is empty.
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() == expected);
        return AppStart.rows(list);
    }

    /** Opens the first quiz of the list, agrees to both questions before it and waits for its first question. */
    private static DetailPengerjaanActivity start(TasklistPengerjaanActivity tasks, String firstAnswer) {
        RecyclerView list = tasks.findViewById(R.id.rv_tasklist_begems);
        // Always opens the row at position 0, so a filter or reset applied before this call
        // decides which quiz that is.
        AppStart.click(list.findViewHolderForAdapterPosition(0).itemView);
        DetailTasklistSosmanActivity quiz = AppStart.next(tasks, DetailTasklistSosmanActivity.class);
        AppStart.click(quiz.findViewById(R.id.bt_action_kerjakan));
        AppStart.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sosman));   // "read the documents?"
        press(DialogInterface.BUTTON_POSITIVE);                                                // "10 minutes: start?"
        DetailPengerjaanActivity work = AppStart.next(quiz, DetailPengerjaanActivity.class);
        // The first question has loaded only once its answer text `firstAnswer` is on screen.
        AppStart.waitUntil(() -> AppStart.texts(root(work)).contains(firstAnswer));
        return work;
    }

    @Test
    public void aFilteredQuizIsTakenInTimeAndPassed() {
        TasklistPengerjaanActivity tasks = openTasks();
        // Filters with type 1, status 1 and an expected count of 1.
        List<List<String>> rows = filter(tasks, 1, 1, 1);   // DOKUMEN, BELUM DIKERJAKAN
        assertEquals(Arrays.asList("DOKUMEN", "8801", "Sosialisasi Kerja di Ketinggian", "10 Menit", "BELUM DIKERJAKAN"), rows.get(0));

        DetailPengerjaanActivity work = start(tasks, "Di atas 1,8 meter");
        AppStart.click(AppStart.byText(work, "Di atas 1,8 meter"));
        AppStart.tap(root(work), "Next");
        AppStart.waitUntil(() -> AppStart.texts(root(work)).contains("Pemakai sendiri"));
        AppStart.click(AppStart.byText(work, "Pemakai sendiri"));
        // The queued hazard report sits in the offline store while the quiz is submitted, so the
        // later count can show that the quiz does not clear other offline data.
        DataOffline unsent = new DataOffline();                 // a report still queued offline
        unsent.setId("h-1");
        unsent.setType("HAZARD");
        unsent.setJsonData("{idSite:1,idLokasi:11,deskripsi:'Loose rock'}");
        new OfflineRepositoryImpl().addOfflineList(unsent);
        AppStart.tap(root(work), "Submit");
        press(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(() -> dialogText().contains("Nilai"));
        assertEquals("Information|Selamat anda lulus\n\nNilai: 100|OK", dialogText());
        // A count of 1 means the queued report is still there after the quiz's end.
        assertEquals(1, new OfflineRepositoryImpl().getOfflineList().size());   // the quiz's end keeps it
        // Reads the stored quiz result at index 2, which this test expects the submit to have
        // added.
        JsonObject result = server.store().list("begemsQuizResult").get(2);
        assertEquals("PASSED", result.get("status").getAsString());
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming the result dialog goes back to the BeGems menu.
        assertEquals(MenuBegemsActivity.class.getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aQuizLeftAndResumedIsSentWithTheTimeItWasStarted() throws Exception {
        TasklistPengerjaanActivity tasks = openTasks();
        DetailPengerjaanActivity work = start(tasks, "Di atas 1,8 meter");
        AppStart.click(AppStart.byText(work, "Di atas 1,8 meter"));
        // Sends the back key straight to the activity so the leave-confirm dialog appears.
        work.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(DialogInterface.BUTTON_POSITIVE);   // leave; the attempt is kept
        // Waits over a second so that a restart time sent instead of the first start would differ,
        // even at one-second precision.
        Thread.sleep(1100);                       // the dates are sent to the second

        RecyclerView list = tasks.findViewById(R.id.rv_tasklist_begems);
        AppStart.click(list.findViewHolderForAdapterPosition(0).itemView);
        DetailTasklistSosmanActivity quiz = AppStart.next(tasks, DetailTasklistSosmanActivity.class);
        // A quiz already started opens straight onto its questions, without the two confirm
        // dialogs that `start` answers.
        AppStart.click(quiz.findViewById(R.id.bt_action_kerjakan));
        DetailPengerjaanActivity resumed = AppStart.next(quiz, DetailPengerjaanActivity.class);
        // The answer chosen before leaving must show again once the quiz resumes.
        AppStart.waitUntil(() -> AppStart.texts(root(resumed)).contains("Di atas 1,8 meter"));
        AppStart.tap(root(resumed), "Next");
        AppStart.waitUntil(() -> AppStart.texts(root(resumed)).contains("Pemakai sendiri"));
        AppStart.click(AppStart.byText(resumed, "Pemakai sendiri"));
        AppStart.tap(root(resumed), "Submit");
        press(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(() -> dialogText().contains("Nilai"));

        // The 10 minutes of the quiz run from the first start, and that start is sent.
        JsonObject result = server.store().list("begemsQuizResult").get(2);
        // This pattern matches the date strings sent with the result, milliseconds and zone offset
        // included.
        SimpleDateFormat sent = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        // End minus start must be exactly 600000 ms; that only holds if the end is taken as the
        // first start plus 10 minutes.
        assertEquals(Duration.ofMinutes(10).toMillis(), sent.parse(result.get("endDateString").getAsString()).getTime()
                - sent.parse(result.get("startDateString").getAsString()).getTime());
    }

    @Test
    public void anEmptyFilterShowsNoRowsAndRunningOutOfTimeSubmitsTheAnswersGiven() {
        TasklistPengerjaanActivity tasks = openTasks();
        // Type 2 with status 1 leaves no rows, because the one UMUM quiz was taken and not passed.
        filter(tasks, 2, 1, 0);   // UMUM, BELUM DIKERJAKAN: its quiz was not passed
        // Reset clears the filter, and the list again holds all three quizzes.
        shadowOf(tasks).clickMenuItem(R.id.action_reset);
        RecyclerView list = tasks.findViewById(R.id.rv_tasklist_begems);
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() == 3);

        DetailPengerjaanActivity work = start(tasks, "Di atas 1,8 meter");
        AppStart.click(AppStart.byText(work, "Di atas 1,8 meter"));
        AppStart.tap(root(work), "Next");
        AppStart.tap(root(work), "Submit");
        // Submitting with question 2 unanswered shows only a warning and keeps the quiz open.
        assertEquals("Warning|Jawaban Quiz no 2 dibutuhkan|Oke", dialogText());
        press(DialogInterface.BUTTON_POSITIVE);

        // Lets the full 10 minutes pass so the quiz timer runs out and shows its dialog.
        AppStart.wait(Duration.ofMinutes(10));
        press(DialogInterface.BUTTON_POSITIVE);                 // time is up: the answers given are sent
        AppStart.waitUntil(() -> dialogText().contains("Nilai"));
        // One of two answers was given, which scores 50; that is below the passing grade of 80
        // shown in the dialog.
        assertEquals("Information|Mohon Maaf anda belum lulus \nPassing Grade : 80\n\nNilai: 50|OK", dialogText());
        assertEquals("NOT_PASSED", server.store().list("begemsQuizResult").get(2).get("status").getAsString());
    }
}
