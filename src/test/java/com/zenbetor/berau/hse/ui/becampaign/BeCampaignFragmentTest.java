/*
 * Checks the Campaign tab of the main screen. Banners are filtered to active ones, the most-liked
 * list comes first, and all published posts are listed newest first. Tapping a post opens its
 * detail with the post passed as an extra. The stub server is kept in a field so the failure test
 * can make chosen endpoints return HTTP 500. The public `campaignTab` helper opens the tab and
 * waits for the posts, and other test classes reuse it.
 */
package com.zenbetor.berau.hse.ui.becampaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.campaign.DataContent;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.becampaign.detail.BeCampaignDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BeCampaignFragmentTest {

    /**
     * Kept so a test can queue failures before signing in.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /** Main's Campaign tab of the given signed-in Main, its posts loaded. */
    public static View campaignTab(MainActivity main) {
        AppStart.click(main.findViewById(R.id.campaignFragment));
        // The tab's view is taken from the BeCampaignFragment instance among the activity's
        // fragments; `get()` throws if that fragment is not attached.
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BeCampaignFragment).findFirst().get().requireView();
        RecyclerView all = page.findViewById(R.id.rv_campaign);
        // The post list fills asynchronously, so callers receive the page only after at least one
        // post is bound.
        AppStart.waitUntil(() -> all.getAdapter().getItemCount() > 0);
        return page;
    }

    @Test
    public void campaignTabShowsBannersMostLikedAndAllPosts() {
        MainActivity main = AppStart.signIn();
        View page = campaignTab(main);
        RecyclerView mostLiked = page.findViewById(R.id.rv_campaign_most_liked);
        // The most-liked list loads separately from the full list and needs its own wait.
        AppStart.waitUntil(() -> mostLiked.getAdapter().getItemCount() > 0);

        List<String> shown = AppStart.texts(page);
        assertTrue(shown.toString(), shown.contains("Bulan K3 Nasional"));   // active banners only
        // An inactive banner's title must not appear anywhere on the page.
        assertTrue(shown.toString(), !shown.contains("Kampanye Lama"));
        // The top most-liked row is the post with 3 likes.
        assertEquals(Arrays.asList("Jaga Jarak Unit", "3 Likes"), AppStart.rows(mostLiked).get(0));
        assertEquals(Arrays.asList(Arrays.asList("Istirahat Cukup", "0 Likes"), Arrays.asList("Jaga Jarak Unit", "3 Likes"),
                Arrays.asList("Minum Air Cukup", "0 Likes"), Arrays.asList("Cek APD Sebelum Bekerja", "1 Likes")),
                AppStart.rows(page.findViewById(R.id.rv_campaign)));   // published posts, newest first

        // Tapping a row by its title opens the detail, which receives the whole post as the
        // "campaignData" parcelable.
        AppStart.tap(page.findViewById(R.id.rv_campaign), "Minum Air Cukup");
        BeCampaignDetailActivity detail = AppStart.next(main, BeCampaignDetailActivity.class);
        assertEquals("Minum Air Cukup", ((DataContent) detail.getIntent().getParcelableExtra("campaignData")).getTitle());
    }

    @Test
    public void failedLoadsShowTheErrorAndTheEmptyView() {
        // Each failNext covers one request, so the content endpoint is failed for two requests and
        // the banner endpoint for one.
        server.failNext("/beats2/api/campaignBanner");
        server.failNext("/beats2/api/campaignContent/getCampaignContent");
        server.failNext("/beats2/api/campaignContent/getCampaignContent");
        MainActivity main = AppStart.signIn();
        AppStart.click(main.findViewById(R.id.campaignFragment));
        // Other toasts can follow, so the test waits until this error was shown at any point
        // rather than checking only the latest toast.
        AppStart.waitUntil(() -> ShadowToast.showedToast("HTTP 500 Internal Server Error"));   // the master data's toast may come later

        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BeCampaignFragment).findFirst().get().requireView();
        // With nothing loaded, the empty view is shown.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty).getVisibility());
    }
}
