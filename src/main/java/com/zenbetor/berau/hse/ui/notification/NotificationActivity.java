/*
 * A full-screen notification list that takes its items from an intent extra, with a toolbar and up
 * navigation. Item taps follow the same path as in AllNotifFragment: the presenter marks the item
 * read and routes it by category. The class also defines the title pattern the presenter uses to
 * spot commissioning reports.
 */
package com.zenbetor.berau.hse.ui.notification;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.NotifAllAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataCount;
import com.zenbetor.berau.hse.data.entity.DataNotification;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NotificationActivity extends BaseActivity
        implements NotificationView, NotifAllAdapter.OnItemSelected {

    /**
     * Intent extra key; the caller must put a parcelable ArrayList of DataNotification under it.
     */
    public static final String KEY = "notification_list";
    /**
     * Matches a whole title made of '#' followed by digits or parentheses, a space, a word, a
     * space and a word. For example "#12 Unit Ready" matches, while "#12 Unit Ready Now" does not,
     * because of the extra word.
     */
    public static final String COMMI_REPORT_PATTERN = "(#[(0-9)]+) (\\w+) (\\w+)";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.ll_emptyCon)
    LinearLayout llEmptyCon;
    @BindView(R.id.rvNotif)
    RecyclerView rvNotif;

    public NotifAllAdapter adapter;

    private List<DataNotification> notificationList;
    private NotificationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        // Passes the activity as the context, so the presenter can start screens and show dialogs
        // from it.
        presenter = new NotificationPresenter(this, getManager(), getAndroidScheduler(),
                getProcessScheduler());
        presenter.attachView(this);

        // The toolbar becomes the action bar only when both views were bound; the title goes into
        // the custom TextView.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getResources().getString(R.string.label_notification));
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            // Shows the up arrow, which onOptionsItemSelected handles; the default title is hidden
            // so that only the custom TextView shows one.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        initView();
        loadingData();
    }

    private void initView() {
        if (getIntent() != null) {
            notificationList = new ArrayList<>();
            notificationList.clear();
            // Replaces the list created above with the extra's list; the adapter in loadingData
            // wraps this exact object.
            notificationList = getIntent().getParcelableArrayListExtra(KEY);
        } else notificationList = new ArrayList<>();
    }

    private void loadingData() {
        adapter = new NotifAllAdapter(this, notificationList, this);
        adapter.notifyDataSetChanged();
        // Empty state versus list is decided once, from the starting size.
        setLayout(notificationList.size());
        rvNotif.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        rvNotif.setItemAnimator(new DefaultItemAnimator());
        rvNotif.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvNotif.setAdapter(adapter);
    }

    private void setLayout(Integer size) {
        if (size == 0){
            llEmptyCon.setVisibility(View.VISIBLE);
            rvNotif.setVisibility(View.GONE);
        } else {
            llEmptyCon.setVisibility(View.GONE);
            rvNotif.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen; the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataNotification notification, int position) {
        // The single id is wrapped in a list because readNotification takes a list of ids.
        List<Integer> integers = new ArrayList<>();
        integers.clear();
        integers.add(notification.getId());

        presenter.readNotification(integers);
        if (notification.getCategory() != null) {
            presenter.selectCategory(notification);
            // Unlike in the fragment, the list is redrawn right after routing. The read flag is
            // set after that redraw, so the row shows it on the next refresh, such as onResume.
            adapter.notifyDataSetChanged();
        }

        /* MAKE NOTIFICATION READ (IS_READ) */
        notification.setIsRead(true);
    }

    @Override
    public void afterReadNotification(DataCount count) {
        Timber.d("DEVELOPER : Success to read " + count.getCount() + " notification");
    }

    @Override
    public void showError(Throwable t) {
        Toast.makeText(this, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows on return so that read flags set during taps are shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter from calling back into this activity once it is gone.
        presenter.detachView();
        // Binds again and unbinds the result at once, which sets the bound view fields to null.
        ButterKnife.bind(this).unbind();
    }
}
