/*
 * Shows a searchable list of categories read from the local database and hands the one the user
 * taps back to the calling screen as an activity result. onCreate binds the views, builds a
 * presenter over a repository on getDbHelper() and two schedulers, attaches itself as the
 * presenter's view, prepares the list and asks for every category. The presenter answers through
 * showDataCategory, which refills the list that was passed to the adapter, or through showError,
 * which only logs. Toolbar search text goes to the adapter's filter. A tap puts the item in an
 * Intent under KEY, sets RESULT_OK and finishes.
 */
package com.zenbetor.berau.hse.ui.dialog.category;

import android.app.SearchManager;
import android.app.SearchableInfo;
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
import com.zenbetor.berau.hse.adapter.DialogCategoryAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.repository.CategoryRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogCategoryActivity extends BaseActivity implements DialogCategoryView, DialogCategoryAdapter.OnItemSelected {
    /**
     * Extra key for the chosen category in the result Intent, so callers must read the result with
     * this same key.
     */
    public static final String KEY = "data_category";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;

    private SearchView searchView;
    private DialogCategoryPresenter presenter;
    private DialogCategoryAdapter adapter;
    private List<DataCategory> categoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        // getSupportActionBar() is dereferenced only inside this block, after setSupportActionBar
        // has installed the toolbar, so it is not null here.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_category);

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The presenter must be attached before loadingData, because its callbacks reach this
        // screen only while isViewAttached holds.
        presenter = new DialogCategoryPresenter(new CategoryRepositoryImpl(getDbHelper()), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // initView has to run before loadingData, since showDataCategory uses the categoryList and
        // adapter that initView creates.
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Without the search service the menu is still shown but gets no search listener, and
        // searchView stays null, so onBackPressed falls through to normal back handling.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());

        searchView.setSearchableInfo(searchableInfo);
        // Integer.MAX_VALUE lets the expanded search field fill the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Both a submitted query and each keystroke run the adapter filter; returning false leaves
        // the SearchView's own default handling in place.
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
        int id = item.getItemId();

        // The search item is consumed here because its action view expands itself.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataCategory category) {
        // DataCategory must be Parcelable or Serializable for this putExtra overload to compile.
        Intent data = new Intent();
        data.putExtra(KEY, category);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showDataCategory(List<DataCategory> categoryList) {
        // The same list instance is cleared and refilled rather than replaced, so the list given
        // to the adapter keeps matching the screen; an empty result empties it.
        this.categoryList.clear();
        this.categoryList.addAll(categoryList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors are only logged, and the list keeps whatever it showed before.
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // The first back press collapses an open search field; only the next one leaves the
        // screen.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After detachView the presenter's isViewAttached checks drop any result that arrives
        // late.
        presenter.detachView();
    }

    private void initView() {
        categoryList = new ArrayList<>();

        adapter = new DialogCategoryAdapter(DialogCategoryActivity.this, categoryList, DialogCategoryActivity.this);

        rvCommonDialog.setLayoutManager(new LinearLayoutManager(DialogCategoryActivity.this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(DialogCategoryActivity.this, LinearLayoutManager.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        presenter.getDataAll();
    }
}
