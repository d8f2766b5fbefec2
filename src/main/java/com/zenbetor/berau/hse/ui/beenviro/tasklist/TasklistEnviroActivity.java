/*
 * Shows the signed-in user's environment task list by making two requests in a row. The first
 * request fetches the user's PIC detail records. From these, showPicDetail builds lists of
 * distinct process codes, location ids, category ids and item ids, and passes them to the second
 * request, which fetches the filtered task list. The isQueryRunning flag is set when loading
 * starts and stays set across both requests. It is cleared only in showEnviroTasklist or
 * showError, so a pull-to-refresh during a load starts nothing new. Tapping a row stores the
 * result on the application object and opens the verification detail screen.
 */
package com.zenbetor.berau.hse.ui.beenviro.tasklist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.beenviro.TasklistBeEnviroAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.entity.DataItem;
import com.zenbetor.berau.hse.data.entity.DataLookUp;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataEnviroPicDetail;
import com.zenbetor.berau.hse.data.entity.beenviro.tasklist.EnviroReportTaskResult;
import com.zenbetor.berau.hse.data.entity.v2.BaseModel;
import com.zenbetor.berau.hse.data.entity.v2.beats.Location;
import com.zenbetor.berau.hse.ui.beenviro.tasklist.detail.VerificationDetailActivity;
import com.zenbetor.berau.hse.util.StreamUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TasklistEnviroActivity extends BaseActivity implements TasklistEnviroView, TasklistBeEnviroAdapter.OnItemSelected {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_riwayat_enviro)
    RecyclerView rvTasklistBeEnviro;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    TasklistBeEnviroAdapter adapter;
    TasklistEnviroPresenter presenter;
    List<EnviroReportTaskResult> masterList;
    private Boolean isQueryRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist_enviro);
        ButterKnife.bind(this);

        // initView must run before loadingData, because it creates the presenter that loadingData
        // calls.
        initView();
        loadingData();
        initEvent();
    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            // Old rows are cleared while the spinner shows, and the list is disabled until
            // showEnviroTasklist or showError turns it back on.
            masterList.clear();
            adapter.notifyDataSetChanged();
            loadingData();
            rvTasklistBeEnviro.setEnabled(false);
        });
    }

    private void loadingData() {
        // A second call while a load is in progress does nothing, so the two-step request chain
        // never overlaps itself.
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;
            presenter.getPicDetailEnviroReport(getSessionManager().getUserId());
        }
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.label_enviro_tasklist));
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        presenter = new TasklistEnviroPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // masterList is handed to the adapter, and later loads update this same list in place and
        // then call notifyDataSetChanged instead of building a new list.
        masterList = new ArrayList<>();
        adapter = new TasklistBeEnviroAdapter(this, masterList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

        rvTasklistBeEnviro.setLayoutManager(mLayoutManager);
        rvTasklistBeEnviro.setAdapter(adapter);

    }



    @Override
    public void onBackPressed() {
        // Back first pops any fragment on the back stack, and closes the screen only when the
        // stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(EnviroReportTaskResult beEnviroData) {

        ((BaseApplication) getApplicationContext()).setEnviroReportTaskResult(beEnviroData);

        Intent intent = new Intent(this, VerificationDetailActivity.class);
        intent.putExtra("task_id", beEnviroData.getId());
        startActivity(intent);
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.e(throwable);

        Log.d("TAG", "showError: " + throwable);

        // On any failure the empty placeholder replaces the list, and the flag is cleared so the
        // next refresh can load again.
        llEmpty.setVisibility(View.VISIBLE);
        rvTasklistBeEnviro.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvTasklistBeEnviro.setEnabled(true);
    }

    @Override
    public void showPicDetail(List<DataEnviroPicDetail> data) {
        // Category ids keep first-seen order, with duplicates dropped.
        List<Integer> idCategories = Stream.of(data).map(s -> s.getEnviroPic().getCategory()).map(DataCategory::getId).distinct().collect(Collectors.toList());
        // Locations from every record's sites are flattened, de-duplicated by id, sorted by id and
        // converted to int. For example, sites with ids [3,1] and [1,2] give [1,2,3].
        List<Integer> idLocations = Stream.of(data).flatMap(s -> Stream.of(s.getSites())).filter(StreamUtil.distinctByKey(BaseModel::getId)).sorted(ComparatorCompat.comparing(Location::getId)).map(location -> location.getId().intValue()).collect(Collectors.toList());
        List<Integer> idItems = Stream.of(data).map(s -> s.getEnviroPic().getItem()).map(DataItem::getId).distinct().collect(Collectors.toList());
        List<String> processs = Stream.of(data).map(s -> s.getEnviroPic().getProcess()).map(DataLookUp::getCode).distinct().collect(Collectors.toList());

        // isQueryRunning stays true here, because the load is only half done until the task list
        // call returns.
        presenter.getTasklistEnviro(getSessionManager().getUserId(), processs, idLocations, idCategories, idItems);
    }

    @Override
    public void showEnviroTasklist(List<EnviroReportTaskResult> data) {
        // An empty result shows the placeholder and leaves masterList untouched.
        if (data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvTasklistBeEnviro.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rvTasklistBeEnviro.setVisibility(View.VISIBLE);

            masterList.clear();
            masterList.addAll(data);
            adapter.notifyDataSetChanged();
        }

        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvTasklistBeEnviro.setEnabled(true);
    }
}
