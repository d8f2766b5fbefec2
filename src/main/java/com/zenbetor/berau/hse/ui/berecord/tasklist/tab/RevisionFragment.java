/*
 * Shows the records whose workflow status is "revision" in a pull-to-refresh list and keeps their
 * count in the tab label. onCreate creates a TasklistPresenter and attaches this fragment as its
 * view. onCreateView binds the widgets, sets up the list and starts the first query. The presenter
 * answers through showDataBeRecord or showError, which refill the shared list, switch between the
 * empty panel and the list, and clear the isQueryRunning guard. Tapping a record stores it on the
 * application object and opens the detail screen with task id 3.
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
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordTasklist;
import com.zenbetor.berau.hse.ui.berecord.tasklist.TasklistActivity;
import com.zenbetor.berau.hse.ui.berecord.tasklist.detail.TasklistDetailActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RevisionFragment extends BaseFragment implements TasklistView, BeRecordTasklistAdapter.OnItemSelected {

    private Unbinder unbinder;
    private TasklistPresenter presenter;
    private BeRecordTasklistAdapter adapter;
    private List<BeRecordTasklist> beRecordTasklistList;
    /**
     * Guards loadingData so that a second query cannot start while one is outstanding. Both
     * presenter callbacks reset it, even when the view is already gone.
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

        // The presenter lives from onCreate to onDestroy, which is longer than the view, so
        // callbacks can arrive after onDestroyView has unbound the widgets.
        presenter = new TasklistPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitoring, container, false);
        // Binding must happen before initView, because initView touches the bound widgets. The
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initView();
        initEvent();
        loadingData();

        return view;
    }

    private void initView(){

        tvEmpty.setVisibility(View.GONE);

        // This list is handed to the adapter and is never reassigned afterwards. Later updates
        // clear and refill it in place, each followed by notifyDataSetChanged.
        beRecordTasklistList = new ArrayList<>();

        adapter = new BeRecordTasklistAdapter(context, beRecordTasklistList, this);
        rvDocument.setLayoutManager(new LinearLayoutManager(context));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    }

    private void initEvent(){

        // On a pull, the list is emptied at once, a fresh query starts and the list is disabled
        // until a callback re-enables it. If a query is already running, loadingData does nothing,
        // and the list stays empty until that query answers.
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

            // Revision records are filtered by workflow status and company only; both PIC ids are
            // passed as null.
            presenter.getTasklistBeRecord("revision", companyId, null, null);
        }
    }

    @Override
    public void showDataBeRecord(List<BeRecordTasklist> beRecordTasklistList) {
        // ButterKnife leaves the bound fields null after unbind, so a late response only resets
        // the guard and skips every widget update.
        if(rvDocument == null){
            isQueryRunning = false;
            return;
        }
        this.beRecordTasklistList.clear();
        this.beRecordTasklistList.addAll(beRecordTasklistList);
        adapter.notifyDataSetChanged();

        // For example, 0 records shows the empty panel, hides the list and sets the tab to
        // "Revision". 4 records shows the list and sets the tab to "Revision (4)".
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
        if(rvDocument == null){
            isQueryRunning = false;
            return;
        }
        // A failure is shown the same way as an empty result, and the tab label falls back to
        // plain "Revision".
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

        // The record reaches the detail screen through the application object set above. Only the
        // number 3 travels in the intent, under the key task_id.
        Intent intent = new Intent(getActivity(), TasklistDetailActivity.class);
        intent.putExtra("task_id", 3);
        startActivity(intent);
    }

    private void setTitleTab(Integer count){
        // Reads the static TabLayout held by TasklistActivity, so that activity must have set it
        // before any callback arrives. This tab is always at position 3, and a missing tab leaves
        // the label unchanged.
        TabLayout.Tab tab = TasklistActivity.tab.getTabAt(3);
        if(tab != null) {
            if (count != 0) {
                tab.setText("Revision (" + count + ")");
            } else {
                tab.setText("Revision");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the widget fields are null, which is the case the null checks in the
        // callbacks handle.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter drops any later results, because it checks isViewAttached
        // before each callback.
        presenter.detachView();
    }

}
