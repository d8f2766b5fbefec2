/*
 * Shows a searchable list of PJA records that belong to a parent id passed in the starting Intent,
 * and returns the record the user taps as the activity result. onCreate reads the id and builds a
 * DialogPjaChildPresenter over a repository on the activity's database helper. It then attaches
 * itself, prepares the RecyclerView and requests the data. The presenter answers through
 * showDataPja, which refills the list shared with the adapter. Search text goes to the adapter's
 * filter, and onSelected packs the chosen record under KEY and finishes.
 */
package com.zenbetor.berau.hse.ui.dialog.pjachild;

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
import com.zenbetor.berau.hse.adapter.DialogPjaAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataPJA;
import com.zenbetor.berau.hse.data.repository.PJARepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogPjaChildActivity extends BaseActivity implements DialogPjaChildView,
        DialogPjaAdapter.OnItemSelected {

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private SearchView searchView;
    private DialogPjaAdapter adapter;
    private List<DataPJA> pjaList;
    private DialogPjaChildPresenter presenter;
    /**
     * Extra name under which the chosen DataPJA is put in the result Intent; the calling screen
     * reads it back with this key.
     */
    public static final String KEY = "data_pja";
    /**
     * Extra name the starting Intent uses for the parent id.
     */
    public static final String ID = "data_pja_id";
    /**
     * Stays null when the Intent has no extras at all, and becomes 0 when extras exist without ID;
     * either value is passed unchanged to the presenter.
     */
    private Integer parentId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.field_data_pja_work_friend));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if(getIntent().getExtras()!=null){
            parentId = getIntent().getExtras().getInt(ID,0);
        }
        presenter = new DialogPjaChildPresenter(new PJARepositoryImpl(getDbHelper()),
                getAndroidScheduler(),getProcessScheduler());
        // Attaching comes before loadingData because the presenter hands results to the view only
        // while one is attached.
        presenter.attachView(this);
        // initView must run before loadingData, because showDataPja writes into pjaList and
        // notifies the adapter that initView creates.
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without a SearchManager the search view is left unset, and onBackPressed allows for that
        // by checking it for null.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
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
        int id = item.getItemId();
        // The search item's click is consumed here and goes no further to the base class.
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataPJA pja) {
        Intent intent = new Intent();
        intent.putExtra(KEY,pja);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showDataPja(List<DataPJA> pjaList) {
        // Refilled in place rather than replaced, so the list object handed to the adapter in
        // initView is the one that changes; notifyDataSetChanged then redraws every row.
        this.pjaList.clear();
        this.pjaList.addAll(pjaList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors are only logged, and the list keeps whatever it held before.
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // A first Back press collapses an open search field; only a press with search closed
        // leaves the screen, and then no result has been set, so the caller gets the default
        // canceled result.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    private void initView() {
        pjaList = new ArrayList<>();
        adapter = new DialogPjaAdapter(this, pjaList, this);
        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's hold on this view; its callbacks test isViewAttached before
        // calling back.
        presenter.detachView();
    }

    private void loadingData() {
        presenter.getDataAll(parentId);
    }
}
