/*
 * Lists the current user's finished socialization quizzes and reloads them whenever the filter
 * changes. onCreate binds the views, and initView sets up the toolbar, presenter, loading dialog,
 * list and fast scroller. The first load then runs with no filter. The filter menu item opens the
 * filter dialog for a result under request code 1051, and onActivityResult turns that result into
 * a new query; the reset item reloads with no filter. The presenter answers through
 * getHistoryListSosman or showError.
 */
package com.zenbetor.berau.hse.ui.begems.riwayat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.begems.HistoryBegemsAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuiz;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;
import com.zenbetor.berau.hse.ui.begems.BeGemsPresenter;
import com.zenbetor.berau.hse.ui.begems.BeGemsView;
import com.zenbetor.berau.hse.ui.dialog.begems.DialogBegemsFilterActivity;
import com.pluscubed.recyclerfastscroll.RecyclerFastScroller;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * History of the user's socialization quiz results (passed or not passed), with the same filter
 * dialog as the quiz task list, opened in history mode.
 */
public class RiwayatPengerjaanActivity extends BaseActivity implements BeGemsView, HistoryBegemsAdapter.OnItemSelected {
    /**
     * Filter dates come back from the filter dialog as dd/MM/yyyy.
     */
    private static final DateFormat DF = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * An empty status filter means both finished outcomes.
     */
    private static final String ALL_STATUS = "PASSED,NOT_PASSED";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_tasklist_begems)
    RecyclerView rvRiwayatBegems;
    @BindView(R.id.ll_tasklist)
    LinearLayout viewlayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private RecyclerFastScroller fastScroller;
    private AlertDialog loadingDialog;
    private HistoryBegemsAdapter adapter;
    private List<BegemsSelfSocializationQuizResult> historyList;
    private BeGemsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist_pengerjaan);
        // The fast scroller is looked up by id rather than bound, and it must be found before
        // initView attaches it.
        fastScroller = (RecyclerFastScroller) findViewById(R.id.fastScroll);
        ButterKnife.bind(this);
        initView();
        // Empty strings and null dates mean no filter; loadingData turns the empty status into
        // ALL_STATUS.
        loadingData("", "", "", null, null);
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.label_begems_riwayat));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        loadingDialog = getLoadingDialog(viewlayout, this);
        presenter = new BeGemsPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        historyList = new ArrayList<>();
        adapter = new HistoryBegemsAdapter(this, historyList, this);
        rvRiwayatBegems.setLayoutManager(new LinearLayoutManager(this));
        rvRiwayatBegems.setAdapter(adapter);
        fastScroller.attachAdapter(adapter);
        fastScroller.attachRecyclerView(rvRiwayatBegems);
    }

    private void loadingData(String status, String quizType, String nameQuiz, Date dateStart, Date dateEnd) {
        // Only the status gets a default: "" becomes "PASSED,NOT_PASSED", while a chosen status
        // such as "PASSED" is sent unchanged. The type, name and both dates are passed on as
        // given.
        presenter.getDataHistorySosman(getSessionManager().getUserId(), status.isEmpty() ? ALL_STATUS : status,
                quizType, nameQuiz, dateStart, dateEnd);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter_begems, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen but does not return, so the remaining checks still run and
        // super still receives the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_filter) {
            Intent intent = new Intent(this, DialogBegemsFilterActivity.class);
            intent.putExtra("history_sosman", true);
            // 1051 is the request code that onActivityResult checks to recognise the filter
            // dialog's answer.
            startActivityForResult(intent, 1051);
            return true;
        }
        if (item.getItemId() == R.id.action_reset) {
            startLoadingDialog(loadingDialog);
            // Reset shows the loading dialog and reloads with every filter cleared.
            loadingData("", "", "", null, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog, or the answer to any other request, leaves the current list as it
        // is.
        if (resultCode != Activity.RESULT_OK || requestCode != 1051) {
            return;
        }
        // Each missing text extra becomes "", so loadingData sees no filter for it.
        String quizType = data.getStringExtra("quizType") != null ? data.getStringExtra("quizType") : "";
        String quizName = data.getStringExtra("quizName") != null ? data.getStringExtra("quizName") : "";
        String quizStatus = data.getStringExtra("quizStatus") != null ? data.getStringExtra("quizStatus") : "";
        startLoadingDialog(loadingDialog);
        // The dates arrive as text and are parsed here; a missing or unreadable date becomes null.
        loadingData(quizStatus, quizType, quizName, parseDate(data.getStringExtra("quizStart")), parseDate(data.getStringExtra("quizEnd")));
    }

    private Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            // Expects the dialog's dd/MM/yyyy form: a two-digit day and month and a four-digit
            // year, separated by slashes.
            return DF.parse(date);
        } catch (ParseException e) {
            // Text that does not match DF is logged and treated like a missing date, so null is
            // sent for that bound.
            Timber.w(e);
            return null;
        }
    }

    @Override
    public void getHistoryListSosman(List<BegemsSelfSocializationQuizResult> results) {
        stopLoadingDialog(loadingDialog);
        historyList.clear();
        // The adapter was given historyList, so the rows are refilled in place before the adapter
        // is notified.
        historyList.addAll(results);
        adapter.notifyDataSetChanged();
        // The empty view shows for zero results and hides otherwise; the list itself stays visible
        // in both cases.
        llEmpty.setVisibility(results.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Left empty because this screen asks its presenter only for history, through
     * getDataHistorySosman.
     */
    @Override
    public void getTasklistSosman(List<BegemsSelfSocializationQuiz> begemsSelfSocializationQuizzes) {

    }

    @Override
    public void showError(Throwable throwable) {
        Timber.w(throwable);
        stopLoadingDialog(loadingDialog);
        // After an error the empty view is shown, while rows from an earlier load stay in the
        // list.
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelected(BegemsSelfSocializationQuizResult bean) {
        // History rows are read-only.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initView.
        presenter.detachView();
    }
}
