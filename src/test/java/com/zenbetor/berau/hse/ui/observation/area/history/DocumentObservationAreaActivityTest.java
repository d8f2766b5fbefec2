/*
 * Drives the critical-area observation history under Robolectric against a stub server.
 * openHistory signs in with master data and walks Home's Observation Area tile and the OAK submenu
 * to the history list. Each test then checks the list, one report's detail screen, or a failure
 * path. The shared server field comes fresh from setUp, so a test's edits to its store, or a
 * failNext it queues, affect only that test. A failNext must be set before the screen that makes
 * the matching request opens or is tapped, which is why the two failure tests place it
 * differently.
 */
package com.zenbetor.berau.hse.ui.observation.area.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.observation.area.OAKActivity;
import com.zenbetor.berau.hse.ui.observation.area.history.detail.DetailDocumentObservationAreaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Critical area observation history (OAK submenu → Riwayat) and one report's detail. */
@RunWith(RobolectricTestRunner.class)
public class DocumentObservationAreaActivityTest {

    /**
     * Handle on the stub backend; tests change its stored records or make its next call to a path
     * fail.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void historyListsTheReportsTheUserTookPartInAndATapShowsOne() {
        DocumentObservationAreaActivity history = openHistory();
        RecyclerView list = history.findViewById(R.id.rv_document);
        // The list fills asynchronously, so reading rows before an item exists would see an empty
        // adapter.
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() > 0);

        List<List<String>> rows = AppStart.rows(list);
        assertEquals(1, rows.size());          // report 2 has another team
        assertTrue(rows.get(0).containsAll(List.of("# 1", "Hauling", "North Site, Pit A, Pit A Ramp", "Budi Santoso", "Day", "Tidak Aman")));
        // The one row also reads Tidak Aman, and its red-flag icon is expected to be shown.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_red_flag).getVisibility());

        AppStart.tap(list, "# 1");
        DetailDocumentObservationAreaActivity detail = AppStart.next(history, DetailDocumentObservationAreaActivity.class);
        View screen = detail.getWindow().getDecorView();
        AppStart.waitUntil(() -> AppStart.texts(screen).contains("Andi Pratama - -"));     // the observers' tab
        assertTrue(AppStart.texts(screen).containsAll(List.of("20 April 2024 07:30:00", "Planned Task Observation", "Loading", "Coal",
                "North Site", "Pit A", "Pit A Ramp", "Ramp to the crusher", "Day", "Tidak Aman")));
        // Clicking the tab's own view lets the TabLayout switch pages as a user tap would.
        AppStart.click(((TabLayout) detail.findViewById(R.id.tl_member)).getTabAt(2).view);     // "Observee"
        AppStart.waitUntil(() -> AppStart.texts(screen).contains("Budi Santoso - -"));
    }

    @Test
    public void aReportWithoutLiftingEquipmentShowsItsDetail() {
        // Drops the lifting equipment from stored report 1 before any screen loads it, so the
        // detail must render without it: the field shows a dash and the screen stays open.
        server.store().find("oakRegister", "id", "1").remove("liftingEquipment");
        DocumentObservationAreaActivity history = openHistory();
        RecyclerView list = history.findViewById(R.id.rv_document);
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() > 0);

        AppStart.tap(list, "# 1");
        DetailDocumentObservationAreaActivity detail = AppStart.next(history, DetailDocumentObservationAreaActivity.class);
        View screen = detail.getWindow().getDecorView();
        AppStart.waitUntil(() -> AppStart.texts(screen).contains("Andi Pratama - -"));
        assertFalse(detail.isFinishing());
        assertEquals("-", ((TextView) detail.findViewById(R.id.tv_lifting_equipment_name)).getText().toString());
    }

    @Test
    public void aFailedHistoryCallShowsTheEmptyState() {
        // Queued before the history opens, so the list request itself fails.
        server.failNext("/beats2/api/oakRegister");
        DocumentObservationAreaActivity history = openHistory();
        AppStart.waitUntil(() -> history.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // On failure the list is hidden rather than left empty beside the empty-state layout.
        assertEquals(View.GONE, history.findViewById(R.id.rv_document).getVisibility());
    }

    @Test
    public void anUnknownReportClosesItsDetailWithTheError() {
        DocumentObservationAreaActivity history = openHistory();
        RecyclerView list = history.findViewById(R.id.rv_document);
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Set only after the list has loaded, so the failure lands on the detail screen's fetch of
        // the same path instead.
        server.failNext("/beats2/api/oakRegister");
        AppStart.tap(list, "# 1");
        DetailDocumentObservationAreaActivity detail = AppStart.next(history, DetailDocumentObservationAreaActivity.class);
        AppStart.waitUntil(detail::isFinishing);

        // The toast carries the HTTP status line of the failed call.
        assertEquals("HTTP 500 Internal Server Error", ShadowToast.getTextOfLatestToast());
    }

    private static DocumentObservationAreaActivity openHistory() {
        MainActivity main = AppStart.signedInWithMasterData();
        AppStart.openTile(main, "Observation Area");
        OAKActivity menu = AppStart.next(main, OAKActivity.class);
        AppStart.tap(menu.getWindow().getDecorView(), "Riwayat Observasi Area Kritis");
        return AppStart.next(menu, DocumentObservationAreaActivity.class);
    }
}
