/*
 * Drives one step of a stepper where a user whose privilege code contains "BEGEMS_PIC" approves or
 * rejects the feedback item held by the application and optionally attaches a PDF. onCreateView
 * puts a fresh BegemsUmpanBalik draft on the application. initView then fills the screen from the
 * item in getDataUmpanBalik() and locks the inputs when the item is already decided or the user
 * lacks the privilege. initEvent's listeners write the decision and the upload token into that
 * draft, and verifyStep adds the explanation once the required inputs are set. Downloads go
 * through DownloadUtilLibrary, which reports back to onDoneDownloadFile, and that method opens the
 * file in a viewer app.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist.form;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.developer.filepicker.view.FilePickerDialog;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataPrivilege;
import com.zenbetor.berau.hse.data.entity.begems.tasklistumpanbalik.BegemsListUmpanBalik;
import com.zenbetor.berau.hse.data.entity.begems.tasklistumpanbalik.CreatedByEmployee;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.BegemsUmpanBalik;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.Status;
import com.zenbetor.berau.hse.ui.webview.WebViewInterface;
import com.zenbetor.berau.hse.util.DownloadUtilLibrary;
import com.zenbetor.berau.hse.util.FileUploadUtil;
import com.zenbetor.berau.hse.util.FileUtil;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Step lets the stepper call verifyStep before it moves on. WebViewInterface supplies the
 * onDoneDownloadFile callback, which DownloadUtilLibrary reaches because this fragment is passed
 * to it.
 */
public class FormActionFragment extends BaseFragment implements Step, WebViewInterface {

    @BindView(R.id.et_alasan)
    EditText etReason;

    @BindView(R.id.tv_label_file)
    TextView labelFile;

    @BindView(R.id.tv_filename)
    TextView tvFileName;

    @BindView(R.id.bt_upload_file)
    Button btUpload;

    @BindView(R.id.rbSetujut)
    RadioButton rbSetuju;

    @BindView(R.id.rbTolak)
    RadioButton rbTolak;

    @BindView(R.id.ll_text)
    LinearLayout ll_text;

    @BindView(R.id.ll_detail_pic)
    LinearLayout ll_pic;

    @BindView(R.id.tv_detail_pic)
    TextView tvPic;

    @BindView(R.id.tv_detail_pic_date)
    TextView tvPicDate;

    private Unbinder unbinder;
    /**
     * Kept so onDestroyView can cancel an upload still in flight, because the observer's callbacks
     * touch views that are unbound at that point.
     */
    private Disposable uploadDisposable;
    private BaseApplication application;

    /**
     * Content Uri of the most recently picked document, set in onActivityResult.
     */
    Uri pathDocument;
    private FilePickerDialog filePickerDialog;

    /**
     * Set by either radio listener and required by verifyStep. It is reset in onCreateView because
     * the draft holding the decision is replaced there too.
     */
    private Boolean isCheckedRadio = false;
    /**
     * Set to true when an upload returns a token and to false when reading the response or the
     * request fails.
     */
    private Boolean isFileUpload = false;

    /**
     * Content id of the approval attachment to download. Both null and 0 mean there is nothing to
     * fetch.
     */
    private Integer idDonwload = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared draft and the item being handled live on the application object, which is how
        // the stepper's fragments exchange data.
        this.application = (BaseApplication) context.getApplicationContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_form_action, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Every new view starts from an empty draft, so status, approval type, token and
        // explanation chosen before a view rebuild are discarded.
        this.application.setUmpanBalik(new BegemsUmpanBalik());
        isCheckedRadio = false;

        initView();
        initEvent();

        return view;
    }

    @Override
    public void onDestroyView() {
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    private void initEvent() {
        // Approve writes status ACTIVE/13005 and approval type APPROVAL/37 into the draft. Reject
        // below writes DROPPED/13006 and REJECT/36. initView checks these same status ids to
        // restore the radio choice.
        rbSetuju.setOnClickListener(v -> {

            Status status = new Status();
            status.setName("ACTIVE");
            status.setId(13005);
            application.getUmpanBalik().setStatus(status);

            Status approval = new Status();
            approval.setName("APPROVAL");
            approval.setId(37);
            application.getUmpanBalik().setApprovalTypeId(approval);

            isCheckedRadio = true;
        });

        rbTolak.setOnClickListener(v -> {

            Status status = new Status();
            status.setName("DROPPED");
            status.setId(13006);
            application.getUmpanBalik().setStatus(status);

            Status approval = new Status();
            approval.setName("REJECT");
            approval.setId(36);
            application.getUmpanBalik().setApprovalTypeId(approval);

            isCheckedRadio = true;
        });

        btUpload.setOnClickListener(v -> {

            // The button label selects the action. Only the exact text "Upload" opens the picker.
            // Any other label, including the "Download File" set by initView for decided items,
            // downloads instead.
            if (btUpload.getText().equals("Upload")){
                Intent intent = new Intent();
                intent.setType("application/pdf");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 3000 is the one onActivityResult matches. Only PDF content is
                // offered in the chooser.
                startActivityForResult(Intent.createChooser(intent, "Select PDF"), 3000);
            }else {
                onDownload();
            }
        });

        // Tapping the surrounding layout makes the reason field focusable, focuses it and forces
        // the soft keyboard open.
        ll_text.setOnClickListener(v -> {
            etReason.setFocusable(true);
            etReason.requestFocus();
            etReason.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etReason, InputMethodManager.SHOW_FORCED);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, cancelled picks and a null result intent are ignored.
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                pathDocument = data.getData();

                File file = FileUtil.from(requireActivity(), pathDocument);
                // A plain substring test on the file name. For example, "report.PDF" passes, but
                // "report.Pdf" matches neither case and gets the unsupported-format toast.
                if (FileUploadUtil.getFileName(file.getPath()).contains("pdf") || FileUploadUtil.getFileName(file.getPath()).contains("PDF")){
                    tvFileName.setVisibility(View.VISIBLE);
                    tvFileName.setText(FileUploadUtil.getFileName(file.getPath()));
                    // Sends the file as a multipart part named "file". The response body is
                    // expected to be the token for the stored upload.
                    Observable<ResponseBody> uploadPhotoObservable = getManager().uploadFile(FileUploadUtil.createPartFile("file", file.getPath()));
                    doProcessUpload(uploadPhotoObservable);
                    // Disabled while the upload runs. onError or onComplete re-enables it.
                    btUpload.setEnabled(false);
                }else {
                    showToast("Format File tidak didukung");
                }
            }
        }

    }

    private void onDownload() {
        // Shared guard for both cases: no approval attachment recorded, or an id of 0.
        if (idDonwload == null || idDonwload == 0) {
            showToast("Document tidak ditemukan");
        } else {
            DownloadFile();
        }
    }

    private void DownloadFile(){
        // Appends the content id to the fixed file endpoint. The result arrives in
        // onDoneDownloadFile.
        String url = "https://portal.example/beats2/file//" + idDonwload;
        new DownloadUtilLibrary(requireContext(), this).execute(url);
    }


    private void doProcessUpload(Observable<ResponseBody> ResponseBodyObservable) {

        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the callbacks can update views.
        ResponseBodyObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        uploadDisposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            isFileUpload = true;
                            // string() reads the whole body and can throw IOException, which is
                            // handled as a failed upload.
                            String fileUploadToken = responseBody.string();

                            // Stores the token on the shared draft so it travels with the
                            // decision.
                            application.getUmpanBalik().setApprovalContentToken(fileUploadToken);

                            Timber.d("DEVELOPER Photo Token : %s", fileUploadToken);
                        } catch (IOException e) {
                            e.printStackTrace();
                            isFileUpload = false;
                            showToast("Gagal Upload File");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e);
                        isFileUpload = false;
                        showToast("Gagal Upload File");
                        // Re-enabled so the user can pick and upload again after a failure.
                        btUpload.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        btUpload.setEnabled(true);
                    }
                });
    }

    private void initView() {

        // Any status id other than 13001 is treated as already decided. The reason becomes
        // read-only and shows the stored explanation, the radios are locked to the stored status,
        // and the button switches to download.
        if (application.getDataUmpanBalik().getStatus().getId() != 13001) {

            etReason.setEnabled(false);
            etReason.setText(application.getDataUmpanBalik().getExplainationApproval());
            // The stored approval content id becomes the download target. Without one, a later
            // download tap only shows a toast.
            if (application.getDataUmpanBalik().getApprovalContentId() != null) {
                labelFile.setText("");
                idDonwload = application.getDataUmpanBalik().getApprovalContentId();
            }else {
                idDonwload = null;
            }

            rbTolak.setEnabled(false);
            rbSetuju.setEnabled(false);

            if (application.getDataUmpanBalik().getStatus().getId() == 13005){
                rbSetuju.setChecked(true);
            }
            if (application.getDataUmpanBalik().getStatus().getId() == 13006){
                rbTolak.setChecked(true);
            }
            btUpload.setText("Download File");
        }

        // Matching is by substring, so any privilege code containing "BEGEMS_PIC" counts. Without
        // a match, every input is disabled whatever the item's status.
        Collection<DataPrivilege> privileges = getSessionManager().getUserPrivileges();

        boolean isMatch = Stream.of(privileges)
                .anyMatch(privilege -> StringUtils.contains(privilege.getCode(), "BEGEMS_PIC"));

        if (!isMatch) {
            etReason.setEnabled(false);
            btUpload.setEnabled(false);
            rbSetuju.setEnabled(false);
            rbTolak.setEnabled(false);
        }


        // The approver and approval date are read null-safely. The panel below depends on which of
        // the two are present.
        CreatedByEmployee createdByEmployee = Optional.ofNullable(application.getDataUmpanBalik())
                .map(BegemsListUmpanBalik::getApprovalBy)
                .orElse(null);

        Date date = Optional.ofNullable(application.getDataUmpanBalik())
                .map(BegemsListUmpanBalik::getApprovalDate)
                .orElse(null);

        // The panel is hidden when both are missing. When only one is present, the other line is
        // blanked.
        if (createdByEmployee == null && date == null) {
            ll_pic.setVisibility(View.GONE);
        }else {
            ll_pic.setVisibility(View.VISIBLE);

            if (createdByEmployee != null){
                tvPic.setText(createdByEmployee.getSidCode() + " - " +createdByEmployee.getName());
            }else {
                tvPic.setText("");
            }

            if (date != null){
                // The pattern gives a two-digit day, full month name, four-digit year and 24-hour
                // time. The month name follows the device's default locale.
                DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm");
                String reportDate = dateFormat.format(date);
                tvPicDate.setText(reportDate);
            }else {
                tvPicDate.setText("");
            }
        }
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {

        // Already-decided items pass without validation, matching the read-only state set in
        // initView.
        if (application.getDataUmpanBalik().getStatus().getId() != 13001) {
            return null;
        }
        Collection<DataPrivilege> privileges = getSessionManager().getUserPrivileges();

        boolean isMatch = Stream.of(privileges)
                .anyMatch(privilege -> StringUtils.contains(privilege.getCode(), "BEGEMS_PIC"));

        // The reason is checked before the radio choice, so when both are missing the reason
        // message is returned. A whitespace-only reason is not empty and passes the check, but it
        // is stored trimmed.
        if (isMatch) {
            if (etReason.getText().toString().isEmpty()) {
                return new VerificationError("Rincian Penjelasan tidak boleh kosong");
            } else if (!isCheckedRadio) {
                return new VerificationError("Keputusan Feedback belum di pilih");
            }else {
                application.getUmpanBalik().setExplainationApproval(etReason.getText().toString().trim());
            }


            return null;
        }

        // Users without the privilege are not blocked. Their inputs are locked and the step
        // passes.
        etReason.setEnabled(false);
        btUpload.setEnabled(false);
        rbSetuju.setEnabled(false);
        rbTolak.setEnabled(false);
        return null;
    }

    /**
     * Both stepper hooks are required by Step and do nothing here.
     */
    @Override
    public void onSelected() {
    }

    @Override
    public void onError(@NonNull VerificationError error) {
    }

    @Override
    public void onDoneDownloadFile(File file, String status) {
        // The screen may have been left while the file downloaded.
        if (!isAdded()) return;
        // Only the status string "sukses" counts as success. Any other value shows the
        // download_failed message.
        if (status.equals("sukses")) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(requireContext(), requireActivity().getPackageName()+".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            try {
                // The MIME type comes from the content resolver. The read-grant flag lets the
                // viewer open the provider Uri.
                String mime = requireActivity().getContentResolver().getType(uri);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, mime);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(requireContext(), "Saved in " +file.getAbsolutePath() , Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else{
            Toast.makeText(requireContext(), getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
