/*
 * A screen listing the signed-in user's report history. loadingData sends the session user id to
 * the presenter's getDataAll, and showDataDocument refills taskListList and switches between the
 * empty view and the list. isQueryRunning is set when a request starts and cleared by either
 * result callback, so overlapping loads are skipped. A menu action opens a status dialog whose
 * chosen label is passed to the adapter's filter. Pull to refresh clears the items and disables
 * the list until the next result.
 */
package com.zenbetor.berau.hse.ui.document;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DocumentAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.v2.report.Car;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DocumentActivity extends BaseActivity implements DocumentView, DocumentAdapter.OnItemSelected {

    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private DocumentAdapter adapter;
    private DocumentPresenter presenter;
    private List<DataTaskList> taskListList;
    /**
     * True from the start of a request until showDataDocument or showError; loadingData does
     * nothing while it is set.
     */
    Boolean isQueryRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("Riwayat pelaporan");
            setSupportActionBar(toolbar);
            // setSupportActionBar was just called, so the action bar is present here.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        presenter = new DocumentPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // The list and refresh listener are set up before the first load starts.
        initView();
        initEvent();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        // Home finishes the activity; the filter check below then fails, so the event also goes to
        // super.
        if(itemID == android.R.id.home) { finish(); }
        if(itemID == R.id.action_filter) {
            showDialogFilter();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showDataDocument(List<DataTaskList> taskList) {
        taskListList.clear();
        taskListList.addAll(taskList);
        adapter.notifyDataSetChanged();

        // Emptiness is judged on the received list, e.g. 0 items shows the empty view and hides
        // the list.
        if (taskList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
        }

        // jika ini dipanggil, maka progress dan refresh dihentikan dan waiting flag dicabut, rv dibuat enable
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.w(throwable);
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);

        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void initView() {
        // Created before any load so that showDataDocument and the refresh listener can clear it.
        taskListList = new ArrayList<>();
        adapter = new DocumentAdapter(this, new ArrayList<Car>(), this);
        rvDocument.setLayoutManager(new LinearLayoutManager(this));
        rvDocument.setAdapter(adapter);
    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            // Old items are dropped first; if a load is already running, loadingData skips and the
            // running request's callback re-enables the list.
            taskListList.clear();
            loadingData();

            // RecyclerView dibuat DISABLE ketika data sedang di load
            rvDocument.setEnabled(false);
        });
    }

    private void loadingData() {
        // A second trigger during a load, such as another pull, starts no new request.
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;
            Integer user_id = getSessionManager().getUserId();
            presenter.getDataAll(user_id);
        }
    }

    private void showDialogFilter() {
        // The picked label itself, e.g. "Open" at index 2, becomes the adapter filter's constraint
        // text.
        final CharSequence[] items = { "All", "Submitted", "Open", "Progress", "Done", "Close", "Rejected", "Escalation", "Confirmed" };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Filter Status Document")
                .setItems(items, (dialog, which) -> {
                    adapter.getFilter().filter(items[which]);
                });
        builder.create().show();
    }

    @Override
    public void onSelected(Integer tasklistId, String status) {
    }

    @Override
    public void showDataDocumentNew(List<? extends Car> carList) {

    }
}
