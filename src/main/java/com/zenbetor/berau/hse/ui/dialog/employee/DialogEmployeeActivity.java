/*
 * Shows the employees of one company in a searchable list and returns the one the user taps to the
 * calling activity. The caller passes a company id and a flag in the Intent. loadingData uses the
 * flag to pick which DialogEmployeePresenter query to run. The presenter answers through
 * showDataEmployee, which refills the list behind the adapter, and the toolbar SearchView filters
 * that adapter as the query changes.
 */
package com.zenbetor.berau.hse.ui.dialog.employee;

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
import com.zenbetor.berau.hse.adapter.DialogEmployeeAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.repository.EmployeeRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogEmployeeActivity extends BaseActivity implements DialogEmployeeView,
        DialogEmployeeAdapter.OnItemSelected {

    /**
     * These are Intent extra keys: KEY carries the selected employee back to the caller, while ID
     * and ISOAK are read from the starting Intent.
     */
    public static final String KEY = "data_employee";
    public static final String ID = "data_employee_id";
    public static final String ISOAK = "is_oak";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;

    private DialogEmployeePresenter presenter;
    private DialogEmployeeAdapter adapter;
    private List<DataEmployee> employeeList;
    /**
     * companyId stays null when the Intent has no extras; when there are extras but no ID entry,
     * it becomes 0.
     */
    private Integer companyId;
    private SearchView searchView;
    private Boolean isOAK = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_employee);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (getIntent().getExtras() != null)
            companyId = getIntent().getExtras().getInt(ID, 0);

        if (getIntent().getExtras() != null)
            isOAK = getIntent().getExtras().getBoolean(ISOAK, false);

        // The repository reads through the base class's database helper, and the two schedulers
        // decide where queries run and where results are delivered.
        presenter = new DialogEmployeePresenter(
                new EmployeeRepositoryImpl(getDbHelper()),
                getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // initView must run before loadingData, because showDataEmployee clears employeeList and
        // notifies adapter, and both are created there.
        initView();

        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without a SearchManager the menu is still inflated, but searchView stays null, which
        // onBackPressed checks for.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Both submitting and every text change filter the adapter; returning false leaves the
        // SearchView's own handling in place.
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
        switch (item.getItemId()) {
            case R.id.action_search:
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataEmployee employee) {
        Intent intent = new Intent();
        intent.putExtra(KEY, employee);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDataEmployee(List<DataEmployee> employeeList) {
        // The contents are replaced in place rather than by assigning a new list, so the list
        // object handed to the adapter in initView stays the one being filled.
        this.employeeList.clear();
        this.employeeList.addAll(employeeList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors are only logged, and the list keeps whatever it showed before.
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open search box and only closes the screen on the next press.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the view makes the presenter's isViewAttached checks drop any results that
        // arrive after the screen is gone.
        presenter.detachView();
    }

    private void initView() {
        employeeList = new ArrayList<>();
        adapter = new DialogEmployeeAdapter(this, employeeList, this);

        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        Integer loginId = getSessionManager().getUserId();
        // When isOAK is false, the default, findAllExeceptUserLogin is used through the presenter;
        // when it is true, findAll is used, and both queries receive the session's user id and the
        // company id.
        if (!isOAK) {
            presenter.getDataAllExecptionUserLogin(loginId, companyId);
        } else {
            presenter.getDataAll(loginId, companyId);
        }
    }

}
