/*
 * Exercises the learning course screen that Home's "BeLearning" tile opens. It covers the three
 * ViewPager tabs (monitoring at index 0, all courses at 1, my courses at 2), the category and
 * keyword filters, and the enrolment dialog for self, closed and key-protected courses.
 * openCourses signs in, waits for the learning sign-in, opens the tile, and waits for the
 * all-courses list to fill; every test starts there. Enrolment is checked through the activity
 * started next and through the server's "enrolments" records.
 */
package com.zenbetor.berau.hse.ui.allcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /**
     * Waiting on a known course name matters because the all-courses list fills after the screen
     * opens.
     */
    private CourseActivity openCourses() {
        MainActivity main = AppStart.signIn();
        AppStart.waitForLearningSignIn(main);
        AppStart.openTile(main, "BeLearning");
        CourseActivity courses = AppStart.next(main, CourseActivity.class);
        AppStart.waitUntil(() -> texts(courses, R.id.rvAllCourse).contains("Induksi K3 Dasar"));
        return courses;
    }

    /** The texts one list of the tabs shows. */
    private static List<String> texts(CourseActivity a, int list) {
        // Reads one RecyclerView by id, so each assertion sees a single tab's list.
        return AppStart.texts(a.findViewById(list));
    }

    @Test
    public void browseFilterEnrolHistoryAndMonitoring() {
        CourseActivity courses = openCourses();
        // Monitoring (first tab): the first role of the latest period, its certificates and progress
        AppStart.waitUntil(() -> texts(courses, R.id.rvCourseMonitorRole).contains("Sertifikat Induksi K3 Dasar"));
        // The monitoring role list shows the role name and a progress of 50 percent next to the
        // certificates.
        assertTrue(texts(courses, R.id.rvCourseMonitorRole).contains("Pengawas Operasional"));
        assertTrue(texts(courses, R.id.rvCourseMonitorRole).contains("50 %"));
        AppStart.tap(courses.findViewById(R.id.rvCourseMonitorRole), "Sertifikat Induksi K3 Dasar");
        // Tapping a certificate opens the web view at that certificate's page.
        WebViewActivity certificate = AppStart.next(courses, WebViewActivity.class);
        assertEquals("https://sintesis.example/mod/customcert/view.php?id=2099",
                shadowOf((WebView) certificate.findViewById(R.id.webView)).getLastLoadedUrl());

        // All courses: hidden and uncategorised ones are left out; a category, then a keyword in it
        ((ViewPager) courses.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Runs pending main-thread work so the newly selected tab's list is bound before it is
        // read.
        AppStart.idle();
        assertFalse(texts(courses, R.id.rvAllCourse).contains("Draf Kursus Baru"));
        assertFalse(texts(courses, R.id.rvAllCourse).contains("Webinar HSE"));
        ((Spinner) courses.findViewById(R.id.spinCategory)).setSelection(2);
        AppStart.waitUntil(() -> texts(courses, R.id.rvAllCourse).contains("Audit Lingkungan Lanjutan")
                && !texts(courses, R.id.rvAllCourse).contains("Induksi K3 Dasar"));
        EditText search = courses.findViewById(R.id.etCari);
        search.setText("limbah");
        // On this tab, the keyword search runs on the keyboard's search action, not while typing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.waitUntil(() -> texts(courses, R.id.rvAllCourse).contains("Pengelolaan Limbah B3")
                && !texts(courses, R.id.rvAllCourse).contains("Audit Lingkungan Lanjutan"));

        // Enrol in the course found (auto enrolment): the course opens and the server keeps the enrolment
        AppStart.tap(courses.findViewById(R.id.rvAllCourse), "Pengelolaan Limbah B3");
        AppStart.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btNextEnroll) != null);
        Dialog enrol = ShadowDialog.getLatestDialog();
        // A course with self enrolment shows this message before enrolling.
        assertEquals("Anda akan langsung terdaftar di kursus ini", ((TextView) enrol.findViewById(R.id.messEnroll)).getText().toString());
        AppStart.click(enrol.findViewById(R.id.btNextEnroll));
        AppStart.waitUntil(() -> shadowOf(courses).peekNextStartedActivity() != null);
        DetailCourseActivity detail = AppStart.next(courses, DetailCourseActivity.class);
        // The course id 103 travels to the detail screen as the "courseId" extra. The server must
        // then hold exactly one enrolment for course 103 and user 501.
        assertEquals(103, detail.getIntent().getIntExtra("courseId", 0));
        assertEquals(1, server.store().where("enrolments", java.util.Map.of("filter[course_id]", "103", "filter[user_id]", "501")).size());

        // My courses: the courses followed, with their progress
        ((ViewPager) courses.findViewById(R.id.viewPager)).setCurrentItem(2);
        AppStart.idle();
        // The first two texts of the my-courses list are the first course's name followed by its
        // progress.
        assertEquals(List.of("Induksi K3 Dasar", "0 %"), texts(courses, R.id.rvMyCourse).subList(0, 2));
    }

    @Test
    public void clearingTheMyCoursesSearchShowsEveryCourseAgain() {
        CourseActivity courses = openCourses();
        ((ViewPager) courses.findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView myCourses = courses.findViewById(R.id.rvMyCourse);
        // The user follows two courses, and the test waits until the adapter holds both.
        AppStart.waitUntil(() -> myCourses.getAdapter().getItemCount() == 2);
        // The search box is found through the list's parent because each tab has its own etCari.
        EditText search = ((View) myCourses.getParent()).findViewById(R.id.etCari);
        // On this tab, typing alone filters the list, so "induksi" leaves one row and an empty
        // text brings back both.
        search.setText("induksi");
        AppStart.idle();
        assertEquals(1, AppStart.rows(myCourses).size());
        search.setText("");
        AppStart.idle();
        assertEquals(2, AppStart.rows(myCourses).size());
    }

    @Test
    public void closedCoursesRefuseAndAnEnrolmentKeyIsChecked() {
        CourseActivity courses = openCourses();
        View list = courses.findViewById(R.id.rvAllCourse);
        AppStart.tap(list, "Audit Lingkungan Lanjutan");
        // Tapping a closed course shows the refusal message in the enrolment dialog at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Anda tidak dapat mendaftarkan diri dalam kursus ini",
                ((TextView) dialog.findViewById(R.id.messEnroll)).getText().toString());
        AppStart.click(dialog.findViewById(R.id.btNextEnroll));

        AppStart.wait(Duration.ofSeconds(1));   // the grid takes one tap a second
        AppStart.tap(list, "Bekerja di Ketinggian");
        // The same dialog object is shown again, now with the enrolment key field visible.
        AppStart.waitUntil(() -> dialog.isShowing() && dialog.findViewById(R.id.etPassEnroll).isShown());
        ((EditText) dialog.findViewById(R.id.etPassEnroll)).setText("salah");
        AppStart.click(dialog.findViewById(R.id.btNextEnroll));
        // A wrong key gives a toast and keeps the dialog open for another try.
        AppStart.waitUntil(() -> "Password pendaftaran salah".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etPassEnroll)).setText("tinggi2024");
        AppStart.click(dialog.findViewById(R.id.btNextEnroll));
        AppStart.waitUntil(() -> shadowOf(courses).peekNextStartedActivity() != null);
        // The correct key opens course 102.
        assertEquals(102, AppStart.next(courses, DetailCourseActivity.class).getIntent().getIntExtra("courseId", 0));
    }
}
