/*
 * Runs a searchable pick-one list screen for DataJenisKegiatan records. onCreate binds the views
 * and builds a presenter over a repository backed by the database helper. It then sets up the
 * RecyclerView and asks the presenter for every record. The presenter sends the loaded list back
 * through showDataJenisKegiatan, which refills the list shared with the adapter. The search box
 * passes each query to the adapter's filter, and tapping a row returns that row to the caller as a
 * result extra under KEY, then finishes.
 */
package com.zenbetor.berau.hse.ui.dialog.jeniskegiatan;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import com.zenbetor.berau.hse.adapter.DialogJenisKegiatanAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataJenisKegiatan;
import com.zenbetor.berau.hse.data.repository.JenisKegiatanRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogJenisKegiatanActivity extends BaseActivity implements DialogJenisKegiatanView, DialogJenisKegiatanAdapter.OnItemSelected {
    /**
     * Extra key under which the chosen item goes back in the result intent; the caller must read
     * it with this same key.
     */
    public static final String KEY = "data_jk";

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;

    private DialogJenisKegiatanPresenter presenter;
    private DialogJenisKegiatanAdapter adapter;
    /**
     * One list instance, handed to the adapter in initView; showDataJenisKegiatan refills it in
     * place and never swaps the reference.
     */
    private List<DataJenisKegiatan> jenisKegiatanList;

    /**
     * Stays null until onCreateOptionsMenu finds a SearchManager, which is why onBackPressed
     * checks it before use.
     */
    private SearchView searchView;

    @Override
    public void onSelected(DataJenisKegiatan data) {
        // Returns the tapped item with RESULT_OK and closes the screen, so one tap ends the
        // selection.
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
            toolbarTitle.setText(getString(R.string.field_jenis_kegiatan));
            setSupportActionBar(toolbar);
        }

        // Hides the action bar's own title so that only the text in toolbarTitle shows.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        presenter = new DialogJenisKegiatanPresenter(
                new JenisKegiatanRepositoryImpl(getDbHelper()),
                getAndroidScheduler(),
                getProcessScheduler());

        // The view is attached before loadingData, so it is already registered when the presenter
        // checks isViewAttached on delivery.
        presenter.attachView(this);

        // initView must run before loadingData because showDataJenisKegiatan writes into the list
        // and adapter that initView creates.
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without the search service the menu is still inflated, but the search item gets no query
        // listener and searchView stays null.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }


        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Lifts the default width cap so the expanded field can span the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Both a submit and every keystroke run the adapter filter, so the list narrows while the
        // user types; returning false leaves SearchView's own handling in place.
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
            // Consumes the search item's click; expanding is left to the SearchView set as its
            // action view.
            case R.id.action_search:
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showDataJenisKegiatan(List<DataJenisKegiatan> list) {
        // Clearing and then adding keeps the instance the adapter holds; an empty result simply
        // leaves no rows.
        jenisKegiatanList.clear();
        jenisKegiatanList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable e) {
        // Load failures are only logged, so the list keeps its previous content, which is empty on
        // the first load.
        Timber.w(e);
    }

    @Override
    public void onBackPressed() {
        // A back press with the search field open only collapses it; a later press leaves the
        // screen without setting a result.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches after the framework teardown; presenter callbacks are guarded by
        // isViewAttached.
        presenter.detachView();
    }

    /**
     * <p>
     * UTILITIES
     * </p>
     */

    private void initView(){
        jenisKegiatanList = new ArrayList<>() ;
        adapter = new DialogJenisKegiatanAdapter(this, jenisKegiatanList, this) ;
        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // Requests every record with no filter argument; the result arrives asynchronously through
        // showDataJenisKegiatan or showError.
        presenter.getDataAll();
    }
}
