/*
 * Robolectric tests of a course assignment: reaching it from a course's first topic, downloading
 * the brief's file, creating a submission with an uploaded file, and adding and deleting comments.
 * Results are checked both on screen and in the stub server's store. openAssignment builds on
 * DetailCourseActivityTest.openCourse, uploadReport drives the create and upload screens, and pick
 * chooses a file in the picker dialog that is showing. setUp points Robolectric's public folders
 * at the external storage root, where uploadReport writes its file. Screens reopened after a save
 * or back press are new activity instances, so the tests follow them with next or waitForNext.
 */
package com.zenbetor.berau.hse.ui.courseassigment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseActivity;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseActivityTest;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseFileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CourseAssigmentActivityTest {

    /**
     * Read for the submission, comment, draft-file and assignment records that a test checks or
     * alters.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
        // as on a device, the public folders lie inside the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    private static List<String> texts(Activity a) {
        // Texts of an activity's whole window, for checks not tied to one view.
        return AppStart.texts(a.getWindow().getDecorView());
    }

    /** From Home to the assignment of the course's first topic. */
    static CourseAssigmentActivity openAssignment() {
        DetailCourseActivity detail = DetailCourseActivityTest.openCourse();
        AppStart.tap(detail.findViewById(R.id.rvModuleCourse), "Topik 1: Identifikasi Bahaya");
        DetailCourseFileActivity section = AppStart.next(detail, DetailCourseFileActivity.class);
        // The section's list loads after the screen opens, so the task row is awaited before the
        // tap.
        AppStart.waitUntil(() -> texts(section).contains("Tugas Identifikasi Bahaya"));
        AppStart.tap(section.findViewById(R.id.rvDetailFileCourse), "Tugas Identifikasi Bahaya");
        CourseAssigmentActivity assignment = AppStart.next(section, CourseAssigmentActivity.class);
        // The screen is ready once "No attempt" shows for the submission state.
        AppStart.waitUntil(() -> texts(assignment).contains("No attempt"));
        return assignment;
    }

    /** Picks a file in the file picker dialog the screen shows. */
    public static void pick(String name) {
        // The latest dialog is taken as the picker, so pick must follow right after the click that
        // opens it.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = null;
        for (View v : AppStart.views(picker.getWindow().getDecorView())) {
            // Keeps the last ListView among the window's views. The dialog must contain one, or
            // the loop below fails on null.
            if (v instanceof ListView) list = (ListView) v;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Clicks every entry whose adapter item equals the name, so the items must be the file
            // names as strings.
            if (name.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
        }
        // Confirms the choice with the dialog's Select button.
        AppStart.tap(picker.getWindow().getDecorView(), "Select");
    }

    @Test
    public void readTheBriefUploadSaveAndComment() throws Exception {
        CourseAssigmentActivity assignment = openAssignment();
        assertTrue(texts(assignment).contains("Isi formulir identifikasi bahaya untuk area kerja Anda lalu unggah hasilnya."));

        // The brief's file is downloaded and handed to a viewer
        AppStart.click(DetailCourseActivityTest.row(assignment.findViewById(R.id.rvIntroFile), "form-ibpr.pdf")
                .findViewById(R.id.btAction));
        // peek leaves the intent in place, so the get below can take it.
        AppStart.waitUntil(() -> shadowOf(assignment).peekNextStartedActivity() != null);
        Intent view = shadowOf(assignment).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer intent's data must name the brief's file.
        assertTrue(view.getData().toString().contains("form-ibpr.pdf"));

        // Create the submission: upload a file, which the save takes in
        AppStart.tap(assignment.getWindow().getDecorView(), "Create Submission");
        CourseCreateAssigmentActivity create = AppStart.next(assignment, CourseCreateAssigmentActivity.class);
        CourseFileAssigmentActivity upload = uploadReport(create);
        // Delivers the upload screen's result code to the create screen by hand, since Robolectric
        // does not pass results itself. The Intent only names the screen the result came from.
        shadowOf(create).receiveResult(new Intent(create, CourseFileAssigmentActivity.class), shadowOf(upload).getResultCode(), null);
        // Waits until the create screen lists the uploaded file before saving.
        AppStart.waitUntil(() -> AppStart.texts(create.findViewById(R.id.rvFile)).contains("laporan-ibpr.txt"));
        AppStart.click(create.findViewById(R.id.btSave));
        // Saving opens a fresh assignment screen, which is awaited rather than reused.
        CourseAssigmentActivity submitted = AppStart.waitForNext(create, CourseAssigmentActivity.class);
        AppStart.waitUntil(() -> texts(submitted).contains("Submitted for grading"));
        assertTrue(AppStart.texts(submitted.findViewById(R.id.rvSubsFile)).contains("laporan-ibpr.txt"));
        JsonObject stored = server.store().find("submissions", "user_id", "501");
        // The stored submission for user 501 must now have the "submitted" status.
        assertEquals("submitted", stored.get("status").getAsString());

        // Comment on it, then delete the comment from the submission
        AppStart.click(submitted.findViewById(R.id.tvKomen));
        CourseCommentAssignmentActivity comments = AppStart.next(submitted, CourseCommentAssignmentActivity.class);
        ((EditText) comments.findViewById(R.id.etKomentar)).setText("Mohon diperiksa");
        AppStart.click(comments.findViewById(R.id.btSend));
        AppStart.waitUntil(() -> AppStart.texts(comments.findViewById(R.id.rvComment)).contains("Mohon diperiksa"));
        // Going back leads to a new assignment screen, whose comment count must include the new
        // comment.
        comments.onBackPressed();
        CourseAssigmentActivity back = AppStart.next(comments, CourseAssigmentActivity.class);
        AppStart.waitUntil(() -> texts(back).contains("Komentar (1)"));
        // Deleting from the submission's comment list brings the count to zero and empties the
        // server's comments.
        AppStart.tap(back.findViewById(R.id.rvSubsComment), "Delete");
        AppStart.waitUntil(() -> texts(back).contains("Komentar (0)"));
        assertEquals(0, server.store().list("assignmentComments").size());
    }

    @Test
    public void deletingTheOnlyCommentEmptiesTheList() {
        CourseAssigmentActivity assignment = openAssignment();
        AppStart.click(assignment.findViewById(R.id.tvKomen));
        CourseCommentAssignmentActivity comments = AppStart.next(assignment, CourseCommentAssignmentActivity.class);
        ((EditText) comments.findViewById(R.id.etKomentar)).setText("Mohon diperiksa");
        AppStart.click(comments.findViewById(R.id.btSend));
        AppStart.waitUntil(() -> AppStart.texts(comments.findViewById(R.id.rvComment)).contains("Mohon diperiksa"));
        AppStart.tap(comments.findViewById(R.id.rvComment), "Delete");
        AppStart.waitUntil(() -> "Komentar berhasil dihapus".equals(ShadowToast.getTextOfLatestToast())
                && comments.findViewById(R.id.rvComment).isShown());
        // After the only comment is deleted, the list shows no texts at all.
        assertEquals(List.of(), AppStart.texts(comments.findViewById(R.id.rvComment)));
    }

    @Test
    public void anAssignmentWithoutASizeLimitTakesTheFile() throws Exception {
        com.google.gson.JsonArray configs = server.store().find("assignments", "id", "501").getAsJsonArray("configs");
        // Walks the config array from the end, so removing entry i leaves the indexes of unvisited
        // entries unchanged. Going forward, removing index 2 of 4 would shift the old index 3 to 2
        // and skip it.
        for (int i = configs.size() - 1; i >= 0; i--) {
            if ("maxsubmissionsizebytes".equals(configs.get(i).getAsJsonObject().get("name").getAsString())) configs.remove(i);
        }
        CourseAssigmentActivity assignment = openAssignment();
        AppStart.tap(assignment.getWindow().getDecorView(), "Create Submission");
        CourseCreateAssigmentActivity create = AppStart.next(assignment, CourseCreateAssigmentActivity.class);
        uploadReport(create);
        // One draft file on the server shows the upload went through with no size limit
        // configured.
        assertEquals(1, server.store().list("draftFiles").size());
    }

    @Test
    public void anEmptySubmissionOrUploadIsRefused() {
        CourseAssigmentActivity assignment = openAssignment();
        AppStart.tap(assignment.getWindow().getDecorView(), "Create Submission");
        CourseCreateAssigmentActivity create = AppStart.next(assignment, CourseCreateAssigmentActivity.class);
        // Waits for the file-limit text, so the save is tried only after the screen has loaded.
        AppStart.waitUntil(() -> texts(create).contains("Maksimal jumlah file : 2"));
        AppStart.click(create.findViewById(R.id.btSave));
        assertEquals("Lengkapi inputan / Pilih file dahulu", ShadowToast.getTextOfLatestToast());

        AppStart.click(create.findViewById(R.id.btFile));
        CourseFileAssigmentActivity upload = AppStart.next(create, CourseFileAssigmentActivity.class);
        AppStart.click(upload.findViewById(R.id.btSave));
        assertEquals("Harus pilih file", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the server: there is no draft file, and the submission stays
        // "new".
        assertEquals(0, server.store().list("draftFiles").size());
        assertEquals("new", server.store().find("submissions", "user_id", "501").get("status").getAsString());
    }

    /** Picks a new text file in the upload screen that the create screen opens, and saves it. */
    private static CourseFileAssigmentActivity uploadReport(CourseCreateAssigmentActivity create) throws IOException {
        AppStart.waitUntil(() -> texts(create).contains("Maksimal jumlah file : 2"));
        AppStart.click(create.findViewById(R.id.btFile));
        CourseFileAssigmentActivity upload = AppStart.next(create, CourseFileAssigmentActivity.class);
        // Writes the report into the external storage root before the picker opens, so it can be
        // picked there.
        Files.write(new File(Environment.getExternalStorageDirectory(), "laporan-ibpr.txt").toPath(),
                "Bahaya: jalan licin".getBytes(StandardCharsets.UTF_8));
        AppStart.click(upload.findViewById(R.id.btFile));
        pick("laporan-ibpr.txt");
        AppStart.click(upload.findViewById(R.id.btSave));
        // The upload screen finishes once its save has been handled.
        AppStart.waitUntil(upload::isFinishing);
        return upload;
    }
}
