/*
 * Shows a searchable list of DataLookUpOAK rows under the layer title and returns the picked row
 * to the activity that started it. onCreate builds a DialogLayerPresenter over a database-backed
 * repository, attaches itself as the view and asks for rows with code OAK_LAYER. The presenter
 * loads them off the main thread and calls showDataLayer, which refills the list the adapter was
 * built with. Toolbar search text goes to the adapter's filter, and tapping a row ends the
 * activity with RESULT_OK and the row under KEY.
 */
package com.zenbetor.berau.hse.ui.dialog.layer;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DialogLayerAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;
import com.zenbetor.berau.hse.data.repository.LookUpOakRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogLayerActivity extends BaseActivity implements DialogLayerView, DialogLayerAdapter.OnItemSelected{

    /**
     * Extra name under which onSelected puts the chosen row in the result intent; the caller reads
     * it back with the same key.
     */
    public static final String KEY = "data_layer";

    /**
     * Panel shown in place of the list when showDataLayer receives no rows.
     */
    @BindView(R.id.tv_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_common_dialog) RecyclerView rvCommonDialog;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_text) TextView toolbarTitle;

    private DialogLayerAdapter adapter;
    /**
     * Rows given to the adapter in initView; showDataLayer clears and refills this same instance
     * rather than replacing it.
     */
    private List<DataLookUpOAK> layerList;
    private DialogLayerPresenter presenter;
    /**
     * Set only when the menu is built with a SearchManager available, so it can still be null in
     * onBackPressed.
     */
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);

        // Binding must come before any use of the annotated views below, which are null until
        // then.
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.field_layer));
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            // Hides the action bar's own title so the title appears only in toolbarTitle.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        presenter = new DialogLayerPresenter(new LookUpOakRepositoryImpl(getDbHelper()),
                getAndroidScheduler(),
                getProcessScheduler());
        // Attached before loadingData so the presenter's isViewAttached check lets the loaded rows
        // through.
        presenter.attachView(this);

        // initView must run before loadingData, because showDataLayer uses layerList and adapter,
        // which initView creates.
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchManager == null) {
            Timber.d("searchManager null");
            // Without a SearchManager the menu is still inflated, but no query listener is set and
            // searchView stays null.
            return super.onCreateOptionsMenu(menu);
        }

        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lets the expanded search field span the whole toolbar instead of the widget's default
        // width cap.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                adapter.getFilter().filter(query);
                // Returning false leaves the SearchView's default submit handling in place after
                // filtering.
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
            // Consumes the tap so the superclass does not handle it; the SearchView expands by
            // itself.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataLookUpOAK lookUp) {
        Intent data = new Intent();
        data.putExtra(KEY, lookUp);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void showDataLayer(List<DataLookUpOAK> lookUpList) {
        // An empty list swaps in the empty panel, and the adapter is still cleared and notified
        // below, so no stale rows remain.
        if (lookUpList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }
        layerList.clear();
        layerList.addAll(lookUpList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        // Load failures are only logged; the list keeps whatever it showed before.
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // The first back press collapses an open search field; only a later press closes the
        // activity, with no result set.
        if( searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes any result still in flight get dropped by the presenter's view
        // check.
        presenter.detachView();
        super.onDestroy();
    }

    private void initView() {
        layerList = new ArrayList<>();
        adapter = new DialogLayerAdapter(this, layerList, this);
        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // The code string goes unchanged to the repository's findAll to select which lookup rows
        // to load.
        presenter.getDataAll("OAK_LAYER");
    }
}
