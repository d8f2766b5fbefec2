/*
 * Shows a month calendar of scheduled commissioning units in a bottom sheet, marks each scheduled
 * date, and lists the units for one selected day. onCreateView wires the views, presenter and
 * calendar, then loadData picks a request path from the user's privilege codes. Results come back
 * through showDataScheduledCommissioning, either directly or after successGetPic sends one request
 * per active PIC site. Every response for a load is merged into the results field, and onDayClick
 * filters that field locally without a new request. While a load runs, the swipe spinner is on and
 * mainLay is hidden until a callback ends that state.
 */
package com.zenbetor.berau.hse.ui.commissioning.executioncalendar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ExecutionCalendarAdapter;
import com.zenbetor.berau.hse.base.BaseBottomFragment;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPic;
import com.zenbetor.berau.hse.util.DateFormatUtil;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.zenbetor.berau.hse.util.Helper;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Acts as the presenter's ExecutionView and as the adapter's row-click listener.
 */
public class ExecutionCalendarFragment extends BaseBottomFragment implements ExecutionView, ExecutionCalendarAdapter.EventCalListener {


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
    private ExecutionPresenter presenter;
    private ExecutionCalendarAdapter adapter;
    /**
     * Every result of the current load, merged across responses; loadData replaces it with a fresh
     * list each time.
     */
    private List<DataCommissioningResult> results;
    /**
     * Month is 1-based here: Calendar.MONTH gives 0 for January, so initCalender adds 1 to match
     * the "M" pattern used on clicks and scrolls, which gives 1.
     */
    private int curYear, curMonth;
    /**
     * Selected day as "dd MMMM yyyy" text; scheduled dates are converted to that pattern and
     * compared as strings, so a match needs both sides to use the same month names.
     */
    private String dateNow;
    private SimpleDateFormat dateFormatForMonth;
    /**
     * Relation paths passed as the expand argument of every getCalendarCommissioning call; the PIC
     * lookup uses its own two-entry list.
     */
    final String[] expand = {
            "unit.company",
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
            "histories"

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_execution_calendar, container, false);
        // Binding must come first, because initView, initCalender and loadData all use the bound
        // view fields.
        ButterKnife.bind(this, view);
        // The presenter must exist before loadData, which sends the first request through it.
        presenter = new ExecutionPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        // initView runs before initCalender because it creates dateFormatForMonth, which the month
        // title needs, and before loadData because it creates results and the adapter.
        initView();
        initCalender();
        loadData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Waits for a layout pass, when the bottom sheet frame exists inside the dialog, then
        // opens the sheet fully expanded.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the sheet is expanded a single time, not again on every later
                // layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                if (dialog != null) {
                    FrameLayout bottomSheet = (FrameLayout) dialog
                            .findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet)
                                .setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });
    }

    private void initView() {
        dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        results = new ArrayList<>();
        adapter = new ExecutionCalendarAdapter(this);
        rvListCommissioning.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvListCommissioning.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pulling to refresh repeats loadData for the same privileges and the same selected day.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
    }

    private void initCalender() {
        // Starts on today, so the first load lists today's units.
        curYear = Calendar.getInstance().get(Calendar.YEAR);
        curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        dateNow = sdf.format(Calendar.getInstance().getTime());
        currentMonth.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));
        compactCalendarView.setUseThreeLetterAbbreviation(true);
        // The list after a month scroll is set by onMonthScroll, which moves dateNow to the new
        // month's first day.
        compactCalendarView.shouldSelectFirstDayOfMonthOnScroll(false);
        btPrevMonth.setOnClickListener(view -> compactCalendarView.scrollLeft());
        btNextMoth.setOnClickListener(view -> compactCalendarView.scrollRight());

        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.getDefault());
                curYear = Integer.parseInt(year.format(dateClicked));

                SimpleDateFormat month = new SimpleDateFormat("M", Locale.getDefault());
                curMonth = Integer.parseInt(month.format(dateClicked));

                SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                dateNow = sdf.format(dateClicked);

                List<DataCommissioningResult> list = new ArrayList<>();
                for (int i = 0; i < results.size(); i++) {
                    String scheduledDate = Helper.convertStringToMyPattern(results.get(i).getScheduledCommissioningDate(), "yyyy-MM-dd", "dd MMMM yyyy");
                    if (scheduledDate.equals(dateNow)) {
                        list.add(results.get(i));
                    }
                }
                // Cleared before updateList so the rows show only the clicked day.
                adapter.getList().clear();
                adapter.updateList(list);
                adapter.notifyDataSetChanged();
                // The count is the number of matches; for example, 3 results on that day show "3
                // Unit".
                tvSizeCommissioning.setText(list.size() + " Unit");
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                compactCalendarView.setCurrentDate(firstDayOfNewMonth);
                currentMonth.setText(dateFormatForMonth.format(firstDayOfNewMonth));
                SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.getDefault());
                curYear = Integer.parseInt(year.format(firstDayOfNewMonth));
                SimpleDateFormat month = new SimpleDateFormat("M", Locale.getDefault());
                curMonth = Integer.parseInt(month.format(firstDayOfNewMonth));
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                dateNow = sdf.format(firstDayOfNewMonth);
                loadData();
            }
        });
    }

    private void loadData() {
        // Collects the user's privilege codes from the session and then chooses one request path;
        // the first matching code wins, so COMMISSIONING_SUPTENT takes precedence over
        // COMMISSIONING_SCHEDULING, which precedes COMMISSIONING_REVISI.
        List<String> privilegeCodes = new ArrayList<>();
        privilegeCodes.clear();
        for (int i = 0; i < getSessionManager().getUserPrivileges().size(); i++) {
            privilegeCodes.add(getSessionManager().getUserPrivileges().get(i).getCode());
        }
        // A fresh list means responses from an earlier month or refresh are not merged into this
        // load.
        results = new ArrayList<>();

        if (privilegeCodes.contains("COMMISSIONING_SUPTENT")) {
            // SUPTENT passes neither a site nor a company, while REVISI passes the session's
            // company id as the unit company.
            presenter.getCalendarCommissioning(null, null, expand);
        } else if (privilegeCodes.contains("COMMISSIONING_SCHEDULING")) {
            // Scheduling users are resolved through their PIC records first; the calendar request
            // follows in successGetPic.
            getDataSiteFromPIC();
        } else if (privilegeCodes.contains("COMMISSIONING_REVISI")) {
            presenter.getCalendarCommissioning(null, Integer.valueOf(getSessionManager().getCompanyId()), expand);
        } else {
            // With none of the three codes, no request is sent, so the spinner is stopped and
            // content shown here, returning before the loading state below.
            Timber.d("DEVELOPER Not Found Role");
            swipeRefreshLayout.setRefreshing(false);
            mainLay.setVisibility(View.VISIBLE);
            return;
        }
        // Loading state: content hidden and spinner on until showDataScheduledCommissioning,
        // showError or the PIC callbacks end it.
        mainLay.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        Timber.d("Current Month and Year" + curMonth + curYear);
    }

    private void getDataSiteFromPIC() {
        // Privilege and site are expanded so successGetPic can read each record's site id.
        String[] expandPic = new String[]{
                "privilege",
                "site"
        };
        presenter.getDataPic(getSessionManager().getUserId(), null, expandPic);
    }


    @Override
    public void onEventCalClick(DataCommissioningResult dataCal) {
        Timber.d("DEVELOPER : READONLY");
    }

    @Override
    public void successGetPic(List<DataPic> dataPic) {
        if (dataPic.size() != 0) {
            boolean requested = false;
            for (DataPic pic :
                    dataPic) {
                if (pic.getIsActive()) {
                    presenter.getCalendarCommissioning(pic.getSite().getId(), null, expand);
                    requested = true;
                }
            }
            // With no active record no request went out, so nothing else would end the loading
            // state; it is ended here.
            if (!requested) {
                swipeRefreshLayout.setRefreshing(false);
                mainLay.setVisibility(View.VISIBLE);
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
            mainLay.setVisibility(View.VISIBLE);
            Timber.d("PIC belum dimapping");
        }
    }

    @Override
    public void failedGetPic() {
        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
        Timber.d("Gagal Mendapatkan PIC belum dimapping");
    }

    @Override
    public void showDataScheduledCommissioning(List<DataCommissioningResult> results) {
        swipeRefreshLayout.setRefreshing(false);
        // Kept so onDayClick can filter without another request. Each site's results are added
        // to those of the others; a result already held is not added twice.
        for (DataCommissioningResult result : results) {
            if (!this.results.contains(result)) this.results.add(result);
        }
        if (!this.results.isEmpty()) {
            mainLay.setVisibility(View.VISIBLE);

            // Rebuilds the day list for dateNow and one calendar marker per held result from the
            // merged results, so each further site's response redraws everything.
            List<DataCommissioningResult> list = new ArrayList<>();
            List<Event> events = new ArrayList<>();
            for (int i = 0; i < this.results.size(); i++) {
                String scheduledDate = Helper.convertStringToMyPattern(this.results.get(i).getScheduledCommissioningDate(), "yyyy-MM-dd", "dd MMMM yyyy");
                if (scheduledDate.equals(dateNow)) {
                    list.add(this.results.get(i));
                }
                long time = DateFormatUtil.timeLong(this.results.get(i).getScheduledCommissioningDate(), "yyyy-MM-dd");
                events.add(new Event(Color.parseColor("#39b2d4"), time));
            }
            adapter.getList().clear();
            adapter.updateList(list);
            adapter.notifyDataSetChanged();
            tvSizeCommissioning.setText(list.size() + " Unit");
            // Old markers are removed first so markers from an earlier response or month do not
            // stay next to the new ones.
            compactCalendarView.removeAllEvents();
            compactCalendarView.addEvents(events);
        } else {
            // Nothing is held, so the list, markers and count are reset to empty.
            mainLay.setVisibility(View.VISIBLE);
            adapter.getList().clear();
            adapter.notifyDataSetChanged();
            compactCalendarView.removeAllEvents();
            tvSizeCommissioning.setText("0 Unit");
        }
    }

    @Override
    public void showError(Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
        DialogUtil.showToast(context, throwable.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching keeps the presenter from delivering responses that arrive after the fragment
        // is destroyed.
        presenter.detachView();
    }

}
