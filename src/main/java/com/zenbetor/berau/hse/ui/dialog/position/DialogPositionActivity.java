/*
 * Shows a searchable list of every coaching position and returns the one the user taps, both as
 * the activity result and by handing it to the application object. onCreate builds a
 * DialogPositionPresenter over a repository on the activity's database helper and attaches itself.
 * It then prepares the list and a loading dialog and starts the load. The presenter answers with
 * showDataPosition or showError, and each of them closes the loading dialog; search text goes to
 * the adapter's filter.
 */
package com.zenbetor.berau.hse.ui.dialog.position;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DialogPositionAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingPosition;
import com.zenbetor.berau.hse.data.repository.PositionRepositoryImpl;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogPositionActivity extends BaseActivity implements DialogPositionView,
        DialogPositionAdapter.OnItemSelected {
    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Application context cast to BaseApplication; it receives the chosen position in onSelected.
     */
    private BaseApplication application;
    private SearchView searchView;
    private DialogPositionAdapter adapter;
    private List<DataCoachingPosition> positionList;
    private DialogPositionPresenter presenter;
    /**
     * Result extra name under which the chosen DataCoachingPosition is returned.
     */
    public static final String KEY = "data_position";
    public static final String ID = "data_position_id";
    /**
     * Created in initView and shown in loadingData; both presenter callbacks dismiss it, so it
     * closes whether the load succeeds or fails.
     */
    private AlertDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) getApplicationContext();
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_positon);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        presenter = new DialogPositionPresenter(new PositionRepositoryImpl(getDbHelper()),
                getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        // initView has to come first, because it creates positionList, the adapter and
        // loadingDialog, which loadingData and the presenter callbacks use.
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without a SearchManager the search view stays null, which onBackPressed checks for.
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
    public void onSelected(DataCoachingPosition position) {
        Intent intent = new Intent();
        // The position goes into the result Intent and is also passed to the application through
        // setPosition before finishing, so two places receive the same choice.
        intent.putExtra(KEY, position);
        setResult(RESULT_OK, intent);
        application.setPosition(position);
        finish();
    }

    @Override
    public void showDataPosition(List<DataCoachingPosition> positionList) {
        // Refilled in place, so the list object given to the adapter in initView is the one that
        // changes; every row is then redrawn.
        this.positionList.clear();
        this.positionList.addAll(positionList);
        adapter.notifyDataSetChanged();
        // Logs the whole loaded list as JSON at debug level.
        Timber.d("DEVELOPER ITU : " + new Gson().toJson(positionList));
        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void showError(Throwable throwable) {
        // Tells the user with a short toast that loading failed, closes the loading dialog and
        // logs the error; the list keeps its previous contents.
        Toast.makeText(this, "Data Gagal Diambil, silahkan coba lagi", Toast.LENGTH_SHORT).show();
        stopLoadingDialog(loadingDialog);
        Timber.w(throwable);
    }


    @Override
    public void onBackPressed() {
        // A first Back press collapses an open search field; with search closed, Back leaves the
        // screen with the default canceled result.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    private void initView() {
        positionList = new ArrayList<>();
        adapter = new DialogPositionAdapter(this, positionList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(layoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
        loadingDialog = getLoadingDialog(rvCommonDialog, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view; the presenter tests isViewAttached before each callback.
        presenter.detachView();
    }

    private void loadingData() {
        // The dialog is shown before the request, so it is already visible when the result arrives
        // on the Android scheduler.
        startLoadingDialog(loadingDialog);
        presenter.getDataPosition();
    }
}
