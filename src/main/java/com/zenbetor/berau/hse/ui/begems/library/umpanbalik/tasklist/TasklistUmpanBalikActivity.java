/*
 * Lists the feedback items for the logged-in user and opens the detail screen for the item tapped.
 * onCreate binds the views, and initView builds the presenter, the adapter and the fast scroller.
 * loadingData then opens the loading dialog and asks the presenter for the list by the session
 * user id. The presenter answers with showListUmpanBalik or showError, and both close the dialog.
 * Tapping an item stores it on the application object, which the detail screen reads when it
 * starts.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.begems.MonitoringUmpanBalikBegemsAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.begems.tasklistumpanbalik.BegemsListUmpanBalik;
import com.pluscubed.recyclerfastscroll.RecyclerFastScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TasklistUmpanBalikActivity extends BaseActivity implements MonitoringUmpanBalikBegemsAdapter.OnItemSelected, DetailUmpanBalikView {
    private DetailUmpanBalikPresenter presenter;
    private BaseApplication application;
    private AlertDialog loadingDialog;
    private MonitoringUmpanBalikBegemsAdapter adapter;
    /**
     * Backing list shared with the adapter; it is refilled in place so the adapter keeps the same
     * reference.
     */
    private List<BegemsListUmpanBalik> list;

    private RecyclerFastScroller fastScroller;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.ll_main)
    LinearLayout viewlayout;
    @BindView(R.id.rv_umpanbalik)
    RecyclerView rvUmpanBalik;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist_umpan_balik);

        // Looked up by id rather than bound, and must exist before initView attaches it.
        fastScroller = (RecyclerFastScroller) findViewById(R.id.fastScroll);

        ButterKnife.bind(this);

        application = (BaseApplication) getApplicationContext();

        initView();
        loadingData();

    }

    private void loadingData() {
        startLoadingDialog(loadingDialog);
        // Depends on initView having already built the presenter and the loading dialog.
        presenter.getListUmpanBalik(getSessionManager().getUserId());

    }

    private void initView() {

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.labe_monitoring_umpan_balik));
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        loadingDialog = getLoadingDialog(viewlayout, this);

        presenter = new DetailUmpanBalikPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        list = new ArrayList<>();
        adapter = new MonitoringUmpanBalikBegemsAdapter(this, list, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvUmpanBalik.setLayoutManager(manager);
        rvUmpanBalik.setAdapter(adapter);

        // The fast scroller is attached to both the adapter and the RecyclerView so it tracks the
        // same data.
        fastScroller.attachAdapter(adapter);
        fastScroller.attachRecyclerView(rvUmpanBalik);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(BegemsListUmpanBalik dataUmpanBalik) {
        // The tapped item replaces whatever the application held before the detail screen starts,
        // so DetailUmpanBalikActivity reads it in initView.
        application.setDataUmpanBalik(new BegemsListUmpanBalik());
        application.setDataUmpanBalik(dataUmpanBalik);
        startActivity(new Intent(this, DetailUmpanBalikActivity.class));
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.w(throwable);
        stopLoadingDialog(loadingDialog);
        // On failure only the empty view is shown; items already in the list stay on screen.
        llEmpty.setVisibility(View.VISIBLE);

    }

    @Override
    public void showListUmpanBalik(List<BegemsListUmpanBalik> umpanBaliks) {
        stopLoadingDialog(loadingDialog);


        // An empty result shows the empty view, and the list and adapter keep their previous
        // contents.
        if (umpanBaliks.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);

        } else {
            llEmpty.setVisibility(View.GONE);
            // Clearing and then refilling the same list, followed by notifyDataSetChanged, redraws
            // every row from the new data.
            list.clear();
            list.addAll(umpanBaliks);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Submit callback from the shared interface; this screen never submits, so it does nothing.
     */
    @Override
    public void verifikasiUmpanBalik(Map<String, Object> resultSubmit) {

    }
}
