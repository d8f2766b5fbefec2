/*
 * Shows the Approval task list for the current user in a pull-to-refresh list. The fragment owns a
 * TasklistPresenter from onCreate until onDestroy, and loads data each time its view is created or
 * the user pulls to refresh. Results come back through showDataBeRecord or showError. Both fill or
 * empty the list, write a count into the Approval tab title and release the load guard. Tapping a
 * row stores that task on the application object and opens TasklistDetailActivity.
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

public class ApprovalFragment extends BaseFragment implements TasklistView, BeRecordTasklistAdapter.OnItemSelected  {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;

    /**
     * Guard against overlapping loads. It is set in loadingData and cleared on every result path,
     * including the path where the view is already gone.
     */
    private Boolean isQueryRunning = false;
    private Unbinder unbinder;

    private BeRecordTasklistAdapter adapter;
    private List<BeRecordTasklist> beRecordTasklistList;

    private TasklistPresenter presenter;

    public ApprovalFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built in onCreate, not in onCreateView, so it outlives view recreation.
        // It is detached only in onDestroy.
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

        // The adapter holds this same list instance, so the list is changed in place and then
        // notifyDataSetChanged is called; it is never replaced.
        beRecordTasklistList = new ArrayList<>();
        adapter = new BeRecordTasklistAdapter(context, beRecordTasklistList, this);

        rvDocument.setLayoutManager(new LinearLayoutManager(context));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    }//initView

    private void initEvent() {
        // The list is emptied before loading. If a load is already running, loadingData returns at
        // once, and that running load refills the list.
        refresh.setOnRefreshListener(() -> {
            beRecordTasklistList.clear();
            adapter.notifyDataSetChanged();
            loadingData();

            // The list stays disabled until showDataBeRecord or showError turns it back on.
            rvDocument.setEnabled(false);
        });
    }//initEvent

    private void loadingData() {
        if (isQueryRunning) {
            return;
        }

        refresh.setRefreshing(true);
        isQueryRunning = true;

        Integer companyId = Integer.valueOf(getSessionManager().getCompanyId());
        Integer userId = getSessionManager().getUserId();

        // The approval list is queried by user id only; the two middle arguments are passed as
        // null.
        presenter.getTasklistBeRecord("approval", null, null, userId);
    }//loadingData

    @Override
    public void showDataBeRecord(List<BeRecordTasklist> beRecordTasklistList) {
        // Null means the views were unbound by onDestroyView before the reply came. The guard is
        // still released so that the next load can run.
        if (refresh == null) {
            isQueryRunning = false;
            return;
        }
        this.beRecordTasklistList.clear();
        this.beRecordTasklistList.addAll(beRecordTasklistList);
        adapter.notifyDataSetChanged();
        if (beRecordTasklistList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
        }

        // The tab title shows the size of the incoming list.
        setTitleTab(beRecordTasklistList.size());

        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }//showDataBeRecord

    @Override
    public void showError(Throwable throwable) {
        Timber.w(throwable);
        if (refresh == null) {
            isQueryRunning = false;
            return;
        }
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);

        // On an error the list is hidden, the empty panel is shown and the tab title drops its
        // count.
        setTitleTab(0);

        refresh.setRefreshing(false);
        isQueryRunning = false;
        rvDocument.setEnabled(true);
    }//showError

    @Override
    public void onSelected(BeRecordTasklist beRecordTasklist) {
        ((BaseApplication) context.getApplicationContext()).setBeRecordTasklist(beRecordTasklist);

        // The task travels through the application object, not the intent. Only task_id goes in
        // the extras: 2 from this tab, where PjoUploadFragment sends 0.
        Intent intent = new Intent(getActivity(), TasklistDetailActivity.class);
        intent.putExtra("task_id", 2);
        startActivity(intent);
    }//onSelected

    /**
     * Picks the Approval tab by its position in the static tab layout of TasklistActivity. Users
     * holding the BERECORD_PJO privilege code get index 2 and all others get index 1. For example,
     * a count of 3 gives "Approval (3)" and a count of 0 gives plain "Approval".
     */
    private void setTitleTab(Integer count) {
        ArrayList<String> codeList = new ArrayList<>();
        codeList.clear();

        List<DataPrivilege> userPrivileges = getSessionManager().getUserPrivileges();
        for (DataPrivilege data : userPrivileges) {
            codeList.add(data.getCode());
        }

        // PJO users have an extra tab before Approval
        if (codeList.contains("BERECORD_PJO")) {
            TabLayout.Tab tab = TasklistActivity.tab.getTabAt(2);
            // getTabAt returns null when the index is past the last tab, and in that case the
            // title is left unchanged.
            if (tab != null) {
                if (count != 0) {
                    tab.setText("Approval (" + count + ")");
                } else {
                    tab.setText("Approval");
                }
            }
        } else {
            TabLayout.Tab tab = TasklistActivity.tab.getTabAt(1);
            if (tab != null) {
                if (count != 0) {
                    tab.setText("Approval (" + count + ")");
                } else {
                    tab.setText("Approval");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the result callbacks check refresh for
        // null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this fragment after it is
        // destroyed.
        presenter.detachView();
    }

}
