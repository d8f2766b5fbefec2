/*
 * Shows a searchable list of materials for one activity id, with an empty-state panel when there
 * are none, and returns the tapped material to the caller. onCreate sets up the toolbar, reads the
 * id, attaches the presenter, builds the list and adapter, then starts the load. showDataMaterial
 * switches between the empty panel and the list and refills the adapter's list. Search text goes
 * to the adapter's filter, and a tap finishes the activity with the chosen material.
 */
package com.zenbetor.berau.hse.ui.dialog.material;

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
import com.zenbetor.berau.hse.adapter.DialogMaterialAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.oak.DataMaterial;
import com.zenbetor.berau.hse.data.repository.MaterialRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogMaterialActivity extends BaseActivity implements DialogMaterialView, DialogMaterialAdapter.OnItemSelected {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.tv_empty)
    LinearLayout llEmpty;

    public static final String KEY = "data_material";
    public static final String ID = "data_activity_id";

    private List<DataMaterial> list;
    private DialogMaterialAdapter adapter;
    private DialogMaterialPresenter presenter;
    private SearchView searchView;

    private int activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        if (toolbarTitle != null && mToolbar != null) {
            toolbarTitle.setText(R.string.menu_material);

            setSupportActionBar(mToolbar);
        }
        // Checked separately from the toolbar block, so a missing action bar skips the title
        // setting instead of failing.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (getIntent().getExtras() != null){
            // Defaults to 0 when the intent lacks extras or the ID key; the load still runs with
            // that 0.
            activityId = getIntent().getExtras().getInt(ID,0);
        }

        presenter = new DialogMaterialPresenter(
                new MaterialRepositoryImpl(getDbHelper()),
                getAndroidScheduler(),
                getProcessScheduler());

        presenter.attachView(this);

        // initView comes before loadingData because showDataMaterial writes into the list and
        // adapter that initView creates.
        initView();
        loadingData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // If no SearchManager is available the menu is inflated without a listener, and searchView
        // stays null for onBackPressed.
        if (searchManager == null){
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Each submit and each keystroke send the query to the adapter's filter; returning false
        // keeps the SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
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
        // Search item clicks are consumed here instead of being passed to the base class.
        if (item.getItemId() == R.id.action_search){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataMaterial material) {
        Intent intent = new Intent();
        // Returns the tapped material under KEY with RESULT_OK and closes the screen.
        intent.putExtra(KEY, material);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDataMaterial(List<DataMaterial> list) {
        // The empty-state toggle uses the full loaded result, not a filtered one: 0 items shows
        // llEmpty and hides the list, while 3 items does the reverse.
        if (list.size() == 0){
            llEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        }else {
            llEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }
        // Clears and refills the same list object passed to the adapter, keeping its reference
        // valid before notifying.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable t) {
        // Failures are only logged; visibility and list contents stay as they were.
        Timber.w(t);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded search view and only leaves the activity when search is
        // collapsed or was never created.
        if (searchView != null && !searchView.isIconified()){
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detach, results arriving later are dropped by the presenter's isViewAttached
        // checks.
        presenter.detachView();
    }

    private void initView(){
        list = new ArrayList<>();
        adapter = new DialogMaterialAdapter(this, list, this);
        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData(){
        presenter.getDataAll(activityId);
    }
}
