/*
 * Shows a list of notifications handed in through the fragment arguments and marks each tapped
 * item as read. newInstance stores the list in a Bundle, onCreate reads it back and attaches a
 * NotificationPresenter, and onViewCreated hands the same list to NotifAllAdapter, which calls
 * onSelected when an item is tapped. onSelected asks the presenter to mark the item read on the
 * server, flips the item's flag in place, and onResume redraws the list so the new flag shows.
 * Views are bound by ButterKnife in onCreateView and unbound in onDestroyView, while the presenter
 * lives from onCreate to onDestroy.
 */
package com.zenbetor.berau.hse.ui.notification;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * Presenter callbacks arrive through NotificationView, and item taps arrive through
 * NotifAllAdapter.OnItemSelected.
 */
public class PersonalNotifFragment extends BaseFragment implements NotificationView, NotifAllAdapter.OnItemSelected {

    /**
     * Bundle key shared by newInstance, which writes the list, and onCreate, which reads it back.
     */
    private static final String DATA = "data_notification";
    @BindView(R.id.ll_emptyCon)
    LinearLayout llEmptyCon;
    @BindView(R.id.rvNotif)
    RecyclerView rvNotif;
    private Unbinder unbinder;

    private List<DataNotification> notificationList;
    private NotifAllAdapter adapter;
    private NotificationPresenter presenter;

    public static PersonalNotifFragment newInstance(List<DataNotification> data) {
        PersonalNotifFragment fragment = new PersonalNotifFragment();
        Bundle args = new Bundle();
        // The cast requires the caller's list to be an ArrayList; any other List implementation
        // fails here with ClassCastException.
        args.putParcelableArrayList(DATA, (ArrayList<? extends Parcelable>) data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets its context and schedulers from BaseFragment, and attachView lets it
        // call afterReadNotification and showError on this fragment.
        presenter = new NotificationPresenter(context,
                getManager(),
                getAndroidScheduler(),
                getProcessScheduler());
        presenter.attachView(this);

        if (getArguments() != null) {
            notificationList = new ArrayList<>();
            notificationList.clear();
            notificationList = getArguments().getParcelableArrayList(DATA);
        } else {
            // Without arguments the list starts empty rather than null, so size() in onViewCreated
            // and the adapter both have a list to read.
            notificationList = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notif_personal, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter receives the same list object this fragment holds, so items changed in
        // onSelected show up once the adapter is notified.
        adapter = new NotifAllAdapter(context, notificationList, this);
        adapter.notifyDataSetChanged();

        // Visibility is chosen once from the starting size: 0 items shows the empty container and
        // hides the list, and any other count does the reverse.
        setLayout(notificationList.size());

        rvNotif.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvNotif.setItemAnimator(new DefaultItemAnimator());
        rvNotif.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvNotif.setAdapter(adapter);

    }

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
        // Redraws rows on return to the fragment, picking up the read flags that onSelected set
        // directly on the items.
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
        presenter.detachView();
    }

    @Override
    public void onSelected(DataNotification data, int pos) {
        // readNotification takes a list of ids, so the single tapped id is sent as a one-element
        // list.
        List<Integer> id = new ArrayList<>();
        id.clear();
        id.add(data.getId());
        presenter.readNotification(id);
        // Category handling runs only for notifications that carry a category.
        if (data.getCategory() != null) {
            presenter.selectCategory(data);
        }
        // The flag is set locally right away, whatever the server call returns;
        // afterReadNotification only logs the count.
        data.setIsRead(true);
    }

    @Override
    public void afterReadNotification(DataCount dataCount) {
        Timber.d("DEVELOPER : Success to read " + dataCount.getCount() + " notification");
    }

    @Override
    public void showError(Throwable e) {
        showToast(e.getMessage());
    }
}
