/*
 * Shows a searchable, pull-to-refresh list of library documents and returns the name of the one
 * the user picks. onCreate binds views, and initView builds DialogKategoriPresenter and the
 * adapter before loadingData asks for the library. showDocumentLibrary fills the adapter's list
 * with the reply. The toolbar search box filters the adapter as the user types, and a tap ends the
 * activity with RESULT_OK and the document name.
 */
package com.zenbetor.berau.hse.ui.dialog.begems.filterlibrary;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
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
import com.zenbetor.berau.hse.adapter.begems.DialogLibraryNameAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.begems.departemen.BegemsDepartemenItem;
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogNamaDokumenActivity extends BaseActivity implements DialogFilterLibraryView,
        DialogLibraryNameAdapter.OnItemSelected {
    /**
     * Result extra key for the chosen document name, which the calling screen reads from the
     * returned intent.
     */
    public static final String KEY_NAME_DOC = "nama_dokumen_item";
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
    private DialogKategoriPresenter presenter;
    private DialogLibraryNameAdapter adapter;
    private List<LibraryDocument> itemList;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        // Binding precedes initView, which needs the bound views. initView precedes loadingData
        // because it creates the presenter that loadingData calls.
        ButterKnife.bind(this);
        initView();
        loadingData();
        initEvent();
    }

    private void initEvent() {
        // Each pull issues a new library request and redraws the current rows. The spinner stops
        // only when showDocumentLibrary or showError runs.
        refresh.setOnRefreshListener(() -> {
            loadingData();
            adapter.notifyDataSetChanged();
        });
    }

    private void loadingData() {
        presenter.getLibrary();
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_begems_nama_dokumen);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        presenter = new DialogKategoriPresenter(getManager(), getAndroidScheduler(),
                getProcessScheduler());
        // The presenter is attached before the first request so its callbacks can reach this
        // activity.
        presenter.attachView(this);

        //set data and list
        itemList = new ArrayList<>();
        // itemList is shared with the adapter and only refilled in place, so the adapter must be
        // notified after each change.
        adapter = new DialogLibraryNameAdapter(this, itemList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    @Override
    public void showError(Throwable throwable) {
        // On error the list gives way to the empty view, the spinner stops and the throwable is
        // logged.
        tvEmpty.setVisibility(View.VISIBLE);
        rvCommonDialog.setVisibility(View.GONE);

        refresh.setRefreshing(false);
        Timber.w(throwable);
    }

    @Override public void showDepartemenBegems(List<BegemsDepartemenItem> namaDokumen) {

    }

    @Override
    public void showDocumentLibrary(List<LibraryDocument> namaDokumen) {
        // No documents shows the empty view; any count above zero, for example two, shows the list
        // instead.
        if (namaDokumen.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }

        // Clearing before adding makes each load replace the previous rows.
        itemList.clear();
        itemList.addAll(namaDokumen);
        adapter.notifyDataSetChanged();
        refresh.setRefreshing(false);
    }

    @Override
    public void onSelected(LibraryDocument dataItem) {
        Intent returnIntent = new Intent();
        // Only getName of the tapped document is returned, under KEY_NAME_DOC.
        returnIntent.putExtra(KEY_NAME_DOC, dataItem.getName());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // If SearchManager is unavailable, the menu is inflated but searchView remains null and no
        // filtering is wired.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded search view use the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);


        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                adapter.getFilter().filter(query);
                // false leaves the default SearchView submit handling active.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                adapter.getFilter().filter(query);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Back collapses an open search box first, and a second back finishes the activity without
        // a result.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching keeps the presenter from calling this activity after it is destroyed.
        presenter.detachView();
    }
}
