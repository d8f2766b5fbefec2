/*
 * Hosts the two-sided ID card screen, with a toolbar that has an up button and a tab strip over a
 * pager of two fragments. The front fragment shows the card holder's details, and the back
 * fragment shows a QR image. Each side receives the DataSid taken from the launching intent's
 * extras under DATA. The activity attaches its own presenter in onCreate and detaches it in
 * onDestroy. It starts no photo request itself, and its photo and bitmap callbacks do nothing.
 */
package com.zenbetor.berau.hse.ui.beatsidcard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ViewPagerAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingPermit;
import com.zenbetor.berau.hse.util.CustomTabLayout;
import com.zenbetor.berau.hse.util.ImageHelper;

import timber.log.Timber;

public class BeatsIdCardActivity extends BaseActivity implements BeatsIdCardView, ImageHelper.OnResultBitmap {


    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_text) TextView toolbarTitle;

    @BindView(R.id.tabTasklist) CustomTabLayout tab;
    @BindView(R.id.pager_card_id) ViewPager viewPager;

    private BeatsIdCardPresenter presenter;

    private DataSid dataSid;
    /**
     * Intent extra key the DataSid parcelable is read from. The fragments use the same string in
     * their own argument bundles.
     */
    public static final String DATA = "data_sid";
    public static final String DATA_PERMIT = "data_permit";

    private DataWorkingPermit workingPermit;
    private String dataUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beats_id_card);
        ButterKnife.bind(this);
        // The presenter gets the data manager and the two schedulers from BaseActivity, and it is
        // attached right away so callbacks can reach this activity.
        presenter = new BeatsIdCardPresenter(getManager(),getAndroidScheduler(),getProcessScheduler());
        presenter.attachView(this);

        // The non-short-circuit & still evaluates both null checks. The title is set and the
        // toolbar installed as action bar only when both views were bound.
        if (toolbarTitle != null & toolbar != null) {
            toolbarTitle.setText(getString(R.string.field_beats_id_card));
            setSupportActionBar(toolbar);
        }

        // Both calls are skipped if no toolbar was installed as action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // With no extras, dataSid stays null and both fragments are built with a null DataSid.
        if(getIntent().getExtras() != null){
            dataSid = getIntent().getParcelableExtra(DATA);
        }

        initView();
        initEvent();

    }

    private void initView() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Both pages receive the same DataSid instance. The second argument is the tab title shown
        // by the tab strip.
        adapter.addFragment(TampakDepanCardFragment.newInstance(dataSid),"Tampak Depan");
        adapter.addFragment(TampakBelakangCardFragment.newInstance(dataSid),"Tampak Belakang");
        viewPager.setAdapter(adapter);
        // The limit equals the page count (2), so neither side's fragment view is torn down while
        // the user swipes between tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // The tab strip takes its tabs and titles from the adapter, so it must be attached after
        // setAdapter.
        tab.setupWithViewPager(viewPager);
    }

    private void initEvent() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes this screen instead of navigating to a parent activity.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        // The superclass result is returned for every item, including home after finish().
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(Throwable e) {
        // Errors are only logged here; nothing is shown to the user.
        Timber.e(e);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops later presenter results from being delivered to this destroyed activity.
        presenter.detachView();
    }

    @Override
    public void showDataPhoto(DataPhoto dataPhoto) {

    }

    @Override
    public void showImageBitmap(Bitmap bitmap) {

    }
}
