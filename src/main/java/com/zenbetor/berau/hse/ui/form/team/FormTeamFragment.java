/*
 * Runs a stepper form step that collects two groups of people, each tied to a company: a team list
 * whose add button is hidden once it reaches two members, and an unlimited look-up list. Clicking
 * a company field or an add button starts a picker activity under request codes 1009 to 1013, and
 * onActivityResult routes each result into the matching company field or adapter and refreshes the
 * count labels. Companies are stored in BaseApplication as soon as they are picked, while both
 * people lists are saved there by verifyStep; initView and onSelected read them back when the view
 * or step is rebuilt.
 */
package com.zenbetor.berau.hse.ui.form.team;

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
import com.zenbetor.berau.hse.adapter.LookUpAdapter;
import com.zenbetor.berau.hse.adapter.TeamAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.DataObservationLookUp;
import com.zenbetor.berau.hse.data.entity.DataObservationTeam;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogAddManualEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogEmployeeActivity;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Removals from both adapters arrive through the two onItemRemove overloads, told apart by their
 * parameter type.
 */
public class FormTeamFragment extends BaseFragment implements Step, TeamAdapter.OnItemSelected, LookUpAdapter.OnItemSelected {
    @BindView(R.id.tv_team_company_name)
    EditText tvTeamCompanyName;
    @BindView(R.id.tv_team_count)
    TextView tvTeamCount;
    @BindView(R.id.bt_team_add)
    Button btTeamAdd;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    /**
     * Opens manual entry of a look-up person, which needs no company.
     */
    @BindView(R.id.button_add_lookup)
    TextView btnAddLookup;
    private Unbinder unbinder;

    private TeamAdapter teamAdapter;
    private BaseApplication application;
    @BindView(R.id.tv_lookup_company_name)
    EditText tvLookupCompanyName;
    @BindView(R.id.tv_lookup_count)
    TextView tvLookupCount;
    @BindView(R.id.bt_lookup_add)
    Button btLookupAdd;
    @BindView(R.id.rv_lookup)
    RecyclerView rvLookup;

    private LookUpAdapter lookUpAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_team, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; each request code below is tested on its own.
        if (resultCode == Activity.RESULT_OK) {
            // 1009 is the team company; it is stored in BaseApplication at once, unlike the people
            // lists.
            if (requestCode == 1009) {
                DataCompany company = data.getParcelableExtra("data_company");
                application.setTeamCompany(company);
                tvTeamCompanyName.setText(company.getName());
            }

            if (requestCode == 1010) {
                DataEmployee employee = data.getParcelableExtra("data_employee");
                // The duplicate check covers both lists, so the same employee is refused in either
                // group, subject to the null-id rule in canAddemployee.
                if (canAddemployee(employee)) {
                    DataObservationTeam dataObservationTeam = new DataObservationTeam();
                    dataObservationTeam.setEmployeeId(employee.getId());
                    dataObservationTeam.setEmployeeName(employee.getName());
                    // The position field receives the employee's NIK value.
                    dataObservationTeam.setEmployeePosition(employee.getNik());
                    teamAdapter.add(dataObservationTeam);

                    // Same rule as onItemRemove and initView: below two members the add button
                    // stays visible, and adding the second member (size 2) hides it.
                    if (teamAdapter.getTeamList().size() < 2) {
                        btTeamAdd.setVisibility(View.VISIBLE);
                    } else {
                        btTeamAdd.setVisibility(View.GONE);
                    }
                    String jumlah = "Jumlah " + teamAdapter.getTeamList().size() + " Karyawan";
                    tvTeamCount.setText(jumlah);
                }
            }

            // 1011 is the look-up company, also stored in BaseApplication right away.
            if (requestCode == 1011) {
                DataCompany company = data.getParcelableExtra("data_company");
                application.setLookUpCompany(company);
                tvLookupCompanyName.setText(company.getName());
            }

            if (requestCode == 1012) {
                DataEmployee employee = data.getParcelableExtra("data_employee");
                if (canAddemployee(employee)) {
                    DataObservationLookUp dataObservationLookUp = new DataObservationLookUp();
                    dataObservationLookUp.setEmployeeId(employee.getId());
                    dataObservationLookUp.setEmployeeName(employee.getName());
                    dataObservationLookUp.setEmployeePosition(employee.getNik());
                    // The look-up list has no size cap, so its add button is not touched here.
                    lookUpAdapter.add(dataObservationLookUp);

                    String jumlah = "Jumlah " + lookUpAdapter.getLookUpList().size() + " Karyawan";
                    tvLookupCount.setText(jumlah);
                }
            }

            // 1013 is a manual entry with no employee id and no duplicate check; name and npk are
            // joined with " - ", so "A" and "7" give "A - 7".
            if (requestCode == 1013) {
                DataObservationLookUp dataObservationLookUp = new DataObservationLookUp();
                dataObservationLookUp.setEmployeeName(data.getStringExtra("name") + " - " + data.getStringExtra("npk"));
                dataObservationLookUp.setEmployeePosition(data.getStringExtra("position"));
                lookUpAdapter.add(dataObservationLookUp);
                String jumlah = "Jumlah " + lookUpAdapter.getLookUpList().size() + " Karyawan";
                tvLookupCount.setText(jumlah);
            }
        }
    }

    /**
     * Checks the team list first, then the look-up list. An entry counts as a duplicate only when
     * both id and name match. In the team list the first row with a null id ends the check with
     * true, so rows after it are not compared. Look-up rows with a null id are skipped. An empty
     * pair of lists returns true.
     */
    public Boolean canAddemployee(DataEmployee employee) {
        for (DataObservationTeam data : teamAdapter.getTeamList()) {
            if (data.getEmployeeId() == null) {
                Timber.d("Data Karyawan Ditambahkan %s", data.getEmployeeId());
                return true;
            } else if (data.getEmployeeId().intValue() == employee.getId() && data.getEmployeeName().equals(employee.getName())) {
                String message = getContext().getResources().getString(R.string.err_observation_teamAdapter_exist);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // In this list a null id only skips that row instead of ending the check.
        for (DataObservationLookUp data : lookUpAdapter.getLookUpList()) {
            if (data.getEmployeeId() == null) {
                Timber.d("Data Karyawan Ditambahkan %s", data.getEmployeeId());
                continue;
            } else if (data.getEmployeeId().intValue() == employee.getId() && data.getEmployeeName().equals(employee.getName())) {
                String message = getContext().getResources().getString(R.string.err_observation_teamLookup_exist);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    @Override
    public void onItemRemove(DataObservationTeam data, Integer position) {
        teamAdapter.remove(data, position);
        // Removing one member from a team of two leaves one and shows the add button again.
        if (teamAdapter.getTeamList().size() < 2) {
            btTeamAdd.setVisibility(View.VISIBLE);
        } else {
            btTeamAdd.setVisibility(View.GONE);
        }
        String jumlah = "Jumlah " + teamAdapter.getTeamList().size() + " Karyawan";
        tvTeamCount.setText(jumlah);
    }

    @Override
    public void onItemRemove(DataObservationLookUp data, Integer position) {
        lookUpAdapter.remove(data, position);
        // Shown unconditionally, since the look-up list has no size limit.
        btLookupAdd.setVisibility(View.VISIBLE);
        String jumlah = "Jumlah " + lookUpAdapter.getLookUpList().size() + " Karyawan";
        tvLookupCount.setText(jumlah);
    }

    @Override
    public VerificationError verifyStep() {
        // This branch only logs; the checks that can fail follow.
        if (TextUtils.isEmpty(tvLookupCompanyName.getText()) && lookUpAdapter.getLookUpList().size() != 0) {
            Timber.d("Data Tim Dimasukkan");
        }
        // No company and no rows gives the company error; a company but no rows gives the employee
        // error; rows without a company pass.
        if (TextUtils.isEmpty(tvLookupCompanyName.getText()) && lookUpAdapter.getLookUpList().size() == 0) {
            return new VerificationError(getString(R.string.err_company_look_up_required));
        } else if (!TextUtils.isEmpty(tvLookupCompanyName.getText()) && lookUpAdapter.getLookUpList().size() == 0) {
            return new VerificationError(getString(R.string.err_employee_look_up_required));
        }

        // The people lists reach BaseApplication only when verification passes.
        application.setTeamList(teamAdapter.getTeamList());
        application.setLookUpList(lookUpAdapter.getLookUpList());
        return null;
    }

    @Override
    public void onSelected() {
        // Expects BaseApplication to hold company objects; an empty name leaves the field
        // unchanged.
        if (!TextUtils.isEmpty(application.getTeamCompany().getName())) {
            tvTeamCompanyName.setText(application.getTeamCompany().getName());
        }
        if (!TextUtils.isEmpty(application.getLookUpCompany().getName())) {
            tvLookupCompanyName.setText(application.getLookUpCompany().getName());
        }

        // Counts are read from BaseApplication's lists, which verifyStep updates, not from the
        // adapters.
        String jumlah = "Jumlah " + application.getTeamList().size() + " Karyawan";
        tvTeamCount.setText(jumlah);

        String jumlahLookUp = "Jumlah " + application.getLookUpList().size() + " Karyawan";
        tvLookupCount.setText(jumlahLookUp);
    }

    @Override
    public void onError(VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }

    private void initView() {
        // Stored lists are reused when non-empty so entries return after the view is recreated; a
        // restored team of two or more starts with its add button hidden.
        if (application.getTeamList().size() > 0) {
            teamAdapter = new TeamAdapter(context, application.getTeamList(), this);
            if (teamAdapter.getTeamList().size() >= 2) {
                btTeamAdd.setVisibility(View.GONE);
            }
        } else {
            teamAdapter = new TeamAdapter(context, new ArrayList<DataObservationTeam>(), this);
        }

        if (application.getLookUpList().size() > 0) {
            lookUpAdapter = new LookUpAdapter(context, application.getLookUpList(), this);
        } else {
            lookUpAdapter = new LookUpAdapter(context, new ArrayList<DataObservationLookUp>(), this);
        }


        rvTeam.setLayoutManager(new LinearLayoutManager(context));
        rvTeam.setItemAnimator(new DefaultItemAnimator());
        rvTeam.setAdapter(teamAdapter);

        rvLookup.setLayoutManager(new LinearLayoutManager(context));
        rvLookup.setItemAnimator(new DefaultItemAnimator());
        rvLookup.setAdapter(lookUpAdapter);

        // Turns off nested scrolling so neither list handles scrolling on its own inside the
        // enclosing layout.
        ViewCompat.setNestedScrollingEnabled(rvTeam, false);
        ViewCompat.setNestedScrollingEnabled(rvLookup, false);
    }


    private void initEvent() {
        // The company EditTexts act as buttons that open the company picker, answering under 1009
        // for the team and 1011 for the look-up list.
        tvTeamCompanyName.setOnClickListener(view -> {
            Intent dialogIntent = new Intent(context, DialogCompanyActivity.class);
            startActivityForResult(dialogIntent, 1009);
        });

        tvLookupCompanyName.setOnClickListener(view -> {
            Intent dialogIntent = new Intent(context, DialogCompanyActivity.class);
            startActivityForResult(dialogIntent, 1011);
        });

        btTeamAdd.setOnClickListener(view -> {
            // A team member needs a company first; its id goes to the employee picker together
            // with is_oak set to false.
            if (!TextUtils.isEmpty(tvTeamCompanyName.getText())) {
                Integer id = application.getTeamCompany().getId();
                Intent dialogIntent = new Intent(context, DialogEmployeeActivity.class);
                dialogIntent.putExtra("data_employee_id", id);
                dialogIntent.putExtra("is_oak", false);
                startActivityForResult(dialogIntent, 1010);

            } else {
                showToast(getString(R.string.err_company_required));
            }
        });

        btLookupAdd.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(tvLookupCompanyName.getText())) {
                // Same as the team button but without the is_oak extra, answered under 1012.
                Integer id = application.getLookUpCompany().getId();
                Intent dialogIntent = new Intent(context, DialogEmployeeActivity.class);
                dialogIntent.putExtra("data_employee_id", id);
                startActivityForResult(dialogIntent, 1012);

            } else {
                showToast(getString(R.string.err_company_required));
            }
        });

        // Manual look-up entry needs no company and answers under 1013.
        btnAddLookup.setOnClickListener(v -> startActivityForResult(
                new Intent(getContext(), DialogAddManualEmployeeActivity.class), 1013));
    }

}
