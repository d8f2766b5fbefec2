/*
 * Collects a vaccination record for the logged-in user and submits it. onCreate sets up the
 * toolbar, then creates the presenter and a lookup repository. It fills two RecyclerViews from
 * stored lookup groups and only then attaches click handlers; loadingData writes into lists and
 * adapters that initView creates, so this order matters. Each adapter gets a source list and a
 * result list, and saving reads the first entry of each result list plus the chosen date. The
 * presenter sends the body on the process scheduler and reports back through showResult or
 * showError, which both close the loading dialog.
 */
package com.zenbetor.berau.hse.ui.vaccine.input;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.LookUpVaccineAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataResult;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.data.entity.vaccine.BodyInputVaccine;
import com.zenbetor.berau.hse.data.entity.vaccine.DataVaccineItem;
import com.zenbetor.berau.hse.data.entity.vaccine.DataVaccineLookup;
import com.zenbetor.berau.hse.data.repository.LookUpVaccineRepository;
import com.zenbetor.berau.hse.data.repository.LookUpVaccineRepositoryImpl;
import com.zenbetor.berau.hse.util.DateListener;
import com.zenbetor.berau.hse.util.Helper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements InputVaccineView so the presenter can report the outcome of a save through showResult
 * and showError.
 */
public class InputVaccineActivity extends BaseActivity implements InputVaccineView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.et_vaccine_date)
    EditText etVaccineDate;

    @BindView(R.id.rv_vaccine_status)
    RecyclerView rvVaccineStatus;
    @BindView(R.id.rv_vaccine_type)
    RecyclerView rvVaccineType;

    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Each lookup list (statusList, typeList) is paired with a result list handed to the same
     * adapter. Only the result lists are read on save, and only their first element.
     */
    private List<DataVaccineLookup> statusList, resultStatusList,
            typeList, resultTypeList;
    /**
     * Reads lookup rows through the local database helper; it is created in onCreate before
     * loadingData uses it.
     */
    private LookUpVaccineRepository repository;

    private LookUpVaccineAdapter statusAdapter, typeAdapter;
    /**
     * Shown while a save is in flight and stopped again by both showResult and showError.
     */
    private AlertDialog loadingDialog;

    private InputVaccinePresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_vaccine);
        ButterKnife.bind(this);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_form_vaccine);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The presenter must be attached before a save can deliver callbacks; onDestroy detaches
        // it.
        presenter = new InputVaccinePresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        repository = new LookUpVaccineRepositoryImpl(getDbHelper());

        // initView must run before loadingData, which writes into the lists and adapters it
        // creates. initEvent runs last so its handlers see every field ready.
        initView();
        loadingData();
        initEvent();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the form without saving anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        statusList = new ArrayList<>();
        resultStatusList = new ArrayList<>();

        typeList = new ArrayList<>();
        resultTypeList = new ArrayList<>();

        loadingDialog = getLoadingDialog(toolbar, this);


        statusAdapter = new LookUpVaccineAdapter(this, statusList, resultStatusList);
        typeAdapter = new LookUpVaccineAdapter(this, typeList, resultTypeList);
        rvVaccineStatus.setLayoutManager(new LinearLayoutManager(this));
        rvVaccineStatus.setItemAnimator(new DefaultItemAnimator());
        rvVaccineStatus.setAdapter(statusAdapter);

        rvVaccineType.setLayoutManager(new LinearLayoutManager(this));
        rvVaccineType.setItemAnimator(new DefaultItemAnimator());
        rvVaccineType.setAdapter(typeAdapter);

    }

    private void loadingData() {
        // addAll appends to the list the adapter already holds, so notifyDataSetChanged is needed
        // for the RecyclerView to redraw.
        statusList.addAll(repository.findByCode("STATUS_VAKSIN"));
        statusAdapter.notifyDataSetChanged();

        typeList.addAll(repository.findByCode("JENIS_VAKSIN"));
        typeAdapter.notifyDataSetChanged();

    }

    private void initEvent() {
        etVaccineDate.setOnClickListener(view -> {
            // The picker opens on the date currently in the field, as parsed by
            // Helper.convertDateLocalToCalendar.
            Calendar c = Helper.convertDateLocalToCalendar(etVaccineDate.getText().toString());
            Calendar maxDate = Calendar.getInstance();
            // The OnSetDate callback is empty here, so any effect of picking a date comes from
            // DateListener itself, which is given the field.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DateListener(etVaccineDate, new DateListener.OnSetDate() {
                        @Override
                        public void onSelected(String date) {
                        }
                    }),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            // maxDate holds the current time when it is passed as the maximum. The same Calendar
            // object is then moved back three years and passed as the minimum; for example, a
            // current year Y becomes Y-3.
            datePickerDialog.setMaxDate(maxDate);
            maxDate.add(Calendar.YEAR, -3);
            datePickerDialog.setMinDate(maxDate);
            datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");
        });
        btnSave.setOnClickListener(view -> {
            // Nothing is built or sent unless isValidate passes, and isValidate has already shown
            // the reason when it fails.
            if (isValidate()) {
                BodyInputVaccine body = new BodyInputVaccine();
                Employee employee = new Employee();
                employee.setId(getSessionManager().getUserId());
                body.setEmployee(employee);
                // A new record has no certificate code and no scanner yet. The scan screen
                // (ResultScanVaccineActivity) later sets codeSertifikat and scannedBy on the
                // fetched record.
                body.setCodeSertifikat(null);
                // The field holds day-first dd/MM/yyyy text and the body needs year-first
                // yyyy-MM-dd, so the day, month and year parts are reordered.
                body.setVaccineDate(Helper.convertStringToMyPattern(etVaccineDate.getText().toString(), "dd/MM/yyyy", "yyyy-MM-dd"));
                // The submit time is the device's current local time, with a 'T' between date and
                // time and no zone.
                body.setSubmitDate(Helper.getDateForTodayWithPattern("yyyy-MM-dd'T'HH:mm:ss"));

                // The submitter carries name, SID code and company, while the employee above
                // carries only the id.
                Employee submit = new Employee();
                submit.setId(getSessionManager().getUserId());
                submit.setName(getSessionManager().getUserName());
                submit.setSidCode(getSessionManager().getUserSid());
                Company company = new Company();
                // Long.parseLong throws NumberFormatException if the stored company id is null or
                // not a whole number. That stops the save before anything is sent.
                company.setId(BigInteger.valueOf(Long.parseLong(getSessionManager().getCompanyId())));
                company.setName(getSessionManager().getUserCompany());
                submit.setCompany(company);
                body.setSubmitBy(submit);
                body.setScannedBy(null);

                List<DataVaccineItem> dataVaccineItems = new ArrayList<>();
                DataVaccineItem dataVaccineItem = new DataVaccineItem();
                // Only the first selected status and type are sent, as one item. isValidate has
                // already ensured both result lists are non-empty, so get(0) cannot fail here.
                dataVaccineItem.setStatusVaccine(resultStatusList.get(0));
                dataVaccineItem.setTypeVaccine(resultTypeList.get(0));

                dataVaccineItems.add(dataVaccineItem);

                body.setBeVaccineItems(dataVaccineItems);

                presenter.sendDataVaccine(body);
                // The dialog stays up until showResult or showError stops it.
                startLoadingDialog(loadingDialog);


            }
        });


    }


    /**
     * Checks status, then type, then date. The first missing one shows its own toast and returns
     * false, so at most one message appears per tap.
     */
    private boolean isValidate() {

        if (resultStatusList.size() == 0) {
            showToast(this, "Status Vaksin Dibutuhkan");
            return false;
        }

        if (resultTypeList.size() == 0) {
            showToast(this, "Jenis Vaksin Dibutuhkan");
            return false;
        }

        if (TextUtils.isEmpty(etVaccineDate.getText().toString())) {
            showToast(this, "Tanggal Vaksin Dibutuhkan");
            return false;
        }


        return true;
    }


    @Override
    public void showResult(DataResult result) {
        stopLoadingDialog(loadingDialog);
        showMessage(this, result.getMessage());
        // Only a true status closes the form. Otherwise the entries stay so the user can read the
        // message and try again.
        if (result.getStatus()) {
            finish();
        }
    }

    @Override
    public void showError(Throwable e) {
        stopLoadingDialog(loadingDialog);
        showMessage(this, e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detachView, the presenter's callbacks are guarded by isViewAttached.
        presenter.detachView();
    }

    //MESSAGE
    private void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
