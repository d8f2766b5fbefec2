/*
 * Tests the steps the detail screen offers for each status, and the checks it makes before it
 * sends one, reusing the helpers of DetailTasklistFragmentNewTest. Each test opens a task filtered
 * by status and first triggers the refusal toasts. It then completes the step and reads the task
 * back from the stub server. server.failNext makes the next call to an endpoint fail, so a test
 * can show that the hub stays open and that a second Confirm gets through. Native graphics mode
 * lets the picked photo be decoded and cropped.
 */
package com.zenbetor.berau.hse.ui.tasklist.detail;

import static com.zenbetor.berau.hse.ui.tasklist.detail.DetailTasklistFragmentNewTest.detail;
import static com.zenbetor.berau.hse.ui.tasklist.detail.DetailTasklistFragmentNewTest.fillAction;
import static com.zenbetor.berau.hse.ui.tasklist.detail.DetailTasklistFragmentNewTest.openTask;
import static com.zenbetor.berau.hse.ui.tasklist.detail.DetailTasklistFragmentNewTest.task;
import static com.zenbetor.berau.hse.ui.tasklist.detail.DetailTasklistFragmentNewTest.use;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;
import com.zenbetor.berau.hse.ui.tasklist.action.ActionTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

/** The workflow steps by status and the rules the detail screen checks before it sends one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the proof photo is decoded, cropped and shown
public class WorkflowStepsTest {

    /**
     * Base64 PNG bytes that photoFile writes to disk as the picture the gallery returns.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4YaMBRwzEcQDxwxLBXOwG1wAAAABJRU5ErkJggg==";

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void thePicMarksTheActionDoneWithAProofPhoto() {
        TaskListActivity hub = openTask(AppStart.signIn(), "Progress");
        RecyclerView actions = detail(hub).findViewById(R.id.rv_action);
        // Task 502 in Progress shows exactly one action row, which must carry a proof photo before
        // the step can be sent.
        AppStart.waitUntil(() -> actions.getChildCount() == 1);

        // without a proof photo the step is refused
        AppStart.tap(detail(hub), "Confirm");
        // The refusal is only a toast, and the hub stays open.
        assertEquals("Foto Tindakan Dibutuhkan", ShadowToast.getTextOfLatestToast());

        AppStart.click(actions.getChildAt(0));
        use(hub, ActionTypeActivity.class, form -> {
            AppStart.click(form.findViewById(R.id.iv_action_image));
            DialogFragment sheet = (DialogFragment) AppStart.visibleDialog(form);
            AppStart.click(sheet.requireView().findViewById(R.id.btn_pick_gallery));
            // The image picker starts the gallery itself. Its next started intent is answered with
            // RESULT_OK and the file's URI, and the picker then finishes and passes the pick to
            // the form.
            use(form, ImagePickerActivity.class, picker -> {
                Intent gallery = shadowOf(picker).getNextStartedActivity();
                shadowOf(picker).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(photoFile(picker)));
            });
            // After the pick, the form starts the cropper. Tapping Crop finishes it and returns
            // the cropped image.
            use(form, CropImageActivity.class, crop -> AppStart.tap(crop.getWindow().getDecorView(), "Crop"));
            ((EditText) form.findViewById(R.id.et_action_desc)).setText("Guard refitted");
            // the photo is encoded in the background; until it is, Done answers "Gambar Dibutuhkan"
            AppStart.waitUntil(() -> {
                // Done is tapped again on each check of the condition. Each refused tap leaves the
                // form open, and the wait ends with the first tap that finishes it.
                AppStart.tap(form.getWindow().getDecorView(), "Done");
                return form.isFinishing();
            });
        });
        AppStart.tap(detail(hub), "Confirm");
        AppStart.waitUntil(hub::isFinishing);

        // The done step moves task 502 to status 511. Its action is marked DONE and carries the
        // description and a non-empty encoded image.
        assertEquals("511", task(server, "502", "status"));
        JsonObject action = server.store().find("tasks", "id", "502").getAsJsonArray("tindakan").get(0).getAsJsonObject();
        assertEquals("DONE", action.get("status").getAsString());
        assertEquals("Guard refitted", action.getAsJsonObject("foto").get("deskripsi").getAsString());
        assertFalse(action.getAsJsonObject("foto").get("image").getAsString().isEmpty());
    }

    @Test
    public void aSubmittedReportNeedsAChoiceAnActionOrAComment() {
        TaskListActivity hub = openTask(AppStart.signIn(), "Submitted");
        AppStart.tap(detail(hub), "Confirm");
        // The checks come in order: first a choice, then for a positive choice an action, then for
        // a negative choice a comment.
        assertEquals("Status Laporan Dibutuhkan", ShadowToast.getTextOfLatestToast());

        AppStart.click(detail(hub).findViewById(R.id.rb_positive));
        AppStart.tap(detail(hub), "Confirm");
        assertEquals("Tindakan Dibutuhkan", ShadowToast.getTextOfLatestToast());

        // an action added and removed again leaves nothing to send
        AppStart.tap(detail(hub), "Tambah tindakan");
        use(hub, ActionTypeActivity.class, form -> {
            fillAction(form, 0, "Highwall not scaled", "Scale the highwall");
            AppStart.tap(form.getWindow().getDecorView(), "Done");
        });
        RecyclerView actions = detail(hub).findViewById(R.id.rv_action);
        // Deleting the only action empties the list and shows the add button again, so a positive
        // send would again lack an action.
        AppStart.click(actions.getChildAt(0).findViewById(R.id.ib_delete));
        assertEquals(0, actions.getAdapter().getItemCount());
        assertTrue(detail(hub).findViewById(R.id.bt_action_add).isShown());

        AppStart.click(detail(hub).findViewById(R.id.rb_negative));
        AppStart.tap(detail(hub), "Confirm");
        assertEquals("Comment is required", ShadowToast.getTextOfLatestToast());
        // The refused negative send made no change on the server, and the task is still 1000.
        assertEquals("1000", task(server, "501", "status"));

        ((EditText) detail(hub).findViewById(R.id.et_comment)).setText("Not a hazard of this area");
        AppStart.tap(detail(hub), "Confirm");
        AppStart.waitUntil(hub::isFinishing);
        assertEquals("6000", task(server, "501", "status"));
        // komentar is compared with its JSON quotes because task() uses toString for every field
        // other than status.
        assertEquals("\"Not a hazard of this area\"", task(server, "501", "komentar"));
    }

    @Test
    public void anEscalatedReportIsConfirmedOnceTheServerAnswers() {
        // The next call to the confirmation endpoint fails. The first Confirm then gives an error
        // toast, the hub stays open, and the task stays at 711.
        server.failNext("/beats/api/master/task/confirmLaporan/{id}/{employee}");
        TaskListActivity hub = openTask(AppStart.signIn(), "Escalation");
        assertTrue(AppStart.texts(detail(hub)).contains("No answer from the PIC for 3 days"));

        AppStart.click(detail(hub).findViewById(R.id.rb_positive));
        AppStart.tap(detail(hub), "Confirm");
        // Any toast ends the wait, since the error text itself is not checked.
        AppStart.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(hub.isFinishing());
        assertEquals("711", task(server, "505", "status"));

        AppStart.tap(detail(hub), "Confirm");
        // The retry reaches the server and moves task 505 to 3000.
        AppStart.waitUntil(hub::isFinishing);
        assertEquals("3000", task(server, "505", "status"));
    }

    /** A picture in the app's files, as the gallery hands it over. */
    private static Uri photoFile(android.content.Context context) {
        // Written under the app's files directory as guard.png. An IOException becomes an
        // AssertionError, so the test fails instead of going on without a picture.
        File file = new File(context.getFilesDir(), "guard.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return Uri.fromFile(file);
    }
}
