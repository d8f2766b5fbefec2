/*
 * Lists the commissioning items in the revision stage for the signed-in user in a swipe-to-refresh
 * tab of TasklistActivity. Setup runs in onCreateView as initView, initEvent and then loadingData.
 * The request goes through TasklistPresenter, whose callbacks showDataCommissioning and showError
 * fill the list, set the tab's count label and clear the isQueryRunning guard. Unlike the
 * execution tab, this fragment keeps no local copy of the rows: the adapter's list is the only
 * store, and the notification match runs over each response directly. Choosing a row stores it on
 * BaseApplication with setReject and opens RejectDetailFragment.
 */
package com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.TasklistCommissioningAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataNotification;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPic;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail.RejectDetailFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.TasklistActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import timber.log.Timber;

public class RejectFragment extends BaseFragment implements TasklistView, TasklistCommissioningAdapter.OnItemSelected {

    private BaseApplication application;
    private TasklistPresenter presenter;
    private TasklistCommissioningAdapter adapter;
    private Unbinder unbinder;
    /**
     * Taken from the application in initView, or a new empty DataNotification when the application
     * holds none.
     */
    private DataNotification notification;

    @BindView(R.id.rv_document) RecyclerView rvDocument;
    @BindView(R.id.tv_empty) LinearLayout tvEmpty;
    @BindView(R.id.refresh) SwipeRefreshLayout refresh;

    /**
     * Set while a revision request is in flight; loadingData and onSelected both do nothing while
     * it is true.
     */
    private Boolean isQueryRunning = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
        // The presenter outlives the view, so responses can reach this fragment after
        // onDestroyView.
        presenter = new TasklistPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasklist_reject, container, false);
        // Unbinding later sets these view fields back to null, and the callbacks test refresh for
        // that.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        loadingData();
        return view;
    }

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

    private void initView() {
        tvEmpty.setVisibility(View.GONE);
        if (application.getNotification() != null) {
            this.notification = application.getNotification();
        } else {
            this.notification = new DataNotification();
        }
        adapter = new TasklistCommissioningAdapter(context,this);
        rvDocument.setLayoutManager(new LinearLayoutManager(context));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refresh.setRefreshing(false);
        isQueryRunning = false;
    }

    private void initEvent() {
        // Swipe handler: starts a load unless one is running, clears the rows already shown, and
        // disables the RecyclerView until the response enables it again.
        refresh.setOnRefreshListener(() -> {
            loadingData();
            adapter.getResults().clear();
            adapter.notifyDataSetChanged();
            rvDocument.setEnabled(false);
        });
    }

    private void loadingData() {
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;
            // Related records embedded in each item, identical to the list the other tabs send.
            String [] expand = new String[]{"unit.company",
                    "unit.typeDetail.brand.type.category",
                    "unit.typeDetail.brand.type",
                    "unit.typeDetail.brand",
                    "unit.typeDetail",
                    "unit.status",
                    "unit.commissioningStatus",
                    "unit.values",
                    "unit.values.attribute.properties",
                    "unit.values.attribute.values",
                    "unit.sites",
                    "site",
                    "sites",
                    "checklists",
                    "checklists.item",
                    "status",
                    "submitBy.company",
                    "commissioningPic",
                    "histories",
                    "commissioningAssignments.companyRelation.site",
                    "commissioningAssignments.companyRelation.parent",
                    "commissioningAssignments.companyRelation.dic"};
            Integer.valueOf(getSessionManager().getDedicatedSiteId());
            Integer userId = getSessionManager().getUserId();
            // Requests the revision stage with no site filter and the user id as the vendor
            // argument.
            presenter.getDataCommissioning("revision",null,userId,expand);
        }

    }

    @Override
    public void onSelected(DataCommissioningResult result) {
        // A tap is ignored while a load is running, because the rows may be replaced at any
        // moment.
        if (!isQueryRunning) {
            application.setReject(result);
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            // Opens the detail screen in the reject frame and adds it to the back stack so that
            // Back returns here.
            transaction.replace(R.id.fragment_frame_reject, new RejectDetailFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    private void checkIdNotification(List<DataCommissioningResult> data) {
        // Acts only for launches from a notification; each row whose id, turned into a string,
        // equals the notification's "id" entry opens its detail screen.
        if (application.getIsFromNotif().equals(true)) {
            for (int i = 0; i < data.size(); i++) {
                if (String.valueOf(data.get(i).getId()).equals(notification.getData().get("id"))) {
                    application.setReject(data.get(i));
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_frame_reject, new RejectDetailFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        } else {
            Timber.d("Data Notifikasi null");
        }
    }

    /**
     * No PIC lookup is made by this tab, so these callbacks are empty.
     */
    @Override
    public void successGetPic(List<DataPic> data) { }

    @Override
    public void failedGetPic() { }

    @Override
    public void showDataCommissioning(List<DataCommissioningResult> data) {
        // With the views already unbound, the response is dropped, but the guard is still cleared
        // so a later load is not blocked.
        if (refresh == null) {
            isQueryRunning = false;
            return;
        }
        // The adapter receives the response itself; no other copy is kept here.
        adapter.updateResults(data);
        adapter.notifyDataSetChanged();

        if (data.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);

            checkIdNotification(data);
        }

        // The count label follows the response size; for example, 3 rows give "Revisi (3)" and 0
        // rows give "Revisi".
        setTitleTab(data.size());
        refresh.setRefreshing(false);
        rvDocument.setEnabled(true);
        isQueryRunning = false;
    }

    /**
     * Walks the pager's pages through TasklistActivity's static fields and relabels the one titled
     * "Revisi", ignoring case.
     */
    private void setTitleTab(Integer total) {
        //Cek tab mana yang benar
        for (int i =0;i<TasklistActivity.pagerAdapter.getCount();i++) {
            if ("Revisi".equalsIgnoreCase(String.valueOf(TasklistActivity.pagerAdapter.getPageTitle(i)))) {

                TabLayout.Tab tab = TasklistActivity.tab.getTabAt(i);
                if (tab != null) {
                    if (total == 0) {
                        tab.setText("Revisi");
                    } else {
                        tab.setText("Revisi" + " (" + total + ")");
                    }
                }
            }
        }
    }
    @Override
    public void showError(Throwable e) {
        // The message is shown before the view check, so it appears even when the views are gone.
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        // With no views, only the guard is reset so that a later load can start.
        if (refresh == null) {
            isQueryRunning = false;
            return;
        }
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);
        setTitleTab(0);
        refresh.setRefreshing(false);
        isQueryRunning = false;
    }
}
