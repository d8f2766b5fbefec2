/*
 * Shows one unit passed in the intent: header text, a photo carousel and five tabs. onCreate binds
 * the views, builds a SidService from the session's JWT and user sid, then calls initView and
 * loadingData. initView shows a loading dialog, reads the unit and starts two SidService requests,
 * one for permit data and one for commissioning register records. loadingData fills the header,
 * tabs, icon tints and carousel, then closes the dialog. Permit results arrive later and are
 * stored on the application and pushed to TabPermitFragment. Register records are appended to
 * registerLists. onDestroy disposes both requests and clears the stored permit results.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ViewPagerAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.api.SidService;
import com.zenbetor.berau.hse.data.api.SidServiceFactory;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningRegister;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPermitUnit;
import com.zenbetor.berau.hse.data.entity.commissioning.DataUnit;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyUnitDetailActivity extends BaseActivity {

    /**
     * Intent extra key. The list screen puts the DataUnit under it, and initView reads it back as
     * a Parcelable.
     */
    public static final String DATA = "data_unit";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cv_unit_image)
    CarouselView cvUnitImage;
    @BindView(R.id.tv_status_unit)
    TextView tvStatusUnit;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_type_detail_name)
    TextView tvTypeDetailName;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager_profile)
    ViewPager pagerUnit;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    private AlertDialog loadingDialog;
    private DataUnit unit;
    private ViewPagerAdapter adapter;
    private List<String> imageUrls;
    private SidService sidService;
    private DataPermitUnit permitUnit;
    private List<DataCommissioningRegister> registerLists;
    private BaseApplication application;
    /**
     * Holds the subscriptions of both SidService requests, added in their onSubscribe, so that
     * onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unit_detail);
        ButterKnife.bind(this);
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.label_my_unit));
            setSupportActionBar(toolbar);

        }
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        application = (BaseApplication) getApplicationContext();
        // Must be created before initView, because the two requests started there go through this
        // service.
        sidService = SidServiceFactory.create(getSessionManager().getJwtToken(), getSessionManager().getUserSid(), this);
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

    private void initView() {
        // The dialog is stopped at the end of loadingData, which runs synchronously right after
        // initView and does not wait for the two requests below.
        loadingDialog = getLoadingDialog(tabs, this);
        startLoadingDialog(loadingDialog);
        // unit stays null when there are no extras, yet the requests and loadingData dereference
        // it, so callers must supply the DATA extra.
        if (getIntent().getExtras() != null)
            unit = getIntent().getExtras().getParcelable(DATA);
        // Both results are observed on the main thread, so their callbacks run only after onCreate
        // has returned, when the tabs and their adapter already exist.
        getDataPermitUnit();
        getDataCommissioningRegister();
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        imageUrls = new ArrayList<>();
    }

    private void getDataCommissioningRegister() {
        // A fresh list is created before subscribing so that onNext can append to it; loadingData
        // hands this same instance to the history and SKO tabs.
        registerLists = new ArrayList<>();
        sidService.getDataCommissioningRegister(unit.getSidCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DataCommissioningRegister>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<DataCommissioningRegister> registerList) {
                        // Appends each emitted batch. Nothing here tells the tabs that the list
                        // has grown.
                        registerLists.addAll(registerList);
                        Timber.d("Berhasil Mengambil data Commissioning Register");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only logged, and registerLists stays empty.
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getDataPermitUnit() {
        // Placeholder with an empty result list, so permitUnit is never null while the request is
        // pending or after it fails.
        permitUnit = new DataPermitUnit();
        permitUnit.setResults(new ArrayList<>());
        sidService.getPermitUnit(unit.getSidCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataPermitUnit>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DataPermitUnit _permitUnit) {
                        permitUnit = _permitUnit;
                        permitUnit.setResults(_permitUnit.getResults());
                        // Stores the results on the application for use outside this activity;
                        // onDestroy sets them back to null.
                        application.setPermitUnitResultList(_permitUnit.getResults());
                        // A static call pushes the results into the permit tab after the pager has
                        // been set up.
                        TabPermitFragment.updateData(_permitUnit.getResults());

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadingData() {
        // These chained getters expect typeDetail, brand and type to be non-null, whereas status
        // is checked before use below.
        tvTypeName.setText(unit.getTypeDetail().getBrand().getType().getName());
        tvBrandName.setText(unit.getTypeDetail().getBrand().getName());
        tvTypeDetailName.setText(unit.getTypeDetail().getName());
        if (unit.getStatus() == null){
            Timber.d("Data Status Null");
        }else{
            tvStatusUnit.setText(unit.getStatus().getName());
        }
        // The order of adding fragments fixes the tab positions 0 to 4 that the icon code and
        // setColorTab below rely on.
        adapter.addFragment(TabInfoUnitFragment.newInstance(unit), "Info Unit");
        adapter.addFragment(TabPermitFragment.newInstance(1), "Site Operasional");
        adapter.addFragment(TabDocumentUnitFragment.newInstance(unit.getValues()), "Kelengkapan Unit");
        adapter.addFragment(TabHistoryCommissioningFragment.newInstance(registerLists), "History Commissioning");
        adapter.addFragment(TabSKOFragment.newInstance(registerLists), "SKO");
        pagerUnit.setAdapter(adapter);

        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(pagerUnit);

        // getTabAt can return null, so each icon is set only when its tab exists.
        TabLayout.Tab firstTab = tabs.getTabAt(0);
        TabLayout.Tab secondTab = tabs.getTabAt(1);
        TabLayout.Tab thirdTab = tabs.getTabAt(2);
        TabLayout.Tab fourthTab = tabs.getTabAt(3);
        TabLayout.Tab fifthTab = tabs.getTabAt(4);
        if (firstTab != null) {
            firstTab.setIcon(R.drawable.ic_car_white);
        }
        if (secondTab != null) {
            secondTab.setIcon(R.drawable.ic_map_white);
        }
        if (thirdTab != null) {
            thirdTab.setIcon(R.drawable.ic_assignment_white_24dp);
        }
        if (fourthTab != null) {
            fourthTab.setIcon(R.drawable.ic_date_cal);
        }
        if (fifthTab != null) {
            fifthTab.setIcon(R.drawable.ic_tasklist);
        }
        // Must run after the icons are set, because setColorTab tints only tabs that already have
        // an icon.
        setColorTab();
        setImageUnit();
        stopLoadingDialog(loadingDialog);

    }

    private void setImageUnit() {
        // Each non-null photo id adds one URL, in the order front, right, left, back. For example,
        // a unit with only front and back photos gets two pages, with front at position 0 and back
        // at 1.
        if (unit.getFrontPhotoId() != null) {
            imageUrls.add("http://hseautomation.example/beats2/file/" + unit.getFrontPhotoId());
        }
        if (unit.getRightPhotoId() != null) {
            imageUrls.add("http://hseautomation.example/beats2/file/" + unit.getRightPhotoId());
        }
        if (unit.getLeftPhotoId() != null) {
            imageUrls.add("http://hseautomation.example/beats2/file/" + unit.getLeftPhotoId());
        }
        if (unit.getBackPhotoId() != null) {
            imageUrls.add("http://hseautomation.example/beats2/file/" + unit.getBackPhotoId());
        }


        // The carousel asks the listener for each position, and the index maps straight into
        // imageUrls; tapping a page opens that URL full screen.
        if (!imageUrls.isEmpty()) {
            ImageListener listener = (position, imageView) ->
                    Picasso.get().load(imageUrls.get(position)).into(imageView);
            cvUnitImage.setImageListener(listener);
            cvUnitImage.setIndicatorVisibility(View.VISIBLE);
            cvUnitImage.setPageCount(imageUrls.size());
            cvUnitImage.setImageClickListener(position -> openImage(imageUrls.get(position)));
        } else {
            // With no photos, a single placeholder page is shown with the indicator hidden and no
            // click handler.
            ImageListener listener = (position, imageView) ->
                    Picasso.get().load(R.drawable.image_not_found).into(imageView);
            cvUnitImage.setImageListener(listener);
            cvUnitImage.setIndicatorVisibility(View.INVISIBLE);
            cvUnitImage.setPageCount(1);
        }
    }

    private void setColorTab() {
        // Sets the starting tint: tab 0 gets the primary color and the others black. The listener
        // below then keeps the tint in line with the selected tab.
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

    private void openImage(String imageUrl) {
        final Dialog imageDialog = new Dialog(MyUnitDetailActivity.this);
        imageDialog.setContentView(R.layout.dialog_full_image
        );
        // Everything, including show(), sits inside this check, so if the dialog has no window
        // nothing is displayed.
        if (imageDialog.getWindow() != null) {

            imageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            imageDialog.setCanceledOnTouchOutside(true);
            ImageView pict = imageDialog.findViewById(R.id.picNewsFull);
            ProgressBar prs = imageDialog.findViewById(R.id.progressBar);
            prs.setVisibility(View.VISIBLE);
            // Scales the image down to fit inside 2048 by 2048, keeping its aspect ratio and never
            // enlarging it; a 4000 by 3000 photo becomes 2048 by 1536. Both outcomes hide the
            // progress bar, and a failure also shows a toast.
            Picasso.get().load(imageUrl).error(R.drawable.image_not_found).resize(2048, 2048).onlyScaleDown().centerInside().into(pict, new Callback() {
                @Override
                public void onSuccess() {
                    prs.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    prs.setVisibility(View.GONE);
                    DialogUtil.showToast(getApplicationContext(), "Gagal memuat gambar");
                }
            });
            imageDialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending callbacks from touching this activity's views after it is
        // destroyed, and the permit results stored on the application are cleared.
        disposables.dispose();
        application.setPermitUnitResultList(null);
        ButterKnife.bind(this).unbind();
    }
}
