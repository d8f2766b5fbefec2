/*
 * Tests Main's My Point tab. After sign-in it shows 120 points, the Silver tier, a two-page banner
 * carousel and an enabled daily-point button with its red mark. Claiming the daily reward through
 * the pop-up marks the reward claimed in the stub store and disables the button, and after Main
 * resumes the balance reads 130. myPointTab is shared with other tests that start from this tab.
 */
package com.zenbetor.berau.hse.ui.mypoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyPointFragmentTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /** Main's My Point tab of the given signed-in Main, its points loaded. */
    public static View myPointTab(MainActivity main) {
        AppStart.click(main.findViewById(R.id.myPoinFragment));
        // The fragment is found by type among Main's fragments; get() throws if the click did not
        // create the tab.
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyPointFragment).findFirst().get().requireView();
        // Points and tier both come from the server, so the page is returned only once both fields
        // are non-empty.
        AppStart.waitUntil(() -> text(page, R.id.poinReedem).length() > 0 && text(page, R.id.poinTier).length() > 0);
        return page;
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void myPointShowsPointsTierBannersAndClaimsAReward() {
        MainActivity main = AppStart.signIn();
        View page = myPointTab(main);
        assertEquals("120", text(page, R.id.poinReedem));
        assertEquals("Silver", text(page, R.id.poinTier));
        // The carousel's first child is taken as its ViewPager; the banners load later, so its
        // adapter may still be null.
        ViewPager banners = (ViewPager) ((ViewGroup) page.findViewById(R.id.carouselView)).getChildAt(0);
        AppStart.waitUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);
        AppStart.waitUntil(() -> page.findViewById(R.id.btDailyPoin).isEnabled());
        assertEquals(View.VISIBLE, page.findViewById(R.id.daily_point_red).getVisibility());

        AppStart.click(page.findViewById(R.id.btDailyPoin));
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        assertEquals("10 Pts", ((TextView) popUp.findViewById(R.id.point_earned)).getText().toString());
        AppStart.click(popUp.findViewById(R.id.btn_ok));
        // The claim is sent after OK is pressed; polling the stub's gameReward row with id "1"
        // waits for that request to land.
        AppStart.waitUntil(() -> server.store().find("gameReward", "id", "1").get("isClaimed").getAsBoolean());
        assertTrue(!page.findViewById(R.id.btDailyPoin).isEnabled());

        // Resuming Main refreshes the balance from the server, so 120 plus the claimed 10 shows as
        // 130.
        AppStart.resume(main);
        AppStart.waitUntil(() -> text(page, R.id.poinReedem).equals("130"));
    }
}
