/*
 * Checks the coaching history screen against the stub server. The tests cover the list after
 * sign-in, its order, and the leaving out of another coacher's result. They also cover the detail
 * opened by tapping a row, and the empty state shown when the list request fails. server is set
 * before each test, so a failure can be queued before sign-in opens the screen.
 */
package com.zenbetor.berau.hse.ui.coachingdocument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.coachingdocument.coachingdetail.CoachingDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Coaching history: the signed-in coacher's results from the JSON:API service, and one result's answers. */
@RunWith(RobolectricTestRunner.class)
public class CoachingDocumentActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void historyListsTheCoachersResultsNewestFirstAndATapShowsTheAnswers() {
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "History Coaching");
        CoachingDocumentActivity history = AppStart.next(main, CoachingDocumentActivity.class);
        View list = history.findViewById(R.id.rv_document);
        // The list fills after the screen opens, so rows are read only once "# 1" is there.
        AppStart.waitUntil(() -> AppStart.texts(list).contains("# 1"));

        List<String> rows = AppStart.texts(list);
        // Result 2 must come before result 1 in the row texts.
        assertTrue(rows.indexOf("# 2") < rows.indexOf("# 1"));
        // Result 3 belongs to another coacher, so it must not be listed.
        assertFalse("another coacher's result", rows.contains("# 3"));
        assertTrue(rows.containsAll(List.of("Pemeriksaan Awal Unit", "Andi Pratama", "Budi Santoso", "100", "Baik",
                "Isolasi Energi", "50", "Kurang")));

        // Tapping the row opens that result's detail, whose texts include the score as a percent
        // and the answers of each section.
        AppStart.tap(list, "# 2");
        CoachingDetailActivity detail = AppStart.next(history, CoachingDetailActivity.class);
        List<String> shown = AppStart.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("100%", "Baik", "Pemeriksaan sudah baik", "Area parkir unit",
                "Workshop Bay 1", "Operator", "Memeriksa rem parkir", "1. Pengetahuan prosedur kerja", "Paham", "Sesuai SOP",
                "1. Komunikasi dengan pengawas", "1. Kondisi fit untuk bekerja", "Fit")));
    }

    @Test
    public void aServerErrorShowsTheEmptyList() {
        // The next request to this path fails, so the history screen's first load fails.
        server.failNext("/beats2/japi/coachingResult");
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "History Coaching");
        CoachingDocumentActivity history = AppStart.next(main, CoachingDocumentActivity.class);
        // The refresh spinner stopping marks the end of the failed load, after which the
        // visibilities are checked.
        AppStart.waitUntil(() -> !((SwipeRefreshLayout) history.findViewById(R.id.refresh)).isRefreshing());

        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.rv_document).getVisibility());
    }
}
