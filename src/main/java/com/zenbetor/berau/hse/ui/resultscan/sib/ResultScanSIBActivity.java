/*
 * Shows the details of one SIB register, looked up by the code passed in the launching intent.
 * onCreate builds the presenter and asks it for the record. The answer comes back through
 * showDataDocument or showError, and both close the loading dialog opened before the request. The
 * record fills the header text views, a sorted list of visible attribute values, and a member list
 * filtered by tab. Tapping a value's file URL starts a content-type check, and showDataType then
 * decides whether the file is downloaded as a PDF, shown as an image or handed to another app.
 */
package com.zenbetor.berau.hse.ui.resultscan.sib;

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

public class ResultScanSIBActivity
        extends BaseActivity
        implements ResultScanSIBView,
                   SIBValuesAdapter.OnItemSelected,
                   ContentTypeView,
                   DownloadEavUtil.EavView
{
    /**
     * Intent extra key under which the launching screen passes the code to look up; it is read
     * once in initView.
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

    private String sibCode;

    /**
     * Filtered, sorted copy of valueList that backs the values adapter; setValueUnit clears and
     * refills it on each call.
     */
    private List<DataValue> tempValue;

    /**
     * Raw attribute values taken from the record's master, including entries that EavUtil leaves
     * out of the display.
     */
    private List<DataValue> valueList;

    private AlertDialog loadingDialog;

    /**
     * Starts as an empty DataSIBRegister and is replaced with the first fetched record;
     * setValueUnit reads it, so it must be set before that call.
     */
    private DataSIBRegister sib;

    private EmployeeSIBDocumentAdapter employeeAdapter;


    private ResultScanSIBPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sib_detail_document);
        ButterKnife.bind(this);

        // The title and support action bar are set only when both views are found, which is why
        // the up-arrow setup below checks the action bar separately.
        if(toolbarTitle != null && toolbar != null){
            toolbarTitle.setText(R.string.field_document_sib);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The presenter must be attached before loadingData runs, since its result is delivered
        // back through this view.
        presenter = new ResultScanSIBPresenter(getManager(),getAndroidScheduler(),getProcessScheduler());
        presenter.attachView(this);

        // initView has to come before loadingData, because it sets sibCode and creates the dialog
        // that loadingData shows.
        initView();
        loadingData();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView(){
        tempValue = new ArrayList<>();
        valueList = new ArrayList<>();
        sib = new DataSIBRegister();
        sibCode = "";

        // sibCode stays empty only when there are no extras at all; if extras exist without this
        // key, getString gives null.
        if(getIntent().getExtras() != null){
            sibCode = getIntent().getExtras().getString(SIB_CODE);
        }

        loadingDialog = getLoadingDialog(svTasklistReport,this);


    }

    private void loadingData(){
        startLoadingDialog(loadingDialog);
        presenter.getDataSIB(sibCode);
    }


    /**
     * Fills the screen from the first record only, and any further records in the list are
     * ignored. An empty list closes the activity and shows a toast instead. In both cases the
     * loading dialog is stopped at the end.
     */
    @Override
    public void showDataDocument(List<DataSIBRegister> documentList) {
        if(documentList.size() > 0){
            sib = documentList.get(0);
            // The submit date arrives as a date-time string and is reformatted to day, full month
            // name and year.
            tvTanggalPelaporan.setText(Helper.convertStringToMyPattern(sib.getSubmitDate(),"yyyy-MM-dd'T'HH:mm:ss","dd MMMM yyyy"));
            tvStatus.setText(sib.getSibMaster().getStatus().getName());
            tvCompanyName.setText(sib.getSubmitBy().getCompany().getName());
            tvReporterName.setText(sib.getSubmitBy().getName());
            // The current register can be null; the type then shows "N/A" and both execution dates
            // show "-". Location and sub-location also fall back to "-" when absent.
            tvSibType.setText(sib.getSibMaster().getCurrentSibRegister() == null ? "N/A" : sib.getSibMaster().getCurrentSibRegister().getSibRegisterType());
            tvCompanySIB.setText(sib.getSibMaster().getCompanySubCon().getName());
            tvCodeSIB.setText(sib.getSibMaster().getCodeSib());
            tvCategorySIB.setText(sib.getSibMaster().getSibCategory().getName());
            tvJobName.setText(sib.getSibMaster().getJobName());
            tvStartDate.setText(sib.getSibMaster().getCurrentSibRegister() == null ? "-" : Helper.convertStringToMyPattern(sib.getSibMaster().getCurrentSibRegister().getStartDateExecution(),"yyyy-MM-dd","dd MMMM yyyy"));
            tvEndDate.setText(sib.getSibMaster().getCurrentSibRegister() == null ? "-" : Helper.convertStringToMyPattern(sib.getSibMaster().getCurrentSibRegister().getEndDateExecution(),"yyyy-MM-dd","dd MMMM yyyy"));
            tvSiteName.setText(sib.getSite().getName());
            tvLocationName.setText(sib.getLokasi() == null ? "-" : sib.getLokasi().getName());
            tvSubLocationName.setText(sib.getDetailLokasi() != null ? sib.getDetailLokasi().getName() : "-");
            tvLocationInfo.setText(sib.getLocationDescription());

            setValueUnit();


            // Members come from the record's sibTeams, and the adapter's filter narrows them by
            // the string it is given.
            employeeAdapter = new EmployeeSIBDocumentAdapter(this,sib.getSibTeams());
            rvMember.setLayoutManager(new LinearLayoutManager(this));
            rvMember.setItemAnimator(new DefaultItemAnimator());
            rvMember.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
            rvMember.setAdapter(employeeAdapter);

            // The initial filter matches tab position 0, so the list agrees with the first tab
            // before any tab is touched.
            employeeAdapter.getFilter().filter("PENGAWAS");

            tlMember.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab 0 shows "PENGAWAS" entries and every other tab shows "PEKERJA";
                    // reselecting a tab does not filter again.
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


        // No matching record: the screen closes and a toast reports it.
        if(documentList.size() == 0){
            finish();
            showToast(ResultScanSIBActivity.this,"Tidak dapat menemukan data Surat Izin Bekerja");
        }


        stopLoadingDialog(loadingDialog);
    }

    /**
     * Shows the error message briefly, logs it, and releases the loading dialog so the screen is
     * not left blocked.
     */
    @Override
    public void showError(Throwable error) {
        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error);
        stopLoadingDialog(loadingDialog);
    }





    /**
     * Builds the values list. It takes the master's values and keeps those that
     * EavUtil.checkOutputHidden accepts when checked against the whole list. It then sorts them by
     * attribute sort order and binds them to rvValues.
     */
    private void setValueUnit(){
        if(sib.getSibMaster().getValues().size() == 0){
            Timber.d("DEVELOPER : Data EAV Kosong");
        }

        valueList = sib.getSibMaster().getValues();
        // Clearing before refilling keeps repeated calls from duplicating rows; an already empty
        // list only logs a message.
        if(!tempValue.isEmpty()){
            tempValue.clear();
        }else{
            Timber.d("DEVELOPER : Data Kelengkapan Unit Kosong, Mengambil data yang baru");
        }

        Stream.of(valueList).forEach(v -> {

            if(EavUtil.checkOutputHidden(valueList,v)){
                tempValue.add(v);
            }else{
                Timber.d("Data " + v.getAttribute().getName() + " Tidak Dimunculkan");
            }


        });

        // Sorts ascending by attribute sortOrder. The comparator calls compareTo on it, so each
        // visible value needs a non-null sort order.
        Collections.sort(tempValue, (o1, o2) -> o1.getAttribute().getSortOrder().compareTo(o2.getAttribute().getSortOrder()));



        SIBValuesAdapter adapter = new SIBValuesAdapter(this,tempValue,this);

        // With more than seven rows the list gets a fixed height of 500 pixels, so it scrolls
        // inside the ScrollView instead of growing. Seven or fewer rows keep the layout's height.
        if(tempValue.size() > 7){
            ViewGroup.LayoutParams params = rvValues.getLayoutParams();
            params.height = 500;
            rvValues.setLayoutParams(params);
        }



        rvValues.setLayoutManager(new LinearLayoutManager(this));
        rvValues.setItemAnimator(new DefaultItemAnimator());
        rvValues.setAdapter(adapter);

    }



    /**
     * The values adapter calls this with a file URL. The type lookup runs with the loading dialog
     * shown, and showDataType closes it.
     */
    @Override
    public void onSelected(String url) {
        getMimeType(url);
    }


    private void getMimeType(String url){
        startLoadingDialog(loadingDialog);
        new ContentTypeUtil(this,this).execute(url);
    }

    /**
     * Receives ContentTypeUtil's result, and only status "success" (in any case) opens anything.
     * The type picks the handler: "pdf" is downloaded first and opened in onDoneDownloadFile, the
     * listed image extensions open in the image viewer, and anything else goes to an ACTION_VIEW
     * intent for the path as a URI. The dialog is stopped on both outcomes.
     */
    @Override
    public void showDataType(String type,String filePath,String status) {
        if(status.equalsIgnoreCase("success")) {
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 4 : %s ", type);
            Timber.d("DEVELOPER TIPE DATANYA ADALAH 5 : %s ", type);


            switch (type) {
                case "pdf":
                    new DownloadEavUtil(this, this).execute(filePath);
                    break;
                case "jpeg":
                case "png":
                case "jpg":
                case "bmp":
                case "tiff":
                    OpenHelper.openImage(this, filePath, true);
                    break;
                default:
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(filePath));
                    startActivity(intent);
                    break;
            }
        }else{
            Timber.d("DEVELOPER : Failed to get extension file");
        }
        stopLoadingDialog(loadingDialog);
    }

    /**
     * Runs when the PDF download finishes; the file and status go straight to OpenHelper.openPDF.
     */
    @Override
    public void onDoneDownloadFile(File file, String status) {
        OpenHelper.openPDF(this,file,status);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, late presenter results are dropped by its isViewAttached check.
        presenter.detachView();
        // Creates a fresh binding and unbinds it at once, which sets every bound view field to
        // null.
        ButterKnife.bind(this).unbind();
    }
}
