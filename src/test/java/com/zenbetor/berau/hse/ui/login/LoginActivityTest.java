/*
 * Robolectric tests of sign-in against the stub server from AppStart.server(). A good sign-in must
 * leave a logged-in session in the default preferences, whose JWT the server maps back to the same
 * user, and must record a login with the app version. A wrong password must show a toast and keep
 * the screen open with its button enabled. An empty password must set the field error and reach no
 * server endpoint.
 */
package com.zenbetor.berau.hse.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.util.Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        // The server handle is kept so tests can read the requests it recorded and resolve the
        // tokens it issued.
        server = AppStart.server();
    }

    @Test
    public void signInStoresTheSessionAndOpensMain() {
        MainActivity main = AppStart.signIn();

        SessionManager session = new SessionManager(Helper.getDefaultPreferences(main));
        assertTrue(session.isUserLogin());
        assertEquals("SID1001", session.getUserSid());
        // The stored token must be one the stub server issued for this user, not merely present.
        assertEquals(server.userOf(session.getJwtToken()), "SID1001");
        List<JsonObject> logins = server.store().list("logins");
        // The last "logins" entry is the one this sign-in wrote, so earlier rows do not affect the
        // check.
        assertEquals("BEATS-v0.3.1.13", logins.get(logins.size() - 1).get("appVersion").getAsString());
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStays() {
        LoginActivity login = AppStart.toLogin();
        AppStart.typeAndSignIn(login, AppStart.USER, "wrong");
        // The failure arrives asynchronously, so the test polls until a toast exists before
        // reading its text.
        AppStart.waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Login tidak berhasil. Silahkan periksa username maupun password.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(com.zenbetor.berau.hse.R.id.bt_login).isEnabled());
    }

    @Test
    public void emptyPasswordIsRequired() {
        LoginActivity login = AppStart.toLogin();
        AppStart.typeAndSignIn(login, AppStart.USER, "");

        assertEquals("Password wajib diisi",
                ((com.google.android.material.textfield.TextInputLayout) login.findViewById(com.zenbetor.berau.hse.R.id.tl_password)).getError());
        // Zero recorded logins shows that validation stopped the request before it was sent.
        assertEquals(0, server.store().list("logins").size());
    }
}
