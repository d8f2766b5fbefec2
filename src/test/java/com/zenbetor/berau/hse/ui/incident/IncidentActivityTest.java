/*
 * Tests of the incident report flow opened from the home tile. The location step is filled with
 * the hazard test's helper. The chronology step gets text, a date and a photo, and the sent report
 * is checked in the offline queue as parsed JSON. Other tests check the order of required-field
 * toasts and that backing out of the send dialog restores the form. pickDate drives the date
 * picker, and takePhotoThroughChooser walks the chooser, camera file and crop screen until the
 * application's photo holds an encoded image.
 */
package com.zenbetor.berau.hse.ui.incident;

import static com.zenbetor.berau.hse.AppStart.answer;
import static com.zenbetor.berau.hse.ui.hazard.HazardActivityTest.fillLocation;
import static com.zenbetor.berau.hse.AppStart.root;
import static com.zenbetor.berau.hse.AppStart.shown;
import static com.zenbetor.berau.hse.AppStart.signedInWithMasterData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IncidentActivityTest {

    @Before
    public void setUp() {
        // The returned server is not kept; these tests check only the app's offline queue and
        // screens.
        AppStart.server();
    }

    @Test
    public void incidentReportFromHomeGoesToTheOfflineQueue() throws IOException {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeIncident");
        IncidentActivity incident = AppStart.next(main, IncidentActivity.class);
        fillLocation(incident);
        AppStart.tap(root(incident), "Next");

        ((EditText) shown(incident, R.id.et_chronology)).setText("Dump truck hit the berm at the ramp");
        // A day one ahead of now is picked, so the stored date can only come from the picker, not
        // from today's date.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        pickDate(incident, day);
        takePhotoThroughChooser(incident);
        AppStart.tap(root(incident), "Complete");
        // Answers the send question with yes; the activity is then expected to finish.
        answer(DialogInterface.BUTTON_POSITIVE);

        assertTrue(incident.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself; passing it to
        // main is what produces the success toast checked next.
        shadowOf(main).receiveResult(incident.getIntent(), shadowOf(incident).getResultCode(), shadowOf(incident).getResultIntent());
        assertEquals("Success Create Incident Report", ShadowToast.getTextOfLatestToast());
        List<DataOffline> queue = new OfflineRepositoryImpl().getOfflineList();
        assertEquals(1, queue.size());
        assertEquals("INCIDENT", queue.get(0).getType());
        // The label joins site, location and sub-location with " | ", as filled by fillLocation.
        assertEquals("North Site | Pit A | Pit A Ramp", queue.get(0).getLabel());
        JsonObject body = JsonParser.parseString(queue.get(0).getJsonData()).getAsJsonObject();
        assertEquals("Dump truck hit the berm at the ramp", body.get("kronologi").getAsString());
        // Expected "tanggal" is the picked day at 00:00:00.000 local time in epoch milliseconds,
        // as a string: clone the day, zero the hour, minute, second and millisecond, then take
        // getTimeInMillis.
        Calendar midnight = (Calendar) day.clone();
        midnight.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE), 0, 0, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        assertEquals(String.valueOf(midnight.getTimeInMillis()), body.get("tanggal").getAsString());
        assertEquals("Near the haul road", body.get("ketLokasi").getAsString());
        // These ids come from the location step and the signed-in user's master data.
        assertEquals(1, body.get("idPerusahaan").getAsInt());
        assertEquals(111, body.get("idLokasiDetil").getAsInt());
        assertEquals(1001, body.get("idPelapor").getAsInt());
        // The first "ffr" entry carries the photo, with a non-empty encoded image and the
        // chronology copied as its description.
        JsonObject photo = body.getAsJsonArray("ffr").get(0).getAsJsonObject();
        assertFalse(photo.get("image").getAsString().isEmpty());
        assertEquals("Dump truck hit the berm at the ramp", photo.get("deskripsi").getAsString());
    }

    @Test
    public void chronologyAndDateAreRequired() {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeIncident");
        IncidentActivity incident = AppStart.next(main, IncidentActivity.class);
        fillLocation(incident);
        AppStart.tap(root(incident), "Next");

        // With nothing filled, chronology is checked first; the date is checked only once
        // chronology has text.
        AppStart.tap(root(incident), "Complete");
        assertEquals("Chronology is required", ShadowToast.getTextOfLatestToast());
        ((EditText) shown(incident, R.id.et_chronology)).setText("Dump truck hit the berm");
        AppStart.tap(root(incident), "Complete");
        assertEquals("Incident time is required", ShadowToast.getTextOfLatestToast());
        // The form stays on its second step and nothing is queued.
        assertTrue(AppStart.texts(root(incident)).contains("2/2 Chronology"));
        assertEquals(0, new OfflineRepositoryImpl().getOfflineList().size());
    }

    @Test
    public void closingTheSendQuestionWithBackBringsTheFormBack() throws IOException {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeIncident");
        IncidentActivity incident = AppStart.next(main, IncidentActivity.class);
        fillLocation(incident);
        AppStart.tap(root(incident), "Next");
        ((EditText) shown(incident, R.id.et_chronology)).setText("Dump truck hit the berm");
        pickDate(incident, Calendar.getInstance());
        takePhotoThroughChooser(incident);
        AppStart.tap(root(incident), "Complete");

        // Pressing back on the send dialog closes it; idle runs pending work before the form's
        // visibility is checked.
        ShadowDialog.getLatestDialog().onBackPressed();
        AppStart.idle();
        assertEquals(View.VISIBLE, incident.findViewById(R.id.stepper_layout).getVisibility());
        assertEquals(View.GONE, incident.findViewById(R.id.pb_loading).getVisibility());
        // Sending again after the cancel must still queue exactly one report.
        AppStart.tap(root(incident), "Complete");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(incident.isFinishing());
        assertEquals(1, new OfflineRepositoryImpl().getOfflineList().size());
    }

    /** Opens the date picker, taps the day and OK. */
    private static void pickDate(IncidentActivity incident, Calendar day) {
        AppStart.click(shown(incident, R.id.ib_date));
        DatePickerDialog picker = (DatePickerDialog) AppStart.visibleDialog(incident);
        // Selects the day on the picker object, then presses the library's OK button; the form
        // shows it with two-digit day and month and a four-digit year.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        AppStart.click(picker.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(day.getTime()),
                ((TextView) shown(incident, R.id.tv_date)).getText().toString());
    }

    /**
     * Taps the photo: the image chooser offers the camera, which writes a JPEG where it was told; the crop screen crops
     * it and the form encodes the crop.
     */
    private static void takePhotoThroughChooser(Activity form) throws IOException {
        AppStart.click(shown(form, R.id.iv_image));
        // The photo tap starts a chooser whose first initial intent is the camera, carrying the
        // output Uri the form will read.
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 64 by 48 JPEG at quality 90 into the external files dir under the Uri's last
        // path segment, which is what a camera would leave there.
        try (OutputStream out = new FileOutputStream(new File(form.getExternalFilesDir(null), output.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The chooser result has null data, so the form has to find the photo at the output Uri it
        // chose.
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, null);
        CropImageActivity crop = AppStart.next(form, CropImageActivity.class);
        AppStart.tap(crop.getWindow().getDecorView(), "Crop");
        // The crop result is fed back by hand, as for any finished activity under Robolectric.
        shadowOf(form).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Encoding the crop finishes later, so the test waits until the application's photo holds
        // base64 text.
        AppStart.waitUntil(() -> app.getPhoto().getImageBase64() != null);
    }
}
