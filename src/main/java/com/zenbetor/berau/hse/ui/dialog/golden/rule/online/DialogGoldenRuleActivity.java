/*
 * Shows a searchable, pull-to-refresh list of golden rules and returns the rule the user taps to
 * the calling activity as an OK result under KEY. onCreate binds the views, attaches a presenter
 * and starts a load. The presenter answers through showDataGoldenRule or showError, which fill the
 * list shared with the adapter and stop the refresh spinner. Search text goes to the adapter's
 * filter, and the back key first collapses an open search box before leaving. onDestroy detaches
 * the presenter, so its attached-view checks drop results that arrive later.
 */
package com.zenbetor.berau.hse.ui.dialog.golden.rule.online;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DialogGoldenRuleAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataGoldenRule;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogGoldenRuleActivity extends BaseActivity implements DialogGoldenRuleView, DialogGoldenRuleAdapter.OnItemSelected {

    /**
     * Extra name under which onSelected puts the chosen rule; the caller must read the result with
     * this same key.
     */
    public static final String KEY = "data_golden_rule";

    /**
     * Set only when onCreateOptionsMenu finds a search service, so it stays null otherwise, and
     * onBackPressed checks for that.
     */
    private SearchView searchView;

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

    private DialogGoldenRulePresenter presenter;
    /**
     * Created once in initView and handed to the adapter; showDataGoldenRule refills this same
     * instance instead of replacing it.
     */
    private List<DataGoldenRule> ruleList;
    private DialogGoldenRuleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        // Must run before any bound field is used, because refresh is dereferenced a few lines
        // later.
        ButterKnife.bind(this);
        if(toolbarTitle!=null && toolbar!=null){
            toolbarTitle.setText(R.string.menu_golden_rule);
            setSupportActionBar(toolbar);
        }
        // Hides the action bar's own title because toolbarTitle draws the title text.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The presenter needs a data manager, one scheduler for the work and one for delivering
        // results, all taken from BaseActivity.
        presenter = new DialogGoldenRulePresenter(getManager(),getAndroidScheduler(),getProcessScheduler());
        presenter.attachView(this);
        // initView creates the list and adapter before loadingData starts a request whose results
        // are written into them.
        initView();
        loadingData();
        initEvent();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if(searchManager==null){
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Assumes menu_dialog_search has an action_search item whose action view is a SearchView;
        // a missing item would throw here.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Both callbacks run the adapter filter, on every keystroke and on submit, and return
        // false so SearchView still does its default handling.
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
        // Taps on the search item are consumed here; the action view expands the search box by
        // itself.
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView(){
        ruleList = new ArrayList<>();
        adapter = new DialogGoldenRuleAdapter(this,ruleList, this);
        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        rvCommonDialog.setAdapter(adapter);

    }

    private void loadingData(){
        refresh.setRefreshing(true);
        presenter.getGoldenRule();
    }

    private void initEvent(){
        // A swipe asks the presenter to reload; the rows on screen stay the old ones until
        // showDataGoldenRule replaces them.
        refresh.setOnRefreshListener(() ->{
            loadingData();
            adapter.notifyDataSetChanged();
        });
    }


    /**
     * Ends the dialog with the tapped rule as a RESULT_OK result, carried in the returned Intent
     * as an extra under KEY.
     */
    @Override
    public void onSelected(DataGoldenRule goldenRule) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(KEY,goldenRule);
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

    @Override
    public void showDataGoldenRule(List<DataGoldenRule> ruleList) {
        // An empty result swaps to the empty panel: zero rules gives tvEmpty VISIBLE and
        // rvCommonDialog GONE, and any other count does the reverse.
        if(ruleList.size()==0){
          tvEmpty.setVisibility(View.VISIBLE);
          rvCommonDialog.setVisibility(View.GONE);
        }else {
            tvEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }
        // The parameter shadows the field, so this.ruleList names the adapter's list; clear then
        // addAll keeps that instance shared.
        this.ruleList.clear();
        this.ruleList.addAll(ruleList);
        adapter.notifyDataSetChanged();
        refresh.setRefreshing(false);
    }



    @Override
    public void showError(Throwable e) {
        // On failure the old rows stay in ruleList but are hidden behind the empty panel until a
        // later load succeeds.
        tvEmpty.setVisibility(View.VISIBLE);
        rvCommonDialog.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        Timber.w(e);
    }

    @Override
    public void onBackPressed() {
        // When the search box is expanded, the first back press only collapses it and the activity
        // stays open.
        if(searchView!=null && !searchView.isIconified()){
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the presenter's isViewAttached checks drop any result that arrives later.
        presenter.detachView();
    }
}
