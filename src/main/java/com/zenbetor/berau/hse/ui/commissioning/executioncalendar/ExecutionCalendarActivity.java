/*
 * Shows scheduled commissioning units on a month calendar, marking every scheduled date and
 * listing the units for one selected day. Loading goes through ExecutionPresenter, and loadData
 * picks the request from the user's privilege codes. The presenter answers through the
 * ExecutionView callbacks, either directly with results or first with the user's PIC records, from
 * which one request per active site is made. Results from every request of one load gather in
 * resultList, which loadData resets. dateNow holds the selected day that both the list and the
 * day-click filter compare against, and a load runs on every resume, pull-to-refresh and month
 * scroll.
 */
package com.zenbetor.berau.hse.ui.commissioning.executioncalendar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ExecutionCalendarAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPic;
import com.zenbetor.berau.hse.util.DateFormatUtil;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.ui.commissioning.executioncalendar.detail.ExecutionDetailActivity;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ExecutionCalendarActivity extends BaseActivity
        implements ExecutionView, ExecutionCalendarAdapter.EventCalListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_list_commissioning)
    RecyclerView rvListCommissioning;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mainLay)
    NestedScrollView mainLay;
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactCalendarView;
    @BindView(R.id.btPrevMonth)
    ImageView btPrevMonth;
    @BindView(R.id.btNextMonth)
    ImageView btNextMoth;
    @BindView(R.id.currentMonth)
    TextView currentMonth;
    @BindView(R.id.tv_size_commissioning)
    TextView tvSizeCommissioning;

    /**
     * Year and month of the date last in focus. The month is one-based, 1 to 12.
     */
    private int curYear;
    private int curMonth;
    private ExecutionCalendarAdapter adapter;
    private ExecutionPresenter presenter;
    /**
     * Every result gathered by the current load, across all sites. The adapter shows only the
     * subset scheduled on dateNow.
     */
    private List<DataCommissioningResult> resultList;
    private SimpleDateFormat dateFormatForMonth;
    /**
     * Selected day formatted as dd MMMM yyyy in the default locale. Result dates are converted to
     * the same pattern so the two strings can be compared with equals.
     */
    private String dateNow;

    /**
     * Relation paths sent with every calendar request, so that each result comes back with its
     * unit, sites, checklists, status, PIC and histories filled in.
     */
    final String[] expand = new String[]{
            //UNIT_PREEXPAND
            "unit.company",
            "unit.typeDetail.brand.type.category",
            "unit.typeDetail.brand.type",
            "unit.typeDetail.brand",
            "unit.typeDetail",
            "unit.status",
            "unit.commissioningStatus",
            //UNIT_VALUE_EXPAND
            "unit.values",
            "unit.values.attribute.properties",
            "unit.values.attribute.values",
            //UNIT_SITE
            "unit.sites",
            "site",
            "sites",
            //CHECKLIST-ITEM_PRE_EXPAND
            "checklists",
            "checklists.item",
            "status",
            "submitBy.company",
            "commissioningPic",
            //COMMISSIONING_HISTORY_EXPAND
            "histories",
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduling_commissioning);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null){
            toolbarTitle.setText(getString(R.string.label_date_submission));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Attached before initView and initCalender so the presenter has a view when onResume
        // starts the first load. It is detached again in onDestroy.
        presenter = new ExecutionPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        initView();
        initCalender();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every return to the screen, so changes made in the detail screen show up. This
        // depends on adapter and dateNow having been set in onCreate, which runs first.
        loadData();
        adapter.notifyDataSetChanged();
    }

    private void initView(){
        dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        resultList = new ArrayList<>();
        adapter = new ExecutionCalendarAdapter(this);
        rvListCommissioning.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvListCommissioning.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this::loadData);

    }

    private void initCalender(){
        curYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to match the one-based M pattern used
        // in the listeners.
        curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // dateNow starts at today, so the first load lists today's units.
        dateNow = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());

        currentMonth.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));
        compactCalendarView.setUseThreeLetterAbbreviation(true);
        // Scrolling to another month selects no day by itself; onMonthScroll sets dateNow
        // directly.
        compactCalendarView.shouldSelectFirstDayOfMonthOnScroll(false);

        btPrevMonth.setOnClickListener(v-> compactCalendarView.scrollLeft());
        btNextMoth.setOnClickListener(v-> compactCalendarView.scrollRight());


        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // The filter runs over the results already loaded and makes no new request. The
                // clicked day becomes dateNow, so a later reload lists the same day.
                curYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault()).format(dateClicked));
                curMonth = Integer.parseInt(new SimpleDateFormat("M", Locale.getDefault()).format(dateClicked));
                dateNow = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(dateClicked);

                List<DataCommissioningResult> listByDay = new ArrayList<>();
                for (int j = 0; j < resultList.size(); j++){
                    String dateComparison = Helper.convertStringToMyPattern(resultList.get(j).getScheduledCommissioningDate(),
                            "yyyy-MM-dd", "dd MMMM yyyy");
                    if (dateComparison.equals(dateNow)){
                        listByDay.add(resultList.get(j));
                    }
                }
                // The previous day's entries are removed before the new ones are handed over.
                adapter.getList().clear();
                adapter.updateList(listByDay);
                adapter.notifyDataSetChanged();

                tvSizeCommissioning.setText(listByDay.size() + " Unit");
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Moves the calendar's current date to the first of the new month, which also
                // becomes dateNow. After the reload, the list therefore shows that first day's
                // units.
                compactCalendarView.setCurrentDate(firstDayOfNewMonth);
                currentMonth.setText(dateFormatForMonth.format(firstDayOfNewMonth));

                curYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault()).format(firstDayOfNewMonth));
                curMonth = Integer.parseInt(new SimpleDateFormat("M", Locale.getDefault()).format(firstDayOfNewMonth));
                dateNow = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(firstDayOfNewMonth);

                //RUN ONSCROOL
                loadData();
            }
        });
    }

    private void loadData(){
        List<String> role = new ArrayList<>();
        role.clear();
        for (int i = 0; i < getSessionManager().getUserPrivileges().size(); i++){
            role.add(getSessionManager().getUserPrivileges().get(i).getCode());
        }
        // Reset before any request goes out, because showDataScheduledCommissioning only appends.
        // Without this, results from earlier loads would stay.
        resultList = new ArrayList<>();

        // Privilege codes are checked in a fixed order, and a user holding several codes gets the
        // first match. COMMISSIONING_SUPTENT requests with neither site nor company.
        // COMMISSIONING_SCHEDULING first fetches the user's PIC records to find sites.
        // COMMISSIONING_REVISI passes the session's company id as the second argument. With none
        // of these codes, the spinner stops and nothing is requested.
        if (role.contains("COMMISSIONING_SUPTENT")){
            presenter.getCalendarCommissioning(null, null, expand);
        }else if (role.contains("COMMISSIONING_SCHEDULING")){
            getDataSiteFromPIC();
        }else if (role.contains("COMMISSIONING_REVISI")){
            // Integer.valueOf throws NumberFormatException if the stored company id is not a
            // decimal number.
            presenter.getCalendarCommissioning(null, Integer.valueOf(getSessionManager().getCompanyId()), expand);
        }else {
            Timber.d("DEVELOPER Not Found Role");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // The content stays hidden and the spinner keeps running until a callback for this load
        // shows it again.
        mainLay.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        Timber.d("Current Month and Year" + curMonth + curYear);
    }

    /**
     * This local expand asks for each PIC record's privilege and site, because successGetPic reads
     * the site id. It shadows the field of the same name.
     */
    private void getDataSiteFromPIC(){
        String[] expand = new String[]{
                "privilege",
                "site",
        };
        presenter.getDataPic(getSessionManager().getUserId(), null, expand);
    }

    @Override
    public void onEventCalClick(DataCommissioningResult result) {
        startActivity(new Intent(this, ExecutionDetailActivity.class).putExtra(ExecutionDetailActivity.DATA, result));
    }

    @Override
    public void successGetPic(List<DataPic> picList) {
        if(picList.size() != 0){
            // One calendar request goes out per active PIC record, with its site id as the first
            // argument, and the answers accumulate in resultList. If no record is active, no
            // request is made, so the spinner is stopped and the content shown here.
            boolean requested = false;
            for (DataPic dataPic : picList){
                if (dataPic.getIsActive()){
                    requested = true;
                    presenter.getCalendarCommissioning(dataPic.getSite().getId(), null, expand);
                }
            }
            if (!requested){
                swipeRefreshLayout.setRefreshing(false);
                mainLay.setVisibility(View.VISIBLE);
            }
        }else {
            // An empty PIC list ends the load the same way.
            swipeRefreshLayout.setRefreshing(false);
            mainLay.setVisibility(View.VISIBLE);
            Timber.d("PIC belum dimapping");
        }
    }

    @Override
    public void failedGetPic() {
        // Ends the load, showing the content again without new results.
        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
        Timber.d("Gagal Mendapatkan PIC belum dimapping");
    }

    @Override
    public void showDataScheduledCommissioning(List<DataCommissioningResult> resultList) {
        swipeRefreshLayout.setRefreshing(false);
        // Each site's results are added to those of the others. A result already held, from a
        // load still answering after a reload, is not added twice.
        for (DataCommissioningResult result : resultList) {
            if (!this.resultList.contains(result)) this.resultList.add(result);
        }
        // With no result at all, the list and all markers are cleared and "0 Unit" is shown.
        if (!this.resultList.isEmpty()){
            mainLay.setVisibility(View.VISIBLE);
            // Every result adds a marker at its scheduled date, and those on dateNow also go into
            // the list. For example, with three results of which one falls on dateNow, three
            // markers are set and the counter reads 1 Unit.
            List<DataCommissioningResult> listByDay = new ArrayList<>();
            List<Event> events = new ArrayList<>();

            for (int i = 0; i < this.resultList.size(); i++){
                String dateComparison = Helper.convertStringToMyPattern(this.resultList.get(i).getScheduledCommissioningDate(),
                        "yyyy-MM-dd", "dd MMMM yyyy");
                if (dateComparison.equals(dateNow)){
                    listByDay.add(this.resultList.get(i));
                }
                long timeLong = DateFormatUtil.timeLong(this.resultList.get(i).getScheduledCommissioningDate(), "yyyy-MM-dd");
                events.add(new Event(Color.parseColor("#39b2d4"), timeLong));
            }

            adapter.getList().clear();
            adapter.updateList(listByDay);
            adapter.notifyDataSetChanged();
            tvSizeCommissioning.setText(listByDay.size() + " Unit");
            // All markers are removed before adding, because each answer redraws the whole of
            // resultList. Otherwise a second site's answer would mark the first site's dates
            // again.
            compactCalendarView.removeAllEvents();
            compactCalendarView.addEvents(events);
        }else {
            mainLay.setVisibility(View.VISIBLE);
            adapter.getList().clear();
            adapter.notifyDataSetChanged();
            compactCalendarView.removeAllEvents();
            tvSizeCommissioning.setText("0 Unit");
        }
    }

    @Override
    public void showError(Throwable e) {
        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
        DialogUtil.showToast(this, e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

}
