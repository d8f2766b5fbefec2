/*
 * Exercises the five-step critical-area observation form, reached from Home's Observation Area
 * tile through the OAK submenu. The end-to-end test fills every step with the shared helpers and
 * submits. It hands each finished screen's result back by hand, then parses the single queued
 * offline entry to check the JSON body the form built. The other tests press Next or tap dependent
 * fields early and read the toast. They confirm each step's required checks, that a recreated form
 * keeps its choices, and that a new activity or site clears the picks that hung off the old one.
 * openForm, fillActivityAndPlace, answerDetail and addHazardCondition are package-visible statics,
 * and each expects the form to be on the step whose fields it touches.
 */
package com.zenbetor.berau.hse.ui.observation.area.input;

import static com.zenbetor.berau.hse.AppStart.answer;
import static com.zenbetor.berau.hse.AppStart.root;
import static com.zenbetor.berau.hse.AppStart.shown;
import static com.zenbetor.berau.hse.AppStart.signedInWithMasterData;
import static com.zenbetor.berau.hse.AppStart.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.dialog.activity.DialogActivity;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.hazardcondition.DialogHazardConditionActivity;
import com.zenbetor.berau.hse.ui.dialog.jenisangkat.DialogJenisAngkatActivity;
import com.zenbetor.berau.hse.ui.dialog.jenisangkut.DialogJenisAngkutActivity;
import com.zenbetor.berau.hse.ui.dialog.jenistools.DialogJenisToolsActivity;
import com.zenbetor.berau.hse.ui.dialog.layer.DialogLayerActivity;
import com.zenbetor.berau.hse.ui.dialog.location.DialogLocationActivity;
import com.zenbetor.berau.hse.ui.dialog.location.detail.DialogLocationDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.material.DialogMaterialActivity;
import com.zenbetor.berau.hse.ui.dialog.shift.DialogShiftActivity;
import com.zenbetor.berau.hse.ui.dialog.sib.DialogSibRegisterActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.ui.dialog.subactivity.DialogSubActivity;
import com.zenbetor.berau.hse.ui.dialog.toolspengamatan.DialogToolsPengamatanActivity;
import com.zenbetor.berau.hse.ui.observation.area.OAKActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/** Critical area observation (OAK): the Home tile's submenu → five steps → the offline queue. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputObservationAreaActivityTest {

    @Before
    public void setUp() {
        // Called for its side effect of a fresh stub backend; the returned server is not needed
        // here.
        AppStart.server();
    }

    @Test
    public void criticalAreaObservationGoesToTheOfflineQueue() throws IOException {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "Observation Area");
        OAKActivity menu = AppStart.next(main, OAKActivity.class);
        AppStart.tap(root(menu), "Input Observasi Area Kritis");
        InputObservationAreaActivity form = AppStart.next(menu, InputObservationAreaActivity.class);

        fillActivityAndPlace(form);
        // Next only advances when the current step's checks pass; the picks that follow fill the
        // team step.
        AppStart.tap(root(form), "Next");
        // The team step: the layers, then a company and one employee for each group.
        AppStart.pick(form, shown(form, R.id.et_layer_reporter), DialogLayerActivity.class, "Layer 1");
        AppStart.pick(form, shown(form, R.id.et_observer_company), DialogCompanyActivity.class, "PT Sample Mining Company");
        AppStart.pick(form, shown(form, R.id.et_layer_observer), DialogLayerActivity.class, "Layer 2");
        AppStart.pick(form, shown(form, R.id.bt_observer_add), DialogEmployeeActivity.class, "Eko Saputra");
        AppStart.pick(form, shown(form, R.id.et_supervisor_company), DialogCompanyActivity.class, "PT Sample Mining Company");
        AppStart.pick(form, shown(form, R.id.bt_supervisor_add), DialogEmployeeActivity.class, "Citra Lestari");
        AppStart.pick(form, shown(form, R.id.et_observee_company), DialogCompanyActivity.class, "PT Contractor Example");
        AppStart.pick(form, shown(form, R.id.bt_observee_add), DialogEmployeeActivity.class, "Budi Santoso");
        // Leaves the team step for the step with shift, SIB and the object details.
        AppStart.tap(root(form), "Next");
        // Step 3 starts with shift and SIB; the object details are answered below them.
        AppStart.pick(form, shown(form, R.id.et_shift_name), DialogShiftActivity.class, "Day");
        AppStart.pick(form, shown(form, R.id.et_sib_oak), DialogSibRegisterActivity.class, "SIB-PITA-01");
        // The chosen SIB is shown as its code joined to its description with a dash.
        assertTrue(AppStart.texts(root(form)).contains("SIB-PITA-01 - Hauling on Pit A ramp"));
        answerDetail(form, "Road Width", "Sesuai", null);
        answerDetail(form, "Safety Berm", "Tidak Sesuai", "Berm below half wheel height");
        AppStart.tap(root(form), "Next");
        // The test never touches this spinner, so Tidak Aman was set by the form, here after one
        // detail was answered Tidak Sesuai.
        assertEquals("Tidak Aman", ((Spinner) shown(form, R.id.sp_conclusion)).getSelectedItem().toString());
        addHazardCondition(form, "Berm too low for dump trucks", "Tabrakan unit", "Ramp closed until the berm is raised");
        assertTrue(AppStart.texts(root(form)).contains("Berm too low for dump trucks"));
        AppStart.tap(root(form), "Next");
        // Fills the last step's object image with a photo before Submit.
        takePhoto(form, shown(form, R.id.iv_object_image));
        AppStart.tap(root(form), "Submit");
        // Confirms the submit dialog.
        answer(DialogInterface.BUTTON_POSITIVE);

        assertTrue(form.isFinishing());
        // Robolectric does not route results between activities, so the form's result is delivered
        // to the menu by hand; the menu then finishes too.
        shadowOf(menu).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(menu.isFinishing());
        shadowOf(main).receiveResult(menu.getIntent(), Activity.RESULT_OK, null);     // as when the menu closes after a report
        // With the OK result, Home opens the task list.
        assertEquals(TaskListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A separate repository instance reads the queue back, so the entry must have been stored
        // by the form.
        List<DataOffline> queue = new OfflineRepositoryImpl().getOfflineList();
        assertEquals(1, queue.size());
        assertEquals("OAK", queue.get(0).getType());
        // The label joins site, location and sub-location with a spaced bar.
        assertEquals("North Site | Pit A | Pit A Ramp", queue.get(0).getLabel());
        JsonObject body = JsonParser.parseString(queue.get(0).getJsonData()).getAsJsonObject();
        assertEquals("Hauling", body.getAsJsonObject("activity").get("name").getAsString());
        // Picking None still stores a lifting equipment object, with id 401.
        assertEquals(401, body.getAsJsonObject("liftingEquipment").get("id").getAsInt());
        // The stored site is the sub-location. Its parent is the location and that parent's parent
        // is the site, so reaching North Site takes two hops.
        assertEquals("North Site", body.getAsJsonObject("site").getAsJsonObject("parent").getAsJsonObject("parent").get("name").getAsString());
        assertEquals("Day", body.getAsJsonObject("shift").get("name").getAsString());
        assertEquals("Tidak Aman", body.getAsJsonObject("conclusion").get("name").getAsString());
        assertEquals("SIB-PITA-01", body.getAsJsonObject("sibRegister").getAsJsonObject("sibMaster").get("codeSib").getAsString());
        // One entry per answered detail: Road Width and Safety Berm.
        assertEquals(2, body.getAsJsonArray("oakDetailObjects").size());
        assertEquals("Tabrakan unit", body.getAsJsonArray("oakHazards").get(0).getAsJsonObject()
                .getAsJsonObject("highRisk").get("name").getAsString());
        // Builds TYPE:name pairs, each followed by a space, so the expected string ends with one.
        StringBuilder team = new StringBuilder();
        body.getAsJsonArray("oakTeams").forEach(t -> team.append(t.getAsJsonObject().get("type").getAsString()).append(':')
                .append(t.getAsJsonObject().getAsJsonObject("employee").get("name").getAsString()).append(' '));
        // Team order is observer, direct supervisor and observee as picked, then one more OBSERVER
        // that the test never picked, added by the form.
        assertEquals("OBSERVER:Eko Saputra PENGAWAS LANGSUNG:Citra Lestari OBSERVEE:Budi Santoso OBSERVER:Andi Pratama ", team.toString());
        assertTrue(body.get("reportPhotoPath").getAsString().endsWith(".jpg"));
    }

    @Test
    public void eachStepHoldsTheUserUntilItsRequiredPartsAreThere() {
        InputObservationAreaActivity form = openForm();

        // Before an activity is chosen, its sub-activity field refuses to open and names the
        // missing parent.
        AppStart.click(shown(form, R.id.et_sub_activity_name));
        assertEquals("Activity is required", ShadowToast.getTextOfLatestToast());
        AppStart.pick(form, shown(form, R.id.et_activity_name), DialogActivity.class, "Pengangkutan");
        AppStart.click(shown(form, R.id.et_angkat_type_name));
        assertEquals("Sub activity is required", ShadowToast.getTextOfLatestToast());
        fillActivityAndPlace(form);
        ((EditText) shown(form, R.id.et_location_info)).setText("");
        // Location info was just cleared, so step 1 fails on it.
        AppStart.tap(root(form), "Next");
        assertEquals("Location desc is required", ShadowToast.getTextOfLatestToast());
        ((EditText) shown(form, R.id.et_location_info)).setText("Ramp to the crusher");
        // With the text restored, step 1 passes.
        AppStart.tap(root(form), "Next");

        // An untouched team step first reports the missing observer layer.
        AppStart.tap(root(form), "Next");
        assertEquals("Layer observer is required", ShadowToast.getTextOfLatestToast());
        AppStart.pick(form, shown(form, R.id.et_layer_reporter), DialogLayerActivity.class, "Layer 1");
        AppStart.pick(form, shown(form, R.id.et_supervisor_company), DialogCompanyActivity.class, "PT Sample Mining Company");
        AppStart.pick(form, shown(form, R.id.bt_supervisor_add), DialogEmployeeActivity.class, "Citra Lestari");
        assertEquals(View.GONE, form.findViewById(R.id.bt_supervisor_add).getVisibility());     // one direct supervisor
        AppStart.pick(form, shown(form, R.id.et_observee_company), DialogCompanyActivity.class, "PT Contractor Example");
        // A company picked for the observees without any employee is not enough.
        AppStart.tap(root(form), "Next");
        assertEquals("Employee observe is required", ShadowToast.getTextOfLatestToast());
        AppStart.pick(form, shown(form, R.id.bt_observee_add), DialogEmployeeActivity.class, "Budi Santoso");
        // No observer company or employee was picked, yet the team step passes.
        AppStart.tap(root(form), "Next");

        // A Tidak Sesuai answer without its note, so that the shift is checked first and the note
        // next.
        answerDetail(form, "Safety Berm", "Tidak Sesuai", null);
        AppStart.tap(root(form), "Next");
        assertEquals("Shift is required", ShadowToast.getTextOfLatestToast());
        AppStart.pick(form, shown(form, R.id.et_shift_name), DialogShiftActivity.class, "Night");
        AppStart.tap(root(form), "Next");
        // With the shift now set, the missing note is reported.
        assertEquals("Note unsuitable is required", ShadowToast.getTextOfLatestToast());
        // The indicator confirms the form is still on step 3 of 5.
        assertTrue(AppStart.texts(root(form)).contains("3/5 Detail"));
        answerDetail(form, "Safety Berm", "Tidak Sesuai", "Berm below half wheel height");
        AppStart.tap(root(form), "Next");
        assertEquals("Object detail is required", ShadowToast.getTextOfLatestToast());     // every detail answered
        answerDetail(form, "Road Width", "Sesuai", null);
        // With both details answered, the form moves to the hazard step.
        AppStart.tap(root(form), "Next");

        AppStart.click(shown(form, R.id.bt_add_warning));
        // Opens the hazard dialog straight away to try an empty add.
        DialogHazardConditionActivity dialog = AppStart.next(form, DialogHazardConditionActivity.class);
        // Adding with an empty condition puts the error on the input layout.
        AppStart.click(dialog.findViewById(R.id.btAdd));
        assertEquals("Kondisi bahaya kosong", ((com.google.android.material.textfield.TextInputLayout)
                dialog.findViewById(R.id.tl_hazard_condition)).getError());
        // The dialog stays open until the condition is filled.
        assertEquals(false, dialog.isFinishing());
    }

    @Test
    public void turningThePhoneKeepsTheChosenActivityAndPlace() {
        InputObservationAreaActivity form = openForm();
        fillActivityAndPlace(form);

        // Recreation replaces the activity as a rotation would, so the form variable is rebound to
        // the new instance.
        form = AppStart.recreate(form);
        List<String> shownTexts = AppStart.texts(root(form));
        // Hauling is the name behind the Pengangkutan row picked in step 1; the texts list doubles
        // as the failure message.
        assertTrue(shownTexts.toString(), shownTexts.contains("Hauling") && shownTexts.contains("Pit A Ramp"));
    }

    @Test
    public void aNewActivityDropsTheChainPickedForTheOldOne() {
        InputObservationAreaActivity form = openForm();
        fillActivityAndPlace(form);
        // Pengangkatan replaces the chosen activity, which must clear the sub-activity and the
        // picks below it.
        AppStart.pick(form, shown(form, R.id.et_activity_name), DialogActivity.class, "Pengangkatan");
        AppStart.click(shown(form, R.id.et_material_name));
        assertEquals("Sub activity is required", ShadowToast.getTextOfLatestToast());
        // The refused click starts no dialog.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aNewSiteDropsTheLocationPickedForTheOldOne() {
        InputObservationAreaActivity form = openForm();
        fillActivityAndPlace(form);
        AppStart.pick(form, shown(form, R.id.et_site_name), DialogSiteActivity.class, "South Site");
        // After the site changes, the old location is gone, so its sub-location field reports the
        // missing location.
        AppStart.click(shown(form, R.id.et_location_detail_name));
        assertEquals("Location is required", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** From Home to the critical-area observation form, as the user gets there. */
    static InputObservationAreaActivity openForm() {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "Observation Area");
        OAKActivity menu = AppStart.next(main, OAKActivity.class);
        AppStart.tap(root(menu), "Input Observasi Area Kritis");
        return AppStart.next(menu, InputObservationAreaActivity.class);
    }

    /** Step 1: tools, the activity chain, site, location, sub-location and location info. */
    static void fillActivityAndPlace(Activity form) {
        // Order matters: the tests show a field refuses to open while the field above it is empty,
        // so activity comes before its chain and site comes before location.
        AppStart.pick(form, shown(form, R.id.et_tools_pengamatan_name), DialogToolsPengamatanActivity.class, "Planned Task Observation");
        AppStart.pick(form, shown(form, R.id.et_activity_name), DialogActivity.class, "Pengangkutan");      // the row's description
        AppStart.pick(form, shown(form, R.id.et_sub_activity_name), DialogSubActivity.class, "Pemuatan");
        AppStart.pick(form, shown(form, R.id.et_material_name), DialogMaterialActivity.class, "Coal");
        AppStart.pick(form, shown(form, R.id.et_tools_type_name), DialogJenisToolsActivity.class, "Excavator");
        AppStart.pick(form, shown(form, R.id.et_angkut_type_name), DialogJenisAngkutActivity.class, "Dump Truck");
        AppStart.pick(form, shown(form, R.id.et_angkat_type_name), DialogJenisAngkatActivity.class, "None");
        AppStart.pick(form, shown(form, R.id.et_site_name), DialogSiteActivity.class, "North Site");
        AppStart.pick(form, shown(form, R.id.et_location_name), DialogLocationActivity.class, "Pit A");
        AppStart.pick(form, shown(form, R.id.et_location_detail_name), DialogLocationDetailActivity.class, "Pit A Ramp");
        ((EditText) shown(form, R.id.et_location_info)).setText("Ramp to the crusher");
    }

    /** Picks the answer of one detail of an object of observation, with a note when given. */
    static void answerDetail(Activity form, String detail, String suitability, String note) {
        AppStart.waitUntil(() -> AppStart.texts(root(form)).contains(detail));      // the list is laid out
        // The detail's label sits directly in its row, so its parent holds that detail's own
        // spinner and note field.
        View row = (View) AppStart.byText(form, detail).getParent();
        Spinner answers = row.findViewById(R.id.spinner_common);
        // Selects the entry whose text equals the answer; with no match the selection is left as
        // it was, and with several matches the last one wins.
        for (int i = 0; i < answers.getAdapter().getCount(); i++) {
            if (suitability.equals(answers.getAdapter().getItem(i).toString())) {
                answers.setSelection(i);
            }
        }
        // A null note leaves the field as it is.
        if (note != null) {
            ((EditText) row.findViewById(R.id.et_common)).setText(note);
        }
        // Lets the selection and text listeners run before the next step.
        AppStart.idle();
    }

    /**
     * Opens the hazard dialog from the form, fills the condition, high risk and direct action,
     * adds it, and hands the dialog's result back to the form by hand. The risk spinner is matched
     * by text, as in answerDetail.
     */
    static void addHazardCondition(Activity form, String condition, String highRisk, String action) {
        AppStart.click(shown(form, R.id.bt_add_warning));
        DialogHazardConditionActivity dialog = AppStart.next(form, DialogHazardConditionActivity.class);
        ((EditText) dialog.findViewById(R.id.et_hazard_condition)).setText(condition);
        Spinner risks = dialog.findViewById(R.id.sp_high_risk);
        for (int i = 0; i < risks.getAdapter().getCount(); i++) {
            if (highRisk.equals(risks.getAdapter().getItem(i).toString())) {
                risks.setSelection(i);
            }
        }
        ((EditText) dialog.findViewById(R.id.et_direct_action)).setText(action);
        AppStart.click(dialog.findViewById(R.id.btAdd));
        // A finishing dialog means its own checks passed.
        assertTrue(dialog.isFinishing());
        shadowOf(form).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // Done once the new condition is listed on the form.
        AppStart.waitUntil(() -> AppStart.texts(root(form)).contains(condition));
    }
}
