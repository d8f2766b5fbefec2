/*
 * Follows the Webinar tile through three kinds of course module, each opening its own screen: a
 * page, a link, and a file section. In the file section, the certificate row loads in the in-app
 * browser. A download is then fired through the browser's listener, and the test expects the PDF
 * to open in the resource reader. The PdfRenderer and its page are replaced by shadows from
 * DetailCourseActivityTest.
 */
package com.zenbetor.berau.hse.ui.webinar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseActivityTest;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseFileActivity;
import com.zenbetor.berau.hse.ui.coursepage.CoursePageActivity;
import com.zenbetor.berau.hse.ui.courseresource.CourseResourceActivity;
import com.zenbetor.berau.hse.ui.courseurl.CourseUrlActivity;
import com.zenbetor.berau.hse.ui.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DetailCourseActivityTest.ShadowPdfRenderer.class, DetailCourseActivityTest.ShadowPdfPage.class})
public class WebinarActivityTest {

    @Before
    public void setUp() {
        // Only starts the stub server; its handle is not needed here.
        AppStart.server();
        // as on a device, the public folders lie inside the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    // Collects every text in the activity's whole window, so waits can match content anywhere on
    // screen.
    private static List<String> texts(Activity a) {
        return AppStart.texts(a.getWindow().getDecorView());
    }

    @Test
    public void theWebinarCourseModulesOpenTheirScreens() {
        MainActivity main = AppStart.signIn();
        AppStart.waitForLearningSignIn(main);
        AppStart.openTile(main, "Webinar");
        WebinarActivity webinar = AppStart.next(main, WebinarActivity.class);
        // The course lists load asynchronously, so the row text is awaited before anything is
        // tapped.
        AppStart.waitUntil(() -> texts(webinar).contains("Rekaman Webinar K3"));
        View general = webinar.findViewById(R.id.rvGeneralCourse);

        // Both the page module and, later, the link module sit in the general list; each tap
        // starts a new activity from the webinar screen.
        AppStart.tap(general, "Rekaman Webinar K3");
        CoursePageActivity page = AppStart.next(webinar, CoursePageActivity.class);
        AppStart.waitUntil(() -> texts(page).contains("Rekaman webinar keselamatan tambang."));

        AppStart.wait(Duration.ofSeconds(1));   // the list takes one tap a second
        AppStart.tap(general, "Tautan Webinar");
        CourseUrlActivity url = AppStart.next(webinar, CourseUrlActivity.class);
        AppStart.waitUntil(() -> texts(url).contains("https://docs.example/webinar/bulanan"));

        // The session's certificate: its page in the in-app browser, whose download opens in the reader
        AppStart.tap(webinar.findViewById(R.id.rvModuleCourse), "Webinar Keselamatan Tambang");
        // Modules in the module list open as a file section that lists its own entries.
        DetailCourseFileActivity section = AppStart.next(webinar, DetailCourseFileActivity.class);
        AppStart.waitUntil(() -> texts(section).contains("Sertifikat Webinar"));
        AppStart.tap(section.findViewById(R.id.rvDetailFileCourse), "Sertifikat Webinar");
        WebViewActivity browser = AppStart.next(section, WebViewActivity.class);
        WebView web = browser.findViewById(R.id.webView);
        // The shadow records the last URL the WebView loaded, which is the certificate's view
        // page.
        assertEquals("https://sintesis.example/mod/customcert/view.php?id=2083", shadowOf(web).getLastLoadedUrl());
        // The listener the browser registered on its WebView is called directly, as if the page
        // began a 329-byte PDF download sent as an attachment.
        shadowOf(web).getDownloadListener().onDownloadStart("https://sintesis.example/pluginfile/lms-modul-pdf/sertifikat-webinar.pdf",
                "Mozilla/5.0", "attachment", "application/pdf", 329);
        // The reader is started from the browser, so the test waits for it instead of expecting it
        // at once.
        CourseResourceActivity certificate = AppStart.waitForNext(browser, CourseResourceActivity.class);
        // The toolbar shows the file name taken from the download URL.
        assertEquals("sertifikat-webinar.pdf", ((TextView) certificate.findViewById(R.id.toolbar_text)).getText().toString());
        assertEquals("1/1", ((TextView) certificate.findViewById(R.id.tvPage)).getText().toString());
        // Once the file goes to the reader, the browser closes itself.
        assertTrue(browser.isFinishing());
    }
}
