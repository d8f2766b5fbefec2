/*
 * Robolectric tests that reach the monitoring screen the way a user does: sign in, open the
 * BeCommissioning tile, pick the monitoring entry from the commissioning menu, then work inside
 * the tab fragments and the detail screen a tap starts. Each test begins from a stub server
 * prepared in setUp, so the counts and texts asserted here come from that server's starting data.
 * Waits poll the live views rather than sleeping, because lists fill in only after their requests
 * return.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.commissioning.CommissioningActivity;
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.Tab.TabConfirmFragment;
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.detail.MonitoringDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ResponseCache;
import java.util.List;

/** Monitoring: the user's commissioning registers in six status tabs; a tap shows one read-only. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringActivityTest {

    @Before
    public void setUp() {
        // Called only for its effect; this class keeps nothing from the returned server.
        AppStart.server();
    }

    @Test
    public void statusTabsListTheUsersRegistersAndATapShowsOne() {
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "BeCommissioning");
        CommissioningActivity menu = AppStart.next(main, CommissioningActivity.class);
        AppStart.tap(menu.findViewById(R.id.rv_sub_menu), "Monitoring Commissioning");
        MonitoringActivity monitoring = AppStart.next(menu, MonitoringActivity.class);
        View tabs = monitoring.findViewById(R.id.tabMonitoring);
        // Polls until all six tab titles carry a "(1)" count. Titles show their counts only once
        // each tab's list has loaded, so an exact check before that could see partial titles.
        AppStart.waitUntil(() -> AppStart.texts(tabs).stream().filter(t -> t.endsWith("(1)")).count() == 6);
        assertEquals(List.of("Konfirmasi (1)", "Penjadwalan (1)", "Pelaksanaan (1)", "Approval (1)", "Riwayat (1)", "Reject (1)"),
                AppStart.texts(tabs));
        View confirm = fragment(monitoring, TabConfirmFragment.class).requireView();
        // The assertion message records why DT-107 must be absent from the Confirm tab: it was
        // submitted by another user.
        assertFalse("submitted by another user", AppStart.texts(confirm).contains("DT-107"));

        AppStart.tap(confirm, "DT-101");
        MonitoringDetailActivity detail = AppStart.next(monitoring, MonitoringDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        // Waits for one checklist item before the full check, because the detail fills in after
        // its own request.
        AppStart.waitUntil(() -> AppStart.texts(shown).contains("APAR"));
        assertTrue(AppStart.texts(shown).containsAll(List.of("Menunggu Verifikasi", "UNT-0001", "Andi Pratama",
                "Radio Komunikasi", "148.250 MHz", "Kotak P3K", "Divisi Produksi")));
        assertFalse("inactive checklist item", AppStart.texts(shown).contains("Segitiga Pengaman"));
    }

    @Test
    public void aUnitsDocumentIsFetchedOverHttps() {
        List<String> fetched = AppStart.recordUrls();
        try {
            MainActivity main = AppStart.signIn();
            AppStart.openTile(main, "BeCommissioning");
            CommissioningActivity menu = AppStart.next(main, CommissioningActivity.class);
            AppStart.tap(menu.findViewById(R.id.rv_sub_menu), "Monitoring Commissioning");
            MonitoringActivity monitoring = AppStart.next(menu, MonitoringActivity.class);
            // The tab must list DT-101 before the tap below, or the tap would find no row.
            AppStart.waitUntil(() -> AppStart.texts(monitoring.getWindow().getDecorView()).contains("DT-101"));
            AppStart.tap(fragment(monitoring, TabConfirmFragment.class).requireView(), "DT-101");
            MonitoringDetailActivity detail = AppStart.next(monitoring, MonitoringDetailActivity.class);
            AppStart.waitUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("See document"));
            AppStart.tap(detail.getWindow().getDecorView(), "See document");
            AppStart.waitUntil(() -> ShadowToast.showedToast("Download success"));
            // Passing fetched.toString() as the message prints every recorded URL when the
            // expected HTTPS address is missing.
            assertTrue(fetched.toString(), fetched.contains("https://files.example/beats2/file/commissioning-cert"));
        } finally {
            // Clears the JVM-wide default ResponseCache even when an assertion fails, so it does
            // not carry into later tests in the same process.
            ResponseCache.setDefault(null);
        }
    }

    private static Fragment fragment(MonitoringActivity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment that is an instance of the type, as a plain
        // Fragment, and throws AssertionError when none is attached yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
