/*
 * Shows the commissioning items in the execution stage for the signed-in user as a
 * swipe-to-refresh list in one tab of TasklistActivity. onCreateView binds the views, then calls
 * initView, initEvent and loadingData in that order, because the load needs the adapter and
 * refresh view that initView creates. loadingData asks TasklistPresenter for the data. The
 * presenter then calls back showDataCommissioning or showError, which fill the list, update the
 * tab's count label and clear the isQueryRunning guard. Picking a row, or arriving from a
 * notification whose id matches a row, stores that item on BaseApplication and swaps in
 * ExecutionDetailFragment.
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
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail.ExecutionDetailFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.TasklistActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ExecutionFragment extends BaseFragment implements TasklistView, TasklistCommissioningAdapter.OnItemSelected {

    /**
     * Application object that carries the notification and the selected item over to the detail
     * screen.
     */
    private BaseApplication application;
    private TasklistPresenter presenter;
    private TasklistCommissioningAdapter adapter;
    /**
     * Local copy of the last response, searched by checkIdNotification for the notified id.
     */
    private List<DataCommissioningResult> results;
    private Unbinder unbinder;
    /**
     * Not null once initView has run: an empty DataNotification is created when the application
     * holds none.
     */
    private DataNotification notification;

    @BindView(R.id.rv_document) RecyclerView rvDocument;
    @BindView(R.id.tv_empty) LinearLayout tvEmpty;
    @BindView(R.id.refresh) SwipeRefreshLayout refresh;

    /**
     * True from the start of a request until its response or error arrives; while set it blocks a
     * second load and row taps.
     */
    private Boolean isQueryRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
        // The presenter lives from onCreate to onDestroy, longer than the view, so callbacks that
        // arrive after onDestroyView must check for unbound views.
        presenter = new TasklistPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasklist_execution, container, false);
        // ButterKnife sets the bound fields back to null on unbind, which is why the callbacks
        // test refresh for null.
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
        results = new ArrayList<>();
        adapter = new TasklistCommissioningAdapter(context,this);
        rvDocument.setLayoutManager(new LinearLayoutManager(context));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refresh.setRefreshing(false);
        isQueryRunning = false;
    }

    private void initEvent() {
        // Swipe handler: empties both the local list and the adapter's list and disables the
        // RecyclerView until showDataCommissioning enables it again; if a request is still
        // running, loadingData does nothing and the swipe only clears the rows.
        refresh.setOnRefreshListener(() -> {
            results.clear();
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
            // Related records to embed in each item; they are passed through to the data manager
            // unchanged.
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
            // Requests the commissioningExecution stage with no site filter and the user id as the
            // vendor argument.
            presenter.getDataCommissioning("commissioningExecution",null,userId,expand);
        }
    }

    @Override
    public void onSelected(DataCommissioningResult result) {
        // Taps during a load are ignored, so a row from a list that is being replaced cannot be
        // opened.
        if (!isQueryRunning) {
            application.setExecution(result);
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            // Swaps the detail screen into the execution frame; the back stack entry lets Back
            // return to this list.
            transaction.replace(R.id.fragment_frame_execution, new ExecutionDetailFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    private void checkIdNotification() {
        // Works only when the app was opened from a notification; ids are compared as strings, so
        // an item with id 42 matches a notification data entry of "42".
        if (application.getIsFromNotif().equals(true)) {
            for (int i = 0; i < results.size(); i++) {
                // Each matching row commits its own detail transaction.
                if (String.valueOf(results.get(i).getId()).equals(notification.getData().get("id"))) {
                    application.setExecution(results.get(i));
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_frame_execution, new ExecutionDetailFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        } else {
            Timber.d("Data Notifikasi null");
        }
    }

    /**
     * This tab lists items without a PIC lookup, so both PIC callbacks are empty.
     */
    @Override
    public void successGetPic(List<DataPic> data) { }

    @Override
    public void failedGetPic() { }

    @Override
    public void showDataCommissioning(List<DataCommissioningResult> data) {
        // The response can arrive after onDestroyView has unbound the views; in that case it is
        // dropped.
        if (refresh == null) {
            return;
        }
        results.clear();
        results.addAll(data);
        adapter.updateResults(data);
        adapter.notifyDataSetChanged();

        // An empty response shows the empty-state layout instead of the list and skips the
        // notification check.
        if (data.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);

            checkIdNotification();
        }

        // The count label uses the response size; for example, 7 rows set the tab to "Pelaksanaan
        // (7)".
        setTitleTab(data.size());
        refresh.setRefreshing(false);
        rvDocument.setEnabled(true);
        isQueryRunning = false;
    }

    /**
     * Finds the tab whose pager title equals "Pelaksanaan", ignoring case, through static fields
     * of TasklistActivity, and writes the title with the count, or the bare title for 0.
     */
    private void setTitleTab(Integer total) {
        //Cek tab mana yang benar
        for (int i =0;i<TasklistActivity.pagerAdapter.getCount();i++) {
            if ("Pelaksanaan".equalsIgnoreCase(String.valueOf(TasklistActivity.pagerAdapter.getPageTitle(i)))) {

                TabLayout.Tab tab = TasklistActivity.tab.getTabAt(i);
                if (tab != null) {
                    if (total == 0) {
                        tab.setText("Pelaksanaan");
                    } else {
                        tab.setText("Pelaksanaan" + " (" + total + ")");
                    }
                }
            }
        }
    }
    @Override
    public void showError(Throwable e) {
        if (refresh == null) {
            return;
        }
        // Shows the exception message, then the empty state with a bare tab title, and stops the
        // spinner so that a later swipe can start a new load.
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        Timber.d("DEVELOPER INI ERROR DAB");
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);
        setTitleTab(0);
        refresh.setRefreshing(false);
        isQueryRunning = false;
    }
}
