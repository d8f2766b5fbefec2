/*
 * Runs the main screen: four fragment pages switched only by a bottom navigation bar, a camera
 * button, and two pop-up dialogs, one for flash news and one for surveys. onCreate wires the two
 * Sintesis presenters, the survey service and the Play in-app update manager, then builds the
 * pager and both dialogs before it requests flash news and surveys, so the dialogs exist by the
 * time results come back. Flash news need a Sintesis user id in the session; when it is 0 the
 * login presenter is asked first, and its success stores the id and then loads the news. Surveys
 * arrive through RxJava into surveyList, which the survey dialog's adapter shows and onClicked
 * shrinks. Update checks run at create, on each resume and after a failed update result;
 * presenters, the install listener and the survey subscription are released in onDestroy.
 */
package com.zenbetor.berau.hse.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.BottomBarAdapter;
import com.zenbetor.berau.hse.adapter.FlashNewsAdapter;
import com.zenbetor.berau.hse.adapter.PopUpAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.api.SidService;
import com.zenbetor.berau.hse.data.api.SidServiceFactory;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurvey;
import com.zenbetor.berau.hse.data.entity.sintesis.flashnews.ResponFlashNews;
import com.zenbetor.berau.hse.data.entity.sintesis.flashnews.ResponSetFlashNews;
import com.zenbetor.berau.hse.data.entity.sintesis.loginSintesis.ResponLoginSintesis;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataResultPermit;
import com.zenbetor.berau.hse.data.repository.DraftSapRepository;
import com.zenbetor.berau.hse.data.repository.DraftSapRepositoryImpl;
import com.zenbetor.berau.hse.ui.becamera.BeCameraActivity;
import com.zenbetor.berau.hse.ui.becampaign.BeCampaignFragment;
import com.zenbetor.berau.hse.ui.besurvey.BeSurveyFormNewActivity;
import com.zenbetor.berau.hse.ui.flashnews.FlashNewsPresenter;
import com.zenbetor.berau.hse.ui.flashnews.FlashNewsView;
import com.zenbetor.berau.hse.ui.home.HomeFragment;
import com.zenbetor.berau.hse.ui.loginsintesis.LoginSintesisPresenter;
import com.zenbetor.berau.hse.ui.loginsintesis.LoginSintesisView;
import com.zenbetor.berau.hse.ui.message.MessageFragment;
import com.zenbetor.berau.hse.ui.mypoint.MyPointFragment;
import com.zenbetor.berau.hse.ui.permit.PermitActivity;
import com.zenbetor.berau.hse.ui.profile.ProfileFragment;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;
import com.zenbetor.berau.hse.util.NoSwipePager;
import com.zenbetor.berau.hse.util.TrackerUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.smarteist.autoimageslider.SliderView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The activity is the view for both Sintesis presenters and the callback target for HomeFragment
 * and the survey PopUpAdapter, so their results return through the onSuccess, onSelected and
 * onClicked methods below.
 */
public class MainActivity extends BaseActivity implements LoginSintesisView, FlashNewsView, HomeFragment.OnItemSelected,
        PopUpAdapter.OnItemSelected, PopUpAdapter.OnCloseButtonClicked {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Only one of the logo and the title is shown at a time; onCreate, the navigation listener and
     * onPageSelected all set both together to keep that pairing.
     */
    @BindView(R.id.toolbar_logo)
    public ImageView toolbarLogo;
    @BindView(R.id.toolbar_text)
    public TextView toolbarTitle;
    @BindView(R.id.fabBeCamera)
    FloatingActionButton fabBeCamera;

    private LoginSintesisPresenter loginSintesisPresenter;

    /**
     * Built with this activity as its selection listener, so HomeFragment's choice reaches
     * onSelected(Boolean, ...); the same instance gets permission results forwarded in
     * onRequestPermissionsResult.
     */
    final Fragment fragHome = new HomeFragment(this);
    final Fragment fragMessage = new MessageFragment();
    final Fragment fragCampaign = new BeCampaignFragment();
    final Fragment fragMyPoin = new MyPointFragment();
    final Fragment fragProfile = new ProfileFragment();

    private FlashNewsPresenter flashNewsPresenter;
    /**
     * Form fields for the "don't show again" request: onSuccessGetFlashNews fills flashnewsid[i]
     * keys and userid[0], and the checkbox listener sends the whole map.
     */
    HashMap<String, String> data = new HashMap<>();
    Dialog flashNewsDialog;
    SliderView sliderView;
    CheckBox cbDontShow;


    /**
     * Taken from the survey dialog's layout and hidden at once, since the survey pop-up offers no
     * "don't show again".
     */
    CheckBox cbSurveyDontShow;
    // Update
    private static final int FLEXIBLE_APP_UPDATE_REQ_CODE = 1000;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener;

    // Service
    private static final int PERMISSIONS_REQUEST = 1;

    // Layout
    @BindView(R.id.viewPagerMain)
    NoSwipePager noSwipePager;
    @BindView(R.id.bottomNavigation)
    BottomNavigationView bottomNavigationView;

    // Survey
    private SidService sidService;
    /**
     * Created in initView, refilled on each onNext and trimmed in onClicked; it must exist before
     * getBeSurveyByEmployeeId runs, which onCreate's call order ensures.
     */
    private List<DataSurvey> surveyList;
    /**
     * Kept from onSubscribe so onDestroy can dispose a survey request that is still running.
     */
    private Disposable surveyDisposable;
    private PopUpAdapter popUpAdapter;
    Dialog surveyDialog;
    /**
     * The survey dialog's close button; initDialogFlashNews uses a local of the same name for the
     * flash news dialog's own button.
     */
    RelativeLayout btnClose;
    SliderView surveySliderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since the bound views are looked up in
        // it.
        setContentView(R.layout.activity_main_new);

        // Butter Knife
        ButterKnife.bind(this);

        // Toolbar shows the logo instead of a title
        toolbarLogo.setVisibility(View.VISIBLE);
        toolbarTitle.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Sintesis
        loginSintesisPresenter = new LoginSintesisPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        loginSintesisPresenter.attachView(this);

        flashNewsPresenter = new FlashNewsPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        flashNewsPresenter.attachView(this);

        // Survey
        sidService = SidServiceFactory.create(getSessionManager().getJwtToken(), getSessionManager().getUserSid(),
                this);

        // Update
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // Progress is reported as toasts. On INSTALLED the listener removes itself, and it is
        // also unregistered at destroy.
        installStateUpdatedListener = state -> {
            switch (state.installStatus()) {
                case InstallStatus.DOWNLOADED:
                    // Flexible update is downloaded, ask the user to complete it
                    popupSnackBarForCompleteUpdate();
                    break;
                case InstallStatus.DOWNLOADING:
                    showToast(this, "Downloading .....");
                    break;
                case InstallStatus.INSTALLING:
                    showToast(this, "Start to install new App");
                    break;
                case InstallStatus.INSTALLED:
                    showToast(this, "New app already installed");
                    removeInstallStatusUpdateListener();
                    break;
                case InstallStatus.PENDING:
                    showToast(this, "Start to download new App");
                    break;
                case InstallStatus.FAILED:
                    showToast(this, "Failed to download new App");
                    break;
                case InstallStatus.CANCELED:
                    showToast(this, "Cancel to download new App");
                    break;
                case InstallStatus.UNKNOWN:
                    Timber.d("Unknown");
                    break;
                default:
                    break;

            }
        };
        // Registered before the first checkUpdate, so status changes from a flow started there
        // already reach the toasts and the install snackbar.
        appUpdateManager.registerListener(installStateUpdatedListener);

        // GetToken
        if (getSessionManager().getUserSintesis() == 0)
            loginSintesisPresenter.senToken(getSessionManager().getUserSid(), getSessionManager().getUserLoginPass(),
                    getSessionManager().getJwtToken());

        // Update
        checkUpdate();

        // InitController
        initView();
        initDialogFlashNews();
        initDialogBeSurvey();
        // The flash news are the learning-system user's: on a first login they wait for the link.
        if (getSessionManager().getUserSintesis() != 0) getFlashNews();
        getBeSurveyByEmployeeId();

        // Crashlytics
        Timber.d("DEVELOPER : Instance Identifier Crashlytics for Firebase using SID");
        // Crash reports are tagged with "SID : user name" from the session.
        FirebaseCrashlytics.getInstance().setUserId(getSessionManager().getUserSid() + " : " + getSessionManager().getUserName());

        // Google analytics
        TrackerUtil.setTracker(this, ((BaseApplication) getApplication()).getTracker());
        TrackerUtil.setUserId(getSessionManager().getUserSid());

        // Firebase analytics
        FirebaseAnalytics.getInstance(this).setUserId(getSessionManager().getUserSid());
        FirebaseAnalytics.getInstance(this).setUserProperty("User_SID", getSessionManager().getUserSid());
        FirebaseAnalytics.getInstance(this).setUserProperty("User_Name", getSessionManager().getUserName());

        // DraftSap
        DraftSapRepository sapRepository = new DraftSapRepositoryImpl();

        // Floating Button
        fabBeCamera.setOnClickListener(v -> {
            // With 20 or more stored drafts the camera is not opened and a warning that can only
            // be closed with its button is shown; at 19 drafts the camera activity starts.
            if (sapRepository.getDraftList().size() >= 20) {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.dialog_warning)
                        .setMessage("Melebihi batas max foto, Silahkan akses foto anda di BeDraft")
                        .setPositiveButton(R.string.dialog_ok, (dialogInterface, i) -> dialogInterface.dismiss())
                        .create();
                alertDialog.setCancelable(false);
                alertDialog.show();

            } else startActivity(new Intent(this, BeCameraActivity.class));

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the flexible update flow started in startUpdateFlow are handled here.
        if (requestCode == FLEXIBLE_APP_UPDATE_REQ_CODE) {
            // handle user's approval to update
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                // Any result other than cancel or OK is treated as a failure, and checkUpdate
                // starts the flow again if an update is still available.
                checkUpdate();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerUtil.setEvent("Open App", "MainActivity");
        // Checking on each resume shows the install snackbar again for an update that finished
        // downloading while the app was in the background.
        checkUpdate();
    }

    private void checkUpdate() {
        // Checks that the platform will allow the specified type of update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // Two cases: an available update that allows the flexible type starts the flow;
            // otherwise an update already downloaded gets the install snackbar. When neither
            // holds, nothing happens.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // Request the update.
                startUpdateFlow(appUpdateInfo);
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate();
            }
        });
    }

    private void startUpdateFlow(AppUpdateInfo result) {
        try {
            // The user's answer comes back in onActivityResult under FLEXIBLE_APP_UPDATE_REQ_CODE;
            // a thrown exception is only printed and the check ends there.
            appUpdateManager.startUpdateFlowForResult(
                    result,
                    AppUpdateType.FLEXIBLE,
                    MainActivity.this,
                    FLEXIBLE_APP_UPDATE_REQ_CODE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When GPS is off, a toast is shown and finish() is called, yet the permission check below
     * still runs and requests fine location under PERMISSIONS_REQUEST if it is not granted.
     */
    private void startForegroundService() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, "Please enable location services", Toast.LENGTH_SHORT).show();
            finish();
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Home asks through this activity (PermissionManager), so the answer is handed on to it.
        fragHome.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initView() {
        surveyList = new ArrayList<>();

        // Bundle
        Bundle bundle = new Bundle();
        // The profile fragment reads the user's SID from its arguments under "sid_code", so they
        // are set before the fragment goes to the adapter.
        bundle.putString("sid_code", getSessionManager().getUserSid());
        fragProfile.setArguments(bundle);

        // Adapter
        BottomBarAdapter pagerAdapter = new BottomBarAdapter(getSupportFragmentManager());
        // The order added here fixes the page indexes used by setCurrentItem and onPageSelected:
        // home 0, campaign 1, points 2, profile 3.
        pagerAdapter.addFragments(fragHome);
        pagerAdapter.addFragments(fragCampaign);
        pagerAdapter.addFragments(fragMyPoin);
        pagerAdapter.addFragments(fragProfile);

        // View Pager
        noSwipePager.setAdapter(pagerAdapter);
        // The limit equals the page count (4), so every page is kept alive once created and
        // switching tabs does not rebuild fragments.
        noSwipePager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Swiping is off, so pages change only through the bottom bar or through onSelected's jump
        // to the profile.
        noSwipePager.setPagingEnabled(false);

        // Bottom Navigation
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.homeFragment:
                    noSwipePager.setCurrentItem(0);
                    // Calling the fragment's onResume here reruns Home's resume work on every tap
                    // of its tab, not only when the activity resumes.
                    fragHome.onResume();
                    toolbarLogo.setVisibility(View.VISIBLE);
                    toolbarTitle.setVisibility(View.GONE);
                    TrackerUtil.setEvent("Click Menu", "Home");
                    return true;

                case R.id.campaignFragment:
                    noSwipePager.setCurrentItem(1);
                    toolbarLogo.setVisibility(View.GONE);
                    toolbarTitle.setVisibility(View.VISIBLE);
                    toolbarTitle.setText(getResources().getString(R.string.menu_campaign));
                    return true;

                case R.id.myPoinFragment:
                    noSwipePager.setCurrentItem(2);
                    toolbarLogo.setVisibility(View.GONE);
                    toolbarTitle.setVisibility(View.VISIBLE);
                    toolbarTitle.setText(getResources().getString(R.string.menu_mypoin));
                    TrackerUtil.setEvent("Click Menu", "BeatsPoint");
                    return true;

                case R.id.profileFragment:
                    noSwipePager.setCurrentItem(3);
                    toolbarLogo.setVisibility(View.GONE);
                    toolbarTitle.setVisibility(View.VISIBLE);
                    toolbarTitle.setText(getString(R.string.menu_my_profile));
                    TrackerUtil.setEvent("Click Menu", "BeatsId");
                    return true;
                // The task list opens as its own activity and falls through to return false, so
                // the item is not marked selected and the pager stays where it was.
                case R.id.tasklistFragment:
                    startActivity(new Intent(this, TaskListActivity.class));
                    TrackerUtil.setEvent("Click Menu", "Tasklist");
            }
            return false;
        });

        // Page changes made in code, such as onSelected's jump to page 3, do not pass through the
        // navigation listener, so the toolbar is also updated here from the selected position.
        noSwipePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        toolbarLogo.setVisibility(View.VISIBLE);
                        toolbarTitle.setVisibility(View.GONE);
                        break;
                    case 1:
                        toolbarLogo.setVisibility(View.GONE);
                        toolbarTitle.setVisibility(View.VISIBLE);
                        toolbarTitle.setText(getResources().getString(R.string.menu_campaign));
                        break;
                    case 2:
                        toolbarLogo.setVisibility(View.GONE);
                        toolbarTitle.setVisibility(View.VISIBLE);
                        toolbarTitle.setText(getResources().getString(R.string.menu_mypoin));
                        break;
                    case 3:
                        toolbarLogo.setVisibility(View.GONE);
                        toolbarTitle.setVisibility(View.VISIBLE);
                        toolbarTitle.setText(getString(R.string.menu_my_profile));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void getFlashNews() {
        // Today's date in the device locale as day, month and four-digit year with no separators,
        // the form the presenter sends for the news query.
        String pattern = "ddMMyyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        String date = simpleDateFormat.format(Calendar.getInstance().getTime());

        flashNewsPresenter.getFlashNews(date, getSessionManager().getUserSintesis());
    }

    private void getBeSurveyByEmployeeId() {
        // The request is made with the single filter "master"; results go to surveyList.
        String[] filter = {"master"};
        sidService.getSurveyByEmployeeId(getSessionManager().getUserId(), filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DataSurvey>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        surveyDisposable = d;
                    }

                    @Override
                    public void onNext(List<DataSurvey> dataSurveyList) {
                        // Clearing and refilling keeps the same list object, which
                        // showSurveyDialog and onClicked go on using.
                        surveyList.clear();
                        surveyList.addAll(dataSurveyList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only a toast with the message is shown and the survey dialog
                        // stays hidden.
                        showToast(getApplicationContext(), "Gagal memuat survey : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is shown only once the stream completes; an empty result just
                        // logs and shows nothing.
                        if (surveyList.size() > 0) showSurveyDialog();
                        else Timber.i("Tidak ditemukan survey untuk karywan ini");
                    }
                });
    }

    private void showSurveyDialog() {

        // The adapter gets the current list before it is set on the slider, so the dialog opens on
        // fresh data.
        popUpAdapter.updateList(surveyList);
        surveySliderView.setSliderAdapter(popUpAdapter);

        surveyDialog.show();

        // Any survey whose lock value is "Mandatory", in any case, keeps the close button hidden;
        // getIsLock is expected to be non-null for every survey.
        for (DataSurvey listSurvey : surveyList) {
            if (listSurvey.getIsLock().equalsIgnoreCase("Mandatory")) {
                btnClose.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccessGetUserSintesis(ResponLoginSintesis responLoginSintesis) {
        // Only status 200 stores the ids; for any other status the user id stays 0, so the next
        // onCreate tries the login again.
        if (responLoginSintesis.getStatus() == 200) {
            getSessionManager().setUserSintesis(responLoginSintesis.getData().getSintesisUserId());
            getSessionManager().setMoodleToken(responLoginSintesis.getData().getMoodleToken());
            getFlashNews();
        }
    }

    @Override
    public void onSuccessGetFlashNews(ResponFlashNews responFlashNews) {
        // The dialog is shown only when the response reports no error; otherwise nothing changes.
        if (!responFlashNews.getError()) {
            FlashNewsAdapter adapter = new FlashNewsAdapter(this, responFlashNews.getData());
            sliderView.setSliderAdapter(adapter);
            // With a single item the first page is also the last, so the checkbox is shown at once
            // instead of waiting for a page change.
            if (responFlashNews.getData().size() == 1) {
                cbDontShow.setVisibility(View.VISIBLE);
            }
            sliderView.setCurrentPageListener(position -> {
                // The checkbox is shown only on the last page; with 3 items it appears at position
                // 2 and hides again on 0 or 1.
                if (position == responFlashNews.getData().size() - 1) {
                    cbDontShow.setVisibility(View.VISIBLE);
                } else {
                    cbDontShow.setVisibility(View.GONE);
                }
            });

            flashNewsDialog.show();

            // Each news id becomes an indexed form field; with two items the map gets
            // flashnewsid[0] and flashnewsid[1], plus userid[0] below.
            for (int i = 0; i < responFlashNews.getData().size(); i++) {
                data.put("flashnewsid[" + i + "]", String.valueOf(responFlashNews.getData().get(i).getFlashnewsId()));
            }

            data.put("userid[0]", getSessionManager().getUserSintesis().toString());
        }
    }

    @Override
    public void onSuccessSetFlashNews(ResponSetFlashNews responSetFlashNews) {
        // On success the dialog closes; on failure the box is unchecked so the user can tick it
        // again. The message toast is shown either way.
        if (!responSetFlashNews.getError()) {
            flashNewsDialog.dismiss();
            Timber.e("RESPON SET FLASH %s", responSetFlashNews.getMessage());
        } else {
            cbDontShow.setChecked(false);
        }
        Toast.makeText(this, responSetFlashNews.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void initDialogFlashNews() {
        flashNewsDialog = new Dialog(this);
        // Both dialogs inflate the same custom_pop_up layout but are separate Dialog objects with
        // their own views.
        flashNewsDialog.setContentView(R.layout.custom_pop_up);

        if (flashNewsDialog.getWindow() != null) {
            flashNewsDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flashNewsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // A touch outside does not close it, but back still does, since setCancelable is left at
        // its default.
        flashNewsDialog.setCanceledOnTouchOutside(false);

        RelativeLayout btnClose = flashNewsDialog.findViewById(R.id.btClose);
        sliderView = flashNewsDialog.findViewById(R.id.imageSlider);
        cbDontShow = flashNewsDialog.findViewById(R.id.cbDontShowAgain);

        // Only checking the box sends the request; unchecking it, including the reset in
        // onSuccessSetFlashNews, sends nothing. The box is only shown after news arrive, so the
        // data map is filled by then.
        cbDontShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                flashNewsPresenter.setFlashNews(data);
            }
        });

        btnClose.setOnClickListener(v -> {
            flashNewsDialog.dismiss();
        });
    }

    private void initDialogBeSurvey() {
        surveyDialog = new Dialog(this);
        surveyDialog.setContentView(R.layout.custom_pop_up);

        if (surveyDialog.getWindow() != null) {
            surveyDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            surveyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Neither back nor an outside touch closes the survey dialog; only its close button or
        // onClicked does.
        surveyDialog.setCancelable(false);
        surveyDialog.setCanceledOnTouchOutside(false);

        btnClose = surveyDialog.findViewById(R.id.btClose);
        surveySliderView = surveyDialog.findViewById(R.id.imageSlider);
        cbSurveyDontShow = surveyDialog.findViewById(R.id.cbDontShowAgain);

        // Hide Checkbox
        cbSurveyDontShow.setVisibility(View.GONE);

        // Init Adapter
        popUpAdapter = new PopUpAdapter(this, this, this);

        btnClose.setOnClickListener(v -> {
            surveyDialog.dismiss();
        });
        // The close button starts hidden.
        btnClose.setVisibility(View.GONE);
    }

    // Fragment use Interface
    @Override
    public void onSelected(Boolean passed, String statusPermit, String messageRecord, String messageAssignment, List<DataResultPermit> resultPermitList) {
        // passed with status "-" means no permit data yet, so nothing happens. Otherwise the pager
        // jumps to page 3 (the profile, with the working permit), and onPageSelected updates the toolbar.
        if (passed) {
            if (statusPermit.equals("-")) {
                Timber.d("Belum Mendapatkan Data Permit");
            } else {
                noSwipePager.setCurrentItem(3);
            }

        } else {
            Intent intent = new Intent(this, PermitActivity.class);
            intent.putExtra("message_assignment", messageAssignment);
            intent.putExtra("message_record", messageRecord);
            // The cast requires the list to be an ArrayList of Parcelable items; any other List
            // type throws ClassCastException here.
            intent.putParcelableArrayListExtra("permit_list", (ArrayList<? extends Parcelable>) resultPermitList);
            startActivity(intent);
        }
    }

    // Adapter use Interface
    @Override
    public void onSelected(DataSurvey dataSurvey) {
        Intent intent = new Intent(this, BeSurveyFormNewActivity.class);
        // The master survey id goes as its own extra, next to the whole DataSurvey object.
        intent.putExtra("master_survey_id", dataSurvey.getMaster().getId());
        intent.putExtra("data_survey", dataSurvey);
        startActivity(intent);
    }

    @Override
    public void onClicked(Integer dataId, String isLock, Integer dataSize) {

        // Closing a non-mandatory survey while more than one is listed removes every entry with
        // that id and reopens the dialog; with 3 surveys, closing one leaves 2 on the slider.
        if (dataSize > 1 && !isLock.equalsIgnoreCase("Mandatory")) {
            surveyDialog.dismiss();

            List<DataSurvey> itemSelected = new ArrayList<>();
            for (DataSurvey item : surveyList) if (item.getId().equals(dataId)) itemSelected.add(item);
            surveyList.removeAll(itemSelected);

            // The adapter gets its own copy, so later removals from surveyList do not alter the
            // list it was given.
            List<DataSurvey> newList = new ArrayList<>(surveyList);
            popUpAdapter.updateList(newList);
            surveySliderView.setSliderAdapter(popUpAdapter);
            surveyDialog.show();
        }

        // Closing the last remaining non-mandatory survey just dismisses the dialog; a mandatory
        // survey is never closed by this method.
        if (dataSize == 1 && !isLock.equalsIgnoreCase("Mandatory")) {
            surveyDialog.dismiss();
        }

    }

    /**
     * Displays the snackbar notification and call to action.
     * Needed only for Flexible app update
     */
    private void popupSnackBarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the snackbar up until the user acts on it or it is dismissed.
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(android.R.id.content).getRootView(),
                        "New app is ready",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", view -> {
            if (appUpdateManager != null) {
                // completeUpdate installs the downloaded update and restarts the app.
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.show();

    }

    /**
     * Needed only for FLEXIBLE update
     */
    private void removeInstallStatusUpdateListener() {
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }


    @Override
    public void showError(Throwable throwable) {
        // Presenter errors are only logged; the user sees nothing for them.
        Timber.w(throwable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters drop this view, the install listener is unregistered and a running
        // survey request is disposed, so none of them call into this activity after destroy.
        loginSintesisPresenter.detachView();
        flashNewsPresenter.detachView();
        removeInstallStatusUpdateListener();
        if (surveyDisposable != null) surveyDisposable.dispose();
    }

}
