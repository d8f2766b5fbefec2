/*
 * Lets the user pick one employee from a list fetched through the data manager for a company, and
 * hands the choice back to the calling screen as an activity result. onCreate reads the company
 * id, builds the presenter and the list, starts a load and wires pull-to-refresh. The presenter
 * answers through showDataEmployee or showError, which switch between the list and the empty view
 * and stop the spinner. The toolbar search filters the adapter as text changes, and tapping an
 * item returns it under KEY with RESULT_OK.
 */
package com.zenbetor.berau.hse.ui.dialog.employee.online;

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
import com.zenbetor.berau.hse.adapter.DialogEmployeeOnlineAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogEmployeeActivity extends BaseActivity implements DialogEmployeeView, DialogEmployeeOnlineAdapter.OnItemSelected {

    /**
     * Extra key under which the selected Employee is put in the result intent.
     */
    public static final String KEY = "data_employee";
    /**
     * Extra key the caller uses to pass the company id whose employees are listed.
     */
    public static final String ID = "data_employee_id";

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;

    /**
     * Stays null when the launching intent has no extras, and becomes 0 when extras exist without
     * ID; either value goes to the presenter as is.
     */
    private Integer companyId;
    private DialogEmployeeOnlineAdapter adapter;
    private DialogEmployeePresenter presenter;
    /**
     * Backing list handed to the adapter in initView; showDataEmployee refills this same instance
     * instead of replacing the field.
     */
    private List<Employee> employeeList;
    /**
     * Set only once the options menu is built, so onBackPressed must check it for null.
     */
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_employee);
            setSupportActionBar(toolbar);
        }

        // The toolbar's own TextView carries the title, so the default action bar title is hidden
        // to avoid showing it twice.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (getIntent().getExtras() != null) {
            companyId = getIntent().getExtras().getInt(ID, 0);
        }

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // The presenter must exist and be attached before loadingData calls it, or results could
        // not reach showDataEmployee or showError.
        presenter = new DialogEmployeePresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        initView();

        loadingData();

        initEvent();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Without the search service the menu is still inflated, but searchView stays null and no
        // filtering is wired.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }

        MenuItem searchItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) searchItem.getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // Lets the expanded search view span the full toolbar width instead of its default cap.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Both callbacks pass the raw text to the adapter's filter, so the list narrows on
                // every keystroke and again on submit; returning false keeps the search view's
                // default handling.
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
        // The search item expands its own action view, so the click is only consumed here.
        if (item.getItemId() == R.id.action_search) {

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void initView() {
        employeeList = new ArrayList<>();
        adapter = new DialogEmployeeOnlineAdapter(this, employeeList, this);

        rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void loadingData() {
        // The spinner is shown before the request and cleared in both showDataEmployee and
        // showError.
        refresh.setRefreshing(true);
        presenter.getDataEmployee(companyId);
    }

    private void initEvent() {
        // A pull on the list reloads the same company's employees through loadingData.
        refresh.setOnRefreshListener(() -> {
            loadingData();
            adapter.notifyDataSetChanged();
        });
    }


    @Override
    public void onSelected(Employee employee) {
        Intent intent = new Intent();
        // Returns the tapped employee under KEY and closes; leaving by back gives the caller no
        // such result.
        intent.putExtra(KEY, employee);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDataEmployee(List<Employee> employees) {
        // An empty result, for example zero employees for the company, hides the list and shows
        // the empty view; any other size reverses that.
        if (employees.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }
        // Clearing before adding replaces old rows, so a refresh does not duplicate employees.
        employeeList.clear();
        employeeList.addAll(employees);
        adapter.notifyDataSetChanged();
        refresh.setRefreshing(false);
    }

    @Override
    public void showError(Throwable throwable) {
        // On failure the list is hidden as if empty and the spinner stops so a pull can retry; the
        // error is only logged.
        tvEmpty.setVisibility(View.VISIBLE);
        rvCommonDialog.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        Timber.w(throwable);
    }

    @Override
    public void onBackPressed() {
        // An expanded search is collapsed first, so back does not leave the dialog while a filter
        // is being typed.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching keeps late results away from the destroyed activity, since the presenter's
        // callbacks check isViewAttached.
        presenter.detachView();
    }
}
