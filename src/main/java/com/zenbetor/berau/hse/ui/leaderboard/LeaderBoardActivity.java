/*
 * Hosts the leaderboard screen: a toolbar with an up button, plus a tabbed ViewPager holding one
 * LeaderboardFragment per active leaderboard set. On creation it attaches a LeaderboardPresenter,
 * binds its views and asks for the active leaderboards. The presenter answers through
 * showMainLeaderboard, which builds the pages. Its other LeaderboardView callbacks are empty here,
 * because each fragment requests and shows its own ranking. The presenter is detached in
 * onDestroy.
 */
package com.zenbetor.berau.hse.ui.leaderboard;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.LeaderboardAdapter;
import com.zenbetor.berau.hse.adapter.ViewPagerAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.gamification.DataLeaderboard;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameLeaderboardHistoryItem;
import com.zenbetor.berau.hse.data.entity.v2.gamification.LeaderboardSet;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import timber.log.Timber;

public class LeaderBoardActivity extends BaseActivity implements
        LeaderboardView, LeaderboardAdapter.OnItemSelected {

    @BindView(R.id.pagerLeaderboard)
    ViewPager viewPager;
    @BindView(R.id.tabLeaderboard)
    TabLayout tab;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView tvToolbar;
    private LeaderboardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        // Views must be bound before loadingData runs, because the reply handled in
        // showMainLeaderboard writes to viewPager and tab.
        presenter = new LeaderboardPresenter(getManager(),
                getAndroidScheduler(),
                getProcessScheduler());
        presenter.attachView(this);
        ButterKnife.bind(this);
        initView();
        loadingData();
    }


    /**
     * Inflates the filter menu. Each LeaderboardFragment clears the menu and inflates the same
     * one, and this activity does not handle the filter item itself.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_filter, menu);
        return true;
    }

    private void initView() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        tvToolbar.setText("Leaderboard");
        tvToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. Other items, including filter, fall through to super and
        // are left to the fragments.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void loadingData() {
        presenter.getActiveLeaderboards();
    }

    @Override
    public void showLeaderboard(List<GameLeaderboardHistoryItem> leaderboardHistoryItemList) {

    }

    @Override
    public void showMainLeaderboard(List<LeaderboardSet> leaderboardSetList) {
        // Each tab label is the active leaderboard's own label, or the leaderboard's name when
        // that label is null.
        String[] label = new String[leaderboardSetList.size()];
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < leaderboardSetList.size(); i++) {
            label[i] = leaderboardSetList.get(i).getActiveLeaderboard().getLabel();
            if (label[i] == null)
                label[i] = leaderboardSetList.get(i).getActiveLeaderboard().getLeaderboard().getName();
            adapter.addFragment(
                    LeaderboardFragment.newInstance(leaderboardSetList
                            .get(i)), label[i]
            );
            // The adapter is reattached, and the offscreen limit raised, after every added page.
            // Once the loop ends, all pages are kept alive (e.g. with 3 sets the limit ends at 3)
            // and the tabs mirror the full list. An empty list builds no pages and leaves the
            // pager untouched.
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(adapter.getCount());
            tab.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void showMyLeaderboard(GameLeaderboardHistoryItem leaderboardHistoryItem) {

    }

    @Override
    public void showError(Throwable throwable) {
        Timber.w(throwable);
    }

    @Override
    public void onSelected(DataLeaderboard data) {

    }

    /**
     * Detaching stops presenter replies from reaching the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

}
