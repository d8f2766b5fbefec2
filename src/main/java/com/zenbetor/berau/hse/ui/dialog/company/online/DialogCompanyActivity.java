/*
 * Shows a searchable, pull-to-refresh list of companies fetched through DataManager and returns
 * the tapped one to the caller. onCreate attaches this activity to the presenter, sets up the
 * list, starts a load with the spinner showing, and then hooks pull-to-refresh to the same load.
 * The presenter answers with showDataCompany or showError, and both stop the spinner and switch
 * between the list and the empty view. Search text is passed to the adapter's filter, and choosing
 * an item sets RESULT_OK with the company under KEY and finishes.
 */
package com.zenbetor.berau.hse.ui.dialog.company.online;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.zenbetor.berau.hse.adapter.DialogCompanyOnlineAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogCompanyActivity extends BaseActivity implements DialogCompanyView, DialogCompanyOnlineAdapter.OnItemSelected {

    /**
     * Same extra name as the local dialog, so a caller reads either result with "data_company".
     */
    public static final String KEY = "data_company";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_text) TextView toolbarTitle;
    @BindView(R.id.rv_common_dialog) RecyclerView rvCommonDialog;
    @BindView(R.id.refresh) SwipeRefreshLayout refresh;
    /**
     * Empty-state container shown in place of the list when no companies came back or loading
     * failed.
     */
    @BindView(R.id.tv_empty) LinearLayout tvEmpty;

    private DialogCompanyOnlineAdapter adapter;
    private DialogCompanyPresenter presenter;
    /**
     * Backing list the adapter holds by reference; showDataCompany refills it rather than
     * replacing it.
     */
    private List<Company> companyList;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_company);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Tints the pull-to-refresh spinner with the app's primary colour.
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        presenter = new DialogCompanyPresenter(getManager(),
                getAndroidScheduler(),
                getProcessScheduler());
        // Attached before loadingData so the first response can reach this view.
        presenter.attachView(this);

        // initView must precede loadingData because the response handlers use companyList and
        // adapter, which are created there.
        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_dialog_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without a SearchManager the search view gets no listener, so typing does not filter.
        if (null == searchManager){
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        final MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false keeps SearchView's default submit handling; filtering already
                // happens on every text change.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The click is consumed so the search item's action view expands on its own.
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        companyList = new ArrayList<>();
        adapter = new DialogCompanyOnlineAdapter(this, companyList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(manager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // The spinner is turned on here and turned off only in showDataCompany or showError, so
        // every load must end in one of them.
        refresh.setRefreshing(true);
        presenter.getDataCompany();
    }

    private void initEvent() {
        // Pull-to-refresh starts a new load; the notify call redraws the current rows right away,
        // before the new data arrives.
        refresh.setOnRefreshListener(() -> {
            loadingData();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onSelected(Company company) {
        Intent intent = new Intent();
        // This putExtra overload needs Company to be Parcelable or Serializable.
        intent.putExtra(KEY, company);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDataCompany(List<Company> companyList) {
        // An empty response, size 0, shows the empty view and hides the list; any other size does
        // the reverse.
        if (companyList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }
        // Refilled in place so the adapter, which holds this same list, sees the new rows.
        this.companyList.clear();
        this.companyList.addAll(companyList);
        adapter.notifyDataSetChanged();
        refresh.setRefreshing(false);
    }

    @Override
    public void showError(Throwable throwable) {
        // A failure clears the screen to the empty view, even if earlier rows were loaded, and
        // then logs the error.
        tvEmpty.setVisibility(View.VISIBLE);
        rvCommonDialog.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open search field; a second press closes the activity without a
        // result.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once detached, the presenter's callbacks leave the view alone because each checks
        // isViewAttached.
        presenter.detachView();
    }
}
