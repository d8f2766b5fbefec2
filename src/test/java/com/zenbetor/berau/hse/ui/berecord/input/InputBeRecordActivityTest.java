/*
 * Covers the three-step BeRecord input form: the employee with a work permit, the record with its
 * category, sanction, dates and approvers, and the description with a photo. Each test signs in,
 * opens the form from the BeRecord menu, and fills steps through pickers that `AppStart.pick`
 * opens and answers. The tests check the record stored on the stub server on success, the toast
 * each incomplete step shows, that a failed request returns the form without storing anything, and
 * how choices made earlier behave after a step is shown again or the screen is rebuilt. The
 * helpers change the live activity, so they must run in step order.
 */
package com.zenbetor.berau.hse.ui.berecord.input;

import static com.zenbetor.berau.hse.AppStart.answer;
import static com.zenbetor.berau.hse.AppStart.root;
import static com.zenbetor.berau.hse.AppStart.shoot;
import static com.zenbetor.berau.hse.AppStart.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.berecord.BeRecordActivity;
import com.zenbetor.berau.hse.ui.dialog.categoryrecord.DialogCategoryRecordActivity;
import com.zenbetor.berau.hse.ui.dialog.company.online.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.online.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.golden.rule.online.DialogGoldenRuleActivity;
import com.zenbetor.berau.hse.ui.dialog.incidentcase.DialogIncidentCaseActivity;
import com.zenbetor.berau.hse.ui.dialog.penalty.DialogPenaltyActivity;
import com.zenbetor.berau.hse.ui.dialog.workingtype.DialogWorkingTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/**
 * Native graphics mode lets the camera and image views actually draw during the photo steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputBeRecordActivityTest {

    /**
     * The stub server the form posts to; tests read stored records and blobs from it and make
     * chosen calls fail.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void violationWithItsEvidenceIsRecordedAndWaitsForThePjo() throws IOException {
        InputBeRecordActivity input = open();
        employeeStep(input);
        recordStep(input);
        uploadStep(input);
        AppStart.tap(root(input), "Complete");
        // Confirms the "Complete" dialog; nothing is sent until this answer.
        answer(DialogInterface.BUTTON_POSITIVE);
        // The activity finishing is the sign that the record was saved.
        AppStart.waitUntil(input::isFinishing);

        assertEquals("Success Create BeRecord", ShadowToast.getTextOfLatestToast());
        List<JsonObject> records = server.store().list("beRecordRegister");
        // Takes the last stored record, so records the server already held do not affect the
        // check.
        JsonObject record = records.get(records.size() - 1);
        assertEquals("Citra Lestari", record.getAsJsonObject("employee").get("name").getAsString());
        // The company id is compared as a string, while the other ids are compared as numbers.
        assertEquals("1", record.getAsJsonObject("company").get("id").getAsString());      // the PJO's own company
        assertEquals(81, record.getAsJsonObject("workingPermit").get("id").getAsInt());
        assertEquals(61, record.getAsJsonObject("beRecordType").get("id").getAsInt());
        assertEquals("VIOLATION", record.getAsJsonObject("beRecordType").getAsJsonObject("type").get("code").getAsString());
        assertEquals(201, record.getAsJsonObject("goldenRule").get("id").getAsInt());
        assertEquals(71, record.getAsJsonObject("insidenCase").get("id").getAsInt());
        assertEquals(1001, record.getAsJsonObject("picVerifikasi").get("id").getAsInt());
        // The start date equals today because the date picker's default date was accepted.
        assertEquals(LocalDate.now().toString(), record.get("startDateBeRecord").getAsString());
        assertEquals("Tidak memakai helm di area tambang", record.get("description").getAsString());
        // The photo blob exists under the record's upload id, so the upload ran before the record
        // was stored.
        assertNotNull(server.store().blob(record.get("uploadReportId").getAsString()));
        // The new record waits in the PJO upload task.
        assertEquals("pjoUpload", record.get("taskKey").getAsString());
    }

    @Test
    public void eachStepAsksForWhatIsMissingAndAFailedSubmitKeepsTheForm() throws IOException {
        InputBeRecordActivity input = open();
        // Tapping "Next" with no employee shows a toast, and the form stays on the first step.
        AppStart.tap(root(input), "Next");
        assertEquals("Nama Karyawan Dibutuhkan", ShadowToast.getTextOfLatestToast());
        // The work permit picker refuses to open before an employee is chosen.
        AppStart.click(shown(input, R.id.tv_work_permit_name));
        assertEquals(input.getString(R.string.err_employee_required), ShadowToast.getTextOfLatestToast());

        employeeStep(input);
        // The penalty picker needs a record type first, so its toast asks for the type.
        AppStart.click(shown(input, R.id.et_penalty_name));
        assertEquals("Jenis BeRecord", ShadowToast.getTextOfLatestToast());
        AppStart.tap(root(input), "Next");
        assertEquals("Kategori Dibutuhkan", ShadowToast.getTextOfLatestToast());

        recordStep(input);
        AppStart.tap(root(input), "Complete");
        // "Complete" with no description is stopped before any request is sent.
        assertEquals(input.getString(R.string.err_description_required), ShadowToast.getTextOfLatestToast());
        uploadStep(input);
        int before = server.store().list("beRecordRegister").size();
        // Makes only the next init call return an error, so the test can check that the form comes
        // back.
        server.failNext("/sid2/beRecord/init");
        AppStart.tap(root(input), "Complete");
        answer(DialogInterface.BUTTON_POSITIVE);
        // Showing the stepper again means the form was given back after the error.
        AppStart.waitUntil(() -> input.findViewById(R.id.stepper_layout).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"));
        assertFalse(input.isFinishing());
        // The same count as before shows that the failed submit stored no record.
        assertEquals(before, server.store().list("beRecordRegister").size());
    }

    @Test
    public void aFailedUploadGivesTheFormBackAndTheRecordIsSentOnTheNextTry() throws IOException {
        InputBeRecordActivity input = open();
        employeeStep(input);
        recordStep(input);
        uploadStep(input);
        int before = server.store().list("beRecordRegister").size();
        // This time the photo upload fails, which happens before the record is created.
        server.failNext("/beats2/upload");
        AppStart.tap(root(input), "Complete");
        answer(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(() -> input.findViewById(R.id.stepper_layout).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"));
        // The loading bar must be hidden again so the form can be used.
        assertEquals(View.GONE, input.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(before, server.store().list("beRecordRegister").size());

        // A second try with the same form, with no failure set, stores exactly one record.
        AppStart.tap(root(input), "Complete");
        answer(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(input::isFinishing);
        assertEquals(before + 1, server.store().list("beRecordRegister").size());
    }

    @Test
    public void aCancelledCategoryPickerLeavesTheTypeChoosable() {
        InputBeRecordActivity input = open();
        employeeStep(input);
        AppStart.pick(input, shown(input, R.id.et_category_name), DialogCategoryRecordActivity.class, "Keselamatan Kerja");
        // The type buttons become enabled only after the category's record types have loaded.
        AppStart.waitUntil(() -> input.findViewById(R.id.rb_negative).isEnabled());

        AppStart.click(shown(input, R.id.et_category_name));
        DialogCategoryRecordActivity picker = AppStart.next(input, DialogCategoryRecordActivity.class);
        // Backing out of the picker sends no chosen category.
        picker.onBackPressed();
        AppStart.idle();
        assertTrue(picker.isFinishing());
        // The cancelled result is passed to the form by hand, as Robolectric does not deliver it.
        shadowOf(input).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppStart.idle();
        // The category picked earlier stays after the cancel, and the type can still be chosen.
        assertEquals("Keselamatan Kerja", ((EditText) shown(input, R.id.et_category_name)).getText().toString());
        AppStart.waitUntil(() -> input.findViewById(R.id.rb_negative).isEnabled());
        AppStart.click(input.findViewById(R.id.rb_negative));
        AppStart.pick(input, shown(input, R.id.et_penalty_name), DialogPenaltyActivity.class, "Teguran Tertulis");
        assertEquals("Teguran Tertulis", ((EditText) shown(input, R.id.et_penalty_name)).getText().toString());
    }

    @Test
    public void aPenaltyOfTheFormerTypeIsNotBroughtBackWhenTheStepIsShownAgain() {
        InputBeRecordActivity input = open();
        employeeStep(input);
        AppStart.pick(input, shown(input, R.id.et_category_name), DialogCategoryRecordActivity.class, "Keselamatan Kerja");
        // Waits on the positive button here, the one that is clicked later.
        AppStart.waitUntil(() -> input.findViewById(R.id.rb_positive).isEnabled());
        AppStart.click(input.findViewById(R.id.rb_negative));
        AppStart.pick(input, shown(input, R.id.et_penalty_name), DialogPenaltyActivity.class, "Teguran Tertulis");
        // Switching to the positive type should drop the sanction picked for the negative type.
        AppStart.click(input.findViewById(R.id.rb_positive));
        AppStart.tap(root(input), "Back");
        AppStart.tap(root(input), "Next");

        AppStart.tap(root(input), "Next");
        // After going back and forward, "Next" asks for the sanction, so the old one was not
        // brought back.
        assertEquals("Sanksi/Prestasi Dibutuhkan", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewCompanyAsksForItsPicAgainWhenTheStepIsShownAgain() {
        InputBeRecordActivity input = open();
        employeeStep(input);
        AppStart.pick(input, shown(input, R.id.et_category_name), DialogCategoryRecordActivity.class, "Keselamatan Kerja");
        AppStart.waitUntil(() -> input.findViewById(R.id.rb_negative).isEnabled());
        AppStart.click(input.findViewById(R.id.rb_negative));
        // The loop does the same thing for the verification pair and then the approval pair: pick
        // a company, its employee, then another company.
        for (int[] pair : new int[][]{{R.id.et_company_verification_name, R.id.et_employee_verification_name},
                {R.id.et_company_approval_name, R.id.et_employee_approval_name}}) {
            AppStart.pick(input, shown(input, pair[0]), DialogCompanyActivity.class, "PT Sample Mining Company");
            AppStart.pick(input, shown(input, pair[1]), DialogEmployeeActivity.class, "Andi Pratama");
            AppStart.pick(input, shown(input, pair[0]), DialogCompanyActivity.class, "PT Contractor Example");
        }
        AppStart.tap(root(input), "Back");
        AppStart.tap(root(input), "Next");

        // Both employee fields are empty after the step is shown again, because each company was
        // changed after its employee was picked.
        assertEquals(List.of("", ""), List.of(((EditText) shown(input, R.id.et_employee_verification_name)).getText().toString(),
                ((EditText) shown(input, R.id.et_employee_approval_name)).getText().toString()));
    }

    @Test
    public void aTurnedPhoneAfterTheTypeIsChosenKeepsTheForm() {
        InputBeRecordActivity input = open();
        employeeStep(input);
        AppStart.pick(input, shown(input, R.id.et_category_name), DialogCategoryRecordActivity.class, "Keselamatan Kerja");
        AppStart.waitUntil(() -> input.findViewById(R.id.rb_negative).isEnabled());
        AppStart.click(input.findViewById(R.id.rb_negative));
        // Rebuilds the activity as a configuration change would, and the test goes on with the new
        // instance.
        InputBeRecordActivity turned = AppStart.recreate(input);
        AppStart.tap(root(turned), "Next");

        // The category survives the rebuild and still shows on the next step.
        assertEquals("Keselamatan Kerja", ((EditText) shown(turned, R.id.et_category_name)).getText().toString());
    }

    private static InputBeRecordActivity open() {
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "BeRecord");
        BeRecordActivity menu = AppStart.next(main, BeRecordActivity.class);
        AppStart.tap(root(menu), "Input BeRecord");
        // The form is reached as a user would reach it: main screen, BeRecord tile, then the input
        // menu entry.
        return AppStart.next(menu, InputBeRecordActivity.class);
    }

    /** The person of the PJO's company and their work permit. */
    private static void employeeStep(InputBeRecordActivity input) {
        // The employee must be picked before the work permit, whose picker needs an employee.
        AppStart.pick(input, shown(input, R.id.tv_employee_name), DialogEmployeeActivity.class, "Citra Lestari");
        AppStart.pick(input, shown(input, R.id.tv_work_permit_name), DialogWorkingTypeActivity.class, "Operator Alat Berat");
        // Moves on to the record step.
        AppStart.tap(root(input), "Next");
    }

    /** A violation: category, its sanction, golden rule, incident, the dates and who verifies and approves. */
    private static void recordStep(InputBeRecordActivity input) {
        AppStart.pick(input, shown(input, R.id.et_category_name), DialogCategoryRecordActivity.class, "Keselamatan Kerja");
        // Clicking the negative button before it is enabled would do nothing.
        AppStart.waitUntil(() -> input.findViewById(R.id.rb_negative).isEnabled());   // the category has violations
        AppStart.click(input.findViewById(R.id.rb_negative));
        // The penalty picker lists only sanctions for the chosen negative type.
        AppStart.pick(input, shown(input, R.id.et_penalty_name), DialogPenaltyActivity.class, "Teguran Tertulis");
        AppStart.pick(input, shown(input, R.id.et_golden_rule_name), DialogGoldenRuleActivity.class, "Working at Height");
        AppStart.pick(input, shown(input, R.id.et_incident_name), DialogIncidentCaseActivity.class, "Near Miss");
        // Both dates are set to today through their picker dialogs.
        today(input, R.id.et_start_date);
        today(input, R.id.et_due_date);
        // Each employee is picked after their company, as the later test shows that changing the
        // company clears the employee.
        AppStart.pick(input, shown(input, R.id.et_company_verification_name), DialogCompanyActivity.class, "PT Sample Mining Company");
        AppStart.pick(input, shown(input, R.id.et_employee_verification_name), DialogEmployeeActivity.class, "Andi Pratama");
        AppStart.pick(input, shown(input, R.id.et_company_approval_name), DialogCompanyActivity.class, "PT Sample Mining Company");
        AppStart.pick(input, shown(input, R.id.et_employee_approval_name), DialogEmployeeActivity.class, "Andi Pratama");
        // Moves on to the upload step.
        AppStart.tap(root(input), "Next");
    }

    /** The description and a photo taken through the document sheet. */
    private static void uploadStep(InputBeRecordActivity input) throws IOException {
        ((EditText) shown(input, R.id.et_object_description)).setText("Tidak memakai helm di area tambang");
        // Tapping the image opens the document sheet.
        AppStart.click(shown(input, R.id.iv_object_image));
        DialogFragment sheet = (DialogFragment) AppStart.visibleDialog(input);
        AppStart.click(sheet.requireView().findViewById(R.id.btn_take_photo));
        // Gives the pending camera request a taken photo.
        shoot(input);
        // The sheet closing marks the end of the photo step.
        AppStart.waitUntil(() -> !sheet.isAdded());
    }

    /** Opens the date field's picker and takes the date it offers (today). */
    private static void today(InputBeRecordActivity input, int field) {
        AppStart.click(shown(input, field));
        // Finds the picker by its fragment tag and accepts the date it offers.
        DialogFragment picker = (DialogFragment) input.getSupportFragmentManager().findFragmentByTag("date_picker_dialog");
        AppStart.click(((AlertDialog) picker.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
