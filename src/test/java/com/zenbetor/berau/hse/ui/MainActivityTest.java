/*
 * Checks the pop-ups that Main shows after sign-in. The first test seeds a flash news item that is
 * current today, signs in, and checks that the learning account id and token are stored. It then
 * ticks "don't show again", and signs out and back in through the splash and login screens to see
 * that the news stays away. The second test signs in as a second user and expects the company's
 * satisfaction survey. popUp finds either dialog by its don't-show-again box.
 */
package com.zenbetor.berau.hse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.ui.login.LoginActivity;
import com.zenbetor.berau.hse.util.Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void afterLoginTheLearningAccountIsLinkedAndTheFlashNewsCanBePutAway() {
        // The window runs from the day before the run to the day after, built from
        // LocalDate.now(), so the item is current whenever the test runs.
        server.store().add("flashNews", (JsonObject) JsonParser.parseString("{\"flashnews_id\": 9001, "
                + "\"flashnews_title\": \"Jalan licin di Pit A\", \"flashnews_url\": \"https://sintesis.example/pluginfile/lms-image/a.png\", "
                + "\"start_date\": \"" + LocalDate.now().minusDays(1) + "\", \"end_date\": \"" + LocalDate.now().plusDays(1) + "\"}"));
        MainActivity main = AppStart.signIn();
        SessionManager session = new SessionManager(Helper.getDefaultPreferences(main));
        AppStart.waitUntil(() -> popUp() != null);
        // 501 is the learning user id stored for this user; the same id comes back as fid_user_id
        // in the read mark checked below.
        assertEquals(501, (int) session.getUserSintesis());
        assertFalse(session.getMoodleToken().isEmpty());

        Dialog flashNews = popUp();
        // Ticking the box closes the dialog, shows a toast, and posts a read mark to the server's
        // "flashNewsRead" list.
        AppStart.click(flashNews.findViewById(R.id.cbDontShowAgain));
        AppStart.waitUntil(() -> !flashNews.isShowing());
        assertEquals("Flash news tidak akan ditampilkan lagi", ShadowToast.getTextOfLatestToast());
        assertEquals("501", server.store().list("flashNewsRead").get(0).get("fid_user_id").getAsString());

        main.finish();
        session.clearData();                       // signed out
        // Clears the dialogs recorded so far, so popUp only sees dialogs from the second sign-in.
        ShadowDialog.reset();
        SplashScreenActivity splash = (SplashScreenActivity) AppStart.launch();
        LoginActivity login = AppStart.waitForNext(splash, LoginActivity.class);
        AppStart.typeAndSignIn(login, AppStart.USER, AppStart.PASSWORD);
        AppStart.waitUntil(login::isFinishing);
        // Robolectric does not pass the login's result back to the splash on its own, so it is
        // delivered here before the splash moves on to Main.
        shadowOf(splash).receiveResult(new Intent(splash, LoginActivity.class), Activity.RESULT_OK, null);
        AppStart.next(splash, MainActivity.class);
        AppStart.waitUntil(() -> session.getUserSintesis() == 501);
        // The extra second and the final wait pass give a pop-up that would follow the account
        // link time to appear before the test checks that none is showing.
        AppStart.wait(Duration.ofSeconds(1));
        AppStart.waitUntil(() -> true);
        assertNull("put away news stays away", popUp());
    }

    @Test
    public void surveyOfTheUsersCompanyPopsUp() {
        MainActivity main = AppStart.signIn("SID2002", "budi2002");
        AppStart.waitUntil(() -> popUp() != null);
        // The survey title is searched among all the texts in the dialog's window.
        assertTrue(AppStart.texts(popUp().getWindow().getDecorView()).toString().contains("Survey Kepuasan Layanan K3"));
    }

    /** The Main pop-up (flash news or survey) on screen, or null. */
    private static Dialog popUp() {
        // Only a showing dialog that holds cbDontShowAgain counts, so other dialogs on Main are
        // ignored. The first match in shown order is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.cbDontShowAgain) != null) return d;
        }
        return null;
    }
}
