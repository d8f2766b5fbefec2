/*
 * Lets the user pick a quick action from a searchable list and returns it to the caller as an
 * activity result. onCreate binds the views, sets up the toolbar, and builds the presenter with a
 * database-backed repository and two schedulers, then starts the load. The presenter later calls
 * showQuickAction or showError. The search view passes each query to the adapter's filter, and
 * tapping a row ends the activity with RESULT_OK and the chosen item under KEY.
 */
package com.zenbetor.berau.hse.ui.dialog.quickaction;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import com.zenbetor.berau.hse.adapter.DialogQuickActionAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataQuickAction;
import com.zenbetor.berau.hse.data.repository.QuickActionRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogQuickActionActivity extends BaseActivity implements DialogQuickActionView, DialogQuickActionAdapter.OnItemSelected{
    /**
     * Intent extra under which onSelected returns the chosen DataQuickAction.
     */
    public static final String KEY = "data_quick_action";
    public static final String ID = "data_quick_action_id";
    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    private DialogQuickActionPresenter presenter;
    private DialogQuickActionAdapter adapter;
    /**
     * Created once in initView and handed to the adapter. Later loads refill it in place instead
     * of replacing it.
     */
    private List<DataQuickAction> quickActionList;
    /**
     * Stays null before the menu is built or when no SearchManager is available, which
     * onBackPressed checks for.
     */
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);
        // The title is set and the toolbar installed only when both views are present.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.field_quick_action);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The presenter is attached before loadingData so that its results can reach this view.
        presenter = new DialogQuickActionPresenter(
                new QuickActionRepositoryImpl(getDbHelper()),
                getAndroidScheduler(),
                getProcessScheduler());
        presenter.attachView(this);
        // initView must run before loadingData, because showQuickAction writes into the list and
        // adapter that initView creates.
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without a SearchManager the menu still appears, but the search view gets no listener, so
        // typing filters nothing.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lifting the width cap lets the expanded search field span the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting and every text change both send the query to the adapter's filter, so
                // results update while typing. Returning false leaves the SearchView's default
                // handling in place.
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                adapter.getFilter().filter(query);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // search action
        if (item.getItemId() == R.id.action_search) {
            // The search item is consumed here; the action view itself handles expanding and
            // collapsing.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showQuickAction(List<DataQuickAction> quickActions) {
        // Clearing and refilling the same list before notifying keeps the object given to the
        // adapter. An empty result leaves the list empty.
        quickActionList.clear();
        quickActionList.addAll(quickActions);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSelected(DataQuickAction data) {
        Intent intent = new Intent();
        // The caller reads the selected item back from the result under KEY.
        intent.putExtra(KEY, data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(Throwable throwable) {
        // Load failures are only logged, and the list stays as it was.
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // close search view on back button pressed
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, results that arrive later pass through the presenter's isViewAttached
        // check instead of reaching this activity.
        presenter.detachView();
    }

    // ----------------------------------------------- Helpers
    private void initView() {
        quickActionList = new ArrayList<>();
        adapter = new DialogQuickActionAdapter(this, quickActionList, this);
        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        // adding inbuilt divider line
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        presenter.getDataAll();
    }
}
