/*
 * Shows the campaign home screen: a banner slider, a horizontal most-liked list and a two-column
 * grid of content, filled by BeCampaignPresenter for the session's user. onCreateView binds the
 * views, builds the adapters and starts the three requests. Each result callback and showError
 * stops the refresh spinner and clears isQueryRunning. Swipe-to-refresh runs the same loading,
 * guarded by that flag. Tapping a banner or a content item opens BeCampaignDetailActivity with a
 * code that tells which item type was passed.
 */
package com.zenbetor.berau.hse.ui.becampaign;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CampaignBannerAdapter;
import com.zenbetor.berau.hse.adapter.CampaignListAdapter;
import com.zenbetor.berau.hse.adapter.CampaignMostLikedAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.campaign.DataBanner;
import com.zenbetor.berau.hse.data.entity.campaign.DataContent;
import com.zenbetor.berau.hse.ui.becampaign.detail.BeCampaignDetailActivity;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class BeCampaignFragment extends BaseFragment implements BeCampaignView, CampaignListAdapter.OnItemSelected, CampaignMostLikedAdapter.OnItemSelected, CampaignBannerAdapter.OnItemSelected {
    private Unbinder unbinder;

    @BindView(R.id.imageSlider)
    SliderView imageSlider;

    @BindView(R.id.rv_campaign)
    RecyclerView rvCampaign;

    @BindView(R.id.rv_campaign_most_liked)
    RecyclerView rvCampaignMostLiked;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout refresh;

    private BeCampaignPresenter presenter;

    /**
     * Guards loadingData against overlapping loads. Whichever of the three responses arrives first
     * clears it, so a later swipe can start new requests while the other two are still pending.
     */
    private Boolean isQueryRunning = false;

    private CampaignListAdapter listAdapter;
    private CampaignBannerAdapter bannerAdapter;
    private CampaignMostLikedAdapter mostLikedAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment, so it outlives view recreation; onCreateView attaches it
        // again after onDestroyView has detached it.
        presenter = new BeCampaignPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_be_campaign, container, false);

        unbinder = ButterKnife.bind(this, view);
        // Needed because onDestroyView detaches the presenter; without it, a recreated view would
        // receive no results.
        presenter.attachView(this);

        // initView must run first, because it creates the adapters and spinner settings that
        // loadingData and the result callbacks use.
        initView();
        loadingData();
        initEvent();

        return view;
    }

    private void initView() {
        bannerAdapter = new CampaignBannerAdapter(context, this);
        imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider.setSliderAdapter(bannerAdapter);

        mostLikedAdapter = new CampaignMostLikedAdapter(context, this);
        rvCampaignMostLiked.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvCampaignMostLiked.setItemAnimator(new DefaultItemAnimator());
        rvCampaignMostLiked.setAdapter(mostLikedAdapter);

        listAdapter = new CampaignListAdapter(context, this);
        rvCampaign.setLayoutManager(new GridLayoutManager(context, 2));
        rvCampaign.setItemAnimator(new DefaultItemAnimator());
        rvCampaign.setAdapter(listAdapter);

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Each new view starts idle, so the first loadingData call is never skipped.
        refresh.setRefreshing(false);
        isQueryRunning = false;
    }

    private void loadingData(){
        // Skipped while a load is in flight; the flag is set before the requests go out, so a
        // refresh fired in the meantime does nothing.
        if (!isQueryRunning){
            refresh.setRefreshing(true);
            isQueryRunning = true;

            // The three requests run independently for the same user, and their results can arrive
            // in any order.
            presenter.getBanner(getSessionManager().getUserId());
            presenter.getCampaignContentMostLiked(getSessionManager().getUserId());
            presenter.getCampaignContent(getSessionManager().getUserId());
        }
    }

    private void initEvent(){
        refresh.setOnRefreshListener(() -> {
            loadingData();

            // Redraws the grid from its current list and disables it until showCampaignContent
            // enables it again.
            listAdapter.notifyDataSetChanged();
            rvCampaign.setEnabled(false);
        });
    }

    @Override
    public void showCampaignBanner(List<DataBanner> listData) {
        // Any successful response hides the empty placeholder that showError may have shown.
        llEmpty.setVisibility(View.GONE);
        bannerAdapter.setList(listData);
        bannerAdapter.notifyDataSetChanged();

        refresh.setRefreshing(false);
        isQueryRunning = false;
    }

    @Override
    public void showCampaignContentMostLiked(List<DataContent> listData) {
        llEmpty.setVisibility(View.GONE);

        // Sort desc programatically
        if (listData.size() > 0){
            // Comparing t1 against the first item reverses natural order, so like counts 3, 10, 7
            // come out 10, 7, 3. The list is sorted in place, so it must be mutable, and each
            // getCountLike must be non-null.
            Collections.sort(listData, (dataContent, t1) -> t1.getCountLike().compareTo(dataContent.getCountLike()));
        }

        mostLikedAdapter.setList(listData);
        mostLikedAdapter.notifyDataSetChanged();

        refresh.setRefreshing(false);
        isQueryRunning = false;
    }

    @Override
    public void showCampaignContent(List<DataContent> listData) {
        llEmpty.setVisibility(View.GONE);
        listAdapter.setList(listData);
        listAdapter.notifyDataSetChanged();

        refresh.setRefreshing(false);
        // Enables the grid again after the refresh listener disabled it.
        rvCampaign.setEnabled(true);
        isQueryRunning = false;
    }

    @Override
    public void onSelected(DataBanner dataBanner) {
        Intent intent = new Intent(getContext(), BeCampaignDetailActivity.class);
        // Code 1 marks campaignData as a DataBanner, and the content handler sends 2 with a
        // DataContent, so the detail screen can tell which type it received.
        intent.putExtra("campaignCode", 1);
        intent.putExtra("campaignData", dataBanner);

        startActivity(intent);
    }

    @Override
    public void onSelected(DataContent dataContent) {
        Intent intent = new Intent(getContext(), BeCampaignDetailActivity.class);
        intent.putExtra("campaignCode", 2);
        intent.putExtra("campaignData", dataContent);

        startActivity(intent);
    }

    @Override
    public void showError(Throwable e) {
        // A failure in any one of the three requests shows the message and the empty placeholder,
        // even when other sections have already loaded.
        Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(e);

        llEmpty.setVisibility(View.VISIBLE);

        refresh.setRefreshing(false);
        isQueryRunning = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are null from here on, so the presenter is detached until the view is recreated.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches again at final teardown, so the presenter keeps no reference to this fragment.
        presenter.detachView();
    }
}
