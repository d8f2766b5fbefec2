/*
 * Shows a searchable list of companies read from the local database through CompanyRepositoryImpl
 * and returns the tapped company to the calling activity. onCreate builds the presenter, attaches
 * this activity as its view, sets up the RecyclerView and then asks for every row. The presenter
 * calls back showDataCompany, which refills the list the adapter shares. Search text goes to the
 * adapter's filter, and picking an item sets RESULT_OK with the company under KEY and finishes.
 */
package com.zenbetor.berau.hse.ui.dialog.company;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.zenbetor.berau.hse.adapter.DialogCompanyAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.repository.CompanyRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogCompanyActivity extends BaseActivity implements DialogCompanyView, DialogCompanyAdapter.OnItemSelected {

    /**
     * Extra name under which onSelected stores the chosen company; the caller must read the result
     * with this same key.
     */
    public static final String KEY = "data_company";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_text) TextView toolbarTitle;
    @BindView(R.id.rv_common_dialog) RecyclerView rvCommonDialog;

    private DialogCompanyAdapter adapter;
    private DialogCompanyPresenter presenter;
    /**
     * Backing list handed to the adapter by reference in initView; it is refilled in place
     * afterwards, never reassigned.
     */
    private List<DataCompany> companyList;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_company);
            setSupportActionBar(toolbar);
        }
        // The built-in title is hidden because the title text is set on toolbar_text instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        presenter = new DialogCompanyPresenter(new CompanyRepositoryImpl(getDbHelper()),
                getAndroidScheduler(),
                getProcessScheduler());
        // The view is attached before loadingData so the first result has somewhere to go.
        presenter.attachView(this);

        // initView must run before loadingData, since showDataCompany writes into companyList and
        // notifies the adapter, both created there.
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_dialog_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without a SearchManager the menu is still shown, but the search view gets no listener,
        // so typing filters nothing.
        if (null == searchManager){
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        final MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded search field take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false keeps SearchView's default submit handling; since every text
                // change already filters, submit just reapplies the same query.
                adapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                adapter.getFilter().filter(s);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Consuming the search item's click leaves expansion to its action view and keeps the
        // superclass from handling it.
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataCompany company) {
        Intent intent = new Intent();
        // This putExtra overload needs DataCompany to be Parcelable or Serializable.
        intent.putExtra(KEY, company);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDataCompany(List<DataCompany> companyList) {
        // Refilled in place so the adapter, which holds this same list object, sees the new rows.
        this.companyList.clear();
        this.companyList.addAll(companyList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors are only logged; the list keeps its previous contents, which is empty on the
        // first load.
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open search field; only a second press closes the activity, with
        // no result set.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's callbacks skip the view because each checks
        // isViewAttached.
        presenter.detachView();
    }

    private void initView() {
        companyList = new ArrayList<>();
        adapter = new DialogCompanyAdapter(this, companyList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(manager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        presenter.getDataAll();
    }
}
