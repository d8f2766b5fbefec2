/*
 * Checks the profile tab of the main screen. It covers the signed-in user's name and phone, the
 * seven pager tabs and one text of each page, pages whose entries lack an expiry date, and the
 * cached header shown when the profile request fails. openProfile is shared with LogoutTest: it
 * clicks the bottom-bar item, takes the pager's parent as the profile root and waits for seven
 * tabs. Tests edit the stub server's store, or make its next request fail, before signing in or
 * relaunching, so the app sees the change on its next request.
 */
package com.zenbetor.berau.hse.ui.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /** The Profile tab of the bottom bar, once its tabs are filled. */
    static View openProfile(MainActivity main) {
        AppStart.click(main.findViewById(R.id.profileFragment));
        // The name, phone and tab views are looked up inside the pager's parent, so that parent is
        // returned as the profile view.
        View profile = (View) main.findViewById(R.id.pager_profile).getParent();
        // Seven tabs mark a loaded profile, and a failed load leaves zero tabs, so this wait would
        // time out in that case; the cache test therefore does not call openProfile after
        // relaunching.
        AppStart.waitUntil(() -> ((TabLayout) profile.findViewById(R.id.tabs)).getTabCount() == 7);
        return profile;
    }

    @Test
    public void profileTabShowsTheSidAndEachOfItsSevenTabs() {
        MainActivity main = AppStart.signIn();
        View profile = openProfile(main);

        assertEquals("Andi Pratama", ((TextView) profile.findViewById(R.id.tv_sid_name)).getText().toString());
        assertEquals("081200001001", ((TextView) profile.findViewById(R.id.tv_employee_phone)).getText().toString());
        TabLayout tabs = profile.findViewById(R.id.tabs);
        // Each pair is a tab title and one text its page shows, listed in tab order from index 0
        // to 6.
        String[][] shown = {{"Biodata", "Safety Officer"}, {"Working Permit", "Penugasan aktif di Site Alpha"},
                {"License", "LIC-1001"}, {"BeRecord", "Melaporkan bahaya"}, {"Kompetensi", "KOMP-01"},
                {"Sertifikasi Eksternal", "SERT-07"}, {"MCU", "MCU-2024"}};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i][0], tabs.getTabAt(i).getText().toString());
            // A page's content appears only after its tab is selected, so the text is awaited
            // after the click.
            AppStart.click(tabs.getTabAt(i).view);
            View page = profile.findViewById(R.id.pager_profile);
            // Copied into a local because the lambda cannot capture the changing loop index i.
            String text = shown[i][1];
            AppStart.waitUntil(() -> AppStart.texts(page).contains(text));
        }
    }

    @Test
    public void competenceSpecializationAndMcuWithoutAnExpiryDateStillShow() {
        // Before signing in, removes tanggalKadaluarsa from the first entry of each of three
        // arrays of the SID1001 profile, so the app receives those entries without it.
        for (String field : new String[]{"kompetensi", "spesialis", "mcu"}) {
            server.store().find("sidProfiles", "sidCode", "SID1001").getAsJsonArray(field).get(0).getAsJsonObject()
                    .remove("tanggalKadaluarsa");
        }
        View profile = openProfile(AppStart.signIn());
        TabLayout tabs = profile.findViewById(R.id.tabs);
        String[] codes = {"KOMP-01", "SERT-07", "MCU-2024"};
        for (int i = 0; i < codes.length; i++) {
            // Tabs 4, 5 and 6 pair with the codes by index: i = 0 clicks tab 4 and waits for
            // KOMP-01, and i = 2 clicks tab 6 and waits for MCU-2024.
            AppStart.click(tabs.getTabAt(4 + i).view);
            View page = profile.findViewById(R.id.pager_profile);
            String code = codes[i];
            AppStart.waitUntil(() -> AppStart.texts(page).contains(code));
        }
    }

    @Test
    public void theCachedProfileShowsWhenTheServerFails() {
        MainActivity main = AppStart.signIn();
        openProfile(main);

        // Only the next request to the profile query fails, while the first sign-in has already
        // loaded the profile.
        server.failNext("/sid/api/karyawan/query/{sid}");
        Activity splash = AppStart.launch();            // the app is opened again later
        MainActivity again = AppStart.waitForNext(splash, MainActivity.class);
        AppStart.click(again.findViewById(R.id.profileFragment));
        // The failure reaches the user as a toast carrying the HTTP status text.
        AppStart.waitUntil(() -> "HTTP 500 Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));

        View profile = (View) again.findViewById(R.id.pager_profile).getParent();
        assertEquals("Andi Pratama", ((TextView) profile.findViewById(R.id.tv_sid_name)).getText().toString());
        // The header is filled from the earlier load, but the tabs stay empty when the request
        // fails.
        assertEquals(0, ((TabLayout) profile.findViewById(R.id.tabs)).getTabCount());
    }
}
