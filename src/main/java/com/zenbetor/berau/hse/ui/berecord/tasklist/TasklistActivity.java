package com.zenbetor.berau.hse.ui.berecord.tasklist;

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
import com.zenbetor.berau.hse.data.entity.DataPrivilege;
import com.zenbetor.berau.hse.ui.berecord.tasklist.tab.ApprovalFragment;
import com.zenbetor.berau.hse.ui.berecord.tasklist.tab.PjoUploadFragment;
import com.zenbetor.berau.hse.ui.berecord.tasklist.tab.RevisionFragment;
import com.zenbetor.berau.hse.ui.berecord.tasklist.tab.VerificationFragment;
import com.zenbetor.berau.hse.util.CustomTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * BeRecord task list. Users with the BERECORD_PJO privilege get the tabs PJO Upload,
 * Verification, Approval and Revision; other users get Verification and Approval. The tab
 * fragments write their counts into the titles through the static tab bar, at the same indexes.
 */
public class TasklistActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.pagerTasklist)
    ViewPager viewPager;

    /**
     * Static so the tab fragments can rewrite their own tab titles. Each onCreate replaces it.
     */
    public static CustomTabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_berecord_tasklist);
        ButterKnife.bind(this);
        tab = findViewById(R.id.tabTasklist);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_tasklist_be_record);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        boolean isPjo = false;
        List<DataPrivilege> privileges = getSessionManager().getUserPrivileges();
        if (privileges != null) {
            for (DataPrivilege privilege : privileges) {
                if ("BERECORD_PJO".equals(privilege.getCode())) {
                    isPjo = true;
                }
            }
        }

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        if (isPjo) {
            pagerAdapter.addFragment(new PjoUploadFragment(), "PJO Upload");
        }
        pagerAdapter.addFragment(new VerificationFragment(), "Verification");
        pagerAdapter.addFragment(new ApprovalFragment(), "Approval");
        if (isPjo) {
            pagerAdapter.addFragment(new RevisionFragment(), "Revision");
        }

        viewPager.setAdapter(pagerAdapter);
        // Every tab stays alive, so each loads once and keeps its count in the title.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tab.setTabMode(pagerAdapter.getCount() > 2 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        tab.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        // Drops the static reference only if it still points at this screen's tab view.
        if (tab != null && tab == findViewById(R.id.tabTasklist)) {
            tab = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
