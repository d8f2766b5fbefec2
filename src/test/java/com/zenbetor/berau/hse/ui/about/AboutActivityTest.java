/*
 * Opens About from the profile tab's menu after sign-in and checks that the screen shows the app
 * name and the version text.
 */
package com.zenbetor.berau.hse.ui.about;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutFromTheProfileMenuShowsNameAndVersion() {
        // The server is set up even though it is not kept, because sign-in calls it.
        AppStart.server();
        MainActivity main = AppStart.signIn();
        AppStart.click(main.findViewById(R.id.profileFragment));

        shadowOf(main).clickMenuItem(R.id.action_about);
        AboutActivity about = AppStart.next(main, AboutActivity.class);

        // Collects every text on the About window; the list is printed as the failure message.
        List<String> texts = AppStart.texts(about.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(about.getString(R.string.app_name)));
        assertTrue(texts.contains("BEATS-v0.3.1.13"));
    }
}
