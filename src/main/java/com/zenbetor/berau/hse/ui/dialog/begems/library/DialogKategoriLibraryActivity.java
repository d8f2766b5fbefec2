/*
 * Shows a pickable list of Begems library categories and returns the chosen category and
 * sub-category to the caller. onCreate builds a KategoriLibraryPresenter from the base activity's
 * DataManager and schedulers, attaches itself as the view, prepares the RecyclerView around one
 * backing list, then asks the presenter for categories. The presenter answers through
 * showListKategori or showError, which switch between the list and the empty view. A pick made in
 * KategoriLibraryAdapter arrives in selectKategoriSubKategori, which packs the names and the
 * sub-category id into the result Intent and finishes. The presenter is detached in onDestroy.
 */
package com.zenbetor.berau.hse.ui.dialog.begems.library;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.begems.KategoriLibraryAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.begems.kategori.BegemsKategoriItem;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogKategoriLibraryActivity extends BaseActivity implements KategoriLibraryView, KategoriLibraryAdapter.setKategoriSubKategori {

    /**
     * Created in onCreate before loadingData, which calls it right away.
     */
    KategoriLibraryPresenter presenter;

    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    /**
     * Extra keys of the result Intent; the calling screen must read the result with these same
     * keys.
     */
    public static final String NAME_KATEGORI = "name_kategori";
    public static final String NAME_SUB_KATEGORI = "name_sub_kategori";
    public static final String ID_SUB_KATEGORI = "id_sub_kategori";

    private SearchView searchView;
    private KategoriLibraryAdapter adapter;
    /**
     * The same list instance handed to the adapter in initView, so showListKategori refills it in
     * place instead of replacing it.
     */
    private List<BegemsKategoriItem> begemsKategoriItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_kategori_library);
        ButterKnife.bind(this);

        // The title and action bar are set up only when both toolbar views are bound in the
        // inflated layout.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_begems_library);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            // Hides the default action bar title because toolbar_text already shows the label.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Order matters: attachView comes before loadingData so responses pass isViewAttached, and
        // initView comes before it so begemsKategoriItems and adapter are not null when
        // showListKategori runs.
        presenter = new KategoriLibraryPresenter(this.getManager(), this.getAndroidScheduler(), this.getProcessScheduler());
        presenter.attachView(this);
        initView();
        loadingData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        // Detaching makes the presenter drop responses that arrive after the screen is gone.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without the search service the menu is still inflated, but the SearchView is left
        // unconfigured.
        if (null == searchManager) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }

        // Get the SearchView and set the searchable configuration
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded search field take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                return false;
            }
        });


        return super.onCreateOptionsMenu(menu);
    }

    private void initEvent() {

    }

    private void loadingData() {

        // The result arrives asynchronously in showListKategori or showError.
        presenter.getLibraryKategori();

    }

    private void initView() {
        begemsKategoriItems = new ArrayList<>();
        // The activity is passed as the adapter's setKategoriSubKategori listener, so selections
        // come back to selectKategoriSubKategori.
        adapter = new KategoriLibraryAdapter(this, begemsKategoriItems, this);
        adapter.setDataManager(getManager());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setAdapter(adapter);
    }

    @Override
    public void showError(Throwable e) {
        // On failure only visibility changes; items already shown stay in begemsKategoriItems.
        tvEmpty.setVisibility(View.VISIBLE);
        rvCommonDialog.setVisibility(View.GONE);
        Timber.w(e);
    }

    @Override
    public void showListKategori(List<BegemsKategoriItem> kategori) {
        // An empty response shows the empty view but still falls through to clear the list below.
        if (kategori.size() == 0) {

            tvEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);

        } else {
            tvEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }

        // Clear then addAll replaces the contents: 5 old items and a response of 3 leave exactly
        // 3.
        begemsKategoriItems.clear();
        begemsKategoriItems.addAll(kategori);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void selectKategoriSubKategori(BegemsKategoriItem begemsKategoriItem,
                                          BegemsKategoriItem begemsSubKategoriItem) {
        // Category name, sub-category name and sub-category id all come from the two items the
        // adapter passed in.
        Intent intent = new Intent();
        intent.putExtra(NAME_KATEGORI, begemsKategoriItem.getName());
        intent.putExtra(NAME_SUB_KATEGORI, begemsSubKategoriItem.getName());
        intent.putExtra(ID_SUB_KATEGORI, begemsSubKategoriItem.getId());

        // RESULT_OK plus finish hands the Intent back to the activity that started this one for a
        // result.
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }
}
