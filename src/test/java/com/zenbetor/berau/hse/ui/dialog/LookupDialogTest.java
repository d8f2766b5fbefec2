/*
 * Checks the lookup pickers that the report forms open from their fields. AppStart.pick taps a
 * form field, optionally types a search, taps the named row and returns the picker activity. left
 * then asserts that a row the search should drop is absent from that picker. fields reads the
 * chosen values back from the form in a given order. Pickers that depend on an earlier choice (PIC
 * on company, location on site, PJA partner on PJA) are picked in that order. Other tests check
 * that those pickers refuse to open before their parent is set, and that the online employee
 * picker lists server data and shows an empty state when the request fails.
 */
package com.zenbetor.berau.hse.ui.dialog;

import static com.zenbetor.berau.hse.AppStart.root;
import static com.zenbetor.berau.hse.AppStart.shown;
import static com.zenbetor.berau.hse.AppStart.signedInWithMasterData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.berecord.BeRecordActivity;
import com.zenbetor.berau.hse.ui.berecord.input.InputBeRecordActivity;
import com.zenbetor.berau.hse.ui.dialog.activity.DialogActivity;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.location.DialogLocationActivity;
import com.zenbetor.berau.hse.ui.dialog.location.detail.DialogLocationDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.object.DialogObjectActivity;
import com.zenbetor.berau.hse.ui.dialog.object.detail.DialogObjectDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.pja.DialogPjaActivity;
import com.zenbetor.berau.hse.ui.dialog.pjachild.DialogPjaChildActivity;
import com.zenbetor.berau.hse.ui.dialog.quickaction.DialogQuickActionActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.ui.dialog.subactivity.DialogSubActivity;
import com.zenbetor.berau.hse.ui.dialog.toolspengamatan.DialogToolsPengamatanActivity;
import com.zenbetor.berau.hse.ui.hazard.HazardActivity;
import com.zenbetor.berau.hse.ui.observation.area.OAKActivity;
import com.zenbetor.berau.hse.ui.observation.area.input.InputObservationAreaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LookupDialogTest {

    /**
     * Assigned before each test; its failNext hook makes a chosen request path fail.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void pickersListTheMasterDataNarrowBySearchAndFillTheForm() {
        // Master data is loaded here because the offline pickers list from it rather than from the
        // server.
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeHazard");
        HazardActivity form = AppStart.next(main, HazardActivity.class);

        // A five-argument pick types the search term ("task") before tapping the row. left then
        // confirms that a non-matching row was filtered out.
        left(AppStart.pick(form, shown(form, R.id.et_tools_pengamatan_name), DialogToolsPengamatanActivity.class, "task",
                "Planned Task Observation"), "Inspeksi Rutin");
        left(AppStart.pick(form, shown(form, R.id.tv_company_name), DialogCompanyActivity.class, "sample",
                "PT Sample Mining Company"), "PT Contractor Example");
        // A four-argument pick taps the row without searching.
        left(AppStart.pick(form, shown(form, R.id.tv_pic_name), DialogEmployeeActivity.class, "Citra Lestari"),
                "Andi Pratama");      // the company's people but the signed-in user
        left(AppStart.pick(form, shown(form, R.id.tv_site_name), DialogSiteActivity.class, "north", "North Site"),
                "South Site");
        left(AppStart.pick(form, shown(form, R.id.tv_location_name), DialogLocationActivity.class, "work", "Workshop"),
                "Pit A");
        // The sub-location picker is not searched; its rows come from the chosen location.
        AppStart.pick(form, shown(form, R.id.tv_sub_location_name), DialogLocationDetailActivity.class, "Workshop Bay 1");
        left(AppStart.pick(form, shown(form, R.id.et_pja_bc_name), DialogPjaActivity.class, "work", "PJA Workshop"),
                "PJA Pit A");
        left(AppStart.pick(form, shown(form, R.id.et_pja_work_partner_name), DialogPjaChildActivity.class, "Crew Workshop"),
                "Crew Pit A Day");
        // Values are read in this order, not the order picked, so the PIC's name comes last.
        assertEquals(Arrays.asList("Planned Task Observation", "PT Sample Mining Company", "North Site", "Workshop",
                "Workshop Bay 1", "PJA Workshop", "Crew Workshop", "Citra Lestari"), fields(form, R.id.et_tools_pengamatan_name,
                R.id.tv_company_name, R.id.tv_site_name, R.id.tv_location_name, R.id.tv_sub_location_name, R.id.et_pja_bc_name,
                R.id.et_pja_work_partner_name, R.id.tv_pic_name));
        ((TextView) shown(form, R.id.et_location_info)).setText("Bay door");
        // The free-text location info is filled like the other location fields before moving to
        // the category step.
        AppStart.tap(root(form), "Next");

        left(AppStart.pick(form, shown(form, R.id.tv_object_name), DialogObjectActivity.class, "mobile", "Mobile Equipment"),
                "Housekeeping");
        // Picking the sub-object also decides the category and golden rule asserted below.
        AppStart.pick(form, shown(form, R.id.tv_sub_object_name), DialogObjectDetailActivity.class, "Broken Mirror");
        left(AppStart.pick(form, shown(form, R.id.tv_quick_action_name), DialogQuickActionActivity.class, "barr",
                "Barricade Area"), "Stop Work");
        assertEquals(Arrays.asList("Mobile Equipment", "Broken Mirror", "Barricade Area"),
                fields(form, R.id.tv_object_name, R.id.tv_sub_object_name, R.id.tv_quick_action_name));
        // The category and rule are read from the application object rather than from the form.
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertEquals("Unsafe Act", app.getCategory().getName());       // the sub-object's mapping
        // The golden rule also comes from the sub-object's mapping, like the category.
        assertEquals("Vehicle and Traffic", app.getRule().getName());
    }

    @Test
    public void activityPickerShowsTheNameItSearches() {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "Observation Area");
        OAKActivity menu = AppStart.next(main, OAKActivity.class);
        AppStart.tap(root(menu), "Input Observasi Area Kritis");
        InputObservationAreaActivity form = AppStart.next(menu, InputObservationAreaActivity.class);

        left(AppStart.pick(form, shown(form, R.id.et_activity_name), DialogActivity.class, "haul", "Hauling"), "Lifting");
        // The sub-activity picker lists rows for the chosen activity, so it is opened only after
        // an activity has been picked.
        AppStart.pick(form, shown(form, R.id.et_sub_activity_name), DialogSubActivity.class, "Loading");
        assertEquals(Arrays.asList("Hauling", "Loading"), fields(form, R.id.et_activity_name, R.id.et_sub_activity_name));
    }

    @Test
    public void aPickerThatDependsOnAnotherWaitsForIt() {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeHazard");
        HazardActivity form = AppStart.next(main, HazardActivity.class);

        // Each dependent field is clicked with its parent empty, and each shows a toast naming the
        // missing parent.
        AppStart.click(shown(form, R.id.tv_pic_name));
        assertEquals("Company is required", ShadowToast.getTextOfLatestToast());
        AppStart.click(shown(form, R.id.tv_location_name));
        assertEquals("Site is required", ShadowToast.getTextOfLatestToast());
        AppStart.click(shown(form, R.id.et_pja_work_partner_name));
        assertEquals("Pja bc is required", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns the first intent still pending, so null proves that none
        // of the three clicks opened a picker.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void onlinePickerListsTheServersPeopleOfTheCompany() {
        InputBeRecordActivity input = openBeRecordInput();
        // The online picker is named in full because the offline DialogEmployeeActivity with the
        // same simple name is imported.
        left(AppStart.pick(input, shown(input, R.id.tv_employee_name),
                com.zenbetor.berau.hse.ui.dialog.employee.online.DialogEmployeeActivity.class, "citra", "Citra Lestari"),
                "Andi Pratama");
        assertEquals("Citra Lestari", ((TextView) shown(input, R.id.tv_employee_name)).getText().toString());
    }

    @Test
    public void onlinePickerShowsNoRowsWhenTheServerFails() {
        InputBeRecordActivity input = openBeRecordInput();
        // Only the next request to this path fails, so the picker's first load hits the failure.
        server.failNext("/sid2/api/employee");
        AppStart.click(shown(input, R.id.tv_employee_name));
        Activity picker = AppStart.next(input, com.zenbetor.berau.hse.ui.dialog.employee.online.DialogEmployeeActivity.class);
        // The empty view appearing marks the failed load as handled, and no server person is
        // listed.
        AppStart.waitUntil(() -> picker.findViewById(R.id.tv_empty).getVisibility() == android.view.View.VISIBLE);
        assertFalse(AppStart.texts(root(picker)).contains("Citra Lestari"));
    }

    /** BeRecord's input form (its first step picks the person through the online employee picker). */
    private static InputBeRecordActivity openBeRecordInput() {
        // This path signs in without loading master data, so the people come from the server.
        MainActivity main = AppStart.signIn();
        AppStart.tap(root(main), "All Category");
        // All Category opens a DialogFragment, whose rows live in the dialog's own window, so the
        // tap targets that window's decor view.
        AppStart.tap(((androidx.fragment.app.DialogFragment) AppStart.visibleDialog(main)).requireDialog().getWindow()
                .getDecorView(), "BeRecord");
        BeRecordActivity menu = AppStart.next(main, BeRecordActivity.class);
        AppStart.tap(root(menu), "Input BeRecord");
        return AppStart.next(menu, InputBeRecordActivity.class);
    }

    /** The row left out of the picker's list by the search. */
    private static void left(Activity picker, String other) {
        // Fails the test if the named row still shows after the search.
        assertFalse(AppStart.texts(root(picker)).contains(other));
    }

    /**
     * Returns the fields' texts in the same order as ids, so the result can be compared with a
     * fixed list.
     */
    private static java.util.List<String> fields(Activity form, int... ids) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int id : ids) {
            out.add(((TextView) shown(form, id)).getText().toString());
        }
        return out;
    }
}
