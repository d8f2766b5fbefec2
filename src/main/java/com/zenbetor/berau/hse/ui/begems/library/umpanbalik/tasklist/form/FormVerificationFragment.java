/*
 * Shows a read-only summary of the feedback item stored on the application by getDataUmpanBalik().
 * The summary covers the referenced document, the submitter, their explanation, the attached file,
 * and comma-joined lists of feedback types and topics built from the item's boolean flags.
 * onCreateView binds the views and fills them in initView, and the download button fetches the
 * attachment through DownloadUtilLibrary, which calls back onDoneDownloadFile to open it.
 * verifyStep returns null, so this step never holds the stepper back.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist.form;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.begems.tasklistumpanbalik.BegemsListUmpanBalik;
import com.zenbetor.berau.hse.ui.webview.WebViewInterface;
import com.zenbetor.berau.hse.util.DownloadUtilLibrary;
import com.google.gson.Gson;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implements the same Step and WebViewInterface contracts as FormActionFragment, but has no inputs
 * of its own.
 */
public class FormVerificationFragment extends BaseFragment implements Step, WebViewInterface {


    @BindView(R.id.tv_nomor_doc)
    TextView tvNoDoc;

    @BindView(R.id.tvNamaDokumen)
    TextView tvNamaDoc;

    @BindView(R.id.tvDepartmen)
    TextView tvDepartemen;

    @BindView(R.id.tvJenisDokumen)
    TextView tvJenisDoc;

    @BindView(R.id.tvKataKunciSpesifik)
    TextView tvKataKunci;

    @BindView(R.id.tv_name)
    TextView tvNameUser;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyUser;

    @BindView(R.id.tv_jabatan_struktural)
    TextView tvStructuralUser;

    @BindView(R.id.tv_sid_code)
    TextView tvSidUser;

    /**
     * Bound as a TextView because it only displays the submitter's explanation here.
     */
    @BindView(R.id.et_alasan)
    TextView tvReasonUser;

    @BindView(R.id.tv_filename)
    TextView tvFileName;

    @BindView(R.id.bt_download_file)
    Button btDownload;

    @BindView(R.id.tv_jenis_umpan_balik)
    TextView tvJenisUmpanBalik;

    @BindView(R.id.tv_topic_umpan_balik)
    TextView tv_topic_UmpanBalik;

    private Unbinder unbinder;
    private BaseApplication application;

    /**
     * Content id of the submitter's attachment, taken from the item in initView. Null or 0 makes
     * onDownload show a toast.
     */
    private Integer idDonwload = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.application = (BaseApplication) context.getApplicationContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_form_verification, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();

        initEvent();

        return view;
    }

    private void initView() {
        // The chained getters below dereference each nested object. The item must therefore carry
        // document detail, document, department, document type, creating employee, company and
        // position.
        BegemsListUmpanBalik begemsListUmpanBalik = this.application.getDataUmpanBalik();

        Gson gson = new Gson();
        // Serialized to JSON only for the debug log.
        String data = gson.toJson(begemsListUmpanBalik);

        Timber.d(data);

        tvNoDoc.setText(begemsListUmpanBalik.getBegemsDocumentDetail().getBegemsDocument().getDocumentNo());
        tvNamaDoc.setText(begemsListUmpanBalik.getBegemsDocumentDetail().getBegemsDocument().getName());
        tvDepartemen.setText(begemsListUmpanBalik.getBegemsDocumentDetail().getBegemsDocument().getDepartment().getName());
        tvJenisDoc.setText(begemsListUmpanBalik.getBegemsDocumentDetail().getBegemsDocument().getDocumentType().getName());
        tvKataKunci.setText(begemsListUmpanBalik.getBegemsDocumentDetail().getContentDocument());
        tvNameUser.setText(begemsListUmpanBalik.getCreatedByEmployee().getName());
        tvCompanyUser.setText(begemsListUmpanBalik.getCompany().getName());
        tvStructuralUser.setText(begemsListUmpanBalik.getPosition().getName());
        tvSidUser.setText(begemsListUmpanBalik.getCreatedByEmployee().getSidCode());
        tvReasonUser.setText(begemsListUmpanBalik.getExplainationDetail());

        // Shows "-" when the item has no attached content.
        tvFileName.setText(begemsListUmpanBalik.getContent() != null ? begemsListUmpanBalik.getContent().getFilename() : "-");

        idDonwload = Optional.ofNullable(application.getDataUmpanBalik())
                .map(BegemsListUmpanBalik::getContentId)
                .orElse(null);

        // Labels are added in a fixed order for each flag set. The free-text value is appended
        // when the "other" flag is on.
        List<String> list = new ArrayList<>();

        if (begemsListUmpanBalik.isIsInformation()) {
            list.add("Informasi");
        }
        if (begemsListUmpanBalik.isIsSuggetion()) {
            list.add("Masukan");
        }
        if (begemsListUmpanBalik.isIsRequestExplanation()) {
            list.add("Permintaan Penjelasan");
        }
        if (begemsListUmpanBalik.isIsComplain()) {
            list.add("Komplain");
        }
        if (begemsListUmpanBalik.isIsOtherFeedBack()) {
            list.add(begemsListUmpanBalik.getOtherFeedBack());
        }

        // Every entry is followed by a comma, including the last, and a null free-text entry
        // becomes empty. For example, information plus a null "other" text gives "Informasi,,".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(Optional.ofNullable(list.get(i)).orElse(""));
            sb.append(",");
        }
        tvJenisUmpanBalik.setText(sb);

        List<String> listTopic = new ArrayList<>();

        if (begemsListUmpanBalik.isIsEnviroment()) {
            listTopic.add("Lingkungan");
        }
        if (begemsListUmpanBalik.isIsSafety()) {
            listTopic.add("Keselamatan Kerja");
        }
        if (begemsListUmpanBalik.isIsHealt()) {
            listTopic.add("Kesehatan Kerja");
        }
        if (begemsListUmpanBalik.isIsEnergy()) {
            listTopic.add("Konservasi Energi");
        }
        if (begemsListUmpanBalik.isIsResource()) {
            listTopic.add("Sumber daya alam");
        }
        if (begemsListUmpanBalik.isIsOtherTopic()) {
            listTopic.add((String) begemsListUmpanBalik.getOtherTopic());
        }

        // Topics are joined the same way as the feedback types above.
        StringBuilder sbTopic = new StringBuilder();
        for (int i = 0; i < listTopic.size(); i++) {
            sbTopic.append(Optional.ofNullable(listTopic.get(i)).orElse(""));
            sbTopic.append(",");
        }
        tv_topic_UmpanBalik.setText(sbTopic);


    }


    private void initEvent() {

        btDownload.setOnClickListener(v -> {
            onDownload();
        });
    }


    @Override
    public void onDestroyView() {
        // The base class tears down first. The view fields are then nulled through the Unbinder
        // from onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }


    private void onDownload() {
        // Same guard as the form step: a null or 0 content id means no attachment to fetch.
        if (idDonwload == null || idDonwload == 0) {
            showToast("Document tidak ditemukan");
        } else {
            DownloadFile();
        }
    }


    private void DownloadFile(){
        // Builds the file URL from the content id. DownloadUtilLibrary reports the outcome to
        // onDoneDownloadFile through this fragment.
        String url = "https://portal.example/beats2/file//" + idDonwload;
        new DownloadUtilLibrary(requireContext(), this).execute(url);
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // Nothing here is editable, so the step always validates.
        return null;
    }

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
        // Only "sukses" opens the file, using a FileProvider Uri from Android N on. Any other
        // status shows download_failed.
        if (status.equals("sukses")) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(requireContext(), requireActivity().getPackageName()+".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            try {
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
