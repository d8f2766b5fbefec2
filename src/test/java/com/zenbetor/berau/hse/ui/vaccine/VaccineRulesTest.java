/*
 * Each test signs in through AppStart, drives the vaccine screens with its click, tap and scan
 * helpers, and reads rejections from the latest toast via ShadowToast. The StubServer's store
 * serves two purposes. It is edited to change what the signed-in user may see, and it is queried
 * afterwards to prove that a rejected action wrote nothing.
 */
package com.zenbetor.berau.hse.ui.vaccine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.scan.ScanActivityTest;
import com.zenbetor.berau.hse.ui.vaccine.input.InputVaccineActivity;
import com.zenbetor.berau.hse.ui.vaccine.scan.ResultScanVaccineActivity;
import com.zenbetor.berau.hse.ui.vaccine.scan.ScanVaccineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

/** The vaccine menu follows the user's menus; the input's required fields; the certificate's rules. */
@RunWith(RobolectricTestRunner.class)
public class VaccineRulesTest {

    /**
     * Set before every test; its store is both changed before sign-in and inspected after each
     * action.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void theMenuShowsOnlyTheEntriesOfTheUsersMenus() {
        // The user's menu list lives in the store and is edited in place, so this must happen
        // before signIn for the menu to reflect it.
        JsonArray menus = server.store().find("users", "username", AppStart.USER).getAsJsonArray("menus");
        menus.remove(new JsonPrimitive("inputVaccine"));
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "BeVaccine");
        VaccineActivity menu = AppStart.next(main, VaccineActivity.class);
        // With "inputVaccine" removed, only the two remaining entries are listed, in this order.
        assertEquals(Arrays.asList("Lihat Data Vaksin", "Scan QR Code"), AppStart.texts(menu.findViewById(R.id.rv_sub_menu)));
    }

    @Test
    public void theInputNeedsAStatusATypeAndADate() {
        InputVaccineActivity input = VaccineActivityTest.openVaccine(AppStart.signIn(), "Input Data Vaksin",
                InputVaccineActivity.class);
        // Each save is checked against the message for the first field still empty: status, then
        // type, then date, filling one field per round.
        AppStart.click(input.findViewById(R.id.btn_save));
        assertEquals("Status Vaksin Dibutuhkan", ShadowToast.getTextOfLatestToast());
        VaccineActivityTest.choose(input.findViewById(R.id.rv_vaccine_status), "Booster");
        AppStart.click(input.findViewById(R.id.btn_save));
        assertEquals("Jenis Vaksin Dibutuhkan", ShadowToast.getTextOfLatestToast());
        VaccineActivityTest.choose(input.findViewById(R.id.rv_vaccine_type), "Sinovac");
        AppStart.click(input.findViewById(R.id.btn_save));
        assertEquals("Tanggal Vaksin Dibutuhkan", ShadowToast.getTextOfLatestToast());
        // The screen stays open and the stored vaccine count stays at two, so none of the refused
        // saves created a record.
        assertFalse(input.isFinishing());
        assertEquals(2, server.store().list("vaccines").size());
    }

    @Test
    public void aCertificateMustHaveTenCharactersAndBeUnused() {
        MainActivity main = AppStart.signIn();
        ScanVaccineActivity scan = VaccineActivityTest.openVaccine(main, "Scan QR Code", ScanVaccineActivity.class);
        // The scanned "901" is the id of the vaccine record that the last assertion looks up.
        ScanActivityTest.answer(scan, "901");
        ResultScanVaccineActivity result = AppStart.next(scan, ResultScanVaccineActivity.class);
        TextView button = result.findViewById(R.id.btn_scan_send);
        // The send button appears only after the record loads, so its initial label is read once
        // it is visible.
        AppStart.waitUntil(() -> button.getVisibility() == View.VISIBLE);
        String scanLabel = button.getText().toString();

        // "CERT-901" has 8 characters, not 10, so it fails the format check and the button keeps
        // its scan label.
        AppStart.click(button);
        ScanActivityTest.answer(result, "CERT-901");
        assertEquals("Format Sertifikat Tidak Sesuai", ShadowToast.getTextOfLatestToast());
        assertEquals(scanLabel, button.getText().toString());

        // "CERT000902" has exactly 10 characters, so it passes the format check; the second click
        // then submits it.
        AppStart.click(button);
        ScanActivityTest.answer(result, "CERT000902");                     // Citra's certificate
        AppStart.click(button);
        // The server's reply comes back later, so the toast is awaited rather than read at once.
        AppStart.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Sertifikat"));
        assertEquals("Sertifikat CERT000902 sudah digunakan. Digunakan oleh Citra Lestari dari perusahaan "
                + "PT Sample Mining Company", ShadowToast.getTextOfLatestToast());
        assertFalse(result.isFinishing());
        // codeSertifikat is still JSON null, so the used certificate was not attached to record
        // 901.
        assertTrue(server.store().find("vaccines", "id", "901").get("codeSertifikat").isJsonNull());
    }

    @Test
    public void aCodeThatIsNoRecordIdIsRefused() {
        ScanVaccineActivity scan = VaccineActivityTest.openVaccine(AppStart.signIn(), "Scan QR Code",
                ScanVaccineActivity.class);
        // "SID2002" matches no vaccine record id, so the result screen shows the error and
        // finishes itself.
        ScanActivityTest.answer(scan, "SID2002");
        ResultScanVaccineActivity result = AppStart.next(scan, ResultScanVaccineActivity.class);
        assertTrue(result.isFinishing());
        assertEquals("Tidak dapat menemukan data vaksin", ShadowToast.getTextOfLatestToast());
    }
}
