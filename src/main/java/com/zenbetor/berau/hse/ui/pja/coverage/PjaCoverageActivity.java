/*
 * Shows coverage status for the signed-in user, first for today and then for any day or range
 * picked in a filter dialog, with swipe-to-refresh and an online/offline menu icon. onCreate
 * builds the Merlin connectivity helpers and the presenter, attaches itself as the presenter's
 * view, sets up the list and the swipe listener, and then loads today's data. The presenter
 * answers through showStatusCoverage or showError; both stop the refresh spinner and re-enable the
 * list. The list field is shared with the adapter, so it is cleared and refilled in place rather
 * than replaced. The connectivity icon lives on a menu item created in onCreateOptionsMenu and is
 * updated by a delayed check run from onResume.
 */
package com.zenbetor.berau.hse.ui.pja.coverage;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.bepja.PjaCoverageAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataPjaCoverage;
import com.zenbetor.berau.hse.util.DateListener;
import com.zenbetor.berau.hse.util.Helper;
import com.google.android.material.snackbar.Snackbar;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PjaCoverageActivity extends BaseActivity implements PjaCoverageView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.tv_status_coverage_pja)
    TextView tvStatusCoverage;
    @BindView(R.id.rv_status_coverage_pja)
    RecyclerView rvStatusCoverage;
    @BindView(R.id.tv_status_coverage_pja_empty)
    TextView tvEmpty;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private PjaCoveragePresenter pjaCoveragePresenter;
    private PjaCoverageAdapter adapter;
    private List<DataPjaCoverage> list;

    /**
     * DF produces the day-month-year strings sent to the presenter. DF_LOCALE produces the heading
     * text, with a short month name in the Indonesian locale.
     */
    private static final DateFormat DF = new SimpleDateFormat("dd-MM-yyyy");
    private static final DateFormat DF_LOCALE = new SimpleDateFormat("dd MMM yyyy", new Locale("id", "ID"));
    private Merlin merlin;
    private MenuItem online;
    private MerlinsBeard merlinsBeard;
    /**
     * Guards the Merlin callback registration so it runs once, even though checkConnection runs on
     * every resume.
     */
    private boolean connectionCallbacksRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_pja_coverage);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.field_status_coverage_pja));
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Merlin delivers connect and disconnect callbacks, while MerlinsBeard answers the current
        // state immediately in checkConnection.
        merlin = new Merlin.Builder().withConnectableCallbacks().withDisconnectableCallbacks().build(this);
        merlinsBeard = new MerlinsBeard.Builder().build(this);
        pjaCoveragePresenter = new PjaCoveragePresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        // The view is attached before loadData runs, because the presenter's callbacks reach the
        // activity only while a view is attached.
        pjaCoveragePresenter.attachView(this);
        // iniView must run before loadData, because the result callback writes into list and
        // notifies adapter.
        iniView();
        initEvent();
        loadData();
    }

    private void iniView() {
        list = new ArrayList<>();
        // The adapter keeps this same list instance, so the later clear and addAll calls show up
        // after notifyDataSetChanged.
        adapter = new PjaCoverageAdapter(this, list);
        rvStatusCoverage.setLayoutManager(new LinearLayoutManager(this));
        rvStatusCoverage.setItemAnimator(new DefaultItemAnimator());
        rvStatusCoverage.setAdapter(adapter);
    }

    private void initEvent() {
        // A pull-to-refresh empties the shown rows and reloads today's data, not the last filter,
        // and disables the list until a callback re-enables it.
        refresh.setOnRefreshListener(() -> {
            list.clear();
            adapter.notifyDataSetChanged();
            loadData();
            rvStatusCoverage.setEnabled(false);
        });
    }

    private void loadData() {
        refresh.setRefreshing(true);
        rvStatusCoverage.setVisibility(View.GONE);
        // A null end date means only today's date, formatted with DF, is sent as the start.
        pjaCoveragePresenter.getStatusCoverage(getSessionManager().getUserId(), DF.format(new Date()), null);
        tvStatusCoverage.setText("Status Coverage " + DF_LOCALE.format(new Date()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tasklist, menu);
        // Merlin is bound here as well as in onResume, so connectivity callbacks are active once
        // the menu exists.
        merlin.bind();
        online = menu.findItem(R.id.menu_online);
        // The item is disabled and serves only as an indicator; checkConnection swaps its icon.
        online.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter action is consumed here, while Up finishes the activity and still falls
        // through to super.
        if (item.getItemId() == R.id.action_filter) {
            showDialogFilter();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showDialogFilter() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_pja_coverage_filter);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back and outside touches do not close the dialog; only Cancel, or Filter with valid
        // input, dismisses it.
        dialog.setCancelable(false);
        dialog.setTitle("Filter");

        final ImageView ibStartDate = dialog.findViewById(R.id.ib_pja_filter_sd);
        final ImageView ibEndDate = dialog.findViewById(R.id.ib_pja_filter_ed);

        final TextView tvStartDateResult = dialog.findViewById(R.id.tv_pja_filter_sd);
        final TextView tvEndDateResult = dialog.findViewById(R.id.tv_pja_filter_ed);

        final Button btnFilter = dialog.findViewById(R.id.bt_filter_pja);
        final Button btnCancel = dialog.findViewById(R.id.bt_filter_pja_cancel);


        // Both date fields start empty each time, so no earlier filter is prefilled.
        tvStartDateResult.setText("");
        tvEndDateResult.setText("");

        ibStartDate.setOnClickListener(v -> {
            // The picker opens on the date that Helper converts from the field's current text.
            // DateListener receives the text view and writes the chosen date into it; the
            // onSelected hook is left empty.
            Calendar currentDate = Helper.convertDateLocalToCalendar(tvStartDateResult.getText().toString());
            com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog =
                    com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(new DateListener(tvStartDateResult, new DateListener.OnSetDate() {
                        @Override
                        public void onSelected(String time) {

                        }
                    }), currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");
        });
        ibEndDate.setOnClickListener(v -> {
            // Same as the start picker, but it reads and writes the end-date field.
            Calendar currentDate = Helper.convertDateLocalToCalendar(tvEndDateResult.getText().toString());

            com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog =
                    com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(new DateListener(tvEndDateResult, new DateListener.OnSetDate() {
                        @Override
                        public void onSelected(String time) {

                        }
                    }), currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");
        });

        btnFilter.setOnClickListener(v -> {
            boolean valid = true;
            Date start = null;
            Date end = null;
            // A start date is required; when it is missing, valid becomes false and the later
            // checks cannot make it true again.
            if (TextUtils.isEmpty(tvStartDateResult.getText())) {
                showToast(this, "Tanggal Akhir tidak boleh kosong");
                valid = false;
            } else {
                start = Helper.converTimeStringToDate(tvStartDateResult.getText().toString());
                valid = true;
            }

            // The end date is optional and stays null when its field is empty.
            if (!TextUtils.isEmpty(tvEndDateResult.getText())) {
                end = Helper.converTimeStringToDate(tvEndDateResult.getText().toString());
            }

            // The end date is optional; when given it must not precede the start or be more than 7 days after it
            if (start != null && end != null) {
                if (end.before(start)) {
                    showToast(this, "Tanggal Akhir tidak sesuai");
                    valid = false;
                } else {
                    // toDays counts whole days only. An end 7 days after the start gives 7 and
                    // passes, while 8 days gives 8 and shows the range toast.
                    if (Duration.between(start.toInstant(), end.toInstant()).toDays() > 7) {
                        showToast(this, "Maksimum Range Date adalah 7 hari");
                        valid = false;
                    }
                }
            }

            if (valid) {
                // valid is true only when the start field was filled, so start is non-null here.
                String startDateString = DF.format(start);
                // A missing end date stays null, so the presenter receives a single-date request
                // as in loadData.
                String endDateString = Optional.ofNullable(end).map(DF::format).orElse(null);

                // The heading reads "start - end" in DF_LOCALE form, or just the start date when
                // no end was picked.
                String period = DF_LOCALE.format(start) + Optional.ofNullable(end).map(date -> " - " + DF_LOCALE.format(date)).orElse("");

                tvStatusCoverage.setText("Status Coverage " + period);
                // The spinner shows and the list hides until the presenter calls back.
                refresh.setRefreshing(true);
                rvStatusCoverage.setVisibility(View.GONE);
                pjaCoveragePresenter.getStatusCoverage(getSessionManager().getUserId(), startDateString, endDateString);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    @Override
    public void showStatusCoverage(List<DataPjaCoverage> dataPjaCoverage) {
        list.clear();
        list.addAll(dataPjaCoverage);
        adapter.notifyDataSetChanged();
        if (dataPjaCoverage.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvStatusCoverage.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvStatusCoverage.setVisibility(View.VISIBLE);
        }
        refresh.setRefreshing(false);
        rvStatusCoverage.setEnabled(true);
    }

    @Override
    public void showError(Throwable e) {
        refresh.setRefreshing(false);
        // On failure the list is shown again with whatever rows it still holds, which may be none
        // after a swipe refresh.
        rvStatusCoverage.setVisibility(View.VISIBLE);
        rvStatusCoverage.setEnabled(true);
        showToast(this, "Gagal memuat data");
    }

    @Override
    protected void onResume() {
        super.onResume();
        merlin.bind();

        checkNetworkDelay();
    }

    private void checkNetworkDelay() {
        Handler handler = new Handler();
        // new Handler() uses the looper of the calling main thread, so checkConnection runs on the
        // UI thread 500 ms later; it needs the online item set in onCreateOptionsMenu.
        handler.postDelayed(this::checkConnection, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unbinding here pairs with the bind in onResume, so Merlin stops monitoring while the
        // activity is paused.
        merlin.unbind();
    }

    private void checkConnection() {
        // The icon first reflects the current state reported by MerlinsBeard, before any Merlin
        // callback arrives.
        if(merlinsBeard.isConnected()){
            online.setIcon(R.drawable.online_indicator);
        }else {
            online.setIcon(R.drawable.offline_indicator);
        }

        if (connectionCallbacksRegistered) {
            return;
        }
        connectionCallbacksRegistered = true;
        // The callbacks post through runOnUiThread, so the menu icon and the Snackbar are changed
        // on the UI thread.
        merlin.registerConnectable(() ->
                runOnUiThread(() -> {
                    online.setIcon(R.drawable.online_indicator);
                }));
        merlin.registerDisconnectable(() ->
                runOnUiThread(() -> {
                    online.setIcon(R.drawable.offline_indicator);
                    // The Snackbar attaches to the view with id layout_coverage_pja in this
                    // activity's layout.
                    Snackbar.make(findViewById(R.id.layout_coverage_pja), "Device Tidak Terhubung ke Jaringan", Snackbar.LENGTH_SHORT).show();
                }));
    }
}
