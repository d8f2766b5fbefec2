/*
 * Runs a searchable pick-one list screen for DataJenisTools records scoped by an int id from the
 * launching intent. onCreate reads that id, builds a presenter over a database-backed repository,
 * sets up the RecyclerView and asks for the records matching the id. showDataJenisTools refills
 * the list shared with the adapter and swaps between the list and an empty-state view. The search
 * box passes each query to the adapter's filter, and tapping a row returns it under KEY and
 * finishes.
 */
package com.zenbetor.berau.hse.ui.dialog.jenistools;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DialogJenisToolsAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisTools;
import com.zenbetor.berau.hse.data.repository.JenisToolsRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogJenisToolsActivity extends BaseActivity implements DialogJenisToolsView, DialogJenisToolsAdapter.OnItemSelected {
    /**
     * Extra key under which the chosen item goes back in the result intent; the caller reads it
     * with this same key.
     */
    public static final String KEY = "data_jenis_tools";
    /**
     * Extra key for the int id the caller passes in; the id goes unchanged to the repository's
     * findAll.
     */
    public static final String ID = "data_activity_id";

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.tv_empty)
    LinearLayout llEmpty;

    private DialogJenisToolsPresenter presenter;
    private DialogJenisToolsAdapter adapter;
    /**
     * One list instance, handed to the adapter in initView and refilled in place by
     * showDataJenisTools.
     */
    private List<DataJenisTools> list;

    /**
     * Stays null until onCreateOptionsMenu finds a SearchManager, so onBackPressed checks it
     * before use.
     */
    private SearchView searchView;

    /**
     * Stays 0 when the intent has no extras or no ID entry, because both the field default and
     * Bundle.getInt's missing-key default are 0; loadingData then queries with 0.
     */
    private int activityId;

    @Override
    public void onSelected(DataJenisTools data) {
        // Returns the tapped item with RESULT_OK and closes the screen.
        Intent i = new Intent() ;
        i.putExtra(KEY, data) ;
        setResult(Activity.RESULT_OK, i) ;
        finish() ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        // Both bound views are checked first, so a layout without them still opens, only without
        // the custom title.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_tools_type);
            setSupportActionBar(toolbar);
        }

        // Hides the action bar's own title so that only toolbarTitle shows.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The id must be read before loadingData, which passes it to the presenter.
        if (getIntent().getExtras() != null) {
            activityId = getIntent().getExtras().getInt(ID);
        }

        presenter = new DialogJenisToolsPresenter(
                new JenisToolsRepositoryImpl(getDbHelper()),
                getAndroidScheduler(),
                getProcessScheduler());

        // The view is attached before loadingData, so it is registered when the presenter checks
        // isViewAttached.
        presenter.attachView(this);

        // initView must run first because showDataJenisTools uses the list and adapter it creates.
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without the search service the search item gets no query listener and searchView stays
        // null.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }


        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Lifts the default width cap so the expanded field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Both a submit and every keystroke run the adapter filter; returning false leaves
        // SearchView's own handling in place.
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
        // Handle item selection
        switch (item.getItemId()) {
            // Consumes the search item's click; expanding is left to its SearchView action view.
            case R.id.action_search:
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showDataJenisTools(List<DataJenisTools> list) {
        // Visibility follows the size of the freshly loaded list: size 0 shows llEmpty and hides
        // the RecyclerView, while size 3 does the reverse.
        if (list.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }

        // Clearing and then adding keeps the instance the adapter holds.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable e) {
        // Failures are only logged, and neither view's visibility is changed.
        Timber.w(e);
    }

    @Override
    public void onBackPressed() {
        // A back press with the search field open only collapses it; the next press leaves without
        // setting a result.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches after teardown; presenter callbacks are guarded by isViewAttached.
        presenter.detachView();
    }

    /**
     * <p>
     * UTILITIES
     * </p>
     */

    private void initView(){
        list = new ArrayList<>() ;
        adapter = new DialogJenisToolsAdapter(this, list, this) ;
        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // Sends the id read in onCreate, or 0 if none was given; results arrive through
        // showDataJenisTools or showError.
        presenter.getDataAll(activityId);
    }
}
