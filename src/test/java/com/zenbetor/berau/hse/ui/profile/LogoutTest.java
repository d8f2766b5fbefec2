/*
 * Checks that logging out from the profile menu ends the session, clears the stored push id and
 * removes the login's token on the stub server, then goes through the splash screen to login.
 * setUp stores a player id before sign-in, and the sign-in sends it as its token. The test keeps
 * the JsonObject of the last recorded login and, after logout, waits for that same object's token
 * to become JSON null. The splash screen is expected to clear the task and then move on to the
 * login screen.
 */
package com.zenbetor.berau.hse.ui.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.DataOneSignalPlayerId;
import com.zenbetor.berau.hse.data.repository.OneSignalPlayerIdRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.SplashScreenActivity;
import com.zenbetor.berau.hse.ui.login.LoginActivity;
import com.zenbetor.berau.hse.util.Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Held so that lastLogin can read what the sign-in sent to this server.
        server = AppStart.server();
        // The device registered with OneSignal earlier: its player id is the push token the login sends.
        DataOneSignalPlayerId player = new DataOneSignalPlayerId();
        // System.nanoTime keeps the id different for each test run in one JVM, and the "player-"
        // prefix is what the test checks the login's token against.
        player.setUserId("player-" + System.nanoTime());
        player.setUpdateDate(new Date());
        new OneSignalPlayerIdRepositoryImpl().updatePlayerId(player);
    }

    /**
     * Returns the newest entry of the "logins" list, and throws IndexOutOfBoundsException if no
     * login was recorded.
     */
    private static JsonObject lastLogin(StubServer server) {
        List<JsonObject> logins = server.store().list("logins");
        return logins.get(logins.size() - 1);
    }

    @Test
    public void logoutRemovesTheTokenClearsTheAppAndReturnsToLogin() {
        MainActivity main = AppStart.signIn();
        JsonObject login = lastLogin(server);
        assertTrue(login.get("token").getAsString().startsWith("player-"));
        ProfileFragmentTest.openProfile(main);

        // The profile tab is opened first so that this menu click reaches the logout item.
        shadowOf(main).clickMenuItem(R.id.action_logout);
        SplashScreenActivity splash = AppStart.next(main, SplashScreenActivity.class);
        // The token may be removed on the server after the splash has started, so the condition is
        // polled rather than asserted once.
        AppStart.waitUntil(() -> login.get("token").isJsonNull());

        // FLAG_ACTIVITY_CLEAR_TASK on the splash's intent keeps the main activity out of the back
        // stack after logout.
        assertTrue((splash.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(new SessionManager(Helper.getDefaultPreferences(main)).isUserLogin());
        assertFalse(new OneSignalPlayerIdRepositoryImpl().checkPlayerId());
        AppStart.waitForNext(splash, LoginActivity.class);
    }
}
