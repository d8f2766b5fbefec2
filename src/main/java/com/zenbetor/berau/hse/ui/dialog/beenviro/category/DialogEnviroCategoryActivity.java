/*
 * Shows a searchable, pull-to-refresh list of environment categories and returns the one the user
 * taps to the calling activity. onCreate reads an optional list of allowed category ids from the
 * intent, creates and attaches the presenter, builds the list and starts the first load. The
 * presenter reports back through showDataEnviroCategory or showError, which refill the
 * categoryList that was handed to the adapter. Search text is passed to the adapter's filter, and
 * a tapped row ends the activity with RESULT_OK and the category under KEY.
 */
package com.zenbetor.berau.hse.ui.dialog.beenviro.category;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DialogCategoryAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataCategory;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogEnviroCategoryActivity extends BaseActivity
        implements DialogEnviroCategoryView, DialogCategoryAdapter.OnItemSelected {
    /**
     * Extra key under which the selected category is returned in the result intent.
     */
    public static final String KEY = "data_enviro_category";
    /**
     * Extra key for an optional integer ArrayList of category ids; when it is present, only
     * categories with those ids are listed.
     */
    public static final String CATEGORY_IDS = "category_ids";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;

    private SearchView searchView;
    /**
     * Allowed category ids; stays null when the extras or this key are missing, and null means
     * every fetched category is listed.
     */
    private List<Integer> ids;
    private DialogEnviroCategoryPresenter presenter;
    private DialogCategoryAdapter adapter;
    /**
     * Passed to the adapter in initView, then only cleared and refilled in place, never
     * reassigned.
     */
    private List<DataCategory> categoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        // Title text and action bar setup are skipped if either toolbar view was not bound.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_kategori_beenviro);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // getIntegerArrayList returns null for a missing key, so an absent CATEGORY_IDS leaves the
        // list unrestricted.
        if (getIntent().getExtras() != null) {
            ids = getIntent().getExtras().getIntegerArrayList(CATEGORY_IDS);
        }

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // The presenter is attached before loadingData runs because its callbacks deliver results
        // only while a view is attached.
        presenter = new DialogEnviroCategoryPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // initView must come before loadingData so that categoryList and adapter exist when
        // results arrive or a refresh fires.
        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Without a SearchManager the menu is still inflated, but no query listener is installed
        // and searchView stays null.
        if (null == searchManager) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }

        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded search field use the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Both submitted and changed text filter the adapter; returning false leaves the
                // SearchView's default handling in place.
                adapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                adapter.getFilter().filter(s);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void initView() {
        categoryList = new ArrayList<>();
        adapter = new DialogCategoryAdapter(this, categoryList, this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    /**
     * Starts the spinner and requests categories; showDataEnviroCategory or showError stops the
     * spinner again.
     */
    private void loadingData() {
        refresh.setRefreshing(true);
        presenter.getEnviroCategory();
    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            loadingData();
            // This redraws the current contents at once; the fetched data is applied later, when
            // the presenter calls back.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onSelected(DataCategory dataCategory) {
        Intent intent = new Intent();
        intent.putExtra(KEY, dataCategory);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDataEnviroCategory(List<DataCategory> dataCategories) {
        categoryList.clear();
        // When ids were passed in, only those categories are offered
        if (ids != null) {
            // Every fetched category is compared with every id, so the result keeps the fetched
            // order. For example, fetched ids 1, 2, 3 with ids [3, 1] give [1, 3]. A value
            // repeated in ids adds the same category twice.
            for (int i = 0; i < dataCategories.size(); i++) {
                for (int j = 0; j < ids.size(); j++) {
                    Integer selectedId = ids.get(j);
                    DataCategory dataCategory = dataCategories.get(i);
                    if (selectedId.equals(dataCategory.getId())) {
                        categoryList.add(dataCategory);
                    }
                }
            }
        } else {
            categoryList.addAll(dataCategories);
        }

        // Visibility is decided from the list actually offered, after the ids restriction.
        if (categoryList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
        refresh.setRefreshing(false);
    }

    @Override
    public void showError(Throwable error) {
        tvEmpty.setVisibility(View.VISIBLE);
        rvCommonDialog.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        Timber.w(error);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open search field; only the next press leaves the activity.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, presenter callbacks that arrive later are dropped because they check
        // isViewAttached.
        presenter.detachView();
        ids = null;
    }
}
