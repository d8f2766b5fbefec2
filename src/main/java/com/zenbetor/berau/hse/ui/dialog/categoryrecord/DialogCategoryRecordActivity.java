/*
 * Lists record categories from the data manager with pull-to-refresh, search filtering and an
 * empty-state placeholder, and returns the tapped one as the activity result under KEY. onCreate
 * reads an optional type id, attaches a presenter built on getManager(), prepares the list, starts
 * the first load with the refresh spinner showing, then wires the pull gesture to reload. Results
 * land in showDataCategory, which swaps the placeholder against the list and refills the list
 * given to the adapter; showError shows the placeholder. Both callbacks stop the spinner.
 */
package com.zenbetor.berau.hse.ui.dialog.categoryrecord;

import android.app.SearchManager;
import android.app.SearchableInfo;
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
import com.zenbetor.berau.hse.adapter.DialogCategoryRecordAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.berecord.DataCategoryRecord;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogCategoryRecordActivity extends BaseActivity implements DialogCategoryRecordView, DialogCategoryRecordAdapter.OnItemSelected {
    /**
     * Extra key for the chosen record category in the result Intent; callers must read the result
     * with this key.
     */
    public static final String KEY = "data_working_type";
    /**
     * Optional incoming extra read in onCreate.
     */
    public static final String ID = "data_working_type_id";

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

    /**
     * Stays null when the Intent has no extras at all, and becomes 0 when extras exist but lack
     * ID.
     */
    private Integer beRecordTypeId;
    private SearchView searchView;
    private DialogCategoryRecordPresenter presenter;
    private DialogCategoryRecordAdapter adapter;
    private List<DataCategoryRecord> categoryRecordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_be_record_category);

            setSupportActionBar(toolbar);
        }

        // Checked apart from the toolbar block, so a missing toolbar skips this call instead of
        // failing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (getIntent().getExtras() != null) {
            // getInt falls back to 0 when ID is absent, for example an Intent with other extras
            // but no ID.
            beRecordTypeId = getIntent().getExtras().getInt(ID, 0);
        }

        // Setup refresh colour
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // The presenter is attached before loadingData so its callbacks pass the isViewAttached
        // check.
        presenter = new DialogCategoryRecordPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // initView must precede loadingData because showDataCategory uses the list and adapter it
        // creates; initEvent comes last, after the first load has begun.
        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Without the search service there is no search listener and searchView stays null, so
        // back presses leave the screen directly.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());

        searchView.setSearchableInfo(searchableInfo);
        // Integer.MAX_VALUE lets the expanded search field take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Submitted queries and every keystroke both run the adapter filter; returning false keeps
        // the SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Consumed here since the search action view expands on its own.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the list that showDataCategory later refills in place and passes it to the adapter
     * with the selection callback.
     */
    private void initView() {
        categoryRecordList = new ArrayList<>();

        adapter = new DialogCategoryRecordAdapter(this, categoryRecordList, this, true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        rvCommonDialog.setLayoutManager(layoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // The spinner is turned on before each request and turned off only by showDataCategory or
        // showError.
        refresh.setRefreshing(true);
        presenter.getCategoryRecord();
    }

    private void initEvent() {
        // A pull starts a fresh load; notifyDataSetChanged redraws the current contents at once,
        // before the new data arrives.
        refresh.setOnRefreshListener(() -> {
            loadingData();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onSelected(DataCategoryRecord dataCategoryRecord) {
        // DataCategoryRecord must be Parcelable or Serializable for this putExtra overload to
        // compile.
        Intent data = new Intent();
        data.putExtra(KEY, dataCategoryRecord);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showDataCategory(List<DataCategoryRecord> categoryRecordList) {
        // The size test uses the incoming list, so a result of 0 items shows the placeholder and
        // hides the list, while 1 or more does the reverse.
        if (categoryRecordList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }

        // The same list instance is refilled rather than replaced, keeping the list given to the
        // adapter in step with the screen.
        this.categoryRecordList.clear();
        this.categoryRecordList.addAll(categoryRecordList);
        adapter.notifyDataSetChanged();
        refresh.setRefreshing(false);
    }

    @Override
    public void showError(Throwable throwable) {
        // On failure the placeholder is shown and the list hidden, even if earlier rows are still
        // held in it.
        tvEmpty.setVisibility(View.VISIBLE);
        rvCommonDialog.setVisibility(View.GONE);
        refresh.setRefreshing(false);

        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // The first back press collapses an open search field, and only the next one leaves the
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

        // Once detached, results that arrive later are dropped by the presenter's isViewAttached
        // checks.
        presenter.detachView();
    }
}
