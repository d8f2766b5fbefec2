/*
 * Robolectric tests of the home screen after sign-in, run against a StubServer whose store the
 * tests change before and between loads. The first test checks the user's name, SID, points,
 * permit status, news and notification icon. It then edits the store and fires the pull-to-refresh
 * listener directly, expecting new points and the red-dot icon. The second test recreates the
 * activity and checks that the screen is kept and that tapping a passed permit opens the profile.
 * Two helpers read a TextView's text and the resource the notification icon was built from.
 */
package com.zenbetor.berau.hse.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Handle whose store() holds the data the app reads, so a test can change what the next load
     * returns.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void homeShowsTheUserPointsPermitAndNewsAndRefreshesOnPull() {
        // Marks every stored notification as read, so the plain icon asserted below is expected.
        server.store().list("notifications").forEach(n -> n.addProperty("isRead", true));
        MainActivity main = AppStart.signIn();
        View home = main.findViewById(R.id.refresh);
        // The grade text is used as the sign that home has loaded; the assertions after it read
        // without waiting.
        AppStart.waitUntil(() -> "Silver".contentEquals(text(home, R.id.tv_grade)));

        assertEquals("Andi Pratama", text(home, R.id.tv_employee_name));
        assertEquals("SID1001", text(home, R.id.tv_employee_sid));
        assertEquals("120 Pts", text(home, R.id.tv_employee_point));
        assertEquals("Passed", text(home, R.id.tv_permit_status));
        assertTrue(AppStart.texts(home).contains("Peringatan Musim Hujan di Area Tambang"));
        assertEquals(R.drawable.ic_notification, notificationIcon(main));

        // After refresh this quantity of 12345 shows as "12,3K Pts": thousands with one decimal
        // and a comma, unlike the "120 Pts" shown in full before.
        server.store().find("gameInventory", "id", "1").addProperty("quantity", 12345);
        // One unread notification for user 1001 is what switches the toolbar icon to the red-dot
        // drawable.
        server.store().add("notifications", (JsonObject) JsonParser.parseString("{\"userId\": \"1001\", "
                + "\"application\": \"ANDROID\", \"title\": \"Hazard baru\", \"isRead\": false, \"data\": {}}"));
        // Reads SwipeRefreshLayout's private listener by reflection and calls it, which runs the
        // refresh without faking a swipe gesture.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(home, "mListener");
        pull.onRefresh();
        AppStart.waitUntil(() -> "12,3K Pts".contentEquals(text(home, R.id.tv_employee_point)));
        AppStart.waitUntil(() -> notificationIcon(main) == R.drawable.ic_notification_with_red_dot);
    }

    @Test
    public void turningThePhoneKeepsHomeAndAPassedPermitOpensTheProfile() {
        // Recreating the signed-in activity, as a configuration change would; the name is then
        // asserted at once, so it must survive without a reload.
        MainActivity main = AppStart.recreate(AppStart.signIn());
        View home = main.findViewById(R.id.refresh);
        assertEquals("Andi Pratama", text(home, R.id.tv_employee_name));
        AppStart.waitUntil(() -> "Passed".contentEquals(text(home, R.id.tv_permit_status)));
        AppStart.click(home.findViewById(R.id.ll_status_permit));
        // The title is looked up from the decor view because the toolbar belongs to the activity,
        // not to the home view.
        assertEquals("My profile", text(main.getWindow().getDecorView(), R.id.toolbar_text));
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    /**
     * Robolectric's shadow gives the resource id the menu icon drawable was created from, so it
     * can be compared with R.drawable ids.
     */
    private static int notificationIcon(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        return shadowOf(toolbar.getMenu().findItem(R.id.menu_notif).getIcon()).getCreatedFromResId();
    }
}
