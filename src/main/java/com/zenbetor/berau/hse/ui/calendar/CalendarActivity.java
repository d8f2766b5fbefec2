/*
 * Shows a month calendar of events, fetched through the presenter for the session's user, and
 * lists the events that cover a selected day. onCreate binds the views, builds the presenter and
 * adapter, sets the current year, month and day, then requests that month; the presenter answers
 * through onSuccessGetEvent or showError. curYear, curMonth, dateNow and dataEventList are shared
 * by the calendar listener and the response handler. A month scroll changes them and reloads,
 * while a day click only filters the already loaded list. Back and home go to MainActivity instead
 * of finishing when the launching intent carries a non-null "fromNotif" string.
 */
package com.zenbetor.berau.hse.ui.calendar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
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
import com.zenbetor.berau.hse.adapter.EventCalendarAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.event.DataEvent;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponEvent;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.calendar.presenter.CalEventPresenter;
import com.zenbetor.berau.hse.ui.calendar.view.CalEventView;
import com.zenbetor.berau.hse.util.DateFormatUtil;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarActivity extends BaseActivity implements
        EventCalendarAdapter.EventCalListener,
        CalEventView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    //views
    @BindView(R.id.rvEventCal)
    RecyclerView rvEvent;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mainLay)
    NestedScrollView mainLay;
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactCalendarView;
    @BindView(R.id.currentMonth)
    TextView currentMonth;
    @BindView(R.id.btPrevMonth)
    ImageView btPrevMonth;
    @BindView(R.id.btNextMonth)
    ImageView btNextMoth;

    //variables
    private EventCalendarAdapter adapter;
    private CalEventPresenter presenter;
    /**
     * Events of the last loaded month, replaced on each successful response and filtered by
     * onDayClick without a new request; it starts empty, so a day click before any response lists
     * nothing.
     */
    List<DataEvent> dataEventList;

    /**
     * curMonth is 1-based (January is 1), unlike Calendar.MONTH; both initCalender and the "M"
     * pattern below keep that convention.
     */
    private int curYear;
    private int curMonth;

    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
    /**
     * The selected day in epoch millis; events whose start-to-end range contains it, both ends
     * inclusive, go into the list.
     */
    private long dateNow = 0;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Binding must come first because initView and initCalender use the bound views; initView
        // also creates the presenter and initCalender sets curYear and curMonth, both of which
        // loadData needs.
        ButterKnife.bind(this);
        initView();
        initCalender();
        loadData();
    }

    private void loadData() {
        // Content stays hidden until onSuccessGetEvent or showError makes it visible again.
        mainLay.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        presenter.getEventByYearMonth(curYear, curMonth,getSessionManager().getUserSintesis());
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("BeEvent");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        dataEventList = new ArrayList<>();
        presenter = new CalEventPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        adapter = new EventCalendarAdapter(this);
        rvEvent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvEvent.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh reloads whatever month curYear and curMonth hold at that moment.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
    }

    private void initCalender() {
        curYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2 and curMonth becomes 3.
        curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        // Today goes through the same pattern and converter as the event dates below, so both
        // sides of the day comparisons are produced the same way.
        String date = sdf.format(Calendar.getInstance().getTime());
        dateNow = DateFormatUtil.timeLong(date, "dd MMMM yyyy");
        currentMonth.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));
        compactCalendarView.setUseThreeLetterAbbreviation(true);
        // Scrolling does not auto-select a day; onMonthScroll sets dateNow itself instead.
        compactCalendarView.shouldSelectFirstDayOfMonthOnScroll(false);

        btPrevMonth.setOnClickListener(view -> compactCalendarView.scrollLeft());

        btNextMoth.setOnClickListener(view -> compactCalendarView.scrollRight());

        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // A day click only updates these fields for the next reload; it does not request
                // data, it filters dataEventList.
                curYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.ENGLISH).format(dateClicked));
                curMonth = Integer.parseInt(new SimpleDateFormat("M", Locale.ENGLISH).format(dateClicked));
                dateNow = dateClicked.getTime();
                List<DataEvent> dt = new ArrayList<>();
                for (int i = 0; i < dataEventList.size(); i++) {
                    long timeStart = DateFormatUtil.timeLong(dataEventList.get(i).getEventDateStart(), "dd MMMM yyyy");
                    long timeEnd = DateFormatUtil.timeLong(dataEventList.get(i).getEventDateEnd(), "dd MMMM yyyy");
                    if (dateNow >= timeStart && dateNow <= timeEnd)
                        dt.add(dataEventList.get(i));
                }
                adapter.updateList(dt);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Moves the calendar's current date to the first day of the new month.
                compactCalendarView.setCurrentDate(firstDayOfNewMonth);
                currentMonth.setText(dateFormatForMonth.format(firstDayOfNewMonth));
                curYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.ENGLISH).format(firstDayOfNewMonth));
                curMonth = Integer.parseInt(new SimpleDateFormat("M",Locale.ENGLISH).format(firstDayOfNewMonth));
                // After the reload, the list shows events that cover the first day of the new
                // month.
                dateNow = firstDayOfNewMonth.getTime();
                loadData();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_event,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Any non-null "fromNotif" value sends home to MainActivity on a fresh task instead of
            // finishing.
            if (getIntent().getStringExtra("fromNotif") != null) {
                intentToMainMenu();
            } else {
                finish();
            }
        } else if (item.getItemId() == R.id.mMyEvent) {
            startActivity(new Intent(this,MyEventActivity.class));
        }
        // super still runs for both handled items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed () {
        if (getIntent().getStringExtra("fromNotif") != null) {
            intentToMainMenu();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onEventCalClick (DataEvent dataEvent) {
        Intent intent = new Intent(this,DetailEventActivity.class);
        // DetailEventActivity receives the id under the "eventId" key.
        intent.putExtra("eventId",dataEvent.getEventId());
        startActivity(intent);
    }

    @Override
    public void onSuccessGetEvent (ResponEvent responEvent) {
        // The spinner stops whatever the outcome.
        swipeRefreshLayout.setRefreshing(false);
        if (!responEvent.getError()) {
            mainLay.setVisibility(View.VISIBLE);
            // Only the first inner list of the response data is taken as this month's events.
            dataEventList = responEvent.getData().get(0);
            List<DataEvent> dt = new ArrayList<>();
            List<Event> ev = new ArrayList<>();
            for (int i = 0; i < dataEventList.size(); i++) {
                // Fallback color when courseColor is null or empty; Color.parseColor throws
                // IllegalArgumentException on a string it cannot parse.
                String color = "#3d9b35";
                if (dataEventList.get(i).getCourseColor() != null) {
                    if (!dataEventList.get(i).getCourseColor().equals(""))
                        color = dataEventList.get(i).getCourseColor();
                }
                long timeStart = DateFormatUtil.timeLong(dataEventList.get(i).getEventDateStart(), "dd MMMM yyyy");
                long timeEnd = DateFormatUtil.timeLong(dataEventList.get(i).getEventDateEnd(), "dd MMMM yyyy");
                // One calendar dot per day, stepping 86,400,000 ms (24 hours) from start while not
                // past end; a 10 to 12 June event gives three dots, and an end before the start
                // gives none.
                for (long start = timeStart; start <= timeEnd; start += 86400000) {
                    ev.add(new Event(Color.parseColor(color), start));
                }
                // Same inclusive test against dateNow as in onDayClick.
                if (dateNow >= timeStart  && dateNow <= timeEnd)
                    dt.add(dataEventList.get(i));
            }
            adapter.updateList(dt);
            adapter.notifyDataSetChanged();

            // Old dots are removed first, so reloading a month does not stack duplicates.
            compactCalendarView.removeAllEvents();
            compactCalendarView.addEvents(ev);
        } else {
            // On an error flag the list is emptied, but the calendar's dots from the previous load
            // stay.
            adapter.clear();
            adapter.notifyDataSetChanged();
            mainLay.setVisibility(View.VISIBLE);
            DialogUtil.showToast(this,responEvent.getMessage());
        }
    }

    @Override
    public void showError (Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
        // getMessage may be null, so toString is used as the toast text then.
        String message = throwable.getMessage();
        DialogUtil.showToast(this, message != null ? message : throwable.toString());
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Pairs with attachView in initView.
        presenter.detachView();
    }
    private void intentToMainMenu(){
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task, so MainActivity starts as its only
        // activity and this one goes with the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
