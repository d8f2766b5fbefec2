/*
 * Lists the signed-in user's self-socialization quizzes and lets the user filter the list, reset
 * it or open a quiz. BeGemsPresenter fetches the quizzes for getUserId() plus status, type, name
 * and date filters, and answers through getTasklistSosman or showError; the first load uses empty
 * filters. The filter menu starts DialogBegemsFilterActivity under request code 1051, and the
 * extras it returns become the filters for a new load. Selecting a quiz stores it in
 * BaseApplication and then starts DetailTasklistSosmanActivity, which reads it from there.
 */
package com.zenbetor.berau.hse.ui.begems.tasklist;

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

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.begems.TasklistBegemsAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuiz;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;
import com.zenbetor.berau.hse.data.entity.begems.DataOfflineSosman;
import com.zenbetor.berau.hse.data.repository.OfflineSosmanRepositoryImpl;
import com.zenbetor.berau.hse.ui.begems.BeGemsPresenter;
import com.zenbetor.berau.hse.ui.begems.BeGemsView;
import com.zenbetor.berau.hse.ui.dialog.begems.DialogBegemsFilterActivity;
import com.google.gson.Gson;
import com.pluscubed.recyclerfastscroll.RecyclerFastScroller;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class TasklistPengerjaanActivity extends BaseActivity implements BeGemsView, TasklistBegemsAdapter.OnItemSelected {
    /**
     * Parses the filter dialog's date extras in dd/MM/yyyy form. SimpleDateFormat keeps internal
     * state, so this shared instance suits main-thread use only, as here.
     */
    private static final DateFormat DF = new SimpleDateFormat("dd/MM/yyyy");

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_tasklist_begems)
    RecyclerView rvTasklistBegems;
    @BindView(R.id.ll_tasklist)
    LinearLayout viewlayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Found with findViewById rather than bound, and attached to both the adapter and the
     * RecyclerView in initView.
     */
    private RecyclerFastScroller fastScroller;
    private AlertDialog loadingDialog;
    private BaseApplication application;
    TasklistBegemsAdapter adapter;
    /**
     * Backing list shared with the adapter. Results are copied into it in place, so the adapter
     * keeps the same reference.
     */
    List<BegemsSelfSocializationQuiz> sosmanlist;
    BeGemsPresenter presenter;

    /**
     * Filters last returned by the filter dialog. Empty strings and null dates are the same values
     * that the unfiltered loads pass.
     */
    private String quizTipe;
    private String quizName;
    private String quizStatus;
    private Date quizStartDate;
    private Date quizEndDate;

    private DataOfflineSosman dataOfflineSosman;
    private OfflineSosmanRepositoryImpl repo = new OfflineSosmanRepositoryImpl();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist_pengerjaan);
        fastScroller = (RecyclerFastScroller) findViewById(R.id.fastScroll);
        ButterKnife.bind(this);
        application = (BaseApplication) getApplicationContext();
        initView();
        //loading Data
        loadingData(getSessionManager().getUserId(), "", "", "", null, null);
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.label_begems_tasklist));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The presenter is attached here, before onCreate calls loadingData, because its results
        // come back through this activity as the view.
        loadingDialog = getLoadingDialog(viewlayout, this);
        presenter = new BeGemsPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        sosmanlist = new ArrayList<>();
        adapter = new TasklistBegemsAdapter(this, sosmanlist, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTasklistBegems.setLayoutManager(layoutManager);
        rvTasklistBegems.setAdapter(adapter);
        fastScroller.attachAdapter(adapter);
        fastScroller.attachRecyclerView(rvTasklistBegems);
    }

    /**
     * Results arrive later through getTasklistSosman or showError, not as a return value.
     */
    private void loadingData(Integer employeeId, String status, String quizType, String nameQuiz, Date dateStart, Date dateEnd) {
        presenter.getDataTasklistSosman(employeeId, status, quizType, nameQuiz, dateStart, dateEnd);
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter_begems, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Request code 1051 ties this launch to the matching case in onActivityResult, and
        // history_sosman is passed as false.
        if(item.getItemId() == R.id.action_filter) {
            Intent intent = new Intent(this, DialogBegemsFilterActivity.class);
            intent.putExtra("history_sosman", false);
            startActivityForResult(intent, 1051);
            return true;
        }
        // Reset reloads with the same empty filters as onCreate, but leaves the stored filter
        // fields as they were.
        if(item.getItemId() == R.id.action_reset) {
            startLoadingDialog(loadingDialog);
            loadingData(getSessionManager().getUserId(), "", "", "", null, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing; the extras are only read after RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1051 :
                // A missing string extra becomes an empty string, matching the unfiltered load.
                quizTipe = data.getStringExtra("quizType") != null ? data.getStringExtra("quizType"): "";
                quizName = data.getStringExtra("quizName") != null ? data.getStringExtra("quizName") : "";
                quizStatus = data.getStringExtra("quizStatus") != null ? data.getStringExtra("quizStatus") : "";
                try {
                    // A date that fails to parse is only logged, and the field keeps its previous
                    // value; a missing extra sets the field to null.
                    quizStartDate = data.getStringExtra("quizStart") != null ? DF.parse(data.getStringExtra("quizStart")) : null;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    quizEndDate = data.getStringExtra("quizEnd") != null ? DF.parse(data.getStringExtra("quizEnd")) : null;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startLoadingDialog(loadingDialog);
                loadingData(getSessionManager().getUserId(), quizStatus, quizTipe, quizName, quizStartDate, quizEndDate);
                break;
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // An error shows the empty view but leaves the current rows in the list.
        Timber.w(throwable);
        stopLoadingDialog(loadingDialog);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void getTasklistSosman(List<BegemsSelfSocializationQuiz> sosmanlistresult) {
        stopLoadingDialog(loadingDialog);
        // Both branches clear the shared list before notifying the adapter, so old rows never
        // remain. The empty view is shown only when no quizzes came back.
        if(sosmanlistresult.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            sosmanlist.clear();
            adapter.notifyDataSetChanged();
        } else {
            llEmpty.setVisibility(View.GONE);
            sosmanlist.clear();
            sosmanlist.addAll(sosmanlistresult);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSelected(BegemsSelfSocializationQuiz begemsSosmanData) {
        nextDetail(begemsSosmanData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the pairing with attachView made in initView.
        presenter.detachView();
    }

    private void nextDetail(BegemsSelfSocializationQuiz data) {
        Intent intent = new Intent(this, DetailTasklistSosmanActivity.class);
        // The quiz is passed through the application object rather than the intent. It must be set
        // before startActivity, because the detail screen reads it in onCreate.
        application.setBegemsQuiz(data);
        startActivity(intent);
    }

    /**
     * The history callback of BeGemsView is left empty on this screen.
     */
    @Override
    public void getHistoryListSosman(List<BegemsSelfSocializationQuizResult> historysosmanlist) {

    }
}
