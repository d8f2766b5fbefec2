/*
 * Covers the profile menu's password, e-mail and phone changes against a StubServer, checking both
 * the server's store and the local session. Every test opens the profile before using fromMenu,
 * which clicks an options item on MainActivity and takes the activity it starts. Success is judged
 * by the change screen finishing. The failure cases either enter invalid input, which must leave
 * the store unchanged, or use failNext to make the next update call return HTTP 500, which must
 * leave the screen open and the stored values unchanged.
 */
package com.zenbetor.berau.hse.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.profile.changemail.ChangeMailActivity;
import com.zenbetor.berau.hse.ui.profile.changenumberphone.ChangeNumberPhoneActivity;
import com.zenbetor.berau.hse.ui.profile.changepass.ChangePassActivity;
import com.zenbetor.berau.hse.util.Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Change password, e-mail and phone number from the profile menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Kept so the tests can read its store and queue failures with failNext.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    private static <T extends Activity> T fromMenu(MainActivity main, int item, Class<T> screen) {
        // The change entries are options items of MainActivity, so the profile has to be open
        // first for them to be there.
        shadowOf(main).clickMenuItem(item);
        return AppStart.next(main, screen);
    }

    /**
     * Sets the text directly without key events, so any text watcher still runs but no typing is
     * simulated.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static void submitAndWait(Activity screen, int button) {
        AppStart.click(screen.findViewById(button));
        // The screen finishes only after a successful change, so waiting for isFinishing is the
        // success signal.
        AppStart.waitUntil(screen::isFinishing);
    }

    @Test
    public void passwordEmailAndPhoneAreChanged() {
        MainActivity main = AppStart.signIn();
        ProfileFragmentTest.openProfile(main);

        ChangePassActivity pass = fromMenu(main, R.id.action_change_password, ChangePassActivity.class);
        type(pass, R.id.et_password, "andi2024");
        type(pass, R.id.et_confirm_password, "andi2024");
        submitAndWait(pass, R.id.bt_change_pass);
        assertTrue(ShadowToast.showedToast("Success Change Password"));
        // The password is checked in the server's users record for SID1001, the account that
        // signIn() uses by default.
        assertEquals("andi2024", server.store().find("users", "username", "SID1001").get("password").getAsString());

        ChangeMailActivity mail = fromMenu(main, R.id.action_change_mail, ChangeMailActivity.class);
        type(mail, R.id.et_email, "andi.pratama@samplecorp.example");
        submitAndWait(mail, R.id.bt_change_mail);
        ChangeNumberPhoneActivity phone = fromMenu(main, R.id.action_change_number_phone, ChangeNumberPhoneActivity.class);
        type(phone, R.id.et_numberPhone, "081299998888");
        submitAndWait(phone, R.id.bt_change_number_phone);

        // A SessionManager built on the default preferences shows what the app saved locally after
        // each change.
        SessionManager session = new SessionManager(Helper.getDefaultPreferences(main));
        assertEquals("andi.pratama@samplecorp.example", session.getUserEmail());
        assertEquals("081299998888", session.getUserTelephone());
        // The server's employees record must hold the same values as the session.
        assertEquals("andi.pratama@samplecorp.example", server.store().find("employees", "sid", "SID1001").get("email").getAsString());
        assertEquals("081299998888", server.store().find("employees", "sid", "SID1001").get("phone").getAsString());
    }

    @Test
    public void invalidEntriesAreRefusedAndServerErrorsShown() {
        MainActivity main = AppStart.signIn();
        ProfileFragmentTest.openProfile(main);

        ChangePassActivity pass = fromMenu(main, R.id.action_change_password, ChangePassActivity.class);
        type(pass, R.id.et_password, "andi2024");
        type(pass, R.id.et_confirm_password, "andi2025");
        AppStart.click(pass.findViewById(R.id.bt_change_pass));
        // Mismatched confirmation is refused in the form itself, with the error shown on the
        // confirmation field.
        assertEquals(pass.getString(R.string.err_confirm_password_not_same),
                ((TextInputLayout) pass.findViewById(R.id.tl_confirm_password)).getError().toString());

        ChangeMailActivity mail = fromMenu(main, R.id.action_change_mail, ChangeMailActivity.class);
        type(mail, R.id.et_email, "andi.samplecorp");
        AppStart.click(mail.findViewById(R.id.bt_change_mail));
        assertEquals("Format email anda belum tepat", ((TextInputLayout) mail.findViewById(R.id.tl_email)).getError().toString());

        ChangeNumberPhoneActivity phone = fromMenu(main, R.id.action_change_number_phone, ChangeNumberPhoneActivity.class);
        type(phone, R.id.et_numberPhone, "0812");
        AppStart.click(phone.findViewById(R.id.bt_change_number_phone));
        assertEquals("Nomor HP anda terlalu sedikit", ((TextInputLayout) phone.findViewById(R.id.tl_numberPhone)).getError().toString());
        // The stored password and phone keep their seeded values, which shows that none of the
        // refused entries reached the server.
        assertEquals("andi1001", server.store().find("users", "username", "SID1001").get("password").getAsString());
        assertEquals("081200001001", server.store().find("employees", "sid", "SID1001").get("phone").getAsString());

        // The password change goes through this update route, so the next call to it returns HTTP
        // 500.
        server.failNext("/beats/api/updateUserMobile/{username}");
        // The password field still holds andi2024 from earlier, so only the confirmation needs
        // correcting for the form to pass.
        type(pass, R.id.et_confirm_password, "andi2024");
        AppStart.click(pass.findViewById(R.id.bt_change_pass));
        AppStart.waitUntil(() -> "HTTP 500 Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // On a server error the screen stays open and the stored password is unchanged.
        assertFalse(pass.isFinishing());
        assertEquals("andi1001", server.store().find("users", "username", "SID1001").get("password").getAsString());
    }

    @Test
    public void anEmailOrPhoneChangeTheServerRefusesLeavesTheStoredOnes() {
        MainActivity main = AppStart.signIn();
        ProfileFragmentTest.openProfile(main);
        SessionManager session = new SessionManager(Helper.getDefaultPreferences(main));

        // The failure is queued before each screen opens and applies only to the next request.
        server.failNext("/beats/api/updateUserMobile/{username}");
        ChangeMailActivity mail = fromMenu(main, R.id.action_change_mail, ChangeMailActivity.class);
        type(mail, R.id.et_email, "andi.pratama@samplecorp.example");
        AppStart.click(mail.findViewById(R.id.bt_change_mail));
        AppStart.waitUntil(() -> "HTTP 500 Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(mail.isFinishing());
        // After a refused change the session still holds the e-mail from sign-in.
        assertEquals("andi@samplecorp.example", session.getUserEmail());

        server.failNext("/beats/api/updateUserMobile/{username}");
        ChangeNumberPhoneActivity phone = fromMenu(main, R.id.action_change_number_phone, ChangeNumberPhoneActivity.class);
        type(phone, R.id.et_numberPhone, "081299998888");
        // Counting the toasts before the click lets the test wait for any new toast rather than a
        // specific text.
        int toasts = ShadowToast.shownToastCount();
        AppStart.click(phone.findViewById(R.id.bt_change_number_phone));
        AppStart.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(phone.isFinishing());
        // The phone in the session stays at its seeded value.
        assertEquals("081200001001", session.getUserTelephone());
    }
}
