/*
 * Robolectric tests of each task step in the commissioning task list, reusing
 * TasklistActivityTest's helpers to sign in, open the list, find tab and detail fragments, and
 * read tab titles. Each test picks a task from the tab its step belongs to and tries the send. It
 * checks the toast naming what is missing, supplies it, and then reads the register from the stub
 * server's store to check the status id and saved fields. The class runs in Robolectric's native
 * graphics mode, so the proof photo written in the execution test is a real encoded image.
 */
package com.zenbetor.berau.hse.ui.commissioning.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.commissioning.CommissioningActivity;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.ApprovalFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.ConfirmFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.ExecutionFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.RejectFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.SchedulingFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail.ApprovalDetailFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail.ConfirmDetailFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail.ExecutionDetailFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail.RejectDetailFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail.SchedulingDetailFragment;
import com.zenbetor.berau.hse.util.CropImageUtilActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;

import stubserver.StubServer;

/** The steps of each task kind, what each one asks for before it is sent, and a refused send. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TasklistRulesTest {

    /**
     * Lets tests change stored records or arrange a failure before the screen loads, and read the
     * records afterwards.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void rejectingAVerificationNeedsAReasonAndSendsItToRevision() {
        TasklistActivity tasks = TasklistActivityTest.open(TasklistActivityTest.menu(AppStart.USER, AppStart.PASSWORD));
        AppStart.tap(TasklistActivityTest.fragment(tasks, ConfirmFragment.class).requireView(), "DT-101");
        View detail = TasklistActivityTest.fragment(tasks, ConfirmDetailFragment.class).requireView();
        AppStart.click(detail.findViewById(R.id.rb_negative));
        AppStart.click(detail.findViewById(R.id.btn_send_unit));
        // The negative choice with no reason is refused on the spot with this toast.
        assertEquals("Alasan Penolakan Belum diisi", ShadowToast.getTextOfLatestToast());
        // The register's taskKey is still "approval", which shows the refused send changed nothing
        // on the server.
        assertEquals("approval", register(1).get("taskKey").getAsString());

        ((EditText) detail.findViewById(R.id.et_note_reject)).setText("Nomor lambung tidak terbaca");
        AppStart.click(detail.findViewById(R.id.btn_send_unit));
        // With a reason typed in, the send succeeds and the activity finishes.
        AppStart.waitUntil(tasks::isFinishing);
        // 4111 is the status id these tests expect after a rejection. The reason typed above must
        // be the note of the newest history entry.
        assertEquals(4111, register(1).getAsJsonObject("status").get("id").getAsInt());
        assertEquals("Nomor lambung tidak terbaca", lastHistory(1).get("note").getAsString());
    }

    @Test
    public void schedulingNeedsADate() {
        TasklistActivity tasks = TasklistActivityTest.open(TasklistActivityTest.menu(AppStart.USER, AppStart.PASSWORD));
        AppStart.tap(TasklistActivityTest.fragment(tasks, SchedulingFragment.class).requireView(), "LV-301");
        View detail = TasklistActivityTest.fragment(tasks, SchedulingDetailFragment.class).requireView();
        // Sending before any date is picked yields the toast below.
        AppStart.click(detail.findViewById(R.id.btn_send_unit));
        assertEquals("Jadwal Pelaksanaan Belum diisi", ShadowToast.getTextOfLatestToast());

        // Three days after the test's own clock, so the expected date moves with the current day.
        LocalDate day = LocalDate.now().plusDays(3);
        AppStart.click(detail.findViewById(R.id.iv_calendar));
        // The picker is a DialogFragment added under the tag "date_picker_dialog", and its Dialog
        // is a DatePickerDialog.
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) tasks.getSupportFragmentManager()
                .findFragmentByTag("date_picker_dialog")).requireDialog();
        // DatePickerDialog months are zero-based, so LocalDate's 1-to-12 month is lowered by one;
        // March, month 3, is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        AppStart.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.click(detail.findViewById(R.id.btn_send_unit));
        AppStart.waitUntil(tasks::isFinishing);
        assertEquals(4103, register(3).getAsJsonObject("status").get("id").getAsInt());
        // The stored date is compared with LocalDate.toString, which is in yyyy-MM-dd form.
        assertEquals(day.toString(), register(3).get("scheduledCommissioningDate").getAsString());
    }

    @Test
    public void completingAnExecutionNeedsAProofPhoto() throws IOException {
        TasklistActivity tasks = TasklistActivityTest.open(TasklistActivityTest.menu(AppStart.USER, AppStart.PASSWORD));
        AppStart.tap(TasklistActivityTest.fragment(tasks, ExecutionFragment.class).requireView(), "DZ-401");
        ExecutionDetailFragment execution = TasklistActivityTest.fragment(tasks, ExecutionDetailFragment.class);
        View detail = execution.requireView();
        AppStart.click(detail.findViewById(R.id.rb_positive));
        AppStart.click(detail.findViewById(R.id.btn_send_unit));
        // A positive result without a proof photo is refused with this toast.
        assertEquals("Bukti Commissioning Belum Diisi", ShadowToast.getTextOfLatestToast());

        AppStart.click(detail.findViewById(R.id.iv_add_photo_1));
        // The add-photo click shows a dialog fragment whose view holds the take-photo button.
        View sheet = ((DialogFragment) AppStart.visibleDialog(tasks)).requireView();
        AppStart.click(sheet.findViewById(R.id.btn_take_photo));
        ImagePickerActivity camera = AppStart.next(tasks, ImagePickerActivity.class);
        // The image picker's next started activity is the camera capture intent, which names the
        // output Uri the photo goes to.
        Intent capture = shadowOf(camera).getNextStartedActivity();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is created in the app's external Pictures folder under that Uri's last path
        // segment.
        try (OutputStream out = new FileOutputStream(new File(camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                output.getLastPathSegment()))) {
            // A 64 by 48 pixel bitmap is compressed as JPEG at quality 90 into the file.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Robolectric does not pass results between activities by itself. The test therefore
        // delivers the camera's result to the picker, and then the picker's result to the task
        // list.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(tasks).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        AppStart.idle();
        // After idle, the task list has started the crop screen.
        CropImageUtilActivity crop = AppStart.next(tasks, CropImageUtilActivity.class);
        AppStart.click(crop.findViewById(R.id.btCrop));
        // The crop result is forwarded to the task list by hand, the same way as the picker's.
        shadowOf(tasks).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Waits until the register holds a non-null commissioningDocument1Id, so the photo is
        // uploaded before the send is tried again.
        AppStart.waitUntil(() -> register(4).has("commissioningDocument1Id") && !register(4).get("commissioningDocument1Id").isJsonNull());
        AppStart.waitUntil(() -> true);

        AppStart.click(detail.findViewById(R.id.btn_send_unit));
        AppStart.waitUntil(tasks::isFinishing);
        assertEquals(4104, register(4).getAsJsonObject("status").get("id").getAsInt());
        // The stub store must hold a blob under the document id the register now points to.
        assertNotNull(server.store().blob(register(4).get("commissioningDocument1Id").getAsString()));
    }

    @Test
    public void releaseIssuesTheSko() {
        TasklistActivity tasks = TasklistActivityTest.open(TasklistActivityTest.menu(AppStart.USER, AppStart.PASSWORD));
        // WT-501 sits on the Release tab, whose fragment class is ApprovalFragment.
        AppStart.tap(TasklistActivityTest.fragment(tasks, ApprovalFragment.class).requireView(), "WT-501");
        View detail = TasklistActivityTest.fragment(tasks, ApprovalDetailFragment.class).requireView();
        AppStart.click(detail.findViewById(R.id.rb_positive));
        AppStart.click(detail.findViewById(R.id.btn_send_unit));
        AppStart.waitUntil(tasks::isFinishing);
        assertEquals(4106, register(5).getAsJsonObject("status").get("id").getAsInt());
        // The expected SKO number uses the current year, as in SKO/NTH/<year>/0005, so it moves
        // with the clock.
        assertEquals("SKO/NTH/" + LocalDate.now().getYear() + "/0005", register(5).get("permitNumber").getAsString());
    }

    @Test
    public void aRevisedTaskGoesBackToVerification() {
        TasklistActivity tasks = TasklistActivityTest.open(TasklistActivityTest.menu(AppStart.USER, AppStart.PASSWORD));
        AppStart.tap(TasklistActivityTest.fragment(tasks, RejectFragment.class).requireView(), "GD-601");
        View detail = TasklistActivityTest.fragment(tasks, RejectDetailFragment.class).requireView();
        // The revision detail shows the reason already stored with the task.
        assertEquals("Foto unit kurang jelas", ((EditText) detail.findViewById(R.id.et_note_reject)).getText().toString());
        AppStart.click(detail.findViewById(R.id.rb_positive));
        // This detail sends with btn_approve, not the btn_send_unit of the other details.
        AppStart.click(detail.findViewById(R.id.btn_approve));
        AppStart.waitUntil(tasks::isFinishing);
        assertEquals(4101, register(7).getAsJsonObject("status").get("id").getAsInt());
    }

    @Test
    public void aRefusedStepKeepsTheTaskOpen() {
        // Arranged before the list opens; the path is given as a template with an {id}
        // placeholder.
        server.failNext("/sid2/commissioning/task/{id}");
        TasklistActivity tasks = TasklistActivityTest.open(TasklistActivityTest.menu(AppStart.USER, AppStart.PASSWORD));
        AppStart.tap(TasklistActivityTest.fragment(tasks, ConfirmFragment.class).requireView(), "DT-101");
        View detail = TasklistActivityTest.fragment(tasks, ConfirmDetailFragment.class).requireView();
        AppStart.click(detail.findViewById(R.id.rb_positive));
        AppStart.click(detail.findViewById(R.id.btn_send_unit));
        // The test waits on the failure toast because a refused send neither finishes the activity
        // nor changes the register.
        AppStart.waitUntil(() -> "Laporan Gagal Terkirim".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tasks.isFinishing());
        // The status is still 4101, as it was before the send.
        assertEquals(4101, register(1).getAsJsonObject("status").get("id").getAsInt());
    }

    @Test
    public void tabsFollowTheUsersPrivileges() {
        CommissioningActivity menu = TasklistActivityTest.menu("SID2005", "eko2005");
        // The second account sees only these two menu entries.
        assertEquals("[Tasklist Commissioning, Informasi Unit]", AppStart.texts(menu.findViewById(R.id.rv_sub_menu)).toString());
        TasklistActivity tasks = TasklistActivityTest.open(menu);
        // That account has only the revision tab, with one task.
        assertEquals("[Revisi (1)]", TasklistActivityTest.tabs(tasks));
        assertEquals(true, AppStart.texts(TasklistActivityTest.fragment(tasks, RejectFragment.class).requireView()).contains("EX-208"));
    }

    @Test
    public void aTaskWithNoHistoryYetOpens() {
        // Replaces the register's histories with an empty array before the screen loads, so the
        // detail is built for a task with no history.
        register(1).add("histories", new com.google.gson.JsonArray());
        TasklistActivity tasks = TasklistActivityTest.open(TasklistActivityTest.menu(AppStart.USER, AppStart.PASSWORD));
        AppStart.tap(TasklistActivityTest.fragment(tasks, ConfirmFragment.class).requireView(), "DT-101");
        View detail = TasklistActivityTest.fragment(tasks, ConfirmDetailFragment.class).requireView();
        assertEquals("DT-101", ((android.widget.TextView) detail.findViewById(R.id.tv_hull_number)).getText().toString());
        // For such a task cardUnit7 stays hidden, while the hull number still fills in.
        assertEquals(View.GONE, detail.findViewById(R.id.cardUnit7).getVisibility());
    }

    @Test
    public void aTabWhoseSitesAreAllInactiveShowsItsEmptyList() {
        // Marks PIC record 1 inactive before the list loads.
        server.store().find("commissioningPic", "id", "1").addProperty("isActive", false);
        TasklistActivity tasks = TasklistActivityTest.open(TasklistActivityTest.menu(AppStart.USER, AppStart.PASSWORD));
        // The verification tab loses its count entirely, showing "Verifikasi" rather than
        // "Verifikasi (0)", while the other tabs keep theirs.
        assertEquals("[Verifikasi, Penjadwalan (1), Pelaksanaan (1), Release (1), Revisi (1)]", TasklistActivityTest.tabs(tasks));
        View confirm = TasklistActivityTest.fragment(tasks, ConfirmFragment.class).requireView();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_empty).getVisibility());
    }

    private JsonObject register(int id) {
        // The int id is passed to the store's find as a string.
        return server.store().find("commissioningRegister", "id", String.valueOf(id));
    }

    private JsonObject lastHistory(int id) {
        com.google.gson.JsonArray histories = register(id).getAsJsonArray("histories");
        // Takes the last entry as the newest. The array must not be empty, or get(-1) throws.
        return histories.get(histories.size() - 1).getAsJsonObject();
    }
}
