/*
 * Lists quizzes for the signed-in user and returns the picked quiz name to the caller. The Boolean
 * extra history_sosman chooses the mode in onCreate: history mode shows quiz results through
 * DialogBegemsSosmanNameAdapter, otherwise task-list quizzes go through
 * DialogTasklistBegemsSosmanNameAdapter; both adapters are built but only one is attached.
 * loadingData sends each mode to its own presenter call, whose response lands in
 * showDataBegemsSosmanName or showDataBegemsSosmanNameList. Search text filters the adapter of the
 * current mode, swipe-to-refresh reloads, and both selection callbacks return the quiz name under
 * KEY with RESULT_OK.
 */
package com.zenbetor.berau.hse.ui.dialog.begems.quizname;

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
import com.zenbetor.berau.hse.adapter.begems.DialogBegemsSosmanNameAdapter;
import com.zenbetor.berau.hse.adapter.begems.DialogTasklistBegemsSosmanNameAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuiz;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class DialogSosmanNameActivity extends BaseActivity implements DialogSosmanNameView, DialogBegemsSosmanNameAdapter.OnItemSelected, DialogTasklistBegemsSosmanNameAdapter.OnSelected {

    /**
     * Extra key under which the selected quiz name is returned.
     */
    public static final String KEY = "data_begems_item";

    private DialogSosmanNamePresenter presenter;

    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    /**
     * Mode flag read once from extras; it picks the attached adapter, the adapter that search
     * filters and the presenter call in loadingData.
     */
    private Boolean isHisotory;
    private DialogBegemsSosmanNameAdapter adapter;
    private List<BegemsSelfSocializationQuizResult> itemList;
    private SearchView searchView;
    /**
     * Start as empty strings and are overwritten from the status_quiz and tipe_quiz extras when
     * extras exist.
     */
    private String status= "";
    private String tipe = "";

    private DialogTasklistBegemsSosmanNameAdapter tasklistAdapter;
    private List<BegemsSelfSocializationQuiz> tasklistItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_begems_quiz_name);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (getIntent().getExtras() != null) {
            // getBoolean yields false when history_sosman is absent, so extras without that key
            // select task-list mode.
            isHisotory = getIntent().getExtras().getBoolean("history_sosman");
        }

        if (getIntent().getExtras() != null) {
            tipe = getIntent().getExtras().getString("tipe_quiz");
        }

        if (getIntent().getExtras() != null) {
            status = getIntent().getExtras().getString("status_quiz");
        }

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // The mode must already be read here, because initView picks the adapter from isHisotory.
        presenter = new DialogSosmanNamePresenter(this.getManager(), this.getAndroidScheduler(), this.getProcessScheduler());
        presenter.attachView(this);
        initView();
        // The first load uses the status and type from extras, an empty quiz name and no date
        // range.
        loadingData(getSessionManager().getUserId(), status, tipe, "", null, null);
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (null == searchManager) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }

        // Get the SearchView and set the searchable configuration
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering goes to the adapter attached for this mode; the other adapter is not
                // on screen.
                if (isHisotory){
                    adapter.getFilter().filter(query);
                }else {
                    tasklistAdapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (isHisotory){
                    adapter.getFilter().filter(query);
                }else {
                    tasklistAdapter.getFilter().filter(query);
                }

                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            // A refresh drops the extras' status and type and loads with empty ones; in history
            // mode loadingData widens the empty status to PASSED,NOT_PASSED.
            loadingData(getSessionManager().getUserId(), "", "", "", null, null);
            adapter.notifyDataSetChanged();
        });
    }

    private void loadingData(Integer employeeId, String status, String quizType, String nameQuiz,
                             Date startDate, Date endDate) {
        if (isHisotory){
            // Example: status "" requests "PASSED,NOT_PASSED", while "PASSED" is sent as is.
            // Task-list mode forwards the status unchanged, even when empty.
            if (status.equals("")){
                presenter.getDataHistorySosman(employeeId, "PASSED,NOT_PASSED", quizType, nameQuiz, startDate, endDate);
            }else {
                presenter.getDataHistorySosman(employeeId, status, quizType, nameQuiz, startDate, endDate);
            }
        }else {
            presenter.getDataTasklistSosman(employeeId, status, quizType, nameQuiz, startDate, endDate);
        }


    }

    private void initView() {
        itemList = new ArrayList<>();
        // Both adapters get this activity as their selection listener and their own backing list,
        // which the show methods refill in place.
        adapter = new DialogBegemsSosmanNameAdapter(this, itemList, this);
        tasklistItems = new ArrayList<>();
        tasklistAdapter = new DialogTasklistBegemsSosmanNameAdapter(this, tasklistItems, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        // Draws a vertical divider between rows.
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        if (isHisotory){
            rvCommonDialog.setAdapter(adapter);
        }else {
            rvCommonDialog.setAdapter(tasklistAdapter);
        }

    }

    @Override
    public void showError(Throwable e) {
        tvEmpty.setVisibility(View.VISIBLE);
        rvCommonDialog.setVisibility(View.GONE);
        // Stops the refresh spinner so a failed swipe-to-refresh does not keep spinning.
        refresh.setRefreshing(false);
        Timber.w(e);
    }

    @Override
    public void showDataBegemsSosmanName(List<BegemsSelfSocializationQuizResult> items) {
        if (items.size() == 0) {

            tvEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);

        } else {
            tvEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }

        // Clear then addAll keeps the adapter's list instance; an empty response shows the empty
        // view but still empties the list.
        itemList.clear();
        itemList.addAll(items);
        adapter.notifyDataSetChanged();
        refresh.setRefreshing(false);
    }

    /**
     * Same as the history list, but for task-list quizzes, tasklistItems and tasklistAdapter.
     */
    @Override
    public void showDataBegemsSosmanNameList(List<BegemsSelfSocializationQuiz> sosmanlist) {
        if (sosmanlist.size() == 0) {

            tvEmpty.setVisibility(View.VISIBLE);
            rvCommonDialog.setVisibility(View.GONE);

        } else {
            tvEmpty.setVisibility(View.GONE);
            rvCommonDialog.setVisibility(View.VISIBLE);
        }

        tasklistItems.clear();
        tasklistItems.addAll(sosmanlist);
        tasklistAdapter.notifyDataSetChanged();
        // Ends the refresh animation once task-list data has arrived.
        refresh.setRefreshing(false);
    }

    @Override
    public void onSelected(BegemsSelfSocializationQuiz begemsSelfSocializationQuiz) {
        Intent intent = new Intent();
        // Only the quiz name is returned; the rest of the selected quiz is not passed back.
        intent.putExtra(KEY, begemsSelfSocializationQuiz.getNameQuiz());

        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // With the search field expanded, Back first collapses it and leaves the screen open; a
        // second Back finishes normally.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter drop any response that arrives after destruction.
        presenter.detachView();
    }

    @Override
    public void onSelectedItem(BegemsSelfSocializationQuiz begemsSelfSocializationQuiz) {
        // Gives the same result as onSelected: the quiz name under KEY, then finish.
        Intent intent = new Intent();
        intent.putExtra(KEY, begemsSelfSocializationQuiz.getNameQuiz());

        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }
}
