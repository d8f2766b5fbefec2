/*
 * Hosts two reward pages in a ViewPager tied to a TabLayout. The adapter is filled with the browse
 * page and the user's own rewards page, and the tabs take their labels from the titles given to
 * addFragment. The toolbar label is set from a literal string, and the up arrow closes the screen.
 */
package com.zenbetor.berau.hse.ui.mypoint.mypointall;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ViewPagerAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.ui.mypoint.mypointall.fragment.BrowseRewardFragment;
import com.zenbetor.berau.hse.ui.mypoint.mypointall.fragment.MyRewardFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Rewards of My Point, opened from "see all reward": one tab to browse the rewards and one with the
 * user's own rewards.
 */
public class MyPointAllActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.tabMyPointAll)
    TabLayout tab;
    @BindView(R.id.pagerMyPointAll)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_point_all);
        ButterKnife.bind(this);

        toolbarTitle.setText("My Point");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of the addFragment calls sets the page and tab order: Browse Reward is tab 0
        // and My Reward is tab 1.
        adapter.addFragment(new BrowseRewardFragment(), "Browse Reward");
        adapter.addFragment(new MyRewardFragment(), "My Reward");
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count, 2, both fragments stay alive while the user
        // switches tabs, so neither is rebuilt.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Called after setAdapter. The tabs are built from the adapter's pages and titles, and
        // from then on they follow swipes and taps.
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
