/*
 * Shows a pull-to-refresh list of SIB register entries for the site, location and detail location
 * passed in the starting Intent, and returns the one the user taps. onCreate reads the three ids,
 * builds a DialogSibRegisterPresenter over the DataManager and starts the first load with the
 * spinner on. showSibRegister or showError turn the spinner off again. The search field filters
 * the adapter while typing, and swiping down repeats the same query.
 */
package com.zenbetor.berau.hse.ui.dialog.sib;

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

import androidx.annotation.Nullable;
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
import com.zenbetor.berau.hse.adapter.DialogSibRegisterAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogSibRegisterActivity extends BaseActivity implements DialogSibRegisterView, DialogSibRegisterAdapter.OnItemSelected {

    /**
     * Intent extra names: the three id keys are read in onCreate, and KEY carries the chosen entry
     * back in the result.
     */
    public static final String DETAIL_LOCATION_ID = "detail_location_id";
    public static final String KEY = "data_sib_register";
    public static final String SITE_ID = "site_id";
    public static final String LOCATION_ID = "location_id";

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;

    private DialogSibRegisterAdapter adapter;
    private List<DataSIBRegister> sibRegisterList;
    private DialogSibRegisterPresenter presenter;
    /**
     * Stays null when the Intent has no extras, and in that case loadingData never queries the
     * presenter.
     */
    private Integer detailLocationId;
    private SearchView searchView;
    private Integer siteId,locationId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        //set toolbar
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("SIB Selection");
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (getIntent().getExtras() !=null){
            // Bundle.getInt returns 0 for a missing key, so once any extras exist all three ids
            // are non-null, with 0 for any id not supplied.
            siteId = getIntent().getExtras().getInt(SITE_ID);
            locationId = getIntent().getExtras().getInt(LOCATION_ID);
            detailLocationId = getIntent().getExtras().getInt(DETAIL_LOCATION_ID);
        }
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        presenter = new DialogSibRegisterPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        initView();
        // initView comes before loadingData because results are written into sibRegisterList and
        // the adapter; initEvent wires the swipe gesture afterwards.
        loadingData();
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lets the expanded search field span the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                // Returning false from both callbacks leaves SearchView its default handling after
                // the adapter filter is applied.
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

    private void initView() {
        sibRegisterList = new ArrayList<>();
        adapter = new DialogSibRegisterAdapter(this, sibRegisterList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // The spinner is turned on before the query so a load shows as in progress until a result
        // or error callback switches it off.
        refresh.setRefreshing(true);
        if (detailLocationId != null) presenter.getSibRegisterByDetailLocationDefault(siteId,locationId,detailLocationId);
    }

    private void initEvent(){
        // A swipe reruns the same query with the ids stored in onCreate and redraws the rows from
        // the current list meanwhile.
        refresh.setOnRefreshListener(() -> {
            loadingData();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onSelected(DataSIBRegister dataSIBRegister) {
        Intent intent = new Intent();
        // The chosen entry is returned under KEY with RESULT_OK, and finish closes the list.
        intent.putExtra(KEY, dataSIBRegister);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showSibRegister(List<DataSIBRegister> sibRegisters) {
        // No entries shows the empty placeholder instead of the list; otherwise the list is shown.
        if (sibRegisters.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }
        // Refilled in place so the field keeps the same list object given to the adapter in
        // initView; the spinner stops only after the rows are updated.
        sibRegisterList.clear();
        sibRegisterList.addAll(sibRegisters);
        adapter.notifyDataSetChanged();
        refresh.setRefreshing(false);
    }

    @Override
    public void showError(Throwable throwable) {
        // A failure is shown the same way as an empty result, then logged.
        tvEmpty.setVisibility(View.VISIBLE);
        rvCommonDialog.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded search field; only a press with it collapsed closes the
        // activity.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detachView, results from a pending query are dropped by the presenter's
        // isViewAttached check.
        presenter.detachView();
        detailLocationId = null;
    }
}
