/*
 * Checks the coaching monitoring screens against the stub server across three levels: the
 * coacher's coachees, one coachee's topics, and one topic's results. Each level is opened by
 * tapping a row of the one before, and each list is read only after its expected row has loaded. A
 * second test queues a failure of the coachee request before sign-in and checks that the empty
 * view replaces the list.
 */
package com.zenbetor.berau.hse.ui.coachingmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.coachingmonitoring.coachingmonitoringdetail.CoachingMonitoringDetailActivity;
import com.zenbetor.berau.hse.ui.coachingmonitoring.coachingtopicdetail.CoachingTopicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Coaching monitoring: the coacher's coachees, a coachee's topics, and a topic's results. */
@RunWith(RobolectricTestRunner.class)
public class CoachingMonitoringActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void coacheesThenTopicsThenTheTopicsResults() {
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "Monitoring SBS");
        CoachingMonitoringActivity monitoring = AppStart.next(main, CoachingMonitoringActivity.class);
        View coachees = monitoring.findViewById(R.id.rv_document);
        // Coachees load after the screen opens, so the test waits for Budi Santoso before reading
        // the rows.
        AppStart.waitUntil(() -> AppStart.texts(coachees).contains("Budi Santoso"));
        assertTrue(AppStart.texts(coachees).containsAll(List.of("SID2002", "EMP2002", "Operator")));
        // Citra Lestari is coached by another coacher in this data, so she is not listed.
        assertFalse("coached by another coacher", AppStart.texts(coachees).contains("Citra Lestari"));

        AppStart.tap(coachees, "Budi Santoso");
        CoachingMonitoringDetailActivity detail = AppStart.next(monitoring, CoachingMonitoringDetailActivity.class);
        View topics = detail.findViewById(R.id.rv_document);
        AppStart.waitUntil(() -> AppStart.texts(topics).contains("Isolasi Energi"));
        // Budi Santoso's topics must be exactly these two, in this order.
        assertEquals(List.of("Isolasi Energi", "Pemeriksaan Awal Unit"), AppStart.texts(topics));

        AppStart.tap(topics, "Isolasi Energi");
        CoachingTopicDetailActivity topic = AppStart.next(detail, CoachingTopicDetailActivity.class);
        View results = topic.findViewById(R.id.rv_document);
        AppStart.waitUntil(() -> AppStart.texts(results).contains("#1 COACHING"));
        // The topic's single result shows its number, score, date, note and rating, and nothing
        // else, in this order.
        assertEquals(List.of("#1 COACHING", "50%", "10 April 2024", "Perlu latihan isolasi", "Kurang"),
                AppStart.texts(results));
    }

    @Test
    public void aServerErrorShowsTheEmptyList() {
        // The failure is keyed by the path pattern with its {id} placeholder, so the coachee
        // request fails whatever id it carries.
        server.failNext("/beats2/coaching/monitoring/coachee/filter/{id}");
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "Monitoring SBS");
        CoachingMonitoringActivity monitoring = AppStart.next(main, CoachingMonitoringActivity.class);
        // Waits until refreshing stops, that is until the failed load has ended.
        AppStart.waitUntil(() -> !((SwipeRefreshLayout) monitoring.findViewById(R.id.refresh)).isRefreshing());

        assertEquals(View.VISIBLE, monitoring.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, monitoring.findViewById(R.id.rv_document).getVisibility());
    }
}
