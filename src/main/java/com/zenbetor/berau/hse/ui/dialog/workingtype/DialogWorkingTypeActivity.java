/*
 * A picker screen for working types. It asks the presenter for the list, keeps only entries with a
 * non-null category, and narrows them live by the search box text. When the adapter reports a
 * selection, it returns that item to the caller as a result extra under KEY and finishes. onCreate
 * must bind the views and attach the presenter before loadingData runs, and initView must build
 * the list and adapter before the first result arrives. Both result callbacks stop the refresh
 * spinner, and onDestroy detaches the presenter so late results are dropped.
 */
package com.zenbetor.berau.hse.ui.dialog.workingtype;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DialogWorkingTypeAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.berecord.DataWorkingType;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogWorkingTypeActivity extends BaseActivity implements DialogWorkingTypeView, DialogWorkingTypeAdapter.OnItemSelected {

    /**
     * Extra name under which onSelected puts the chosen DataWorkingType in the result intent; the
     * caller must read it with the same key.
     */
    public static final String KEY = "data_working_type";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    private DialogWorkingTypeAdapter adapter;
    private DialogWorkingTypePresenter presenter;
    /**
     * Handed to the adapter in initView; it is only cleared and refilled in place, never
     * reassigned.
     */
    private List<DataWorkingType> workingTypeList;
    /**
     * Stays null until the options menu is created with a SearchManager, which is why
     * onBackPressed checks it.
     */
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        // The title and action bar are set up only when both views were bound.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_work_permit);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // The presenter has to exist and be attached here, before loadingData calls it.
        presenter = new DialogWorkingTypePresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without a SearchManager the menu is still shown, but searchView stays null and no query
        // listener is set, so typing does not filter.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Submitting and every text change both re-run the adapter filter, so the list
                // narrows as the user types; returning false leaves SearchView its default
                // handling.
                adapter.getFilter().filter(text);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                adapter.getFilter().filter(text);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumed here so tapping the item only expands its search view.
        if (item.getItemId() == R.id.action_search) return true;

        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        workingTypeList = new ArrayList<>();
        adapter = new DialogWorkingTypeAdapter(this, workingTypeList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(layoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // The spinner is turned off again by showDataWorkingType or showError.
        refresh.setRefreshing(true);
        presenter.getDataWorkingType();
    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            loadingData();
            // Redraws the current items right away; the reloaded data arrives later through
            // showDataWorkingType.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onSelected(DataWorkingType working) {
        Intent intent = new Intent();
        intent.putExtra(KEY, working);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDataWorkingType(List<DataWorkingType> list) {
        // Visibility is decided on the unfiltered size, before entries without a category are
        // dropped below.
        if(list.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }

        // Only entries with a category are kept, e.g. 3 received with one null category leaves 2
        // shown.
        List<DataWorkingType> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if( list.get(i).getCategory() != null) {
                newList.add(list.get(i));
            }
        }
        // Refilled in place so the adapter's reference stays valid.
        workingTypeList.clear();
        workingTypeList.addAll(newList);

        adapter.notifyDataSetChanged();
        refresh.setRefreshing(false);
    }

    @Override
    public void showError(Throwable throwable) {
        // On failure the empty view is shown, while the previous items stay in workingTypeList.
        tvEmpty.setVisibility(View.VISIBLE);
        rvCommonDialog.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // A first back press collapses an expanded search box; only a later press leaves the
        // screen.
        if( searchView != null && !searchView.isIconified() ) searchView.setIconified(true);
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's isViewAttached check drops any result that arrives
        // late.
        presenter.detachView();
    }
}
