/*
 * Two failure cases of the SIB area, each starting from the SIB menu that setUp opens after
 * signing in. Removing the register with id 614 from the server store makes the SIB-0604 detail
 * close itself with a toast. Failing the next request to the register endpoint makes the
 * monitoring screen hide its list and show its empty view.
 */
package com.zenbetor.berau.hse.ui.sib;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.sib.list.ListSIBActivity;
import com.zenbetor.berau.hse.ui.sib.list.detail.ListSIBDetailActivity;
import com.zenbetor.berau.hse.ui.sib.monitoring.MonitoringSIBActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A SIB without a register, and a list the server fails to give. */
@RunWith(RobolectricTestRunner.class)
public class SIBRulesTest {

    private StubServer server;
    private SIBActivity menu;

    @Before
    public void setUp() {
        server = AppStart.server();
        menu = SIBActivityTest.openSib(AppStart.signIn());
    }

    @Test
    public void aSibWithoutARegisterClosesItsDetailWithANotice() {
        // The register is removed before the list opens, so the list still shows SIB-0604 while
        // its detail finds no register.
        server.store().remove("sibRegister", server.store().find("sibRegister", "id", "614"));
        AppStart.tap(menu.findViewById(R.id.rv_menu), "List SIB");
        ListSIBActivity list = AppStart.next(menu, ListSIBActivity.class);
        RecyclerView sibs = list.findViewById(R.id.rv_document);
        AppStart.waitUntil(() -> AppStart.texts(sibs).contains("SIB-0604"));
        AppStart.tap(sibs, "SIB-0604");
        ListSIBDetailActivity detail = AppStart.next(list, ListSIBDetailActivity.class);
        // The detail finishes on its own after its lookup, so isFinishing is polled.
        AppStart.waitUntil(detail::isFinishing);
        assertEquals("Tidak dapat menemukan data Surat Izin Bekerja", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedMonitoringListShowsTheEmptyState() {
        // Only the next call fails, and the monitoring screen's first load is that call.
        server.failNext("/sid2/api/sibRegister");
        AppStart.tap(menu.findViewById(R.id.rv_menu), "Monitoring SIB");
        MonitoringSIBActivity monitoring = AppStart.next(menu, MonitoringSIBActivity.class);
        // The list turning GONE marks that the failure has been handled.
        AppStart.waitUntil(() -> monitoring.findViewById(R.id.rv_document).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, monitoring.findViewById(R.id.ll_empty).getVisibility());
    }
}
