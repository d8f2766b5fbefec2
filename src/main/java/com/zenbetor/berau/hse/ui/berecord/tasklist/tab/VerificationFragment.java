/*
 * Lists the records waiting for the current user's verification, with pull-to-refresh, and puts
 * their count on the Verification tab. The lifecycle is the same as the revision tab: the
 * presenter is created and attached in onCreate, and the widgets are bound and the first query
 * started in onCreateView. showDataBeRecord or showError updates the list and resets the
 * isQueryRunning guard. Tapping a row stores the record on the application object and opens the
 * detail screen with task id 1. Which tab gets the count depends on the user's privilege codes.
 */
package com.zenbetor.berau.hse.ui.berecord.tasklist.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.BeRecordTasklistAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataPrivilege;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordTasklist;
import com.zenbetor.berau.hse.ui.berecord.tasklist.TasklistActivity;
import com.zenbetor.berau.hse.ui.berecord.tasklist.detail.TasklistDetailActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class VerificationFragment extends BaseFragment implements TasklistView, BeRecordTasklistAdapter.OnItemSelected {

    private Unbinder unbinder;
    private TasklistPresenter presenter;
    private BeRecordTasklistAdapter adapter;
    private List<BeRecordTasklist> beRecordTasklistList;
    /**
     * Stops overlapping queries. It is set in loadingData and cleared by either callback,
     * including the early return taken when the view is gone.
     */
    private Boolean isQueryRunning = false;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outlives the view, so its callbacks may arrive after onDestroyView; the null checks on
        // refresh handle that case.
        presenter = new TasklistPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitoring, container, false);
        // Must run before initView, which uses the bound widgets.
        unbinder = ButterKnife.bind(this, view);

        initView();
        initEvent();
        loadingData();

        return view;
    }

    private void initView(){

        tvEmpty.setVisibility(View.GONE);
        // Shared with the adapter and only cleared and refilled in place afterwards, so
        // notifyDataSetChanged sees the new contents.
        beRecordTasklistList = new ArrayList<>();
        adapter = new BeRecordTasklistAdapter(context, beRecordTasklistList, this);
        rvDocument.setLayoutManager(new LinearLayoutManager(context));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    }

    private void initEvent(){
        // A pull empties the list, requests fresh data and disables the list until a callback
        // enables it again. If a query is already in flight, the list stays empty until that query
        // answers.
        refresh.setOnRefreshListener(() -> {
            beRecordTasklistList.clear();
            adapter.notifyDataSetChanged();
            loadingData();
            rvDocument.setEnabled(false);
        });
    }

    private void loadingData(){
        if(!isQueryRunning){
            refresh.setRefreshing(true);
            isQueryRunning = true;

            Integer companyId = Integer.valueOf(getSessionManager().getCompanyId());
            Integer userId = getSessionManager().getUserId();

            // Unlike the revision tab, no company filter is sent. The current user's id goes in
            // the verification PIC position, and the approval PIC is null.
            presenter.getTasklistBeRecord("verification", null, userId, null);
        }
    }

    @Override
    public void showDataBeRecord(List<BeRecordTasklist> beRecordTasklistList) {
        // refresh is null once the view has been unbound, so a late answer only resets the guard
        // and touches no widget.
        if(refresh == null){
            isQueryRunning = false;
            return;
        }
        this.beRecordTasklistList.clear();
        this.beRecordTasklistList.addAll(beRecordTasklistList);
        adapter.notifyDataSetChanged();

        // For example, an empty response shows the empty panel and the label "Verification". 2
        // records show the list and "Verification (2)".
        if(beRecordTasklistList.size() == 0){
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        }else{
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
        }
        setTitleTab(beRecordTasklistList.size());
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void showError(Throwable e) {
        Timber.w(e);
        if(refresh == null){
            isQueryRunning = false;
            return;
        }
        // An error looks like an empty result: the empty panel is shown and the count is cleared
        // from the tab.
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);
        setTitleTab(0);
        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }

    @Override
    public void onSelected(BeRecordTasklist beRecordTasklist) {

        ((BaseApplication) context.getApplicationContext()).setBeRecordTasklist(beRecordTasklist);

        // The record is passed through the application object set above; the intent carries only
        // task_id 1.
        Intent intent = new Intent(getActivity(), TasklistDetailActivity.class);
        intent.putExtra("task_id", 1);
        startActivity(intent);
    }

    private void setTitleTab(Integer count){

        // The privilege codes are rebuilt from the session on every call, so a change in the
        // user's privileges is picked up at the next result.
        List<String> privilege = new ArrayList<>();
        privilege.clear();

        for(DataPrivilege dataPrivilege : getSessionManager().getUserPrivileges()){
            privilege.add(dataPrivilege.getCode());
        }

        // the Verification tab's position depends on the user's privilege
        if(privilege.contains("BERECORD_PJO")){
            // For example, a user holding BERECORD_PJO with 5 records sees "Verification (5)" on
            // the second tab.
            TabLayout.Tab tab = TasklistActivity.tab.getTabAt(1);
            if(tab != null) {
                if (count != 0) {
                    tab.setText("Verification (" + count + ")");
                } else {
                    tab.setText("Verification");
                }
            }

        }else{
            // For users without that code the label goes on the first tab; a missing tab leaves
            // the label unchanged.
            TabLayout.Tab tab = TasklistActivity.tab.getTabAt(0);
            if(tab != null) {
                if (count != 0) {
                    tab.setText("Verification (" + count + ")");
                } else {
                    tab.setText("Verification");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound widget fields that the callbacks test before updating the screen.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once detached, the presenter's attachment checks drop any answer still in flight.
        presenter.detachView();
    }

}
