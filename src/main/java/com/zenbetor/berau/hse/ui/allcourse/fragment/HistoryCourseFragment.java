/*
 * Shows the signed-in user's courses in a searchable list and opens a course's detail screen on
 * tap. onCreateView binds the views, attaches a MyCoursePresenter and starts a first load. The
 * presenter answers through onSuccessGetMyCourse or showError. The field list keeps the visible
 * courses from the latest response and is the source every search filters from. Pull-to-refresh
 * repeats the same load, and onDestroyView unbinds the views and detaches the presenter.
 */
package com.zenbetor.berau.hse.ui.allcourse.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CourseHistoryAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.sintesis.mycourse.DataMyCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.mycourse.ResponMyCourse;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseActivity;
import com.zenbetor.berau.hse.ui.allcourse.presenter.MyCoursePresenter;
import com.zenbetor.berau.hse.ui.allcourse.view.MyCourseView;

import java.util.ArrayList;
import java.util.List;

public class HistoryCourseFragment extends BaseFragment implements CourseHistoryAdapter.CourseHistoryListener, MyCourseView {

    private MyCoursePresenter presenter;
    private CourseHistoryAdapter adapter;
    private Unbinder unbinder;
    /**
     * Holds only courses whose visible flag is 1. It is cleared at the start of each load and
     * refilled in onSuccessGetMyCourse.
     */
    List<DataMyCourse> list;
    @BindView(R.id.rvMyCourse) RecyclerView rvMyCourse;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mainLay) RelativeLayout mainLay;
    @BindView(R.id.textEmpty) TextView textEmpty;
    @BindView(R.id.etCari) EditText etCari;

    public HistoryCourseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_history_course, container, false);
        unbinder = ButterKnife.bind(this, view);

        list = new ArrayList<>();

        presenter = new MyCoursePresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        adapter = new CourseHistoryAdapter(getContext(), this);
        rvMyCourse.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvMyCourse.setAdapter(adapter);
        etCari.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // onPullRefresh only registers the listener, so this direct loadData call is what fetches
        // data when the screen first opens.
        onPullRefresh();
        loadData();
        initEvent();

        return view;
    }

    private void initEvent() {
        // The keyboard search key filters only when text is present, then hides the keyboard and
        // drops focus. Returning true consumes the action.
        etCari.setOnEditorActionListener((v, actionId, event) -> {
            boolean isHandled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!etCari.getText().toString().isEmpty()) {
                    filterList();
                }
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm.isAcceptingText()) {
                    imm.hideSoftInputFromWindow(etCari.getWindowToken(), 0);
                }
                etCari.clearFocus();
                isHandled = true;
            }
            return isHandled;
        });

        etCari.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every edit. Clearing the field restores the full list.
                filterList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void filterList() {
        // Matching is a case-insensitive substring test on the display name. For example, typing
        // "fire" keeps "Basic Fire Safety" and drops "First Aid".
        if (etCari.length() != 0) {
            // This local list shadows the field, so the field stays the full set and each later
            // edit filters from all courses again.
            List<DataMyCourse> list = new ArrayList<>();
            for (DataMyCourse item : this.list) {
                if (item.getDisplayname().toLowerCase().contains(etCari.getText().toString().toLowerCase())) {
                    list.add(item);
                    adapter.updateList(list);
                    adapter.notifyDataSetChanged();
                }
            }

            // The adapter is updated only when an item matches, so with no match it keeps its
            // previous rows and the toast is the only signal.
            if (list.size() == 0) {
                Toast.makeText(getContext(), "Data tidak ditemukan", Toast.LENGTH_SHORT).show();
            }
        } else {
            adapter.updateList(this.list);
            adapter.notifyDataSetChanged();
        }
    }

    private void onPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadData();
        });
    }

    private void loadData() {
        // Clearing first keeps a refresh from appending the new response onto the old courses.
        list.clear();
        swipeRefreshLayout.setRefreshing(true);
        // The content stays hidden until a success response arrives. showError only stops the
        // spinner, so after a failure it stays hidden until the next load.
        mainLay.setVisibility(View.GONE);
        presenter.getMyCourse(getSessionManager().getUserSintesis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and then the presenter, pairing the bind and attachView made in
        // onCreateView.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onMyCourseClick(DataMyCourse responMyCourse) {
        // DetailCourseActivity receives the course under the keys "titleCourse" and "courseId", so
        // both sides must use these names.
        Intent i = new Intent(getContext(), DetailCourseActivity.class);
        i.putExtra("titleCourse", responMyCourse.getDisplayname());
        i.putExtra("courseId", responMyCourse.getId());
        startActivity(i);
    }

    @Override
    public void onSuccessGetMyCourse(ResponMyCourse responMyCourses) {
        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
        // A getError() value of false means the data is used; true leads to the empty-text branch.
        if (!responMyCourses.getError()) {
            if (responMyCourses.getData().size() == 0) {
                textEmpty.setVisibility(View.VISIBLE);
                rvMyCourse.setVisibility(View.GONE);
            } else {
                textEmpty.setVisibility(View.GONE);
                rvMyCourse.setVisibility(View.VISIBLE);
                for (int i = 0; i < responMyCourses.getData().size(); i++) {
                    DataMyCourse dataMyCourse = responMyCourses.getData().get(i);
                    // Only entries whose visible value is 1 are kept; null or any other value is
                    // skipped. For example, visible values 1, 0 and null add one course. If none
                    // qualify, the recycler is still shown but has no rows.
                    if (dataMyCourse.getVisible() != null) {
                        if (dataMyCourse.getVisible() == 1) {
                            list.add(dataMyCourse);
                        }
                    }
                }
                adapter.updateList(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            // The server message replaces the empty text only when it is non-empty; otherwise the
            // layout's own text stays.
            if (responMyCourses.getMessage() != null && !responMyCourses.getMessage().equals("")) {
                textEmpty.setText(responMyCourses.getMessage());
            }
            textEmpty.setVisibility(View.VISIBLE);
            rvMyCourse.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable error) {
        swipeRefreshLayout.setRefreshing(false);
    }
}
