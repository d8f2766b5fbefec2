/*
 * Lists the commissioning items in the scheduling stage, gathered from every site where the
 * signed-in user holds an active PIC entry for COMMISSIONING_SCHEDULING. A load has two stages:
 * loadingData asks the presenter for the user's PIC entries, then successGetPic sends one
 * scheduling request per active site, and each site's reply arrives on its own in
 * showDataCommissioning. pendingSites counts the replies still outstanding and counter sums their
 * rows, so the spinner and the isQueryRunning guard are released only after the last reply, while
 * the tab label grows with each reply. setEmptyData is the shared exit for an empty mapping, a
 * failed PIC lookup and an error.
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
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail.SchedulingDetailFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.TasklistActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import timber.log.Timber;

public class SchedulingFragment extends BaseFragment implements TasklistView, TasklistCommissioningAdapter.OnItemSelected {

    private BaseApplication application;
    private TasklistPresenter presenter;
    private TasklistCommissioningAdapter adapter;
    private Unbinder unbinder;
    private DataNotification notification;

    @BindView(R.id.rv_document) RecyclerView rvDocument;
    @BindView(R.id.tv_empty) LinearLayout tvEmpty;
    @BindView(R.id.refresh) SwipeRefreshLayout refresh;

    /**
     * Code sent with the PIC lookup to select the user's scheduling entries.
     */
    final String CODE = "COMMISSIONING_SCHEDULING";
    private Boolean isQueryRunning = false;

    /**
     * Sum of rows from all responses since the view was created or last swiped. Responses of 2 and 3 rows give
     * "Penjadwalan (5)".
     */
    private Integer counter = 0;
    /**
     * Number of per-site requests of the current load still awaiting a response.
     */
    private int pendingSites = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
        presenter = new TasklistPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasklist_scheduling, container, false);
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
        // Starts the running row total at zero for a freshly created view.
        counter = 0;
    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            // A swipe during a load is ignored entirely, so the rows and the count of the running
            // load are left intact.
            if (isQueryRunning) {
                return;
            }
            loadingData();
            // Resets the row total and empties the list, so the next replies rebuild the count
            // from zero.
            counter = 0;
            adapter.getResults().clear();
            adapter.notifyDataSetChanged();
            rvDocument.setEnabled(false);
        });
    }

    private void loadingData() {
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;

            // Asks for each PIC entry's privilege and site; successGetPic reads the site id from
            // these entries.
            final String[] role_expand = new String[]{"privilege","site"};
            // First stage only: the scheduling data is requested later, per site, from
            // successGetPic.
            presenter.getDataPic(getSessionManager().getUserId(),CODE,role_expand);
        }
    }

    @Override
    public void onSelected(DataCommissioningResult result) {
        // Taps are ignored until the last site reply has arrived.
        if (!isQueryRunning) {
            application.setScheduling(result);
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_frame_scheduling, new SchedulingDetailFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    private void checkIdNotification(List<DataCommissioningResult> data) {
        // Runs only for notification launches; this reply's rows are matched as strings against
        // the notification's "id" entry, and each match opens the detail screen.
        if (application.getIsFromNotif().equals(true)) {
            for (int i = 0; i < data.size(); i++) {
                if (String.valueOf(data.get(i).getId()).equals(notification.getData().get("id"))) {
                    application.setScheduling(data.get(i));
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_frame_scheduling, new SchedulingDetailFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        } else {
            Timber.d("Data Notifikasi null");
        }
    }

    /**
     * Related records embedded in each item, shared by every per-site request.
     */
    final String [] expand = new String[]{"unit.company",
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

    @Override
    public void successGetPic(List<DataPic> data) {
        // Counts the active entries while sending their requests; inactive entries are skipped.
        if (data.size() != 0) {
            pendingSites = 0;
            for (DataPic pic : data) {
                // Each active entry adds one pending reply and one scheduling request for its
                // site, with no vendor filter.
                if (pic.getIsActive()) {
                    pendingSites++;
                    presenter.getDataCommissioning("scheduling", pic.getSite().getId(), null, expand);
                }
            }
            // When every entry is inactive, no request went out, so the load ends here with the
            // empty state.
            if (pendingSites == 0) {
                setEmptyData();
            }
        } else {
            setEmptyData();
            Timber.d("PIC belum dimapping");
        }
    }

    /**
     * Logs and shows the empty state, which stops the refresh indicator and clears the guard.
     */
    @Override
    public void failedGetPic() {
        Timber.d("Failed get PIC");
        setEmptyData();
    }

    @Override
    public void showDataCommissioning(List<DataCommissioningResult> data) {
        // The reply is dropped if the views were unbound after onDestroyView.
        if (rvDocument == null) return;
        adapter.updateResults(data);
        adapter.notifyDataSetChanged();

        // The empty state depends on the adapter's list after updateResults, not on the size of
        // this reply alone.
        if (adapter.getResults().size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);

            checkIdNotification(data);
        }

        // Adds this reply's rows to the total. For example, with two active sites, pendingSites
        // starts at 2; a reply of 3 rows sets the label to "Penjadwalan (3)" and leaves 1 pending
        // with the spinner on; a reply of 2 rows then gives "Penjadwalan (5)" and ends the load.
        counter = counter += data.size();
        setTitleTab(counter);
        // The load is released only when no site reply is outstanding.
        pendingSites--;
        if (pendingSites <= 0) {
            refresh.setRefreshing(false);
            rvDocument.setEnabled(true);
            isQueryRunning = false;
        }
    }

    /**
     * Relabels the pager page titled "Penjadwalan", ignoring case, through TasklistActivity's
     * static fields, adding the count unless it is 0.
     */
    private void setTitleTab(Integer total) {
        //Cek tab mana yang benar
        for (int i =0;i<TasklistActivity.pagerAdapter.getCount();i++) {
            if ("Penjadwalan".equalsIgnoreCase(String.valueOf(TasklistActivity.pagerAdapter.getPageTitle(i)))) {

                TabLayout.Tab tab = TasklistActivity.tab.getTabAt(i);
                if (tab != null) {
                    if (total == 0) {
                        tab.setText("Penjadwalan");
                    } else {
                        tab.setText("Penjadwalan" + " (" + total + ")");
                    }
                }
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        // A failure in either stage shows its message, resets the tab title, and ends the load
        // through setEmptyData, whatever the value of pendingSites.
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        setTitleTab(0);
        setEmptyData();
    }

    private void setEmptyData() {
        // Does nothing once the views are unbound.
        if (tvEmpty == null) return;
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        isQueryRunning = false;
    }
}
