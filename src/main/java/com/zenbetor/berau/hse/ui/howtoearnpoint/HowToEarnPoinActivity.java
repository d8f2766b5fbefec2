/*
 * Shows a fixed explanation of how points are earned under a custom toolbar whose label is set in
 * code. Its only behaviour is the up arrow, which closes the screen.
 */
package com.zenbetor.berau.hse.ui.howtoearnpoint;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;

/**
 * Explains how points are earned; opened from the "how" tile of My Point. The text is fixed in
 * the layout.
 */
public class HowToEarnPoinActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_earn_poin);
        ButterKnife.bind(this);

        toolbarTitle.setText(R.string.label_how_to_earn_point);
        // The Toolbar becomes the action bar so the up arrow can appear. Its own title is hidden,
        // so only toolbar_text shows the label.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity instead of navigating to a declared parent, so the
        // user returns to whichever screen opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
