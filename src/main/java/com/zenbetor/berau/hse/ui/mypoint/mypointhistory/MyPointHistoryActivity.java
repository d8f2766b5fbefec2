/*
 * Shows the signed-in user's game reward history in a list and lets a point reward be claimed from
 * it. onCreate attaches a MyPointHistoryPresenter, builds the toolbar and the RecyclerView, then
 * asks for rewards keyed by the session's user SID. Results come back through
 * showDataGameRewardByLimitOffset, changeClaim or showError, and tapping a row reaches onSelected,
 * which sends a claim through the same presenter.
 */
package com.zenbetor.berau.hse.ui.mypoint.mypointhistory;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.PointHistoryAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataResponseClaim;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GamePointMetric;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameReward;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyPointHistoryActivity extends BaseActivity implements MyPointHistoryView, PointHistoryAdapter.OnItemSelected {
    /**
     * Field paths sent with every reward query so the response carries these values, including
     * nested names given as dotted paths.
     */
    private static final String[] includes = {"id", "date", "isClaimed", "rewardValue", "actionExecution.action.name", "actionReward.name"};
    private Toolbar toolbar;
    private TextView toolbarText;
    private MyPointHistoryPresenter presenter;
    private Button btnClaim;
    private LinearLayout llEmpty;
    private RecyclerView rvView;
    private PointHistoryAdapter adapter;
    /**
     * Handed to the adapter once in initView and then changed in place, never replaced, so the
     * adapter always reads the current rows.
     */
    private List<GameReward> dataGameReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_history);
        presenter = new MyPointHistoryPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        btnClaim = findViewById(R.id.btn_claim);
        llEmpty = findViewById(R.id.ll_empty);
        rvView = findViewById(R.id.rv_point_history);
        rvView.setHasFixedSize(true);
        rvView.setAdapter(adapter);
        toolbar = findViewById(R.id.toolbar);
        toolbarText = findViewById(R.id.toolbar_text);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarText.setText("Point History");
        toolbarText.setVisibility(View.VISIBLE);
        getSupportActionBar().setTitle("Point History");
        // initView runs before loadingData so the adapter and dataGameReward exist before any
        // result can reach showDataGameRewardByLimitOffset.
        initView();
        loadingData();
    }

    @Override
    protected void onDestroy() {
        // After detaching, the presenter's isViewAttached checks drop any result that arrives
        // late.
        presenter.detachView();
        super.onDestroy();
    }

    private void initView() {
        dataGameReward = new ArrayList<>();
        adapter = new PointHistoryAdapter(this, dataGameReward, this);
        adapter.setHasStableIds(true);
        rvView.setLayoutManager(new LinearLayoutManager(this));
        rvView.setItemAnimator(new DefaultItemAnimator());
        rvView.setAdapter(adapter);
        rvView.setItemViewCacheSize(100);
    }

    private void loadingData() {
        presenter.getGameRewardByLimitOffset(getSessionManager().getUserSid(), includes);
    }

    @Override
    public void showDataGameRewardByLimitOffset(List<GameReward> gameRewards) {
        // An empty result only reveals the empty-state view; dataGameReward and the rows already
        // shown are left as they are.
        if (gameRewards.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
            // The contents are replaced rather than the list itself, because the adapter holds
            // this exact list instance.
            dataGameReward.clear();
            dataGameReward.addAll(gameRewards);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void changeClaim(DataResponseClaim dataResponseClaim) {
        Toast.makeText(this, "Berhasil Claim Points", Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen; every item still falls through to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.w(throwable);
        // A failed load or claim is logged as a warning and shown as the empty-state view.
        llEmpty.setVisibility(View.VISIBLE);

    }

    @Override
    public void onSelected(GameReward gameReward, int pointId) {
        // Only rewards whose metric is a GamePointMetric can be claimed; the reward's id is turned
        // into a string and sent to the presenter.
        if (gameReward.getMetric() instanceof GamePointMetric) {
            presenter.getSuccess(gameReward.getId().toString());
        }
    }
}
