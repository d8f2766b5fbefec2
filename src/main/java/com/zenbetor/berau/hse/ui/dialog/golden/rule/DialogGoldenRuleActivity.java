/*
 * Lets the user pick one golden rule from all rules read through a repository backed by the app's
 * database helper, and returns it to the calling screen as an activity result. onCreate builds and
 * attaches the presenter, sets up the list and asks for all rules once; the presenter answers
 * through showDataGoldenRule or showError. The toolbar search filters the adapter as text changes,
 * back collapses an open search before closing, and tapping a rule returns it under KEY with
 * RESULT_OK.
 */
package com.zenbetor.berau.hse.ui.dialog.golden.rule;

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
import com.zenbetor.berau.hse.adapter.DialogGoldenRuleAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataGoldenRule;
import com.zenbetor.berau.hse.data.repository.GoldenRuleRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogGoldenRuleActivity extends BaseActivity implements DialogGoldenRuleView, DialogGoldenRuleAdapter.OnItemSelected {

    /**
     * Extra key under which the selected rule is placed in the result intent.
     */
    public static final String KEY = "data_golden_rule";

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    private DialogGoldenRuleAdapter adapter;
    private DialogGoldenRulePresenter presenter;
    /**
     * Backing list handed to the adapter in initView; showDataGoldenRule refills this same
     * instance.
     */
    private List<DataGoldenRule> ruleList;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_golden_rule);
            setSupportActionBar(toolbar);
            // The toolbar's TextView carries the title, so the default one is hidden.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The presenter must be attached before loadingData asks it for rules, so results can
        // reach this activity.
        presenter = new DialogGoldenRulePresenter(new GoldenRuleRepositoryImpl(getDbHelper()), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        initView();

        loadingData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // If the search service is missing, searchView stays null and no filtering is wired.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }

        MenuItem searchItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) searchItem.getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Each keystroke and each submit refilter the adapter with the raw text; returning
                // false keeps the search view's default handling.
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
        // Consumed without further action because the search item expands its own view.
        if (item.getItemId() == R.id.action_search) {

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataGoldenRule goldenRule) {
        Intent intent = new Intent();
        // Hands the tapped rule back under KEY and closes; leaving by back yields no such result.
        intent.putExtra(KEY, goldenRule);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void showDataGoldenRule(List<DataGoldenRule> dataGoldenRules) {
        // Clearing first replaces old rows rather than appending. There is no empty view here, so
        // an empty result just shows an empty list.
        ruleList.clear();
        ruleList.addAll(dataGoldenRules);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors are only logged; the list keeps what it showed before, which is empty on the
        // first load.
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // Collapses an expanded search instead of closing the dialog.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps late results away from the destroyed activity through the presenter's
        // isViewAttached checks.
        presenter.detachView();
    }

    private void initView() {
        ruleList = new ArrayList<>();
        adapter = new DialogGoldenRuleAdapter(this, ruleList, this);

        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // Loads once on creation; nothing on this screen calls it again.
        presenter.getDataAll();
    }

}
