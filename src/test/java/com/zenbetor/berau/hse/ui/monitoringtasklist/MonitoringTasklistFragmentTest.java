/*
 * Walks from Home's task list button into TaskListActivity and switches to its second tab. It
 * finds the page of the monitoring fragment there and checks the single monitored task row.
 * Opening that row shows the detail, which is read once its image and action text have loaded. The
 * action screen opened from the detail shows the action with its issue field disabled.
 */
package com.zenbetor.berau.hse.ui.monitoringtasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.monitoringtasklist.monitoringaction.MonitoringActionActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The monitoring tab: the open tasks the user takes part in while someone else acts, with their detail. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringTasklistFragmentTest {

    @Test
    public void aMonitoredTaskShowsItsDetailAndItsAction() {
        AppStart.server();
        MainActivity main = AppStart.signIn();
        AppStart.click(main.findViewById(R.id.tasklistFragment));
        TaskListActivity hub = AppStart.next(main, TaskListActivity.class);
        // Index 1 is the second tab; the test clicks the tab's view as a user would.
        AppStart.click(((TabLayout) hub.findViewById(R.id.tabTasklist)).getTabAt(1).view);
        RecyclerView list = page(hub).findViewById(R.id.rv_document);
        // The list fills from the server asynchronously; exactly one row is expected for this
        // user.
        AppStart.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(AppStart.texts(list.getChildAt(0)).containsAll(List.of("# 506", "HAZARD", "Budi Santoso", "PROGRESS")));

        AppStart.click(list.getChildAt(0));
        // Texts are read from the root view above the detail's scroll view, so every part of the
        // shown detail is included.
        View detail = hub.findViewById(R.id.sv_tasklist_detail).getRootView();
        // The detail counts as ready only once the image has a drawable and the action text has
        // arrived; waiting on just one could read a half-filled screen.
        AppStart.waitUntil(() -> ((ImageView) hub.findViewById(R.id.iv_object_image)).getDrawable() != null
                && AppStart.texts(detail).contains("Dozer not available"));
        assertTrue(AppStart.texts(detail).containsAll(List.of("Windrow missing at the dump", "Andi Pratama",
                "Dozer not available", "Rebuild the windrow")));

        // Tapping the action's text opens its action screen.
        AppStart.tap(detail, "Dozer not available");
        MonitoringActionActivity action = AppStart.next(hub, MonitoringActionActivity.class);
        List<String> shown = AppStart.texts(action.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Perbaikan", "Dozer not available", "Rebuild the windrow")));
        // The action is shown but cannot be edited from the monitoring side.
        assertEquals(false, action.findViewById(R.id.et_issue).isEnabled());
    }

    /**
     * Returns the root view of the first MonitoringTasklistFragment attached to the hub, and fails
     * the test if none is attached.
     */
    private static View page(TaskListActivity hub) {
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f instanceof MonitoringTasklistFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no monitoring tab");
    }
}
