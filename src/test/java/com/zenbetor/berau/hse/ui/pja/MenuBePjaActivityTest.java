/*
 * Drives the PJA menu end to end against the stub server: Home tile, then a menu entry, then the
 * target screen. The coverage part reads each area row as a pair of yes/no marks, first for today
 * and then for a filtered date range. The monitoring part checks the report order and follows
 * report # 507 through its detail to its action screen. The static helpers openPja, openFilter,
 * pick, covered and text are also called from PjaRulesTest, so their behaviour is shared by both
 * tests.
 */
package com.zenbetor.berau.hse.ui.pja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.pja.coverage.PjaCoverageActivity;
import com.zenbetor.berau.hse.ui.pja.monitoringareapja.MonitoringAreaPjaActivity;
import com.zenbetor.berau.hse.ui.pja.monitoringareapja.action.MonitoringAreaActionActivity;
import com.zenbetor.berau.hse.ui.pja.monitoringareapja.detail.MonitoringAreaPjaDetailActivity;
import com.zenbetor.berau.hse.util.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuBePjaActivityTest {

    /** From Home's Monitoring PJA tile to one entry of the PJA menu. */
    static <T extends Activity> T openPja(MainActivity main, String entry, Class<T> screen) {
        AppStart.openTile(main, "Monitoring PJA");
        MenuBePjaActivity menu = AppStart.next(main, MenuBePjaActivity.class);
        // The entry is tapped by its visible label, so a renamed menu label breaks every caller of
        // this helper.
        AppStart.tap(menu.findViewById(R.id.rv_menu_be_pja), entry);
        return AppStart.next(menu, screen);
    }

    /** Opens the coverage filter from the toolbar. */
    static Dialog openFilter(PjaCoverageActivity coverage) {
        // The options item is clicked directly through Robolectric, and the filter is taken to be
        // the most recently shown dialog.
        shadowOf(coverage).clickMenuItem(R.id.action_filter);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a date button of the filter and picks the day in the picker (month from 1). */
    static void pick(FragmentActivity screen, Dialog filter, int button, int year, int month, int day) {
        AppStart.click(filter.findViewById(button));
        // The picker is looked up by the tag "DatePickerDialog" in the screen's fragment manager,
        // so it must already be added when the date button is clicked.
        DatePickerDialog picker = (DatePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        // Like java.util.Calendar, the picker counts months from 0, so May (5) is passed as 4.
        picker.onDayOfMonthSelected(year, month - 1, day);
        // The date reaches the filter only after OK is pressed; selecting a day alone does not
        // confirm it.
        AppStart.click(picker.requireDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    @Test
    public void coverageOfTheUsersAreasAndTheReportsMadeThereOpenToTheirAction() {
        AppStart.server();
        MainActivity main = AppStart.signIn();

        PjaCoverageActivity coverage = openPja(main, "Coverage PJA", PjaCoverageActivity.class);
        RecyclerView areas = coverage.findViewById(R.id.rv_status_coverage_pja);
        AppStart.waitUntil(() -> areas.getVisibility() == View.VISIBLE);
        // With no filter the screen covers today, when no area has a report, so every pair reads
        // no/no.
        assertEquals("[Ramp 2: no/no, Haul road: no/no, Wash bay: no/no]", covered(areas));   // no report today
        Dialog filter = openFilter(coverage);
        // Picks 1 to 5 May 2024, a span inside the seven-day limit that PjaRulesTest checks.
        pick(coverage, filter, R.id.ib_pja_filter_sd, 2024, 5, 1);
        pick(coverage, filter, R.id.ib_pja_filter_ed, 2024, 5, 5);
        AppStart.click(filter.findViewById(R.id.bt_filter_pja));
        AppStart.waitUntil(() -> areas.getVisibility() == View.VISIBLE);
        assertEquals("Status Coverage 01 Mei 2024 - 05 Mei 2024", text(coverage, R.id.tv_status_coverage_pja));
        // The first mark is a report by the PJA and the second a report by others, so Ramp 2 has
        // only others' reports and Haul road only the PJA's.
        assertEquals("[Ramp 2: no/yes, Haul road: yes/no, Wash bay: no/no]", covered(areas));  // by the PJA / by others

        MonitoringAreaPjaActivity monitoring = openPja(main, "Monitoring Area PJA", MonitoringAreaPjaActivity.class);
        RecyclerView reports = monitoring.findViewById(R.id.rv_document);
        // The list loads asynchronously, so the test waits for all three rows before reading them.
        AppStart.waitUntil(() -> reports.getAdapter().getItemCount() == 3);
        List<List<String>> rows = AppStart.rows(reports);
        // The rows come newest number first: 507, 503, 501.
        assertEquals(Arrays.asList("# 507", "# 503", "# 501"), Arrays.asList(rows.get(0).get(0), rows.get(1).get(0),
                rows.get(2).get(0)));
        // Scrolling back and pausing for 50 ms gives the row for # 507 a bound view before it is
        // tapped.
        reports.scrollToPosition(0);
        AppStart.wait(Duration.ofMillis(50));
        AppStart.tap(reports, "# 507");
        MonitoringAreaPjaDetailActivity detail = AppStart.next(monitoring, MonitoringAreaPjaDetailActivity.class);
        assertEquals("PJA WORKSHOP", text(detail, R.id.tv_pja_parent_name));
        assertEquals("10 April 2024", text(detail, R.id.tv_tanggal_pelaporan));
        assertEquals("Wash bay", text(detail, R.id.tv_sub_location_name));
        // The image loads asynchronously, so the test waits for its drawable before moving on to
        // the action screen.
        AppStart.waitUntil(() -> ((ImageView) detail.findViewById(R.id.iv_object_image)).getDrawable() != null);
        AppStart.click(detail.findViewById(R.id.ll_action));
        MonitoringAreaActionActivity action = AppStart.next(detail, MonitoringAreaActionActivity.class);
        AppStart.waitUntil(() -> ((ImageView) action.findViewById(R.id.iv_action_image)).getDrawable() != null);
        // The date is formatted with the app's own Helper from the same timestamp, so this
        // assertion does not depend on that formatter's output.
        assertEquals(Arrays.asList("Tindakan", "Perbaikan", "Leaking hose", "Clean and replace the hose",
                Helper.convertTimestampToReadableDate(1714000000000L), "Floor cleaned"),
                AppStart.texts(action.getWindow().getDecorView()));
    }

    /** Each coverage row: the detail location, then whether the PJA and others reported there. */
    static String covered(RecyclerView areas) {
        // Each position is scrolled to and given a 50 ms pause first, because
        // findViewHolderForAdapterPosition returns null for a row that is not bound. Three rows
        // yield a string such as "[Ramp 2: no/yes, Haul road: yes/no, Wash bay: no/no]".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < areas.getAdapter().getItemCount(); i++) {
            areas.scrollToPosition(i);
            AppStart.wait(Duration.ofMillis(50));
            View row = areas.findViewHolderForAdapterPosition(i).itemView;
            out.append(i == 0 ? "" : ", ").append(((TextView) row.findViewById(R.id.tv_detail_lokasi)).getText())
                    .append(": ").append(mark(row, R.id.iv_is_pja)).append('/').append(mark(row, R.id.iv_is_non_pja));
        }
        return "[" + out + "]";
    }

    /**
     * The icon must have a drawable; it reads yes only when that drawable was created from
     * ic_check, and any other resource reads no.
     */
    private static String mark(View row, int id) {
        ImageView icon = row.findViewById(id);
        assertNotNull(icon.getDrawable());
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_check ? "yes" : "no";
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
