/*
 * Shows the course screen as three tabs (monitoring, all, history) in a ViewPager, but only when
 * the session holds a non-empty Moodle token. Without one, a dialog that cannot be cancelled
 * blocks the screen and closes it. When the activity was opened with a fromNotif extra, Up and
 * Back both restart MainActivity in a cleared task instead of simply returning.
 */
package com.zenbetor.berau.hse.ui.allcourse;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.allcourse.fragment.AllCourseFragment;
import com.zenbetor.berau.hse.ui.allcourse.fragment.HistoryCourseFragment;
import com.zenbetor.berau.hse.ui.allcourse.fragment.MonitoringCourseFragment;
import com.google.android.material.tabs.TabLayout;

public class CourseActivity extends BaseActivity {

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course);
        ButterKnife.bind(this);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.belearning);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }



        // Without a Moodle token the tabs are never built; the message tells the user that a
        // password reset is needed, followed by a new login, and Ok closes the screen.
        if (!getSessionManager().getMoodleToken().equals("")) {
            initView();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(CourseActivity.this);
            alertDialog.setMessage("Reset password diperlukan, silahkan ubah password anda dan re-login ke aplikasi.");
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Ok", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                finish();
            });
            alertDialog.create().show();
        }
    }



    private void initView() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new MonitoringCourseFragment(), getResources().getString(R.string.monitoring));
        viewPagerAdapter.addFragment(new AllCourseFragment(), getResources().getString(R.string.all));
        viewPagerAdapter.addFragment(new HistoryCourseFragment(), getResources().getString(R.string.history));
        // The limit equals the tab count (three), so every tab fragment stays alive when the user
        // switches between tabs.
        viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Maps the tabCourse extra to a tab: "monitor" to 0, "all" to 1 and "my" to 2, which is
        // the history tab. Any other value leaves the first tab selected.
        if (getIntent().getStringExtra("tabCourse")!=null){
            switch (getIntent().getStringExtra("tabCourse")){
                case "monitor":
                    viewPager.setCurrentItem(0);
                    break;
                case "all":
                    viewPager.setCurrentItem(1);
                    break;
                case "my":
                    viewPager.setCurrentItem(2);
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Any non-null fromNotif value counts, even an empty string, because only null is
            // checked.
            if (getIntent().getStringExtra("fromNotif")!=null){
                intentToMainMenu();
            }else {
                finish();
            }
        }
        // super is still called after Up has been handled, so the base class also sees the home
        // item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getStringExtra("fromNotif")!=null){
            intentToMainMenu();
        }else {
            super.onBackPressed();
        }
    }

    private void intentToMainMenu(){
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task, removing this screen as well
        // even though finish() is not called.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
