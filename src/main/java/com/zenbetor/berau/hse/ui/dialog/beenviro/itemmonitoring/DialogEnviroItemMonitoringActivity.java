/*
 * Shows a searchable, pull-to-refresh list of monitoring items as a picker screen and hands the
 * chosen item back to whoever started it. onCreate reads optional site, category and item ids from
 * the launching intent, attaches a presenter, builds the list, then starts a load. The presenter
 * answers through showDataItemMonitoring or showError, which switch between the list and the empty
 * view and stop the refresh spinner. Tapping a row reaches onSelected, which puts the item in the
 * result intent under KEY with RESULT_OK and closes the screen.
 */
package com.zenbetor.berau.hse.ui.dialog.beenviro.itemmonitoring;

import android.app.Activity;
import android.app.SearchManager;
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
import com.zenbetor.berau.hse.adapter.beenviro.DialogEnviroItemMonitoringAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataItemMonitoring;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogEnviroItemMonitoringActivity extends BaseActivity implements DialogEnviroItemMonitoringView,
        DialogEnviroItemMonitoringAdapter.OnItemSelected {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;

    private DialogEnviroItemMonitoringAdapter adapter;
    private DialogEnviroItemMonitoringPresenter presenter;
    private List<DataItemMonitoring> itemMonitoringList;
    private SearchView searchView;
    /**
     * Each of the three filter ids is null when the intent omits it or passes zero, and is
     * forwarded as is to the presenter.
     */
    private Integer siteId;
    private Integer categoryId;
    private Integer itemId;

    /**
     * Intent extra keys: the first three are read from the launching intent, and KEY names the
     * selected item in the result intent.
     */
    public static final String CATEGORY_ID = "data_enviro_category_id";
    public static final String ITEM_ID = "data_enviro_item_id";
    public static final String SITE_ID = "data_site_id";
    public static final String KEY = "data_enviro_item_monitoring";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);

        ButterKnife.bind(this);
        // The title and action bar are set up only when both views were bound by this layout.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_item_monitoring_beenviro);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (getIntent().getExtras() != null) {
            // getInt falls back to 0 and the next line turns 0 into null, so a caller passing 0
            // for CATEGORY_ID gets the same query as one that leaves it out.
            categoryId = getIntent().getExtras().getInt(CATEGORY_ID, 0);
            categoryId = categoryId == 0 ? null : categoryId;

            itemId = getIntent().getExtras().getInt(ITEM_ID, 0);
            itemId = itemId == 0 ? null : itemId;

            siteId = getIntent().getExtras().getInt(SITE_ID, 0);
            siteId = siteId == 0 ? null : siteId;
        }

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        presenter = new DialogEnviroItemMonitoringPresenter(getManager()
                , getAndroidScheduler(), getProcessScheduler());
        // The view is attached before the first load so the presenter's isViewAttached check lets
        // the results through.
        presenter.attachView(this);

        // initView must run before loadingData, because the results are written into the list and
        // adapter it creates.
        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        // Retrieve the SearchView and plug it into SearchManager
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        // Without a SearchManager the menu is still shown but no listener is installed and
        // searchView stays null, so onBackPressed falls straight to the default.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Both submitting and typing push the text through the adapter's filter, so the list
        // narrows on every keystroke; returning false leaves SearchView's own default handling in
        // place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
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
        // This single list object is shared with the adapter and is refilled in place by
        // showDataItemMonitoring, so it must not be reassigned after the adapter is built.
        itemMonitoringList = new ArrayList<>();
        adapter = new DialogEnviroItemMonitoringAdapter(this,
                itemMonitoringList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void initEvent() {
        // A pull starts a new load; notifyDataSetChanged here only redraws the current rows, and
        // the new rows arrive later through showDataItemMonitoring.
        refresh.setOnRefreshListener(() -> {
            loadingData();
            adapter.notifyDataSetChanged();
        });
    }

    private void loadingData() {
        refresh.setRefreshing(true);
        // The status id passed to the presenter is fixed at 12002 while the other three come from
        // the intent.
        presenter.getItemMonitoring(siteId, categoryId, itemId, 12002);
    }

    @Override
    public void onSelected(DataItemMonitoring dataItemMonitoring) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(KEY, dataItemMonitoring);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void showDataItemMonitoring(List<DataItemMonitoring> itemMonitorings) {
        // An empty result hides the list and shows the empty view; any other size does the
        // reverse.
        if (itemMonitorings.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }

        // The shared list is cleared and refilled rather than replaced so the adapter, which holds
        // the same reference, sees the new rows after notifyDataSetChanged.
        itemMonitoringList.clear();
        itemMonitoringList.addAll(itemMonitorings);
        adapter.notifyDataSetChanged();
        refresh.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e) {
        // On failure the empty view is shown and the list hidden; the previous rows stay in the
        // list but are not visible.
        tvEmpty.setVisibility(View.VISIBLE);
        rvCommonDialog.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        Timber.w(e);
    }

    @Override
    public void onBackPressed() {
        // The first back press collapses an open search field, and only a second press leaves the
        // screen.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter's isViewAttached checks drop any result that arrives after
        // the screen is gone.
        presenter.detachView();
    }
}
