/*
 * Starts from the My Point tab through MyPointFragmentTest.myPointTab and checks the screens it
 * links to. The first test claims a reward from the point history, then opens the reward shop, one
 * reward's detail, the My Reward tab and the how-to-earn page, finishing each screen before going
 * back to the tab. The second test checks which row a claim moves into first place. Claims are
 * confirmed by a toast and by the stub store's gameReward and gameInventory rows.
 */
package com.zenbetor.berau.hse.ui.mypoint.mypointall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.howtoearnpoint.HowToEarnPoinActivity;
import com.zenbetor.berau.hse.ui.mypoint.MyPointFragmentTest;
import com.zenbetor.berau.hse.ui.mypoint.mypointhistory.MyPointHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyPointAllActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void historyClaimsARewardTheShopOpensARewardAndHowToEarnExplains() {
        MainActivity main = AppStart.signIn();
        View page = MyPointFragmentTest.myPointTab(main);

        AppStart.click(page.findViewById(R.id.poinHisCon));
        MyPointHistoryActivity history = AppStart.next(main, MyPointHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_point_history);
        // History rows come from the server; all three must be loaded before they are read.
        AppStart.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        List<List<String>> shown = AppStart.rows(rows);   // newest first
        // The first row is the unclaimed daily login reward, so its button reads "Claim".
        assertEquals(Arrays.asList("You Got 10 Points", "Daily Login", "Mon, 20 May 2024 07:30", "Claim"), shown.get(0));
        assertTrue(shown.get(1).contains("Claimed"));
        assertTrue(shown.get(2).contains("Conratulations! You have achieved Silver Level"));
        // Position 0 is scrolled into view and given a short wait so that its view holder exists
        // before its claim button is clicked.
        rows.scrollToPosition(0);
        AppStart.wait(java.time.Duration.ofMillis(50));
        AppStart.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_claim));
        AppStart.waitUntil(() -> "Berhasil Claim Points".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().find("gameReward", "id", "1").get("isClaimed").getAsBoolean());
        // Claiming 10 points on top of 120 leaves 130 in the inventory.
        assertEquals(130, server.store().find("gameInventory", "id", "1").get("quantity").getAsInt());
        // Finishing the history screen returns to Main's tab for the next clicks.
        history.finish();

        AppStart.click(page.findViewById(R.id.seeAllReward));
        MyPointAllActivity all = AppStart.next(main, MyPointAllActivity.class);
        assertTrue(AppStart.texts(all.findViewById(R.id.tabMyPointAll)).containsAll(Arrays.asList("Browse Reward", "My Reward")));
        RecyclerView shop = all.findViewById(R.id.rvShopReward);
        // The first shop row's item opens that reward's detail.
        AppStart.click(shop.getChildAt(0).findViewById(R.id.itemMyReward));
        AppStart.next(all, DetailRewardActivity.class);
        // Switching tabs by their label shows the user's own rewards, a list that must not be
        // empty.
        AppStart.tap(all.findViewById(R.id.tabMyPointAll), "My Reward");
        assertTrue(((RecyclerView) all.findViewById(R.id.rvMyRewardList)).getAdapter().getItemCount() > 0);
        all.finish();

        AppStart.click(page.findViewById(R.id.poinHowCon));
        HowToEarnPoinActivity how = AppStart.next(main, HowToEarnPoinActivity.class);
        // The how-to-earn screen must show the description string from the resources.
        assertTrue(AppStart.texts(how.getWindow().getDecorView()).contains(how.getString(R.string.label_how_to_earn_point_desc)));
    }

    @Test
    public void aClaimedRewardIsShownWhereTheListPutsIt() {
        MainActivity main = AppStart.signIn();
        AppStart.click(MyPointFragmentTest.myPointTab(main).findViewById(R.id.poinHisCon));
        MyPointHistoryActivity history = AppStart.next(main, MyPointHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_point_history);
        AppStart.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        AppStart.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_claim));
        AppStart.waitUntil(() -> "Berhasil Claim Points".equals(ShadowToast.getTextOfLatestToast()));
        // Position 0 now holds the 25-point hazard report row, which was second and already
        // claimed before, so the list is re-sorted after a claim.
        assertEquals(Arrays.asList("You Got 25 Points", "Hazard Report", "Sat, 18 May 2024 10:00", "Claimed"),
                AppStart.texts(rows.findViewHolderForAdapterPosition(0).itemView));   // the claimed one went to the end
    }
}
