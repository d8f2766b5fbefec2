/*
 * Shows one feedback item as a two-step stepper and can submit a decision on it. The item comes
 * from the shared application object, where the task list stored it. initView builds the presenter
 * and sets a read-only flag, which picks the end button label and what finishing the last step
 * does. In edit mode, finishing asks for confirmation first. submitData then copies ids and flags
 * from the item onto the application-held BegemsUmpanBalik and passes it to the presenter. The
 * presenter answers on the main thread with verifikasiUmpanBalik or showError, and both close the
 * loading dialog opened before the call.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.begems.tasklistumpanbalik.BegemsListUmpanBalik;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.BegemsDocumentDetail;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.BegemsUmpanBalik;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.Company;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.Employee;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.Position;
import com.google.gson.Gson;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class DetailUmpanBalikActivity extends BaseActivity implements DetailUmpanBalikView, StepperLayout.StepperListener {
    /**
     * Created and attached in initView; its results come back through the DetailUmpanBalikView
     * methods implemented below.
     */
    private DetailUmpanBalikPresenter presenter;
    /**
     * Built once over the main layout, opened just before a submit and closed in both presenter
     * callbacks.
     */
    private AlertDialog loadingDialog;
    /**
     * Application object that carries the selected item into this screen and holds the submission
     * object it fills.
     */
    private BaseApplication application;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.ll_main)
    LinearLayout viewlayout;
    @BindView(R.id.stepper_layout)
    StepperLayout stepperLayout;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    private String libraryData;
    /**
     * Item the task list stored on the application before starting this activity; both the
     * read-only check and submitData read from it.
     */
    private BegemsListUmpanBalik dataUmpanBalik;
    /**
     * Boxed flag set once in initView and read by onCompleted, so it must be assigned before the
     * stepper can finish.
     */
    private Boolean isRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_umpan_balik);
        // Binding has to happen before initView, which uses the bound toolbar, layout and stepper.
        ButterKnife.bind(this);

        application = (BaseApplication) getApplicationContext();

        initView();
        loadingData();
    }

    private void loadingData() {

    }


    private void initView() {
        // Read first, because the read-only decision below depends on this item's status.
        dataUmpanBalik = application.getDataUmpanBalik();

        // Null checks let a layout without these views still open; the title and action bar are
        // then left unset.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_form_umpan_balik);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        loadingDialog = getLoadingDialog(viewlayout, this);

        presenter = new DetailUmpanBalikPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        // Attaching here lets submit results reach this activity; the presenter drops any result
        // that arrives while no view is attached.
        presenter.attachView(this);

        // Only a PIC may edit feedback that is still open; everyone else gets read-only mode
        if (dataUmpanBalik.getStatus().getId()!= 13001) {
            isRead = true;
        } else {
            // StringUtils.contains matches substrings and returns false for a null code. Example:
            // a user with any privilege whose code includes BEGEMS_PIC gets isRead false and can
            // edit.
            if (Stream.of(getSessionManager().getUserPrivileges()).anyMatch(dataPrivilege -> StringUtils.contains(dataPrivilege.getCode(), "BEGEMS_PIC"))) {
                isRead = false;
            } else {
                isRead = true;

            }
        }


        // The stepper gets the same flag, so its end button label matches what onCompleted does.
        stepperLayout.setAdapter(new DetailUmpanBalikStepper(getSupportFragmentManager(), this, isRead));
        stepperLayout.setListener(this);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStepSelected(int newStepPosition) {

    }

    @Override
    public void onError(VerificationError verificationError) {
        // Shows the message a step returned when it refused to move on; the stepper stays on that
        // step.
        showToast(this, verificationError.getErrorMessage());

    }

    @Override
    public void onCompleted(View completeButton) {

        // Runs when the end button on the last step is pressed: read-only users just close the
        // screen, editors must confirm first.
        if (isRead) {
            finish();
        } else {
            showInformasiDialog();
        }
    }

    private void showInformasiDialog() {
        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage("Apakah anda yakin?")
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> {
                    // Submit starts before the dialog is dismissed; the loading dialog opened
                    // inside submitData then stays up until the presenter answers.
                    submitData();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.dialog_no, (dialog, which) -> dialog.dismiss())
                .create();
        // Not cancelable, so the dialog closes only through Yes or No.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    private void submitData() {

        // Fresh Position, Employee and Company objects get only id and name from the selected
        // item; their other fields keep defaults.
        Position userPosition = new Position();
        userPosition.setName(dataUmpanBalik.getPosition().getName());
        userPosition.setId(dataUmpanBalik.getPosition().getId());

        Employee userEmployee = new Employee();
        userEmployee.setId(dataUmpanBalik.getEmployee().getId());
        userEmployee.setName(dataUmpanBalik.getEmployee().getName());

        Company company = new Company();
        company.setName(dataUmpanBalik.getCompany().getName());
        company.setId(dataUmpanBalik.getCompany().getId());

        // Only the document detail id is copied into the new BegemsDocumentDetail.
        BegemsDocumentDetail documentDetail = new BegemsDocumentDetail();
        documentDetail.setId(dataUmpanBalik.getBegemsDocumentDetail().getId());

        // The approver is the logged-in session user, not a person stored on the item.
        Employee approvedBy = new Employee();
        approvedBy.setId(getSessionManager().getUserId());
        approvedBy.setName(getSessionManager().getUserName());

        // Fills the submission object held by the application rather than a new one, so any value
        // already on it that is not overwritten below is sent as it is.
        BegemsUmpanBalik submitUmpanBalik = application.getUmpanBalik();
        submitUmpanBalik.setId(dataUmpanBalik.getId());
        submitUmpanBalik.setApprovalById(approvedBy);
        submitUmpanBalik.setContentId(dataUmpanBalik.getContentId());
        submitUmpanBalik.setExplainationDetail(dataUmpanBalik.getExplainationDetail());
        submitUmpanBalik.setIsInformation(dataUmpanBalik.isIsInformation());
        submitUmpanBalik.setIsSuggetion(dataUmpanBalik.isIsSuggetion());
        submitUmpanBalik.setIsRequestExplanation(dataUmpanBalik.isIsRequestExplanation());
        submitUmpanBalik.setIsComplain(dataUmpanBalik.isIsComplain());
        submitUmpanBalik.setIsOtherFeedBack(dataUmpanBalik.isIsOtherFeedBack());
        submitUmpanBalik.setOtherFeedBack(dataUmpanBalik.getOtherFeedBack());

        submitUmpanBalik.setIsEnviroment(dataUmpanBalik.isIsEnviroment());
        submitUmpanBalik.setIsSafety(dataUmpanBalik.isIsSafety());
        submitUmpanBalik.setIsHealt(dataUmpanBalik.isIsHealt());
        submitUmpanBalik.setIsResource(dataUmpanBalik.isIsResource());
        submitUmpanBalik.setIsEnergy(dataUmpanBalik.isIsEnergy());
        submitUmpanBalik.setIsOtherTopic(dataUmpanBalik.isIsOtherTopic());
        // A null otherTopic passes through the String cast unchanged.
        submitUmpanBalik.setOtherTopic((String) dataUmpanBalik.getOtherTopic());

        submitUmpanBalik.setEmployee(userEmployee);
        submitUmpanBalik.setPosition(userPosition);

        submitUmpanBalik.setCompany(company);
        submitUmpanBalik.setBegemsDocumentDetail(documentDetail);
        submitUmpanBalik.setContent(dataUmpanBalik.getContent());

        // Logs the complete submission as JSON at debug level before it is sent.
        Timber.d(new Gson().toJson(submitUmpanBalik));

        // The dialog opens before the call; verifikasiUmpanBalik and showError both close it.
        startLoadingDialog(loadingDialog);
        presenter.submitUmpanBalik(submitUmpanBalik);
    }

    /**
     * Going back between steps needs no extra handling here.
     */
    @Override
    public void onReturn() {

    }

    /**
     * List callback from the shared view interface; this screen never asks for the list, so it
     * does nothing.
     */
    @Override
    public void showListUmpanBalik(List<BegemsListUmpanBalik> umpanBaliks) {

    }

    @Override
    public void showError(Throwable throwable) {
        // The error is logged and shown to the user. The screen stays open with the form intact,
        // so the user can confirm again.
        stopLoadingDialog(loadingDialog);
        Timber.e(throwable.getLocalizedMessage());
        showToast(this, "Feedback Umpan balik gagal di simpan");

    }

    @Override
    public void verifikasiUmpanBalik(Map<String, Object> resultSubmit) {

        stopLoadingDialog(loadingDialog);
        // Drops the shared submission object once the server has accepted it.
        application.setUmpanBalik(null);
        showToast(this, "Feedback Umpan balik berhasil di simpan");

        Intent intent = new Intent(this, TasklistUmpanBalikActivity.class);
        // CLEAR_TOP returns to the task list below in the stack and removes this screen and
        // anything above it; finish() then also closes this activity directly.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }
}
