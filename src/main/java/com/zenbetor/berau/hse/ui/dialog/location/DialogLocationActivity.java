/*
 * Shows a searchable list of locations for one site and returns the picked DataLocation to the
 * calling activity. The site id arrives in the ID extra, and onCreate builds a
 * DialogLocationPresenter over a database-backed repository, attaches itself and asks for that
 * site's locations. When the rows arrive, showDataLocation prefers the geotaggings held by the
 * application object, keeping only those of the same site, and falls back to the repository rows
 * otherwise. Search text filters the adapter, and tapping a row ends the activity with RESULT_OK
 * and the location under KEY.
 */
package com.zenbetor.berau.hse.ui.dialog.location;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DialogLocationAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataLocation;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.data.repository.LocationRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogLocationActivity extends BaseActivity implements DialogLocationView, DialogLocationAdapter.OnItemSelected{

    /**
     * Extra name under which onSelected returns the chosen location.
     */
    public static final String KEY = "data_location";
    /**
     * Extra name the caller uses to pass the site id as an int.
     */
    public static final String ID = "data_location_id";

    @BindView(R.id.rv_common_dialog) RecyclerView rvCommonDialog;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_text) TextView toolbarTitle;

    /**
     * Application object whose cached geotaggings showDataLocation consults before the repository
     * rows.
     */
    private BaseApplication application;
    private DialogLocationAdapter adapter;
    private List<DataLocation> locationList;
    private DialogLocationPresenter presenter;
    private SearchView searchView;
    /**
     * Stays 0 when the intent has no extras or no ID entry; the same value drives both the
     * repository query and the geotagging filter.
     */
    private int siteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);

        ButterKnife.bind(this);

        // The cast requires the app's Application class to be a BaseApplication.
        application = (BaseApplication) getApplicationContext();

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_location);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (getIntent().getExtras() != null) {
            siteId = getIntent().getExtras().getInt(ID, 0);
        }

        presenter = new DialogLocationPresenter(new LocationRepositoryImpl(getDbHelper()),
                getAndroidScheduler(),
                getProcessScheduler());
        // Attached before loadingData so the loaded rows pass the presenter's isViewAttached
        // check.
        presenter.attachView(this);

        // initView must come first, because showDataLocation uses locationList and adapter, which
        // initView creates.
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchManager == null) {
            Timber.d("searchManager null");
            // Without a SearchManager no listener is set and searchView stays null, which
            // onBackPressed checks for.
            return super.onCreateOptionsMenu(menu);
        }

        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                adapter.getFilter().filter(query);
                // Returning false keeps the SearchView's default submit handling after filtering.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                adapter.getFilter().filter(query);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Consumes the tap; the SearchView expands on its own.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataLocation location) {
        // The chosen location goes back in the result intent under KEY, and finishing returns
        // control to the starting activity.
        Intent data = new Intent();
        data.putExtra(KEY, location);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void showDataLocation(List<DataLocation> locationList) {
        // Clearing first makes both branches below rebuild the adapter's list from scratch.
        this.locationList.clear();
        // cached geotaggings take precedence; keep only the locations of the chosen site
        if (application.getDataGeoTaggings() != null) {
            for (int i = 0; i < application.getDataGeoTaggings().size(); i++) {
                DataGeoTagging dataGeoTagging = application.getDataGeoTaggings().get(i);
                // Example: cached geotaggings for sites 3, 5 and 3 with siteId 3 give two
                // locations, and the repository rows are ignored; a non-null but empty cache gives
                // an empty list.
                if (dataGeoTagging.getSite().getId() == siteId) {
                    this.locationList.add(dataGeoTagging.getLocation());
                }
            }
        } else {
            // Used only when the application holds no geotagging list at all.
            this.locationList.addAll(locationList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        // Failures are only logged; the list keeps its previous contents.
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // The first back press collapses an open search field; a later one closes the activity
        // with no result set.
        if( searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, a load still in flight is dropped by the presenter's view check.
        presenter.detachView();
    }

    private void initView() {
        locationList = new ArrayList<>();
        adapter = new DialogLocationAdapter(this, locationList, this);
        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // siteId is boxed into the presenter's Integer parameter and passed to the repository
        // unchanged.
        presenter.getDataAll(siteId);
    }


}
