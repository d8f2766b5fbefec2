/*
 * Robolectric tests drive the BeEnviro report form from a signed-in Home screen through the menu,
 * the header pickers and the detail step to the confirmed submit, then check the JSON report kept
 * in the stub server's "enviroReports" store. open() reaches the form with its header loaded.
 * fillHeader() picks the header fields in the order their pickers accept them and waits for the
 * collection date. values() waits for the detail step and gathers the visible value fields. Each
 * test runs the whole chain, so a change to any picker or step shows up in all of them.
 */
package com.zenbetor.berau.hse.ui.beenviro.input;

import static com.zenbetor.berau.hse.AppStart.answer;
import static com.zenbetor.berau.hse.AppStart.root;
import static com.zenbetor.berau.hse.AppStart.shown;
import static com.zenbetor.berau.hse.AppStart.signedInWithMasterData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.beenviro.MenuBeEnviroActivity;
import com.zenbetor.berau.hse.ui.dialog.beenviro.category.DialogEnviroCategoryActivity;
import com.zenbetor.berau.hse.ui.dialog.beenviro.item.DialogEnviroItemActivity;
import com.zenbetor.berau.hse.ui.dialog.beenviro.itemmonitoring.DialogEnviroItemMonitoringActivity;
import com.zenbetor.berau.hse.ui.dialog.beenviro.period.DialogEnviroPeriodLookupActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BeEnviroInputActivityTest {

    /**
     * Stub server behind the app; tests seed and read its store and use failNext to make a request
     * fail.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Taken before each test, so every test reads and seeds the store through this handle.
        server = AppStart.server();
    }

    @Test
    public void dailyReportOfTheUsersPointIsSubmitted() {
        BeEnviroInputActivity form = open();
        fillHeader(form);
        assertEquals("03/05/2025",                  // the day after the point's latest daily report
                ((TextView) shown(form, R.id.et_be_enviro_collection_date)).getText().toString());
        // Moving to the detail step loads the sub-items of the chosen point and period.
        AppStart.tap(root(form), "Next");
        List<EditText> values = values(form);
        assertEquals(2, values.size());            // pH and TSS, the attributes of the daily period
        // A comma is the decimal mark, so "7,4" arrives below as decimalValue 7.4, while "35"
        // arrives as numericValue 35.
        values.get(0).setText("7,4");
        values.get(1).setText("35");
        AppStart.tap(root(form), "Submit");
        // Confirms the dialog that Submit raises; the report is sent only after this answer.
        answer(DialogInterface.BUTTON_POSITIVE);
        // The form finishes only after the server has accepted the report.
        AppStart.waitUntil(form::isFinishing);

        assertEquals("Data laporan berhasil dikirim", ShadowToast.getTextOfLatestToast());
        List<JsonObject> reports = server.store().list("enviroReports");
        // The test takes the last stored report as the one it just sent.
        JsonObject report = reports.get(reports.size() - 1);
        assertEquals("SUBMITTED", report.getAsJsonObject("status").get("name").getAsString());
        assertEquals(1001, report.get("createdBy").getAsInt());
        assertEquals(1, report.getAsJsonObject("site").get("id").getAsInt());
        assertEquals("Harian", report.getAsJsonObject("period").get("name").getAsString());
        // The date shown as 03/05/2025 (day/month/year) is sent as "2025-05-03 00:00:00", with
        // midnight as the time.
        assertEquals("2025-05-03 00:00:00", report.get("collectionDate").getAsString());
        JsonObject detail = report.getAsJsonArray("details").get(0).getAsJsonObject();
        // One detail for the single sampling point, sub-item 111, whose values list follows the
        // order of the fields.
        assertEquals(111, detail.getAsJsonObject("subItem").get("id").getAsInt());
        assertEquals(7.4, detail.getAsJsonArray("values").get(0).getAsJsonObject().get("decimalValue").getAsDouble(), 0.001);
        assertEquals(35, detail.getAsJsonArray("values").get(1).getAsJsonObject().get("numericValue").getAsInt());
    }

    @Test
    public void eachPickerWaitsForTheOneBeforeItAndTheValuesAreChecked() {
        BeEnviroInputActivity form = open();
        AppStart.click(shown(form, R.id.et_be_enviro_item));
        // The item picker refuses to open until a category is chosen, and says so in a toast.
        assertEquals(form.getString(R.string.err_enviro_category), ShadowToast.getTextOfLatestToast());
        AppStart.click(shown(form, R.id.et_be_enviro_period));
        assertEquals(form.getString(R.string.err_enviro_category), ShadowToast.getTextOfLatestToast());
        AppStart.tap(root(form), "Next");
        // Next is blocked while no period is picked, so the detail step is never reached.
        assertEquals("Periode belum dipilih", ShadowToast.getTextOfLatestToast());

        fillHeader(form);
        AppStart.tap(root(form), "Next");
        List<EditText> values = values(form);
        values.get(0).setText("7.4");              // the decimal mark is a comma
        values.get(1).setText("35");
        AppStart.tap(root(form), "Submit");
        // "7.4" fails the input check, so nothing is sent and the form stays on the detail step.
        assertEquals("Data input belum sesuai", ShadowToast.getTextOfLatestToast());

        values.get(0).setText("7,4");
        // The submit endpoint is made to fail, so the form must come back showing the error.
        server.failNext("/beats2/enviroReport/submitMobile");
        AppStart.tap(root(form), "Submit");
        answer(DialogInterface.BUTTON_POSITIVE);
        // A visible stepper means the form is shown again after the failed request.
        AppStart.waitUntil(() -> form.findViewById(R.id.stepper_layout).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"));   // the form is back, nothing was sent
        assertFalse(form.isFinishing());
        // Two is the count already in the store, so the failed submit added no report.
        assertEquals(2, server.store().list("enviroReports").size());
    }

    @Test
    public void goingBackAndOnSendsEachSubItemOnce() {
        BeEnviroInputActivity form = open();
        fillHeader(form);
        AppStart.tap(root(form), "Next");
        // Called only to wait for the detail step to load before going back.
        values(form);
        AppStart.tap(root(form), "Back");
        AppStart.tap(root(form), "Next");          // the sub-items are fetched and bound again
        List<EditText> values = values(form);
        values.get(0).setText("7,4");
        values.get(1).setText("35");
        AppStart.tap(root(form), "Submit");
        answer(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(form::isFinishing);

        List<JsonObject> reports = server.store().list("enviroReports");
        JsonObject report = reports.get(reports.size() - 1);
        // A single detail shows that binding the sub-items twice did not add the point twice.
        assertEquals(1, report.getAsJsonArray("details").size());
        JsonObject detail = report.getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals(7.4, detail.getAsJsonArray("values").get(0).getAsJsonObject().get("decimalValue").getAsDouble(), 0.001);
    }

    @Test
    public void aLongFormKeepsWhatWasTypedInRowsScrolledAway() {
        // Sub-item 111 is deep-copied four times as ids 112 to 115, so the seeded original stays
        // unchanged.
        JsonObject point = server.store().find("enviroItems", "id", "111");
        for (int id = 112; id <= 115; id++) {                  // five sampling points, one shown at a time
            JsonObject more = point.deepCopy();
            more.addProperty("id", id);
            server.store().add("enviroItems", more);
        }
        BeEnviroInputActivity form = open();
        fillHeader(form);
        AppStart.tap(root(form), "Next");
        values(form);
        RecyclerView list = (RecyclerView) shown(form, R.id.rv_be_enviro_input);
        for (int i = 0; i < 5; i++) {
            list.scrollToPosition(i);
            // Lets the list lay out and bind the row it scrolled to before its fields are read.
            AppStart.idle();
            List<EditText> row = values(form);
            row.get(0).setText("7,4");
            // Each row gets a different number, 30 to 34, so the server check can tell the rows
            // apart.
            row.get(1).setText(String.valueOf(30 + i));
        }
        list.scrollToPosition(0);
        AppStart.idle();
        // Row 0 still holds "30" after being scrolled away and back, so typed text survives view
        // recycling.
        assertEquals("30", values(form).get(1).getText().toString());
        AppStart.tap(root(form), "Submit");
        answer(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(form::isFinishing);

        List<JsonObject> reports = server.store().list("enviroReports");
        JsonArray details = reports.get(reports.size() - 1).getAsJsonArray("details");
        assertEquals(5, details.size());
        for (int i = 0; i < 5; i++) {
            JsonArray sent = details.get(i).getAsJsonObject().getAsJsonArray("values");
            // Details come in list order, e.g. i = 2 gives sub-item 113 with numericValue 32.
            assertEquals(111 + i, details.get(i).getAsJsonObject().getAsJsonObject("subItem").get("id").getAsInt());
            assertEquals(30 + i, sent.get(1).getAsJsonObject().get("numericValue").getAsInt());
        }
    }

    private BeEnviroInputActivity open() {
        // Master data is needed for the pickers and the menu tile.
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeEnviro");
        MenuBeEnviroActivity menu = AppStart.next(main, MenuBeEnviroActivity.class);
        assertTrue(AppStart.texts(root(menu)).containsAll(List.of("Buat Laporan BeEnviro", "Riwayat Laporan BeEnviro",
                "Tasklist BeEnviro")));
        AppStart.tap(root(menu), "Buat Laporan BeEnviro");
        BeEnviroInputActivity form = AppStart.next(menu, BeEnviroInputActivity.class);
        // The header progress bar hides once the form's header data has loaded.
        AppStart.waitUntil(() -> form.findViewById(R.id.pb_enviro_input_header).getVisibility() == View.GONE);
        return form;
    }

    /** The header: the user's category, item and site, the site's quality standard, the daily period. */
    private static void fillHeader(BeEnviroInputActivity form) {
        // Category goes first, because the item and period pickers refuse to open without it.
        AppStart.pick(form, shown(form, R.id.et_be_enviro_category), DialogEnviroCategoryActivity.class, "Air Limbah");
        AppStart.pick(form, shown(form, R.id.et_be_enviro_item), DialogEnviroItemActivity.class, "Outlet IPAL");
        AppStart.pick(form, shown(form, R.id.et_be_enviro_site), DialogSiteActivity.class, "North Site");
        AppStart.pick(form, shown(form, R.id.et_be_enviro_item_monitoring), DialogEnviroItemMonitoringActivity.class,
                "Baku Mutu Air Limbah Tambang");
        AppStart.pick(form, shown(form, R.id.et_be_enviro_period), DialogEnviroPeriodLookupActivity.class, "Harian");
        // The collection date is filled in after the period is picked; this waits until that load
        // is done.
        AppStart.waitUntil(() -> form.findViewById(R.id.pb_be_enviro_collection_date).getVisibility() == View.GONE);
    }

    /** The value fields of the detail step, in the order shown (once its sub-items have come). */
    private static List<EditText> values(BeEnviroInputActivity form) {
        // Waits for the detail progress bar, then idles so the list binds its rows.
        AppStart.waitUntil(() -> form.findViewById(R.id.pb_enviro_input_detail).getVisibility() == View.GONE);
        AppStart.idle();
        List<EditText> out = new ArrayList<>();
        for (View v : AppStart.views(root(form))) {
            // Every row uses the same field id, so isShown keeps only the fields of rows now on
            // screen.
            if (v.getId() == R.id.et_be_enviro_input_1 && v.isShown()) out.add((EditText) v);
        }
        return out;
    }
}
