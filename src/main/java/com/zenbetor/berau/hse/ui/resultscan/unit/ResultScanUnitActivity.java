/*
 * Shows a scanned unit's details: it reads a SID code from the launching intent, asks the
 * presenter for the unit's permit data, then fills the header fields, photo carousel and five tabs
 * before requesting the unit's commissioning register. The presenter calls back through
 * ResultScanUnitView. showDataPermitUnit runs first and itself starts the second request, whose
 * result lands in showDataCommissioningRegister. A loading dialog covers both requests and is
 * closed by the register callback or by showError. The permit results are kept on the application
 * object while the screen lives and cleared in onDestroy.
 */
package com.zenbetor.berau.hse.ui.resultscan.unit;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ViewPagerAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningRegister;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPermitUnit;
import com.zenbetor.berau.hse.data.entity.commissioning.DataUnit;
import com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail.TabDocumentUnitFragment;
import com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail.TabHistoryCommissioningFragment;
import com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail.TabInfoUnitFragment;
import com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail.TabPermitFragment;
import com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail.TabSKOFragment;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ResultScanUnitActivity extends BaseActivity implements ResultScanUnitView {
    /**
     * Intent extra key whose value is read as a String SID code, not as a DataUnit object.
     */
    public static final String DATA = "data_unit";

    private ResultScanUnitPresenter presenter;
    private AlertDialog loadingDialog;
    private BaseApplication application;
    /**
     * Assigned only once a permit response carries a unit and null before that, so setImageUnit
     * must run after it is set.
     */
    private DataUnit unit;
    /**
     * Photo URLs in front, right, left, back order; the carousel listener reads this list by page
     * index.
     */
    private List<String> imageUrls;
    private String sidCode;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.cv_unit_image)
    CarouselView cvUnitImage;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_type_detail_name)
    TextView tvTypeDetailName;
    @BindView(R.id.tv_status_unit)
    TextView tvStatusUnit;

    @BindView(R.id.pager_profile)
    ViewPager pagerUnit;
    @BindView(R.id.tabs)
    TabLayout tabs;

    private ViewPagerAdapter adapter;
    /**
     * Created empty in initView and passed as this same object to the history and SKO tabs before
     * the register request returns; the register callback appends into it instead of replacing it.
     */
    private List<DataCommissioningRegister> registerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unit_detail);

        ButterKnife.bind(this);
        if(toolbarTitle != null && toolbar != null){
            toolbarTitle.setText(getString(R.string.label_my_unit));
            setSupportActionBar(toolbar);
        }

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        application = (BaseApplication) getApplicationContext();

        // The presenter is attached before loadingData starts a request, because the presenter
        // only forwards results while a view is attached.
        presenter = new ResultScanUnitPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // initView must run before loadingData because it sets sidCode and the loading dialog that
        // loadingData uses.
        initView();
        loadingData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView(){
        // With no extras sidCode stays null, and that null is still passed on to the presenter by
        // loadingData.
        if(getIntent().getExtras() != null){
            sidCode = getIntent().getStringExtra(DATA);
        } else {
            Toast.makeText(this, "Data Unit Tidak Ditemukan", Toast.LENGTH_SHORT).show();
        }

        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        loadingDialog = getLoadingDialog(tabs, this);
        registerList = new ArrayList<>();
        imageUrls = new ArrayList<>();
    }

    private void loadingData(){
        startLoadingDialog(loadingDialog);
        presenter.getPermitUnit(sidCode);
    }


    /**
     * Builds one URL per non-null photo id; for example only front and back ids give two pages,
     * page 0 front and page 1 back. With no ids the carousel gets a single page showing the
     * not-found drawable and its page indicator is hidden.
     */
    private void setImageUnit(){
        if(unit.getFrontPhotoId() != null){
            imageUrls.add("http://photos.example/file/" + unit.getFrontPhotoId());
        }

        if(unit.getRightPhotoId() != null){
            imageUrls.add("http://photos.example/file/" + unit.getRightPhotoId());
        }

        if(unit.getLeftPhotoId() != null){
            imageUrls.add("http://photos.example/file/" + unit.getLeftPhotoId());
        }

        if(unit.getBackPhotoId() != null){
            imageUrls.add("http://photos.example/file/" + unit.getBackPhotoId());
        }

        if (!imageUrls.isEmpty()){
            ImageListener listener = (i, view) -> Picasso.get().load(imageUrls.get(i)).into(view);
            cvUnitImage.setImageListener(listener);
            cvUnitImage.setIndicatorVisibility(View.VISIBLE);
            cvUnitImage.setPageCount(imageUrls.size());
        } else {
            ImageListener listener = (i, view) -> Picasso.get().load(R.drawable.image_not_found).into(view);
            cvUnitImage.setImageListener(listener);
            cvUnitImage.setIndicatorVisibility(View.INVISIBLE);
            cvUnitImage.setPageCount(1);
        }
    }

    /**
     * Colors tab 1 with the primary color and every other tab black, matching the
     * setCurrentItem(1) call in showDataPermitUnit, then keeps the colors in step as the selection
     * changes. Tabs with no icon are skipped, so icons have to be set before this runs.
     */
    private void setColorTab(){
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if(tabs.getTabAt(i).getIcon() != null) {
                if(i == 1){
                    tabs.getTabAt(i).getIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                } else {
                    tabs.getTabAt(i).getIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
                }
            }

        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getIcon() != null) {
                    tab.getIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab.getIcon() != null) {
                    tab.getIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    @Override
    public void showDataPermitUnit(DataPermitUnit permitUnit) {
        // A null unit shows the first result's message if it has one, or a default text, and
        // closes the screen. This branch reads results at index 0, so it expects at least one
        // result.
        if(permitUnit.getUnit() == null){
            if(permitUnit.getResults().get(0).getMessage() != null){
                Toast.makeText(this, permitUnit.getResults().get(0).getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Unit is not Activate", Toast.LENGTH_LONG).show();
            }
            finish();
        } else {
            unit = permitUnit.getUnit();
            tvTypeName.setText(unit.getTypeDetail().getBrand().getType().getName());
            tvBrandName.setText(unit.getTypeDetail().getBrand().getName());
            tvTypeDetailName.setText(unit.getTypeDetail().getName());
            if(unit.getStatus() == null){
                Timber.d("Data Status Null");
            } else {
                tvStatusUnit.setText(unit.getStatus().getName());
            }

            //Add Fragment to Page
            adapter.addFragment(TabInfoUnitFragment.newInstance(unit), "Info Unit");
            // The order of these adds fixes the tab indexes used below: 0 info, 1 permit, 2
            // documents, 3 history, 4 SKO.
            adapter.addFragment(TabPermitFragment.newInstance(1), "Site Operasional");
            adapter.addFragment(TabDocumentUnitFragment.newInstance(unit.getValues()), "Kelengkapan Unit");
            adapter.addFragment(TabHistoryCommissioningFragment.newInstance(registerList),"History Commissioning");
            adapter.addFragment(TabSKOFragment.newInstance(registerList), "SKO");

            // The adapter is set before setupWithViewPager so the tabs are built from its five
            // pages; page 1, the permit tab, opens first.
            pagerUnit.setAdapter(adapter);
            pagerUnit.setCurrentItem(1, true);

            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabs.setupWithViewPager(pagerUnit);


            // The tabs exist only after setupWithViewPager, and each is null-checked before its
            // icon is set.
            TabLayout.Tab tab1 = tabs.getTabAt(0);
            TabLayout.Tab tab2 = tabs.getTabAt(1);
            TabLayout.Tab tab3 = tabs.getTabAt(2);
            TabLayout.Tab tab4 = tabs.getTabAt(3);
            TabLayout.Tab tab5 = tabs.getTabAt(4);

            if(tab1 != null) tab1.setIcon(R.drawable.ic_car_white);
            if(tab2 != null) tab2.setIcon(R.drawable.ic_map_white);
            if(tab3 != null) tab3.setIcon(R.drawable.ic_assignment_white_24dp);
            if(tab4 != null) tab4.setIcon(R.drawable.ic_date_cal);
            if(tab5 != null) tab5.setIcon(R.drawable.ic_tasklist);

            // Must follow the setIcon calls, since setColorTab skips tabs whose icon is null.
            setColorTab();
            setImageUnit();

            // Results go through a static method on the permit tab class, not through the fragment
            // instance created above.
            TabPermitFragment.updateData(permitUnit.getResults());

            // Shared reference on the application object, cleared again in onDestroy.
            application.setPermitUnitResultList(permitUnit.getResults());
            // Second request; its success is what closes the loading dialog opened in loadingData.
            presenter.getCommissioningRegister(unit.getSidCode());
        }
    }

    @Override
    public void showDataCommissioningRegister(List<DataCommissioningRegister> registerList) {
        // Appends into the list object already given to the history and SKO tabs rather than
        // assigning a new list.
        this.registerList.addAll(registerList);
        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void showError(Throwable e) {
        // A failure of either request closes the dialog and shows the throwable's message.
        stopLoadingDialog(loadingDialog);
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        Timber.d(e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the permit results stored in showDataPermitUnit so they do not outlive this
        // screen.
        application.setPermitUnitResultList(null);
        ButterKnife.bind(this).unbind();
        // After detaching, the presenter skips the callbacks of requests that are still running.
        presenter.detachView();
    }
}
