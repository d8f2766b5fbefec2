/*
 * Robolectric tests of the unit information screen reached through the commissioning menu. They
 * cover the unit list with its category menu and search box, the five-tab unit detail, document
 * download, and the empty state after a failed load. The helpers carry the navigation: open goes
 * from Main to the list, firstUnit continues to UNT-0001's detail, and tab switches the detail's
 * TabLayout and then looks inside its ViewPager for a view by id. Lists are compared by the first
 * column of each row through sids, and every test starts from the stub server set up in setUp.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.commissioning.CommissioningActivity;
import com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail.MyUnitDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.ResponseCache;
import java.util.List;

import stubserver.StubServer;

/** Unit information: the units the user may see, narrowed by category or search, and a unit's five detail tabs. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringMyUnitActivityTest {

    /**
     * Kept so a test can make a request fail before the screen opens.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void unitsOfThePicsSitesByCategoryAndAUnitsTabs() {
        MonitoringMyUnitActivity units = open(AppStart.signIn());
        RecyclerView list = units.findViewById(R.id.rv_monitoring_unit);
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The list holds six units; the assertion message says they are those of the signed-in
        // user's PIC site.
        assertEquals("units of the user's PIC site", List.of("UNT-0001", "UNT-0003", "UNT-0004", "UNT-0005", "UNT-0006", "UNT-0007"),
                sids(list));
        // Calls the options handler directly with a fake menu item carrying the category id, which
        // is what choosing that toolbar entry delivers.
        units.onOptionsItemSelected(new RoboMenuItem(R.id.action_machine));
        // Waits for the exact count of 2, because the filtered rows replace the six only when the
        // reload finishes.
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("UNT-0004", "UNT-0006"), sids(list));
        units.onOptionsItemSelected(new RoboMenuItem(R.id.action_all_category));
        // Choosing all categories restores the six units before the tap below.
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() == 6);

        AppStart.tap(list, "UNT-0001");
        MyUnitDetailActivity detail = AppStart.next(units, MyUnitDetailActivity.class);
        assertTrue(AppStart.texts(tab(detail, "Info Unit", R.id.tv_unit_sid).getRootView())
                .containsAll(List.of("UNT-0001", "DT-101", "ENG-1001", "PT Contractor Example")));
        // rows gives each row as a list of its texts, so one site with its result reads as a
        // single two-item list.
        assertEquals(List.of(List.of("North Site", "Passed")), AppStart.rows(tab(detail, "Site Operasional", R.id.rv_permit)));
        assertEquals(List.of(List.of("Radio Komunikasi", "Yes"), List.of("Frekuensi Radio", "148.250 MHz"),
                List.of("Sertifikat Kelaikan", "See document")), AppStart.rows(tab(detail, "Kelengkapan Unit", R.id.rv_document_unit)));
        RecyclerView documents = tab(detail, "Kelengkapan Unit", R.id.rv_document_unit);
        // Position 2 is the certificate row from the three rows checked above (0 radio, 1
        // frequency, 2 certificate), the only row whose value opens a document.
        RecyclerView.ViewHolder reused = documents.findViewHolderForAdapterPosition(2);
        ((RecyclerView.Adapter) documents.getAdapter()).onBindViewHolder(reused, 1);      // the row view reused, as on scrolling
        // Once that holder is rebound with the frequency item, its value view must not keep the
        // click listener it had as the certificate row.
        assertFalse("the frequency row opens no document", reused.itemView.findViewById(R.id.tv_values_fill).hasOnClickListeners());
        // Index 1 takes the second history row; the first row is not checked here.
        assertEquals(List.of("COMMISSIONING", "Active", "20 May 2023", "20 May 2035"),
                AppStart.rows(tab(detail, "History Commissioning", R.id.rv_history_commissioning)).get(1));
        assertTrue(AppStart.rows(tab(detail, "SKO", R.id.rv_sko)).contains(List.of("SKO/NTH/2023/0017", "Active", "20 May 2035")));
    }

    @Test
    public void aUnitsDocumentIsFetchedOverHttps() {
        List<String> fetched = AppStart.recordUrls();
        try {
            MyUnitDetailActivity detail = firstUnit();
            RecyclerView documents = tab(detail, "Kelengkapan Unit", R.id.rv_document_unit);
            AppStart.rows(documents);                            // scrolls down to the document row
            AppStart.tap(documents, "See document");
            AppStart.waitUntil(() -> ShadowToast.showedToast("Download success"));
            // The certificate must be fetched over HTTPS; the whole recorded list serves as the
            // failure message.
            assertTrue(fetched.toString(), fetched.contains("https://hseautomation.example/beats2/file/commissioning-cert"));
        } finally {
            // Clears the JVM-wide default ResponseCache even on failure, so it does not leak into
            // later tests.
            ResponseCache.setDefault(null);
        }
    }

    @Test
    public void turningThePhoneWhileADocumentLoadsOpensNothingFromTheOldPage() {
        MyUnitDetailActivity detail = firstUnit();
        RecyclerView documents = tab(detail, "Kelengkapan Unit", R.id.rv_document_unit);
        AppStart.rows(documents);                                   // scrolled to the certificate's row
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);      // the type check and the download end at once
        // Clicks the certificate row's value view directly, which starts the document's type check
        // and download.
        documents.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_values_fill).performClick();
        AppStart.recreate(detail);          // their results reach the page only after the turn
        // Robolectric records every activity the shadowed instance starts; null means the old page
        // started no viewer after the recreate.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aContractorSeesItsCompanysUnitsAndWhatKeepsOneOffASite() {
        // Signs in with a second account whose list differs from the first user's: it adds
        // UNT-0002 and UNT-0008 and lacks UNT-0003 and UNT-0005.
        MonitoringMyUnitActivity units = open(AppStart.signIn("SID2005", "eko2005"));
        RecyclerView list = units.findViewById(R.id.rv_monitoring_unit);
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(List.of("UNT-0001", "UNT-0002", "UNT-0004", "UNT-0006", "UNT-0007", "UNT-0008"), sids(list));
        ((EditText) units.findViewById(R.id.et_search_unit)).setText("ex-20");
        // The search text narrows six units to two; the wait uses the count because filtering ends
        // after the text change.
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("UNT-0002", "UNT-0008"), sids(list));

        AppStart.tap(list, "UNT-0002");
        MyUnitDetailActivity detail = AppStart.next(units, MyUnitDetailActivity.class);
        RecyclerView permit = tab(detail, "Site Operasional", R.id.rv_permit);
        // Tapping the site row opens its details, so the site's result and the missing document
        // appear in the same row list.
        AppStart.tap(permit, "South Site");
        assertEquals("no SKO at the site yet, and a document missing",
                List.of(List.of("South Site", "Not passed", "Sertifikat Kelaikan", "No data found")), AppStart.rows(permit));
        assertEquals("the radio frequency is hidden when the unit has no radio",
                List.of(List.of("Radio Komunikasi", "No"), List.of("Sertifikat Kelaikan", "No data found")),
                AppStart.rows(tab(detail, "Kelengkapan Unit", R.id.rv_document_unit)));
    }

    @Test
    public void aServerErrorShowsTheEmptyList() {
        // Arranged before open, so that the unit request made as the screen starts is the one that
        // fails.
        server.failNext("/sid2/api/unit");
        MonitoringMyUnitActivity units = open(AppStart.signIn());
        // Waits for the refresh spinner to stop, the sign that the failed load was handled, before
        // reading visibility.
        AppStart.waitUntil(() -> !((SwipeRefreshLayout) units.findViewById(R.id.refresh)).isRefreshing());
        assertEquals(View.VISIBLE, units.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, units.findViewById(R.id.rv_monitoring_unit).getVisibility());
    }

    /** From Main through the Home tile and the commissioning menu to the unit list. */
    static MonitoringMyUnitActivity open(MainActivity main) {
        AppStart.openTile(main, "BeCommissioning");
        CommissioningActivity menu = AppStart.next(main, CommissioningActivity.class);
        AppStart.tap(menu.findViewById(R.id.rv_sub_menu), "Informasi Unit");
        return AppStart.next(menu, MonitoringMyUnitActivity.class);
    }

    /** Opens UNT-0001's detail from the signed-in user's unit list. */
    private static MyUnitDetailActivity firstUnit() {
        MonitoringMyUnitActivity units = open(AppStart.signIn());
        RecyclerView list = units.findViewById(R.id.rv_monitoring_unit);
        // The list must have rows before UNT-0001 can be tapped.
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        AppStart.tap(list, "UNT-0001");
        return AppStart.next(units, MyUnitDetailActivity.class);
    }

    private static List<String> sids(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        // The first text of each row is the unit SID, for example "UNT-0001".
        for (List<String> row : AppStart.rows(list)) out.add(row.get(0));
        return out;
    }

    /** Selects a detail tab and returns the view with the id on its page, once it is laid out. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T tab(Activity detail, String title, int id) {
        com.google.android.material.tabs.TabLayout tabs = detail.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Clicks every tab whose text equals the title; contentEquals compares the String with
            // the CharSequence the tab holds.
            if (title.contentEquals(tabs.getTabAt(i).getText())) AppStart.click(tabs.getTabAt(i).view);
        }
        // A fixed half-second wait lets the pager settle on the chosen page before its views are
        // searched.
        AppStart.wait(java.time.Duration.ofMillis(500));
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.pager_profile);
        // Returns the first view in traversal order that has the id, so the id must be unique
        // among the pages the pager keeps laid out.
        for (View v : AppStart.views(pager)) {
            if (v.getId() == id) return (T) v;
        }
        // Thrown when no page carries the id, for instance when the title matched no tab.
        throw new AssertionError("no page view for " + title);
    }
}
