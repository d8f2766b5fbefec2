/*
 * Walks the BeSIB area from Home: the SIB menu, its list of SIBs with their details, and the
 * monitoring list with its details, all filled from the stub server. openSib opens the tile,
 * checks the three menu entries in order and returns the menu; SIBRulesTest starts from it too.
 * AppStart.rows gives each row as its texts in display order, so every expected list names the
 * cells from left to right. After the list part, the test returns to the same menu activity for
 * the monitoring part.
 */
package com.zenbetor.berau.hse.ui.sib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.sib.list.ListSIBActivity;
import com.zenbetor.berau.hse.ui.sib.list.detail.ListSIBDetailActivity;
import com.zenbetor.berau.hse.ui.sib.monitoring.MonitoringSIBActivity;
import com.zenbetor.berau.hse.ui.sib.monitoring.detail.MonitoringSIBDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SIBActivityTest {

    /** From Home's BeSIB tile to the SIB menu. */
    static SIBActivity openSib(MainActivity main) {
        AppStart.openTile(main, "BeSIB");
        SIBActivity menu = AppStart.next(main, SIBActivity.class);
        // The entries are compared as an ordered list, so a renamed or added entry fails every
        // test that opens the SIB area.
        assertEquals(Arrays.asList("List SIB", "Monitoring SIB", "Scan SIB"),
                AppStart.texts(menu.findViewById(R.id.rv_menu)));
        return menu;
    }

    @Test
    public void theCompanysSibsAndTheSupervisedRegistersOpenTheirDetails() {
        AppStart.server();
        SIBActivity menu = openSib(AppStart.signIn());

        AppStart.tap(menu.findViewById(R.id.rv_menu), "List SIB");
        ListSIBActivity list = AppStart.next(menu, ListSIBActivity.class);
        RecyclerView sibs = list.findViewById(R.id.rv_document);
        // The list loads asynchronously, so the first row showing marks it as loaded before the
        // rows are read.
        AppStart.waitUntil(() -> sibs.getAdapter().getItemCount() > 0);
        List<List<String>> rows = AppStart.rows(sibs);                   // published, of the user's company, newest first
        // Two rows are expected with the newer first; the cells of the second are code, job,
        // company, work type and status.
        assertEquals(2, rows.size());
        assertEquals("SIB-0604", rows.get(0).get(0));
        assertEquals(Arrays.asList("SIB-0601", "Perbaikan conveyor CV-03", "PT Contractor Example", "Pekerjaan Panas",
                "Published"), rows.get(1));
        AppStart.tap(sibs, "SIB-0601");
        ListSIBDetailActivity detail = AppStart.next(list, ListSIBDetailActivity.class);
        // The detail loads after it opens, so its code is awaited before the other fields are
        // read.
        AppStart.waitUntil(() -> "SIB-0601".equals(text(detail, R.id.tv_code_sib)));
        // Dates show as a two-digit day, the full month name and the year.
        assertEquals("25 April 2024", text(detail, R.id.tv_tanggal_pelaporan));
        assertEquals("Budi Santoso", text(detail, R.id.tv_reporter_name));
        assertEquals("01 May 2024", text(detail, R.id.tv_start_date));
        // The values list is compared as its whole text sequence, so an extra or reordered entry
        // fails.
        assertEquals(Arrays.asList("APD lengkap", "Yes", "Peralatan", "Conveyor CV-03"),
                AppStart.texts(detail.findViewById(R.id.rv_values)));
        // Tapping the same list again starts a second detail screen, which is looked up from the
        // list activity.
        AppStart.tap(sibs, "SIB-0604");                                   // the newest opens with its current register
        ListSIBDetailActivity newest = AppStart.next(list, ListSIBDetailActivity.class);
        AppStart.waitUntil(() -> "SIB-0604".equals(text(newest, R.id.tv_code_sib)));
        assertEquals(Arrays.asList("Baru", "01 July 2024", "31 July 2024"), Arrays.asList(text(newest, R.id.tv_sib_type),
                text(newest, R.id.tv_start_date), text(newest, R.id.tv_end_date)));

        AppStart.tap(menu.findViewById(R.id.rv_menu), "Monitoring SIB");
        MonitoringSIBActivity monitoring = AppStart.next(menu, MonitoringSIBActivity.class);
        RecyclerView registers = monitoring.findViewById(R.id.rv_document);
        AppStart.waitUntil(() -> registers.getAdapter().getItemCount() > 0);
        // The rows variable is reused for the monitoring list, whose rows carry a sixth cell, a
        // date, after the status.
        rows = AppStart.rows(registers);                                  // in process, supervised by the user
        assertEquals(Arrays.asList("SIB-0601", "Perbaikan conveyor CV-03", "PT Contractor Example", "Perpanjangan",
                "Draft", "28 May 2024"), rows.get(0));
        assertEquals("SIB-0602", rows.get(1).get(0));
        assertEquals(2, rows.size());
        AppStart.tap(registers, "SIB-0602");
        // The monitoring detail's texts are read without polling, so they must be set by the time
        // the activity is returned.
        MonitoringSIBDetailActivity shown = AppStart.next(monitoring, MonitoringSIBDetailActivity.class);
        assertEquals("Penggantian pompa", text(shown, R.id.tv_job_name));
        assertEquals("Menunggu Persetujuan", text(shown, R.id.tv_status));
        assertEquals("Workshop", text(shown, R.id.tv_location_name));
        assertEquals("Pompa utama", text(shown, R.id.tv_location_info));
    }

    /**
     * Reads a TextView by id, and throws as soon as the id is missing or the view is not a
     * TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
