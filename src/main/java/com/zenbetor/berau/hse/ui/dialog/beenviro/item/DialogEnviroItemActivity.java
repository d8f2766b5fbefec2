/*
 * Shows a searchable, pull-to-refresh list of the environment items in one category and returns
 * the tapped item to the caller. The category id and an optional list of allowed item ids come
 * from the intent. Without a usable category id no request is made, and the empty view appears at
 * once. Otherwise the presenter fetches the items and calls showDataEnviroItem or showError, which
 * refill the itemList shared with the adapter. Search text filters the adapter, and onSelected
 * returns the item under KEY with RESULT_OK.
 */
package com.zenbetor.berau.hse.ui.dialog.beenviro.item;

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

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.beenviro.DialogEnviroItemAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataItem;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogEnviroItemActivity extends BaseActivity
        implements DialogEnviroItemView, DialogEnviroItemAdapter.OnItemSelected {
    /**
     * Extra key under which the selected item is returned.
     */
    public final static String KEY = "data_enviro_item";
    /**
     * Extra key for the category whose items are listed; a missing key or a value of 0 means no
     * category.
     */
    public final static String ID = "data_enviro_category_id";
    /**
     * Extra key for an optional integer ArrayList of item ids; when present, only items with those
     * ids are offered.
     */
    public final static String ITEM_IDS = "item_ids";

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
    private List<Integer> ids;
    /**
     * Null means no category was given, and loadingData then skips the request.
     */
    private Integer categoryId;
    private DialogEnviroItemPresenter presenter;
    private DialogEnviroItemAdapter adapter;
    private List<DataItem> itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_item_beenviro);
            setSupportActionBar(toolbar);
        }


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (getIntent().getExtras() != null) {
            // getInt falls back to 0 for a missing key, and 0 is mapped to null. For example,
            // extras without ID give 0, then null, so an empty list is shown. With no extras at
            // all, categoryId simply stays null.
            categoryId = getIntent().getExtras().getInt(ID, 0);
            if (categoryId == 0) {
                categoryId = null;
            }
            ids = getIntent().getExtras().getIntegerArrayList(ITEM_IDS);
        }

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // The presenter is attached before the first load so its callbacks reach this activity.
        presenter = new DialogEnviroItemPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // initView must precede loadingData, which may call showDataEnviroItem immediately and
        // needs itemList and adapter.
        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Without a SearchManager no query listener is installed and searchView stays null.
        if (null == searchManager) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }

        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Both submitted and changed text filter the adapter.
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
        itemList = new ArrayList<>();
        adapter = new DialogEnviroItemAdapter(this, itemList, this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // With no category, an empty list goes straight to showDataEnviroItem, which shows the
        // empty view; the spinner is never started on this path.
        if (categoryId == null) {
            showDataEnviroItem(new ArrayList<>());
            return;
        }
        refresh.setRefreshing(true);
        // categoryId is unboxed to int here, and the null check above guarantees a value.
        presenter.getEnviroItemByCategoryId(categoryId);
    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            loadingData();
            // This redraws the current contents at once; the fetched items are applied when the
            // presenter calls back.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showDataEnviroItem(List<DataItem> dataItems) {
        itemList.clear();

        // When ids were passed in, only those items are offered
        if (ids != null) {
            // Items keep the fetched order, and each one is added at most once, even when ids
            // repeats a value. For example, items 5, 7, 9 with ids [9, 5, 9] give [5, 9].
            Stream.of(dataItems)
                    .filter(value -> ids.contains(value.getId()))
                    .forEach(value -> itemList.add(value));
        } else {
            itemList.addAll(dataItems);
        }

        // Visibility is decided from the list actually offered, after the ids restriction.
        if (itemList.size() == 0) {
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
    public void onSelected(DataItem dataItem) {
        Intent intent = new Intent();
        intent.putExtra(KEY, dataItem);
        setResult(RESULT_OK, intent);
        finish();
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
        // Back first collapses an open search field before leaving the activity.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, late presenter callbacks are dropped by their isViewAttached check.
        presenter.detachView();
        ids = null;
        categoryId = null;
    }
}
