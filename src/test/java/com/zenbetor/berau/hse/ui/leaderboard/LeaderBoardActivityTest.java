/*
 * Tests of the leaderboard screen reached from the My Point tab. It shows one ViewPager page per
 * leaderboard as a fragment, each with a ranking list and the user's own rank. open() signs in,
 * goes there, and waits until the first page has loaded its two rows and the user's rank. Other
 * tests check that a recreate during loading leaves the old screen without pages, and that the
 * site filter narrows the ranking while the user's own rank stays.
 */
package com.zenbetor.berau.hse.ui.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.mypoint.MyPointFragmentTest;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardActivityTest {

    @Before
    public void setUp() {
        AppStart.server();
    }

    /** From the start to the leaderboards, opened from My Point, the first page's ranking loaded. */
    private static LeaderBoardActivity open() {
        MainActivity main = AppStart.signIn();
        View page = MyPointFragmentTest.myPointTab(main);
        AppStart.click(page.findViewById(R.id.leaderBoardCon));
        LeaderBoardActivity board = AppStart.next(main, LeaderBoardActivity.class);
        // Two fragments, one for each leaderboard tab asserted in the first test.
        AppStart.waitUntil(() -> board.getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView ranking = first(board).requireView().findViewById(R.id.rv_leaderboard);
        // Waits for both the ranking rows and the user's rank, because the two are filled
        // separately.
        AppStart.waitUntil(() -> ranking.getAdapter().getItemCount() == 2 && first(board).tvRank.getText().length() > 0);
        return board;
    }

    private static LeaderboardFragment first(LeaderBoardActivity board) {
        // Fragments are in page order, so index 0 is the first tab's page.
        return (LeaderboardFragment) board.getSupportFragmentManager().getFragments().get(0);
    }

    private static List<List<String>> rows(LeaderboardFragment page) {
        return AppStart.rows(page.requireView().findViewById(R.id.rv_leaderboard));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void onePagePerActiveLeaderboardWithTheRankingAndTheUsersOwnRank() {
        LeaderBoardActivity board = open();
        assertEquals(Arrays.asList("Beats Point", "Safety Star"), AppStart.texts(board.findViewById(R.id.tabLeaderboard)));

        assertEquals("Periode 01 May 2024 - 31 May 2024", text(first(board).requireView(), R.id.tvPeriode));
        List<List<String>> ranking = rows(first(board));
        // 15200 points shows as "15,2K Pts", while 9850 is below a thousand steps and shows in
        // full.
        assertEquals(Arrays.asList("1", "Budi Santoso", "15,2K Pts", "PT Contractor Example"), ranking.get(0));
        assertEquals(Arrays.asList("2", "Andi Pratama", "9850 Pts", "PT Sample Mining Company"), ranking.get(1));
        assertEquals("2", first(board).tvRank.getText().toString());   // the user's own rank
        // The user's own points use a lowercase "pts", unlike the ranking rows.
        assertEquals("9850 pts", first(board).tvPoint.getText().toString());
        assertEquals("Andi Pratama", first(board).tvName.getText().toString());

        LeaderboardFragment second = (LeaderboardFragment) board.getSupportFragmentManager().getFragments().get(1);
        RecyclerView secondRanking = second.requireView().findViewById(R.id.rv_leaderboard);
        AppStart.waitUntil(() -> second.tvRank.getText().length() > 0 && secondRanking.getAdapter().getItemCount() == 2);
        assertEquals(2, rows(second).size());
        assertEquals("1", second.tvRank.getText().toString());
        assertEquals("40 pts", second.tvPoint.getText().toString());
    }

    @Test
    public void turningThePhoneWhileTheLeaderboardsLoadBuildsThePagesOnTheNewScreenOnly() {
        MainActivity main = AppStart.signIn();
        AppStart.click(MyPointFragmentTest.myPointTab(main).findViewById(R.id.leaderBoardCon));
        // Work on the io scheduler runs at once on the trampoline, and every main-thread result
        // waits in this TestScheduler until triggerActions.
        TestScheduler answer = new TestScheduler();            // the first screen's answer is held until after the turn
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> answer);
        LeaderBoardActivity turned;
        try {
            turned = AppStart.next(main, LeaderBoardActivity.class);
        } finally {
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
        }
        LeaderBoardActivity board = AppStart.recreate(turned);
        AppStart.waitUntil(() -> board.getSupportFragmentManager().getFragments().size() == 2);
        // The first screen's held results are released only after it was recreated; its pager must
        // then still have no adapter.
        answer.triggerActions();
        assertNull(((ViewPager) turned.findViewById(R.id.pagerLeaderboard)).getAdapter());
    }

    @Test
    public void theSiteFilterKeepsTheRankingOfThatSite() {
        LeaderBoardActivity board = open();
        shadowOf(board).clickMenuItem(R.id.action_filter);
        ListView sites = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 2 of the filter list is "BMO 1", which performItemClick selects by position and
        // id.
        assertEquals("BMO 1", sites.getAdapter().getItem(2).toString());
        sites.performItemClick(null, 2, 2);

        RecyclerView ranking = first(board).requireView().findViewById(R.id.rv_leaderboard);
        // The filtered ranking has one row, yet the user's own rank keeps its earlier value of 2.
        AppStart.waitUntil(() -> ranking.getAdapter().getItemCount() == 1);
        assertEquals("Budi Santoso", rows(first(board)).get(0).get(1));
        assertEquals("2", first(board).tvRank.getText().toString());   // the user's own rank stays
    }
}
