/*
 * Robolectric tests of the commissioning task list. Each tab fragment lists tasks, and tapping one
 * opens a detail fragment inside the same activity. The static helpers are shared with
 * TasklistRulesTest: menu signs in and reaches the commissioning menu, open enters the list and
 * waits for loading, tabs renders the tab titles as one string, and fragment finds an attached
 * fragment by class. Assertions read both the screen and the stub server's store, so each step is
 * checked where it lands.
 */
package com.zenbetor.berau.hse.ui.commissioning.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.commissioning.CommissioningActivity;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.ConfirmFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail.ConfirmDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The commissioning task list: one tab per privilege, each with its tasks; a task step moves the task on. */
@RunWith(RobolectricTestRunner.class)
public class TasklistActivityTest {

    /**
     * The store is read after a step to see the register as the server saved it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void verifyingATaskSendsItOnToScheduling() {
        CommissioningActivity menu = menu(AppStart.USER, AppStart.PASSWORD);
        TasklistActivity tasks = open(menu);
        // Each tab title carries its task count; List.toString joins them in the "[a, b, ...]"
        // form compared here.
        assertEquals("[Verifikasi (2), Penjadwalan (1), Pelaksanaan (1), Release (1), Revisi (1)]", tabs(tasks));
        // Compares pixel edges: the toolbar's bottom must not pass below the top of the tab strip.
        assertTrue("the toolbar is above the tab strip",
                tasks.findViewById(R.id.toolbar).getBottom() <= tasks.findViewById(R.id.tabTasklist).getTop());

        AppStart.tap(fragment(tasks, ConfirmFragment.class).requireView(), "DT-101");
        // The detail is a fragment of the same activity, so it is found through the fragment
        // manager rather than as a newly started activity.
        View detail = fragment(tasks, ConfirmDetailFragment.class).requireView();
        AppStart.click(detail.findViewById(R.id.rb_positive));
        AppStart.click(detail.findViewById(R.id.btn_send_unit));
        // A send that succeeds finishes the activity, so the test waits for that.
        AppStart.waitUntil(tasks::isFinishing);

        assertEquals("Berhasil Mengirim Laporan", ShadowToast.getTextOfLatestToast());
        JsonObject register = server.store().find("commissioningRegister", "id", "1");
        // After verification the register must point to the PIC record with id 1001.
        assertEquals(1001, register.getAsJsonObject("commissioningPic").get("id").getAsInt());
        // Reopening from the same menu shows the task has moved on: Verifikasi drops from 2 to 1
        // and Penjadwalan rises from 1 to 2.
        assertEquals("[Verifikasi (1), Penjadwalan (2), Pelaksanaan (1), Release (1), Revisi (1)]", tabs(open(menu)));
    }

    @Test
    public void turningThePhoneWhileATasksDocumentLoadsOpensNothingFromTheOldPage() {
        TasklistActivity tasks = open(menu(AppStart.USER, AppStart.PASSWORD));
        AppStart.tap(fragment(tasks, ConfirmFragment.class).requireView(), "DT-101");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);      // the type check and the download end at once
        // Finds the document link by its text on the detail that is now showing.
        AppStart.byText(tasks, "See document").performClick();
        AppStart.recreate(tasks);           // their results reach the page only after the turn
        // Robolectric records activities started from the shadowed instance; null means the old
        // page opened nothing after the recreate.
        assertNull(shadowOf(tasks).getNextStartedActivity());
    }

    /** Signs in and opens the commissioning menu from its Home tile. */
    static CommissioningActivity menu(String user, String password) {
        com.zenbetor.berau.hse.ui.MainActivity main = AppStart.signIn(user, password);
        AppStart.openTile(main, "BeCommissioning");
        return AppStart.next(main, CommissioningActivity.class);
    }

    /** The task list from the menu, once every tab has loaded its tasks. */
    static TasklistActivity open(CommissioningActivity menu) {
        AppStart.tap(menu.findViewById(R.id.rv_sub_menu), "Tasklist Commissioning");
        TasklistActivity tasks = AppStart.next(menu, TasklistActivity.class);
        // noneMatch is true on an empty stream, so if the pager holds no views yet the wait ends
        // at once.
        AppStart.waitUntil(() -> AppStart.views(tasks.findViewById(R.id.pagerTasklist)).stream()
                .noneMatch(v -> v instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) v).isRefreshing()));
        return tasks;
    }

    /** The tab titles as shown. */
    static String tabs(TasklistActivity tasks) {
        // The titles come back as List.toString output, which is why the tests compare them as one
        // string.
        return AppStart.texts(tasks.findViewById(R.id.tabTasklist)).toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(TasklistActivity tasks, Class<T> type) {
        for (Fragment f : tasks.getSupportFragmentManager().getFragments()) {
            // The unchecked cast matches the isInstance test just above it.
            if (type.isInstance(f)) return (T) f;
        }
        // Thrown when no fragment of the class is attached, as when the user lacks that tab.
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
