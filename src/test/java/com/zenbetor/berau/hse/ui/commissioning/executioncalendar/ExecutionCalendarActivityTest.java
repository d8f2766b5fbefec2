/*
 * Checks the commissioning execution calendar against the stub server. Each test edits store
 * records first: moving a register to today, adding checklists, or adding a scheduling entry for a
 * second site. openCalendar then signs in and walks Home, the commissioning menu and the calendar
 * until unit DZ-401 is listed. The tests then check the day's count and calendar events, open a
 * unit's detail, replace the adapter's list, or bind a checklist row twice to see that reuse
 * resets its check box.
 */
package com.zenbetor.berau.hse.ui.commissioning.executioncalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ExecutionCalendarAdapter;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.commissioning.CommissioningActivity;
import com.zenbetor.berau.hse.ui.commissioning.executioncalendar.detail.ExecutionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/** The execution calendar: the month's scheduled commissioning, the day's units, and one unit's detail. */
@RunWith(RobolectricTestRunner.class)
public class ExecutionCalendarActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void todaysScheduledUnitIsListedAndOpensItsDetail() {
        LocalDate today = LocalDate.now();
        // Moves register 4 to today, so its unit DZ-401 is on today's list.
        server.store().find("commissioningRegister", "id", "4").addProperty("scheduledCommissioningDate", today.toString());
        ExecutionCalendarActivity calendar = openCalendar();
        View list = calendar.findViewById(R.id.rv_list_commissioning);

        // The count label reads "1 Unit" for the single register scheduled today.
        assertEquals("1 Unit", ((android.widget.TextView) calendar.findViewById(R.id.tv_size_commissioning)).getText().toString());
        CompactCalendarView month = calendar.findViewById(R.id.compactcalendar_view);
        // The calendar keeps one event at the start of today in the system time zone.
        assertEquals(1, month.getEvents(Date.from(today.atStartOfDay(ZoneId.systemDefault()).toInstant())).size());

        AppStart.tap(list, "DZ-401");
        ExecutionDetailActivity detail = AppStart.next(calendar, ExecutionDetailActivity.class);
        List<String> shown = AppStart.texts(detail.getWindow().getDecorView());
        // The date is formatted in the default locale with the pattern the detail is expected to
        // use.
        assertTrue(shown.toString(), shown.containsAll(List.of("UNT-0004", "Bulldozer", "Menunggu Pelaksanaan", "Andi Pratama",
                today.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.getDefault())))));
    }

    @Test
    public void aRefreshedDayListReplacesTheShownUnits() {
        server.store().find("commissioningRegister", "id", "4").addProperty("scheduledCommissioningDate", LocalDate.now().toString());
        RecyclerView list = openCalendar().findViewById(R.id.rv_list_commissioning);
        ExecutionCalendarAdapter adapter = (ExecutionCalendarAdapter) list.getAdapter();
        // A copy of the same units leaves one row.
        adapter.updateList(new ArrayList<>(adapter.getList()));                     // the same units again
        AppStart.wait(Duration.ofMillis(50));
        assertEquals(1, adapter.getItemCount());
        adapter.updateList(new ArrayList<>());                                      // no unit that day any more
        AppStart.wait(Duration.ofMillis(50));
        // An empty list removes DZ-401 from the shown rows, not only from the count.
        assertFalse(AppStart.texts(list).toString(), AppStart.texts(list).contains("DZ-401"));
    }

    @Test
    public void aReusedChecklistRowIsUncheckedForADocumentTheUnitLacks() {
        JsonObject register = server.store().find("commissioningRegister", "id", "4");
        register.addProperty("scheduledCommissioningDate", LocalDate.now().toString());
        // Register 4's checklist has one entry, for item 2, with the requester check set and the
        // PIC check cleared.
        register.add("checklists", JsonParser.parseString("[{\"id\": 9, \"item\": {\"id\": 2}, \"requesterCheck\": true, \"picCheck\": false}]"));
        ExecutionCalendarActivity calendar = openCalendar();
        View list = calendar.findViewById(R.id.rv_list_commissioning);
        AppStart.tap(list, "DZ-401");
        ExecutionDetailActivity detail = AppStart.next(calendar, ExecutionDetailActivity.class);
        RecyclerView documents = detail.findViewById(R.id.rv_checklist_document);
        // The detail lists two checklist documents; the test waits for both before binding rows.
        AppStart.waitUntil(() -> documents.getAdapter().getItemCount() == 2);      // APAR, Kotak P3K

        RecyclerView.Adapter adapter = documents.getAdapter();
        // A row is built by hand so it can be bound twice, as RecyclerView does when it reuses a
        // row.
        RecyclerView.ViewHolder row = adapter.createViewHolder(documents, 0);
        CheckBox document = row.itemView.findViewById(R.id.cb_document);
        // Position 1, Kotak P3K, is checked because item 2 is on the unit's checklist.
        adapter.bindViewHolder(row, 1);
        assertTrue(document.isChecked());                                           // Kotak P3K is on the unit's checklist
        adapter.bindViewHolder(row, 0);                                             // the same row, scrolled back for APAR
        assertEquals("APAR", document.getText().toString());
        // Rebinding the same row for APAR must clear the check left by Kotak P3K, since APAR is
        // not on the checklist.
        assertFalse(document.isChecked());
    }

    /**
     * Adds a scheduling entry at a second site and checks that the day shows units from both
     * sites.
     */
    @Test
    public void aSchedulerOfTwoSitesSeesTheUnitsOfBoth() {
        LocalDate today = LocalDate.now();
        server.store().find("commissioningRegister", "id", "4").addProperty("scheduledCommissioningDate", today.toString());
        JsonObject other = server.store().find("commissioningRegister", "id", "9");     // unit EX-208 at site 2
        // Register 9 gets status 4103 and today's date so it can join the day's list.
        other.add("status", JsonParser.parseString("{\"id\": 4103}"));
        other.addProperty("scheduledCommissioningDate", today.toString());
        // Gives employee 1001 the COMMISSIONING_SCHEDULING privilege at site 2, as a second active
        // entry.
        server.store().add("commissioningPic", (JsonObject) JsonParser.parseString("{\"id\": 5, \"employee\": {\"id\": 1001},"
                + " \"privilege\": {\"code\": \"COMMISSIONING_SCHEDULING\"}, \"site\": {\"id\": 2}, \"isActive\": true}"));
        ExecutionCalendarActivity calendar = openCalendar();
        View list = calendar.findViewById(R.id.rv_list_commissioning);
        AppStart.waitUntil(() -> AppStart.texts(list).containsAll(List.of("DZ-401", "EX-208")));

        assertEquals("2 Unit", ((android.widget.TextView) calendar.findViewById(R.id.tv_size_commissioning)).getText().toString());
        CompactCalendarView month = calendar.findViewById(R.id.compactcalendar_view);
        // Two events on today's date match the two units and the "2 Unit" label.
        assertEquals(2, month.getEvents(Date.from(today.atStartOfDay(ZoneId.systemDefault()).toInstant())).size());
    }

    /** Signs in and opens the commissioning schedule, once it lists unit DZ-401. */
    private static ExecutionCalendarActivity openCalendar() {
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "BeCommissioning");
        CommissioningActivity menu = AppStart.next(main, CommissioningActivity.class);
        AppStart.tap(menu.findViewById(R.id.rv_sub_menu), "Jadwal Commissioning");
        ExecutionCalendarActivity calendar = AppStart.next(menu, ExecutionCalendarActivity.class);
        View list = calendar.findViewById(R.id.rv_list_commissioning);
        // DZ-401 is the unit every test here schedules for today.
        AppStart.waitUntil(() -> AppStart.texts(list).contains("DZ-401"));
        return calendar;
    }
}
