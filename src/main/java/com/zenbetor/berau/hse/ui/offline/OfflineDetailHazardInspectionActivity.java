/*
 * Reads a DataOffline record from the launching intent, parses its JSON into a display model and a
 * type-specific upload payload, and fills a read-only form from them. onCreate binds the views and
 * runs setupUI, then initView, loadingData and initEvent in that order. Four fields are shared
 * state: offline, hazardInspection, hazard and inspection. initView resets and refills them, and
 * loadingData, sendReport and sendDataOfflineJson read them. Sending calls the hazard or
 * inspection endpoint depending on which payload is set. A true status deletes the local record; a
 * failure posts the raw JSON and the error text to a separate endpoint.
 */
package com.zenbetor.berau.hse.ui.offline;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.base.BaseRepository;
import com.zenbetor.berau.hse.data.entity.DataHazard;
import com.zenbetor.berau.hse.data.entity.DataHazardInspection;
import com.zenbetor.berau.hse.data.entity.DataInspection;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.entity.DataOfflineJson;
import com.zenbetor.berau.hse.data.entity.DataResult;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.offline.edit.EditDetailHazardInspectionActivity;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.ImageHelper;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * This shows one stored offline hazard or inspection report read-only. The user can open it in
 * EditDetailHazardInspectionActivity, delete it, or send it to the server.
 */
public class OfflineDetailHazardInspectionActivity extends BaseActivity implements ImageHelper.OnResultBitmap {

    /**
     * Request code of the edit screen. Its RESULT_OK carries the updated record under "dataOffline".
     */
    private static final int REQUEST_EDIT = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    /**
     * These are the per-field edit icons; setupUI hides all of them because this screen never
     * edits in place.
     */
    @BindView(R.id.iv_edit_tools_pengamatan)
    ImageView ivEditToolsPengamatan;
    @BindView(R.id.iv_edit_company)
    ImageView ivEditCompany;
    @BindView(R.id.iv_edit_pic)
    ImageView ivEditPic;
    @BindView(R.id.iv_edit_site)
    ImageView ivEditSite;
    @BindView(R.id.iv_edit_location)
    ImageView ivEditLocation;
    @BindView(R.id.iv_edit_location_detail)
    ImageView ivEditLocationDetail;
    @BindView(R.id.iv_edit_location_info)
    ImageView ivEditLocationInfo;
    @BindView(R.id.iv_edit_category)
    ImageView ivEditCategory;
    @BindView(R.id.iv_edit_object)
    ImageView ivEditObject;
    @BindView(R.id.iv_edit_object_detail)
    ImageView ivEditObjectDetail;
    @BindView(R.id.iv_edit_description)
    ImageView ivEditDescription;
    @BindView(R.id.iv_edit_photo)
    ImageView ivEditPhoto;

    /**
     * These are the value views that loadingData writes on the first load and again after each
     * edit.
     */
    @BindView(R.id.tv_tanggal_pelaporan)
    TextView tvTanggalPelaporan;
    @BindView(R.id.tv_tools_pengamatan_name)
    TextView tvToolsPengamatanName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_pic_name)
    TextView tvPicName;
    @BindView(R.id.tv_pelapor_name)
    TextView tvPelaporName;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.tv_sub_location_name)
    TextView tvSubLocationName;
    @BindView(R.id.et_location_info)
    EditText etLocationInfo;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_object_name)
    TextView tvObjectName;
    @BindView(R.id.tv_sub_object_name)
    TextView tvSubObjectName;
    /**
     * Each rl* row wraps an optional value, and loadingData hides the row when that value is
     * absent.
     */
    @BindView(R.id.rl_pja_bc)
    RelativeLayout rlPjaBc;
    @BindView(R.id.tv_pja_bc_name)
    TextView tvPjaBcName;
    @BindView(R.id.rl_pja_partner)
    RelativeLayout rlPjaPartner;
    @BindView(R.id.tv_pja_partner_name)
    TextView tvPjaPartnerName;
    @BindView(R.id.rl_golden_rule)
    RelativeLayout rlGoldenRule;
    @BindView(R.id.tv_golden_rule_name)
    TextView tvGoldenRuleName;
    @BindView(R.id.rl_quick_action)
    RelativeLayout rlQuickAction;
    @BindView(R.id.tv_quick_action_name)
    TextView tvQuickActionName;
    @BindView(R.id.tv_id_oak_register)
    TextView tvIdOakRegister;
    @BindView(R.id.et_object_description)
    EditText etObjectDescription;
    @BindView(R.id.iv_object_image)
    ImageView ivObjectImage;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Both buttons open a confirmation dialog through initEvent before anything is deleted or
     * sent.
     */
    @BindView(R.id.fab_delete_report)
    FloatingActionButton fabDeleteReport;
    @BindView(R.id.fab_send_report)
    FloatingActionButton fabSendReport;

    /**
     * repository answers the master data lookups that decide whether a stored name is shown;
     * offlineRepository deletes the stored record.
     */
    private BaseRepository repository;
    private OfflineRepository offlineRepository;

    /**
     * This is the record being shown, and onActivityResult replaces it when the edit screen
     * returns a newer copy.
     */
    private DataOffline offline;
    /**
     * initView parses this from fullJsonData for every record type. It supplies every displayed
     * value and the site id of the error report.
     */
    private DataHazardInspection hazardInspection;
    /**
     * After initView, at most one of hazard and inspection is non-null, chosen by the record type.
     * If both are null, sendReport stops without sending.
     */
    private DataHazard hazard;
    private DataInspection inspection;

    /**
     * loadingDialog is created once in onCreate and reused by every send.
     */
    private AlertDialog loadingDialog;

    /**
     * This holds the running send subscription so onDestroy can dispose it when the screen goes
     * away mid-request.
     */
    private Disposable sendDisposable;

    /**
     * One Gson instance serves every parse in initView.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hazard_inspection_offline);

        ButterKnife.bind(this);

        // The title text and action bar are set up only when both toolbar views exist in the
        // layout.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("Detail Laporan");
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            // The Up arrow is enabled and the default title hidden, since toolbarTitle already
            // carries the screen title.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        setupUI();

        repository = new BaseRepository();
        offlineRepository = new OfflineRepositoryImpl();
        // The loading dialog is built from the toolbar, so it must come after binding.
        loadingDialog = getLoadingDialog(toolbar, this);

        // The report to show arrives as the "dataOffline" parcelable extra.
        if (getIntent().getExtras() != null) {
            offline = getIntent().getExtras().getParcelable("dataOffline");
        }

        // initView needs offline set from the extra, and loadingData reads what initView parsed,
        // so these calls must keep this order.
        initView();
        loadingData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen without setting a result, so the caller gets RESULT_CANCELED unless
        // an earlier edit already set RESULT_OK.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // sendDisposable is set only once a send has subscribed, so it is null when nothing was
        // sent.
        if (sendDisposable != null) {
            sendDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * A record saved by the edit screen replaces the one shown, and the caller is told to reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK && data != null) {
            DataOffline updated = data.getParcelableExtra("dataOffline");
            if (updated != null) {
                offline = updated;
                initView();
                loadingData();
            }
            // RESULT_OK is set whenever the edit screen returned OK with an intent, even if that
            // intent held no record.
            setResult(Activity.RESULT_OK, new Intent());
        }
    }

    /**
     * This screen only shows the report: the edit icons are hidden, the text fields are locked, and
     * editing happens in the edit screen opened by the confirm button.
     */
    private void setupUI() {
        ivEditToolsPengamatan.setVisibility(View.GONE);
        ivEditCompany.setVisibility(View.GONE);
        ivEditPic.setVisibility(View.GONE);
        ivEditSite.setVisibility(View.GONE);
        ivEditLocation.setVisibility(View.GONE);
        ivEditLocationDetail.setVisibility(View.GONE);
        ivEditLocationInfo.setVisibility(View.GONE);
        ivEditCategory.setVisibility(View.GONE);
        ivEditObject.setVisibility(View.GONE);
        ivEditObjectDetail.setVisibility(View.GONE);
        ivEditDescription.setVisibility(View.GONE);
        ivEditPhoto.setVisibility(View.GONE);

        etLocationInfo.setEnabled(false);
        etObjectDescription.setEnabled(false);

        btConfirm.setText("Edit Laporan");
    }

    /**
     * jsonData holds the type-specific upload payload and fullJsonData the DataHazardInspection
     * shown here.
     */
    private void initView() {
        // Both payloads are cleared first, so a reload after an edit cannot keep a payload left
        // over from the record's previous type.
        hazard = null;
        inspection = null;
        hazardInspection = gson.fromJson(offline.getFullJsonData(), DataHazardInspection.class);

        // For example, type "HAZARD" fills only hazard and "INSPECTION" fills only inspection; any
        // other type leaves both null and only logs.
        if ("HAZARD".equals(offline.getType())) {
            hazard = gson.fromJson(offline.getJsonData(), DataHazard.class);
        } else if ("INSPECTION".equals(offline.getType())) {
            inspection = gson.fromJson(offline.getJsonData(), DataInspection.class);
        } else {
            Timber.d("Constant Type Not Found");
        }
    }

    private void loadingData() {
        tvTanggalPelaporan.setText(offline.getCreatedDate());
        tvPelaporName.setText(hazardInspection.getReporterName());
        etLocationInfo.setText(hazardInspection.getKetLokasi());
        etObjectDescription.setText(hazardInspection.getDeskripsi());
        // The observation tool is shown without a master data lookup, as "-" only when it is null.
        tvToolsPengamatanName.setText(hazardInspection.getToolsPengamatan() == null ? "-" : hazardInspection.getToolsPengamatan().getName());
        // As in the edit screen, a stored name is shown only while its id still exists in the
        // local master data; otherwise "-" is shown.
        tvCompanyName.setText(repository.findCompanyById(this, hazardInspection.getDataCompany().getId()) == null ? "-" : hazardInspection.getDataCompany().getName());
        tvPicName.setText(repository.findEmployeeById(this, hazardInspection.getPic().getId()) == null ? "-" : hazardInspection.getPic().getName());
        tvSiteName.setText(repository.findSiteById(this, hazardInspection.getDataSite().getId()) == null ? "-" : hazardInspection.getDataSite().getName());
        tvLocationName.setText(repository.findLocationById(this, hazardInspection.getDataLocation().getId()) == null ? "-" : hazardInspection.getDataLocation().getName());
        tvSubLocationName.setText(repository.findLocationDetailById(this, hazardInspection.getDataLocationDetail().getId()) == null ? "-" : hazardInspection.getDataLocationDetail().getName());
        // Category also shows "-" when its id is null, a check made before the lookup; the other
        // lookups pass the id straight through.
        tvCategoryName.setText(hazardInspection.getCategory().getId() == null || repository.findCategoryById(this, hazardInspection.getCategory().getId()) == null ? "-" : hazardInspection.getCategory().getName());
        tvObjectName.setText(repository.findObjectById(this, hazardInspection.getObject().getId()) == null ? "-" : hazardInspection.getObject().getName());
        tvSubObjectName.setText(repository.findObjectDetailById(this, hazardInspection.getObjectDetail().getId()) == null ? "-" : hazardInspection.getObjectDetail().getName());

        // The BC and partner rows both resolve through findPJAById, and each row's visibility is
        // set both ways because this runs again on reload.
        if (hazardInspection.getPjaBC() == null) {
            rlPjaBc.setVisibility(View.GONE);
        } else {
            rlPjaBc.setVisibility(View.VISIBLE);
            tvPjaBcName.setText(repository.findPJAById(this, hazardInspection.getPjaBC().getId()) == null ? "-" : hazardInspection.getPjaBC().getName());
        }

        if (hazardInspection.getPjaPartner() == null) {
            rlPjaPartner.setVisibility(View.GONE);
        } else {
            rlPjaPartner.setVisibility(View.VISIBLE);
            tvPjaPartnerName.setText(repository.findPJAById(this, hazardInspection.getPjaPartner().getId()) == null ? "-" : hazardInspection.getPjaPartner().getName());
        }

        // The golden rule row is also hidden for an empty name; for example, a rule with an id but
        // name "" is not shown.
        if (hazardInspection.getGoldenRule() == null || hazardInspection.getGoldenRule().getName() == null
                || hazardInspection.getGoldenRule().getName().equals("")) {
            rlGoldenRule.setVisibility(View.GONE);
        } else {
            rlGoldenRule.setVisibility(View.VISIBLE);
            tvGoldenRuleName.setText(repository.findGoldenRuleById(this, hazardInspection.getGoldenRule().getId()) == null ? "-" : hazardInspection.getGoldenRule().getName());
        }

        if (hazardInspection.getQuickAction() == null) {
            rlQuickAction.setVisibility(View.GONE);
        } else {
            rlQuickAction.setVisibility(View.VISIBLE);
            tvQuickActionName.setText(repository.findQuickActionById(this, hazardInspection.getQuickAction().getId()) == null ? "-" : hazardInspection.getQuickAction().getName());
        }

        // The OAK register id is plain stored text with no lookup, shown as "-" when null.
        tvIdOakRegister.setText(hazardInspection.getIdOakRegister() == null ? "-" : hazardInspection.getIdOakRegister());

        // The photo is the first one of the payload, decoded from base64 and shown through
        // showImageBitmap.
        ivObjectImage.setImageDrawable(null);
        // Clearing the image first matters on reload: otherwise a record without photos would keep
        // showing the previous bitmap.
        if (hazard != null && hazard.getDataPhotoList() != null && !hazard.getDataPhotoList().isEmpty()) {
            ImageHelper.convertImageToBitmap(hazard.getDataPhotoList().get(0).getImageBase64(), this);
        }

        // At most one of these two blocks runs, since initView leaves at most one payload set.
        if (inspection != null && inspection.getDataPhotoList() != null && !inspection.getDataPhotoList().isEmpty()) {
            ImageHelper.convertImageToBitmap(inspection.getDataPhotoList().get(0).getImageBase64(), this);
        }
    }

    private void initEvent() {
        // The edit screen receives the current record, and its answer comes back to
        // onActivityResult under REQUEST_EDIT.
        btConfirm.setOnClickListener(view -> {
            Intent intent = new Intent(this, EditDetailHazardInspectionActivity.class);
            intent.putExtra("dataOffline", offline);
            startActivityForResult(intent, REQUEST_EDIT);
        });

        fabDeleteReport.setOnClickListener(view -> deleteAlert());

        fabSendReport.setOnClickListener(view -> sendAlert());
    }

    private void deleteAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Apakah anda yakin ingin menghapus laporan ini ?");
        alertDialogBuilder.setCancelable(true);

        // Confirming deletes the stored record and returns RESULT_OK, so the caller can refresh
        // its list.
        alertDialogBuilder.setPositiveButton("Ya", (dialog, which) -> {
            offlineRepository.deleteOfflineList(offline.getId());

            dialog.dismiss();

            setResult(Activity.RESULT_OK, new Intent());

            finish();
        });

        // Cancelling leaves both the stored record and the activity result untouched.
        alertDialogBuilder.setNegativeButton("Tidak", (dialog, id) -> dialog.cancel());

        alertDialogBuilder.create().show();
    }

    private void sendAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Apakah anda yakin ingin mengirim laporan ini ?");
        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.setPositiveButton("Ya", (dialog, which) -> {
            // The loading dialog is shown before the request starts. sendReport stops it on a
            // server answer, on an error, or when there is no payload to send.
            startLoadingDialog(loadingDialog);

            sendReport();

            dialog.dismiss();
        });

        alertDialogBuilder.setNegativeButton("Tidak", (dialog, id) -> dialog.cancel());

        alertDialogBuilder.create().show();
    }

    /**
     * Sends the stored payload as it is, like the offline upload worker does. Only a true status
     * deletes the record; any other answer keeps it and reports the error with the raw JSON.
     */
    private void sendReport() {
        Observable<DataResult> request;

        // The endpoint follows the payload initView chose; hazard is checked first.
        if (hazard != null) {
            request = getManager().createHazard(hazard);
        } else if (inspection != null) {
            request = getManager().createInspection(inspection);
        } else {
            stopLoadingDialog(loadingDialog);
            return;
        }

        // The request runs on the io scheduler while the callbacks run on the main thread, because
        // they touch dialogs and toasts and call finish.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept here so onDestroy can dispose it.
                        sendDisposable = d;
                    }

                    @Override
                    public void onNext(DataResult result) {
                        stopLoadingDialog(loadingDialog);

                        // Boolean.TRUE.equals treats a null status as failure. For example, a null
                        // or false status shows the message, posts the error report, and keeps
                        // both the record and the screen.
                        if (Boolean.TRUE.equals(result.getStatus())) {
                            offlineRepository.deleteOfflineList(offline.getId());

                            showToast(getApplicationContext(), result.getMessage());

                            // RESULT_OK lets the caller refresh its list, since the record is now
                            // gone.
                            setResult(Activity.RESULT_OK, new Intent());

                            finish();
                        } else {
                            showToast(getApplicationContext(), result.getMessage());

                            // The server's message is shown in the toast and also sent as the
                            // error text of the report.
                            sendDataOfflineJson(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure takes the same path as a rejected send,
                        // using the exception message as the error text.
                        stopLoadingDialog(loadingDialog);

                        showToast(getApplicationContext(), e.getMessage());

                        sendDataOfflineJson(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports a failed send with the untouched offline JSON and the error text, as the OAK detail
     * screen does.
     */
    private void sendDataOfflineJson(String message) {
        DataOfflineJson data = new DataOfflineJson();
        data.setId(null);
        // The local record id goes as the mobile UUID, and the submit time is the moment of the
        // failure.
        data.setMobileUUID(offline.getId());
        data.setSubmitDateString(Helper.getDateForTodayWithPattern("yyyy-MM-dd HH:mm:ss"));
        // The site id comes from the parsed display model, not from the upload payload.
        data.setSitedId(hazardInspection.getDataSite().getId());
        data.setReportType(offline.getType());

        Employee employee = new Employee();
        // Only the id is set on this Employee, taken from the current session.
        employee.setId(getSessionManager().getUserId());
        data.setEmployee(employee);

        // The stored payload string is sent unchanged rather than re-serialized, so the report
        // holds exactly what was sent.
        data.setJsonData(offline.getJsonData());
        data.setErrorMessage(message);

        // This call's outcome is only logged; the user sees nothing of it, and the record stays
        // stored.
        getManager().sendDataJsonOffline(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataOfflineJson>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataOfflineJson json) {
                        Timber.i("Data Berhail dikirim");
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

    @Override
    public void showImageBitmap(Bitmap bitmap) {
        // ImageHelper calls this with the decoded first photo that loadingData passed in.
        ivObjectImage.setImageBitmap(bitmap);
    }

    @Override
    public void showError(Throwable throwable) {
        // A decode failure shows a short toast, and the image stays empty because loadingData
        // cleared it first.
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
