/*
 * Shows one SIB register record, looked up by the SIB code in the starting Intent, and lets the
 * user open files linked from its values. onCreate attaches ListSIBDetailPresenter, and
 * loadingData opens a loading dialog and requests the record. showDataDocument fills the text
 * fields, the values list and the team list, or closes the screen when nothing came back. Tapping
 * a value runs ContentTypeUtil, and its answer in showDataType opens an image viewer, starts a PDF
 * download that ends in onDoneDownloadFile, or fires a plain ACTION_VIEW intent. The dialog is
 * closed in showDataDocument, showError and showDataType.
 */
package com.zenbetor.berau.hse.ui.sib.list.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.EmployeeSIBDocumentAdapter;
import com.zenbetor.berau.hse.adapter.SIBValuesAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.commissioning.DataValue;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;
import com.zenbetor.berau.hse.util.ContentTypeUtil;
import com.zenbetor.berau.hse.util.DownloadEavUtil;
import com.zenbetor.berau.hse.util.EavUtil;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.OpenHelper;
import com.zenbetor.berau.hse.util.view.ContentTypeView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ListSIBDetailActivity extends BaseActivity implements ListSIBDetailView,
        SIBValuesAdapter.OnItemSelected, ContentTypeView, DownloadEavUtil.EavView{

    /**
     * Intent extra key under which ListSIBActivity puts the tapped entry's SIB code.
     */
    public static final String SIB_CODE = "sib_code";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.sv_tasklist_report)
    ScrollView svTasklistReport;

    @BindView(R.id.tv_tanggal_pelaporan)
    TextView tvTanggalPelaporan;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_reporter_name)
    TextView tvReporterName;
    @BindView(R.id.tv_sib_type)
    TextView tvSibType;

    @BindView(R.id.tv_company_sib)
    TextView tvCompanySIB;
    @BindView(R.id.tv_code_sib)
    TextView tvCodeSIB;
    @BindView(R.id.tv_category_sib)
    TextView tvCategorySIB;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;


    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.tv_sub_location_name)
    TextView tvSubLocationName;
    @BindView(R.id.tv_location_info)
    TextView tvLocationInfo;

    @BindView(R.id.rv_values)
    RecyclerView rvValues;
    @BindView(R.id.tl_member)
    TabLayout tlMember;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;

    private ListSIBDetailPresenter presenter;
    /**
     * The visible subset of valueList, sorted by attribute sort order, which SIBValuesAdapter
     * displays.
     */
    private List<DataValue> tempValue;
    private EmployeeSIBDocumentAdapter employeeAdapter;
    private AlertDialog loadingDialog;

    /**
     * Starts as an empty placeholder and is replaced by the first record that showDataDocument
     * receives.
     */
    private DataSIBRegister sib;
    private List<DataValue> valueList;
    private String sibCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sib_detail_document);
        ButterKnife.bind(this);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.field_detail_sib);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        presenter = new ListSIBDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        initView();
        loadingData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView(){
        tempValue = new ArrayList<>();
        valueList = new ArrayList<>();
        sib = new DataSIBRegister();
        // Empty when the Intent has no extras; if extras exist without this key, getString returns
        // null and null is what the presenter receives.
        sibCode = "";

        if(getIntent().getExtras() != null){
            sibCode = getIntent().getExtras().getString(SIB_CODE);
        }

        // Built once and reused by every start and stop call in this class.
        loadingDialog = getLoadingDialog(svTasklistReport, this);
    }

    private void loadingData() {
        // Opened before the request because showDataDocument and showError both close it.
        startLoadingDialog(loadingDialog);
        presenter.getDataSIB(sibCode);
    }

    @Override
    public void showDataDocument(List<DataSIBRegister> documentList) {
        // Only the first record is used; any further records in the answer are ignored.
        if(documentList.size() > 0){
            sib = documentList.get(0);
            tvTanggalPelaporan.setText(Helper.convertStringToMyPattern(sib.getSubmitDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy"));
            tvStatus.setText(sib.getSibMaster().getStatus().getName());
            tvCompanyName.setText(sib.getSubmitBy().getCompany().getName());
            tvReporterName.setText(sib.getSubmitBy().getName());
            // Register type, start date and end date fall back to "N/A" or "-" when the master has
            // no current register. Status, company, reporter, category and site are read without
            // null checks, so they must be present.
            tvSibType.setText(sib.getSibMaster().getCurrentSibRegister() == null ? "N/A" : sib.getSibMaster().getCurrentSibRegister().getSibRegisterType());
            tvCompanySIB.setText(sib.getSibMaster().getCompanySubCon().getName());
            tvCodeSIB.setText(sib.getSibMaster().getCodeSib());
            tvCategorySIB.setText(sib.getSibMaster().getSibCategory().getName());
            tvJobName.setText(sib.getSibMaster().getJobName());
            tvStartDate.setText(
                    sib.getSibMaster().getCurrentSibRegister() == null ? "-" :
                            Helper.convertStringToMyPattern(sib.getSibMaster().getCurrentSibRegister().getStartDateExecution(), "yyyy-MM-dd", "dd MMMM yyyy")
            );
            tvEndDate.setText(
                    sib.getSibMaster().getCurrentSibRegister() == null ? "-" :
                    Helper.convertStringToMyPattern(sib.getSibMaster().getCurrentSibRegister().getEndDateExecution(), "yyyy-MM-dd", "dd MMMM yyyy")
            );
            tvSiteName.setText(sib.getSite().getName());
            // Location and sub-location show "-" when missing.
            tvLocationName.setText(sib.getLokasi() == null ? "-" : sib.getLokasi().getName());
            tvSubLocationName.setText(sib.getDetailLokasi() != null ? sib.getDetailLokasi().getName() : "-");
            tvLocationInfo.setText(sib.getLocationDescription());

            // Values are shown before the team list is set up.
            setValueUnit();

            employeeAdapter = new EmployeeSIBDocumentAdapter(this, sib.getSibTeams());
            rvMember.setLayoutManager(new LinearLayoutManager(this));
            rvMember.setItemAnimator(new DefaultItemAnimator());
            rvMember.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            rvMember.setAdapter(employeeAdapter);

            // Starts with the "PENGAWAS" filter so the list matches tab position 0.
            employeeAdapter.getFilter().filter("PENGAWAS");

            // Tab position 0 filters the team by "PENGAWAS" and every other position by "PEKERJA";
            // unselecting or reselecting a tab changes nothing.
            tlMember.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        employeeAdapter.getFilter().filter("PENGAWAS");

                    } else {
                        employeeAdapter.getFilter().filter("PEKERJA");
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        // An empty answer closes the screen with a toast. finish only schedules the close, so the
        // dialog is still stopped below.
        if (documentList.size() == 0) {
            finish();
            showToast(this, "Tidak dapat menemukan data Surat Izin Bekerja");
        }

        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(throwable);
        stopLoadingDialog(loadingDialog);
    }

    /**
     * Rebuilds tempValue from the master's values. It keeps each entry that
     * EavUtil.checkOutputHidden accepts when given the whole list, then sorts ascending by
     * attribute sort order. Example: visible entries with sort orders 3, 1 and 2 are listed as 1,
     * 2, 3.
     */
    private void setValueUnit() {
        if (sib.getSibMaster().getValues().size() == 0) {
            Timber.d("DEVELOPER : Data EAV Kosong");
        }
        valueList = sib.getSibMaster().getValues();

        // Clearing first stops a repeated call from adding a second copy of each value.
        if (!tempValue.isEmpty()) tempValue.clear();
        else Timber.d("DEVELOPER : Data Kelengkapan Unit Kosong, Mengambil data yang baru");

        Stream.of(valueList).forEach(value -> {
            if (EavUtil.checkOutputHidden(valueList, value)) tempValue.add(value);
            else Timber.d("Data " + value.getAttribute().getName() + " Tidak Dimunculkan");
        });
        Collections.sort(tempValue, (o1, o2) -> o1.getAttribute().getSortOrder().compareTo(o2.getAttribute().getSortOrder()));

        SIBValuesAdapter adapter = new SIBValuesAdapter(this, tempValue, this);

        // More than 7 visible rows fixes the list height at 500 pixels so it scrolls within the
        // page; 7 or fewer keep the height set in the layout.
        if (tempValue.size() > 7) {
            ViewGroup.LayoutParams params = rvValues.getLayoutParams();
            params.height = 500;
            rvValues.setLayoutParams(params);
        }
        rvValues.setLayoutManager(new LinearLayoutManager(this));
        rvValues.setItemAnimator(new DefaultItemAnimator());
        rvValues.setAdapter(adapter);
    }

    @Override
    public void onSelected(String url) {
        getMimeType(url);
    }

    private void getMimeType(String url) {
        startLoadingDialog(loadingDialog);
        new ContentTypeUtil(this, this).execute(url);
    }

    @Override
    public void showDataType(String type, String url, String status) {
        if (status.equalsIgnoreCase("success")) {
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 4 : %s ", type);

            Timber.d("DEVELOPER TIPE DATANYA ADALAH 5 : %s ", type);

            switch (type) {
                case "bmp":
                case "jpg":
                case "png":
                case "jpeg":
                case "tiff":
                    OpenHelper.openImage(this, url, true);
                    break;
                case "pdf":
                    // The download reports back through onDoneDownloadFile, which opens the saved
                    // file.
                    new DownloadEavUtil(this, this).execute(url);
                    break;
                default:
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    break;
            }

        } else {
            Timber.d("DEVELOPER : Failed to get extension file");
        }
        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void onDoneDownloadFile(File file, String status) {
        // The file and status are passed to OpenHelper.openPDF unchanged.
        OpenHelper.openPDF(this, file, status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView keeps results that arrive late from reaching this destroyed activity.
        presenter.detachView();
        ButterKnife.bind(this).unbind();
    }
}
