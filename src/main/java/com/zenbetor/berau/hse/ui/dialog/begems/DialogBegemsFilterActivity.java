/*
 * Builds the filter form, then fills the type spinner from a presenter request for the user's
 * quizzes in the chosen mode; history asks only for PASSED and NOT_PASSED results. typeValues and
 * statusValues stay in step with the spinners' positions, so a selected index is read back as the
 * value to send. The name field opens the name search with the current type and status, and its
 * pick fills the field. Apply reads every field into the result intent and finishes.
 */
package com.zenbetor.berau.hse.ui.dialog.begems;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuiz;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;
import com.zenbetor.berau.hse.ui.dialog.begems.quizname.DialogSosmanNameActivity;
import com.zenbetor.berau.hse.ui.dialog.begems.quizname.DialogSosmanNamePresenter;
import com.zenbetor.berau.hse.ui.dialog.begems.quizname.DialogSosmanNameView;
import com.zenbetor.berau.hse.util.DateListener;
import com.zenbetor.berau.hse.util.Helper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

/**
 * Filter for the socialization quiz lists. "history_sosman" picks the mode (results history or
 * quiz task list). The quiz types offered are those of the user's own quizzes in that mode; the
 * quiz name is picked in DialogSosmanNameActivity; dates are dd/MM/yyyy. Apply returns quizType,
 * quizName, quizStatus ("" = any) and, when set, quizStart and quizEnd.
 */
public class DialogBegemsFilterActivity extends BaseActivity implements DialogSosmanNameView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.spinner_tipe)
    Spinner tipeQuiz;
    @BindView(R.id.spinner_status)
    Spinner statusQuiz;
    @BindView(R.id.et_name_quiz)
    EditText namaQuiz;
    @BindView(R.id.et_start_date)
    EditText startDate;
    @BindView(R.id.et_end_date)
    EditText endDate;
    @BindView(R.id.btApply)
    Button btApply;

    /**
     * Label shown at index 0 of both spinners in place of the empty value.
     */
    private static final String ALL = "Semua";

    private boolean isHistory;
    private DialogSosmanNamePresenter presenter;
    /**
     * Values sent for the spinner positions; index 0 is "" (any).
     */
    private List<String> typeValues;
    /**
     * Fixed in initView and, unlike typeValues, never rebuilt.
     */
    private List<String> statusValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_begems_filter);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_begems_filter);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (getIntent().getExtras() != null) {
            // Missing extras leave isHistory false, which is the task-list mode.
            isHistory = getIntent().getExtras().getBoolean("history_sosman");
        }

        // initView creates typeValues, which the presenter callbacks later add to.
        initView();
        initEvent();

        presenter = new DialogSosmanNamePresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        if (isHistory) {
            // History mode asks only for finished results; the other filter arguments are left
            // empty or null so every quiz counts.
            presenter.getDataHistorySosman(getSessionManager().getUserId(), "PASSED,NOT_PASSED", "", "", null, null);
        } else {
            presenter.getDataTasklistSosman(getSessionManager().getUserId(), "", "", "", null, null);
        }
    }

    private void initView() {
        // The same status codes and labels as the quiz list rows; history holds finished quizzes only.
        List<String> statusLabels = new ArrayList<>();
        statusValues = new ArrayList<>();
        statusLabels.add(ALL);
        statusValues.add("");
        // Example: the task list offers Semua, NOT_YET, PASSED and NOT_PASSED at positions 0 to 3,
        // while history drops NOT_YET, so PASSED sits at position 1.
        if (!isHistory) {
            statusLabels.add("BELUM DIKERJAKAN");
            statusValues.add("NOT_YET");
        }
        statusLabels.add("LULUS");
        statusValues.add("PASSED");
        statusLabels.add("BELUM LULUS");
        statusValues.add("NOT_PASSED");
        statusQuiz.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, statusLabels));

        typeValues = new ArrayList<>();
        typeValues.add("");
        setTypes();
    }

    private void setTypes() {
        // Copies the values and swaps index 0 for the label, so spinner positions line up with
        // typeValues.
        List<String> typeLabels = new ArrayList<>(typeValues);
        typeLabels.set(0, ALL);
        tipeQuiz.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, typeLabels));
    }

    private void addType(String type) {
        // Skips empty and duplicate types, so types A, B, A arriving in that order give the values
        // "", A, B.
        if (!TextUtils.isEmpty(type) && !typeValues.contains(type)) {
            typeValues.add(type);
        }
    }

    private void initEvent() {
        namaQuiz.setOnClickListener(v -> {
            Intent intent = new Intent(this, DialogSosmanNameActivity.class);
            intent.putExtra("history_sosman", isHistory);
            // Selections are turned back into values, so the name search gets "" when Semua is
            // chosen.
            intent.putExtra("tipe_quiz", typeValues.get(tipeQuiz.getSelectedItemPosition()));
            intent.putExtra("status_quiz", statusValues.get(statusQuiz.getSelectedItemPosition()));
            // 1052 is the request code that onActivityResult checks.
            startActivityForResult(intent, 1052);
        });

        startDate.setOnClickListener(v -> showDatePicker(startDate));
        endDate.setOnClickListener(v -> showDatePicker(endDate));

        btApply.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("quizType", typeValues.get(tipeQuiz.getSelectedItemPosition()));
            intent.putExtra("quizName", namaQuiz.getText().toString());
            intent.putExtra("quizStatus", statusValues.get(statusQuiz.getSelectedItemPosition()));
            // Empty dates are left out of the result instead of being sent as empty strings.
            if (!TextUtils.isEmpty(startDate.getText())) {
                intent.putExtra("quizStart", startDate.getText().toString());
            }
            if (!TextUtils.isEmpty(endDate.getText())) {
                intent.putExtra("quizEnd", endDate.getText().toString());
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Opens on the date already in the field (today when empty); DateListener writes dd/MM/yyyy.
     */
    private void showDatePicker(EditText field) {
        Calendar current = Helper.convertDateLocalToCalendar(field.getText().toString());
        // Calendar.MONTH is zero-based, which is what this picker expects, so no offset is
        // applied; the callback given to DateListener does nothing.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DateListener(field, date -> {
                }), current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1052 && data != null) {
            namaQuiz.setText(data.getStringExtra(DialogSosmanNameActivity.KEY));
        }
    }

    @Override
    public void showDataBegemsSosmanName(List<BegemsSelfSocializationQuizResult> items) {
        // History results carry the quiz as a nested object, and rows without one are skipped.
        for (BegemsSelfSocializationQuizResult item : items) {
            if (item.getQuiz() != null) {
                addType(item.getQuiz().getQuizType());
            }
        }
        // The spinner is rebuilt once, after every type has been added.
        setTypes();
    }

    @Override
    public void showDataBegemsSosmanNameList(List<BegemsSelfSocializationQuiz> sosmanlist) {
        // Task-list items carry the quiz type directly.
        for (BegemsSelfSocializationQuiz item : sosmanlist) {
            addType(item.getQuizType());
        }
        setTypes();
    }

    @Override
    public void showError(Throwable e) {
        // A failed lookup is only logged, and the type spinner keeps whatever types it already
        // has.
        Timber.w(e);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
