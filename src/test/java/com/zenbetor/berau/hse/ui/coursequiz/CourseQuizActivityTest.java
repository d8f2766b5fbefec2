/*
 * Drives the course quiz under Robolectric against a stub server, checking both what the screens
 * show and the attempt records the server stores. openQuiz walks from Home into the course's
 * second topic and opens a named quiz's info screen, and each test starts an attempt from there.
 * answerAndNext feeds each answer as the web view would: it clicks Next, then hands the pending
 * JavaScript callback a JSON-quoted string, waits out the save delay and checks for the next page.
 * Attempts are looked up in the server store under user_id 501.
 */
package com.zenbetor.berau.hse.ui.coursequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CourseQuizActivityTest {

    /**
     * Assigned before each test; the tests read stored attempts from its store rather than from
     * the app.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    private static List<String> texts(Activity a) {
        // Reads text from the whole decor view, so it covers every view in the activity's window.
        return AppStart.texts(a.getWindow().getDecorView());
    }

    /** From Home to the quiz's info screen in the course's second topic. */
    static CourseQuizInfoActivity openQuiz(String name) {
        // Each hop waits until the target name is listed before tapping it, because the section
        // and info screens fill their lists after they open.
        DetailCourseActivity detail = DetailCourseActivityTest.openCourse();
        AppStart.tap(detail.findViewById(R.id.rvModuleCourse), "Topik 2: Evaluasi");
        DetailCourseFileActivity section = AppStart.next(detail, DetailCourseFileActivity.class);
        AppStart.waitUntil(() -> texts(section).contains(name));
        AppStart.tap(section.findViewById(R.id.rvDetailFileCourse), name);
        CourseQuizInfoActivity info = AppStart.next(section, CourseQuizInfoActivity.class);
        AppStart.waitUntil(() -> texts(info).contains(name));
        return info;
    }

    /** The page shown in the quiz's web view. */
    private static String page(CourseQuizActivity quiz) {
        // The quiz renders each page through loadDataWithBaseURL, and the shadow keeps only the
        // last call, so this is the current page. It is null until the first load, which is why
        // callers wait for non-null first.
        return shadowOf((WebView) quiz.findViewById(R.id.wvQuiz)).getLastLoadDataWithBaseURL().data;
    }

    /** The page's answer as the web view reports it, then the save (2 s later) and the move. */
    private static void answerAndNext(CourseQuizActivity quiz, String answer, String nextQuestion) {
        AppStart.click(quiz.findViewById(R.id.btNext));
        // evaluateJavascript delivers a JSON-encoded value, so the answer is wrapped in quotes:
        // "1" reaches the activity as "\"1\"".
        shadowOf((WebView) quiz.findViewById(R.id.wvQuiz)).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + answer + "\"");
        // The fixed two-second wait covers the activity's delayed save before the next page is
        // checked.
        AppStart.wait(Duration.ofSeconds(2));
        // A null nextQuestion marks the last page, which is done once quizLay is hidden; otherwise
        // the step is done when the newly loaded page contains the next question's text.
        AppStart.waitUntil(() -> nextQuestion == null ? quiz.findViewById(R.id.quizLay).getVisibility() == android.view.View.GONE : page(quiz).contains(nextQuestion));
    }

    @Test
    public void timedAttemptAnsweredPageByPageThenReviewAndSummary() {
        CourseQuizInfoActivity info = openQuiz("Kuis K3 Dasar");

        AppStart.click(info.findViewById(R.id.btStartQuiz));
        // The check requires a dialog that actually holds tvWaktu, so an earlier dialog left as
        // the latest one cannot satisfy the wait.
        AppStart.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvWaktu) != null);
        Dialog time = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) time.findViewById(R.id.tvWaktu)).getText().toString().startsWith("Waktu mengerjakan adalah 10 menit ."));
        AppStart.click(time.findViewById(R.id.btOk));
        CourseQuizActivity quiz = AppStart.next(info, CourseQuizActivity.class);
        AppStart.waitUntil(() -> shadowOf((WebView) quiz.findViewById(R.id.wvQuiz)).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(quiz).contains("Apa fungsi helm keselamatan?"));

        // There are three pages: option "1" for the first two and the typed text "P3K" for the
        // third. Each call names the question expected next.
        answerAndNext(quiz, "1", "APD wajib dipakai di area tambang.");
        answerAndNext(quiz, "1", "Singkatan pertolongan pertama pada kecelakaan?");
        answerAndNext(quiz, "P3K", null);
        // the countdown runs in the toolbar
        AppStart.waitUntil(() -> ((TextView) quiz.findViewById(R.id.toolbar_text)).getText().toString().matches("0:9:\\d+"));
        JsonObject attempt = server.store().find("attempts", "user_id", "501");
        // The stored attempt holds one answer per answered page, which makes 3 here.
        assertEquals(3, attempt.getAsJsonObject("answers").size());

        // Finishing the attempt asks for confirmation, and the review screen opens only after that
        // dialog's OK.
        AppStart.click(quiz.findViewById(R.id.btNextAtm));
        AppStart.click(ShadowDialog.getLatestDialog().findViewById(R.id.btOk));
        CourseQuizReviewActivity review = AppStart.waitForNext(quiz, CourseQuizReviewActivity.class);
        // The test waits for the correct-answer count to reach 3 before reading the grade, since
        // the review fills in after loading.
        AppStart.waitUntil(() -> "3".contentEquals(((TextView) review.findViewById(R.id.tvBenar)).getText()));
        assertEquals("10.0", ((TextView) review.findViewById(R.id.tvGrade)).getText().toString());
        // The attempt's state reads finished once the review is shown.
        assertEquals("finished", server.store().find("attempts", "user_id", "501").get("state").getAsString());

        AppStart.click(review.findViewById(R.id.btFinish));
        CourseSummaryActivity summary = AppStart.next(review, CourseSummaryActivity.class);
        AppStart.waitUntil(() -> texts(summary).contains("Highest grade : 10.0"));
        // The summary row reads, in order: attempt number 1, state, marks 3.0, grade 10.0 and the
        // Review action.
        assertEquals(List.of("1", "Finished", "3.0", "10.0", "Review"), AppStart.texts(summary.findViewById(R.id.rvSummary)));
    }

    @Test
    public void aShortAnswerIsSavedAsTyped() {
        CourseQuizInfoActivity info = openQuiz("Kuis K3 Dasar");
        AppStart.click(info.findViewById(R.id.btStartQuiz));
        AppStart.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btOk) != null);
        AppStart.click(ShadowDialog.getLatestDialog().findViewById(R.id.btOk));
        CourseQuizActivity quiz = AppStart.next(info, CourseQuizActivity.class);
        AppStart.waitUntil(() -> shadowOf((WebView) quiz.findViewById(R.id.wvQuiz)).getLastLoadDataWithBaseURL() != null);
        answerAndNext(quiz, "1", "APD wajib dipakai di area tambang.");
        answerAndNext(quiz, "1", "Singkatan pertolongan pertama pada kecelakaan?");
        // the web view reports the typed text (Kotak "P3K") as a JSON string
        answerAndNext(quiz, "Kotak \\\"P3K\\\"", null);
        // The saved value is the decoded text with plain quotes, stored under the third question's
        // key "3".
        assertEquals("Kotak \"P3K\"", server.store().find("attempts", "user_id", "501").getAsJsonObject("answers").get("3").getAsString());
    }

    @Test
    public void aQuizWithAPasswordStartsOnlyWithIt() {
        CourseQuizInfoActivity info = openQuiz("Kuis Remedial");
        AppStart.click(info.findViewById(R.id.btStartQuiz));
        Dialog password = ShadowDialog.getLatestDialog();
        // Submitting an empty password sets a field error instead of contacting the server.
        AppStart.click(password.findViewById(R.id.btNextEnroll));
        assertEquals("Harus diisi", ((EditText) password.findViewById(R.id.etPassEnroll)).getError().toString());

        ((EditText) password.findViewById(R.id.etPassEnroll)).setText("salah");
        AppStart.click(password.findViewById(R.id.btNextEnroll));
        AppStart.waitUntil(() -> "Password kuis salah".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the store without any attempt.
        assertEquals(0, server.store().list("attempts").size());

        // Pressing Start again opens a fresh dialog, so the latest dialog is fetched again rather
        // than the old one reused.
        AppStart.click(info.findViewById(R.id.btStartQuiz));
        password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.etPassEnroll)).setText("remedial");
        AppStart.click(password.findViewById(R.id.btNextEnroll));
        // The quiz screen is awaited rather than expected at once. No time-limit dialog is clicked
        // on this path.
        CourseQuizActivity quiz = AppStart.waitForNext(info, CourseQuizActivity.class);
        AppStart.waitUntil(() -> shadowOf((WebView) quiz.findViewById(R.id.wvQuiz)).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(quiz).contains("Area kerja harus diperiksa sebelum bekerja."));
    }
}
