/*
 * Shows one leaderboard period as a page of the leaderboard pager: a ranked list, the current
 * user's own entry card and the period's date range. It gets its LeaderboardSet from arguments
 * written by newInstance. When its view is created, it sends presenter requests filtered by that
 * set's leaderboard history id, and the presenter replies through showLeaderboard and
 * showMyLeaderboard. The filter menu item opens a site dialog that rebuilds the filter and
 * re-requests the list. The presenter lives from onCreate to onDestroy, while view bindings live
 * from onCreateView to onDestroyView.
 */
package com.zenbetor.berau.hse.ui.leaderboard;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.LeaderboardAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.gamification.DataLeaderboard;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameLeaderboardHistoryItem;
import com.zenbetor.berau.hse.data.entity.v2.gamification.LeaderboardSet;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class LeaderboardFragment extends BaseFragment
        implements LeaderboardView {

    private static final String DATA = "data_id_leaderboard";

    @BindView(R.id.rv_leaderboard)
    RecyclerView rvView;
    @BindView(R.id.layout_my_leaderboard)
    LinearLayout layout;
    @BindView(R.id.iv_photo_employee)
    ImageView ivPhoto;
    @BindView(R.id.iv_badge)
    ImageView ivTier;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tvPeriode)
    TextView tvPeriode;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_name_leaderboard)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompany;

    /**
     * The adapter reads this same list instance. showLeaderboard changes it in place rather than
     * replacing it, so the adapter always sees the current rows.
     */
    private List<GameLeaderboardHistoryItem> leaderboardHistoryItems;
    private List<DataLeaderboard> dataLeaderboards;
    /**
     * Query parameters for the presenter. loadingData and dataFilter rebuild it from scratch, so
     * an earlier site choice never carries into a later request.
     */
    private Map<String,Object> filter;
    /**
     * Read from the arguments. loadingData and dataFilter dereference it, so the fragment must be
     * created through newInstance.
     */
    private LeaderboardSet leaderboardSet;
    private LeaderboardAdapter adapter;

    private BaseApplication application;
    private Unbinder unbinder;
    private LeaderboardPresenter presenter;

    public LeaderboardFragment() {}


    /**
     * Stores the set as a Serializable under the same key that onCreate reads back. Being in the
     * arguments, it also survives fragment recreation.
     */
    public static LeaderboardFragment newInstance(LeaderboardSet leaderboardSet) {

        LeaderboardFragment fragment = new LeaderboardFragment();
        Bundle args = new Bundle();
        args.putSerializable("leaderboardSet", leaderboardSet);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * setHasOptionsMenu makes the framework route menu creation and item clicks to this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
        presenter = new LeaderboardPresenter(getManager(),
                getAndroidScheduler(),
                getProcessScheduler());
        presenter.attachView(this);
        setHasOptionsMenu(true);

        if(getArguments() != null){
            leaderboardSet = (LeaderboardSet) getArguments().getSerializable("leaderboardSet");
        }

    }

    /**
     * Binding must come first because initView and loadingData touch bound views. initView must
     * also come before loadingData, so the adapter exists when replies arrive.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        unbinder = ButterKnife.bind(this,view);
        // Marks the name and company text as selected, which a marquee-ellipsized TextView needs
        // before it scrolls long text.
        tvName.setSelected(true);
        tvCompany.setSelected(true);
        initView();
        initEvent();
        loadingData();

        return view;
    }

    @Override
    public void showMainLeaderboard(List<LeaderboardSet> leaderboardSetList) {

    }

    @Override
    public void showError(Throwable throwable) {
        Timber.w(throwable);
    }


    /**
     * Clears the bound view fields once the view hierarchy is gone. The presenter stays attached
     * until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void initEvent() {
    }

    /**
     * An item view cache of 500 keeps up to that many off-screen rows bound, so scrolling back
     * does not rebind them.
     */
    private void initView() {
        leaderboardHistoryItems = new ArrayList<>();
        adapter = new LeaderboardAdapter(context, leaderboardHistoryItems);
        rvView.setLayoutManager(new LinearLayoutManager(context));
        rvView.setItemAnimator(new DefaultItemAnimator());
        rvView.setAdapter(adapter);
        rvView.setItemViewCacheSize(500);
    }

    /**
     * Sends three requests: the ranked list and the user's own entry, both limited to this page's
     * leaderboard history id, plus the active leaderboards, whose reply lands in the empty
     * showMainLeaderboard here. The period text is formatted in the default locale as day, short
     * month name and four-digit year.
     */
    private void loadingData() {
        filter = new HashMap<>();

        filter.put("filter[leaderboardHistory.id]", leaderboardSet.getLeaderboardHistory().getId());
        presenter.getLeaderboard(filter);
        presenter.getMyLeaderboard(getSessionManager().getUserSid(),filter);
        presenter.getActiveLeaderboards();
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
        String startDate = format.format(leaderboardSet.getLeaderboardHistory().getStartDate());
        String endDate = format.format(leaderboardSet.getLeaderboardHistory().getEndDate());
        tvPeriode.setText("Periode " +startDate+ " - " +endDate);
    }

    /**
     * The activity has already inflated menu_filter. Clearing first leaves a single filter item,
     * instead of one from the activity plus one per fragment.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returning true consumes the click so it is not passed on.
        if (item.getItemId() == R.id.action_filter) {
            showDialogFilter();
             return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the rows in place, so an empty reply shows an empty list rather than keeping the
     * previous rows.
     */
    @Override
    public void showLeaderboard(List<GameLeaderboardHistoryItem> leaderboardHistoryItemList) {
        leaderboardHistoryItems.clear();
        leaderboardHistoryItems.addAll(leaderboardHistoryItemList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMyLeaderboard(GameLeaderboardHistoryItem myLeaderboard) {
        // With no entry for the user, the card is hidden with INVISIBLE, so its space in the
        // layout is kept.
        if (myLeaderboard == null) {
            layout.setVisibility(View.INVISIBLE);
        } else {
            layout.setVisibility(View.VISIBLE);
            // Fallback photo, used when the employee has no stored photo value.
            String photoUrl = "https://drive.google.com/open?id=1oyx7lmcbaRnjyYH9JgjE7dzmmuGoMyuQ";

            // Only a non-null, non-empty stored value replaces the fallback. The value is cut
            // after its first 14 characters and the remainder is sent as the path query, so a
            // 20-character value contributes its last 6 characters. A value shorter than 14
            // characters makes substring throw.
            if (myLeaderboard.getUser().getEmployee().getUrlPhoto() != null && !myLeaderboard.getUser().getEmployee().getUrlPhoto().equals("")) {

                // drop the fixed-length prefix of the stored photo url
                String fullPath = myLeaderboard.getUser().getEmployee().getUrlPhoto().substring(14);

                photoUrl = "http://files.example/app/file?path=" + fullPath;
            }

            // Fallback tier image. It is replaced by a file URL built from the metric item's image
            // id whenever the entry has a metric item.
            String tierImageUrl = "https://www.polytec.com.au/img/products/960-960/white.jpg";
            if (myLeaderboard.getMetricItem() != null)
                tierImageUrl = "http://files.example/app/file/" + myLeaderboard.getMetricItem().getImageId().toString();

            // Points get a pts suffix, so 120 becomes "120 pts".
            tvPoint.setText(myLeaderboard.getPoint() + " pts");
            tvRank.setText(myLeaderboard.getRank().toString());
            tvName.setText(myLeaderboard.getUser().getEmployee().getName());
            tvCompany.setText(myLeaderboard.getUser().getEmployee().getCompany().getName());

            // The default profile drawable shows while loading. On failure, the callback sets it
            // again explicitly, so a bad photo URL still ends with the default picture.
            Picasso.get()
                    .load(photoUrl)
                    .placeholder(R.drawable.ic_profile_default)
                    .into(ivPhoto, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            ivPhoto.setImageResource(R.drawable.ic_profile_default);
                        }
                    });

            // The tier badge has a placeholder but no failure callback.
            Picasso.get()
                    .load(tierImageUrl)
                    .placeholder(R.drawable.ic_default_tier)
                    .into(ivTier);
        }
    }

    /**
     * Maps a dialog label to a site id sent as a string: HO through JAKARTA map to 111 through 118
     * in order, so LMO becomes "114". An unmatched label leaves only the history filter. Only the
     * ranked list is re-requested, so the user's card and the period text stay as they were.
     */
    private void dataFilter(String title) {
        filter = new HashMap<>();
        filter.put("filter[leaderboardHistory.id]", leaderboardSet.getLeaderboardHistory().getId());
        switch (title) {
            case "HO":
                filter.put("filter[assignment.site.id]", String.valueOf(111));
                break;
            case "BMO 1":
                filter.put("filter[assignment.site.id]", String.valueOf(112));
                break;
            case "BMO 2":
                filter.put("filter[assignment.site.id]", String.valueOf(113));
                break;
            case "LMO":
                filter.put("filter[assignment.site.id]", String.valueOf(114));
                break;
            case "SMO":
                filter.put("filter[assignment.site.id]", String.valueOf(115));
                break;
            case "Marine":
                filter.put("filter[assignment.site.id]", String.valueOf(116));
                break;
            case "Eksplorasi":
                filter.put("filter[assignment.site.id]", String.valueOf(117));
                break;
            case "JAKARTA":
                filter.put("filter[assignment.site.id]", String.valueOf(118));
                break;
        }
        presenter.getLeaderboard(filter);
    }

    private void showDialogFilter() {
        // Item 0 (All) reruns loadingData, which resets the filter and repeats all three requests.
        // Items 1 to 8 pass their label to dataFilter, so each label must match its case string
        // exactly. The array is final because the anonymous listener reads it.
        final CharSequence[] items = {"All", "HO", "BMO 1","BMO 2", "LMO",
                "SMO", "Marine", "Eksplorasi", "JAKARTA"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Filter Location");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        loadingData();
                        dialog.dismiss();
                        break;

                    case 1:
                        dataFilter(String.valueOf(items[item]));
                        dialog.dismiss();

                        break;
                    case 2:
                        dataFilter(String.valueOf(items[item]));
                        dialog.dismiss();

                        break;
                    case 3:
                        dataFilter(String.valueOf(items[item]));
                        dialog.dismiss();

                        break;
                    case 4:
                        dataFilter(String.valueOf(items[item]));
                        dialog.dismiss();

                        break;
                    case 5:
                        dataFilter(String.valueOf(items[item]));
                        dialog.dismiss();

                        break;
                    case 6:
                        dataFilter(String.valueOf(items[item]));
                        dialog.dismiss();

                        break;
                    case 7:
                        dataFilter(String.valueOf(items[item]));
                        dialog.dismiss();
                        break;

                    case 8:
                        dataFilter(String.valueOf(items[item]));
                        dialog.dismiss();
                        break;
                }

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


}
