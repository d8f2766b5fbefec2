/*
 * Builds a screen whose toolbar leads to a scrollable tab strip over six pages, each page being a
 * list fragment. It also publishes that tab strip through a static field so each fragment can
 * rewrite its own tab title with a record count. onCreate binds the views, sets up the action bar
 * and fills the pager adapter in a fixed order that fixes each tab's index. It then links the tab
 * layout to the pager. onDestroy clears the static reference, and Back or Up close the screen.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning;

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
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.Tab.TabApprovalFragment;
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.Tab.TabConfirmFragment;
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.Tab.TabExecutionFragment;
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.Tab.TabHistoryFragment;
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.Tab.TabRejectFragment;
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.Tab.TabSchedulingFragment;
import com.zenbetor.berau.hse.util.CustomTabLayout;
import com.google.android.material.tabs.TabLayout;

public class MonitoringActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.pagerMonitoring)
    ViewPager viewPager;

    /**
     * Shared with the tab fragments, which fetch their tab by a fixed index; it is null until
     * onCreate assigns it and is cleared again in onDestroy.
     */
    public static CustomTabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commissioning_monitoring);

        ButterKnife.bind(this);

        // The title and action bar are only set up when both views were bound; otherwise
        // getSupportActionBar below stays null and its setup is skipped.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.label_monitoring_submission));
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        tab = findViewById(R.id.tabMonitoring);

        // The order of addFragment calls fixes the tab indices: Confirm is 0, Scheduling 1,
        // Execution 2, Approval 3, History 4 and Reject 5. The fragments' setTitleTab methods use
        // these indices, so reordering here changes which label each one overwrites.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TabConfirmFragment(), "Verifikasi");
        adapter.addFragment(new TabSchedulingFragment(), "Penjadwalan");
        adapter.addFragment(new TabExecutionFragment(), "Pelaksanaan");
        adapter.addFragment(new TabApprovalFragment(), "Release");
        adapter.addFragment(new TabHistoryFragment(), "Riwayat");
        adapter.addFragment(new TabRejectFragment(), "Revisi");
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count (six), every page stays alive, so each fragment
        // creates its view and starts loading at once and can put its count in its tab title
        // before the user swipes to it.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Tabs are created from the adapter's page titles, so this has to follow setAdapter for
        // getTabAt to find them.
        tab.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        // Drops the static reference only if it still points at this screen's tab view.
        if (tab != null && tab == findViewById(R.id.tabMonitoring)) {
            tab = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A fragment back stack entry is popped first; the activity closes only when the stack is
        // empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up closes the screen instead of navigating to a parent; the item is still passed on to
        // the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
