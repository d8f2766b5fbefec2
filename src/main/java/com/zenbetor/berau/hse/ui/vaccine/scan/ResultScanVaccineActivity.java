/*
 * Shows an existing vaccination record, fetched by the numeric id in the DATA extra, and lets the
 * user attach a scanned certificate code to it. onCreate validates the id and asks the presenter
 * for the record; showDataVaccine then fills the views and decides whether the button appears. The
 * one button has two roles: it first launches a QR scan, and once a scan returns a 10-character
 * code its label changes so the next tap sends the record. The vaccine field is shared state: it
 * holds the fetched record, which the send step changes and posts back.
 */
package com.zenbetor.berau.hse.ui.vaccine.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.data.entity.vaccine.BodyInputVaccine;
import com.zenbetor.berau.hse.data.entity.vaccine.DataResultVaccine;
import com.zenbetor.berau.hse.data.entity.vaccine.DataVaccine;
import com.zenbetor.berau.hse.util.Helper;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import timber.log.Timber;

public class ResultScanVaccineActivity extends BaseActivity implements ResultScanVaccineView {
    /**
     * Intent extra key; its value must be the record id written as a decimal string.
     */
    public static final String DATA = "data_vaccine";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.tv_sid_code)
    TextView tvSidCode;
    @BindView(R.id.tv_employee_name)
    TextView tvEmployeeName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.tv_vaccine_type)
    TextView tvVaccineType;
    @BindView(R.id.tv_vaccine_date)
    TextView tvVaccineDate;
    @BindView(R.id.cv_certificate_code)
    CardView cvCertificationCode;
    @BindView(R.id.tv_certificate_code)
    TextView tvCertificationCode;

    @BindView(R.id.btn_scan_send)
    Button btnScanSend;

    /**
     * Used only to log the outgoing record as JSON.
     */
    Gson gson;
    /**
     * Starts as an empty record and is replaced by the fetched one in showDataVaccine. The send
     * step changes and posts whichever record is current.
     */
    private DataVaccine vaccine;
    private BodyInputVaccine bodyInputVaccine;
    /**
     * certificateCode holds the last accepted scan and vaccineId the validated id text; both start
     * empty in initView.
     */
    private String certificateCode, vaccineId;
    private AlertDialog loadingDialog;

    private ResultScanVaccinePresenter presenter;



    /**
     * Matches "0" or digits with no leading zero. For example, "42" passes while "042", "-1" and
     * "" fail.
     */
    protected final String REGEX_NUMBER = "^(0|[1-9][0-9]*)$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_vaccine);
        ButterKnife.bind(this);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_data_bevaccine);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        presenter = new ResultScanVaccinePresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);


        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // No scan result, or the scan was cancelled
        if (result == null || result.getContents() == null) {
            return;
        }
        // Only contents of exactly 10 characters count as a certificate. An 8-character scan, for
        // example, only shows a toast and leaves the button as a scan button.
        if (result.getContents().length() == 10) {
            certificateCode = result.getContents();
            cvCertificationCode.setVisibility(View.VISIBLE);
            tvCertificationCode.setText(certificateCode);
            // Relabelling the button is what turns the next tap from scanning into sending.
            btnScanSend.setText(R.string.label_send);
        } else {
            Toast.makeText(this, "Format Sertifikat Tidak Sesuai", Toast.LENGTH_LONG).show();
        }

    }

    private void initView() {
        gson = new Gson();
        vaccine = new DataVaccine();
        bodyInputVaccine = new BodyInputVaccine();
        certificateCode = "";
        vaccineId = "";
        // With no extras, vaccineId stays empty, so loadingData fetches nothing and the views stay
        // blank.
        if (getIntent().getExtras() != null) {
            String scannedId = getIntent().getExtras().getString(DATA);
            if (scannedId != null && scannedId.matches(REGEX_NUMBER)) {
                vaccineId = scannedId;
            } else {
                vaccineId = "";
                showToast(this, "Tidak dapat menemukan data vaksin");
                // finish only schedules the close, so onCreate still continues; loadingData then
                // returns early because vaccineId was reset to empty.
                finish();
            }

        }
        loadingDialog = getLoadingDialog(toolbar, this);

    }

    private void loadingData() {
        if (vaccineId.isEmpty()) {
            return;
        }
        // Integer.valueOf throws NumberFormatException for digit strings beyond int range, such as
        // "3000000000", even though the regex accepted them.
        presenter.getDataVaccineById(Integer.valueOf(vaccineId));


    }

    private void initEvent() {
        btnScanSend.setOnClickListener(view -> {
            // The displayed label picks the branch: the exact text "Kirim" sends, and any other
            // label starts the scanner.
            if (btnScanSend.getText().equals("Kirim")) {
                loadingDialog.show();
                vaccine.setCodeSertifikat(certificateCode);
                // The submit date is overwritten with the current time, and scannedBy gets an
                // Employee holding only the current user id.
                vaccine.setSubmitDate(Helper.getDateForTodayWithPattern("yyyy-MM-dd'T'HH:mm:ss"));
                Employee employee = new Employee();
                employee.setId(getSessionManager().getUserId());
                vaccine.setScannedBy(employee);
                Timber.i("DEVELOPER Json Input : %s", gson.toJson(vaccine));
                presenter.sendDataVaccine(vaccine);
            } else {
                // The ZXing scanner is limited to QR codes on camera 0, with no beep, barcode
                // image saving on and rotation allowed. The result comes back through
                // onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                integrator.setPrompt("Scan QR Code");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setBarcodeImageEnabled(true);
                integrator.setOrientationLocked(false);
                integrator.initiateScan();
            }
        });
    }

    @Override
    public void showDataVaccine(DataVaccine data) {
        // A null record closes the screen with a toast.
        if (data == null) {
            finish();
            showToast(this, "Data Tidak Ditemukan");
        } else {
            vaccine = data;
            tvSidCode.setText(vaccine.getEmployee().getSidCode());
            tvEmployeeName.setText(vaccine.getEmployee().getName());
            tvCompanyName.setText(vaccine.getEmployee().getCompany().getName());
            // Only the first vaccine item is shown, so the record must have at least one item with
            // a status and a type.
            tvStatusName.setText(vaccine.getBeVaccineItems().get(0).getStatusVaccine().getName());
            tvVaccineType.setText(vaccine.getBeVaccineItems().get(0).getTypeVaccine().getName());
            // Stored yyyy-MM-dd text is shown with the full month name.
            tvVaccineDate.setText(Helper.convertStringToMyPattern(vaccine.getVaccineDate(), "yyyy-MM-dd", "dd MMMM yyyy"));

            // With no certificate yet, the card is hidden and the scan button offered. A record
            // that already has a code shows it and hides the button, so it cannot be rescanned
            // here.
            if (vaccine.getCodeSertifikat() == null) {
                cvCertificationCode.setVisibility(View.GONE);
                btnScanSend.setVisibility(View.VISIBLE);
                btnScanSend.setText(R.string.label_scan_vaccine_certificate);
            } else {
                cvCertificationCode.setVisibility(View.VISIBLE);
                tvCertificationCode.setText(vaccine.getCodeSertifikat());
                btnScanSend.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showResult(DataResultVaccine result) {
        // On failure the server message is extended with the employee and company from the
        // response. For example, employee A of company B yields the message followed by a phrase
        // naming A and B. A null employee leaves both empty, and then only the server message is
        // shown.
        if (!result.getStatus()) {
            String employee = result.getEmployee() == null ? "" : result.getEmployee().getName();
            String company = result.getEmployee() == null ? "" : result.getEmployee().getCompany().getName();
            String message = " Digunakan oleh " + employee + " dari perusahaan " + company;
            if (employee.equals("") && company.equals("")) {
                showMessage(this, result.getMessage());
            } else {
                showMessage(this, (result.getMessage() + message));
            }
            stopLoadingDialog(loadingDialog);
        } else {
            showMessage(this, result.getMessage());
            stopLoadingDialog(loadingDialog);
            // RESULT_OK with an empty intent tells the calling screen that the send succeeded.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void showError(Throwable e) {
        // An error keeps the screen open with the scanned code still set, so tapping send again
        // retries.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(e);
        stopLoadingDialog(loadingDialog);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        ButterKnife.bind(this).unbind();
    }

    //MESSAGE
    private void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
