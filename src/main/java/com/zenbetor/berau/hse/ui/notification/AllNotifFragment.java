/*
 * Shows a list of notifications, passed in as fragment arguments, in a vertical RecyclerView, or
 * shows an empty-state layout when the list has no items. onCreate creates a NotificationPresenter
 * and reads the list, and onViewCreated wraps that same list object in a NotifAllAdapter. Tapping
 * a row asks the presenter to mark the notification read on the server and to route by its
 * category, then sets the local read flag. The presenter stays attached from onCreate to
 * onDestroy, while the bound views live from onCreateView to onDestroyView.
 */
package com.zenbetor.berau.hse.ui.notification;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.NotifAllAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataCount;
import com.zenbetor.berau.hse.data.entity.DataNotification;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AllNotifFragment extends BaseFragment implements NotificationView, NotifAllAdapter.OnItemSelected {

    /**
     * Bundle key that newInstance writes the list under and onCreate reads it back from.
     */
    private static final String DATA = "data_notification";

    @BindView(R.id.ll_emptyCon)
    LinearLayout llEmptyCon;
    @BindView(R.id.rvNotif)
    RecyclerView rvNotif;

    private Unbinder unbinder;
    private NotifAllAdapter adapter;
    private NotificationPresenter presenter;
    private List<DataNotification> notificationList;

    public AllNotifFragment() {
        // Required empty public constructor
    }

    public static AllNotifFragment newInstance(List<DataNotification> list) {
        AllNotifFragment fragment = new AllNotifFragment();
        Bundle args = new Bundle();
        // The cast means the caller must pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        args.putParcelableArrayList(DATA, (ArrayList<? extends Parcelable>) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than with the view, so it survives view recreation; it is
        // detached only in onDestroy.
        presenter = new NotificationPresenter(context, getManager(),
                getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // Without arguments an empty list is used, which makes onViewCreated show the empty-state
        // container.
        if (getArguments() != null){
            notificationList = new ArrayList<>();
            notificationList.clear();
            notificationList = getArguments().getParcelableArrayList(DATA);
        } else
            notificationList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_notif, container, false);
        // Keeps the Unbinder so that onDestroyView can clear llEmptyCon and rvNotif.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the same list reference, so an item changed in onSelected, such as its
        // read flag, shows up on the next notifyDataSetChanged.
        adapter = new NotifAllAdapter(context, notificationList, this);
        adapter.notifyDataSetChanged();
        // The choice between empty state and list is made once, from the starting size; nothing in
        // this class calls it again.
        setLayout(notificationList.size());
        rvNotif.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvNotif.setItemAnimator(new DefaultItemAnimator());
        rvNotif.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvNotif.setAdapter(adapter);
    }

    /**
     * A size of 0 shows the empty container and hides the list; any other size, for example 3,
     * does the opposite.
     */
    private void setLayout(Integer size) {
        if (size == 0) {
            llEmptyCon.setVisibility(View.VISIBLE);
            rvNotif.setVisibility(View.GONE);
        } else {
            llEmptyCon.setVisibility(View.GONE);
            rvNotif.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows on return, so read flags set in onSelected before another screen was
        // opened are shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, presenter results that arrive late are dropped by its isViewAttached
        // checks.
        presenter.detachView();
    }

    @Override
    public void onSelected(DataNotification notification, int position) {
        // readNotification takes a list of ids, so the single tapped id is wrapped in one.
        List<Integer> integers = new ArrayList<>();
        integers.clear();
        integers.add(notification.getId());

        // The server call runs asynchronously; routing and the local read flag below do not wait
        // for its result.
        presenter.readNotification(integers);
        // Routing happens only when a category is present; a notification without one is just
        // marked read.
        if (notification.getCategory() != null) {
            presenter.selectCategory(notification);
        }

        /* MAKE NOTIFICATION READ (IS_READ) */
        notification.setIsRead(true);
    }

    @Override
    public void afterReadNotification(DataCount count) {
        // Called by the presenter on success with the count the server returned.
        Timber.d("DEVELOPER : Success to read " + count.getCount() + " notification");
    }

    @Override
    public void showError(Throwable t) {
        // Presenter errors appear as a toast showing the throwable's message.
        showToast(t.getMessage());
    }
}
