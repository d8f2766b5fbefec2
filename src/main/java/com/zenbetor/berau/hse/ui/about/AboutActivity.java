/*
 * Shows a static About screen. It binds the toolbar and two text views, fills them with the app
 * name and a fixed version label, and closes when the toolbar's up arrow is tapped.
 */
package com.zenbetor.berau.hse.ui.about;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;

/**
 * About screen from the profile menu: the app name and version.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version_app)
    TextView tvVersionApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        toolbarTitle.setText(R.string.menu_about);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden because toolbar_text already shows the screen's title.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        tvAppName.setText(R.string.app_name);
        // The version label is a literal string, so the screen shows a new version only when this
        // line is edited.
        tvVersionApp.setText("BEATS-v0.3.1.13");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow ends this screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
