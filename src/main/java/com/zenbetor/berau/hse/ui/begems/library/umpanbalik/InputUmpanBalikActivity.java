/*
 * Hosts the two-step feedback stepper for one library document. It parses that document from the
 * "libraryData" intent extra and asks the presenter for the signed-in user's employee record with
 * its company and positions. When the last step completes it asks for confirmation. It then fills
 * the application's shared feedback object with fixed status values, the document detail id and
 * the employee data, and submits it through the presenter. Success clears the shared object and
 * closes the screen. Any failure shows a toast and leaves the screen open.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik;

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

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataEmployeeInfo;
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.BegemsDocumentDetail;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.BegemsUmpanBalik;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.Company;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.Employee;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.Position;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.Status;
import com.google.gson.Gson;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.Map;

import timber.log.Timber;

public class InputUmpanBalikActivity extends BaseActivity implements StepperLayout.StepperListener,InputUmpanBalikView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.stepper_layout)
    StepperLayout stepperLayout;
    @BindView(R.id.ll_umpanbalik)
    LinearLayout viewlayout;

    private BaseApplication application;
    private InputUmpanBalikPresenter presenter;
    /**
     * Loading dialog shown during submission and closed by both the success and the error
     * callback.
     */
    private AlertDialog loadingDialog;

    private LibraryDocument document;
    /**
     * Raw JSON of the library document, read from the intent extras.
     */
    private String libraryData;

    private Company dataCompany;
    private Employee dataEmployee;
    /**
     * Company, employee and structural position built by showDataEmployeeInfo. They stay null
     * until the lookup answers.
     */
    private Position datajabatanStruktural;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_umpan_balik);
         ButterKnife.bind(this);


        // The extras are read only when present. Without them, libraryData and document keep their
        // default null.
        if(getIntent().getExtras()!=null) {
            libraryData = getIntent().getExtras().getString("libraryData");
            document = new Gson().fromJson(libraryData,LibraryDocument.class);
        }


        application = (BaseApplication) getApplicationContext();
        // initView creates the presenter, so it must run before loadingData calls it.
        initView();
        loadingData();
    }

    private void loadingData() {
        // Asks for the related company and both positions to be included. showDataEmployeeInfo
        // reads the company and the structural position from the result.
        String [] relationShip = { "employee.company", "employee.functionalPosition", "employee.structuralPosition" };
       // The lookup key is the SID of the current session.
       presenter.getDataEmployeeInfo(getSessionManager().getUserSid(), relationShip);
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_form_umpan_balik);
            setSupportActionBar(toolbar);
        }
        // The up arrow is turned on and the default title hidden, since the custom toolbar text
        // shows the title.
        if (getSupportActionBar() != null ) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        loadingDialog = getLoadingDialog(viewlayout,this);
        presenter = new InputUmpanBalikPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        // Attaching the view lets presenter results reach this activity. The presenter checks the
        // attachment before each callback.
        presenter.attachView(this);
        // The adapter supplies the two steps. Registering this activity as listener routes the
        // final button to onCompleted.
        stepperLayout.setAdapter(new InputUmpanBalikStepper(getSupportFragmentManager(), this));
        stepperLayout.setListener(this);
    }

    @Override
    protected void onDestroy() {
        // Detached before destruction so that late results are dropped instead of calling into a
        // finished activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCompleted(View completeButton) {
        // Fired by the last step's end button once the stepper has accepted the steps. Nothing is
        // sent without the confirmation dialog.
        showInformasiDialog();
    }

    @Override
    public void onError(VerificationError verificationError) {

    }

    @Override
    public void onStepSelected(int newStepPosition) {

    }

    @Override
    public void onReturn() {

    }

    private void showInformasiDialog() {
        // The dialog cannot be cancelled, so only "yes", which submits, or "no", which just closes
        // it, dismisses it.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage("Apakah anda yakin?")
                .setPositiveButton(R.string.dialog_yes,(dialogInterface, i) -> {
                    submitData();
                    dialogInterface.dismiss();
                })
                .setNegativeButton(R.string.dialog_no,(dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void submitData() {

        // If the lookup has not answered yet, the user is told, the lookup is started again and
        // nothing is sent.
        if (dataEmployee == null) {
            showToast(this, "Data karyawan belum tersedia, silakan coba lagi");
            loadingData();
            return;
        }

        Status sts = new Status();

        // Fixed status and approval-type values attached to every submission.
        sts.setId(13001);
        sts.setName("SUBMITTED");

        Status apStatus = new Status();
        apStatus.setId(34);
        apStatus.setName("SUBMITTER");


        BegemsDocumentDetail documentDetail = new BegemsDocumentDetail();
        // Only the id of the document's detail is sent.
        documentDetail.setId(document.getDetail().getId());


        BegemsUmpanBalik umpanBalik = application.getUmpanBalik();
        // Clears identifiers, content and approver on the shared object before it is sent.
        umpanBalik.setId(null);
        umpanBalik.setContentId(null);
        umpanBalik.setApprovalContentId(null);
        umpanBalik.setApprovalTypeId(apStatus);
        umpanBalik.setContent(null);
        umpanBalik.setApprovalById(null);
        // Without its flag the other-type text becomes null. For example, an unchecked box left ""
        // from the form step, and "" is turned into null here.
        if (!application.getUmpanBalik().isIsOtherFeedBack()) {
            umpanBalik.setOtherFeedBack(null);
        }
        if (!application.getUmpanBalik().isIsOtherTopic()) {
            umpanBalik.setOtherTopic(null);
        }
        umpanBalik.setBegemsDocumentDetail(documentDetail);
        umpanBalik.setStatus(sts);

        // showDataEmployeeInfo is the only place that sets these; the check at the top stops a
        // submission until the employee lookup has answered.
        umpanBalik.setCompany(dataCompany);
        umpanBalik.setEmployee(dataEmployee);
        umpanBalik.setPosition(datajabatanStruktural);


        // The dialog stays up until submitUmpanBalik or showError closes it.
        startLoadingDialog(loadingDialog);
        presenter.submitUmpanBalik(umpanBalik);
    }


    @Override
    public void showError(Throwable e) {
        // Also reached when the employee lookup fails. The activity stays open, the error is
        // logged and the user is told.
        stopLoadingDialog(loadingDialog);
        Timber.e(e.getLocalizedMessage());
        showToast(this, "Terjadi kesalahan, silakan coba lagi");
    }

    @Override
    public void submitUmpanBalik(Map<String, Object> submitUmpanBalik) {
        stopLoadingDialog(loadingDialog);
        // The shared object is cleared only after the server has accepted it.
        application.setUmpanBalik(null);
        showToast(this,"Umpan balik berhasil di simpan");
        finish();
    }

    @Override
    public void showDataEmployeeInfo(DataEmployeeInfo dataEmployeeInfo) {
        // Only the id and name of each object are copied into new instances, so just those fields
        // are submitted.
        dataCompany = new Company();
        dataCompany.setId(dataEmployeeInfo.getEmployee().getCompany().getId());
        dataCompany.setName(dataEmployeeInfo.getEmployee().getCompany().getName());

        dataEmployee = new Employee();
        dataEmployee.setName(dataEmployeeInfo.getEmployee().getName());
        dataEmployee.setId(dataEmployeeInfo.getEmployee().getId());

        datajabatanStruktural = new Position();
        datajabatanStruktural.setId(dataEmployeeInfo.getEmployee().getStructuralPosition().getId());
        datajabatanStruktural.setName(dataEmployeeInfo.getEmployee().getStructuralPosition().getName());
    }

}
