/*
 * Full-screen picker that loads every DataToolsPengamatan record through its presenter, lists them
 * in a RecyclerView and returns the tapped one to the caller as an activity result. onCreate binds
 * the views, builds the presenter over a ToolsPengamatanImpl backed by the activity's database
 * helper, attaches it and then starts the load. The presenter calls showDataToolsPengamatan back,
 * which refills the list shared with the adapter. A toolbar SearchView feeds each query into the
 * adapter's filter, and the back key first collapses that search before leaving.
 */
package com.zenbetor.berau.hse.ui.dialog.toolspengamatan;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DialogToolsPengamatanAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.repository.ToolsPengamatanImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogToolsPengamatanActivity extends BaseActivity
        implements DialogToolsPengamatanView,
        DialogToolsPengamatanAdapter.OnItemSelected {

    /**
     * Extra name under which onSelected puts the chosen item in the result Intent; callers read
     * the result back with this same key.
     */
    public static final String KEY = "data_tools_pengamatan";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;

    private List<DataToolsPengamatan> toolsPengamatanList;
    private DialogToolsPengamatanAdapter adapter;
    private DialogToolsPengamatanPresenter presenter;

    private SearchView searchView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        // Both bound views are checked because the toolbar is only installed as the action bar
        // when the layout supplies it together with its title text.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_tools_pengamatan);
            setSupportActionBar(toolbar);
        }
        // The action bar's own title is hidden so only the custom toolbar_text title shows.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        presenter = new DialogToolsPengamatanPresenter(
                new ToolsPengamatanImpl(getDbHelper()),
                getAndroidScheduler(),
                getProcessScheduler());

        // The view is attached before loadingData runs so the presenter has a target when the
        // query result arrives.
        presenter.attachView(this);
        // initView must come before loadingData, since showDataToolsPengamatan writes into the
        // list and adapter that initView creates.
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without a SearchManager the menu is still shown, but searchView stays null and no
        // filtering is wired up; onBackPressed tolerates that null.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
        // A max width of Integer.MAX_VALUE lets the expanded search field span the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                // Returning false leaves the SearchView free to run its default handling after the
                // adapter has been filtered.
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
        // The search item expands its own action view, so the tap is only consumed here.
        if (item.getItemId() == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataToolsPengamatan toolsPengamatan) {
        Intent i = new Intent();
        i.putExtra(KEY, toolsPengamatan);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void showDataToolsPengamatan(List<DataToolsPengamatan> toolsPengamatan) {
        // The list is refilled in place rather than replaced, so the field keeps the instance
        // initView gave the adapter; an empty result simply clears the list.
        toolsPengamatanList.clear();
        toolsPengamatanList.addAll(toolsPengamatan);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // While the search field is expanded, back only collapses it and keeps the picker open; a
        // second back finishes with no result set here.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter's isViewAttached checks skip any result that arrives after
        // the activity is destroyed.
        presenter.detachView();
    }

    private void initView() {
        toolsPengamatanList = new ArrayList<>();
        adapter = new DialogToolsPengamatanAdapter(this, toolsPengamatanList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        presenter.getDataAll();
    }
}
