/*
 * Covers report, comment and like rules on a campaign detail, plus a shared banner link opened
 * while signed out. The detail screens are opened through BeCampaignDetailActivityTest's
 * package-level helpers against the stub server. The server's store is queried to prove what was
 * or was not saved. The `report` helper walks through the More menu and checks the reason list and
 * the thank-you toast.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.becampaign.url_detail.URLDetailActivity;
import com.zenbetor.berau.hse.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Report, comment and like rules of a campaign detail, and a shared link opened before sign-in. */
@RunWith(RobolectricTestRunner.class)
public class BeCampaignDetailRulesTest {

    /**
     * This lets tests queue failures and inspect stored likes and comments.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /** More, then report: the reasons are listed and picking one thanks the user. */
    private static void report(BeCampaignDetailActivity detail) {
        AppStart.click(detail.findViewById(R.id.iv_campaign_more));
        // The More menu is itself a dialog fragment, and choosing report replaces it with the
        // reasons sheet.
        AppStart.tap(((DialogFragment) AppStart.visibleDialog(detail)).requireView(), "Laporkan");
        View sheet = ((DialogFragment) AppStart.visibleDialog(detail)).requireView();
        // Both posts and banners offer the same 13 reasons.
        assertEquals(13, ((RecyclerView) sheet.findViewById(R.id.rv_reported)).getAdapter().getItemCount());
        AppStart.tap(sheet, "Spam");
        assertEquals("Terima kasih atas laporan Anda", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportingAPostOrABannerThanksTheUser() {
        MainActivity main = AppStart.signIn();
        BeCampaignDetailActivity post = BeCampaignDetailActivityTest.open(main, "Jaga Jarak Unit");
        report(post);
        // The first detail is closed so that the second open starts again from the main screen.
        post.finish();

        BeCampaignDetailActivity banner = BeCampaignDetailActivityTest.open(main, "Bulan K3 Nasional");
        // A banner's detail shows the banner's description text.
        assertEquals("Mari utamakan keselamatan kerja di setiap shift.", BeCampaignDetailActivityTest.text(banner, R.id.tv_campaign_desc));
        report(banner);
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        MainActivity main = AppStart.signIn();
        BeCampaignDetailActivity detail = BeCampaignDetailActivityTest.open(main, "Jaga Jarak Unit");
        AppStart.click(detail.findViewById(R.id.iv_comment));
        // Send is tapped without typing anything.
        AppStart.click(((DialogFragment) AppStart.visibleDialog(detail)).requireView().findViewById(R.id.iv_send));

        assertEquals("Komentar kosong, gagal menambahkan komentar", ShadowToast.getTextOfLatestToast());
        // The store still holds the 3 comments it had, so the empty comment never reached the
        // server.
        assertEquals(3, server.store().list("campaignComment").size());
    }

    @Test
    public void aFailedLikeShowsTheErrorAndKeepsTheCount() {
        MainActivity main = AppStart.signIn();
        BeCampaignDetailActivity detail = BeCampaignDetailActivityTest.open(main, "Cek APD Sebelum Bekerja");
        // Only the next addLike request fails; the retry later succeeds.
        server.failNext("/beats2/api/campaignContent/addLike");
        AppStart.click(detail.findViewById(R.id.iv_favorite));
        AppStart.waitUntil(() -> "HTTP 500 Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));

        // After the failure the count stays at the 1 like the post already had.
        assertEquals("1 Likes", BeCampaignDetailActivityTest.text(detail, R.id.tv_liked_count));
        assertFalse(server.store().list("campaignLike").stream().anyMatch(l -> l.get("contentId").getAsInt() == 1
                && l.get("employeeId").getAsInt() == 1001));

        // Tapping again retries the like, not an unlike.
        AppStart.click(detail.findViewById(R.id.iv_favorite));
        // The retry lifts the count from 1 to 2.
        AppStart.waitUntil(() -> BeCampaignDetailActivityTest.text(detail, R.id.tv_liked_count).equals("2 Likes"));
        assertTrue(server.store().list("campaignLike").stream().anyMatch(l -> l.get("contentId").getAsInt() == 1
                && l.get("employeeId").getAsInt() == 1001 && l.get("isLike").getAsBoolean()));
    }

    @Test
    public void aLinkOpenedBeforeSignInAsksToSignInThenShowsTheBanner() {
        // With no one signed in, the banner link first leads to the login screen.
        URLDetailActivity opened = BeCampaignDetailActivityTest.openLink("http://app.example/campaign/banner/2");
        LoginActivity login = AppStart.next(opened, LoginActivity.class);
        AppStart.typeAndSignIn(login, AppStart.USER, AppStart.PASSWORD);
        AppStart.waitUntil(login::isFinishing);
        // Robolectric does not route activity results between activities, so the login's result
        // code and intent are handed to the link screen by hand.
        shadowOf(opened).receiveResult(new Intent(opened, LoginActivity.class), shadowOf(login).getResultCode(),
                shadowOf(login).getResultIntent());

        // Once signed in, the link screen loads the banner.
        AppStart.waitUntil(() -> BeCampaignDetailActivityTest.text(opened, R.id.tv_campaign_title).equals("Stop Work Authority"));
        // Banners cannot be liked, so the like icon is hidden.
        assertEquals(View.GONE, opened.findViewById(R.id.iv_favorite).getVisibility());
    }
}
