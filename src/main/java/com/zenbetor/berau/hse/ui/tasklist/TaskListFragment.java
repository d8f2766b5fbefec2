/*
 * Shows the current user's task list in a swipe-to-refresh RecyclerView, loaded through
 * TaskListPresenter and delivered back through the TaskListView callbacks. The isQueryRunning flag
 * stops overlapping loads and blocks opening a task while a load is running. Tapping a task, or
 * finding the task named by the taskId argument, stores it in BaseApplication and replaces the
 * task list frame with a detail fragment that is added to the back stack. Merlin callbacks switch
 * an online/offline menu icon; Merlin is bound in onResume and unbound in onPause. The item count
 * is written into the first tab of TaskListActivity's static tab layout.
 */
package com.zenbetor.berau.hse.ui.tasklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.TaskListAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.ui.tasklist.detail.DetailTasklistFragmentNew;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TaskListFragment extends BaseFragment implements TaskListView, TaskListAdapter.OnItemSelected {

    @BindView(R.id.rv_tasklist)
    RecyclerView rvTasklist;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private TaskListAdapter adapter;
    private TaskListPresenter presenter;
    private Unbinder unbinder;
    private Merlin merlin;
    private MerlinsBeard merlinsBeard;
    private MenuItem online;
    private List<DataTaskList> taskLists;
    private BaseApplication application;
    /**
     * Set to true in loadingData and cleared only in showDataTaskList or showError.
     */
    private Boolean isQueryRunning = false;
    /**
     * Comes from the arguments and is cleared after its task has been opened once, so later loads
     * do not navigate again.
     */
    private String taskId;
    /**
     * Keeps the Merlin callbacks from being registered again each time the options menu is
     * recreated.
     */
    private boolean callbacksRegistered = false;


    /**
     * A null taskId is stored as is and read back as null, which turns off automatic opening.
     */
    public static TaskListFragment newInstance(String taskId)
    {
        TaskListFragment fragment = new TaskListFragment();
        Bundle b = new Bundle();
        b.putString("taskId", taskId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
        presenter = new TaskListPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        setHasOptionsMenu(true);
        // Callbacks are registered in checkConnection; the binding happens in onResume.
        merlin = new Merlin.Builder().withConnectableCallbacks().withDisconnectableCallbacks().build(context);
        merlinsBeard = new MerlinsBeard.Builder().build(context);

        if (getArguments()!=null)
        {
            taskId = getArguments().getString("taskId");

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasklist, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        // Must run after initView, because it shows the refresh spinner, and the results it
        // triggers need the list and adapter that initView creates.
        loadingData();

        return view;

       
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items already in the menu, so only the task list menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_tasklist, menu);
        online = menu.findItem(R.id.menu_online);
        // The item only shows connection state, so it is disabled and cannot be tapped.
        online.setEnabled(false);
        // Must follow findItem, because checkConnection sets the icon on the online item.
        checkConnection();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {


        switch (item.getItemId()) {
            case R.id.action_filter:
                showDialogFilter();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

 


    @Override
    public void onSelected(DataTaskList taskList) {
        // Taps are ignored while a load is running, because the list may have just been cleared by
        // a refresh.
        if (!isQueryRunning){
            application.setTaskList(taskList);

            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_frame_tasklist_layout, new DetailTasklistFragmentNew());
            // The back stack entry lets TaskListActivity.onBackPressed return to the list.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    private  void checkIdNotification()
    {
        if (taskId!=null) {


            // The first task whose info id, as a string, equals taskId is opened once; taskId is
            // then cleared so later loads do not open it again.
            for (int i = 0;i<taskLists.size();i++)
            {
                // Compares text with text: a taskId of "42" matches a task whose info id is 42.
                if (taskId.equals(String.valueOf(taskLists.get(i).getDataTaskListInfo().getId())))
                {
                    application.setTaskList(taskLists.get(i));

                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_frame_tasklist_layout, new DetailTasklistFragmentNew());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    taskId = null;
                    break;
                }
            }
        }
        else
        {

            Timber.d("Data Notifikasi null");
        }
    }

    @Override
    public void showDataTaskList(List<DataTaskList> taskLists) {
        Timber.d("TaskList Size %s", taskLists.size());
        // The list is refilled in place rather than reassigned, so it stays the same object that
        // initView handed to the adapter.
        this.taskLists.clear();
        this.taskLists.addAll(taskLists);
        adapter.notifyDataSetChanged();
        // The flag is cleared before the view updates, so a failure inside the try below does not
        // block later loads.
        isQueryRunning = false;
        // A result can arrive after onDestroyView has nulled the views but before onDestroy
        // detaches the presenter; the catch absorbs the resulting exception.
        try {
            if (taskLists.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvTasklist.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                rvTasklist.setVisibility(View.VISIBLE);
                // Opening a task from its id is tried only when the list has items.
                checkIdNotification();
            }
       
            setTitleTab(taskLists.size());
            refresh.setRefreshing(false);
            rvTasklist.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }



    @Override
    public void showError(Throwable throwable) {
        Timber.w(throwable);
        isQueryRunning = false;
        try {
            tvEmpty.setVisibility(View.VISIBLE);
            rvTasklist.setVisibility(View.GONE);
            // An error shows the empty state and resets the tab title to plain "To do".
            setTitleTab(0);
            refresh.setRefreshing(false);
            rvTasklist.setEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * For example, size 5 gives "To do (5)" and size 0 gives "To do". It reads the activity's
     * static tab, so TaskListActivity must have created that tab first.
     */
    private void setTitleTab(Integer size) {
        TabLayout.Tab tabAt = TaskListActivity.tab.getTabAt(0);
        if (tabAt != null) {
            if (size != 0) {
                tabAt.setText("To do"+" ("+size+")");
            } else {
                tabAt.setText("To do");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        merlin.bind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Merlin is bound again in onResume.
        merlin.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, the bound view fields are null until onCreateView runs again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the attachView call in onCreate; the presenter drops any results that arrive
        // after this.
        presenter.detachView();
    }

    private void initView() {
        taskLists = new ArrayList<>();
        // The fragment itself is passed as the item selection listener, so taps reach onSelected.
        adapter = new TaskListAdapter(context, taskLists,this);
        rvTasklist.setLayoutManager(new LinearLayoutManager(context));
        rvTasklist.setItemAnimator(new DefaultItemAnimator());
        rvTasklist.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvTasklist.setAdapter(adapter);
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    }

    private void initEvent() {

        refresh.setOnRefreshListener(() -> {
            taskLists.clear();
            adapter.notifyDataSetChanged();
            loadingData();
            // The list stays disabled until showDataTaskList or showError enables it again.
            rvTasklist.setEnabled(false);
        });
    }

    private void loadingData() {
        // While a load is running, a further request is dropped instead of queued.
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;
            Integer id =  getSessionManager().getUserId();
            presenter.getDataAll(id);
        }
    }

    private void showDialogFilter() {
        // The chosen entry's label, e.g. index 2 gives "Open", is passed as the filter text to the
        // adapter's filter.
        final CharSequence[] items = {"All", "Submitted", "Open", "Progress", "Done", "Rejected", "Escalation", "Confirmed", "Overdue", "Resubmitted"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Filter Status TaskList")
                .setItems(items, (di, i) -> adapter.getFilter().filter(items[i])
                ).create().show();
    }

    private void checkConnection() {
        // Sets the icon from the current connection state; the callbacks below update it after
        // that.
        if (merlinsBeard.isConnected()) {
            online.setIcon(R.drawable.online_indicator);
        } else {
            online.setIcon(R.drawable.offline_indicator);
        }
        // The same Merlin instance lives for the whole fragment, so one registration is enough
        // even when the menu is built again.
        if (callbacksRegistered) {
            return;
        }
        callbacksRegistered = true;
        merlin.registerConnectable(() -> {
            // Switches to the UI thread before touching views, and does nothing when the fragment
            // is detached or its view is gone.
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (getView() != null) {
                        online.setIcon(R.drawable.online_indicator);
                    }
                });
        });
        merlin.registerDisconnectable(() -> {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (getView() != null) {
                        Snackbar.make(getView(), "Device Tidak Terhubung ke Jaringan", Snackbar.LENGTH_SHORT).show();
                        online.setIcon(R.drawable.offline_indicator);
                    }
                });
        });
    }


}
