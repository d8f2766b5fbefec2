/*
 * Tests the notification list opened from Home's bell. openList waits until the bell icon switches
 * to the red-dot drawable, which marks that notifications have arrived, then opens the list. The
 * tap helpers scroll until a title is laid out and tap it; the id version also waits for the stub
 * store to mark the notification read and for a screen to start. The first test maps each
 * notification to its target screen and extras. The second makes the read request fail and checks
 * the error toast, the unread state, and that the target still opens.
 */
package com.zenbetor.berau.hse.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.campaign.DataContent;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.becampaign.detail.BeCampaignDetailActivity;
import com.zenbetor.berau.hse.ui.begems.tasklist.TasklistPengerjaanActivity;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.TasklistActivity;
import com.zenbetor.berau.hse.ui.pja.coverage.PjaCoverageActivity;
import com.zenbetor.berau.hse.ui.resultscan.sid.ResultScanSIDActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /** Home's bell, once the notifications have come (the red dot), opens the list. */
    private static NotificationActivity openList(MainActivity main) {
        // The bell is taken from Main's options menu; its icon may be null until the menu is set
        // up, hence the null check in the wait.
        MenuItem bell = shadowOf(main).getOptionsMenu().findItem(R.id.menu_notif);
        AppStart.waitUntil(() -> bell.getIcon() != null
                && shadowOf(bell.getIcon()).getCreatedFromResId() == R.drawable.ic_notification_with_red_dot);
        shadowOf(main).clickMenuItem(R.id.menu_notif);
        return AppStart.next(main, NotificationActivity.class);
    }

    /**
     * Reads the stub store's notification row by its id, stored as a string, and returns its
     * isRead flag.
     */
    private boolean isRead(int id) {
        return server.store().find("notifications", "id", String.valueOf(id)).get("isRead").getAsBoolean();
    }

    /** Scrolls the list to the notification with the title and taps it. */
    private static void tap(NotificationActivity list, String title) {
        RecyclerView rows = list.findViewById(R.id.rvNotif);
        // A RecyclerView lays out only visible rows, so the loop scrolls one position at a time
        // and idles after each, stopping once the title appears or every position was tried.
        for (int p = 0; p < rows.getAdapter().getItemCount() && !AppStart.texts(rows).contains(title); p++) {
            rows.scrollToPosition(p);
            AppStart.idle();
        }
        AppStart.tap(rows, title);
    }

    /** Taps the notification with the title; returns what it opened. */
    private Intent tap(NotificationActivity list, int id, String title) {
        tap(list, title);
        // Both the server-side read flag and a started activity are awaited; peek leaves the
        // intent in place for getNextStartedActivity below.
        AppStart.waitUntil(() -> isRead(id) && shadowOf(list).peekNextStartedActivity() != null);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void tappingANotificationMarksItReadAndOpensItsTarget() {
        MainActivity main = AppStart.signIn();
        NotificationActivity list = openList(main);
        assertFalse(AppStart.texts(list.getWindow().getDecorView()).contains("SIMPER Anda akan habis"));

        Intent sid = tap(list, 1, "Dokumen SID akan habis");
        assertEquals(ResultScanSIDActivity.class.getName(), sid.getComponent().getClassName());
        // The SID screen receives the user's own SID as its extra.
        assertEquals("SID1001", sid.getStringExtra("sid_code"));
        assertEquals(TasklistActivity.class.getName(), tap(list, 2, "BeCommissioning Reminder Notification").getComponent().getClassName());
        // After the commissioning reminder is tapped, the application holds that notification, id
        // 2, as its current one.
        assertEquals(2, (int) ((BaseApplication) list.getApplication()).getNotification().getId());
        assertEquals(PjaCoverageActivity.class.getName(), tap(list, 3, "Cakupan PJA hari ini").getComponent().getClassName());
        assertEquals(TasklistPengerjaanActivity.class.getName(), tap(list, 4, "Tugas BeGems baru").getComponent().getClassName());
        Intent task = tap(list, 5, "#5 - Hazard - Open");
        assertEquals(TaskListActivity.class.getName(), task.getComponent().getClassName());
        // A task notification passes its task id as a string extra.
        assertEquals("5", task.getStringExtra("idTask"));
        Intent campaign = tap(list, 6, "Kampanye baru");
        assertEquals(BeCampaignDetailActivity.class.getName(), campaign.getComponent().getClassName());
        // A campaign notification passes the campaign as a parcelable DataContent.
        assertEquals("Cek APD Sebelum Bekerja", ((DataContent) campaign.getParcelableExtra("campaignData")).getTitle());
    }

    @Test
    public void aFailedReadIsShownAndTheNotificationStaysUnread() {
        MainActivity main = AppStart.signIn();
        NotificationActivity list = openList(main);

        // failNext makes the read request of the next tap fail; the toast below shows it as HTTP
        // 500.
        server.failNext("/beats2/notification/read");
        // The title-only tap is used because the id version would wait for a read flag that never
        // becomes true here.
        tap(list, "Cakupan PJA hari ini");
        AppStart.waitUntil(() -> "HTTP 500 Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(isRead(3));
        // The target screen opens even though marking the notification read failed.
        assertTrue(shadowOf(list).getNextStartedActivity().getComponent().getClassName().endsWith("PjaCoverageActivity"));
    }
}
