/*
 * Follows one enrolled course from its detail screen. It covers a self-marked completion tick, a
 * page with intro, content and a video slider that completes when left, a URL module, and a
 * section's PDF resource downloaded and shown in the reader. Further tests cover a page whose HTML
 * holds an image and a video, and a completion request that fails. Two Robolectric shadows stand
 * in for PdfRenderer and its Page, reading the page count and size from the PDF text. openCourse
 * navigates to the course, state reads the server's completion records, reloaded waits out the
 * reload after a completion, and row finds the list row that holds a text.
 */
package com.zenbetor.berau.hse.ui.allcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.coursepage.CoursePageActivity;
import com.zenbetor.berau.hse.ui.coursepage.VideoPlayerActivity;
import com.zenbetor.berau.hse.ui.courseresource.CourseResourceActivity;
import com.zenbetor.berau.hse.ui.courseurl.CourseUrlActivity;
import com.zenbetor.berau.hse.ui.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DetailCourseActivityTest.ShadowPdfRenderer.class, DetailCourseActivityTest.ShadowPdfPage.class})
public class DetailCourseActivityTest {

    /**
     * The platform's PDF renderer runs native code the test host lacks: this one reads the page count and page size
     * from the document itself and draws nothing.
     */
    @Implements(PdfRenderer.class)
    public static class ShadowPdfRenderer {
        /**
         * The renderer being shadowed; openPage hands it to each Page so a page can reach this
         * shadow's document.
         */
        @RealObject
        private PdfRenderer real;
        /**
         * The whole file as text. Each byte maps to one char, so binary parts survive and the
         * regexes can scan it.
         */
        private String document;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            document = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
            // Any input that does not start with %PDF throws IOException from the constructor, so
            // the reader's error path runs for such files.
            if (!document.startsWith("%PDF")) {
                throw new IOException("not a PDF document");
            }
        }

        @Implementation
        protected int getPageCount() {
            // Counts "/Type /Page" entries not followed by "s", which leaves out the /Pages tree
            // node. With a limit of -1 the split keeps trailing empty pieces, so n matches give
            // n+1 pieces. One page object plus a /Pages node gives 2 pieces, a count of 1, and the
            // reader's "1/1".
            return document.split("/Type\\s*/Page(?!s)", -1).length - 1;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Builds a Page through its non-public constructor; with this shadow set, that call
            // lands in ShadowPdfPage's constructor.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ReflectionHelpers.ClassParameter.from(PdfRenderer.class, real),
                    ReflectionHelpers.ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
        }
    }

    /** A page of {@link ShadowPdfRenderer}: its index and the size of the document's media box. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPdfPage {
        private int index;
        private int width;
        private int height;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.index = index;
            // Takes the third and fourth numbers of the first /MediaBox, the upper-right corner.
            // For [0 0 595.28 841.89] that gives a width of 595 and a height of 841 after
            // truncation. Every page gets the first box whatever its index. If no box is found,
            // group() throws IllegalStateException.
            Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*[-\\d.]+\\s+[-\\d.]+\\s+([\\d.]+)\\s+([\\d.]+)")
                    .matcher(((ShadowPdfRenderer) Shadow.extract(renderer)).document);
            box.find();
            width = (int) Double.parseDouble(box.group(1));
            height = (int) Double.parseDouble(box.group(2));
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /** From Home: BeLearning, then the enrolled course "Induksi K3 Dasar" in the course list. */
    public static DetailCourseActivity openCourse() {
        // The course is reached the way a user does: sign in, then the learning tile, then the
        // course tapped in the all-courses list.
        MainActivity main = AppStart.signIn();
        AppStart.waitForLearningSignIn(main);
        AppStart.openTile(main, "BeLearning");
        CourseActivity courses = AppStart.next(main, CourseActivity.class);
        AppStart.waitUntil(() -> AppStart.texts(courses.findViewById(R.id.rvAllCourse)).contains("Induksi K3 Dasar"));
        AppStart.tap(courses.findViewById(R.id.rvAllCourse), "Induksi K3 Dasar");
        DetailCourseActivity detail = AppStart.next(courses, DetailCourseActivity.class);
        // Waiting for "Forum Diskusi" makes sure the general section's modules are bound before
        // callers look up rows.
        AppStart.waitUntil(() -> AppStart.texts(detail.findViewById(R.id.rvGeneralCourse)).contains("Forum Diskusi"));
        return detail;
    }

    private int state(String cmid) {
        // Returns the state of the first completion record for the module id and user 501. It
        // returns 0 when there is no record, so "no record" and "state 0" read the same.
        return server.store().where("completions", Map.of("filter[cmid]", cmid, "filter[user_id]", "501"))
                .stream().mapToInt(c -> c.get("state").getAsInt()).findFirst().orElse(0);
    }

    /** Lets the reload that follows a completion come back (half a second for the calls to go out). */
    private static void reloaded(DetailCourseActivity detail) {
        long start = System.currentTimeMillis();
        // The half-second floor keeps the wait from passing before the reload has begun, while
        // isRefreshing is still false.
        AppStart.waitUntil(() -> System.currentTimeMillis() - start > 500
                && !((SwipeRefreshLayout) detail.findViewById(R.id.swipeRefresh)).isRefreshing());
    }

    /** The list row that shows the text. */
    public static View row(View list, String text) {
        for (View v : AppStart.views(list)) {
            // Matches the exact text, then climbs parents up to the list's direct child, so
            // findViewById on the result reaches the row's other views. It throws AssertionError
            // when no view shows the text.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                while (v.getParent() != list) v = (View) v.getParent();
                return v;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void sectionsModulesCompletionAndContent() {
        DetailCourseActivity detail = openCourse();
        View general = detail.findViewById(R.id.rvGeneralCourse);
        assertTrue(AppStart.texts(detail.findViewById(R.id.rvModuleCourse)).contains("Topik 1: Identifikasi Bahaya"));

        // Ticking a self-marked activity stores its completion
        CheckBox tick = (row(general, "Forum Diskusi")).findViewById(R.id.statusModule);
        // Module 2001 is the forum activity, and a state of 1 on the server marks it as complete.
        AppStart.click(tick);
        AppStart.waitUntil(() -> state("2001") == 1);
        reloaded(detail);
        // The row is looked up again because the reload rebinds the list.
        assertTrue(((CheckBox) row(general, "Forum Diskusi").findViewById(R.id.statusModule)).isChecked());

        // A page: intro, content, slider; its video plays in the player; leaving it completes the page
        AppStart.tap(general, "Materi Pengantar K3");
        CoursePageActivity page = AppStart.next(detail, CoursePageActivity.class);
        AppStart.waitUntil(() -> AppStart.texts(page.getWindow().getDecorView()).contains("Baca materi berikut sebelum mengerjakan tugas."));
        View video = null;
        // The slider item whose videoOverlay is visible is the video, and its ivContent is the
        // view to tap. If no such item exists, video stays null.
        for (View v : AppStart.views(page.findViewById(R.id.imageSlider))) {
            if (v.getId() == R.id.videoOverlay && v.getVisibility() == View.VISIBLE) {
                video = ((View) v.getParent()).findViewById(R.id.ivContent);
            }
        }
        AppStart.click(video);
        VideoPlayerActivity player = AppStart.next(page, VideoPlayerActivity.class);
        // The player receives the file URL with a token query parameter appended.
        assertEquals("https://sintesis.example/pluginfile/lms-video/video-induksi.mp4?token=YOUR_API_TOKEN",
                shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        page.onBackPressed();
        // Robolectric does not pass the page's back result to the detail screen on its own, so it
        // is delivered here; the detail screen then marks page 2002 complete.
        shadowOf(detail).receiveResult(new Intent(detail, CoursePageActivity.class), shadowOf(page).getResultCode(),
                shadowOf(page).getResultIntent());
        AppStart.waitUntil(() -> state("2002") == 1);
        reloaded(detail);

        // A URL: its link opens in the in-app browser
        AppStart.tap(general, "Referensi Regulasi");
        CourseUrlActivity url = AppStart.next(detail, CourseUrlActivity.class);
        AppStart.waitUntil(() -> AppStart.texts(url.getWindow().getDecorView()).contains("https://docs.example/regulasi/keselamatan-tambang"));
        AppStart.tap(url.getWindow().getDecorView(), "https://docs.example/regulasi/keselamatan-tambang");
        WebViewActivity browser = AppStart.next(url, WebViewActivity.class);
        assertEquals("https://docs.example/regulasi/keselamatan-tambang",
                shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());

        // A section's resource file: downloaded from the server and shown in the reader
        AppStart.tap(detail.findViewById(R.id.rvModuleCourse), "Topik 1: Identifikasi Bahaya");
        DetailCourseFileActivity section = AppStart.next(detail, DetailCourseFileActivity.class);
        AppStart.waitUntil(() -> AppStart.texts(section.findViewById(R.id.rvDetailFileCourse)).contains("Modul Identifikasi Bahaya"));
        AppStart.tap(section.findViewById(R.id.rvDetailFileCourse), "Modul Identifikasi Bahaya");
        CourseResourceActivity resource = AppStart.next(section, CourseResourceActivity.class);
        // The cached file name keeps the download URL's query string, and the file sits under
        // ".filePdf" in the external cache.
        File pdf = new File(resource.getExternalCacheDir(), ".filePdf/modul-ibpr.pdf?forcedownload=1&token=YOUR_API_TOKEN");
        // The progress bar goes away once the download and opening are done.
        AppStart.waitUntil(() -> resource.findViewById(R.id.progBar).getVisibility() == View.GONE);
        // The file on disk must be as long as the server's blob, so the whole document was saved.
        assertEquals(server.store().blob("lms-modul-pdf").length, pdf.length());
        // "1/1" comes from ShadowPdfRenderer's count of the blob's page objects.
        assertEquals("1/1", ((TextView) resource.findViewById(R.id.tvPage)).getText().toString());
        resource.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(resource).getResultCode());
    }

    @Test
    public void aPageWithAnImageAndAVideoShowsItsContent() {
        String content = "<p><img src=\"https://sintesis.example/pluginfile/lms-image/alat-pelindung-diri.png\"></p>"
                + "<video controls src=\"https://sintesis.example/pluginfile/lms-video/video-induksi.mp4\"></video>";
        // Page 301's content is changed on the server before the course opens, so the page loads
        // the new HTML.
        server.store().find("coursePages", "id", "301").addProperty("content", content);
        DetailCourseActivity detail = openCourse();
        AppStart.tap(detail.findViewById(R.id.rvGeneralCourse), "Materi Pengantar K3");
        CoursePageActivity page = AppStart.next(detail, CoursePageActivity.class);
        AppStart.waitUntil(() -> AppStart.texts(page.getWindow().getDecorView()).contains("Baca materi berikut sebelum mengerjakan tugas."));
        WebView web = page.findViewById(R.id.wvContent);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The HTML reaches the web view through loadDataWithBaseURL, with the content included
        // unchanged.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(content));
    }

    @Test
    public void aFailedCompletionShowsTheServerStateAgain() {
        DetailCourseActivity detail = openCourse();
        View general = detail.findViewById(R.id.rvGeneralCourse);
        // Only the next completion request fails, so the tick below is the request that fails.
        server.failNext("/course/activity/complete");
        AppStart.click(row(general, "Forum Diskusi").findViewById(R.id.statusModule));
        reloaded(detail);
        // After the reload, the tick shows the server's state, unchecked, and not the user's tap.
        assertFalse(((CheckBox) row(general, "Forum Diskusi").findViewById(R.id.statusModule)).isChecked());
        assertEquals(0, state("2001"));
    }
}
