/*
 * Shows the shift lookup entries in a searchable list and returns the one the user taps to the
 * calling activity. onCreate builds a DialogShiftPresenter over the local lookup repository,
 * attaches itself as the view and asks for all entries of type OAK_SHIFT. The presenter answers
 * through showDataShift or showError on the Android scheduler. Typing in the search field filters
 * the adapter, and picking a row ends the activity with that entry as its result.
 */
package com.zenbetor.berau.hse.ui.dialog.shift;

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
import com.zenbetor.berau.hse.adapter.DialogShiftAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;
import com.zenbetor.berau.hse.data.repository.LookUpOakRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogShiftActivity extends BaseActivity implements DialogShiftView, DialogShiftAdapter.OnItemSelected {

    /**
     * Extra name under which onSelected puts the chosen entry in the result Intent; callers read
     * the entry back with this key.
     */
    public static final String KEY = "data_shift";

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_empty)
    LinearLayout llEmpty;

    private DialogShiftAdapter adapter;
    private List<DataLookUpOAK> shiftList;
    private DialogShiftPresenter presenter;
    private SearchView searchView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        //set toolbar
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_shift);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The repository reads through the database helper from BaseActivity; queries run on the
        // process scheduler and results return on the Android scheduler.
        presenter = new DialogShiftPresenter(new LookUpOakRepositoryImpl(getDbHelper()),
                getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        // initView must run before loadingData, since the result callback writes into shiftList
        // and notifies adapter, both created there.
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                // Returning false leaves SearchView to perform its default submit action after the
                // adapter filter is applied.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on each keystroke, so the list narrows while typing; an empty string is
                // passed on to the filter as well.
                adapter.getFilter().filter(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search action is handled by its SearchView
        if (item.getItemId() == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataLookUpOAK shift) {
        // The entry travels back in the result Intent under KEY with RESULT_OK, and finish closes
        // the list at once.
        Intent intent = new Intent();
        intent.putExtra(KEY, shift);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDataShift(List<DataLookUpOAK> lookUpList) {
        // An empty result hides the list and shows the empty placeholder; any other size does the
        // reverse.
        if (lookUpList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }
        // The list is refilled in place rather than replaced, so the field still refers to the
        // object initView handed to the adapter.
        shiftList.clear();
        shiftList.addAll(lookUpList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors are only logged; the list and the placeholder keep whatever visibility they had.
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // While the search field is expanded, back collapses it and keeps the activity open; only
        // a press with it collapsed finishes.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Once detached, the presenter's isViewAttached check fails, so a load still in flight
        // does not touch destroyed views.
        presenter.detachView();
        super.onDestroy();
    }

    private void initView() {
        shiftList = new ArrayList<>();
        adapter = new DialogShiftAdapter(this, shiftList, this);
        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        presenter.getDataAll("OAK_SHIFT");
    }

}
