/*
 * Shows the profile of the person whose code comes in the "sid_code" extra, with a photo, a name
 * header, a permit status row and seven tabs. onCreate loads the photo with Picasso, builds the
 * presenter, then fires all requests through loadingData. Independent callbacks arrive in any
 * order: showDataPermit sets the status row and keeps the messages and results that a click
 * forwards to PermitActivity, and showSid fills the tabs from the combined SidFinal. An optional
 * "dataNotification" extra decides which tab opens first and passes its "code" to three tabs. The
 * loading dialog closes on showSid, showError or a non-empty photo.
 */
package com.zenbetor.berau.hse.ui.resultscan.sid;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ViewPagerAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataEmployeeInfo;
import com.zenbetor.berau.hse.data.entity.DataNotification;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.data.entity.profile.DataSIDNew;
import com.zenbetor.berau.hse.data.entity.profile.SidFinal;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataResultPermit;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingPermit;
import com.zenbetor.berau.hse.ui.permit.PermitActivity;
import com.zenbetor.berau.hse.ui.profile.TabBeRecordFragment;
import com.zenbetor.berau.hse.ui.profile.TabBioFragment;
import com.zenbetor.berau.hse.ui.profile.TabCompetenceFragment;
import com.zenbetor.berau.hse.ui.profile.TabLicenseFragment;
import com.zenbetor.berau.hse.ui.profile.TabMedicalFragment;
import com.zenbetor.berau.hse.ui.profile.TabPermitFragment;
import com.zenbetor.berau.hse.ui.profile.TabSpecializationFragment;
import com.zenbetor.berau.hse.util.PicassoHelper;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ResultScanSIDActivity extends BaseActivity implements ResultScanSIDView {

    /**
     * ButterKnife.bind in onCreate fills these views from the layout ids. They are null before
     * that call and after the binding is unbound.
     */
    @BindView(R.id.iv_sid_image)
    CircleImageView ivSidImage;
    @BindView(R.id.tv_sid_name)
    TextView tvSidName;
    @BindView(R.id.tv_sid_structural)
    TextView tvSidStructural;
    @BindView(R.id.ll_status_permit)
    LinearLayout llStatusPermit;
    @BindView(R.id.tv_permit_status)
    TextView tvPermitStatus;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager_profile)
    ViewPager pagerProfile;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    /**
     * Read from the "sid_code" extra. It keys every presenter request and the photo URL.
     */
    private String sidCode;
    /**
     * Replaced by the "dataNotification" parcelable when extras exist, so it may become null if
     * that key is absent. showSid checks for null before reading it.
     */
    private DataNotification notification;
    /**
     * Starts true, so a click before any permit result only takes the passed branch.
     * showDataPermit sets it from getPassed.
     */
    private boolean isPassed = true;
    /**
     * Passed to PermitActivity. initView sets both to "", and showDataPermit fills them using
     * fallbacks.
     */
    private String messageAssignment, messageRecord;
    /**
     * initView starts it as an empty ArrayList. showDataPermit replaces it with the permit
     * results.
     */
    private List<DataResultPermit> resultPermitList;

    private ResultScanSIDPresenter presenter;
    private AlertDialog loadingDialog;
    /**
     * Created in initView before any request starts, because showSid adds the fragments into it.
     */
    private ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_scan);
        //binding view
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.menu_my_profile));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        notification = new DataNotification();
        // Without extras, the empty DataNotification stays in place.
        if (getIntent().getExtras() != null) {
            notification = getIntent().getExtras().getParcelable("dataNotification");
        }
        // The presenter gets its schedulers from BaseActivity and is attached before loadingData,
        // so that its isViewAttached checks pass.
        presenter = new ResultScanSIDPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // The code is also escaped with Uri.encode for the photo path below. Picasso sends the
        // session JWT, resizes to 512x512, and shows the default profile drawable while loading
        // and on error.
        sidCode = getIntent().getStringExtra("sid_code");

        //loading image
        PicassoHelper
                .setBuilderPicasso(this, getSessionManager().getJwtToken())
                .build()
                .load("https://app.example/sid2/employeeInfo/photo/bySid/" + Uri.encode(sidCode))
                .resize(512, 512)
                .error(R.drawable.ic_profile_default)
                .placeholder(R.drawable.ic_profile_default)
                .into(ivSidImage);


        // initView must run before loadingData, since startLoadingDialog and every callback use
        // the dialog and adapter that it creates.
        initView();
        loadingData();
        initEvent();
    }

    /**
     * Tints the tab icons to match the selection: index 0, selected by setupWithViewPager, gets
     * colorPrimary and the others black. The listener then keeps the tints in step as the
     * selection changes. Tabs without an icon are skipped.
     */
    private void setColorTab() {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getIcon() != null) {
                if (i > 0) {
                    tabs.getTabAt(i).getIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
                } else {
                    tabs.getTabAt(i).getIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                }
            }
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    tab.getIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    tab.getIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Does nothing; the header and tabs are filled from showSid instead.
     */
    @Override
    public void showDataSid(DataSid dataSid) {

    }

    @Override
    public void shoDataPhoto(DataPhoto dataPhoto) {
        // An empty base64 image returns without closing the dialog, leaving that to showSid or
        // showError.
        if (TextUtils.isEmpty(dataPhoto.getImageBase64())) {
            return;
        }
        stopLoadingDialog(loadingDialog);
    }

    /**
     * Receives the SidFinal that the presenter's chained request built, fills the header, and
     * builds the seven tabs.
     */
    @Override
    public void showSid(SidFinal sidFinal) {
        tvSidName.setText(sidFinal.getDataSid().getNama());
        tvSidStructural.setText(sidFinal.getDataSid().getJabatanStruktural());

        String type = null;
        String notificationId = null;

        // The notification's "documentType" picks the tab to select, and its "code" goes to the
        // License, Kompetensi and MCU fragments.
        if(notification != null){
            type = (String) notification.getData().get("documentType");
            notificationId = (String) notification.getData().get("code");
        }

        // The positions 0 to 6 here must match the icon assignments and tab selections below. For
        // example, index 6 is MCU and index 2 is License.
        adapter.addFragmentAt(TabBioFragment.newInstance(sidFinal.getDataSid(), 2), "Biodata", 0);
        adapter.addFragmentAt(TabPermitFragment.newInstance(sidFinal.getWorkingPermit()), "Working Permit", 1);
        adapter.addFragmentAt(TabLicenseFragment.newInstance(sidFinal.getDataSid().getLicenses(), notificationId), "License", 2);
        adapter.addFragmentAt(TabBeRecordFragment.newInstance(sidFinal.getProfileList()), "BeRecord", 3);
        adapter.addFragmentAt(TabCompetenceFragment.newInstance(sidFinal.getDataSIDNew().getKompetensi(), notificationId), "Kompetensi", 4);
        adapter.addFragmentAt(TabSpecializationFragment.newInstance(sidFinal.getDataSIDNew().getSpesialis()), "Sertifikasi Eksternal", 5);
        adapter.addFragmentAt(TabMedicalFragment.newInstance(sidFinal.getDataSIDNew().getMcu(), notificationId), "MCU", 6);
        pagerProfile.setAdapter(adapter);

        // Scrollable mode lets all seven titles fit. setupWithViewPager creates one tab per
        // adapter page, so the tabs exist only after this call.
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(pagerProfile);
        TabLayout.Tab tabFirst = tabs.getTabAt(0);
        TabLayout.Tab tabSecond = tabs.getTabAt(1);
        TabLayout.Tab tabThird = tabs.getTabAt(2);
        TabLayout.Tab tabFourth = tabs.getTabAt(3);
        TabLayout.Tab tabFifth = tabs.getTabAt(4);
        TabLayout.Tab tabSixth = tabs.getTabAt(5);
        TabLayout.Tab tabSvn = tabs.getTabAt(6);
        if (tabFirst != null) {
            tabFirst.setIcon(R.drawable.menu_beatsid);
        }
        if (tabSecond != null) {
            tabSecond.setIcon(R.drawable.ic_permit);
        }
        if (tabThird != null) {
            tabThird.setIcon(R.drawable.ic_license);
        }
        if (tabFourth != null) {
            tabFourth.setIcon(R.drawable.ic_note_black_24dp);
        }
        if (tabFifth != null) {
            tabFifth.setIcon(R.drawable.ic_competence);
        }
        if (tabSixth != null) {
            tabSixth.setIcon(R.drawable.ic_specialization);
        }
        if (tabSvn != null) {
            tabSvn.setIcon(R.drawable.ic_local_pharmacy_black_24dp);
        }

        // Runs after the icons are set, because setColorTab tints only the icons that exist.
        setColorTab();

        // "RIWAYAT KESEHATAN" opens MCU (index 6), "LISENSI KARYAWAN" opens License (index 2) and
        // "KOMPETENSI" opens Kompetensi (index 4). Any other type keeps tab 0.
        if (type != null) {
            if ("RIWAYAT KESEHATAN".equals(type)) {
                tabSvn.select();
            }
            if ("LISENSI KARYAWAN".equals(type)) {
                tabThird.select();
            }
            if ("KOMPETENSI".equals(type)) {
                tabFifth.select();
            }
        }

        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void showDataEmployeeInfo(DataEmployeeInfo dataEmployeeInfo) {
        // Stores the scanned employee's assignments in the session manager and logs them as JSON
        // at debug level.
        getSessionManager().setScanAssignmentsList(dataEmployeeInfo.getEmployee().getAssignments());
        Timber.d("DEVELOPER : %s", new Gson().toJson(dataEmployeeInfo.getEmployee().getAssignments()));
    }

    /**
     * Does nothing; the Kompetensi, Sertifikasi Eksternal and MCU tab data arrive through showSid.
     */
    @Override
    public void showDataSIDNew(DataSIDNew dataSIDNew) {

    }

    @Override
    public void showDataPermit(DataWorkingPermit workingPermit) {
        // Each message prefers its specific field, then the general message, then "Message Not
        // Found". For example, with messageAssignment null and message "X", messageAssignment
        // becomes "X".
        if (workingPermit.getMessageAssignment() != null) {
            messageAssignment = workingPermit.getMessageAssignment();
        } else if (workingPermit.getMessage() != null) {
            messageAssignment = workingPermit.getMessage();
        } else {
            messageAssignment = "Message Not Found";
        }

        if (workingPermit.getMessageBeRecord() != null) {
            messageRecord = workingPermit.getMessageBeRecord();
        } else if (workingPermit.getMessage() != null) {
            messageRecord = workingPermit.getMessage();
        } else {
            messageRecord = "Message Not Found";
        }

        // The status label and its colour follow getPassed. isPassed records the same value for
        // the click handler.
        if (workingPermit.getPassed()) {
            isPassed = true;
            tvPermitStatus.setText(R.string.label_passed);
            tvPermitStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            isPassed = false;
            tvPermitStatus.setTextColor(getResources().getColor(R.color.red));
            tvPermitStatus.setText(R.string.label_not_passed);
        }

        resultPermitList = workingPermit.getResults();
    }

    /**
     * Shows the error text as a short toast and logs it. It also closes the dialog, so a failed
     * request does not leave it spinning.
     */
    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(throwable);
        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's isViewAttached checks drop callbacks that arrive later.
        presenter.detachView();
    }

    private void initView() {
        messageAssignment = "";
        messageRecord = "";
        resultPermitList = new ArrayList<>();

        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // The dialog is built against the tabs view.
        loadingDialog = getLoadingDialog(tabs, this);
    }

    /**
     * Starts four request groups at once: the three single fetches in getDataAll, the chained
     * bean, the employee info and the permit. Their results reach the view independently.
     */
    private void loadingData() {
        startLoadingDialog(loadingDialog);
        presenter.getDataAll(sidCode);
        presenter.bean(sidCode);
        // These related paths are passed as the expand argument of the employee info request.
        String[] expand = {"employee.company", "employee.functionalPosition", "employee.assignments.site", "dedicatedSite"};
        presenter.getDataEmployeeInfo(sidCode, expand);
        presenter.getDataPermit(sidCode);
    }

    private void initEvent() {
        llStatusPermit.setOnClickListener(v -> {
            if (isPassed) {
                // While passed, a label still reading "-" only logs, and any other label shows a
                // short toast.
                if (tvPermitStatus.getText().equals("-")) {
                    Timber.d("Belum Mendapatkan Data Permit");
                } else {
                    Toast.makeText(this, "Dokumen anda lengkap", Toast.LENGTH_SHORT).show();
                }
            } else {
                // When not passed, opens PermitActivity with both messages and the permit results.
                // The list is cast to ArrayList so it can travel as a parcelable list extra.
                Intent intent = new Intent(this, PermitActivity.class);
                intent.putExtra("message_assignment", messageAssignment);
                intent.putExtra("message_record", messageRecord);
                intent.putParcelableArrayListExtra("permit_list", (ArrayList<? extends Parcelable>) resultPermitList);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen. The item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
