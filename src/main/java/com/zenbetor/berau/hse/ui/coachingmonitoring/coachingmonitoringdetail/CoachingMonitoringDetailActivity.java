/*
 * Shows the coaching topics one coacher has for one coachee, using the coachee from the intent
 * extras and the session user id. onCreate sets up the toolbar, attaches a
 * CoachingMonitoringDetailPresenter, reads the extras, builds the list and starts the first load.
 * The presenter answers through showDataMonitoringTopic or showError, and both stop the refresh
 * spinner and clear isQueryRunning. A swipe refresh empties the list and loads again, the search
 * box filters the adapter, and tapping a topic opens CoachingTopicDetailActivity with the coachee
 * and topic in its extras.
 */
package com.zenbetor.berau.hse.ui.coachingmonitoring.coachingmonitoringdetail;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CoachingMonitoringDetailAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.coaching.DataMonitoringTopic;
import com.zenbetor.berau.hse.ui.coachingmonitoring.coachingtopicdetail.CoachingTopicDetailActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CoachingMonitoringDetailActivity extends BaseActivity implements CoachingMonitoringDetailView, CoachingMonitoringDetailAdapter.OnItemSelected {

    /**
     * Extra keys the caller uses to pass the coachee; they hold the same strings as the matching
     * keys in CoachingTopicDetailActivity.
     */
    public static final String COACHEE_ID = "coachee_id";
    public static final String COACHEE_NAME = "coachee_name";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.tv_coachee_name)
    TextView tvCoacheeName;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private CoachingMonitoringDetailPresenter presenter;
    private CoachingMonitoringDetailAdapter adapter;

    /**
     * Backing list handed to the adapter once in initView; later loads clear and refill this same
     * list object instead of assigning a new one, then notify the adapter.
     */
    private List<DataMonitoringTopic> topicList;

    /**
     * Stays null when onCreateOptionsMenu finds no SearchManager, which is why onBackPressed
     * checks it before use.
     */
    private SearchView searchView;

    /**
     * Both stay null when the intent has no extras; when extras exist but lack the id key,
     * Bundle.getInt gives 0.
     */
    private Integer coacheeId;
    private String coacheeName;

    /**
     * Set by loadingData and cleared by both presenter callbacks, so a second load is not started
     * while one is in flight.
     */
    private Boolean isQueryRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coaching_monitoring);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("Hasil Coachee");
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The presenter must exist before loadingData runs at the end of onCreate, and attachView
        // comes first so its callbacks can reach this activity.
        presenter = new CoachingMonitoringDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        if (getIntent().getExtras() != null) {
            coacheeId = getIntent().getExtras().getInt(COACHEE_ID);
            coacheeName = getIntent().getExtras().getString(COACHEE_NAME);
        }

        // Extras are read first because initView writes coacheeName into its label; initView must
        // also run before loadingData, since the callbacks refill topicList, which initView
        // creates.
        initView();
        initEvent();

        loadingData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        if (null == searchManager) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }

        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Submitting and every text change both filter the adapter, so the rows narrow as the user
        // types; returning false leaves the SearchView's own handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // this is your adapter that will be filtered
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                //Here u can get the value "query" which is entered in the search box.
                adapter.getFilter().filter(query);

                return false;
            }

        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow just closes this screen and returns to whatever opened it.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataMonitoringTopic dataMonitoringTopic) {
        // The coachee values are forwarded as received, with the tapped topic's id and name added,
        // under the key names CoachingTopicDetailActivity reads.
        Intent intent = new Intent(this, CoachingTopicDetailActivity.class);

        intent.putExtra(CoachingTopicDetailActivity.COACHEE_ID, coacheeId);
        intent.putExtra(CoachingTopicDetailActivity.COACHEE_NAME, coacheeName);

        intent.putExtra(CoachingTopicDetailActivity.TOPIC_ID, dataMonitoringTopic.getId());
        intent.putExtra(CoachingTopicDetailActivity.TOPIC_NAME, dataMonitoringTopic.getName());

        startActivity(intent);
    }


    @Override
    public void showDataMonitoringTopic(List<DataMonitoringTopic> topics) {
        // The list is refilled in place so the list the adapter was built with holds the new data;
        // an empty result swaps the rows for the empty message.
        topicList.clear();
        topicList.addAll(topics);

        adapter.notifyDataSetChanged();

        if (topicList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
        }
        // These resets undo what loadingData and the refresh listener set, so the next swipe can
        // start a new load.
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }


    @Override
    public void showError(Throwable t) {
        Timber.w(t);
        // A failed load shows the same empty message as an empty result, and the failure itself
        // only goes to the log.
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // While the search box is expanded, the first back press collapses it and the screen stays
        // open.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter discard results that arrive after this activity is gone.
        presenter.detachView();
    }

    private void initView() {
        tvCoacheeName.setText(coacheeName);

        topicList = new ArrayList<>();
        adapter = new CoachingMonitoringDetailAdapter(this, topicList, this);

        rvDocument.setLayoutManager(new LinearLayoutManager(this));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);

    }

    private void initEvent() {
        // The rows are emptied and the RecyclerView disabled while the new load runs;
        // showDataMonitoringTopic or showError enables it again.
        refresh.setOnRefreshListener(() -> {
            topicList.clear();
            adapter.notifyDataSetChanged();
            loadingData();
            rvDocument.setEnabled(false);
        });
    }

    private void loadingData() {
        // Does nothing while a request is pending, so repeated swipes do not stack calls.
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;
            // The logged-in user is the coacher; coacheeId comes from the intent.
            Integer coacherId = getSessionManager().getUserId();

            presenter.getDataMonitoringTopicNew(coacherId, coacheeId);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

}
