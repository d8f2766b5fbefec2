/*
 * Binds a collapsing app bar with the reward name, points and description views. onCreate sets no
 * text on them. The only action is the up arrow, which finishes the activity.
 */
package com.zenbetor.berau.hse.ui.mypoint.mypointall;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Detail of a shop reward, opened from BrowseRewardFragment. The intent carries no reward, so the
 * screen shows its layout as it stands.
 */
public class DetailRewardActivity extends BaseActivity {

    @BindView(R.id.appBarLay)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapLay)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nameReward)
    TextView nameReward;
    @BindView(R.id.pointReward)
    TextView pointReward;
    @BindView(R.id.desReward)
    TextView desReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_reward);
        ButterKnife.bind(this);

        // The plain Toolbar inside the collapsing layout becomes the action bar, so the up arrow
        // is drawn in it.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Unlike the sibling screens, the title display is not turned off, so the action bar
            // keeps its default title.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
