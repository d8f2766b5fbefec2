/*
 * Robolectric tests of the BeEvent calendar, covering registration, My Events, cancellation, a
 * failed send, and an event that is full. setUp copies stub event 701 into a new event 710 titled
 * "Simulasi Evakuasi", dated today with times at 23:59, and adds it to the store. openCalendar
 * signs in, waits for the learning sign-in, opens the BeEvent tile and waits until that title is
 * listed; it is static and package-visible. The tests then go through detail, registration and
 * search screens, handing activity results back by hand and checking the records the stub server
 * stored.
 */
package com.zenbetor.berau.hse.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseActivityTest;
import com.zenbetor.berau.hse.ui.courseassigment.CourseAssigmentActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
        // an event of today, late in the day, so that its registration is still open
        JsonObject event = server.store().find("events", "event_id", "701").deepCopy();
        // English month names are used, so the date text does not depend on the default locale.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH));
        event.addProperty("event_id", 710);
        event.addProperty("course_title", "Simulasi Evakuasi");
        event.addProperty("event_date_start", today);
        event.addProperty("event_date_end", today);
        event.addProperty("event_time_start", "23:59:00");
        event.addProperty("event_time_end", "23:59:59");
        server.store().add("events", event);
    }

    private static List<String> texts(Activity a) {
        // Reads texts from the whole decor view, not only the content area.
        return AppStart.texts(a.getWindow().getDecorView());
    }

    /**
     * Waits for the new event's title, so callers can tap it right away.
     */
    static CalendarActivity openCalendar(String user, String password) {
        MainActivity main = AppStart.signIn(user, password);
        AppStart.waitForLearningSignIn(main);
        AppStart.openTile(main, "BeEvent");
        CalendarActivity calendar = AppStart.next(main, CalendarActivity.class);
        AppStart.waitUntil(() -> texts(calendar).contains("Simulasi Evakuasi"));
        return calendar;
    }

    @Test
    public void registerAParticipantWithAFileThenCancelInMyEvents() throws Exception {
        CalendarActivity calendar = openCalendar(AppStart.USER, AppStart.PASSWORD);
        // Three seats, none taken yet.
        assertTrue(texts(calendar).contains("Status Kelas : 0/3"));

        AppStart.tap(calendar.findViewById(R.id.rvEventCal), "Simulasi Evakuasi");
        DetailEventActivity detail = AppStart.next(calendar, DetailEventActivity.class);
        AppStart.waitUntil(() -> detail.findViewById(R.id.btRegister).isShown());
        assertTrue(texts(detail).contains("Ruang Training 1"));

        // The coordinator (DIC) registers a colleague: the approver comes filled in, the event's quiz is set
        AppStart.click(detail.findViewById(R.id.btRegister));
        RegisterEventActivity register = AppStart.next(detail, RegisterEventActivity.class);
        // The approver is filled in after the screen opens, so the test waits for the name.
        AppStart.waitUntil(() -> "Citra Lestari".contentEquals(((EditText) register.findViewById(R.id.etApproval)).getText()));
        AppStart.click(register.findViewById(R.id.btTambahPeserta));
        UserSearchActivity search = AppStart.next(register, UserSearchActivity.class);
        ((SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView())
                .setQuery("budi", true);
        AppStart.waitUntil(() -> texts(search).contains("SID2002 - Budi Santoso"));
        AppStart.tap(search.findViewById(R.id.rvUser), "SID2002 - Budi Santoso");
        // The search result is handed back to the register screen by hand; idle then lets the
        // screen handle it.
        shadowOf(register).receiveResult(new Intent(register, UserSearchActivity.class), shadowOf(search).getResultCode(),
                shadowOf(search).getResultIntent());
        AppStart.idle();
        assertTrue(texts(register).contains("SID2002 - Budi Santoso"));

        // Writes a file with a 4-byte PDF header into external storage so that the picker can
        // select it by name.
        Files.write(new File(Environment.getExternalStorageDirectory(), "surat-tugas.pdf").toPath(), new byte[]{'%', 'P', 'D', 'F'});
        AppStart.click(register.findViewById(R.id.btTambahFile));
        CourseAssigmentActivityTest.pick("surat-tugas.pdf");
        AppStart.click(register.findViewById(R.id.btDaftar));
        AppStart.waitUntil(register::isFinishing);
        assertEquals("Pendaftaran berhasil, menunggu persetujuan", ShadowToast.getTextOfLatestToast());
        JsonObject registration = server.store().find("registrations", "erp_event_id", "710");
        // The registration names user 502 as participant and 503 as first approver, and carries
        // quiz 801.
        assertEquals(502, registration.get("erp_user_id").getAsInt());
        assertEquals(503, registration.get("erp_approval_1").getAsInt());
        assertEquals("[801]", registration.get("quiz_ids").toString());
        assertEquals("surat-tugas.pdf", registration.getAsJsonArray("files").get(0).getAsJsonObject().get("filename").getAsString());

        // My events: the new registration waits for approval and can be cancelled
        shadowOf(calendar).clickMenuItem(R.id.mMyEvent);
        MyEventActivity mine = AppStart.next(calendar, MyEventActivity.class);
        AppStart.waitUntil(() -> texts(mine).contains("Menunggu Persetujuan"));
        // My Events lists two entries: the new registration and the one already in the store.
        assertEquals(2, ((RecyclerView) mine.findViewById(R.id.rvMyEvent)).getAdapter().getItemCount());
        AppStart.click(DetailCourseActivityTest.row(mine.findViewById(R.id.rvMyEvent), "Simulasi Evakuasi").findViewById(R.id.btCancel));
        AppStart.waitUntil(mine::isFinishing);
        // After the cancel the stored registration has status 3.
        assertEquals(3, server.store().find("registrations", "erp_event_id", "710").get("erp_status").getAsInt());
    }

    @Test
    public void aRegistrationWithoutAnApproverShowsInMyEvents() {
        // Clears the first approver of registration 1; My Events must still list its course.
        server.store().find("registrations", "erp_id", "1").add("erp_approval_1", JsonNull.INSTANCE);
        CalendarActivity calendar = openCalendar(AppStart.USER, AppStart.PASSWORD);
        shadowOf(calendar).clickMenuItem(R.id.mMyEvent);
        MyEventActivity mine = AppStart.next(calendar, MyEventActivity.class);
        AppStart.waitUntil(() -> texts(mine).contains("Induksi Karyawan Baru"));
    }

    @Test
    public void aFailedRegistrationCanBeSentAgainAndAFullEventTakesNoMore() {
        CalendarActivity calendar = openCalendar("SID2002", "budi2002");
        AppStart.tap(calendar.findViewById(R.id.rvEventCal), "Simulasi Evakuasi");
        DetailEventActivity detail = AppStart.next(calendar, DetailEventActivity.class);
        AppStart.waitUntil(() -> detail.findViewById(R.id.btRegister).isShown());
        AppStart.click(detail.findViewById(R.id.btRegister));
        RegisterEventActivity register = AppStart.next(detail, RegisterEventActivity.class);
        // not a coordinator: the user registers only themself, with the event's quiz
        assertTrue(texts(register).contains("SID2002 - Budi Santoso"));
        assertFalse(register.findViewById(R.id.btTambahPeserta).isShown());

        // Only the first join call fails: the error toast shows, the screen stays open, and the
        // second tap goes through.
        server.failNext("/event/join");
        AppStart.click(register.findViewById(R.id.btDaftar));
        AppStart.waitUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        AppStart.click(register.findViewById(R.id.btDaftar));
        AppStart.waitUntil(register::isFinishing);

        // Two copies of SID2002's registration, without their id, for users 503 and 504 bring the
        // event to three registrations, its full capacity.
        for (int user : new int[]{503, 504}) {
            JsonObject seat = server.store().find("registrations", "erp_event_id", "710").deepCopy();
            seat.remove("id");
            seat.addProperty("erp_user_id", user);
            server.store().add("registrations", seat);
        }
        AppStart.wait(Duration.ofSeconds(1));   // the list takes one tap a second
        AppStart.tap(calendar.findViewById(R.id.rvEventCal), "Simulasi Evakuasi");
        DetailEventActivity full = AppStart.next(calendar, DetailEventActivity.class);
        // the role check comes back after the event and takes the button away
        AppStart.waitUntil(() -> "3".contentEquals(((TextView) full.findViewById(R.id.eventRegistered)).getText())
                && !full.findViewById(R.id.btRegister).isShown());
    }
}
