/*
 * Shows a searchable, pull-to-refresh list of environmental period lookups as a picker and returns
 * the chosen one to the caller. onCreate reads an optional list of allowed ids, attaches the
 * presenter and starts a load; the presenter delivers every period to showDataPeriod, which keeps
 * only the allowed ones before filling the shared list. A tapped row comes back through
 * onSelected, is placed in the result intent under KEY with RESULT_OK, and the screen finishes.
 */
package com.zenbetor.berau.hse.ui.dialog.beenviro.period;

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
import com.zenbetor.berau.hse.adapter.DialogLookupListAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataLookUp;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogEnviroPeriodLookupActivity extends BaseActivity implements DialogEnviroPeriodLookupView, DialogLookupListAdapter.OnItemSelected {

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

    private DialogLookupListAdapter adapter;
    private DialogEnviroPeriodLookupPresenter presenter;
    private List<DataLookUp> lookUpList;
    private SearchView searchView;
    /**
     * Allowed period ids; null means no restriction and every period is shown.
     */
    private List<Integer> ids;

    /**
     * PERIOD_IDS is read from the launching intent; KEY names the selected lookup in the result
     * intent.
     */
    public static final String PERIOD_IDS = "period_ids";
    public static final String KEY = "data_enviro_period";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);

        ButterKnife.bind(this);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_item_monitoring_beenviro);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (getIntent().getExtras() != null) {
            // getIntegerArrayList returns null when the key is absent, which leaves the period
            // list unrestricted.
            ids = getIntent().getExtras().getIntegerArrayList(PERIOD_IDS);
        }

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        presenter = new DialogEnviroPeriodLookupPresenter(getManager()
                , getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // initView runs before loadingData so the list and adapter exist when periods arrive.
        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        // Retrieve the SearchView and plug it into SearchManager
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        // Without a SearchManager no filter listener is attached and searchView stays null, so
        // back always leaves the screen.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Each submit or keystroke runs the adapter's filter over the loaded rows.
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
        // Shared with the adapter and refilled in place by showDataPeriod, so it must not be
        // reassigned.
        lookUpList = new ArrayList<>();
        adapter = new DialogLookupListAdapter(this,
                lookUpList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void initEvent() {
        // A pull reloads from the presenter; the new rows arrive later through showDataPeriod.
        refresh.setOnRefreshListener(() -> {
            loadingData();
            adapter.notifyDataSetChanged();
        });
    }

    private void loadingData() {
        refresh.setRefreshing(true);
        // The presenter always fetches every period; the restriction to ids happens locally in
        // showDataPeriod.
        presenter.getPeriode();
    }

    @Override
    public void onSelected(DataLookUp lookUp) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(KEY, lookUp);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void showDataPeriod(List<DataLookUp> periods) {
        // Rows keep the order of periods, not of ids: with periods 1, 2, 3 and ids [3, 1] the list
        // becomes 1, 3. An id listed twice adds that period twice, and an empty ids list shows
        // nothing.
        lookUpList.clear();
        if (ids != null) {
            for (int i = 0; i < periods.size(); i++) {
                for (int j = 0; j < ids.size(); j++) {
                    Integer id = ids.get(j);
                    DataLookUp lookUp = periods.get(i);
                    if (lookUp.getId().equals(id)) {
                        lookUpList.add(lookUp);
                    }
                }
            }
        } else {
            lookUpList.addAll(periods);
        }
        // Emptiness is checked after filtering, so periods that all fall outside ids still show
        // the empty view.
        if (lookUpList.size() == 0) {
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
    public void showError(Throwable e) {
        // An error hides the list and shows the empty view, leaving the old rows hidden.
        tvEmpty.setVisibility(View.VISIBLE);
        rvCommonDialog.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        Timber.w(e);
    }

    @Override
    public void onBackPressed() {
        // An open search field is collapsed first, and a further press leaves the screen.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // The allowed ids are cleared along with the presenter's view when the screen is
        // destroyed.
        ids = null;
    }
}
