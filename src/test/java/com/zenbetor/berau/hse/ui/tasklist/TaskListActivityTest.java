/*
 * Tests the task hub that the main screen's task button opens. It covers the tab titles with
 * counts, the first tab's list with pull-to-refresh, a filter and a detail, a hazard report
 * appearing in the monitoring tab, a notification opening one task, and recovery after a failed
 * first load. openHub, tabs and pullToRefresh are shared helpers. pullToRefresh fakes a finger
 * drag on the SwipeRefreshLayout and then ends the spinner's animation by reflection so the
 * refresh starts. Server data is changed in the stub server's store before a refresh or before the
 * hub opens, so the next request sees it.
 */
package com.zenbetor.berau.hse.ui.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.DataHazard;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.util.NotificationHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** The task hub from Main's task button, and the user's own tasks in its first tab. */
@RunWith(RobolectricTestRunner.class)
public class TaskListActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /** Signs in and taps the task button of Main's bottom navigation. */
    static TaskListActivity openHub() {
        MainActivity main = AppStart.signIn();
        AppStart.click(main.findViewById(R.id.tasklistFragment));
        return AppStart.next(main, TaskListActivity.class);
    }

    static List<String> tabs(TaskListActivity hub) {
        // Titles carry counts such as "To do (5)" once loaded, and have no count after a failed
        // load.
        return AppStart.texts(hub.findViewById(R.id.tabTasklist));
    }

    /** The user drags the list down past the refresh threshold and lets go. */
    static void pullToRefresh(SwipeRefreshLayout refresh) {
        // Every event shares down time t with rising event times, so the layout reads them as one
        // gesture.
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves go from y 30 to 410 in 20-pixel steps, 20 moves in all, and the lift at 410 makes
        // a 400-pixel drag from the start at 10.
        for (int y = 20; y <= 400; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y + 10, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 410, 0));
        AppStart.idle();
        // Robolectric runs the spinner's animation but draws no frame, and drawing is what tells a view its animation
        // ended; that end starts the refresh. It is told here, as a drawn frame would.
        AppStart.wait(Duration.ofSeconds(1));
        for (int i = 0; i < refresh.getChildCount(); i++) {
            // The child that is not the RecyclerView is the spinner whose animation end starts the
            // refresh.
            if (!(refresh.getChildAt(i) instanceof RecyclerView)) {
                try {
                    // onAnimationEnd is protected on View, so it is reached by reflection with
                    // setAccessible.
                    Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(refresh.getChildAt(i));
                } catch (ReflectiveOperationException e) {
                    // A reflective failure fails the test at once, instead of letting the refresh
                    // not start without notice.
                    throw new AssertionError(e);
                }
            }
        }
        // Idles again so that the load started by the refresh is handled.
        AppStart.idle();
    }

    @Test
    public void theTaskButtonOpensTheHubWithItsTabs() {
        TaskListActivity hub = openHub();
        // Waits for two counted titles before comparing the full list, so the comparison does not
        // catch titles still lacking counts.
        AppStart.waitUntil(() -> tabs(hub).contains("Riwayat (2)") && tabs(hub).contains("To do (5)"));

        assertEquals(List.of("To do (5)", "Monitoring (1)", "Offline", "Riwayat (2)"), tabs(hub));
        AppStart.click(((TabLayout) hub.findViewById(R.id.tabTasklist)).getTabAt(1).view);
        // Clicking a tab moves the ViewPager to that tab's index.
        assertEquals(1, ((ViewPager) hub.findViewById(R.id.pagerTasklist)).getCurrentItem());
    }

    @Test
    public void myTasksRefreshFilterAndOpenTheTappedTask() {
        TaskListActivity hub = openHub();
        RecyclerView list = hub.findViewById(R.id.rv_tasklist);
        AppStart.waitUntil(() -> tabs(hub).contains("To do (5)"));
        // The first row's first text is the task number, and 505 is on top before the change.
        assertEquals("# 505", AppStart.texts(list.getChildAt(0)).get(0));

        // the reporter of task 506 is asked to approve its action now; a pull brings it into the list
        JsonObject pair = server.store().find("tasks", "id", "506").getAsJsonObject("pairId");
        // The stored object is changed in place, so the next task-list request returns the new
        // status.
        pair.addProperty("statusId", 2100);
        pullToRefresh(hub.findViewById(R.id.refresh));
        // The count rises from 5 to 6, and task 506 moves to the top.
        AppStart.waitUntil(() -> tabs(hub).contains("To do (6)"));
        assertEquals("# 506", AppStart.texts(list.getChildAt(0)).get(0));

        shadowOf(hub).clickMenuItem(R.id.action_filter);
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing an item filters the list after idling, with no further request awaited, leaving
        // one matching row.
        shadowOf(filter.getListView()).performItemClick(3);   // Progress
        AppStart.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppStart.texts(list.getChildAt(0)).containsAll(List.of("# 502", "INSPEKSI", "PROGRESS")));

        AppStart.click(list.getChildAt(0));
        View decor = hub.getWindow().getDecorView();
        // Both the image and the action count are awaited together, so the texts read below come
        // from a detail that has both.
        AppStart.waitUntil(() -> ((ImageView) decor.findViewById(R.id.iv_object_image)).getDrawable() != null
                && AppStart.texts(decor.findViewById(R.id.sv_tasklist_detail)).contains("Jumlah 1 Tindakan"));
        List<String> shown = AppStart.texts(decor.findViewById(R.id.sv_tasklist_detail));
        // The shown texts are passed as the message, so a failure prints what the detail held.
        assertTrue(shown.toString(), shown.containsAll(List.of("PROGRESS", "Budi Santoso", "Guard missing on grinder",
                "Refit the guard", "Jumlah 1 Tindakan")));
    }

    @Test
    public void aHazardReportSentFromTheFieldShowsUpInTheReportersMonitoring() {
        MainActivity main = AppStart.signIn();
        // what the field-report area's upload worker sends for a hazard report of this user with Budi as PIC
        DataHazard hazard = new DataHazard();
        hazard.setCompanyId(1);
        hazard.setSiteId(1);
        hazard.setLocationId(11);
        hazard.setLocationDetailId(111);
        hazard.setPicId(2002);
        // The reporter is the signed-in user, which puts the report into this user's monitoring
        // tab.
        hazard.setReporterId(main.getSessionManager().getUserId());
        hazard.setObjectId(531);
        hazard.setIdObyekDetil(5311);
        hazard.setDescription("Spillage at the ramp toe");
        // blockingFirst waits for the create call, so the report exists on the server before the
        // hub opens, and getStatus true marks success.
        assertTrue(main.getManager().createHazard(hazard).blockingFirst().getStatus());

        AppStart.click(main.findViewById(R.id.tasklistFragment));
        TaskListActivity hub = AppStart.next(main, TaskListActivity.class);
        // The monitoring count goes from 1 to 2 with the new report.
        AppStart.waitUntil(() -> tabs(hub).contains("Monitoring (2)"));
        AppStart.click(((TabLayout) hub.findViewById(R.id.tabTasklist)).getTabAt(1).view);
        RecyclerView monitoring = ((ViewPager) hub.findViewById(R.id.pagerTasklist)).getChildAt(1).findViewById(R.id.rv_document);
        // The list is read right after the tab switch, and the new report is expected as its first
        // row.
        List<String> first = AppStart.rows(monitoring).get(0);
        assertTrue(first.toString(), first.containsAll(List.of("HAZARD", "Spillage at the ramp toe", "Pit A Ramp",
                "Andi Pratama", "Budi Santoso", "SUBMITTED")));
    }

    @Test
    public void aTaskNotificationOpensThatTaskDirectly() {
        MainActivity main = AppStart.signIn();
        // Only the title is given, so the handler has to find the task from it alone.
        OSNotification notification = new OSNotification() {
            @Override
            public String getTitle() {
                return "#503 - Hazard - Rejected";
            }
        };
        // The handler gets the application rather than an activity, and it starts the hub that the
        // next line looks up.
        new NotificationHandler((BaseApplication) main.getApplication())
                .notificationOpened(new OSNotificationOpenedResult(notification, null));
        TaskListActivity hub = AppStart.next(main, TaskListActivity.class);

        View decor = hub.getWindow().getDecorView();
        // findViewById returns null until the detail is in the window, and reading texts of null
        // would fail, so its presence is awaited first.
        AppStart.waitUntil(() -> decor.findViewById(R.id.sv_tasklist_detail) != null);
        AppStart.waitUntil(() -> AppStart.texts(decor.findViewById(R.id.sv_tasklist_detail)).contains("Berm too low"));
        assertTrue(AppStart.texts(decor.findViewById(R.id.sv_tasklist_detail)).contains("Sub-object does not match the finding"));
    }

    @Test
    public void aFailedLoadShowsTheEmptyListUntilAPullLoadsIt() {
        // Only the first task-list request fails, so the pull afterwards succeeds.
        server.failNext("/beats/api/master/task/getTasklist/mobile");
        TaskListActivity hub = openHub();
        SwipeRefreshLayout refresh = hub.findViewById(R.id.refresh);
        // The spinner stopping marks that the failed load has been handled.
        AppStart.waitUntil(() -> !refresh.isRefreshing());

        assertEquals(View.VISIBLE, hub.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.rv_tasklist).getVisibility());
        // With no data loaded, the first tab's title has no count.
        assertEquals("To do", tabs(hub).get(0));

        pullToRefresh(refresh);
        AppStart.waitUntil(() -> tabs(hub).contains("To do (5)"));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rv_tasklist).getVisibility());
    }
}
