/*
 * Shows the coaching results for one coacher, one coachee and one topic, sorted by date. onCreate
 * reads the coachee and topic from the extras sent by CoachingMonitoringDetailActivity, fills the
 * header labels, builds the list and starts a load through CoachingTopicDetailPresenter. The
 * presenter answers with showDataTopicDetail or showError, and both stop the spinner and clear
 * isQueryRunning so a swipe refresh can load again.
 */
package com.zenbetor.berau.hse.ui.coachingmonitoring.coachingtopicdetail;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CoachingTopicDetailAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataResultCoaching;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CoachingTopicDetailActivity extends BaseActivity implements CoachingTopicDetailView {

    /**
     * These strings must match what the previous screen writes under the same constants;
     * COACHEE_ID and COACHEE_NAME also equal that screen's own keys.
     */
    public static final String COACHEE_ID = "coachee_id";
    public static final String COACHEE_NAME = "coachee_name";
    public static final String TOPIC_ID = "topic_id";
    public static final String TOPIC_NAME = "topic_name";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.tv_coachee_name)
    TextView tvCoacheeName;
    @BindView(R.id.tv_topic_name)
    TextView tvTopicName;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private CoachingTopicDetailPresenter presenter;
    private CoachingTopicDetailAdapter adapter;

    private List<DataResultCoaching> resultList;

    /**
     * If a key is missing from extras that exist, Bundle.getInt gives 0 and getString gives null;
     * with no extras at all, all four fields stay null.
     */
    private Integer coacheeId;
    private String coacheeName;

    private Integer topicId;
    private String topicName;

    /**
     * Guards loadingData against a second request while one is pending.
     */
    private Boolean isQueryRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coaching_topic_detail);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("Hasil Coachee Topic");
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        presenter = new CoachingTopicDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        if (getIntent().getExtras() != null) {
            coacheeId = getIntent().getExtras().getInt(COACHEE_ID);
            coacheeName = getIntent().getExtras().getString(COACHEE_NAME);
            topicId = getIntent().getExtras().getInt(TOPIC_ID);
            topicName = getIntent().getExtras().getString(TOPIC_NAME);
        }

        // initView uses the names read just above and creates resultList, which the load callbacks
        // refill, so it must run before loadingData.
        initView();
        initEvent();

        loadingData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showDataTopicDetail(List<DataResultCoaching> results) {
        // The list given to the adapter is cleared and refilled rather than replaced; an empty
        // result then switches to the empty message.
        resultList.clear();
        resultList.addAll(results);

        adapter.notifyDataSetChanged();

        if (resultList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
        }
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }


    @Override
    public void showError(Throwable t) {
        Timber.w(t);
        // Errors are logged and shown the same way as an empty result.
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
        tvCoacheeName.setText(coacheeName);
        tvTopicName.setText(topicName);

        resultList = new ArrayList<>();
        adapter = new CoachingTopicDetailAdapter(this, resultList);

        rvDocument.setLayoutManager(new LinearLayoutManager(this));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);

    }

    private void initEvent() {
        // Clears the rows and disables the RecyclerView until a callback enables it again.
        refresh.setOnRefreshListener(() -> {
            resultList.clear();
            adapter.notifyDataSetChanged();
            loadingData();
            rvDocument.setEnabled(false);
        });
    }

    private void loadingData() {
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;
            // The session user is the coacher; the coachee and topic ids come from the extras.
            Integer coacherId = getSessionManager().getUserId();

            // newest first
            String[] sorts = {"-date"};
            presenter.getTopicDetail(coacherId, coacheeId, topicId, sorts);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
