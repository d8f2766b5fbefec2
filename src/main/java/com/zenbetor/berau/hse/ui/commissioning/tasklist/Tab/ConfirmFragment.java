/*
 * Lists the commissioning items awaiting verification for the signed-in user, and keeps the
 * "Verifikasi" tab title showing how many were loaded. A load asks the presenter for the user's
 * PIC entries under COMMISSIONING_APPROVAL. It then sends an "approval" commissioning query for
 * each active entry's site and counts the answers in showDataCommissioning until all sites have
 * replied. isQueryRunning spans that whole sequence and blocks item taps and a second load. Tab
 * titles go through TasklistActivity's static pager adapter and tab layout, and a chosen or
 * notified item is put on the application object before ConfirmDetailFragment replaces the list.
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
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail.ConfirmDetailFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.TasklistActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import timber.log.Timber;

public class ConfirmFragment extends BaseFragment implements TasklistView, TasklistCommissioningAdapter.OnItemSelected {
    final String CODE = "COMMISSIONING_APPROVAL";
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;

    private TasklistCommissioningAdapter adapter;
    private TasklistPresenter presenter;
    private Unbinder unbinder;
    private DataNotification notification;
    private BaseApplication application;

    /**
     * True from the start of a load until the last site answers, an error arrives or the empty
     * state is shown.
     */
    private Boolean isQueryRunning = false;
    /**
     * Running total of items over the per-site answers of one load; it feeds the tab title.
     */
    private Integer counter = 0;
    /**
     * Number of per-site approval requests still awaiting a response in the current load.
     */
    private int pendingSites = 0;
    /**
     * Relation paths sent with every per-site approval query.
     */
    final String[] expand = {"unit.company", "unit.typeDetail.brand.type.category", "unit.typeDetail.brand.type", "unit.typeDetail.brand", "unit.typeDetail",
            "unit.status", "unit.commissioningStatus", "unit.values", "unit.values.attribute.properties", "unit.values.attribute.values",
            "unit.sites", "site", "sites", "checklists", "checklists.item", "status", "submitBy.company", "commissioningPic", "histories", "commissioningAssignments.companyRelation.site", "commissioningAssignments.companyRelation.parent", "commissioningAssignments.companyRelation.dic"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
        presenter = new TasklistPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasklist_confirm, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This attach pairs with the detach in onDestroyView, so the presenter is re-attached each
        // time the view is rebuilt.
        presenter.attachView(this);
        initView();
        loadingData();
        initEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached together with the view; onDestroy detaches it again.
        presenter.detachView();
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
            notification = application.getNotification();
        } else {
            notification = new DataNotification();
        }

        adapter = new TasklistCommissioningAdapter(context, this);
        rvDocument.setLayoutManager(new LinearLayoutManager(context));
        rvDocument.setItemAnimator(new DefaultItemAnimator());
        rvDocument.setAdapter(adapter);

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refresh.setRefreshing(false);
        isQueryRunning = false;
        counter = 0;
    }

    private void initEvent() {
        refresh.setOnRefreshListener(() -> {
            // The reset is skipped while a load runs; loadingData is still called but does nothing
            // then, because it checks the same flag.
            if (!isQueryRunning) {
                counter = 0;
                adapter.getResults().clear();
                adapter.notifyDataSetChanged();
                rvDocument.setEnabled(false);
            }
            loadingData();
        });
    }

    private void loadingData() {
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;
            System.out.println("Ini GET Data PIC");
            // This local array asks for each PIC entry's privilege and site; the field of the same
            // name is used for the per-site queries.
            String[] expand = {"privilege", "site"};
            presenter.getDataPic(getSessionManager().getUserId(), "COMMISSIONING_APPROVAL", expand);
        }
    }

    @Override
    public void onSelected(DataCommissioningResult dataCommissioningResult) {
        // Taps are ignored while a load is rebuilding the list.
        if (!isQueryRunning) {
            application.setConfirm(dataCommissioningResult);

            // The detail screen replaces the confirm frame and goes on the back stack, so Back
            // returns here.
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_frame_confirm, new ConfirmDetailFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    private void checkIdNotification(List<DataCommissioningResult> results) {
        // Only when the app was opened from a notification: each result whose id, as a string,
        // equals the notification's "id" value is opened in the detail screen.
        if (application.getIsFromNotif().equals(true)) {
            for (int i = 0; i < results.size(); i++) {
                if (String.valueOf(results.get(i).getId()).equals(notification.getData().get("id"))) {
                    application.setConfirm(results.get(i));
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_frame_confirm, new ConfirmDetailFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        } else {
            Timber.d("Data Notifikasi null");
        }
    }

    @Override
    public void successGetPic(List<DataPic> results) {
        if (results.size() != 0) {
            // The count rises just before each query is sent, one per active entry. Example:
            // entries active, inactive, active send two queries and leave pendingSites at 2.
            pendingSites = 0;
            for (DataPic pic : results) {
                if (pic.getIsActive()) {
                    pendingSites++;
                    presenter.getDataCommissioning("approval", pic.getSite().getId(), null, expand);
                }

            }
            // No active entry means no query was sent, so the empty state ends the load here.
            if (pendingSites == 0) {
                setEmptyData();
            }
        } else {
            setEmptyData();
            Timber.d("PIC belum dimapping");
        }
    }

    @Override
    public void failedGetPic() {
        Timber.d("Failed get PIC");
        setEmptyData();
    }

    @Override
    public void showDataCommissioning(List<DataCommissioningResult> results) {
        adapter.updateResults(results);
        adapter.notifyDataSetChanged();
        // Visibility follows the adapter's full contents, and the notification match runs only on
        // a non-empty list.
        if (adapter.getResults().size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvDocument.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvDocument.setVisibility(View.VISIBLE);
            checkIdNotification(results);
        }
        // Example: answers of 2 and 5 items give "Verifikasi (2)" and then "Verifikasi (7)".
        int totalItem = results.size();
        counter += totalItem;
        setTitleTab(counter);
        // Only the last outstanding site's answer stops the spinner, re-enables the list and lets
        // a new load start.
        pendingSites--;
        if (pendingSites <= 0) {
            refresh.setRefreshing(false);
            rvDocument.setEnabled(true);
            isQueryRunning = false;
        }

    }

    /**
     * Looks up each page titled "Verifikasi", ignoring case, in the activity's static pager
     * adapter, and shows the count beside it, or the bare title for zero.
     */
    private void setTitleTab(Integer counter) {
        for (int i = 0; i < TasklistActivity.pagerAdapter.getCount(); i++) {
            if ("Verifikasi".equalsIgnoreCase(String.valueOf(TasklistActivity.pagerAdapter.getPageTitle(i)))) {
                TabLayout.Tab tab = TasklistActivity.tab.getTabAt(i);
                if (tab != null) {
                    if (counter != 0) {
                        tab.setText("Verifikasi" + " (" + counter + ")");
                    } else {
                        tab.setText("Verifikasi");
                    }
                }
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        // Shows the error text, resets the title and ends the load.
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        setTitleTab(0);
        setEmptyData();
    }

    /**
     * Shows the empty panel and clears the running flag, so the next pull-to-refresh can start a
     * load.
     */
    private void setEmptyData() {
        tvEmpty.setVisibility(View.VISIBLE);
        rvDocument.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        isQueryRunning = false;
    }
}
