/*
 * Shows a searchable, pull-to-refresh list of penalty records and returns the one the user taps to
 * the calling screen as the activity result. The type and category ids from the launch intent go
 * to DialogPenaltyPresenter, which loads the records off the main thread and calls showDataPenalty
 * or showError back here. Results are copied into the one list the adapter was built on, and the
 * search box only filters through that adapter.
 */
package com.zenbetor.berau.hse.ui.dialog.penalty;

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
import com.zenbetor.berau.hse.adapter.DialogCategoryRecordAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.berecord.DataCategoryRecord;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogPenaltyActivity extends BaseActivity implements DialogPenaltyView, DialogCategoryRecordAdapter.OnItemSelected {
    /**
     * Extra name under which onSelected puts the chosen record in the result intent, so the caller
     * must read it back with this same key.
     */
    public static final String KEY = "data_working_type";
    /**
     * Launch extra names for the type and category ids that are passed on to the presenter.
     */
    public static final String ID_TYPE = "id_type";
    public static final String ID_CATEGORY = "id_category";

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;

    private DialogPenaltyPresenter presenter;
    private DialogCategoryRecordAdapter adapter;
    /**
     * Shared with the adapter and only cleared and refilled in place, never replaced, so the
     * adapter keeps drawing from this same instance.
     */
    private List<DataCategoryRecord> penaltyList;
    private SearchView searchView;
    /**
     * Stays null when the intent carries no extras at all; with extras present but the key
     * missing, it becomes 0.
     */
    private Integer idType;
    private Integer idCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        // The label goes on a custom text view, and the toolbar's own title is hidden below, so
        // only this label shows.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_penalty);

            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            idType = getIntent().getExtras().getInt(ID_TYPE, 0);
            idCategory = getIntent().getExtras().getInt(ID_CATEGORY, 0);
        }

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // The presenter is attached before loadingData runs, otherwise its isViewAttached check
        // would drop the first result.
        presenter = new DialogPenaltyPresenter(getManager(),
                getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // initView must run before loadingData because the result callbacks write into penaltyList
        // and the adapter it creates.
        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Without the search service the menu is still inflated, but no query listener is set, so
        // typing filters nothing.
        if (searchManager == null){
            Timber.d("searchManager null");

            return super.onCreateOptionsMenu(menu);
        }
        MenuItem menuItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) menuItem.getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // Every submit and every text change refilters the adapter, so the list narrows as the
        // user types, for example after "a" and then "ab". Returning false leaves the SearchView's
        // default handling in place.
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

        // Consumes taps on the search item instead of passing them to super.
        if (item.getItemId() == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        penaltyList = new ArrayList<>();
        adapter = new DialogCategoryRecordAdapter(this, penaltyList, this, false);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // The spinner keeps showing until showDataPenalty or showError turns it off.
        refresh.setRefreshing(true);

        presenter.getDataPenalty(idType, idCategory);
    }

    private void initEvent() {
        // A pull starts a fresh load; the immediate notifyDataSetChanged only redraws the current
        // list, and the new data arrives later through showDataPenalty.
        refresh.setOnRefreshListener(() -> {
            loadingData();

            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Sends the tapped record back with RESULT_OK and closes the screen, so a single tap ends the
     * dialog.
     */
    @Override
    public void onSelected(DataCategoryRecord penalty) {
        Intent intent = new Intent();
        intent.putExtra(KEY, penalty);

        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    @Override
    public void showDataPenalty(List<DataCategoryRecord> penaltyList) {
        // With 0 records the empty view replaces the list; with, say, 3 records the list shows and
        // the empty view is hidden.
        if (penaltyList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }

        // Refilled in place rather than reassigned, because the adapter holds this same list
        // object.
        this.penaltyList.clear();
        this.penaltyList.addAll(penaltyList);

        adapter.notifyDataSetChanged();

        refresh.setRefreshing(false);
    }

    @Override
    public void showError(Throwable throwable) {
        // A failed load shows the same empty view as an empty result, and the error itself goes
        // only to the log.
        tvEmpty.setVisibility(View.VISIBLE);
        rvCommonDialog.setVisibility(View.GONE);
        refresh.setRefreshing(false);

        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open search box, and only a second press leaves the screen.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After detaching, the presenter drops any result that arrives once the screen is gone.
        presenter.detachView();
    }
}
