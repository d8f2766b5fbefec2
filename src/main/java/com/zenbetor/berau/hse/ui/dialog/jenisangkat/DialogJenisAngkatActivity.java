/*
 * Shows a searchable list of DataJenisAngkat entries for one activity id and returns the chosen
 * entry to the caller as an activity result. onCreate reads the id from the intent extras, builds
 * the presenter with a repository and two schedulers, then asks it to load. The presenter calls
 * back showDataJenisAngkat, which refills the list behind the adapter. Search text is pushed into
 * the adapter's filter, and tapping an item ends the screen with RESULT_OK and the item stored
 * under KEY.
 */
package com.zenbetor.berau.hse.ui.dialog.jenisangkat;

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
import com.zenbetor.berau.hse.adapter.DialogJenisAngkatAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkat;
import com.zenbetor.berau.hse.data.repository.JenisAngkatRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogJenisAngkatActivity extends BaseActivity implements
        DialogJenisAngkatView, DialogJenisAngkatAdapter.OnItemSelected {

    /**
     * Extra name under which the selected entry is returned in the result intent.
     */
    public static final String KEY = "data_jenis_angkat";
    /**
     * Extra name the caller uses to pass the activity id that limits which entries are loaded.
     */
    public static final String ID = "data_activity_id";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.tv_empty)
    LinearLayout llEmpty;

    private DialogJenisAngkatPresenter presenter;
    private DialogJenisAngkatAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; each load refills it in place instead of
     * replacing it.
     */
    private List<DataJenisAngkat> list;

    /**
     * Stays 0 when the intent carries no extras, and Bundle.getInt also gives 0 when the key is
     * absent.
     */
    private int activityId;

    /**
     * Null until onCreateOptionsMenu finds a SearchManager, so onBackPressed checks it before use.
     */
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        // The title goes into the custom TextView and the action bar's own title is hidden, so
        // only one title shows.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_jenis_angkat);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        if(getIntent().getExtras()!=null){
            activityId = getIntent().getExtras().getInt(ID);
        }

        presenter = new DialogJenisAngkatPresenter(
                new JenisAngkatRepositoryImpl(getDbHelper()),
                getAndroidScheduler(),
                getProcessScheduler()
        );
        // The view is attached before loading so the presenter's isViewAttached check lets results
        // through. initView must run before loadingData because the result callback writes into
        // list and calls adapter.
        presenter.attachView(this);
        initView();
        loadingData();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without a SearchManager the menu still shows, but no query listener is set and
        // searchView stays null.
        if (null == searchManager) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Lets the expanded search box fill the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // Both submit and each text change filter the adapter, so rows narrow as the user types;
        // returning false leaves SearchView's default handling in place.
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
        // The search item expands its own action view, so the click is consumed here and not
        // passed to the superclass.
        if (item.getItemId() == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onSelected(DataJenisAngkat jenisAngkat) {
        Intent intent = new Intent();
        // The entry travels as an intent extra, so its type must be one that putExtra accepts.
        intent.putExtra(KEY, jenisAngkat);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDataJenisAngkat(List<DataJenisAngkat> list) {
        // An empty result hides the list and shows the empty view instead.
        if (list.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }

        // Clearing and then calling addAll keeps the same list instance the adapter was built
        // with, and notifyDataSetChanged redraws every row.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors are only logged; the screen keeps whatever it last showed.
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // The first back press collapses an open search box, and only the next one closes the
        // screen.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's isViewAttached checks drop any result still in flight.
        presenter.detachView();
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new DialogJenisAngkatAdapter(this, list, this);

        // Vertical list with divider lines between rows.
        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new
                DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // Results for activityId come back later through showDataJenisAngkat or showError.
        presenter.getDataAll(activityId);
    }
}
