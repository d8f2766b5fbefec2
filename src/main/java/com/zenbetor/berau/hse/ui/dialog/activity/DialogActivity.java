/*
 * Loads DataActivity records through the repository's findAll and lets the user pick one,
 * returning it to the caller under KEY with RESULT_OK. onCreate builds the presenter over
 * ActivityRepositoryImpl, wires the RecyclerView to an adapter built on activityList, and starts
 * the load. The presenter then calls showDataActivity, which refills that list. A search field in
 * the menu filters the adapter on every keystroke, and the back button first collapses an open
 * search before leaving.
 */
package com.zenbetor.berau.hse.ui.dialog.activity;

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
import com.zenbetor.berau.hse.adapter.DialogActivityAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.oak.DataActivity;
import com.zenbetor.berau.hse.data.repository.ActivityRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogActivity extends BaseActivity implements DialogActivityView,
        DialogActivityAdapter.OnItemSelected{

    /**
     * Extra key under which the picked DataActivity is returned in the result intent.
     */
    public static final String KEY = "data_activity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.tv_empty)
    LinearLayout llEmpty;

    /**
     * List handed to the adapter's constructor. It is refilled in place rather than replaced, so
     * that same instance is the one updated.
     */
    private List<DataActivity> activityList;
    private DialogActivityAdapter adapter;
    private DialogActivityPresenter presenter;
    /**
     * Null until the menu is created, and it stays null if no SearchManager is available.
     * onBackPressed checks for this.
     */
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_activity);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The presenter is attached before loadingData because results are dropped while no view
        // is attached.
        presenter = new DialogActivityPresenter(new ActivityRepositoryImpl(getDbHelper()), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // initView has to run before loadingData, because showDataActivity writes into
        // activityList and notifies the adapter.
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Without a SearchManager the menu is still inflated, but the search view is left
        // unconfigured.
        if (null == searchManager) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lets the expanded search view take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView go on with its default handling after the filter
                // runs.
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Filtering on each change gives live results, and the same filter also runs on
                // submit.
                adapter.getFilter().filter(query);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // The search item is consumed here, since its action view handles expanding.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataActivity item) {
        Intent intent = new Intent();
        // The result is set before finish so the caller receives the chosen item.
        intent.putExtra(KEY, item);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDataActivity(List<DataActivity> dataActivityList) {
        // An empty result shows the empty placeholder instead of the list.
        if (dataActivityList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }

        activityList.clear();
        activityList.addAll(dataActivityList);
        // The whole content was replaced, so every row is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable error) {
        // Load failures are only logged, and the screen stays open with whatever it showed before.
        Timber.w(error);
    }

    @Override
    public void onBackPressed() {
        // A first back press closes an expanded search. Only the next one leaves the screen, and
        // it sets no result.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter from delivering results to this activity after it is destroyed.
        presenter.detachView();
    }

    private void initView(){
        activityList = new ArrayList<>();
        adapter = new DialogActivityAdapter(this, activityList, this);

        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData(){
        presenter.getDataAll();
    }
}
