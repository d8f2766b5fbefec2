/*
 * Displays the device position as text. The toolbar is set up once in onCreate, while the
 * coordinates are read again each time the screen resumes, so coming back to it refreshes them.
 */
package com.zenbetor.berau.hse.ui.maps;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.util.GPSTracker;

/**
 * Location menu: shows the device's last known position as text (no map SDK in this build).
 */
public class MapsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        ButterKnife.bind(this);

        toolbarTitle.setText(R.string.menu_location);
        setSupportActionBar(toolbar);
        // The up arrow is enabled and the default title hidden, so the label comes from
        // toolbar_text alone.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new GPSTracker is made on every resume. When canGetLocation is false the text reads
        // "Location not available" instead of showing coordinates.
        GPSTracker gpsTracker = new GPSTracker(this);
        if (gpsTracker.canGetLocation()) {
            tvLocation.setText("Latitude : " + gpsTracker.getLatitude() + "\nLongitude : " + gpsTracker.getLongitude());
        } else {
            tvLocation.setText("Location not available");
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
