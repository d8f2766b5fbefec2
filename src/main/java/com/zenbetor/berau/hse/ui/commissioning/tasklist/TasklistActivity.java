/*
 * Builds the commissioning task-list screen with one ViewPager tab for each commissioning
 * privilege the user holds, in the privileges' sort order. The privilege codes are sorted and
 * de-duplicated, and the scheduling code is moved to just after the approval code. The codes are
 * then mapped through Constant.getPrivilegeCommissioning to fragments and titles, and an
 * ExecutionFragment tab titled "Pelaksanaan" is inserted when a "Verifikasi" tab exists. The pager
 * adapter and tab layout sit in static fields, so tab fragments can rewrite their own titles with
 * item counts. When the user has no privileges, an empty panel replaces the tabs.
 */
package com.zenbetor.berau.hse.ui.commissioning.tasklist;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ViewPagerAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.DataPrivilege;
import com.zenbetor.berau.hse.data.entity.Key2D;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.ExecutionFragment;
import com.zenbetor.berau.hse.util.CustomTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TasklistActivity extends BaseActivity {
    /**
     * Set when the privilege list holds the scheduling code, and cleared once that code is
     * reinserted after the approval code.
     */
    private boolean isAnyScheduling = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.pagerTasklist)
    ViewPager viewPager;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Static so that tab fragments can find their page by title and rewrite its tab text; set in
     * onCreate and nulled in onDestroy.
     */
    public static ViewPagerAdapter pagerAdapter;
    public static CustomTabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commissioning_tasklist);

        ButterKnife.bind(this);
        BaseApplication application = (BaseApplication) getApplicationContext();
        // Assigned before setLayout or any tab fragment reads it.
        tab = findViewById(R.id.tabTasklist);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.label_submission_tasklist));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        if (getSessionManager().getUserPrivileges() != null) {
            List<DataPrivilege> privilegeList = getSessionManager().getUserPrivileges();
            // Null sort orders go last, and distinct keeps the first occurrence of each code, so
            // one code yields at most one tab.
            List<String> sortedActions = Stream.of(privilegeList).sorted(ComparatorCompat.comparing(DataPrivilege::getSortOrder, ComparatorCompat.nullsLast()))
                    .map(DataPrivilege::getCode)
                    .distinct()
                    .collect(Collectors.toList());
            // Every scheduling entry is removed, ignoring case, so that it can be reinserted at a
            // fixed position.
            if (sortedActions.contains("COMMISSIONING_SCHEDULING")) {
                Iterator<String> iterator = sortedActions.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().equalsIgnoreCase("COMMISSIONING_SCHEDULING")) {
                        isAnyScheduling = true;
                        iterator.remove();
                    }
                }
            }

            // the scheduling tab is placed right after the approval tab
            if (isAnyScheduling) {
                // Example with the COMMISSIONING_ prefix dropped: SCHEDULING, APPROVAL, RELEASE
                // becomes APPROVAL, RELEASE and then APPROVAL, SCHEDULING, RELEASE. Without an
                // approval code, scheduling stays removed and gets no tab.
                for (int i = 0; i < sortedActions.size(); i++) {
                    if (sortedActions.get(i).equalsIgnoreCase("COMMISSIONING_APPROVAL")) {
                        isAnyScheduling = false;
                        sortedActions.add(i + 1, "COMMISSIONING_SCHEDULING");
                    }
                }
            }


            Map<String, Key2D> commissioning = Constant.getPrivilegeCommissioning();
            // Codes with no entry in the map are skipped; tabs follow the list order, and a match
            // also shows the tab area.
            for (String code : sortedActions) {
                if (commissioning.containsKey(code)) {
                    setLayout(true);
                    for (Map.Entry<String, Key2D> entry : commissioning.entrySet()) {
                        if (entry.getKey().equals(code)) {
                            pagerAdapter.addFragment(entry.getValue().getFragment(), entry.getValue().getTitle());
                        }
                    }
                }
            }

            // "Pelaksanaan" goes right after "Penjadwalan" when that tab exists, and otherwise
            // right after "Verifikasi"; with no "Verifikasi" tab it is not added.
            if (pagerAdapter.getTitleList().contains("Verifikasi")) {

                if (pagerAdapter.getTitleList().contains("Penjadwalan")) {
                    for (int i = 0; i < pagerAdapter.getTitleList().size(); i++) {
                        if (pagerAdapter.getTitleList().get(i).equalsIgnoreCase("Penjadwalan")) {
                            pagerAdapter.addFragmentAt(new ExecutionFragment(), "Pelaksanaan", i + 1);
                            pagerAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    for (int i = 0; i < pagerAdapter.getTitleList().size(); i++) {
                        if (pagerAdapter.getTitleList().get(i).equalsIgnoreCase("Verifikasi")) {
                            pagerAdapter.addFragmentAt(new ExecutionFragment(), "Pelaksanaan", i + 1);
                            pagerAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            viewPager.setAdapter(pagerAdapter);
            // With every page kept alive, each tab fragment builds its view and loads its count
            // when the screen opens, not only when the user swipes to it.
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            // When opened from a notification, data with a "status" value opens the first tab;
            // otherwise the "Pelaksanaan" tab opens.
            if (application.getIsFromNotif().equals(true)) {
                if (application.getNotification().getData().get("status") != null) {
                    viewPager.setCurrentItem(0);
                } else {
                    setPager("Pelaksanaan");
                }
            } else {
                viewPager.setCurrentItem(0);
            }

            // More than two tabs scroll; two or fewer share the width.
            if (pagerAdapter.getCount() > 2) {
                tab.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tab.setTabMode(TabLayout.MODE_FIXED);
            }
            tab.setupWithViewPager(viewPager);

        } else {
            setLayout(false);
        }
    }

    /**
     * Selects, with animation, each page whose title matches, ignoring case; with several matches
     * the last one stays selected, and with none the current page is kept.
     */
    private void setPager(String menu) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            if (menu.equalsIgnoreCase(String.valueOf(pagerAdapter.getPageTitle(i)))) {
                viewPager.setCurrentItem(i, true);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clear the static references if they still belong to this instance.
        if (tab != null && tab == findViewById(R.id.tabTasklist)) {
            tab = null;
            pagerAdapter = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Pops one fragment back-stack entry at a time and closes the activity only when none
        // remain.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity at once, even when back-stack entries remain.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the tabs and pager with the empty panel hidden, or the reverse.
     */
    private void setLayout(boolean isAnyData) {
        if (isAnyData) {
            tab.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            tab.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }
}
