/*
 * Shows course-monitoring progress for the signed-in user through a chain of three requests:
 * periods, then roles for the chosen period, then details for one role. Each stage has its own
 * presenter and view callbacks, and each stage's success handler starts the next. Period results
 * fill the spinner, a spinner selection requests roles, and role results pick the first role and
 * request its details. The fields period and roleId carry the current selection into each request,
 * and dataCourseMonitorRoleList holds the rows that monitor results are merged into.
 */
package com.zenbetor.berau.hse.ui.allcourse.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CourseMonitorAdapter;
import com.zenbetor.berau.hse.adapter.CourseMonitorRoleAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.DataCourseMonitor;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.DataCourseMonitorRole;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.ResponCourseMonitor;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.ResponCourseMonitorPeriod;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.ResponCourseMonitorRole;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.Role;
import com.zenbetor.berau.hse.ui.allcourse.presenter.CourseMonitorPeriodPresenter;
import com.zenbetor.berau.hse.ui.allcourse.presenter.CourseMonitorPresenter;
import com.zenbetor.berau.hse.ui.allcourse.presenter.CourseMonitorRolePresenter;
import com.zenbetor.berau.hse.ui.allcourse.view.CourseMonitorPeriodView;
import com.zenbetor.berau.hse.ui.allcourse.view.CourseMonitorRoleView;
import com.zenbetor.berau.hse.ui.allcourse.view.CourseMonitorView;
import com.zenbetor.berau.hse.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MonitoringCourseFragment extends BaseFragment implements CourseMonitorPeriodView, CourseMonitorRoleView, CourseMonitorView, CourseMonitorRoleAdapter.CourseMonitorRoleListener, CourseMonitorAdapter.CourseMonitorListener {
    @BindView(R.id.rvCourseMonitorRole) RecyclerView rvCourseMonitorRole;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.mainLay) LinearLayout mainLay;
    @BindView(R.id.tvEmpty) TextView tvEmpty;
    @BindView(R.id.spinPeriod) Spinner spinPeriod;

    private Unbinder unbinder;
    private CourseMonitorPeriodPresenter courseMonitorPeriodPresenter;
    private CourseMonitorRolePresenter courseMonitorRolePresenter;
    private CourseMonitorPresenter courseMonitorPresenter;
    private CourseMonitorRoleAdapter courseMonitorRoleAdapter;
    /**
     * The rows shown by courseMonitorRoleAdapter. Each role response replaces this list, and each
     * monitor response updates it in place.
     */
    private List<DataCourseMonitorRole> dataCourseMonitorRoleList;
    /**
     * Must stay the same list the spinner adapter shows, because onItemSelected reads a period
     * from here by spinner position.
     */
    private List<Integer> periodList;
    /**
     * The current selection sent with role and monitor requests. Both fields start at 0 and are
     * set from responses and user choices.
     */
    private int period = 0;
    private int roleId = 0;

    public MonitoringCourseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitoring_course, container, false);
        unbinder = ButterKnife.bind(this, view);

        courseMonitorPeriodPresenter = new CourseMonitorPeriodPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        courseMonitorPeriodPresenter.attachView(this);

        courseMonitorRolePresenter = new CourseMonitorRolePresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        courseMonitorRolePresenter.attachView(this);

        courseMonitorPresenter = new CourseMonitorPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        courseMonitorPresenter.attachView(this);

        dataCourseMonitorRoleList = new ArrayList<>();
        periodList = new ArrayList<>();

        courseMonitorRoleAdapter = new CourseMonitorRoleAdapter(getContext(), this, this);
        rvCourseMonitorRole.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCourseMonitorRole.setAdapter(courseMonitorRoleAdapter);

        loadDataPeriod();
        // A refresh restarts the whole chain from the period request rather than reloading only
        // the current role.
        swipeRefresh.setOnRefreshListener(() -> loadDataPeriod());
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        spinPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, with periodList [5, 7], picking position 1 sets period to 7 and
                // requests the roles for 7.
                period = periodList.get(position);
                loadDataRole();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return view;
    }

    private void loadDataPeriod() {
        // Clears both the adapter and the role list so rows from the previous period do not show
        // while the new chain runs.
        courseMonitorRoleAdapter.clear();
        dataCourseMonitorRoleList.clear();
        // Request bodies are integer maps. Each later stage sends the keys of the earlier one plus
        // its own: role requests add "period" and monitor requests add "role_id".
        HashMap<String, Integer> data = new HashMap<>();
        data.put("user_id", getSessionManager().getUserSintesis());
        courseMonitorPeriodPresenter.courseMonitorPeriod(data);
    }

    private void loadDataRole() {
        HashMap<String, Integer> data = new HashMap<>();
        data.put("user_id", getSessionManager().getUserSintesis());
        data.put("period", period);
        courseMonitorRolePresenter.courseMonitorRole(data);
    }

    private void loadDataMonitor() {
        HashMap<String, Integer> data = new HashMap<>();
        data.put("user_id", getSessionManager().getUserSintesis());
        data.put("period", period);
        data.put("role_id", roleId);
        courseMonitorPresenter.courseMonitor(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Detaches every presenter that onCreateView attached.
        courseMonitorPresenter.detachView();
        courseMonitorRolePresenter.detachView();
        courseMonitorPeriodPresenter.detachView();
    }

    /**
     * Period
     * */

    @Override
    public void onSuccessMonitorPeriod(ResponCourseMonitorPeriod responCourseMonitorPeriod) {
        // A null status counts as failure, like any status other than 200. A null or empty data
        // list leaves the spinner and content unchanged.
        if (responCourseMonitorPeriod.getStatus() != null && responCourseMonitorPeriod.getStatus() == 200) {
            if (responCourseMonitorPeriod.getData() != null && responCourseMonitorPeriod.getData().size() != 0) {
                // Initialize period list from API response
                periodList = responCourseMonitorPeriod.getData();

                // Create adapter using periodList directly
                ArrayAdapter<Integer> spinPeriodAdapter = new ArrayAdapter<Integer>(getContext(), R.layout.custom_spinner, R.id.nameSpin, periodList) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView textView = view.findViewById(R.id.nameSpin);
                        textView.setTextColor(Color.BLACK);
                        return view;
                    }
                };

                spinPeriod.setAdapter(spinPeriodAdapter);
                // No role request is made here. It follows from the item-selected listener
                // registered in onCreateView.
                spinPeriod.setSelection(0, false);
            }
        } else {
            mainLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailedMonitorPeriod(String error) {
        mainLay.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPeriod() {
        // Hides the content while periods load; hideLoadingPeriod shows it again.
        swipeRefresh.setRefreshing(true);
        mainLay.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingPeriod() {
        swipeRefresh.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
    }

    /**
     * Role
     * */

    @Override
    public void onSuccessMonitorRole(ResponCourseMonitorRole responCourseMonitorRole) {
        if (responCourseMonitorRole.getStatus() != null && responCourseMonitorRole.getStatus() == 200) {
            if (responCourseMonitorRole.getData() != null && responCourseMonitorRole.getData().size() != 0) {
                // The response becomes the shared row list. The first row is marked open and its
                // role id is chosen, so the details request is for the row shown expanded.
                dataCourseMonitorRoleList = responCourseMonitorRole.getData();
                courseMonitorRoleAdapter.updateList(dataCourseMonitorRoleList);
                dataCourseMonitorRoleList.get(0).setOpen(true);
                roleId = responCourseMonitorRole.getData().get(0).getRoleId();
                loadDataMonitor();
            }
        } else {
            // On a non-200 status the server message replaces the rows. A status of 200 with empty
            // data changes nothing here.
            tvEmpty.setText(responCourseMonitorRole.getMessage());
            tvEmpty.setVisibility(View.VISIBLE);
            rvCourseMonitorRole.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailedMonitorRole(String error) {
        tvEmpty.setText(error);
        tvEmpty.setVisibility(View.VISIBLE);
        rvCourseMonitorRole.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingRole() {
        // Hides both the empty text and the rows during the load. hideLoadingRole shows the rows
        // again but not tvEmpty.
        tvEmpty.setVisibility(View.GONE);
        rvCourseMonitorRole.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(true);
        mainLay.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingRole() {
        swipeRefresh.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
        rvCourseMonitorRole.setVisibility(View.VISIBLE);
    }

    /**
     * Monitor
     * */

    @Override
    public void onSuccessMonitor(ResponCourseMonitor responCourseMonitor) {
        if (responCourseMonitor.getStatus() != null && responCourseMonitor.getStatus() == 200) {
            if (responCourseMonitor.getData() != null && responCourseMonitor.getData().size() != 0) {
                // Details apply only to the row whose role id equals roleId. The first entry of
                // the response supplies both its role list and its progress. An empty role list is
                // stored as null, like a missing one.
                for (DataCourseMonitorRole item : dataCourseMonitorRoleList) {
                    if (item.getRoleId() == roleId) {
                        if (responCourseMonitor.getData().get(0).getRole() != null && responCourseMonitor.getData().get(0).getRole().size() != 0) {
                            item.setRole(responCourseMonitor.getData().get(0).getRole());
                        } else {
                            item.setRole(null);
                        }

                        if (responCourseMonitor.getData().get(0).getProgress() != null) {
                            item.setProgress(responCourseMonitor.getData().get(0).getProgress());
                        } else {
                            item.setProgress(null);
                        }
                    }
                }
            } else {
                // Empty data clears the current row's role and progress without an info message. A
                // non-200 status clears them too and passes the server message to the adapter.
                resetRoleAndProgress();
            }
        } else {
            resetRoleAndProgress();
            courseMonitorRoleAdapter.setInfoEmpty(responCourseMonitor.getMessage());
        }

        // Every path ends by handing the list back to the adapter, so the merged or cleared row is
        // redrawn.
        courseMonitorRoleAdapter.updateList(dataCourseMonitorRoleList);
    }

    @Override
    public void onFailedMonitor(String error) {
        resetRoleAndProgress();
        courseMonitorRoleAdapter.setInfoEmpty(error);
        courseMonitorRoleAdapter.updateList(dataCourseMonitorRoleList);
    }

    @Override
    public void showLoadingMonitor() {
        // Clears the previous info message before entering the loading state, so an earlier error
        // does not stay visible.
        courseMonitorRoleAdapter.setInfoEmpty("");
        courseMonitorRoleAdapter.setLoading(true);
    }

    @Override
    public void hideLoadingMonitor() {
        courseMonitorRoleAdapter.setLoading(false);
    }

    @Override
    public void showError(Throwable error) {
        // Hides all content; the swipe spinner is not stopped here.
        mainLay.setVisibility(View.GONE);
    }

    @Override
    public void onCourseMonitorClick(Role dataRole) {
        // Passes the role's name and url to WebViewActivity under "urlTitle" and "url", with
        // fromCourseMonitor set to true.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("urlTitle", dataRole.getName());
        intent.putExtra("url", dataRole.getUrl());
        intent.putExtra("fromCourseMonitor", true);
        startActivity(intent);
    }

    @Override
    public void onCourseMonitorRoleClick(DataCourseMonitorRole dataCourseMonitorRole) {
        // Takes the adapter's list as the shared list, so later merges work on the same row
        // objects the adapter shows.
        dataCourseMonitorRoleList = courseMonitorRoleAdapter.getList();
        roleId = dataCourseMonitorRole.getRoleId();
        // Details are fetched only when the tapped row is open; tapping a closed row changes
        // roleId without a request.
        if (dataCourseMonitorRole.getOpen()) {
            loadDataMonitor();
        }
    }

    /**
     * Touches only the current role's row; other rows keep their loaded details.
     */
    private void resetRoleAndProgress() {
        for (DataCourseMonitorRole item : dataCourseMonitorRoleList) {
            if (item.getRoleId() == roleId) {
                item.setRole(null);
                item.setProgress(null);
            }
        }
    }
}
