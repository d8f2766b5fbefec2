/*
 * Drives the five-step observation report opened from the BeObservation tile: location, team and
 * looked-up people, checklist, notes, and a photo before submit. The full run checks that
 * submitting finishes the form, that Main then opens the task list, and that exactly one
 * OBSERVATION entry lands in the offline repository with a JSON body holding the id of every pick.
 * Other tests check that each step blocks Next with a toast until its required parts are set, that
 * the team takes two people, that a manual entry needs an eight-digit NPK, and that the filled
 * location step survives recreation. Shared helpers fill the location step, add a manual employee
 * and tick a checklist item.
 */
package com.zenbetor.berau.hse.ui.observation;

import static com.zenbetor.berau.hse.AppStart.answer;
import static com.zenbetor.berau.hse.AppStart.root;
import static com.zenbetor.berau.hse.AppStart.shown;
import static com.zenbetor.berau.hse.AppStart.signedInWithMasterData;
import static com.zenbetor.berau.hse.AppStart.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogAddManualEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.jeniskegiatan.DialogJenisKegiatanActivity;
import com.zenbetor.berau.hse.ui.dialog.location.DialogLocationActivity;
import com.zenbetor.berau.hse.ui.dialog.location.detail.DialogLocationDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.pja.DialogPjaActivity;
import com.zenbetor.berau.hse.ui.dialog.pjachild.DialogPjaChildActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.ui.dialog.toolspengamatan.DialogToolsPengamatanActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/** The observation report: Home tile → five steps → the offline queue. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObservationActivityTest {

    @Before
    public void setUp() {
        // Starts the stub server before any test signs in.
        AppStart.server();
    }

    @Test
    public void observationReportFromHomeGoesToTheOfflineQueue() throws IOException {
        // Uses the helper that signs in with master data, so the names picked below can be found.
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeObservation");
        ObservationActivity form = AppStart.next(main, ObservationActivity.class);
        fillLocation(form);
        AppStart.tap(root(form), "Next");
        // Step two: the team company and member, then the look-up company and person; each pick
        // opens the named dialog activity and chooses the row with that text.
        AppStart.pick(form, shown(form, R.id.tv_team_company_name), DialogCompanyActivity.class, "PT Sample Mining Company");
        AppStart.pick(form, shown(form, R.id.bt_team_add), DialogEmployeeActivity.class, "Citra Lestari");
        AppStart.pick(form, shown(form, R.id.tv_lookup_company_name), DialogCompanyActivity.class, "PT Contractor Example");
        AppStart.pick(form, shown(form, R.id.bt_lookup_add), DialogEmployeeActivity.class, "Budi Santoso");
        // A third person is entered by hand; the body later joins its name and NPK as "Dedi
        // Kurniawan - 12345678".
        addManualEmployee(form, "Dedi Kurniawan", "12345678", "Tyre fitter");
        // The team has one picked person, and the look-up has Budi plus the manual entry, so the
        // counters read 1 and 2.
        assertTrue(AppStart.texts(root(form)).containsAll(List.of("Jumlah 1 Karyawan", "Jumlah 2 Karyawan")));
        AppStart.tap(root(form), "Next");
        // Step three: the Helmet checklist item answered with "Tidak dipakai".
        check(form, "Helmet", "Tidak dipakai");
        AppStart.tap(root(form), "Next");
        ((EditText) shown(form, R.id.et_note)).setText("Helmet left in the cab");
        ((EditText) shown(form, R.id.et_action)).setText("Helmet worn before leaving the cab");
        ((EditText) shown(form, R.id.et_feedback)).setText("Crew briefed");
        // Step four holds the three notes; step five takes the photo on the object image.
        AppStart.tap(root(form), "Next");
        takePhoto(form, shown(form, R.id.iv_object_image));
        AppStart.tap(root(form), "Submit");
        // Confirms the submit dialog with its positive button.
        answer(DialogInterface.BUTTON_POSITIVE);

        assertTrue(form.isFinishing());
        // Robolectric does not hand the form's result back to Main, so it is delivered by hand,
        // after which Main opens the task list.
        shadowOf(main).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(TaskListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The report is queued offline, so exactly one queue entry is expected.
        List<DataOffline> queue = new OfflineRepositoryImpl().getOfflineList();
        assertEquals(1, queue.size());
        assertEquals("OBSERVATION", queue.get(0).getType());
        // The label joins site, location and sub-location with " | ".
        assertEquals("North Site | Pit A | Pit A Ramp", queue.get(0).getLabel());
        JsonObject body = JsonParser.parseString(queue.get(0).getJsonData()).getAsJsonObject();
        // Picked names are stored as ids: the company as 1, the location as 111, the PJA as 201
        // and its child as 204.
        assertEquals(1, body.get("idPerusahaan").getAsInt());
        assertEquals(111, body.get("idLokasi").getAsInt());
        assertEquals(201, body.get("idPja").getAsInt());
        assertEquals(204, body.get("idPjaChild").getAsInt());
        assertEquals(1001, body.get("idPelapor").getAsInt());
        assertEquals("Loading", body.get("jenisKegiatan").getAsString());
        assertEquals("Helmet left in the cab", body.get("deskripsi").getAsString());
        // listKR holds the team member, here id 1003, and listOP holds the looked-up people in
        // order, with the manual entry last.
        assertEquals(1003, body.getAsJsonArray("listKR").get(0).getAsJsonObject().get("idKaryawan").getAsInt());
        assertEquals(List.of("Budi Santoso", "Dedi Kurniawan - 12345678"), List.of(
                body.getAsJsonArray("listOP").get(0).getAsJsonObject().get("nama").getAsString(),
                body.getAsJsonArray("listOP").get(1).getAsJsonObject().get("nama").getAsString()));
        // odr holds the checklist answer: Helmet as object detail 4011, its chosen answer mapped
        // to "402".
        JsonObject detail = body.getAsJsonArray("odr").get(0).getAsJsonObject();
        assertEquals(4011, detail.get("idObyekDetil").getAsInt());
        assertEquals("402", detail.getAsJsonArray("idObjectDetilMapings").get(0).getAsString());
    }

    @Test
    public void eachStepHoldsTheUserUntilItsRequiredPartsAreThere() {
        // open() lands on the first step; picking only the tools is not enough to pass it.
        ObservationActivity form = open();
        AppStart.pick(form, shown(form, R.id.et_tools_pengamatan_name), DialogToolsPengamatanActivity.class, "Inspeksi Rutin");
        AppStart.tap(root(form), "Next");
        // Without a company, the first Next stops with this toast.
        assertEquals("Company is required", ShadowToast.getTextOfLatestToast());
        fillLocation(form);
        // With the location step complete, Next moves on to the team step.
        AppStart.tap(root(form), "Next");

        // The team step's check stops first at the missing look-up company, then at the missing
        // look-up employee, and passes once Budi is added.
        AppStart.tap(root(form), "Next");
        assertEquals("Company look up is required", ShadowToast.getTextOfLatestToast());
        AppStart.pick(form, shown(form, R.id.tv_lookup_company_name), DialogCompanyActivity.class, "PT Contractor Example");
        AppStart.tap(root(form), "Next");
        assertEquals("Employee look up is required", ShadowToast.getTextOfLatestToast());
        AppStart.pick(form, shown(form, R.id.bt_lookup_add), DialogEmployeeActivity.class, "Budi Santoso");
        AppStart.tap(root(form), "Next");

        // Ticking Helmet without an answer leaves the spinner on its hint, so Next asks for the
        // note answer.
        check(form, "Helmet", null);
        AppStart.tap(root(form), "Next");
        assertEquals("Jawaban Catatan Dibutuhkan", ShadowToast.getTextOfLatestToast());
        check(form, "Helmet", "Dipakai");
        // With an answer the checklist passes; the next Next on empty notes stops with "Note is
        // required" while the header reads step 4 of 5.
        AppStart.tap(root(form), "Next");
        AppStart.tap(root(form), "Next");
        assertEquals("Note is required", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.texts(root(form)).contains("4/5 Feedback"));
    }

    @Test
    public void theTeamHoldsTwoPeopleAndAManualEntryNeedsAnEightDigitNpk() {
        ObservationActivity form = open();
        fillLocation(form);
        AppStart.tap(root(form), "Next");
        AppStart.pick(form, shown(form, R.id.tv_team_company_name), DialogCompanyActivity.class, "PT Sample Mining Company");
        AppStart.pick(form, shown(form, R.id.bt_team_add), DialogEmployeeActivity.class, "Citra Lestari");
        AppStart.pick(form, shown(form, R.id.bt_team_add), DialogEmployeeActivity.class, "Eko Saputra");
        // After two team picks the add button is gone, so no third member can be added.
        assertEquals(android.view.View.GONE, form.findViewById(R.id.bt_team_add).getVisibility());

        AppStart.click(shown(form, R.id.button_add_lookup));
        DialogAddManualEmployeeActivity dialog = AppStart.next(form, DialogAddManualEmployeeActivity.class);
        ((EditText) dialog.findViewById(R.id.et_employee_name)).setText("Dedi Kurniawan");
        ((EditText) dialog.findViewById(R.id.et_employee_position)).setText("Tyre fitter");
        ((EditText) dialog.findViewById(R.id.et_employee_npk)).setText("1234567");
        // Seven digits keep Add disabled and set the NPK error; the eight digits below enable it.
        assertEquals(false, dialog.findViewById(R.id.btAdd).isEnabled());
        assertEquals("NPK kurang", ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.tl_employee_npk)).getError());
        ((EditText) dialog.findViewById(R.id.et_employee_npk)).setText("12345678");
        assertEquals(true, dialog.findViewById(R.id.btAdd).isEnabled());
    }

    @Test
    public void turningThePhoneKeepsTheFilledLocationStep() {
        ObservationActivity form = open();
        fillLocation(form);

        // Recreation destroys and restarts the activity; the PJA and sub-location picked before
        // must still be shown.
        form = AppStart.recreate(form);
        List<String> shownTexts = AppStart.texts(root(form));
        assertTrue(shownTexts.toString(), shownTexts.contains("PJA Pit A") && shownTexts.contains("Pit A Ramp"));
    }

    /**
     * Signs in, opens the BeObservation tile and returns the form at its first step.
     */
    private static ObservationActivity open() {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeObservation");
        return AppStart.next(main, ObservationActivity.class);
    }

    /** The location step: tools, company, site, location, sub-location, location info, both PJAs and the activity type. */
    static void fillLocation(Activity form) {
        AppStart.pick(form, shown(form, R.id.et_tools_pengamatan_name), DialogToolsPengamatanActivity.class, "Inspeksi Rutin");
        AppStart.pick(form, shown(form, R.id.tv_company_name), DialogCompanyActivity.class, "PT Sample Mining Company");
        AppStart.pick(form, shown(form, R.id.tv_site_name), DialogSiteActivity.class, "North Site");
        AppStart.pick(form, shown(form, R.id.tv_location_name), DialogLocationActivity.class, "Pit A");
        AppStart.pick(form, shown(form, R.id.tv_sub_location_name), DialogLocationDetailActivity.class, "Pit A Ramp");
        ((EditText) shown(form, R.id.et_location_info)).setText("Loading point");
        AppStart.pick(form, shown(form, R.id.et_pja_bc_name), DialogPjaActivity.class, "PJA Pit A");
        // In the full run this crew is the PJA child sent as idPjaChild 204.
        AppStart.pick(form, shown(form, R.id.et_pja_work_partner_name), DialogPjaChildActivity.class, "Crew Pit A Day");
        AppStart.pick(form, shown(form, R.id.et_jenis_kegiatan), DialogJenisKegiatanActivity.class, "Loading");
    }

    /**
     * Fills the manual dialog and presses Add, then passes the dialog's result back to the form by
     * hand, as Robolectric does not; idling lets the form update its look-up list.
     */
    private static void addManualEmployee(Activity form, String name, String npk, String position) {
        AppStart.click(shown(form, R.id.button_add_lookup));
        DialogAddManualEmployeeActivity dialog = AppStart.next(form, DialogAddManualEmployeeActivity.class);
        ((EditText) dialog.findViewById(R.id.et_employee_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_employee_position)).setText(position);
        ((EditText) dialog.findViewById(R.id.et_employee_npk)).setText(npk);
        AppStart.click(dialog.findViewById(R.id.btAdd));
        // Valid fields make Add finish the dialog.
        assertTrue(dialog.isFinishing());
        shadowOf(form).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        AppStart.idle();
    }

    /** Ticks an object detail of the checklist and picks its answer (none: the hint stays). */
    static void check(Activity form, String detail, String answer) {
        AppStart.waitUntil(() -> AppStart.texts(root(form)).contains(detail));      // the list is laid out
        // The view found by its text is used as the checklist checkbox.
        CheckBox box = (CheckBox) AppStart.byText(form, detail);
        // Clicking only when the box is unticked keeps the call repeatable: checking the same item
        // twice, as the step test does, leaves it ticked.
        if (!box.isChecked()) {
            AppStart.click(box);
        }
        // The answer spinner is looked up within the checkbox's parent.
        Spinner answers = ((android.view.View) box.getParent()).findViewById(R.id.sp_object_note);
        // With a null answer the loop never runs and the spinner keeps its hint; otherwise each
        // entry whose text matches is selected, so the last match wins.
        for (int i = 0; answer != null && i < answers.getAdapter().getCount(); i++) {
            if (answer.equals(answers.getAdapter().getItem(i).toString())) {
                answers.setSelection(i);
            }
        }
        // Idling lets the selection take effect before the caller moves on.
        AppStart.idle();
    }
}
