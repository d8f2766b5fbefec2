/*
 * Covers scans that open no result screen, and a unit code the server does not know. setUp signs
 * in once, so each test starts from the main activity. A cancelled scan and a code with an
 * unrecognised key both finish the scan activity without starting anything, and the latter also
 * shows a toast. An unknown unit still opens the unit screen, but it reports the server's 404 in a
 * toast and shows no tabs.
 */
package com.zenbetor.berau.hse.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.material.tabs.TabLayout;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.resultscan.unit.ResultScanUnitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What a scan opens when the code is not one a result screen reads, or names no unit. */
@RunWith(RobolectricTestRunner.class)
public class ScanRulesTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppStart.server();
        main = AppStart.signIn();
    }

    @Test
    public void aCancelledScanOrAKeyNoScreenReadsOpensNothing() {
        ScanActivity cancelled = ScanActivityTest.scan(main, null);
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        ScanActivity unknown = ScanActivityTest.scan(main, "asset_tag=A-77");
        assertTrue(unknown.isFinishing());
        assertNull(shadowOf(unknown).getNextStartedActivity());
        // Checks the application's queue too, so a start made through the application context
        // would also fail the test.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("QR Code Tidak Dikenali", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownUnitIsToldAndShowsNoTabs() {
        ResultScanUnitActivity unit = AppStart.next(ScanActivityTest.scan(main, "data_unit=UNT-9999"),
                ResultScanUnitActivity.class);
        // The unit screen opens before its lookup answers, so the 404 toast is polled.
        AppStart.waitUntil(() -> ShadowToast.getTextOfLatestToast().contains("404"));
        assertEquals(0, ((TabLayout) unit.findViewById(R.id.tabs)).getTabCount());
    }
}
