/*
 * Tests the vaccine menu reached from Home's BeVaccine tile. The first test enters a vaccination,
 * finds it in the list, checks that its QR decodes to the record's id, and deletes it. The second
 * test scans a record's id, then a certificate code, and sends the scan. openVaccine checks the
 * menu's three entries and opens one of them. choose ticks a radio button by its text in a look-up
 * list. decode reads a QR bitmap back with ZXing, and text reads a TextView.
 */
package com.zenbetor.berau.hse.ui.vaccine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.scan.ScanActivityTest;
import com.zenbetor.berau.hse.ui.vaccine.document.DocumentVaccineActivity;
import com.zenbetor.berau.hse.ui.vaccine.input.InputVaccineActivity;
import com.zenbetor.berau.hse.ui.vaccine.scan.ResultScanVaccineActivity;
import com.zenbetor.berau.hse.ui.vaccine.scan.ScanVaccineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VaccineActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /** From Home's BeVaccine tile to one entry of the vaccine menu. */
    static <T extends Activity> T openVaccine(MainActivity main, String entry, Class<T> screen) {
        AppStart.openTile(main, "BeVaccine");
        VaccineActivity menu = AppStart.next(main, VaccineActivity.class);
        // Checked on every call, so a change to the menu entries fails each test that opens one.
        assertEquals(Arrays.asList("Input Data Vaksin", "Lihat Data Vaksin", "Scan QR Code"),
                AppStart.texts(menu.findViewById(R.id.rv_sub_menu)));
        AppStart.tap(menu.findViewById(R.id.rv_sub_menu), entry);
        return AppStart.next(menu, screen);
    }

    /** Checks the radio button of a look-up list that shows the text. */
    static void choose(View list, String text) {
        // The first radio button whose text matches is clicked. With no match, the AssertionError
        // lists every text in the list.
        for (View v : AppStart.views(list)) {
            if (v instanceof RadioButton && text.contentEquals(((RadioButton) v).getText())) {
                AppStart.click(v);
                return;
            }
        }
        throw new AssertionError("no choice " + text + " among " + AppStart.texts(list));
    }

    @Test
    public void aVaccinationIsInputListedWithItsQrAndDeleted() throws Exception {
        MainActivity main = AppStart.signIn();
        InputVaccineActivity input = openVaccine(main, "Input Data Vaksin", InputVaccineActivity.class);
        choose(input.findViewById(R.id.rv_vaccine_status), "Dosis 2");
        choose(input.findViewById(R.id.rv_vaccine_type), "AstraZeneca");
        AppStart.click(input.findViewById(R.id.et_vaccine_date));
        DialogFragment picker = (DialogFragment) input.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        AppStart.click(picker.requireDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));   // today
        AppStart.click(input.findViewById(R.id.btn_save));
        AppStart.waitUntil(input::isFinishing);
        assertEquals("Data vaksin berhasil disimpan", ShadowToast.getTextOfLatestToast());
        // Looked up by the nested path employee.sidCode, which holds the signed-in user's SID in
        // these tests.
        JsonObject stored = server.store().find("vaccines", "employee.sidCode", "SID1001");
        // Today's date in yyyy-MM-dd form, the value expected in vaccineDate and in the list row
        // after the picker's OK.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(today, stored.get("vaccineDate").getAsString());
        assertEquals("AstraZeneca", stored.getAsJsonArray("beVaccineItems").get(0).getAsJsonObject()
                .getAsJsonObject("typeVaccine").get("name").getAsString());

        DocumentVaccineActivity list = openVaccine(main, "Lihat Data Vaksin", DocumentVaccineActivity.class);
        RecyclerView records = list.findViewById(R.id.rv_document);
        // The list loads asynchronously and holds only the record just saved.
        AppStart.waitUntil(() -> records.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("SID1001", "Andi Pratama", "PT Sample Mining Company", "Dosis 2", "AstraZeneca", today),
                AppStart.rows(records).get(0));
        // Tapping a row opens a dialog with QR and delete options. The row is tapped again later
        // for the delete.
        AppStart.click(records.findViewHolderForAdapterPosition(0).itemView);
        AppStart.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_show_qrcode));
        Bitmap qr = ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.picNewsFull))
                .getDrawable()).getBitmap();
        // The dialog's image bitmap is decoded and must equal the stored record's id.
        assertEquals(stored.get("id").getAsString(), decode(qr));          // the QR holds the record's id

        AppStart.click(records.findViewHolderForAdapterPosition(0).itemView);
        AppStart.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_data));
        AppStart.waitUntil(list::isFinishing);
        assertEquals("Berhasil Menghapus Data", ShadowToast.getTextOfLatestToast());
        // After the delete, find returns null for the same path.
        assertNull(server.store().find("vaccines", "employee.sidCode", "SID1001"));
    }

    @Test
    public void aScannedRecordTakesTheScannedCertificate() {
        MainActivity main = AppStart.signIn();
        ScanVaccineActivity scan = openVaccine(main, "Scan QR Code", ScanVaccineActivity.class);
        // 901 is a record id, the same kind of value the first test's QR holds.
        ScanActivityTest.answer(scan, "901");                              // a record's QR, as the list shows it
        ResultScanVaccineActivity result = AppStart.next(scan, ResultScanVaccineActivity.class);
        TextView button = result.findViewById(R.id.btn_scan_send);
        // The button appears once the scanned record has loaded. The six fields are then read in
        // the order asserted.
        AppStart.waitUntil(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("SID2002", "Budi Santoso", "PT Contractor Example", "Dosis 1", "Sinovac",
                "01 March 2024"), Arrays.asList(text(result, R.id.tv_sid_code), text(result, R.id.tv_employee_name),
                text(result, R.id.tv_company_name), text(result, R.id.tv_status_name), text(result, R.id.tv_vaccine_type),
                text(result, R.id.tv_vaccine_date)));

        // The first click scans a certificate. Afterwards the button reads Kirim, and the next
        // click sends.
        AppStart.click(button);                                            // scans the certificate
        ScanActivityTest.answer(result, "CERT000901");
        assertEquals("CERT000901", text(result, R.id.tv_certificate_code));
        assertEquals("Kirim", button.getText().toString());
        AppStart.click(button);
        AppStart.waitUntil(result::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        JsonObject stored = server.store().find("vaccines", "id", "901");
        assertEquals("CERT000901", stored.get("codeSertifikat").getAsString());
        // scannedBy.id is parsed as a number, so it matches whether the server stores it as a
        // string or a number.
        assertEquals(1001, Integer.parseInt(stored.getAsJsonObject("scannedBy").get("id").getAsString()));
    }

    static String decode(Bitmap qr) throws Exception {
        // Packs the ARGB pixels row by row, width times height, for ZXing's luminance source. The
        // decode throws when no QR code is found, which fails the calling test.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    static String text(Activity activity, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
