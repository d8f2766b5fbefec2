/*
 * Checks the date rules of the coverage filter and the status filter of the monitoring list. Each
 * test starts the stub server and signs in through setUp, then reaches its screen through the
 * helpers of MenuBePjaActivityTest. The date test submits the filter repeatedly and reads the
 * latest toast after each attempt. It ends with an accepted single-day filter and the coverage
 * that results from it.
 */
package com.zenbetor.berau.hse.ui.pja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.pja.coverage.PjaCoverageActivity;
import com.zenbetor.berau.hse.ui.pja.monitoringareapja.MonitoringAreaPjaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The coverage filter's date rules, and the monitoring list's status filter. */
@RunWith(RobolectricTestRunner.class)
public class PjaRulesTest {

    /**
     * Set fresh in setUp for each test, so no state carries over between tests.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppStart.server();
        main = AppStart.signIn();
    }

    @Test
    public void theCoverageFilterNeedsAStartAndAtMostAWeekAfterIt() {
        PjaCoverageActivity coverage = MenuBePjaActivityTest.openPja(main, "Coverage PJA", PjaCoverageActivity.class);
        RecyclerView areas = coverage.findViewById(R.id.rv_status_coverage_pja);
        AppStart.waitUntil(() -> areas.getVisibility() == View.VISIBLE);
        Dialog filter = MenuBePjaActivityTest.openFilter(coverage);

        // Submitting with both dates empty fails on the end date, even though the start is empty
        // too.
        AppStart.click(filter.findViewById(R.id.bt_filter_pja));
        assertEquals("Tanggal Akhir tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        MenuBePjaActivityTest.pick(coverage, filter, R.id.ib_pja_filter_sd, 2024, 5, 2);
        // The end date of 1 May comes before the start of 2 May, which gives the "tidak sesuai"
        // toast.
        MenuBePjaActivityTest.pick(coverage, filter, R.id.ib_pja_filter_ed, 2024, 5, 1);
        AppStart.click(filter.findViewById(R.id.bt_filter_pja));
        assertEquals("Tanggal Akhir tidak sesuai", ShadowToast.getTextOfLatestToast());
        // From 2 to 10 May is eight days, one more than the limit of seven.
        MenuBePjaActivityTest.pick(coverage, filter, R.id.ib_pja_filter_ed, 2024, 5, 10);
        AppStart.click(filter.findViewById(R.id.bt_filter_pja));
        assertEquals("Maksimum Range Date adalah 7 hari", ShadowToast.getTextOfLatestToast());
        // A rejected submit keeps the dialog open, so the same filter can be submitted again.
        assertTrue(filter.isShowing());

        ((TextView) filter.findViewById(R.id.tv_pja_filter_ed)).setText("");   // the end left out
        AppStart.click(filter.findViewById(R.id.bt_filter_pja));
        AppStart.waitUntil(() -> areas.getVisibility() == View.VISIBLE);
        // A single-day filter shows one date in the title instead of a range.
        assertEquals("Status Coverage 02 Mei 2024", MenuBePjaActivityTest.text(coverage, R.id.tv_status_coverage_pja));
        // On 2 May only Ramp 2 has a report, and that report was made by others.
        assertEquals("[Ramp 2: no/yes, Haul road: no/no, Wash bay: no/no]", MenuBePjaActivityTest.covered(areas));
    }

    @Test
    public void theStatusFilterKeepsTheReportsOfThatStatus() {
        MonitoringAreaPjaActivity monitoring = MenuBePjaActivityTest.openPja(main, "Monitoring Area PJA",
                MonitoringAreaPjaActivity.class);
        RecyclerView reports = monitoring.findViewById(R.id.rv_document);
        AppStart.waitUntil(() -> reports.getAdapter().getItemCount() == 3);
        shadowOf(monitoring).clickMenuItem(R.id.action_filter);
        ListView statuses = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The status list is read by position, so Rejected must stay at index 5.
        assertEquals("Rejected", statuses.getAdapter().getItem(5).toString());
        // The same value, 5, is passed as both the position and the row id; the view is null
        // because no row view is needed.
        statuses.performItemClick(null, 5, 5);
        AppStart.waitUntil(() -> reports.getAdapter().getItemCount() == 1);
        List<String> row = AppStart.rows(reports).get(0);
        assertEquals("# 503", row.get(0));
        // The row shows the status in upper case, though the filter list shows it as "Rejected".
        assertTrue(row.toString(), row.contains("REJECTED"));
    }
}
