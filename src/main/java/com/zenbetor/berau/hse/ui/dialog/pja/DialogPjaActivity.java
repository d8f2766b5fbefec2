/*
 * Shows a searchable list of PJA entries for one site and location and returns the tapped one to
 * the caller as the activity result. Site and location ids from the launch intent go to
 * DialogPjaPresenter, which reads from a PJARepositoryImpl on the process scheduler and calls
 * showDataPja back here. When the application holds geotagging data, the list comes from the
 * geotagging entries that match both ids instead of from the repository result.
 */
package com.zenbetor.berau.hse.ui.dialog.pja;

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
import com.zenbetor.berau.hse.adapter.DialogPjaAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataPJA;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.data.repository.PJARepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogPjaActivity extends BaseActivity implements DialogPjaView, DialogPjaAdapter.OnItemSelected {

    /**
     * Result extra holding the selected DataPJA; ID and LOCATION_ID are the launch extras for the
     * site and location.
     */
    public static final String KEY = "data_pja";
    public static final String ID = "data_pja_id";
    public static final String LOCATION_ID = "data_pja_location_id";

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    private DialogPjaPresenter presenter;
    private DialogPjaAdapter adapter;
    /**
     * Shared with the adapter and only refilled in place, so the adapter always draws from this
     * same instance.
     */
    private List<DataPJA> pjaList;
    /**
     * Null when no extras were passed, and 0 when extras exist but the key is missing.
     */
    private Integer siteId;
    private Integer locationId;
    private SearchView searchView;
    private BaseApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        // Kept so that showDataPja can read the geotagging data the application holds.
        application = (BaseApplication) getApplicationContext();

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.label_pja_bc));

            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            siteId = getIntent().getExtras().getInt(ID, 0);
            locationId = getIntent().getExtras().getInt(LOCATION_ID, 0);
        }

        // The repository is built on the activity's database helper. The presenter is attached
        // before loading so its view check does not drop the first result.
        presenter = new DialogPjaPresenter(new PJARepositoryImpl(getDbHelper()), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // initView creates pjaList and the adapter that showDataPja fills, so it must come before
        // loadingData.
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Without the search service no query listener is set, so the search box does not filter.
        if (searchManager == null){
            Timber.d("searchManager null");

            return super.onCreateOptionsMenu(menu);
        }

        MenuItem menuItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // Each submit and each text change refilters the adapter; returning false keeps the
        // SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);

                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Consumes taps on the search item instead of passing them to super.
        if (item.getItemId() == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the tapped entry back with RESULT_OK and closes the screen.
     */
    @Override
    public void onSelected(DataPJA pja) {
        Intent intent = new Intent();
        intent.putExtra(KEY, pja);

        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    @Override
    public void showDataPja(List<DataPJA> pjaList) {
        // Clearing first means each call replaces the shown entries rather than appending to them.
        this.pjaList.clear();

        // With geotagging data present, the list is every entry's getPjaBc for entries whose site
        // and location ids both equal this screen's. For example, with entries for site 1 location
        // 2 and site 1 location 3, a screen opened for site 1 location 2 shows only the first
        // entry's PJAs.
        if (application.getDataGeoTaggings() != null) {
            for (int i = 0; i < application.getDataGeoTaggings().size(); i++) {
                DataGeoTagging dataGeoTagging = application.getDataGeoTaggings().get(i);

                if (dataGeoTagging.getSiteId().compareTo(siteId) == 0 &&
                        dataGeoTagging.getLocationId().compareTo(locationId) == 0) {
                    this.pjaList.addAll(dataGeoTagging.getPjaBc());
                }
            }
        } else {
            // With no geotagging data, the repository list is shown as given.
            this.pjaList.addAll(pjaList);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        // A load error is only logged, and the list keeps whatever it showed before.
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // Back collapses an open search box before it closes the screen.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After detaching, the presenter's view check drops late results.
        presenter.detachView();
    }

    private void initView() {
        // Created once here; later loads refill it rather than replace it.
        pjaList = new ArrayList<>();
        adapter = new DialogPjaAdapter(this, pjaList, this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // Only the presenter's two-argument load is used from this screen.
        presenter.getDataAll(siteId, locationId);
    }
}
