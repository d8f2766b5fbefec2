/*
 * Hosts the task list screen: a toolbar with an up button and a four-page ViewPager (To do,
 * Monitoring, Offline, Riwayat) linked to a tab strip. The optional idTask launch extra is passed
 * to the first and fourth pages. The "status" entry of an optional dataNotification extra chooses
 * the starting page. The tab layout is kept in a static field, which TaskListFragment reads to
 * show the To do count.
 */
package com.zenbetor.berau.hse.ui.tasklist;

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
import com.zenbetor.berau.hse.data.entity.DataNotification;
import com.zenbetor.berau.hse.ui.document.DocumentFragment;
import com.zenbetor.berau.hse.ui.monitoringtasklist.MonitoringTasklistFragment;
import com.zenbetor.berau.hse.ui.offline.OfflineFragment;
import com.zenbetor.berau.hse.util.CustomTabLayout;

import timber.log.Timber;

public class TaskListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.pagerTasklist)
    ViewPager viewPager;

    /**
     * Static so that TaskListFragment can reach it as TaskListActivity.tab; it refers to the tab
     * layout of the most recently created instance.
     */
    public static CustomTabLayout tab;
    private String idTask  ;
    private DataNotification notification;

  

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        ButterKnife.bind(this);

        tab = findViewById(R.id.tabTasklist);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getResources().getString(R.string.menu_tasklist));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }



        // The default is replaced whenever extras exist, and getParcelable returns null if
        // "dataNotification" is absent, which is why the null check below is needed.
        notification = new DataNotification();
        if ( getIntent().getExtras()!=null) {
             idTask = getIntent().getExtras().getString("idTask");
            notification = getIntent().getExtras().getParcelable("dataNotification");

        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(TaskListFragment.newInstance(idTask), "To do");
        adapter.addFragment(new MonitoringTasklistFragment(), "Monitoring");
        adapter.addFragment(new OfflineFragment(), "Offline");
        adapter.addFragment(DocumentFragment.newInstance(idTask), "Riwayat");
        viewPager.setAdapter(adapter);
        // The limit equals the page count (4), so every page stays alive and is not recreated when
        // the user swipes.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        if (notification != null && notification.getData()!=null) {
            if (notification.getData().get("status") != null) {
                // The status value must be a String; any other type fails this cast.
                setPager((String) notification.getData().get("status"));
            }
        }else
        {
            Timber.d("Data Notification null");
        }
        



        // Linking after the adapter is set builds one tab per page, using the titles passed to
        // addFragment.
        tab.setupWithViewPager(viewPager);


    }

    /**
     * Matches case-insensitively: "closed" or "CLOSED" selects page 3 (Riwayat), while any other
     * status, e.g. "OPEN", selects page 0 (To do).
     */
    private void setPager(String status)
    {
        if (status.equalsIgnoreCase("CLOSED"))
        {
            viewPager.setCurrentItem(3, true); // go to tab dokumen

        }
        else
        {
            viewPager.setCurrentItem(0, true); // go to tab tasklist
        }
    }

    @Override
    public void onBackPressed() {
        // Detail screens opened by TaskListFragment sit on this back stack, so Back returns to the
        // list first and closes the activity only when the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Unlike Back, the up button closes the activity even when detail screens are on
                // the back stack.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


}
