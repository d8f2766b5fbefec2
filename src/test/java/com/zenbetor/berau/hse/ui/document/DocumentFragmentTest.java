/*
 * Checks the task list's history tab, which lists the user's closed reports and opens a detail
 * view on tap. openHistory signs in, opens the task list and selects tab index 3, and page finds
 * the DocumentFragment's view among the attached fragments. The tests cover tapping a hazard
 * report and an observation, opening a report from a push notification followed by a
 * pull-to-refresh, a failing report service, and the standalone DocumentActivity taking a
 * delivered list.
 */
package com.zenbetor.berau.hse.ui.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;
import com.zenbetor.berau.hse.util.NotificationHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** The history tab: the user's closed hazard/inspection and observation reports from the report service. */
@RunWith(RobolectricTestRunner.class)
public class DocumentFragmentTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    private static TaskListActivity openHistory() {
        MainActivity main = AppStart.signIn();
        AppStart.click(main.findViewById(R.id.tasklistFragment));
        TaskListActivity hub = AppStart.next(main, TaskListActivity.class);
        // Index 3 is the history tab; other tests read its label ("Riwayat") at the same index.
        AppStart.click(((TabLayout) hub.findViewById(R.id.tabTasklist)).getTabAt(3).view);
        return hub;
    }

    private static View page(TaskListActivity hub) {
        // The fragment is searched by type because the manager holds the other tabs' fragments
        // too. If the history fragment is not attached, an AssertionError is thrown.
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f instanceof DocumentFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no history tab");
    }

    @Test
    public void aTapShowsTheReportWithItsPhotoOrTheObservationWithItsMembers() {
        TaskListActivity hub = openHistory();
        RecyclerView list = page(hub).findViewById(R.id.rv_document);
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        List<List<String>> rows = AppStart.rows(list);
        // The two reports are listed newest first: #508, then #507.
        assertEquals(List.of("# 508", "# 507"), List.of(rows.get(0).get(0), rows.get(1).get(0)));

        // Row 1 (#507) is the report with a photo. The wait also needs the image drawable, since
        // the photo appears after the detail layout does.
        AppStart.click(list.findViewHolderForAdapterPosition(1).itemView);
        AppStart.waitUntil(() -> hub.findViewById(R.id.stepLay) != null
                && ((ImageView) hub.findViewById(R.id.iv_object_image)).getDrawable() != null);
        View detail = hub.findViewById(R.id.stepLay).getRootView();
        assertTrue(AppStart.texts(detail).containsAll(List.of("CLOSED", "Oil on the wash bay floor", "Jumlah 1 Tindakan")));

        // Back closes the detail and returns to the list.
        hub.onBackPressed();
        AppStart.idle();
        // After scrolling, the short wait lets the row at position 0 get a view holder;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(0);
        AppStart.wait(Duration.ofMillis(50));
        AppStart.click(list.findViewHolderForAdapterPosition(0).itemView);
        // The observation #508 opens a member list that shows one person on its first tab.
        AppStart.waitUntil(() -> hub.findViewById(R.id.memberRv) != null
                && ((RecyclerView) hub.findViewById(R.id.memberRv)).getChildCount() == 1);
        List<String> shown = AppStart.texts(hub.findViewById(R.id.memberRv).getRootView());
        assertTrue(shown.toString(), shown.containsAll(List.of("OBSERVASI", "Citra Lestari", "Safety officer",
                "Tyre change observed", "Tyre change")));

        // The member list's second tab shows a different member and role.
        AppStart.click(((TabLayout) hub.findViewById(R.id.memberTl)).getTabAt(1).view);
        assertTrue(AppStart.texts(hub.findViewById(R.id.memberRv)).containsAll(List.of("Dedi Kurniawan", "Tyre fitter")));
    }

    @Test
    public void aNotifiedReportOpensOnceAndThePulledListStaysShown() {
        MainActivity main = AppStart.signIn();
        // Only the title is overridden. It carries the report number, type and state from which
        // the handler is expected to open report #508.
        OSNotification notification = new OSNotification() {
            @Override
            public String getTitle() {
                return "#508 - Observasi - Closed";
            }
        };
        // The handler is called directly with the app instance, as happens when a notification is
        // opened, and with no action.
        new NotificationHandler((BaseApplication) main.getApplication())
                .notificationOpened(new OSNotificationOpenedResult(notification, null));
        TaskListActivity hub = AppStart.next(main, TaskListActivity.class);
        AppStart.waitUntil(() -> hub.findViewById(R.id.stepLay) != null);

        hub.onBackPressed();
        AppStart.idle();
        RecyclerView list = page(hub).findViewById(R.id.rv_document);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The tab label carries the item count, so "Riwayat (2)" shows the list loaded behind the
        // detail.
        assertEquals("Riwayat (2)", AppStart.texts(hub.findViewById(R.id.tabTasklist)).get(3));

        SwipeRefreshLayout refresh = page(hub).findViewById(R.id.refresh);
        // SwipeRefreshLayout has no public getter for its listener, so the field is read by
        // reflection to simulate a pull.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(refresh, "mListener");
        pull.onRefresh();
        AppStart.waitUntil(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() == 2);
        // The detail is not reopened by the refresh, so a notified report opens only once.
        assertNull(hub.findViewById(R.id.stepLay));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aFailedReportServiceShowsAnEmptyHistory() {
        // The failure is queued before the tab opens, so the first observation request fails.
        server.failNext("/report/api/observation");
        TaskListActivity hub = openHistory();
        AppStart.waitUntil(() -> page(hub).findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // The label has no count after the failure.
        assertEquals("Riwayat", AppStart.texts(hub.findViewById(R.id.tabTasklist)).get(3));
    }

    @Test
    public void theReportHistoryScreenTakesTheDeliveredList() {
        AppStart.signIn();
        // DocumentActivity is started on its own, and showDataDocument is called with one empty
        // entry; any non-empty list hides the empty view.
        DocumentActivity screen = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), DocumentActivity.class));
        screen.showDataDocument(List.of(new DataTaskList()));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rv_document).getVisibility());
    }
}
