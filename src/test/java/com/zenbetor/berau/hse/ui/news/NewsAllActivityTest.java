/*
 * Tests the news screens reached from Home. openNews signs in, waits for the learning sign-in and
 * for Home's news list, then opens all the news and waits for its list. One test checks the first
 * page and the headline slider, opens a news detail, posts a comment and deletes it again, with
 * the stub store's newsComments as the record. The other test checks that an empty comment is
 * refused with a toast and nothing is stored.
 */
package com.zenbetor.berau.hse.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewsAllActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /**
     * Reads every text in the activity's window, including views outside its main content.
     */
    private static List<String> texts(Activity a) {
        return AppStart.texts(a.getWindow().getDecorView());
    }

    /** From Home's news list to all the news. */
    static NewsAllActivity openNews() {
        MainActivity main = AppStart.signIn();
        AppStart.waitForLearningSignIn(main);
        AppStart.waitUntil(() -> AppStart.texts(main.findViewById(R.id.rvNews)).contains("Peringatan Musim Hujan di Area Tambang"));
        AppStart.click(main.findViewById(R.id.seeAllNews));
        NewsAllActivity all = AppStart.next(main, NewsAllActivity.class);
        // The all-news list loads separately, so a known title is awaited before returning.
        AppStart.waitUntil(() -> AppStart.texts(all.findViewById(R.id.rvNewsAll)).contains("Inspeksi Alat Berat Bulanan"));
        return all;
    }

    @Test
    public void newsWithHeadlinesThenDetailAndComments() {
        NewsAllActivity all = openNews();
        // the first page (five, newest first) and the headline-tagged news in the slider
        assertFalse(AppStart.texts(all.findViewById(R.id.rvNewsAll)).contains("Program Penghijauan Lahan Bekas Tambang"));
        // The slider's first child is taken as its ViewPager; its count of two means two news
        // items carry the headline tag.
        assertEquals(2, ((ViewPager) ((android.view.ViewGroup) all.findViewById(R.id.imageSlider)).getChildAt(0)).getAdapter().getCount());
        assertTrue(AppStart.texts(all.findViewById(R.id.imageSlider)).contains("Peringatan Musim Hujan di Area Tambang"));

        AppStart.tap(all.findViewById(R.id.rvNewsAll), "Peringatan Musim Hujan di Area Tambang");
        DetailNewsActivity detail = AppStart.next(all, DetailNewsActivity.class);
        // The detail content loads after the screen opens, so a known comment text is awaited
        // first.
        AppStart.waitUntil(() -> texts(detail).contains("Mohon semua pengawas memperhatikan."));
        assertTrue(texts(detail).contains("Curah hujan tinggi: periksa drainase dan jalan hauling setiap awal shift."));
        // its picture and attachment in the slider
        assertEquals(2, ((ViewPager) ((android.view.ViewGroup) detail.findViewById(R.id.imageSlider)).getChildAt(0)).getAdapter().getCount());

        ((EditText) detail.findViewById(R.id.etKomentar)).setText("Siap, drainase sudah dicek");
        AppStart.click(detail.findViewById(R.id.btSubmitKomentar));
        AppStart.waitUntil(() -> AppStart.texts(detail.findViewById(R.id.rvKomentar)).contains("Siap, drainase sudah dicek"));
        // The store held one comment before, so two means only this comment was added.
        assertEquals(2, server.store().list("newsComments").size());

        // only one's own comment can be deleted
        AppStart.click(DetailCourseActivityTest.row(detail.findViewById(R.id.rvKomentar), "Siap, drainase sudah dicek")
                .findViewById(R.id.btDelete));
        // Deletion is confirmed in the list and then in the store, where only the other author's
        // comment remains.
        AppStart.waitUntil(() -> !AppStart.texts(detail.findViewById(R.id.rvKomentar)).contains("Siap, drainase sudah dicek"));
        assertEquals(List.of("Citra Lestari"), server.store().list("newsComments").stream()
                .map(c -> c.get("fullname").getAsString()).collect(java.util.stream.Collectors.toList()));
        // The other author's row keeps its delete button hidden.
        assertFalse(DetailCourseActivityTest.row(detail.findViewById(R.id.rvKomentar), "Mohon semua pengawas memperhatikan.")
                .findViewById(R.id.btDelete).isShown());
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        NewsAllActivity all = openNews();
        AppStart.tap(all.findViewById(R.id.rvNewsAll), "Bulan K3 Nasional Dimulai");
        DetailNewsActivity detail = AppStart.next(all, DetailNewsActivity.class);
        AppStart.waitUntil(() -> texts(detail).contains("Rangkaian kegiatan Bulan K3 berlangsung selama satu bulan penuh."));
        // The comment field is left empty, so submitting shows the must-fill message.
        AppStart.click(detail.findViewById(R.id.btSubmitKomentar));
        assertEquals(detail.getString(R.string.commwnt_must_fill), ShadowToast.getTextOfLatestToast());
        // The store still holds only its one comment, so nothing was sent.
        assertEquals(1, server.store().list("newsComments").size());
    }
}
