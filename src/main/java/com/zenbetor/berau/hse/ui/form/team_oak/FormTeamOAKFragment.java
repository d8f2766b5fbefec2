/*
 * Runs one step of a stepper form that records an observation team: the reporter's layer, the
 * observer's company and layer, and employees for the observer, supervisor and observee roles.
 * Tapping a field or an add button opens a picker dialog with a request code. onActivityResult
 * routes each result by that code, either into a BaseApplication setter and its text field, or
 * into one of three EmployeeAdapter lists after a duplicate check. initView seeds those adapters
 * from lists stored on the application, and onSelected hands them back, so choices survive when
 * the stepper recreates the view. verifyStep decides whether the user may leave the step.
 */
package com.zenbetor.berau.hse.ui.form.team_oak;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.EmployeeAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.layer.DialogLayerActivity;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Step supplies verifyStep, onSelected and onError to the stepper; OnItemSelected lets each
 * EmployeeAdapter report a removed row back here.
 */
public class FormTeamOAKFragment extends BaseFragment implements
        Step, EmployeeAdapter.OnItemSelected {
    // Request codes for the picker dialogs
    private static final int REQ_CODE_OBSERVER_COMPANY = 1036;
    /**
     * Every code must differ, because onActivityResult tells apart dialogs that share an activity
     * class only by this value.
     */
    private static final int REQ_CODE_OBSERVER_EMPLOYEE = 1037;
    private static final int REQ_CODE_SUPERVISOR_COMPANY = 1038;
    private static final int REQ_CODE_SUPERVISOR_EMPLOYEE = 1039;
    private static final int REQ_CODE_OBSERVEE_COMPANY = 1040;
    private static final int REQ_CODE_OBSERVEE_EMPLOYEE = 1041;
    /**
     * The two layer codes both open DialogLayerActivity; only the code decides whether the result
     * fills the reporter layer or the observer layer.
     */
    private static final int REQ_CODE_LAYER_REPORTER = 1042;
    private static final int REQ_CODE_LAYER_OBSERVER = 1043;

    /**
     * These views are filled by ButterKnife.bind in onCreateView and set back to null by unbind in
     * onDestroyView, so they may be used only between those two calls.
     */
    @BindView(R.id.et_reporter_name) EditText etReporterName;
    @BindView(R.id.et_layer_reporter) EditText etLayerReporter;
    @BindView(R.id.et_observer_company) EditText etObserverCompany;
    @BindView(R.id.et_layer_observer) EditText etLayerObserver;
    @BindView(R.id.tv_observer_count) TextView tvObserverCount;
    @BindView(R.id.bt_observer_add) Button btObserverAdd;
    @BindView(R.id.rv_observer) RecyclerView rvObserver;
    @BindView(R.id.et_supervisor_company) EditText etSupervisorCompany;
    @BindView(R.id.tv_supervisor_count) TextView tvSupervisorCount;
    @BindView(R.id.bt_supervisor_add) Button btSupervisorAdd;
    @BindView(R.id.rv_supervisor) RecyclerView rvSupervisor;
    @BindView(R.id.et_observee_company) EditText etObserveeCompany;
    @BindView(R.id.tv_observee_count) TextView tvObserveeCount;
    @BindView(R.id.bt_observee_add) Button btObserveeAdd;
    @BindView(R.id.rv_observee) RecyclerView rvObservee;

    /**
     * Shared holder for every selection on this step; it outlives the fragment's view, which is
     * why both restoring and saving go through it.
     */
    private BaseApplication application;
    /**
     * Each adapter owns one role's employee list; its size drives the matching count label and
     * add-button visibility.
     */
    private EmployeeAdapter observerAdapter, supervisorAdapter, observeeAdapter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate so it is ready before onCreateView, because initView reads the saved
        // employee lists from it.
        application = (BaseApplication) context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_form_team_oak, container, false);
        // Binding must come first, because initView and initEvent both touch the bound views.
        unbinder = ButterKnife.bind(this, v);
        initView();
        initEvent();
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog returns before any branch, so earlier selections stay unchanged;
        // every branch below assumes data is not null.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == REQ_CODE_LAYER_REPORTER) {
            // getParcelableExtra yields null when the extra is absent; null is still stored on the
            // application, and the field is cleared to an empty string.
            DataLookUpOAK dataLookUpOAK = data.getParcelableExtra("data_layer");
            application.setLayerReporter(dataLookUpOAK);
            etLayerReporter.setText(dataLookUpOAK!=null?dataLookUpOAK.getName(): "");
        }

        if (requestCode == REQ_CODE_OBSERVER_COMPANY) {
            DataCompany dataCompany = data.getParcelableExtra("data_company");
            application.setCompanyObserver(dataCompany);
            etObserverCompany.setText(dataCompany!=null?dataCompany.getName(): "");
        }

        if (requestCode == REQ_CODE_LAYER_OBSERVER) {
            DataLookUpOAK dataLookUpOAK = data.getParcelableExtra("data_layer");
            application.setLayerObserver(dataLookUpOAK);
            etLayerObserver.setText(dataLookUpOAK!=null?dataLookUpOAK.getName(): "");
        }

        if (requestCode == REQ_CODE_OBSERVER_EMPLOYEE) {
            DataEmployee dataEmployee = data.getParcelableExtra("data_employee");

            // A pick already present in any of the three role lists is rejected with a toast and
            // is not added.
            if (canAddemployee(dataEmployee)) {
                observerAdapter.add(dataEmployee);

                // Caps observers at two: after the second add the size is 2, so the button is
                // hidden; after the first, size 1 keeps it visible.
                if (observerAdapter.getEmployeeList().size() < 2)
                    btObserverAdd.setVisibility(View.VISIBLE);
                else btObserverAdd.setVisibility(View.GONE);

                String strCount = "Jumlah " + observerAdapter.getEmployeeList().size() + " Karyawan";
                tvObserverCount.setText(strCount);
            }
        }

        if (requestCode == REQ_CODE_SUPERVISOR_COMPANY) {
            DataCompany dataCompany = data.getParcelableExtra("data_company");
            application.setCompanySupervisor(dataCompany);
            etSupervisorCompany.setText(dataCompany!=null?dataCompany.getName(): "");
        }

        if (requestCode == REQ_CODE_SUPERVISOR_EMPLOYEE) {
            DataEmployee dataEmployee = data.getParcelableExtra("data_employee");

            if (canAddemployee(dataEmployee)) {
                supervisorAdapter.add(dataEmployee);

                // Caps the supervisor list at one entry: any successful add hides the button.
                if (supervisorAdapter.getEmployeeList().size() < 1)
                    btSupervisorAdd.setVisibility(View.VISIBLE);
                else btSupervisorAdd.setVisibility(View.GONE);

                String strCount = "Jumlah " + supervisorAdapter.getEmployeeList().size() + " Karyawan";
                tvSupervisorCount.setText(strCount);
            }
        }

        if (requestCode == REQ_CODE_OBSERVEE_COMPANY) {
            DataCompany dataCompany = data.getParcelableExtra("data_company");
            application.setCompanyObservee(dataCompany);
            etObserveeCompany.setText(dataCompany!=null?dataCompany.getName(): "");
        }

        if (requestCode == REQ_CODE_OBSERVEE_EMPLOYEE) {
            DataEmployee dataEmployee = data.getParcelableExtra("data_employee");

            if (canAddemployee(dataEmployee)) {
                observeeAdapter.add(dataEmployee);

                // The observee list is capped at one entry in the same way as the supervisor list.
                if (observeeAdapter.getEmployeeList().size() < 1)
                    btObserveeAdd.setVisibility(View.VISIBLE);
                else btObserveeAdd.setVisibility(View.GONE);

                String total = "Jumlah " + observeeAdapter.getEmployeeList().size() + " Karyawan";
                tvObserveeCount.setText(total);
            }
        }
    }

    /**
     * Scans the observer, supervisor and observee lists in that order. An entry with the same id
     * and an equal name counts as a match, and the toast names the list where it was found. For
     * example, picking a supervisor who is already an observer shows the observer-list message and
     * returns false, so the supervisor list is left unchanged.
     */
    public Boolean canAddemployee (DataEmployee employee){
        for (DataEmployee listedEmployee : observerAdapter.getEmployeeList()) {
            if (listedEmployee == null) {
                Timber.d("Data Karyawan Ditambahkan %s", employee.getId());
                return true;
            }

            if (listedEmployee.getId() == employee.getId() &&
                    listedEmployee.getName().equals(employee.getName())) {
                Toast.makeText(context, getResources().getString(R.string.err_observation_teamAdapter_exist), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        for (DataEmployee listedEmployee : supervisorAdapter.getEmployeeList()) {
            if (listedEmployee == null) {
                Timber.d("Data Karyawan Ditambahkan %s", employee.getId());
                return true;
            }

            if (listedEmployee.getId() == employee.getId() &&
                    listedEmployee.getName().equals(employee.getName())) {
                Toast.makeText(context, getResources().getString(R.string.err_observation_supervisor_exist), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        for (DataEmployee listedEmployee : observeeAdapter.getEmployeeList()) {
            if (listedEmployee == null) {
                Timber.d("Data Karyawan Ditambahkan %s", employee.getId());
                return true;
            }

            if (listedEmployee.getId() == employee.getId() &&
                    listedEmployee.getName().equals(employee.getName())) {
                Toast.makeText(context, getResources().getString(R.string.err_observation_teamLookup_exist), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * The adapter callback passes only the item and its position, and each of the three adapters
     * receives that same pair. All three buttons and count labels are then recomputed, whichever
     * list changed.
     */
    @Override
    public void onItemRemove(DataEmployee item, Integer position) {
        observerAdapter.remove(item, position);
        supervisorAdapter.remove(item, position);
        observeeAdapter.remove(item, position);

        // Removing the second observer drops the size to 1, so the add button shows again.
        if (observerAdapter.getEmployeeList().size() < 2)
            btObserverAdd.setVisibility(View.VISIBLE);
        else btObserverAdd.setVisibility(View.GONE);

        if (supervisorAdapter.getEmployeeList().size() < 1)
            btSupervisorAdd.setVisibility(View.VISIBLE);
        else btSupervisorAdd.setVisibility(View.GONE);

        if (observeeAdapter.getEmployeeList().size() < 1)
            btObserveeAdd.setVisibility(View.VISIBLE);
        else btObserveeAdd.setVisibility(View.GONE);

        String observerList = "Jumlah " + observerAdapter.getEmployeeList().size() + " Karyawan";
        String supervisorList = "Jumlah " + supervisorAdapter.getEmployeeList().size() + " Karyawan";
        String observeeList = "Jumlah " + observeeAdapter.getEmployeeList().size() + " Karyawan";
        tvObserverCount.setText(observerList);
        tvSupervisorCount.setText(supervisorList);
        tvObserveeCount.setText(observeeList);
    }

    /**
     * Checks run in a fixed order, and the first failure is returned. For example, a chosen
     * supervisor company with an empty supervisor list returns the supervisor-employee error
     * before the observee fields are looked at. The observer company and the observer list are
     * never checked, so they may stay empty.
     */
    @Override
    public VerificationError verifyStep() {
        // return null if the user can go to the next step, create a new VerificationError instance
        // otherwise
        if (TextUtils.isEmpty(etLayerReporter.getText())) {
            return new VerificationError(getString(R.string.err_layer_observer_required));
        }
        else if (TextUtils.isEmpty(etSupervisorCompany.getText())) {
            return new VerificationError(getString(R.string.err_company_supervisor_required));
        }
        else if (!TextUtils.isEmpty(etSupervisorCompany.getText()) && supervisorAdapter.getEmployeeList().size() == 0) {
            return new VerificationError(getString(R.string.err_employee_supervisor_required));
        }
        else if (TextUtils.isEmpty(etObserveeCompany.getText())) {
            return new VerificationError(getString(R.string.err_company_observe_required));
        }
        else if (!TextUtils.isEmpty(etObserveeCompany.getText()) &&
                observeeAdapter.getEmployeeList().size() == 0) {
            return new VerificationError(getString(R.string.err_employee_observe_required));
        }

        return null;
    }

    /**
     * Runs when the stepper shows this step. Each text field is refilled only when the saved name
     * is not empty, so a stored value never blanks a field the user already sees. The adapters'
     * lists are then passed to the application so other steps read the current team.
     */
    @Override
    public void onSelected() {
        // Each getter is dereferenced directly, so these calls need the application to hold an
        // object for every role, even one with no name.
        if (!TextUtils.isEmpty(application.getLayerReporter().getName()))
            etLayerReporter.setText(application.getLayerReporter().getName());

        if (!TextUtils.isEmpty(application.getCompanyObserver().getName()))
            etObserverCompany.setText(application.getCompanyObserver().getName());

        if (!TextUtils.isEmpty(application.getLayerObserver().getName()))
            etLayerObserver.setText(application.getLayerObserver().getName());

        if (!TextUtils.isEmpty(application.getCompanySupervisor().getName()))
            etSupervisorCompany.setText(application.getCompanySupervisor().getName());

        if (!TextUtils.isEmpty(application.getCompanyObservee().getName()))
            etObserveeCompany.setText(application.getCompanyObservee().getName());

        application.setEmpObserverList(observerAdapter.getEmployeeList());
        application.setEmpSupervisorList(supervisorAdapter.getEmployeeList());
        application.setEmpObserveeList(observeeAdapter.getEmployeeList());

        String strObserver = "Jumlah " + observerAdapter.getEmployeeList().size() + " Karyawan";
        String strSupervisor = "Jumlah " + supervisorAdapter.getEmployeeList().size() + " Karyawan";
        String strObservee = "Jumlah " + observeeAdapter.getEmployeeList().size() + " Karyawan";

        tvObserverCount.setText(strObserver);
        tvSupervisorCount.setText(strSupervisor);
        tvObserveeCount.setText(strObservee);
    }

    /**
     * Called by the stepper when verifyStep returned an error; the message is shown as a toast and
     * also logged as a warning.
     */
    @Override
    public void onError(VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * The reporter name comes from the session, not from a picker. Each adapter reuses the
     * application's stored list when there is one, so a recreated view shows earlier picks;
     * otherwise it starts from a new empty list.
     */
    private void initView() {
        etReporterName.setText(getSessionManager().getUserName());

        if (application.getEmpObserverList() == null)
            observerAdapter = new EmployeeAdapter(context, new ArrayList<>(), this);
        else
            observerAdapter = new EmployeeAdapter(context, application.getEmpObserverList(), this);

        if (application.getEmpSupervisorList() == null)
            supervisorAdapter = new EmployeeAdapter(context, new ArrayList<>(), this);
        else
            supervisorAdapter = new EmployeeAdapter(context, application.getEmpSupervisorList(), this);

        if (application.getEmpObserveeList() == null)
            observeeAdapter = new EmployeeAdapter(context, new ArrayList<>(), this);
        else
            observeeAdapter = new EmployeeAdapter(context, application.getEmpObserveeList(), this);

        rvObserver.setLayoutManager(new LinearLayoutManager(context));
        rvObserver.setItemAnimator(new DefaultItemAnimator());
        rvObserver.setAdapter(observerAdapter);
        rvSupervisor.setLayoutManager(new LinearLayoutManager(context));
        rvSupervisor.setItemAnimator(new DefaultItemAnimator());
        rvSupervisor.setAdapter(supervisorAdapter);
        rvObservee.setLayoutManager(new LinearLayoutManager(context));
        rvObservee.setItemAnimator(new DefaultItemAnimator());
        rvObservee.setAdapter(observeeAdapter);

        // Turning off nested scrolling on the three lists lets them scroll together with the
        // enclosing layout instead of on their own.
        ViewCompat.setNestedScrollingEnabled(rvObserver, false);
        ViewCompat.setNestedScrollingEnabled(rvSupervisor, false);
        ViewCompat.setNestedScrollingEnabled(rvObservee, false);
    }

    /**
     * Only wires listeners; every result comes back through onActivityResult under the request
     * code given here.
     */
    private void initEvent() {
        etLayerReporter.setOnClickListener(v -> {
            startActivityForResult(new Intent(context, DialogLayerActivity.class),
                    REQ_CODE_LAYER_REPORTER);
        });

        etObserverCompany.setOnClickListener(v -> {
            startActivityForResult(new Intent(context, DialogCompanyActivity.class),
                    REQ_CODE_OBSERVER_COMPANY);
        });

        etLayerObserver.setOnClickListener(v -> {
            startActivityForResult(new Intent(context, DialogLayerActivity.class),
                    REQ_CODE_LAYER_OBSERVER);
        });

        etSupervisorCompany.setOnClickListener(v -> {
            startActivityForResult(new Intent(context, DialogCompanyActivity.class),
                    REQ_CODE_SUPERVISOR_COMPANY);
        });

        etObserveeCompany.setOnClickListener(v -> {
            startActivityForResult(new Intent(context, DialogCompanyActivity.class),
                    REQ_CODE_OBSERVEE_COMPANY);
        });

        // Event Button
        btObserverAdd.setOnClickListener(v -> {
            // The employee dialog needs a company id, so adding is refused until a company has
            // been picked.
            if (TextUtils.isEmpty(etObserverCompany.getText())) {
                showToast(getString(R.string.err_company_required));
                return;
            }

            // The id is read from the company stored on the application by the company branch of
            // onActivityResult, not from the text field.
            Integer idCompany = application.getCompanyObserver().getId();
            Intent intentEmployee = new Intent(context, DialogEmployeeActivity.class);
            intentEmployee.putExtra("data_employee_id", idCompany);
            intentEmployee.putExtra("is_oak", false);
            startActivityForResult(intentEmployee, REQ_CODE_OBSERVER_EMPLOYEE);
        });

        btSupervisorAdd.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etSupervisorCompany.getText())) {
                showToast(getString(R.string.err_company_required));
                return;
            }

            Integer idCompany = application.getCompanySupervisor().getId();
            Intent intentEmployee = new Intent(context, DialogEmployeeActivity.class);
            intentEmployee.putExtra("data_employee_id", idCompany);
            // Only the supervisor dialog is opened with is_oak true; the observer and observee
            // dialogs pass false.
            intentEmployee.putExtra("is_oak", true);
            startActivityForResult(intentEmployee, REQ_CODE_SUPERVISOR_EMPLOYEE);
        });

        btObserveeAdd.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etObserveeCompany.getText())) {
                showToast(getString(R.string.err_company_required));
                return;
            }

            Integer idCompany = application.getCompanyObservee().getId();
            Intent intentEmployee = new Intent(context, DialogEmployeeActivity.class);
            intentEmployee.putExtra("data_employee_id", idCompany);
            intentEmployee.putExtra("is_oak", false);
            startActivityForResult(intentEmployee, REQ_CODE_OBSERVEE_EMPLOYEE);
        });
    }
}
