/*
 * Tests the master-data sync button of the settings screen against the stub server. openSettings
 * first waits for the session's download flag, then reaches settings through the profile tab's
 * menu. newCompanyOnTheServer appends an SQL insert to the store's masterdb list. companies reads
 * the app's local database through CompanyRepositoryImpl to see what the sync applied. A
 * successful sync adds the new company, while a failed download keeps the existing rows and lacks
 * the new one.
 */
package com.zenbetor.berau.hse.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.repository.CompanyRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.util.Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /** Settings from the profile menu, once Home's first download of the master data is done. */
    private SettingActivity openSettings(MainActivity main) {
        // Without this wait, Home's first download could fetch the new company itself, and the
        // sync under test would prove nothing.
        AppStart.waitUntil(new SessionManager(Helper.getDefaultPreferences(main))::isDownloadData);
        AppStart.click(main.findViewById(R.id.profileFragment));
        shadowOf(main).clickMenuItem(R.id.action_setting);
        return AppStart.next(main, SettingActivity.class);
    }

    /** The master data changes on the server: a new company. */
    private void newCompanyOnTheServer() {
        JsonObject change = new JsonObject();
        // The statement sits in the store as text and becomes a company row only once the app
        // downloads it and applies it to its database.
        change.addProperty("sql", "INSERT INTO m_perusahaan (id, kode, kode_nama, nama) VALUES (9, 'NEW', 'NEW - PT Mitra Baru', 'PT Mitra Baru')");
        server.store().add("masterdb", change);
    }

    private static List<String> companies(SettingActivity setting) {
        // Opens a DBHelper on the database path the app uses, so the list reflects what the sync
        // left there.
        DBHelper db = new DBHelper(setting, Helper.getDatabasePath(setting));
        return new CompanyRepositoryImpl(db).findAll().stream().map(DataCompany::getName).collect(Collectors.toList());
    }

    @Test
    public void syncDownloadsTheCurrentMasterData() {
        MainActivity main = AppStart.signIn();
        SettingActivity setting = openSettings(main);
        newCompanyOnTheServer();
        assertTrue(AppStart.texts(setting.getWindow().getDecorView()).contains("BEATS-v0.3.1.13"));

        AppStart.click(setting.findViewById(R.id.bt_sync));
        // The progress dialog closes whether the sync succeeds or fails, so both tests use its
        // hiding as the end of the sync.
        AppStart.waitUntil(() -> !setting.progressDialog.isShowing());

        assertEquals("Success Synchronize Master DB", ShadowToast.getTextOfLatestToast());
        assertTrue(companies(setting).contains("PT Mitra Baru"));
    }

    @Test
    public void aFailedDownloadIsReportedAndTheMasterDataStays() {
        MainActivity main = AppStart.signIn();
        SettingActivity setting = openSettings(main);
        newCompanyOnTheServer();
        // Only the download request fails, so the change already in the store never reaches the
        // device.
        server.failNext("/offline/db/download");
        AppStart.click(setting.findViewById(R.id.bt_sync));
        AppStart.waitUntil(() -> !setting.progressDialog.isShowing());

        assertEquals("Failed Synchronize Master DB", ShadowToast.getTextOfLatestToast());
        // The company from the first download is still there, so a failed sync leaves the existing
        // table in place.
        assertTrue(companies(setting).contains("PT Sample Mining Company"));
        assertFalse(companies(setting).contains("PT Mitra Baru"));
    }
}
