/*
 * Runs the employee step of a stepper form: the user picks a company, an employee and a work
 * permit type through dialog activities, and each result is stored in the shared BaseApplication
 * object and shown in a field. The picks form a chain, since the employee dialog is filtered by
 * company and the work permit dialog needs a stored employee, and choosing an earlier item clears
 * the later field's text. Users holding the PJO privilege skip the company pick and use their
 * session company instead.
 */
package com.zenbetor.berau.hse.ui.form.employee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.DataPrivilege;
import com.zenbetor.berau.hse.data.entity.berecord.DataWorkingType;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.ui.dialog.company.online.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.online.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.workingtype.DialogWorkingTypeActivity;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import timber.log.Timber;

public class FormEmployeeFragment extends BaseFragment implements Step {

    @BindView(R.id.tv_company_name)
    EditText tvCompanyName;

    @BindView(R.id.tv_employee_name)
    EditText tvEmployeeName;

    @BindView(R.id.tv_work_permit_name)
    EditText tvWorkPermitName;

    @BindView(R.id.ll_tap_company)
    LinearLayout llTapCompany;

    private Unbinder unbinder;
    /**
     * True when the user holds the PJO privilege; set in onCreateView and read by the employee tap
     * to choose the company id.
     */
    private boolean isPjo = true;
    private BaseApplication application;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        application = (BaseApplication) context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_employee, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The user is PJO when any privilege, taken once per id, has code BERECORD_PJO in any
        // letter case.
        isPjo = Stream.of(getSessionManager().getUserPrivileges())
                .distinctBy(DataPrivilege::getId) // hilangkan duplikat
                .filter(it -> it.getCode().equalsIgnoreCase("BERECORD_PJO"))
                .findFirst()
                .isPresent();

        // PJO users do not pick a company, so the company row is hidden for them.
        if (isPjo)
            llTapCompany.setVisibility(View.GONE);
        else
            llTapCompany.setVisibility(View.VISIBLE);

        initEvent();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only when the dialog returned RESULT_OK, so a cancelled dialog
        // leaves stored values and fields unchanged.
        if (resultCode == Activity.RESULT_OK) {

            // The three request codes match the dialogs started in initEvent: 1001 company, 1020
            // employee, 1021 working type.
            if (requestCode == 1001) {
                Company newCompany = data.getParcelableExtra("data_company");
                application.setNewCompany(newCompany);
                tvCompanyName.setText(newCompany.getName());
            }

            if (requestCode == 1020) {
                Employee employeeData = data.getParcelableExtra("data_employee");
                application.setEmployee(employeeData);
                tvEmployeeName.setText(employeeData.getName());
            }

            if (requestCode == 1021) {
                DataWorkingType workingTypeData = data.getParcelableExtra("data_working_type");
                application.setWorkingType(workingTypeData);
                tvWorkPermitName.setText(workingTypeData.getName());
            }
        }
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {

        // With developer mode on, the step passes without any checks.
        if (Constant.DEVELOPER_MODE)
            return null;

        // Employee is checked before work permit, so only the first missing value is reported; the
        // company is not checked here.
        if (TextUtils.isEmpty(tvEmployeeName.getText())) {
            return new VerificationError("Nama Karyawan Dibutuhkan");
        }

        if (TextUtils.isEmpty(tvWorkPermitName.getText())) {
            return new VerificationError("Work Permit Dibutuhkan");
        }

        return null;
    }

    @Override
    public void onSelected() {

        // Fields are refilled from the application each time the step is shown, leaving any field
        // whose stored name is empty as it is.
        if (!TextUtils.isEmpty(application.getNewCompany().getName()))
            tvCompanyName.setText(application.getNewCompany().getName());

        if (!TextUtils.isEmpty(application.getEmployee().getName()))
            tvEmployeeName.setText(application.getEmployee().getName());

        if (!TextUtils.isEmpty(application.getWorkingType().getName()))
            tvWorkPermitName.setText(application.getWorkingType().getName());
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initEvent(){
        // Choosing a company clears the employee field text, since the employee list is filtered
        // by company.
        tvCompanyName.setOnClickListener(view -> {
            startActivityForResult(new Intent(context, DialogCompanyActivity.class), 1001);

            // Bersihkan nilai employee
            tvEmployeeName.setText("");
        });

        tvEmployeeName.setOnClickListener(view -> {
            // Bersihkan nilai work permit
            tvWorkPermitName.setText("");

            // memunculkan dialog employee dengan filter
            Integer companyId = isPjo ? Integer.valueOf(getSessionManager().getCompanyId()) : application.getNewCompany().getId().intValue();
            Intent intent = new Intent(context, DialogEmployeeActivity.class);
            intent.putExtra("data_employee_id", companyId);
            startActivityForResult(intent, 1020);
        });

        tvWorkPermitName.setOnClickListener(view -> {
            // validasi employee sudah dipilih?
            if (TextUtils.isEmpty(application.getEmployee().getName())) {
                showToast(getString(R.string.err_employee_required));
                return;
            }

            startActivityForResult(new Intent(context, DialogWorkingTypeActivity.class), 1021);
        });
    }
}
