/*
 * Checks the master database download that runs after sign-in, and its refresh. Each test signs in
 * through AppStart, waits until the session preferences report the download as done, and then
 * reads rows back through the company and employee repositories or checks what was fetched. The
 * refresh test adds an SQL change to the server's "masterdb" store and triggers the toolbar
 * refresh item. The failure test makes the next download request fail and checks that no flag and
 * no database file are left behind.
 */
package com.zenbetor.berau.hse.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.repository.CompanyRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.EmployeeRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.util.Helper;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ResponseCache;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DBRepositoryTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Each test takes the server from AppStart before signing in, so it can seed records or
        // make a request fail first.
        server = AppStart.server();
    }

    @Test
    public void firstRunDownloadsTheMasterDataTheLookUpsRead() {
        MainActivity main = AppStart.signIn();
        SessionManager session = new SessionManager(Helper.getDefaultPreferences(main));
        // The repositories read the on-device database, which is filled only by the download, so
        // reading before the flag is set would find no rows.
        AppStart.waitUntil(session::isDownloadData);

        List<DataCompany> companies = new CompanyRepositoryImpl(main.getDbHelper()).findAll();
        assertEquals("PT Contractor Example", companies.get(0).getName());
        assertEquals("Andi Pratama", new EmployeeRepositoryImpl(main.getDbHelper()).findByUserId(1001).getName());
    }

    @Test
    public void theMasterDataAndTheTokenGoOverHttps() {
        // The returned list fills with the URLs the app fetches. The finally block clears the
        // process-wide default ResponseCache, so the recording ends with this test even when an
        // assertion fails.
        List<String> fetched = AppStart.recordUrls();
        try {
            MainActivity main = AppStart.signIn();
            AppStart.waitUntil(new SessionManager(Helper.getDefaultPreferences(main))::isDownloadData);
            // The test passes only if at least one download URL uses https and no URL for that
            // host uses plain http. The whole list is printed as the failure message.
            assertTrue(fetched.toString(), fetched.stream().anyMatch(u -> u.startsWith("https://safety-portal.example/offline/db/download"))
                    && fetched.stream().noneMatch(u -> u.startsWith("http://safety-portal.example/")));
        } finally {
            ResponseCache.setDefault(null);
        }
    }

    @Test
    public void refreshDownloadsTheChangedMasterData() {
        MainActivity main = AppStart.signIn();
        SessionManager session = new SessionManager(Helper.getDefaultPreferences(main));
        AppStart.waitUntil(session::isDownloadData);
        JsonObject change = new JsonObject();
        // The change is a raw SQL insert that the app applies on refresh; the test then looks up
        // its id 3.
        change.addProperty("sql", "INSERT INTO m_perusahaan (id, kode, kode_nama, nama) VALUES (3, 'NEW', 'NEW', 'PT New Partner')");
        server.store().add("masterdb", change);

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_refresh, 0);
        // The test waits for both the success toast and the new row. Each poll reads through a
        // fresh DBHelper opened on Helper.getDatabasePath.
        AppStart.waitUntil(() -> ShadowToast.shownToastCount() > 0 && ShadowToast.showedToast("Success Synchronize Master DB")
                && new CompanyRepositoryImpl(new DBHelper(main, Helper.getDatabasePath(main))).findById(3) != null);
        assertEquals("PT New Partner", new CompanyRepositoryImpl(new DBHelper(main, Helper.getDatabasePath(main))).findById(3).getName());
    }

    @Test
    public void failedDownloadIsReportedAndTriedAgainNextTime() {
        // Only the next request to the download path fails, so the sign-in download is the one
        // that fails.
        server.failNext("/offline/db/download");
        MainActivity main = AppStart.signIn();
        AppStart.waitUntil(() -> ShadowToast.showedToast("Failed Synchronize Master DB"));

        // The flag stays false, and it is the flag that the other tests wait on, so the download
        // counts as not yet done and is due again.
        assertFalse(new SessionManager(Helper.getDefaultPreferences(main)).isDownloadData());
        // No database file is left behind after a failed download.
        assertFalse(new File(Helper.getDatabasePath(main)).exists());
    }
}
