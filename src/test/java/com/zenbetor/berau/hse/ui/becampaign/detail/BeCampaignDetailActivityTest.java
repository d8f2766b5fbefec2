/*
 * Exercises a campaign post's detail screen. It covers the like count and the comment sheet,
 * checking both on screen and in the stub server's store. It also covers the related posts, and a
 * share whose chosen target comes back through an IntentSender callback. The shared link is opened
 * the way the system would open it, by resolving the manifest's filter. The result is a URL detail
 * screen with the updated counts. Two tests recreate the activity while a bottom sheet is open and
 * check that the restored sheet still acts on the same post. `open`, `text` and `openLink` are
 * package-level helpers that the rules test reuses.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.becampaign.url_detail.URLDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BeCampaignDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /** From the start to the detail of the post (or banner) with the given title on the Campaign tab. */
    static BeCampaignDetailActivity open(MainActivity main, String title) {
        View page = com.zenbetor.berau.hse.ui.becampaign.BeCampaignFragmentTest.campaignTab(main);
        // The return value is ignored; the call is made only for its scrolling, so the oldest post
        // is bound and can be tapped.
        AppStart.rows(page.findViewById(R.id.rv_campaign));   // scrolled down to the oldest post
        // The tap searches the whole page, so a banner title works as well as a post title.
        AppStart.tap(page, title);
        BeCampaignDetailActivity detail = AppStart.next(main, BeCampaignDetailActivity.class);
        // The detail is returned only after its related posts have loaded, which marks its data as
        // present.
        AppStart.waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.rv_related_post)).getAdapter().getItemCount() > 0);
        return detail;
    }

    static String text(android.app.Activity a, int id) {
        // This throws a ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailLikesCommentsShowsRelatedAndSharesALinkThatOpensThePost() {
        MainActivity main = AppStart.signIn();
        BeCampaignDetailActivity detail = open(main, "Cek APD Sebelum Bekerja");
        // Comments load asynchronously. Their count of 2 is also the signal that the detail is
        // fully loaded.
        AppStart.waitUntil(() -> text(detail, R.id.tv_count_comment).equals("Comment (2)"));
        assertEquals("1 Likes", text(detail, R.id.tv_liked_count));
        assertEquals(Arrays.asList("Andi Pratama", "Posted : 03 May 2024", "Terima kasih, Pak Budi."),
                AppStart.rows(detail.findViewById(R.id.rv_campaign_comment)).get(0));   // newest first
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_related_post)).getAdapter().getItemCount());

        AppStart.click(detail.findViewById(R.id.iv_favorite));
        AppStart.waitUntil(() -> text(detail, R.id.tv_liked_count).equals("2 Likes"));
        // The like is checked in the server store as well as on screen: content 1, employee 1001,
        // isLike true.
        assertTrue(server.store().list("campaignLike").stream().anyMatch(l -> l.get("contentId").getAsInt() == 1
                && l.get("employeeId").getAsInt() == 1001 && l.get("isLike").getAsBoolean()));

        AppStart.click(detail.findViewById(R.id.iv_comment));
        DialogFragment sheet = (DialogFragment) AppStart.visibleDialog(detail);
        RecyclerView comments = sheet.requireView().findViewById(R.id.rv_comments);
        // The sheet loads its own copy of the comments, so the test waits for both existing ones.
        AppStart.waitUntil(() -> comments.getAdapter().getItemCount() == 2);
        ((EditText) sheet.requireView().findViewById(R.id.et_comment)).setText("APD saya lengkap");
        AppStart.click(sheet.requireView().findViewById(R.id.iv_send));
        AppStart.waitUntil(() -> comments.getAdapter().getItemCount() == 3);
        JsonObject stored = server.store().find("campaignComment", "comment", "APD saya lengkap");
        assertEquals(1, stored.get("contentId").getAsInt());
        // The stored comment names the signed-in employee as its submitter.
        assertEquals(1001, stored.getAsJsonObject("submitBy").get("id").getAsInt());
        sheet.dismiss();
        // The detail's comment count updates only after the sheet is dismissed.
        AppStart.waitUntil(() -> text(detail, R.id.tv_count_comment).equals("Comment (3)"));

        AppStart.click(detail.findViewById(R.id.iv_share));
        // Sharing starts a chooser, and the actual send intent is nested inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("http://app.example/campaign/content/1", link);
        IntentSender picked = chooser.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER);
        // On newer platforms the sender may be under the other extra name, so both are tried.
        if (picked == null) picked = chooser.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");   // its Android 15 name
        try {
            // This simulates the user choosing a share target by firing the callback with a chosen
            // component.
            picked.sendIntent(detail, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                    new ComponentName("com.example.chat", "com.example.chat.ShareActivity")), null, null);
        } catch (IntentSender.SendIntentException e) {
            // The checked exception is rethrown as an assertion failure so the test method needs
            // no throws clause for it.
            throw new AssertionError(e);
        }
        // The callback is delivered asynchronously, so the looper is run until idle before the
        // resulting toast is read.
        AppStart.idle();
        // The app toasts the chosen component's class name.
        assertEquals("com.example.chat.ShareActivity", ShadowToast.getTextOfLatestToast());

        URLDetailActivity opened = openLink(link);
        // The link shows the same post, with the like and comment added earlier in this test.
        AppStart.waitUntil(() -> text(opened, R.id.tv_campaign_title).equals("Cek APD Sebelum Bekerja"));
        AppStart.waitUntil(() -> text(opened, R.id.tv_count_comment).equals("Comment (3)"));
        assertEquals("2 Likes", text(opened, R.id.tv_liked_count));
    }

    @Test
    public void onAPostWithNoLikesOrCommentsTheCountsFollowEachLikeAndComment() {
        BeCampaignDetailActivity detail = open(AppStart.signIn(), "Minum Air Cukup");
        AppStart.click(detail.findViewById(R.id.iv_favorite));
        AppStart.waitUntil(() -> text(detail, R.id.tv_liked_count).equals("1 Likes"));
        assertTrue(detail.findViewById(R.id.tv_liked_count).isShown());
        AppStart.click(detail.findViewById(R.id.iv_favorite));
        // Waiting for the text to change avoids reading the count before the unlike response
        // arrives.
        AppStart.waitUntil(() -> !text(detail, R.id.tv_liked_count).equals("1 Likes"));
        // A second tap unlikes, so the count goes from 1 back to 0.
        assertEquals("0 Likes", text(detail, R.id.tv_liked_count));

        AppStart.click(detail.findViewById(R.id.iv_comment));
        DialogFragment sheet = (DialogFragment) AppStart.visibleDialog(detail);
        ((EditText) sheet.requireView().findViewById(R.id.et_comment)).setText("Siap");
        AppStart.click(sheet.requireView().findViewById(R.id.iv_send));
        AppStart.waitUntil(() -> ((RecyclerView) sheet.requireView().findViewById(R.id.rv_comments)).getAdapter().getItemCount() == 1);
        sheet.dismiss();
        AppStart.waitUntil(() -> text(detail, R.id.tv_count_comment).equals("Comment (1)"));
        // The count label and "show all" link are both shown once the first comment exists.
        assertTrue(detail.findViewById(R.id.tv_count_comment).isShown() && detail.findViewById(R.id.tv_show_all_comments).isShown());
    }

    @Test
    public void theCommentSheetOpenWhenThePhoneTurnsStillTakesThePostsComments() {
        BeCampaignDetailActivity detail = open(AppStart.signIn(), "Cek APD Sebelum Bekerja");
        AppStart.click(detail.findViewById(R.id.iv_comment));
        // The activity is recreated with the comment sheet open, so the sheet the system restores
        // must find its post again.
        BeCampaignDetailActivity turned = AppStart.recreate(detail);
        DialogFragment sheet = (DialogFragment) AppStart.visibleDialog(turned);
        RecyclerView comments = sheet.requireView().findViewById(R.id.rv_comments);
        AppStart.waitUntil(() -> comments.getAdapter().getItemCount() == 2);
        ((EditText) sheet.requireView().findViewById(R.id.et_comment)).setText("APD saya lengkap");
        AppStart.click(sheet.requireView().findViewById(R.id.iv_send));
        AppStart.waitUntil(() -> comments.getAdapter().getItemCount() == 3);
        // The comment posted from the restored sheet is still stored against content 1.
        assertEquals(1, server.store().find("campaignComment", "comment", "APD saya lengkap").get("contentId").getAsInt());
        sheet.dismiss();
        AppStart.waitUntil(() -> text(turned, R.id.tv_count_comment).equals("Comment (3)"));
    }

    @Test
    public void theReportSheetOpenWhenThePhoneTurnsStillTakesTheReport() {
        BeCampaignDetailActivity detail = open(AppStart.signIn(), "Jaga Jarak Unit");
        AppStart.click(detail.findViewById(R.id.iv_campaign_more));
        AppStart.tap(((DialogFragment) AppStart.visibleDialog(detail)).requireView(), "Laporkan");
        // This recreates the activity while the report sheet is open.
        BeCampaignDetailActivity turned = AppStart.recreate(detail);
        View sheet = ((DialogFragment) AppStart.visibleDialog(turned)).requireView();
        // The restored sheet lists the full set of 13 reasons.
        assertEquals(13, ((RecyclerView) sheet.findViewById(R.id.rv_reported)).getAdapter().getItemCount());
        AppStart.tap(sheet, "Spam");
        assertEquals("Terima kasih atas laporan Anda", ShadowToast.getTextOfLatestToast());
    }

    /** Opens a link as the system does: the activity whose manifest filter takes it. */
    static URLDetailActivity openLink(String link) {
        // The BROWSABLE category matches the intent to filters that a browser link can open.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        // Exactly one activity must claim the link; none or several would leave the target
        // ambiguous.
        assertEquals(1, found.size());
        // The resolved activity is set as an explicit component so that screen is the one started.
        view.setComponent(new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
        return AppStart.start(view);
    }
}
