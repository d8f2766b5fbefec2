/*
 * Walks the launch flow that starts at the splash screen. On first launch, a consent sheet keeps
 * Next disabled until its box is checked, and then ProminentActivity steps through permissions
 * before control returns to the splash and on to login. Later launches show the server's splash
 * image, or the logo when that request fails, before login. A signed-in launch goes straight to
 * Main. The last test checks that pausing and resuming during the splash starts login only once.
 * AppStart.firstLaunch and signIn put the app past the earlier steps before a test launches again.
 */
package com.zenbetor.berau.hse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.dialog.prominentdisclosure.ProminentDisclosureFragment;
import com.zenbetor.berau.hse.ui.login.LoginActivity;
import com.zenbetor.berau.hse.ui.prominent.ProminentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void firstLaunchAsksConsentThenWalksThePermissionStepsBackToTheSplash() {
        SplashScreenActivity splash = (SplashScreenActivity) AppStart.launch();
        // Two seconds gives the consent sheet time to show.
        AppStart.wait(Duration.ofSeconds(2));
        View sheet = ((DialogFragment) AppStart.visibleDialog(splash)).requireView();
        assertFalse("Next waits for the box", sheet.findViewById(R.id.btNext).isEnabled());

        splash = AppStart.recreate(splash);        // the phone is turned while the sheet is up
        // The sheet is looked up again because the old view belonged to the destroyed activity;
        // the check is that the sheet comes back after recreation.
        sheet = ((DialogFragment) AppStart.visibleDialog(splash)).requireView();
        AppStart.click(sheet.findViewById(R.id.rbCheck));
        assertTrue(sheet.findViewById(R.id.btNext).isEnabled());
        AppStart.click(sheet.findViewById(R.id.btNext));
        ProminentActivity prominent = AppStart.next(splash, ProminentActivity.class);
        AppStart.click(AppStart.byText(prominent, "Next"));
        // Without the location permission, Next opens a disclosure dialog instead of moving to the
        // next step.
        assertTrue("the location step holds until granted",
                AppStart.visibleDialog(prominent) instanceof ProminentDisclosureFragment);

        AppStart.tap(((DialogFragment) AppStart.visibleDialog(prominent)).requireView(), "Turn on permission");
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(prominent).getLastRequestedPermission().requestedPermissions[0]);
        // The permission prompt started an activity, and it is taken off the started list here so
        // it is not mistaken for the next screen.
        shadowOf(prominent).getNextStartedActivity();    // Android's permission prompt
        // Every permission the later steps ask for is granted at once, so each remaining Next
        // moves on without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Three more steps follow the location step, and FINISH closes the walkthrough.
        for (String button : new String[]{"Next", "Next", "Next", "FINISH"}) {
            AppStart.click(AppStart.byText(prominent, button));
        }
        assertTrue(prominent.isFinishing());

        // Resuming the splash after the walkthrough is what leads on to login.
        AppStart.resume(splash);
        AppStart.waitForNext(splash, LoginActivity.class);
    }

    @Test
    public void laterLaunchShowsTheServersSplashImageThenTheLogin() {
        AppStart.firstLaunch().finish();
        SplashScreenActivity splash = (SplashScreenActivity) AppStart.launch();
        AppStart.waitForNext(splash, LoginActivity.class);

        // When the server's image loads, the image view shows and the text logo is hidden.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_dynamic_splash).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.tv_logo_splash).getVisibility());
    }

    @Test
    public void splashImageFailureStillLeadsToTheLogin() {
        AppStart.firstLaunch().finish();
        server.failNext("/beats2/api/splashImage");
        SplashScreenActivity splash = (SplashScreenActivity) AppStart.launch();
        AppStart.waitForNext(splash, LoginActivity.class);

        // When the image request fails, the text logo stays visible and login still follows.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_logo_splash).getVisibility());
    }

    @Test
    public void signedInLaunchGoesStraightToMain() {
        AppStart.signIn().finish();
        SplashScreenActivity splash = (SplashScreenActivity) AppStart.launch();
        AppStart.waitForNext(splash, MainActivity.class);
        // The splash finishes when it hands over to Main.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingAndComingBackDuringTheSplashOpensTheLoginOnce() {
        AppStart.firstLaunch().finish();
        SplashScreenActivity splash = (SplashScreenActivity) AppStart.launch();
        AppStart.wait(Duration.ofSeconds(1));
        AppStart.resume(splash);
        AppStart.waitForNext(splash, LoginActivity.class);
        // After login has started once, five more seconds with nothing else started shows that the
        // resume did not schedule a second login.
        AppStart.wait(Duration.ofSeconds(5));
        AppStart.waitUntil(() -> true);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
