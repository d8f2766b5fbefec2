/*
 * Shows one library document in three tabbed panes (details, related documents, history), lets the
 * user open the document file or its change attachment, and shows a feedback button to some users.
 * onCreate runs initView, which creates the presenter and both adapters and reads library_id from
 * the intent, then loadingData, which requests the detail and sets the feedback button's
 * visibility, then initEvent for the listeners. The presenter answers through showDetail, which
 * fills the fields, stores the document and only then requests the history; showHistoryList puts
 * that stored document first in the history list. Downloads go through DownloadUtilLibrary and end
 * in onDoneDownloadFile, which opens the saved file in another app.
 */
package com.zenbetor.berau.hse.ui.begems.library;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.begems.LibraryBegemsDocumentHistoryAdapter;
import com.zenbetor.berau.hse.adapter.begems.LibraryBegemsDocumentTerkaitAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.begems.jenisDokumen.BegemsJenisDokumenItem;
import com.zenbetor.berau.hse.data.entity.begems.library.Detail;
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;
import com.zenbetor.berau.hse.data.entity.begems.library.RelatedDocsItem;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.ui.begems.library.umpanbalik.InputUmpanBalikActivity;
import com.zenbetor.berau.hse.ui.webview.WebViewInterface;
import com.zenbetor.berau.hse.util.DownloadUtilLibrary;
import com.zenbetor.berau.hse.util.Helper;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the presenter's view, the listener for related-document taps and the target of
 * download callbacks.
 */
public class DetailLibraryBegemsActivity extends BaseActivity implements LibraryBegemsView, LibraryBegemsDocumentTerkaitAdapter.OnItemSelected, WebViewInterface {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.tl_library)
    TabLayout tlLibrary;
    @BindView(R.id.llDetail)
    LinearLayout llDetailLibrary;
    @BindView(R.id.rv_library_document)
    RecyclerView rvLibraryDocument;
    @BindView(R.id.rv_library_history)
    RecyclerView rvLibraryHistory;
    @BindView(R.id.tvJenisDokumen)
    TextView tvJenisDocument;
    @BindView(R.id.tvNamaDokumen)
    TextView tvNamaDocument;
    @BindView(R.id.tvKodeDokumen)
    TextView tvKodeDocument;
    @BindView(R.id.tvKataKunciSpesifik)
    TextView tvKataKunci;
    @BindView(R.id.btUmpanBalik)
    Button btUmpanBalik;
    @BindView(R.id.tvRevisi)
    TextView tvRevisi;
    @BindView(R.id.tvTujuanPublish)
    TextView tvTujuanPublish;
    @BindView(R.id.tvTanggalEfektif)
    TextView tvDateEfektif;
    @BindView(R.id.tvAlasanPengajuan)
    TextView tvAlasan;
    @BindView(R.id.ll_tasklist)
    LinearLayout viewlayout;
    /**
     * Created in initView, shown in loadingData and closed in showDetail or showError.
     */
    private AlertDialog loadingDialog;
    @BindView(R.id.tvDocument)
    TextView tvDocument;
    @BindView(R.id.imgDocument)
    ImageButton btDocument;
    @BindView(R.id.btDownload)
    Button btDownloadDocument;
    @BindView(R.id.tvKategoriDepartemen)
    TextView tvDepartemen;
    @BindView(R.id.tvSubKategori)
    TextView tvSubKategori;
    @BindView(R.id.tvKategori)
    TextView tvKategori;

    /**
     * Stays null when the intent has no extras at all.
     */
    private Integer libraryID;
    private LibraryBegemsPresenter presenter;
    /**
     * Rows of the related-documents tab; refilled in place in showDetail and followed by
     * notifyDataSetChanged.
     */
    private List<RelatedDocsItem> libraryList;
    private LibraryBegemsDocumentTerkaitAdapter adapter;
    private LibraryDocument libraryDocument;
    /**
     * Rows of the history tab: the current document first, then its history entries.
     */
    private List<LibraryDocument> list;
    private LibraryBegemsDocumentHistoryAdapter historyAdapter;
    /**
     * The current document as Gson JSON, handed to the feedback screen; null until showDetail has
     * run.
     */
    private String libraryData;
    /**
     * True when this screen was opened by tapping a related document.
     */
    private boolean isUmpanBalik = false;
    private boolean isInput = false;
    /**
     * Content id of the document file; null or 0 means there is nothing to download.
     */
    private Integer idDonwload = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_library_begems);
        ButterKnife.bind(this);

    // Order matters: initView creates the presenter and the loading dialog and reads libraryID,
    // all of which loadingData uses.
    initView();

    loadingData();

        initEvent();
    }

    private void initEvent() {
        // Sends libraryData as it stands at tap time, so a tap before the detail has loaded passes
        // null.
        btUmpanBalik.setOnClickListener(view -> {
            Intent intent = new Intent(DetailLibraryBegemsActivity.this, InputUmpanBalikActivity.class);
            intent.putExtra("libraryData", libraryData);
            startActivity(intent);
        });

        tlLibrary.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the details pane, 1 the related list and any other position the
                // history list; exactly one pane is visible at a time.
                if (tab.getPosition() == 0) {
                    llDetailLibrary.setVisibility(View.VISIBLE);
                    rvLibraryDocument.setVisibility(View.GONE);
                    rvLibraryHistory.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    llDetailLibrary.setVisibility(View.GONE);
                    rvLibraryDocument.setVisibility(View.VISIBLE);
                    rvLibraryHistory.setVisibility(View.GONE);
                } else {
                    llDetailLibrary.setVisibility(View.GONE);
                    rvLibraryDocument.setVisibility(View.GONE);
                    rvLibraryHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The document icon and the download button start the same download.
        btDocument.setOnClickListener(view -> {
           onDownload();
        });
        btDownloadDocument.setOnClickListener(view -> {
            onDownload();
        });
    }

    private void onDownload() {
        // A missing or zero id shows a not-found toast instead of requesting a file.
        if(idDonwload != null && idDonwload !=0){
            DownloadFile();
        }else{
            showToast(DetailLibraryBegemsActivity.this, "Document tidak ditemukan");
        }
    }

    private void DownloadFile() {
        // The file URL is a fixed file endpoint with the content id appended. This activity is
        // passed as both constructor arguments, and as a WebViewInterface it receives the outcome
        // in onDoneDownloadFile.
        String url = "https://docs.example/beats2/file//" + idDonwload;
        new DownloadUtilLibrary(this, this).execute(url);
    }

    private void loadingData() {
        // The dialog is closed by showDetail or showError once the presenter answers.
        startLoadingDialog(loadingDialog);
        presenter.getDetailLibrary(libraryID);

        Employee employeeFull = getSessionManager().getEmployeeFull();

        // The feedback button shows when the employee's functional position name and company name
        // each equal one of these entries exactly (case-sensitive), or when any privilege code
        // contains "PJO" ignoring case. A Manager at a listed company sees it; a Manager at an
        // unlisted company with no PJO privilege does not.
        final List<String> positionPrivillege = Arrays.asList("Direktur", "Manager", "Presiden Direktur", "General Manager");
        List<String> listCompany = Arrays.asList("PT Berau Coal Energy", "PT Berau Coal");
        boolean isPrivillege = Stream.of(positionPrivillege).anyMatch(s -> employeeFull.getFunctionalPosition()
                .getName().equals(s));
        boolean isCompanyPrivillege = Stream.of(listCompany).anyMatch(s -> employeeFull.getCompany().getName()
                .equals(s));
        boolean isPJO = Stream.of(getSessionManager().getUserPrivileges())
                .anyMatch(privilege -> {
                    return StringUtils.containsIgnoreCase(privilege.getCode(), "PJO");
                });
        // This runs after initView, so it replaces the visibility that initView set from the
        // department-head check.
        if ((isPrivillege && isCompanyPrivillege) || isPJO) {
            btUmpanBalik.setVisibility(View.VISIBLE);
        } else {
            btUmpanBalik.setVisibility(View.GONE);
        }
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.label_begems_library));
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        presenter = new LibraryBegemsPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        loadingDialog = getLoadingDialog(viewlayout, this);

        libraryList = new ArrayList<>();
        adapter = new LibraryBegemsDocumentTerkaitAdapter(this, libraryList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvLibraryDocument.setLayoutManager(mLayoutManager);
        rvLibraryDocument.setItemAnimator(new DefaultItemAnimator());
        rvLibraryDocument.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvLibraryDocument.setAdapter(adapter);

        list = new ArrayList<>();
        historyAdapter = new LibraryBegemsDocumentHistoryAdapter(this, list);
        LinearLayoutManager mHistoryLayoutManager = new LinearLayoutManager(this);
        rvLibraryHistory.setLayoutManager(mHistoryLayoutManager);
        rvLibraryHistory.setItemAnimator(new DefaultItemAnimator());
        rvLibraryHistory.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvLibraryHistory.setAdapter(historyAdapter);

        if (getIntent().getExtras() != null) {
            // Defaults to 0 when extras exist but carry no library_id.
            libraryID = getIntent().getExtras().getInt("library_id", 0);
        }

        if (getIntent().getExtras() != null) {
            // onSelected sets this to true when it opens a related document.
            isUmpanBalik = getIntent().getExtras().getBoolean("related", false);
        }

        // Case-sensitive substring match on each privilege code.
        boolean myPrivillege = Stream.of(getSessionManager().getUserPrivileges())
                .anyMatch(privilege -> {
                    return StringUtils.contains(privilege.getCode(), "BEGEMS_DEPT_HEAD");
                });

        if (myPrivillege) {
            btUmpanBalik.setVisibility(View.VISIBLE);
        } else {
            btUmpanBalik.setVisibility(View.GONE);
        }
        // Only a document opened directly gets the enabled, primary-tinted button; one opened from
        // a related link keeps the button's state from the layout.
        if (!isUmpanBalik) {
            btUmpanBalik.setEnabled(true);
            btUmpanBalik.setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // There is no break, so after finish the event still goes to the superclass.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showList(List<LibraryDocument> libraryDocuments) {

    }

    @Override
    public void showFiltered(List<LibraryDocument> libraryDocuments) {

    }

    @Override
    public void showHistoryList(List<LibraryDocument> libraryDocuments) {
        // An empty history leaves the previous rows as they were. Otherwise the stored current
        // document, set in showDetail before the history request, becomes the first row.
        if (libraryDocuments.size() != 0) {
            this.list.clear();
            this.list.add(libraryDocument);
            this.list.addAll(libraryDocuments);
            this.historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDetail(LibraryDocument libraryDocument) {
        stopLoadingDialog(loadingDialog);

        // Kept as JSON so the whole document can go to the feedback screen as one string extra.
        libraryData = new Gson().toJson(libraryDocument);
        // Shows "number - name" only when a name exists: number K3-01 and name Work Permit give
        // "K3-01 - Work Permit", and with no name the text is empty.
        tvDocument.setText(libraryDocument.getName() != null ? libraryDocument.getDocumentNo() + " - " + libraryDocument.getName() : "");
        tvKodeDocument.setText(Optional.ofNullable(libraryDocument).map(LibraryDocument::getDocumentNo).orElse(""));
        tvNamaDocument.setText(libraryDocument.getName() != null ? libraryDocument.getDocumentNo() + " - " + libraryDocument.getName() : "");
        tvDepartemen.setText(libraryDocument.getDepartment() != null ? libraryDocument.getDepartment().getCode() + " - " +
        libraryDocument.getDepartment().getName() : "");
        tvJenisDocument.setText(libraryDocument.getDocumentType() != null ? libraryDocument.getDocumentType().getName() : "");
        // Keywords are stored separated by semicolons and shown separated by commas, so "a;b;c"
        // becomes "a,b,c"; a missing detail gives an empty string.
        tvKataKunci.setText(Optional.ofNullable(libraryDocument.getDetail()).map(Detail::getContentDocument).orElse("").replace(";",","));
        tvKategori.setText("-");
        // Builds the sub-category text from each lookup's lookup1 name, each followed by a comma:
        // names A and B give "A,B,", and a lookup without lookup1 adds only ",".
        StringBuilder documentKategori = new StringBuilder();
        if(libraryDocument.getDetail().getDetailLookups() != null){
            if(!libraryDocument.getDetail().getDetailLookups().isEmpty()){
                for(int i=0; i < libraryDocument.getDetail().getDetailLookups().size(); i++){
                    documentKategori.append(Optional.ofNullable(libraryDocument.getDetail().getDetailLookups().get(i).getLookup1())
                            .map(BegemsJenisDokumenItem::getName)
                            .orElse(""));
                    documentKategori.append(",");
                }
            }
        }
        tvSubKategori.setText(documentKategori);
        tvTujuanPublish.setText(libraryDocument.getPublishDestination() != null ? libraryDocument.getPublishDestination().getName() : "-");
        // The publish date is parsed with the first pattern and shown as day, full month name and
        // year.
        tvDateEfektif.setText(Helper.convertStringToMyPattern(libraryDocument.getPublishDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMMM yyyy"));
        tvRevisi.setText(String.valueOf(libraryDocument.getDetail().getCountRevision()));

        String link = null;
        Integer idChange = Optional.ofNullable(libraryDocument.getDetail())
                .map(Detail:: getChangeContentId)
                .orElse(null);
        // With a change attachment, the reason field shows the attachment's original file name and
        // tapping it downloads that file; without one, the plain reason text is shown.
        if(idChange != null){
            link = "https://docs.example/beats2/file//" + idChange;
            tvAlasan.setText(libraryDocument.getDetail().getChangeContent().getOriginalFilename());

            // link is assigned twice, so it is not effectively final and cannot be captured by the
            // lambda; this final copy can.
            String finalLink = link;
            tvAlasan.setOnClickListener(view -> {
                new DownloadUtilLibrary(DetailLibraryBegemsActivity.this, DetailLibraryBegemsActivity.this).execute(finalLink);
            });
        }else{
            tvAlasan.setText(Optional.ofNullable(libraryDocument).map(LibraryDocument::getReasonDetail).orElse(""));
        }
        // Until this is set, both download buttons only show the not-found toast.
        idDonwload = Optional.ofNullable(libraryDocument).map(LibraryDocument::getContentId).orElse(null);
        libraryList.clear();
        libraryList.addAll(libraryDocument.getDetail().getRelatedDocs());
        adapter.notifyDataSetChanged();

        // Stored before the history request so that showHistoryList can put it first.
        this.libraryDocument = libraryDocument;

        // History is requested only after the detail has arrived, so a failed detail load leaves
        // the history tab empty.
        presenter.getHistoryBegems(libraryID);

    }

    @Override
    public void showError(Throwable throwable) {
        // Called when a load fails; it closes the loading dialog and shows a generic toast.
        stopLoadingDialog(loadingDialog);
        showToast(DetailLibraryBegemsActivity.this, "Gagal memuat data");
    }


    @Override
    public void onSelected(RelatedDocsItem libraryDocument) {
        // Opens another instance of this same screen on top for the related document, marked as
        // related so its initView knows it came from a link.
        Intent intent = new Intent(DetailLibraryBegemsActivity.this, DetailLibraryBegemsActivity.class);
        intent.putExtra("library_id", libraryDocument.getBegemsDocument().getId());
        intent.putExtra("related", true);
        startActivity(intent);

    }

    @Override
    public void onDoneDownloadFile(File fileToOpen, String status) {
        // Only the status string "sukses" counts as success; any other status shows the
        // download-failed message.
        if (status.equals("sukses")) {
            Uri mUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mUri = FileProvider.getUriForFile(DetailLibraryBegemsActivity.this, getPackageName() + ".fileprovider", fileToOpen);
            } else {
                mUri = Uri.fromFile(fileToOpen);
            }
            try {
                // The MIME type lets the system choose a viewer, and the read-permission flag lets
                // that app open the content URI.
                String mimeType = getContentResolver().getType(mUri);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(mUri, mimeType);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no installed app can open this type, the user is shown where the file was
                // saved.
                Toast.makeText(DetailLibraryBegemsActivity.this, "Saved in " + fileToOpen.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
