/*
 * Shows a searchable list of location details for one location id and returns the row the user
 * taps to the calling activity. onCreate builds the presenter, creates the list and adapter, then
 * asks the presenter to load. Results come back through showDataLocationDetail, which refills the
 * list the adapter holds. The search box passes each query to the adapter's filter, and a tap ends
 * the activity with the chosen item as its result.
 */
package com.zenbetor.berau.hse.ui.dialog.location.detail;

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

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DialogLocationDetailAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;
import com.zenbetor.berau.hse.data.repository.LocationDetailRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogLocationDetailActivity extends BaseActivity implements DialogLocationDetailView, DialogLocationDetailAdapter.OnItemSelected {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;

    public static final String KEY = "data_location_detail";
    public static final String ID = "data_location_id";

    /**
     * This is the same instance handed to the adapter in initView; after that it is only cleared
     * and refilled, never reassigned, so the adapter keeps seeing current data.
     */
    private List<DataLocationDetail> detailList;
    private DialogLocationDetailAdapter adapter;
    private DialogLocationDetailPresenter presenter;
    private SearchView searchView;

    /**
     * Stays 0 when the launching intent carries no extras or no ID extra, and that 0 is still
     * passed to the presenter.
     */
    private int locationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        if (toolbarTitle != null && mToolbar != null) {
            toolbarTitle.setText(R.string.menu_location_detail);

            setSupportActionBar(mToolbar);
            // The action bar is non-null here because setSupportActionBar was just called; hiding
            // its title leaves only toolbarTitle showing.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (getIntent().getExtras() != null){
            locationId = getIntent().getExtras().getInt(ID,0);
        }

        presenter = new DialogLocationDetailPresenter(
                new LocationDetailRepositoryImpl(getDbHelper()),
                getAndroidScheduler(),
                getProcessScheduler());

        presenter.attachView(this);

        // initView must run before loadingData, since the load's result is written into detailList
        // and adapter, which initView creates.
        initView();
        loadingData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without a SearchManager the menu is still inflated but the search view gets no listener,
        // so typing filters nothing and searchView stays null.
        if (searchManager == null){
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Both submit and every text change feed the query to the adapter's filter, so the list
        // narrows as the user types; returning false leaves the default handling to the
        // SearchView.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                adapter.getFilter().filter(query);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes clicks on the search item so they are not passed on to the base class.
        if (item.getItemId() == R.id.action_search){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataLocationDetail locationDetail) {
        Intent intent = new Intent();
        intent.putExtra(KEY, locationDetail);
        // Hands the tapped item back to the caller under KEY with RESULT_OK and closes; a back
        // press instead ends without this result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDataLocationDetail(List<DataLocationDetail> detailList) {
        // Refills the list rather than replacing it so the adapter's reference stays valid;
        // notifyDataSetChanged then redraws every row.
        this.detailList.clear();
        this.detailList.addAll(detailList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable t) {
        // Errors are only logged as warnings; the screen keeps whatever list it already showed,
        // which is empty on first load.
        Timber.w(t);
    }

    @Override
    public void onBackPressed() {
        // A first back press collapses an open search view; only a back press with search
        // collapsed or absent leaves the activity.
        if (searchView != null && !searchView.isIconified()){
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter's isViewAttached checks drop results that arrive after
        // destruction.
        presenter.detachView();
    }

    private void initView(){
        detailList = new ArrayList<>();
        adapter = new DialogLocationDetailAdapter(this, detailList, this);

        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData(){
        presenter.getDataAll(locationId);
    }
}
