/*
 * Shows the detail of one environment report entry that is held on the application object.
 * onCreate reads that entry, creates and attaches the presenter, sets up the list with initView,
 * and then asks for the report by the entry's id in loadingData. The report arrives in
 * getRiwatBeEnviroDetail, which fills the text fields, stores the report on the application object
 * and starts a second request for sub-items by the report's item id. Those sub-items arrive in
 * showSubItem, and a failure of either request ends in showError. onDestroy clears the stored
 * report, so it lives only as long as this screen.
 */
package com.zenbetor.berau.hse.ui.beenviro.riwayat.detail;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.beenviro.EnviroReportSubItemAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataItem;
import com.zenbetor.berau.hse.data.entity.beenviro.BeEnviroData;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.EnviroReport;
import com.zenbetor.berau.hse.util.Helper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RiwayatBeEnviroDetailActivity extends BaseActivity implements RiwayatBeEnviroDetailView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sv_riwayat_beenviro_detail)
    ScrollView scrollView;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.enviro_riwayat_detail_tv_tanggal_pelaporan)
    TextView tvtglPelaporan;

    @BindView(R.id.enviro_riwayat_detail_tv_status_field)
    TextView tvstatusEnviro;

    @BindView(R.id.enviro_riwayat_detail_tv_category)
    TextView tvcategoryEnviro;

    @BindView(R.id.enviro_riwayat_detail_tv_item)
    TextView tvitemEnviro;
    @BindView(R.id.enviro_riwayat_detail_tv_site)
    TextView tvsiteEnviro;
    @BindView(R.id.enviro_riwayat_detail_tv_item_monitoring)
    TextView tvmonitoringItemEnviro;
    @BindView(R.id.enviro_riwayat_detail_tv_periode)
    TextView tvperiodeEnviro;
    @BindView(R.id.enviro_riwayat_detail_tv_collection_date)
    TextView tvcollectionDateEnviro;
    @BindView(R.id.rv_be_enviro_input_detail)
    RecyclerView rvEnviroInput;
    @BindView(R.id.pb_enviro_input_detail)
    ProgressBar pbEnviroInput;


    private RiwayatBeEnviroDetailPresenter presenter;
    /**
     * The adapter is built on this same list object, so it must be changed in place and never
     * replaced, or the adapter would keep showing the old list.
     */
    private List<DataItem> subItems;
    private AlertDialog loadingDialog;
    private EnviroReportSubItemAdapter adapter;
    /**
     * Stays null when the intent has no extras, and is 0 when extras exist without "task_id".
     */
    private Integer codeId;
    /**
     * Supplies the id for the report request and the collection date shown on screen.
     */
    private BeEnviroData beEnviroData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_riwayat_beenviro);

        // Fills every @BindView field, so it has to run before initView or any callback touches a
        // view.
        ButterKnife.bind(this);
        BaseApplication baseApp = (BaseApplication) getApplicationContext();
        // With no entry on the application object the screen closes: no presenter is created and
        // nothing is requested.
        if (baseApp.getBeEnviroData() == null) {
            Toast.makeText(this, "No Data Document Found", Toast.LENGTH_SHORT)
                    .show();
            finish();
            return;
        }

        if(getIntent().getExtras() != null) {
            codeId = getIntent().getExtras().getInt("task_id", 0);
        }

        beEnviroData = baseApp.getBeEnviroData();
        Timber.d("DEVELOPER : DATA BeEnviro %s", new Gson().toJson(beEnviroData));

        // The view is attached before any request starts, because the presenter drops results
        // whenever no view is attached.
        presenter = new RiwayatBeEnviroDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(RiwayatBeEnviroDetailActivity.this);

        // initView must come first: loadingData triggers callbacks that use subItems and adapter,
        // which are null until initView runs.
        initView();
        loadingData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initView closes the screen, and the item is still passed on to
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getRiwatBeEnviroDetail(EnviroReport enviroReport) {
        // Only the created date has a fallback: when it is null "-" is shown, otherwise the date
        // is turned from year-month-day into day, full month name and year.
        tvtglPelaporan.setText(enviroReport.getCreatedDate() != null ? Helper.convertStringToMyPattern(enviroReport.getCreatedDate(), "yyyy-MM-dd", "dd MMMM yyyy") : "-");
        tvstatusEnviro.setText(enviroReport.getStatus().getName());
        // Status names are matched exactly and case-sensitively. APPROVED and ACTIVE both get
        // green, NON ACTIVE and REVISION both get red, and any other name keeps the tint the
        // layout gives.
        if (enviroReport.getStatus().getName().equals("SUBMITTED")) {
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.blue));
        } else if (enviroReport.getStatus().getName().equals("VERIFICATION")) {
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.yellow));
        } else if (enviroReport.getStatus().getName().equals("PENDING APPROVAL")) {
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.orange));
        } else if (enviroReport.getStatus().getName().equals("APPROVED")) {
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.green));
        } else if (enviroReport.getStatus().getName().equals("ACTIVE")) {
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.green));
        } else if (enviroReport.getStatus().getName().equals("NON ACTIVE")) {
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.red));
        } else if (enviroReport.getStatus().getName().equals("REVISION")) {
            tvstatusEnviro.setBackgroundTintList(getResources().getColorStateList(R.color.red));
        }
        tvcategoryEnviro.setText(enviroReport.getCategory().getName());
        tvitemEnviro.setText(enviroReport.getItem().getName());
        tvsiteEnviro.setText(enviroReport.getSite().getName());
        tvmonitoringItemEnviro.setText(enviroReport.getEnviroMasterQualityStandard().getName());
        tvperiodeEnviro.setText(enviroReport.getPeriod().getName());
        // The collection date comes from the entry on the application object, not from the fetched
        // report.
        tvcollectionDateEnviro.setText(Helper.convertStringToMyPattern(beEnviroData.getCollectionDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
        // Chains the second request, whose result lands in showSubItem.
        presenter.getSubItem(enviroReport.getItem().getId());

        BaseApplication baseApplication = (BaseApplication) getApplicationContext();
        // Stored for as long as this screen lives, and cleared again in onDestroy.
        baseApplication.setEnviroReport(enviroReport);


    }

    @Override
    public void showError(Throwable e) {
        // Serves failures of both requests: the progress bar is hidden and the list is shown even
        // if it is still empty.
        Timber.e(e);
        pbEnviroInput.setVisibility(View.GONE);
        rvEnviroInput.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Failed to load data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFailed() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showSubItem(List<DataItem> dataItems) {
        // Clearing and refilling the shared list, followed by notifyDataSetChanged, is what lets
        // the adapter redraw with the new rows.
        subItems.clear();
        subItems.addAll(dataItems);
        adapter.notifyDataSetChanged();
        adapter.setIsDetail(true);
        pbEnviroInput.setVisibility(View.GONE);
        rvEnviroInput.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        BaseApplication baseApplication = (BaseApplication) getApplicationContext();
        // Clears the report before the screen goes away, so it is not left behind on the
        // application object.
        baseApplication.setEnviroReport(null);
        super.onDestroy();
    }

    private void loadingData() {
        presenter.getEnviroReportDetail(beEnviroData.getId());
        // Shows the progress bar and hides the list until showSubItem or showError swaps them
        // back.
        pbEnviroInput.setVisibility(View.VISIBLE);
        rvEnviroInput.setVisibility(View.GONE);
    }

    private void initView() {
        // The toolbar becomes the action bar only when both views are bound. The title is shown in
        // the custom TextView, and the built-in title is turned off below.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_riwayat_beenviro);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        loadingDialog = getLoadingDialog(scrollView, this);
        // The list is created before the adapter, so the adapter and showSubItem hold the same
        // instance.
        subItems = new ArrayList<>();
        adapter = new EnviroReportSubItemAdapter(this, subItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvEnviroInput.setLayoutManager(linearLayoutManager);
        rvEnviroInput.setItemAnimator(new DefaultItemAnimator());
        rvEnviroInput.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvEnviroInput.setAdapter(adapter);
    }
}
