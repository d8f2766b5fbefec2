/*
 * Lets the user pick a company and an employee for verification, and again for approval, each
 * through a picker activity started for a result. Each employee picker opens only after its
 * company is chosen and receives that company's id. Picking a company clears the employee text
 * below it. onActivityResult stores every choice on the application object and shows its name,
 * onSelected refills the fields from those stored values, and verifyStep requires all four fields
 * to hold text.
 */
package com.zenbetor.berau.hse.ui.form.pic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.ui.dialog.company.online.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.online.DialogEmployeeActivity;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import timber.log.Timber;

public class FormPICFragment extends BaseFragment implements Step{
    @BindView(R.id.et_company_verification_name)
    EditText etCompanyVerificationName;
    @BindView(R.id.et_employee_verification_name)
    EditText etEmployeeVerificationName;
    @BindView(R.id.et_company_approval_name)
    EditText etCompanyApprovalName;
    @BindView(R.id.et_employee_approval_name)
    EditText etEmployeeApprovalName;

    /**
     * Holds the chosen companies and employees, so the choices outlive this fragment's view and
     * can refill it in onSelected.
     */
    private BaseApplication application;
    private Unbinder unbinder;



    public FormPICFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        application = (BaseApplication) context.getApplicationContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_pic, container, false);
        // The listeners need the bound fields, so initEvent runs only after binding.
        this.unbinder = ButterKnife.bind(this, view);

        initEvent();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the fields and stored values keep what they
        // had.
        switch (resultCode){
            case Activity.RESULT_OK:
                // Request codes pair with the listeners in initEvent: 1025 and 1027 return a
                // company under "data_company", while 1026 and 1028 return an employee under
                // "data_employee".
                if(requestCode == 1025) {
                    Company company = data.getParcelableExtra("data_company");
                    // Storing the company here unlocks the matching employee picker, which checks
                    // the stored company name.
                    application.setCompanyVerification(company);
                    etCompanyVerificationName.setText(company.getName());
                }
                if(requestCode == 1026) {
                    Employee employee = data.getParcelableExtra("data_employee");
                    application.setPicVerification(employee);
                    etEmployeeVerificationName.setText(employee.getName());
                }
                if(requestCode == 1027) {
                    Company company = data.getParcelableExtra("data_company");
                    application.setCompanyApproval(company);
                    etCompanyApprovalName.setText(company.getName());
                }
                if(requestCode == 1028) {
                    Employee employee = data.getParcelableExtra("data_employee");
                    application.setPicApproval(employee);
                    etEmployeeApprovalName.setText(employee.getName());
                }
                break;
        }

    }

    @Override
    public VerificationError verifyStep() {

        // Developer mode skips every check.
        if (Constant.DEVELOPER_MODE)
            return null;

        // Fields are checked top to bottom and only the first empty one is reported. With the
        // verification company set but its employee empty, the message asks for the verification
        // PIC.
        if (TextUtils.isEmpty(etCompanyVerificationName.getText())){
            return new VerificationError("Perusahaan PIC Verifikasi Dibutuhkan");
        }
        if (TextUtils.isEmpty(etEmployeeVerificationName.getText())){
            return new VerificationError("PIC Verifikasi Dibutuhkan");
        }
        if (TextUtils.isEmpty(etCompanyApprovalName.getText())){
            return new VerificationError("Perusahaan PIC Approval Dibutuhkan");
        }
        if (TextUtils.isEmpty(etEmployeeApprovalName.getText())){
            return new VerificationError("PIC Approval Dibutuhkan");
        }

        return null;
    }

    @Override
    public void onSelected() {
        // Only non-empty stored names overwrite the fields; this relies on the application
        // returning non-null company and employee objects even before any pick.
        if (!TextUtils.isEmpty(application.getCompanyVerification().getName())){
            etCompanyVerificationName.setText(application.getCompanyVerification().getName());
        }
        if (!TextUtils.isEmpty(application.getPicVerification().getName())){
            etEmployeeVerificationName.setText(application.getPicVerification().getName());
        }
        if (!TextUtils.isEmpty(application.getCompanyApproval().getName())){
            etCompanyApprovalName.setText(application.getCompanyApproval().getName());
        }
        if (!TextUtils.isEmpty(application.getPicApproval().getName())){
            etEmployeeApprovalName.setText(application.getPicApproval().getName());
        }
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
        etCompanyVerificationName.setOnClickListener(v -> {
            startActivityForResult(new Intent(context, DialogCompanyActivity.class),
                    1025);
            // The text is cleared when the picker opens, so a cancelled pick still empties the
            // employee field, while the stored verification employee stays on the application.
            etEmployeeVerificationName.setText("");
        });
        etEmployeeVerificationName.setOnClickListener(v -> {
            // The check reads the stored company, not the field text, so a company kept from an
            // earlier pick still allows this picker to open.
            if (!TextUtils.isEmpty(application.getCompanyVerification().getName())) {
                // The company id goes to the employee picker as an int under "data_employee_id".
                Integer data = application.getCompanyVerification().getId().intValue();
                Intent intent = new Intent(context, DialogEmployeeActivity.class);
                intent.putExtra("data_employee_id", data);
                startActivityForResult(intent, 1026);
            }
            else{
                showToast("Perusahaan Verifikasi Dibutuhkan");
            }
        });
        etCompanyApprovalName.setOnClickListener(v -> {
            startActivityForResult(new Intent(context, DialogCompanyActivity.class), 1027);
            // Cleared in the same way as the verification employee when the company picker opens.
            etEmployeeApprovalName.setText("");
        });
        etEmployeeApprovalName.setOnClickListener(v -> {
            // Mirrors the verification branch, using the approval company and request code 1028.
            if (!TextUtils.isEmpty(application.getCompanyApproval().getName())) {
                Integer data = application.getCompanyApproval().getId().intValue();
                Intent intent = new Intent(context, DialogEmployeeActivity.class);
                intent.putExtra("data_employee_id", data);
                startActivityForResult(intent, 1028);
            }
            else{
                showToast("Perusahaan Approval Dibutuhkan");
            }
        });
    }
}
