/*
 * Shows the user's point screen: a summed point balance, a tier badge and name, a banner carousel
 * and a daily-point claim dialog. onCreateView binds the views, creates and attaches a presenter,
 * wires the clicks and calls loadingData. loadingData issues four presenter requests, and the
 * MyPointHomeView callbacks below render points, rewards, tier and banners. loadingData also runs
 * on every resume and on pull-to-refresh, and several of the callbacks stop the refresh spinner.
 * The rewards list is shared between the reward callback, the claim button and the dialog's OK
 * handler, which removes claimed entries from it.
 */
package com.zenbetor.berau.hse.ui.mypoint;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.MyRewardAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataBannerMyPoint;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataResponseClaim;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameInventory;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameLeaderboardHistoryItem;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GamePointMetric;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameReward;
import com.zenbetor.berau.hse.ui.howtoearnpoint.HowToEarnPoinActivity;
import com.zenbetor.berau.hse.ui.leaderboard.LeaderBoardActivity;
import com.zenbetor.berau.hse.ui.mypoint.mypointall.MyPointAllActivity;
import com.zenbetor.berau.hse.ui.mypoint.mypointhistory.MyPointHistoryActivity;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import timber.log.Timber;

public class MyPointFragment extends BaseFragment implements MyPointHomeView {

    @BindView(R.id.rvMyReward)
    RecyclerView rvMyReward;
    @BindView(R.id.layout_dailyPoint)
    FrameLayout layoutDailyPoin;
    @BindView(R.id.ib_point_history)
    ImageButton ibPointHistory;
    @BindView(R.id.ib_leaderboard)
    ImageButton ibLeaderboard;
    @BindView(R.id.poinReedem)
    TextView pointReedem;
    @BindView(R.id.poinTier)
    TextView tvGrade;
    @BindView(R.id.carouselView)
    CarouselView carouselView;
    /**
     * Banner image URLs, rebuilt on each banner response; the carousel listener reads them by page
     * position.
     */
    List<String> imageUrls = new ArrayList<>();

    private MyPointHomePresenter presenter;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.poinHisCon)
    RelativeLayout poinHis;
    @BindView(R.id.poinHowCon)
    RelativeLayout poinHow;

    @BindView(R.id.leaderBoardCon)
    RelativeLayout leaderBoard;
    @BindView(R.id.seeAllReward)
    TextView seeAllReward;

    @BindView(R.id.daily_point_red)
    ImageView dailyPointRed;


    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.tv_report)
    TextView tvReport;

    @BindView(R.id.iv_tier)
    ImageView logoPoin;

    @BindView(R.id.btDailyPoin)
    TextView btDailyPoin;

    /**
     * One dialog reused for every reward; each use replaces its content view.
     */
    private Dialog popUpDaily;

    /**
     * Point-metric rewards still unclaimed here; null until the first reward response, then shrunk
     * by each OK press.
     */
    private List<GameReward> rewards;
    public MyPointFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreateView, which has
        // already sent the same requests.
        loadingData();
        // Stops the spinner at once, so it is not kept running while these requests are pending.
        refresh.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_poin, container, false);
        // Binding must happen before initView and initEvent, which use the bound fields.
        ButterKnife.bind(this, view);
        presenter = new MyPointHomePresenter(getManager(), getAndroidScheduler(),
                getProcessScheduler());
        // The presenter is attached before loadingData issues its first requests.
        presenter.attachView(this);

        initView();
        initEvent();
        loadingData();

        return view;
    }

    private void loadingData() {

        // Each request is keyed by the session's user id; the points request also passes the
        // single string "metric".
        presenter.getDataPoin(getSessionManager().getUserSid(), new String[]{"metric"});

        presenter.getDataGameReward(getSessionManager().getUserSid());

        Map<String, Object> map = new HashMap<>();
        map.put("filter[user.username]", getSessionManager().getUserSid());
        // Query-style filter keys limit the tier lookup to this user's history on the leaderboard
        // coded beats_point.
        map.put("filter[leaderboardHistory.leaderboard.code]", "beats_point");
        presenter.getDataMyTier(map);

        presenter.getDataBanner();

    }

    private void initView() {
        // Created once per view creation and reused for every reward popup.
        popUpDaily = new Dialog(context);

        MyRewardAdapter rewardAdapter = new MyRewardAdapter(getContext());
        rvMyReward.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        rvMyReward.setAdapter(rewardAdapter);

        // Snaps the horizontal reward list so that the item nearest the centre settles there after
        // scrolling.
        final LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvMyReward);

        refresh.setRefreshing(false);

        // The name comes from the session once and is not refreshed by loadingData.
        tvName.setText(getSessionManager().getUserName());
    }

    private void initEvent() {
        // History and leaderboard each have two controls that open the same activity.
        poinHis.setOnClickListener(view ->
                startActivity(new Intent(getContext(), MyPointHistoryActivity.class)));

        ibPointHistory.setOnClickListener(view ->
                startActivity(new Intent(getContext(), MyPointHistoryActivity.class)));

        poinHow.setOnClickListener(view ->
                startActivity(new Intent(getContext(), HowToEarnPoinActivity.class)));

        leaderBoard.setOnClickListener(view ->
                startActivity(new Intent(getContext(), LeaderBoardActivity.class)));

        ibLeaderboard.setOnClickListener(view ->
                startActivity(new Intent(getContext(), LeaderBoardActivity.class)));

        seeAllReward.setOnClickListener(view ->
                startActivity(new Intent(getContext(), MyPointAllActivity.class)));

        // Pull-to-refresh reruns the same four requests.
        refresh.setOnRefreshListener(this::loadingData);
    }

    @Override
    public void showDataPoint(List<GameInventory> item) {
        refresh.setRefreshing(false);
        // Only inventory entries whose metric is a GamePointMetric are summed. For quantities 10
        // (point), 5 (other metric) and 20 (point) the label shows 30, and an empty list shows 0.
        int sum = 0;
        // Both branches compute the same sum; streams are used only on API 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sum = item.stream()
                    .filter(v -> v.getMetric() instanceof GamePointMetric)
                    .mapToInt(GameInventory::getQuantity)
                    .filter(Objects::nonNull)
                    .sum();

        } else {
            for (GameInventory inventory : item) {
                if (inventory.getMetric() instanceof GamePointMetric) {
                    sum = sum + inventory.getQuantity();
                }
            }

        }
        pointReedem.setText(Integer.toString(sum));
    }

    @Override
    public void showError(Throwable throwable) {
        refresh.setRefreshing(false);
        Timber.e(throwable);
    }

    @Override
    public void showDataGameReward(List<GameReward> gameRewards) {
        Timber.d("INI showdatagamereward");
        // Same split as showDataPoint: keep only rewards with a GamePointMetric, by stream on API
        // 24+ or by loop below it. rewards is replaced, not merged, on each response.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rewards = gameRewards.stream()
                    .filter(t -> t.getMetric() instanceof GamePointMetric)
                    .collect(Collectors.toList());
        } else {
            rewards = new ArrayList<>();
            for (GameReward gameReward : gameRewards) {
                if (gameReward.getMetric() instanceof GamePointMetric) {
                    rewards.add(gameReward);
                }
            }

        }

        // Disabled first, so it stays off unless the list below has at least one reward.
        btDailyPoin.setEnabled(false);

        if (rewards.size() > 0) {
            layoutDailyPoin.setVisibility(View.VISIBLE);
            dailyPointRed.setVisibility(View.VISIBLE);
            btDailyPoin.setEnabled(true);
            Timber.d("Developer reward size: %s", rewards.size());
            // Set anew on each response, replacing the earlier listener. It reads the field
            // rewards when clicked, so it sees entries removed by earlier OK presses.
            btDailyPoin.setOnClickListener(view -> {
                // Reached when every reward has been claimed since the listener was set: just hide
                // the marker and disable the button.
                if (rewards.size() == 0) {
                    dailyPointRed.setVisibility(View.INVISIBLE);
                    btDailyPoin.setEnabled(false);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Each pass resets the same dialog's layout, fills it for one reward and
                        // shows it.
                        rewards.forEach(el -> {
                            popUpDaily.setContentView(R.layout.pop_up_daily_point);

                            TextView pointText = (TextView) popUpDaily.findViewById(R.id.point_earned);
                            Button okBtn = (Button) popUpDaily.findViewById(R.id.btn_ok);
                            // A reward value of 5 shows as "5 Pts".
                            pointText.setText(el.getRewardValue().toString() + " Pts");

                            // Runs later on a tap, after the loop has finished, so removing from
                            // rewards here does not change the list while it is being iterated.
                            okBtn.setOnClickListener(skipBtn -> {
                                // Dismiss, report the claim with the reward id as a string, and
                                // drop the reward from rewards. Once none remain, switch the
                                // button and the red marker off.
                                popUpDaily.dismiss();
                                presenter.getSuccess(el.getId().toString());
                                rewards.remove(el);
                                if (rewards.size() == 0) {
                                    btDailyPoin.setEnabled(false);
                                    dailyPointRed.setVisibility(View.INVISIBLE);
                                }
                            });

                            popUpDaily.show();

                        });
                    } else {
                        // Same dialog handling as the API 24+ branch, using a plain loop.
                        for (GameReward gameReward : rewards) {
                            popUpDaily.setContentView(R.layout.pop_up_daily_point);

                            TextView pointText = (TextView) popUpDaily.findViewById(R.id.point_earned);
                            Button okBtn = (Button) popUpDaily.findViewById(R.id.btn_ok);
                            pointText.setText(gameReward.getRewardValue().toString() + " Pts");

                            okBtn.setOnClickListener(skipBtn -> {
                                popUpDaily.dismiss();
                                presenter.getSuccess(gameReward.getId().toString());
                                rewards.remove(gameReward);
                                if (rewards.size() == 0) {
                                    btDailyPoin.setEnabled(false);
                                    dailyPointRed.setVisibility(View.INVISIBLE);
                                }
                            });

                            popUpDaily.show();

                        }

                    }
                }
            });

        } else {
            // No point rewards: button off and marker hidden.
            btDailyPoin.setEnabled(false);
            dailyPointRed.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public void changeClaim(DataResponseClaim data) {

    }

    @Override
    public void showDataMyTier(List<GameLeaderboardHistoryItem> item) {
        Timber.d("INI showdatamytier");
        // Only the first history item is used, and it needs a non-null metric item to show a tier.
        if (item.size() > 0 && item.get(0).getMetricItem() != null) {
            // The badge URL is the fixed file endpoint plus the metric item's image id; Picasso
            // shows the default tier icon if loading fails.
            String url = "http://files.example/beats2/file/" + item.get(0).getMetricItem().getImageId().toString();
            Picasso.get().load(url)
                    .error(R.drawable.ic_default_tier)
                    .into(logoPoin);

            tvGrade.setText(item.get(0).getMetricItem().getName());
        } else {
            // Without a tier, the default icon and the no-level label are shown.
            logoPoin.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.ic_default_tier));

            tvGrade.setText(R.string.label_no_level_achieved);
        }
        refresh.setRefreshing(false);
    }

    @Override
    public void showDataBanner(List<DataBannerMyPoint> dataBannerMyPoint) {
        // Cleared first so URLs from an earlier response do not stay in the list.
        imageUrls.clear();
        for (int i = 0; i < dataBannerMyPoint.size(); i++) {
            final String baseUrl = "http://files.example/beats2/file/";

            String url = baseUrl + dataBannerMyPoint.get(i).getImageId().toString();
            imageUrls.add(url);
            Timber.d("Banner %s", url);
        }

        // Looks up the URL for the requested page in imageUrls, so the list must hold an entry for
        // every page.
        ImageListener imageListener = (position, imageView) -> {
            Picasso.get()
                    .load(imageUrls.get(position))
                    .into(imageView);
        };

        carouselView.setImageListener(imageListener);
        carouselView.setIndicatorVisibility(View.INVISIBLE);
        // The page count equals the banner count, which matches the size of imageUrls built above.
        carouselView.setPageCount(dataBannerMyPoint.size());

    }

}
