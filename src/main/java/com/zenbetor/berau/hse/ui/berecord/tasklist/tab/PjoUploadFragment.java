/*
 * Lists the tasks awaiting PJO upload for the session's company in a pull-to-refresh list. Each
 * new view and each refresh asks the TasklistPresenter for "pjoUpload" tasks. The reply or the
 * error fills or empties the list, sets the count on the first tab and releases the load guard. A
 * tapped task is stored on the application object before TasklistDetailActivity is opened with
 * task_id 0.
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

public class PjoUploadFragment extends BaseFragment implements TasklistView, BeRecordTasklistAdapter.OnItemSelected  {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;

    /**
     * The guard is true while a request is out, so a pull during a load does not start a second
     * request.
     */
    private Boolean isQueryRunning = false;
    private Unbinder unbinder;

    private BeRecordTasklistAdapter adapter;
    private List<BeRecordTasklist> beRecordTasklistList;

    private TasklistPresenter presenter;

    public PjoUploadFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created once per fragment instance and is attached before any view
        // exists, so loadingData can use it from onCreateView.
        presenter = new TasklistPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView((TasklistView) this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitoring, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        loadingData();
        return view;
    }

    private void initView() {
        tvEmpty.setVisibility(View.GONE);

        beRecordTasklistList = new ArrayList<>();
        adapter = new BeRecordTasklistAdapter(context, beRecordTasklistList, this);

        rvDocument.setLayoutManager(new LinearLayoutManager(context));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    }//initView

    private void initEvent() {
        // Clearing and notifying first blanks the list while the new request runs.
        refresh.setOnRefreshListener(() -> {
            beRecordTasklistList.clear();
            adapter.notifyDataSetChanged();
            loadingData();

            rvDocument.setEnabled(false);
        });
    }//initEvent

    private void loadingData() {
        if (isQueryRunning) {
            return;
        }

        refresh.setRefreshing(true);
        isQueryRunning = true;

        // The session's company id is the only filter passed for this tab; both user-related
        // arguments are null.
        Integer companyId = Integer.valueOf(getSessionManager().getCompanyId());

        presenter.getTasklistBeRecord("pjoUpload", companyId, null, null);
    }//loadingData


    @Override
    public void showDataBeRecord(List<BeRecordTasklist> beRecordTasklistList) {
        // When views have been unbound, nothing is drawn; only the guard is reset.
        if (refresh == null) {
            isQueryRunning = false;
            return;
        }
        this.beRecordTasklistList.clear();
        this.beRecordTasklistList.addAll(beRecordTasklistList);
        adapter.notifyDataSetChanged();
        // An empty reply swaps the list for the empty panel, and a non-empty reply does the
        // reverse.
        if (beRecordTasklistList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
        }

        setTitleTab(beRecordTasklistList.size());

        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }//showDataBeRecord

    @Override
    public void showError(Throwable throwable) {
        // The error is logged, and then the screen is shown as empty with no count in the title.
        Timber.w(throwable);
        if (refresh == null) {
            isQueryRunning = false;
            return;
        }
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);

        setTitleTab(0);

        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }//showError

    @Override
    public void onSelected(BeRecordTasklist beRecordTasklist) {
        ((BaseApplication) context.getApplicationContext()).setBeRecordTasklist(beRecordTasklist);

        Intent intent = new Intent(getActivity(), TasklistDetailActivity.class);
        intent.putExtra("task_id", 0);
        startActivity(intent);
    }//onSelected

    /**
     * The PJO Upload title is always written to tab index 0. For example, 5 tasks give "PJO Upload
     * (5)" and none gives "PJO Upload".
     */
    private void setTitleTab(Integer count) {
        TabLayout.Tab tab = TasklistActivity.tab.getTabAt(0);
        if (tab != null) {
            if (count != 0) {
                tab.setText("PJO Upload (" + count + ")");
            } else {
                tab.setText("PJO Upload");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null until the next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached only when the fragment itself is destroyed, not when its view
        // is.
        presenter.detachView();
    }

}
