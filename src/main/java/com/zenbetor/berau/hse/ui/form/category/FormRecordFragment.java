/*
 * Drives one step of a stepper form, in which the user picks a category, a positive or negative
 * record type, a penalty or achievement, start and due dates and, for negative records only, a
 * golden rule, an incident and a company and person for both verification and approval. Each
 * picker is a separate activity or date dialog started for a result, and onActivityResult stores
 * the returned object on the shared BaseApplication and shows its name in the matching field.
 * onSelected reloads the type lookups, refills fields from that shared state and fetches the
 * category's allowed types, which enable the two radio buttons. Checking a button records the type
 * and shows or hides the negative-only sections. verifyStep checks the fields in a fixed order and
 * reports the first gap through onError as a toast.
 */
package com.zenbetor.berau.hse.ui.form.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.DataGoldenRule;
import com.zenbetor.berau.hse.data.entity.DataLookUp;
import com.zenbetor.berau.hse.data.entity.berecord.DataCategoryRecord;
import com.zenbetor.berau.hse.data.entity.berecord.DataIncidentCase;
import com.zenbetor.berau.hse.data.entity.berecord.DataTypeRecord;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.ui.dialog.categoryrecord.DialogCategoryRecordActivity;
import com.zenbetor.berau.hse.ui.dialog.company.online.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.online.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.golden.rule.online.DialogGoldenRuleActivity;
import com.zenbetor.berau.hse.ui.dialog.incidentcase.DialogIncidentCaseActivity;
import com.zenbetor.berau.hse.ui.dialog.penalty.DialogPenaltyActivity;
import com.zenbetor.berau.hse.util.DatePickerFragment;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FormRecordFragment extends BaseFragment implements Step {
    /**
     * Request codes handed to the date pickers through setTargetFragment, so onActivityResult can
     * tell a start date from a due date. The other pickers use the literal codes 1002 and 1022 to
     * 1028, so these two must stay distinct from those.
     */
    private static final int START_DATE_CODE = 10;
    private static final int DUE_DATE_CODE   = 20;

    /**
     * Holds every picked value for the form, so values set here survive this view being rebuilt
     * and are read back in onSelected.
     */
    private BaseApplication application;

    private Unbinder unbinder;

    @BindView(R.id.et_category_name)
    EditText etCategoryName;
    @BindView(R.id.rg_control)
    RadioGroup rgControl;
    @BindView(R.id.rb_positive)
    RadioButton rbPositive;
    @BindView(R.id.rb_negative)
    RadioButton rbNegative;
    @BindView(R.id.et_penalty_name)
    EditText etPenaltyName;
    @BindView(R.id.ll_golden_rules)
    LinearLayout llGoldenRules;
    @BindView(R.id.et_golden_rule_name)
    EditText etGoldenRuleName;
    @BindView(R.id.ll_incident)
    LinearLayout llIncident;
    @BindView(R.id.et_incident_name)
    EditText etIncidentName;
    @BindView(R.id.et_start_date)
    EditText etStartDate;
    @BindView(R.id.et_due_date)
    EditText etDueDate;
    @BindView(R.id.ll_com_verification)
    LinearLayout llComVerification;
    @BindView(R.id.et_company_verification_name)
    EditText etCompanyVerificationName;
    @BindView(R.id.ll_emp_verification)
    LinearLayout llEmpVerification;
    @BindView(R.id.et_employee_verification_name)
    EditText etEmployeeVerificationName;
    @BindView(R.id.ll_com_approval)
    LinearLayout llComApproval;
    @BindView(R.id.et_company_approval_name)
    EditText etCompanyApprovalName;
    @BindView(R.id.ll_emp_approval)
    LinearLayout llEmpApproval;
    @BindView(R.id.et_employee_approval_name)
    EditText etEmployeeApprovalName;


    /**
     * Type lookups of the "BeRecord" group, replaced by a fresh list on each onSelected. A checked
     * radio button's text is matched by substring against these names to find its type id.
     */
    private List<DataLookUp> lookUpList = new ArrayList<>();
    /**
     * De-duplicated type names the chosen category allows, filled by getTypeFromCategoryBeRecord
     * and read by setUpTypeFromCategory.
     */
    private List<String> allowedTypeNames;
    /**
     * The running type request. A new request disposes the old one in onSubscribe, so a slow reply
     * for an earlier category cannot enable buttons, and onDestroyView disposes it as well.
     */
    private Disposable typeDisposable;
    /**
     * True after the positive button is checked and false after the negative one; false makes
     * verifyStep demand the six negative-only fields.
     */
    private Boolean isAchievement = true;
    /**
     * Id of the last type lookup matched by a radio button, starting at 0, and sent to the
     * category picker as "data_working_type_id".
     */
    private Integer beRecordTypeId = 0;

    public FormRecordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application object is cast to BaseApplication, which carries the picked values that
        // every handler in this class reads and writes.
        application = (BaseApplication) context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_form_record, container, false);

        // Binding has to come before initView and initEvent because both use the bound views; the
        // returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initView();
        initEvent();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK){
            // A cancelled category picker keeps the old category, so its types are fetched again.
            if (requestCode == 1022 && !TextUtils.isEmpty(application.getRecord().getName())) {
                getTypeFromCategoryBeRecord(application.getRecord().getId());
            }
            return;
        }

        if (requestCode == 1022){
            // The category, penalty and incident pickers all return their object under the same
            // "data_working_type" key; only the request code tells them apart.
            DataCategoryRecord category = data.getParcelableExtra("data_working_type");
            application.setRecord(category);

            etCategoryName.setText(category.getName());

            // The type buttons were disabled and cleared when the picker opened, and this fetch
            // for the new category is what enables them again.
            getTypeFromCategoryBeRecord(category.getId());
        }

        if (requestCode == 1024) {
            DataCategoryRecord penalty = data.getParcelableExtra("data_working_type");
            application.setPenalty(penalty);

            etPenaltyName.setText(penalty.getName());
        }

        if (requestCode == 1002) {
            DataGoldenRule goldenRule = data.getParcelableExtra("data_golden_rule");
            application.setRule(goldenRule);

            etGoldenRuleName.setText(goldenRule.getName());
        }

        if (requestCode == 1023) {
            DataIncidentCase incidentCase = data.getParcelableExtra("data_working_type");
            application.setIncidentCase(incidentCase);

            etIncidentName.setText(incidentCase.getName());
        }

        if (requestCode == START_DATE_CODE){
            // Both date pickers return the date as the "selectedDate" string, which is shown as is
            // and also stored on the application.
            String date = data.getStringExtra("selectedDate");
            etStartDate.setText(date);
            application.setStartDate(date);
        }

        if (requestCode == DUE_DATE_CODE){
            String date = data.getStringExtra("selectedDate");
            etDueDate.setText(date);
            application.setDueDate(date);
        }

        if (requestCode == 1025) {
            Company company = data.getParcelableExtra("data_company");
            application.setCompanyVerification(company);

            etCompanyVerificationName.setText(company.getName());
        }

        if (requestCode == 1026) {
            // Code 1026 is the verification person and 1028 the approval person; both come back
            // under "data_employee".
            Employee employee = data.getParcelableExtra("data_employee");
            application.setPicVerification(employee);

            etEmployeeVerificationName.setText(employee.getName());
        }

        if (requestCode == 1027) {
            Company company = data.getParcelableExtra("data_company");
            application.setCompanyApproval(company);

            etCompanyApprovalName.setText(company.getName());
        }

        if (requestCode == 1028) {
            Employee employee = data.getParcelableExtra("data_employee");
            application.setPicApproval(employee);

            etEmployeeApprovalName.setText(employee.getName());
        }
    }

    @Override
    public VerificationError verifyStep() {
        // In developer mode every check is skipped and the step always passes.
        if (Constant.DEVELOPER_MODE) return null;

        // Checks run in a fixed order and the first failure is returned, so the user sees one
        // missing field at a time: category, type, penalty, start date, due date, then the
        // negative-only fields.
        if (TextUtils.isEmpty(etCategoryName.getText())){
            return new VerificationError("Kategori Dibutuhkan");
        }
        if (!rbPositive.isChecked() && !rbNegative.isChecked()){
            return new VerificationError("Jenis BeRecord Dibutuhkan");
        }

        if (TextUtils.isEmpty(etPenaltyName.getText())){
            return new VerificationError("Sanksi/Prestasi Dibutuhkan");
        }
        if (TextUtils.isEmpty(etStartDate.getText())) {
            return new VerificationError("Start Date Dibutuhkan");
        }
        if (TextUtils.isEmpty(etDueDate.getText())) {
            return new VerificationError("Due Date Dibutuhkan");
        }
        // Positive records never require the six fields in the hidden sections, even if values
        // were picked there before the type was switched.
        if (!isAchievement){
            if (TextUtils.isEmpty(etGoldenRuleName.getText())) {
                return  new VerificationError("Golden Rule Dibutuhkan");
            }
            if (TextUtils.isEmpty(etIncidentName.getText())) {
                return  new VerificationError("Insiden Dibutuhkan");
            }
            if (TextUtils.isEmpty(etCompanyVerificationName.getText())) {
                return  new VerificationError("Perusahaan PIC Verifikasi Dibutuhkan");
            }
            if (TextUtils.isEmpty(etEmployeeVerificationName.getText())) {
                return  new VerificationError("PIC Verifikasi Dibutuhkan");
            }

            if (TextUtils.isEmpty(etCompanyApprovalName.getText())) {
                return  new VerificationError("Perusahaan PIC Approval Dibutuhkan");
            }
            if (TextUtils.isEmpty(etEmployeeApprovalName.getText())) {
                return  new VerificationError("PIC Approval Dibutuhkan");
            }
        }

        // Only when every check passes is the due-date text written to the application, and the
        // null return lets the stepper move on.
        application.setDueDate(etDueDate.getText().toString());

        return null;
    }

    @Override
    public void onSelected() {
        // load data lookup beRecord
        getDataLookUp();

        if (!TextUtils.isEmpty(application.getRecord().getName()))
            etCategoryName.setText(application.getRecord().getName());

        if (!TextUtils.isEmpty(application.getPenalty().getName()))
            etPenaltyName.setText(application.getPenalty().getName());

        if (!TextUtils.isEmpty(application.getRule().getName()))
            etGoldenRuleName.setText(application.getRule().getName());

        if (!TextUtils.isEmpty(application.getIncidentCase().getName()))
            etIncidentName.setText(application.getIncidentCase().getName());

        if (!TextUtils.isEmpty(application.getStartDate()))
            etStartDate.setText(application.getStartDate());

        if (!TextUtils.isEmpty(application.getDueDate()))
            etDueDate.setText(application.getDueDate());

        if (!TextUtils.isEmpty(application.getCompanyVerification().getName())) {
            etCompanyVerificationName.setText(application.getCompanyVerification().getName());
        }

        if (!TextUtils.isEmpty(application.getPicVerification().getName())) {
            etEmployeeVerificationName.setText(application.getPicVerification().getName());
        }

        if (!TextUtils.isEmpty(application.getCompanyApproval().getName())) {
            etCompanyApprovalName.setText(application.getCompanyApproval().getName());
        }

        if (!TextUtils.isEmpty(application.getPicApproval().getName())) {
            etEmployeeApprovalName.setText(application.getPicApproval().getName());
        }

        // Both type buttons start disabled. Only setUpTypeFromCategory enables them, after the
        // types of the chosen category are fetched.
        rbPositive.setEnabled(false);
        rbNegative.setEnabled(false);
        if (!TextUtils.isEmpty(application.getRecord().getName()))
            getTypeFromCategoryBeRecord(application.getRecord().getId());
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        // The message is shown briefly as a toast and also logged as a warning.
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The type request is disposed before unbinding, so its callbacks cannot reach views that
        // are about to be released.
        if (typeDisposable != null) typeDisposable.dispose();
        unbinder.unbind();
    }

    private void initView(){
        // The six negative-only sections start hidden to match isAchievement starting true;
        // onCheckedResponse shows them when the negative button is checked.
        llGoldenRules.setVisibility(View.GONE);
        llIncident.setVisibility(View.GONE);
        llComVerification.setVisibility(View.GONE);
        llEmpVerification.setVisibility(View.GONE);
        llComApproval.setVisibility(View.GONE);
        llEmpApproval.setVisibility(View.GONE);
    }

    @SuppressWarnings("ConstantConditions")
    private void initEvent(){
        // Opening the category picker resets everything that depends on the category: the type
        // check, both buttons, the stored type id and record, and the penalty text. beRecordTypeId
        // keeps its old value and is still sent to the picker.
        etCategoryName.setOnClickListener(v -> {
            Intent intent = new Intent(context, DialogCategoryRecordActivity.class);
            intent.putExtra("data_working_type_id", beRecordTypeId);

            startActivityForResult(intent, 1022);

            // clearCheck calls the listeners with false, which they ignore, so isAchievement and
            // section visibility keep their previous state.
            rgControl.clearCheck();
            rbPositive.setEnabled(false);
            rbNegative.setEnabled(false);
            application.setTypeId(null);
            application.setTypeRecord(null);

            etPenaltyName.setText("");
        });

        // Every lookup whose name contains the button text is matched, and the last match wins. If
        // none matches, for example while the lookups are still loading, the stored type id keeps
        // whatever value it already had, which is null after a new category is picked.
        rbPositive.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                for (DataLookUp lookUp: lookUpList){
                    if (lookUp.getName().contains(compoundButton.getText().toString())){
                        beRecordTypeId = lookUp.getId();

                        application.setTypeRecord(lookUp);
                        application.setTypeId(beRecordTypeId);
                        Timber.d("Dev Data BeRecordTypeId : %s", beRecordTypeId);
                    }
                }
                onCheckedResponse(1);
            }
        });

        // Same matching as the positive button, but onCheckedResponse(0) marks the record negative
        // and shows the extra sections.
        rbNegative.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                for (DataLookUp lookUp: lookUpList){
                    if (lookUp.getName().contains(compoundButton.getText().toString())){
                        beRecordTypeId = lookUp.getId();

                        application.setTypeRecord(lookUp);
                        application.setTypeId(beRecordTypeId);
                        Timber.d("Dev Data BeRecordTypeId : %s", beRecordTypeId);
                    }
                }
                onCheckedResponse(0);
            }
        });

        etPenaltyName.setOnClickListener(v -> {
            // A penalty can only be picked after a type is checked, because the picker receives
            // the type id as "id_type" and the category id as "id_category".
            if (!rbPositive.isChecked() && !rbNegative.isChecked()){
                showToast("Jenis BeRecord");
                return;
            }

            Intent intent = new Intent(context, DialogPenaltyActivity.class);
            intent.putExtra("id_type", application.getTypeId());
            intent.putExtra("id_category", application.getRecord().getId());

            startActivityForResult(intent, 1024);
        });

        etGoldenRuleName.setOnClickListener(v -> {
            Intent intent = new Intent(context, DialogGoldenRuleActivity.class);
            startActivityForResult(intent, 1002);
        });

        etIncidentName.setOnClickListener(v ->{
            Intent intent = new Intent(context, DialogIncidentCaseActivity.class);
            startActivityForResult(intent, 1023);
        });

        etStartDate.setOnClickListener(v -> {
            DialogFragment picker = new DatePickerFragment();
            // The result comes back to this fragment's onActivityResult with START_DATE_CODE, and
            // "back_date" set to true is passed to the picker.
            picker.setTargetFragment(FormRecordFragment.this, START_DATE_CODE);

            Bundle bundle = new Bundle();
            bundle.putBoolean("back_date", true);
            picker.setArguments(bundle);

            picker.show(getParentFragmentManager(), "date_picker_dialog");
        });

        etDueDate.setOnClickListener(v -> {
            // A due date needs a start date, which is passed to the picker as "start_date".
            // Changing the start date later does not clear the due date.
            if (TextUtils.isEmpty(etStartDate.getText().toString())){
                showToast("Start Date dibutuhkan");
                return;
            }

            DialogFragment picker = new DatePickerFragment();
            picker.setTargetFragment(FormRecordFragment.this, DUE_DATE_CODE);

            Bundle bundle = new Bundle();
            bundle.putString("start_date", etStartDate.getText().toString());
            picker.setArguments(bundle);

            picker.show(getParentFragmentManager(), "date_picker_dialog");
        });

        etCompanyVerificationName.setOnClickListener(v -> {
            Intent intent = new Intent(context, DialogCompanyActivity.class);
            // The company comes back under request code 1025 and is stored as the verification
            // company.
            startActivityForResult(intent, 1025);

            // Employees are listed per company, so the PIC is cleared once a new company is
            // being picked, and verifyStep fails until one is chosen again.
            etEmployeeVerificationName.setText("");
            application.setPicVerification(null);
        });

        etEmployeeVerificationName.setOnClickListener(v -> {
            // The verification company must be chosen first, because its id is what the employee
            // picker receives.
            if (TextUtils.isEmpty(application.getCompanyVerification().getName())) {
                showToast("Perusahaan Verifikasi Dibutuhkan");
                return;
            }

            // The company id is converted with intValue and sent under the key "data_employee_id".
            Integer data = application.getCompanyVerification().getId().intValue();

            Intent intent = new Intent(context, DialogEmployeeActivity.class);
            intent.putExtra("data_employee_id", data);
            startActivityForResult(intent, 1026);
        });

        // Mirrors the verification pair with codes 1027 and 1028, and again clears the approval
        // person whenever a new company is being picked.
        etCompanyApprovalName.setOnClickListener(v -> {
            Intent intent = new Intent(context, DialogCompanyActivity.class);
            startActivityForResult(intent, 1027);

            etEmployeeApprovalName.setText("");
            application.setPicApproval(null);
        });

        etEmployeeApprovalName.setOnClickListener(v -> {
            if (TextUtils.isEmpty(application.getCompanyApproval().getName())) {
                showToast("Perusahaan Approval Dibutuhkan");
                return;
            }

            Integer data = application.getCompanyApproval().getId().intValue();

            Intent intent = new Intent(context, DialogEmployeeActivity.class);
            intent.putExtra("data_employee_id", data);
            startActivityForResult(intent, 1028);
        });
    }

    @SuppressWarnings("ConstantConditions")
    private void getDataLookUp(){
        lookUpList = new ArrayList<>();

        getManager().getLookUp("BeRecord", true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DataLookUp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DataLookUp> dataLookUps) {
                        lookUpList.addAll(dataLookUps);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressWarnings("ConstantConditions")
    private void getTypeFromCategoryBeRecord(Integer categoryId){
        // A fresh list is created before each request, so names from an earlier category never mix
        // with the new ones.
        allowedTypeNames = new ArrayList<>();

        String[] options = {"category", "type"};

        getManager().getBeRecordTypeV2(categoryId, true, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DataTypeRecord>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (typeDisposable != null) typeDisposable.dispose();
                        typeDisposable = d;
                    }

                    @Override
                    public void onNext(List<DataTypeRecord> typeRecordList) {
                        for (DataTypeRecord typeRecord: typeRecordList) {
                            // Entries without a type are skipped.
                            if (typeRecord.getType() != null) {
                                allowedTypeNames.add(typeRecord.getType().getName());
                            }
                        }
                    }

                    // An error ends the stream without onComplete. The type buttons then stay
                    // disabled until the types are fetched again, so the user is told.
                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e);
                        showToast(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Duplicates are removed in first-seen order and the list is refilled in
                        // place. For example, PRESTASI, PELANGGARAN, PRESTASI becomes PRESTASI,
                        // PELANGGARAN, and both buttons are enabled. An empty result leaves both
                        // buttons disabled.
                        if (allowedTypeNames.size() > 0) {
                            ArrayList<String> filteredTypes = new ArrayList<>(Stream.of(allowedTypeNames).distinct().toList());
                            allowedTypeNames.clear();
                            allowedTypeNames.addAll(filteredTypes);
                            setUpTypeFromCategory();
                        }
                    }
                });
    }

    /**
     * Only enables buttons and never disables them, because onSelected and the category click do
     * the disabling. Names are compared ignoring case and other names are ignored, so a list
     * holding only "Prestasi" enables the positive button alone.
     */
    private void setUpTypeFromCategory(){
        if (allowedTypeNames.size() > 0){
            for (String str: allowedTypeNames) {
                if (str.equalsIgnoreCase("PELANGGARAN")) {
                    rbNegative.setEnabled(true);
                }
                if (str.equalsIgnoreCase("PRESTASI")) {
                    rbPositive.setEnabled(true);
                }
            }
        }
    }

    /**
     * The value 0 means negative and shows the six sections; any other value means positive and
     * hides them without clearing their values.
     */
    private void onCheckedResponse(Integer checked){
        if (checked == 0){
            isAchievement = false;

            llGoldenRules.setVisibility(View.VISIBLE);
            llIncident.setVisibility(View.VISIBLE);
            llComVerification.setVisibility(View.VISIBLE);
            llEmpVerification.setVisibility(View.VISIBLE);
            llComApproval.setVisibility(View.VISIBLE);
            llEmpApproval.setVisibility(View.VISIBLE);
        } else {
            isAchievement = true;

            llGoldenRules.setVisibility(View.GONE);
            llIncident.setVisibility(View.GONE);
            llComVerification.setVisibility(View.GONE);
            llEmpVerification.setVisibility(View.GONE);
            llComApproval.setVisibility(View.GONE);
            llEmpApproval.setVisibility(View.GONE);
        }

        // The penalty list depends on the type, so any change of type drops the chosen penalty and
        // verifyStep fails until a new one is picked.
        etPenaltyName.setText("");
        application.setPenalty(null);
        // The achievement flag is also stored on the application so the rest of the form can read
        // it.
        application.setIsAchievment(isAchievement);
    }
}
