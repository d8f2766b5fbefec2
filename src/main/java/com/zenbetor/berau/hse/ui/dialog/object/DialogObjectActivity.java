/*
 * Shows the DataObject records for one source data id as a searchable picker list and returns the
 * chosen one to the caller. onCreate reads the id from the intent, sets up the toolbar, attaches a
 * DialogObjectPresenter over an ObjectRepositoryImpl, builds the list and starts loading. The
 * presenter answers through showDataObject or showError. Search text goes to the adapter's filter,
 * and a tapped row arrives in onSelected, which sets RESULT_OK with the object under KEY and
 * finishes.
 */
package com.zenbetor.berau.hse.ui.dialog.object;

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
import com.zenbetor.berau.hse.adapter.DialogObjectAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataObject;
import com.zenbetor.berau.hse.data.repository.ObjectRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogObjectActivity extends BaseActivity
        implements DialogObjectView, DialogObjectAdapter.OnItemSelected {

    public static final String KEY = "data_object";
    public static final String ID = "data_source_data_id";

    /**
     * Stays 0 when the launching intent has no extras or no ID entry, and that 0 is then passed to
     * the presenter as is.
     */
    private int sourceDataId;
    private DialogObjectPresenter presenter;
    /**
     * The list instance handed to the adapter; showDataObject refills this same instance rather
     * than replacing it.
     */
    private List<DataObject> objectList;
    private DialogObjectAdapter adapter;
    /**
     * Null until the options menu is built, or for good if the search service is unavailable,
     * hence the null check in onBackPressed.
     */
    private SearchView searchView;

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            sourceDataId = getIntent().getExtras().getInt(ID, 0);
        }

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_ketidaksesuaian);
            setSupportActionBar(toolbar);
            // The custom toolbar_text view carries the title, so the action bar's own title is
            // hidden to avoid showing it twice.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // initView must run before loadingData so that objectList and adapter exist by the time
        // showDataObject receives results.
        presenter = new DialogObjectPresenter(new ObjectRepositoryImpl(getDbHelper()), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without the search service the menu is still inflated, but the search field is left
        // unwired and searchView stays null.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                adapter.getFilter().filter(query);
                // Returning false leaves the SearchView's default submit handling in place after
                // filtering.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataObject object) {
        Intent intent = new Intent();
        // putExtra only accepts DataObject if it is Parcelable or Serializable.
        intent.putExtra(KEY, object);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDataObject(List<DataObject> list) {
        objectList.clear();
        objectList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable error) {
        Timber.w(error);
    }

    @Override
    public void onBackPressed() {
        // close search view on back button pressed
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, results still arriving from getDataAll are dropped by the presenter's
        // isViewAttached checks.
        presenter.detachView();
    }

    private void initView() {
        objectList = new ArrayList<>();
        // The activity is passed as the OnItemSelected listener, which is how row taps reach
        // onSelected.
        adapter = new DialogObjectAdapter(this, objectList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        Timber.d("Source Data Id %s", sourceDataId);
        presenter.getDataAll(sourceDataId);
    }
}
