/*
 * Lists the surveys assigned to the current user and opens the form for the one tapped. onCreate
 * binds views, builds the adapter, starts the first load and wires pull-to-refresh. The presenter
 * answers through showSurveyList or showError. isQueryRunning is set before each request and
 * cleared by either callback, so a new load starts only after the previous one has answered.
 */
package com.zenbetor.berau.hse.ui.besurvey.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.TaskSurveyAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurvey;
import com.zenbetor.berau.hse.ui.besurvey.BeSurveyFormNewActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TaskSurveyActivity extends BaseActivity implements TaskSurveyView,
        TaskSurveyAdapter.OnItemSelected{

    @BindView(R.id.toolbar_text) TextView toolbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rv_document) RecyclerView rvDocument;
    @BindView(R.id.refresh) SwipeRefreshLayout refresh;
    @BindView(R.id.tv_empty) TextView tvEmpty;

    private TaskSurveyPresenter presenter;
    private TaskSurveyAdapter adapter;
    private List<DataSurvey> surveyList;
    /**
     * True from the moment a request is sent until showSurveyList or showError runs.
     */
    private Boolean isQueryRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_survey);
        ButterKnife.bind(this);

        // The toolbar becomes the action bar only when both toolbar views are present in the
        // layout.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_tasklist_survey);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        presenter = new TaskSurveyPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    private void initView(){
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        surveyList = new ArrayList<>();
        adapter = new TaskSurveyAdapter(this, this);
        rvDocument.setLayoutManager(new LinearLayoutManager(this));
        rvDocument.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);
    }

    private void loadingData(){
        // A refresh while a request is still pending sends no second request.
        if (!isQueryRunning){
            refresh.setRefreshing(true);
            isQueryRunning = true;
            presenter.getSurveyList(getSessionManager().getUserId());
        }
    }

    private void initEvent(){
        // Pull-to-refresh empties the list at once and disables the recycler until a presenter
        // callback enables it again.
        refresh.setOnRefreshListener(() -> {
            surveyList.clear();
            adapter.notifyDataSetChanged();
            loadingData();
            rvDocument.setEnabled(false);
        });
    }

    @Override
    public void showSurveyList(List<DataSurvey> surveyList) {
        this.surveyList.clear();
        this.surveyList.addAll(surveyList);
        // The adapter receives the activity's own list, which later refreshes clear and refill.
        adapter.setList(this.surveyList);
        adapter.notifyDataSetChanged();

        // With no surveys, the empty-state text replaces the list.
        if (surveyList.size() == 0){
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        }else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
        }

        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void onSelected(DataSurvey dataSurvey) {
        Intent intent = new Intent(this, BeSurveyFormNewActivity.class);
        // The survey must carry its master, which the presenter requests as a relation. Its id and
        // the whole survey are passed to the form.
        intent.putExtra("master_survey_id", dataSurvey.getMaster().getId());
        intent.putExtra("data_survey",dataSurvey);
        startActivity(intent);
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.w(throwable);
        // A failed load shows the empty-state text and clears the refresh state so the user can
        // pull again.
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter callbacks check isViewAttached, so results that arrive after this are not
        // delivered to the view.
        presenter.detachView();
    }

}
