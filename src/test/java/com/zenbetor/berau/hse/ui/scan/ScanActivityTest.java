/*
 * Drives scanning without a camera. scan clicks Home's scan icon, and answer feeds the result
 * intent that the scanner would return. ScanActivity then opens a result screen based on the form
 * of the text: a bare SID code opens the person screen, a data_unit= key the unit screen, and a
 * sib_code= key the SIB screen. The test walks through these and a second SID, checking tabs,
 * header texts, the permit screen, the site and register lists, and the member tabs filled from
 * the stub server's data. ScanRulesTest reuses both helpers for the rejected cases.
 */
package com.zenbetor.berau.hse.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.permit.PermitActivity;
import com.zenbetor.berau.hse.ui.resultscan.sib.ResultScanSIBActivity;
import com.zenbetor.berau.hse.ui.resultscan.sid.ResultScanSIDActivity;
import com.zenbetor.berau.hse.ui.resultscan.unit.ResultScanUnitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /** Home's scan icon, then the scanner's answer as its result intent carries it (the camera is a device). */
    public static ScanActivity scan(MainActivity main, String contents) {
        AppStart.click(main.findViewById(R.id.iv_scan));
        ScanActivity scan = AppStart.next(main, ScanActivity.class);
        answer(scan, contents);
        return scan;
    }

    /** The scanner the activity started answers with the contents (null: the user backs out of the camera). */
    public static void answer(Activity activity, String contents) {
        // The scanner must be the next activity started for a result, with zxing's
        // IntentIntegrator.REQUEST_CODE; any other first start fails here.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, camera.requestCode);
        // getNextStartedActivity takes the scanner's intent off the started list as well, so later
        // checks of the next started activity see what the scan opens.
        assertEquals(camera.intent, shadowOf(activity).getNextStartedActivity());
        // A null content gives RESULT_CANCELED with no data. Otherwise it gives RESULT_OK with the
        // text and a QR_CODE format, in the zxing Intents.Scan extras.
        shadowOf(activity).receiveResult(camera.intent, contents == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                contents == null ? null : new Intent().putExtra(Intents.Scan.RESULT, contents)
                        .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        // Idling lets the activity handle the result before the caller looks at what it started.
        AppStart.idle();
    }

    @Test
    public void aScannedCodeOpensThePersonTheUnitOrTheSibItNames() {
        AppStart.server();
        MainActivity main = AppStart.signIn();

        ScanActivity scan = scan(main, "SID2002");                       // an ID card: a bare SID code
        // The scan activity finishes as soon as it has handed off the code.
        assertTrue(scan.isFinishing());
        ResultScanSIDActivity person = AppStart.next(scan, ResultScanSIDActivity.class);
        TabLayout tabs = person.findViewById(R.id.tabs);
        AppStart.waitUntil(() -> tabs.getTabCount() == 7);
        assertEquals("Budi Santoso", text(person, R.id.tv_sid_name));
        // The permit status loads after the header, so it is polled.
        AppStart.waitUntil(() -> "Not passed".equals(text(person, R.id.tv_permit_status)));
        AppStart.click(person.findViewById(R.id.ll_status_permit));
        PermitActivity permit = AppStart.next(person, PermitActivity.class);
        assertTrue(AppStart.texts(permit.getWindow().getDecorView()).contains("Pesan : MCU belum ada"));

        // Each further scan starts again from the main activity, which stays open beneath the
        // result screens.
        ResultScanSIDActivity other = AppStart.next(scan(main, "SID1003"), ResultScanSIDActivity.class);
        AppStart.waitUntil(() -> ((TabLayout) other.findViewById(R.id.tabs)).getTabCount() == 7);
        assertEquals("Dept Head", text(other, R.id.tv_sid_structural));

        ResultScanUnitActivity unit = AppStart.next(scan(main, "data_unit=UNT-0001"), ResultScanUnitActivity.class);
        TabLayout unitTabs = unit.findViewById(R.id.tabs);
        AppStart.waitUntil(() -> unitTabs.getTabCount() == 5);
        assertEquals("Dump Truck", text(unit, R.id.tv_type_name));
        assertEquals("Komatsu", text(unit, R.id.tv_brand_name));
        RecyclerView sites = unit.findViewById(R.id.rv_permit);           // the pager opens on "Site Operasional"
        // Exactly one site row is expected for this unit, and its first two cells are the site
        // name and the permit status.
        AppStart.waitUntil(() -> sites.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("North Site", "Passed"), AppStart.rows(sites).get(0).subList(0, 2));
        AppStart.click(unitTabs.getTabAt(4).view);                        // SKO
        RecyclerView sko = unit.findViewById(R.id.rv_sko);
        AppStart.waitUntil(() -> sko.getAdapter().getItemCount() == 2);   // the unit's registers
        // Rows come back in display order, so index 1 is the second of the unit's two registers.
        assertTrue(AppStart.rows(sko).get(1).contains("SKO/NTH/2023/0017"));

        ResultScanSIBActivity sib = AppStart.next(scan(main, "sib_code=SIB-0601"), ResultScanSIBActivity.class);
        AppStart.waitUntil(() -> "SIB-0601".equals(text(sib, R.id.tv_code_sib)));
        assertEquals("Perbaikan conveyor CV-03", text(sib, R.id.tv_job_name));
        assertEquals("Pit A Ramp", text(sib, R.id.tv_sub_location_name));
        View team = sib.findViewById(R.id.rv_member);
        // The member list first shows the supervisors' tab, and clicking tab 1 switches the same
        // RecyclerView to the workers.
        AppStart.waitUntil(() -> AppStart.texts(team).contains("Andi Pratama - EMP1001"));   // the supervisors' tab
        TabLayout members = sib.findViewById(R.id.tl_member);
        AppStart.click(members.getTabAt(1).view);
        AppStart.waitUntil(() -> AppStart.texts(team).contains("Budi Santoso - EMP2002"));
        // The whole text list is compared, so after the switch only the worker's name with id,
        // role and company remain.
        assertEquals(Arrays.asList("Budi Santoso - EMP2002", "Welder", "PT Contractor Example"), AppStart.texts(team));
    }

    /**
     * Reads a TextView by id; a missing id throws NullPointerException, and a view that is not a
     * TextView throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
