/*
 * Shows one SIB register received as a parcelable intent extra, with no presenter and no network
 * load for the register itself. The screen has three parts: header fields, the visible EAV values
 * sorted by attribute order, and team members filtered by the selected tab. Tapping a value sends
 * its URL to ContentTypeUtil under a loading dialog. showDataType then opens images in-app,
 * downloads PDFs through DownloadEavUtil, and hands any other type to an ACTION_VIEW intent.
 * onDoneDownloadFile opens the downloaded PDF. initView must run before loadingData because it
 * creates the lists and sets sib.
 */
package com.zenbetor.berau.hse.ui.sib.monitoring.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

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

public class MonitoringSIBDetailActivity extends BaseActivity implements SIBValuesAdapter.OnItemSelected, ContentTypeView, DownloadEavUtil.EavView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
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
    @BindView(R.id.rv_values)
    RecyclerView rvValues;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.tv_sub_location_name)
    TextView tvSubLocationName;
    @BindView(R.id.tv_location_info)
    TextView tvLocationInfo;
    @BindView(R.id.tl_member)
    TabLayout tlMember;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.sv_tasklist_report)
    ScrollView svTasklistReport;

    /**
     * This starts as an empty register and is replaced by the intent extra whenever extras are
     * present.
     */
    private DataSIBRegister sib;
    /**
     * This key matches the "sib" extra that MonitoringSIBActivity puts into its intent.
     */
    public static final String SIB = "sib";
    /**
     * valueList holds all of the master's values. tempValue holds only the visible ones in display
     * order and is the list the values adapter shows.
     */
    private List<DataValue> valueList, tempValue;
    private EmployeeSIBDocumentAdapter employeeAdapter;

    //Alert Dialog
    private AlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sib_detail_document);
        // Binding widget with focus on view
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.field_monitoring_sib);
            setSupportActionBar(toolbar);
        }
        // Show back button on toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Build view
        initView();
        // Show the SIB data passed to this screen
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
        sib       = new DataSIBRegister();
        if (getIntent().getExtras() != null) {
            sib       = getIntent().getExtras().getParcelable(SIB);
        }
        // The dialog is built once here, shown in getMimeType and stopped at the end of
        // showDataType.
        loadingDialog       = getLoadingDialog(svTasklistReport, this);
    }

    private void loadingData(){
        // The submit date is parsed with a date-and-time pattern and shown as day, full month name
        // and year.
        tvTanggalPelaporan.setText(Helper.convertStringToMyPattern(sib.getSubmitDate(),"yyyy-MM-dd'T'HH:mm:ss","dd MMMM yyyy"));
        // These chains dereference status, submitBy.company, the sibMaster relations and site
        // without null checks. They rely on those relations being present in the passed register,
        // as the presenters' include lists request.
        tvStatus.setText(sib.getStatus().getName());
        tvCompanyName.setText(sib.getSubmitBy().getCompany().getName());
        tvReporterName.setText(sib.getSubmitBy().getName());
        tvSibType.setText(sib.getSibRegisterType());
        tvCompanySIB.setText(sib.getSibMaster().getCompanySubCon().getName());
        tvCodeSIB.setText(sib.getSibMaster().getCodeSib());
        tvCategorySIB.setText(sib.getSibMaster().getSibCategory().getName());
        tvJobName.setText(sib.getSibMaster().getJobName());
        // The start and end dates are parsed with a date-only pattern and shown in the same
        // day-month-year form as the submit date.
        tvStartDate.setText(Helper.convertStringToMyPattern(sib.getStartDateExecution(),"yyyy-MM-dd","dd MMMM yyyy"));
        tvEndDate.setText(Helper.convertStringToMyPattern(sib.getEndDateExecution(),"yyyy-MM-dd","dd MMMM yyyy"));
        tvSiteName.setText(sib.getSite().getName());
        // Location and sub-location are the only relations checked for null here, and an empty
        // text is shown when either is missing.
        tvLocationName.setText(sib.getLokasi()==null?"":sib.getLokasi().getName());
        tvSubLocationName.setText(sib.getDetailLokasi()!=null?sib.getDetailLokasi().getName():"");
        tvLocationInfo.setText(sib.getLocationDescription());

        setValueUnit();

        // The filter starts at "PENGAWAS" so the member list matches the first tab when the screen
        // opens.
        employeeAdapter = new EmployeeSIBDocumentAdapter(this, sib.getSibTeams());
        rvMember.setLayoutManager(new LinearLayoutManager(this));
        rvMember.setItemAnimator(new DefaultItemAnimator());
        rvMember.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvMember.setAdapter(employeeAdapter);
        employeeAdapter.getFilter().filter("PENGAWAS");
        tlMember.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first tab filters by "PENGAWAS" and every other tab by "PEKERJA". Because
                // unselect and reselect do nothing, reselecting a tab keeps its current filter.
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

    private void setValueUnit(){

        // An empty value list is only logged, and the method continues, building an empty adapter.
        if (sib.getSibMaster().getValues().size()==0){
            Timber.d("DEVELOPER : Data EAV Kosong");
        }
        valueList = sib.getSibMaster().getValues();

        // Clearing tempValue keeps repeated calls from adding the same values twice.
        if (!tempValue.isEmpty()){
            tempValue.clear();
        } else {
            Timber.d("DEVELOPER : Data Kelengkapan Unit Kosong, Mengambil data yang baru");
        }

        Stream.of(valueList)
                .forEach(value -> {
                    // checkOutputHidden gets the whole list as well as the value. Only values for
                    // which it returns true are kept for display.
                    if (EavUtil.checkOutputHidden(valueList, value)) {
                        tempValue.add(value);
                    } else {
                        Timber.d("Data "+value.getAttribute().getName()+" Tidak Dimunculkan");
                    }
                });
        // Values are sorted ascending by attribute sort order, so orders 3, 1, 2 display as 1, 2,
        // 3.
        Collections.sort(tempValue,(o1, o2) -> o1.getAttribute().getSortOrder().compareTo(o2.getAttribute().getSortOrder()));
        //Create adapter for EAV values
        SIBValuesAdapter adapter = new SIBValuesAdapter(this,tempValue,this);

        // With more than seven values, the list height is fixed at 500 pixels so it scrolls inside
        // the page. Eight values get the fixed height, and seven keep the layout's own height.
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
        // The URL comes from the tapped value in SIBValuesAdapter. The loading dialog stays
        // visible until showDataType runs.
        getMimeType(url);
    }

    private void getMimeType(String url) {
        // Show dialog when loading
        startLoadingDialog(loadingDialog);
        // run asynctask content type util
        new ContentTypeUtil(this,this).execute(url);
    }

    @Override
    public void showDataType(String extension, String fileUrl, String status) {
        // Only a status equal to "success", in any letter case, opens anything. Otherwise the
        // failure is only logged.
        if (status.equalsIgnoreCase("success")){
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 4 : %s ",extension);
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 5 : %s ",extension);
            // The extension is matched case-sensitively, so for example "JPG" falls through to the
            // default ACTION_VIEW branch.
            switch (extension){
                case "jpg":
                case "png":
                case "jpeg":
                case "bmp":
                case "tiff":
                    OpenHelper.openImage(this,fileUrl,true);
                    break;
                case "pdf":
                    //Run asynctask for downloading EAV File
                    new DownloadEavUtil(this,this).execute(fileUrl);
                    break;
                default:
                    // Any other type is handed to whichever installed app can view the URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
                    startActivity(intent);
                    break;
            }
        }else {
            Timber.d("DEVELOPER : Failed to get extension file");
        }

        // The dialog is stopped on both branches, including while a PDF download is still running.
        stopLoadingDialog(loadingDialog);
    }

    /**
     * This is the DownloadEavUtil callback. The file and status are passed unchanged to
     * OpenHelper.openPDF.
     */
    @Override
    public void onDoneDownloadFile(File src, String status) {
        //Time to show File
        OpenHelper.openPDF(this,src,status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }
}
