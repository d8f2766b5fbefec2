/*
 * Shows the home screen: the signed-in user's header (name, SID, email, photo, permit status,
 * point total and tier), a grid of menu shortcuts filtered by the user's stored roles, and a
 * horizontal strip of news. Lifecycle methods ask HomePresenter and NewsPresenter for data, and
 * the presenters answer through the show*, onSuccess* and showError callbacks, which write session
 * values and views and stop the swipe spinner. onCreate builds the presenters, Merlin and the two
 * result launchers. onCreateView binds the views, then runs initView before initEvent and the
 * first loads. onResume adopts or queues the offline upload job and polls notifications, while
 * onCreateOptionsMenu supplies the toolbar items that later notification and connection callbacks
 * change. Permit results are kept in fields and handed to the host through OnItemSelected when the
 * status row is tapped.
 */
package com.zenbetor.berau.hse.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.MenuHomeAdapter;
import com.zenbetor.berau.hse.adapter.NewsUpdateAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.db.DBRepository;
import com.zenbetor.berau.hse.data.entity.DataAuth;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.DataEmployeeInfo;
import com.zenbetor.berau.hse.data.entity.DataHelpdesk;
import com.zenbetor.berau.hse.data.entity.DataNotification;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataUser;
import com.zenbetor.berau.hse.data.entity.MenuHomeModel;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataBodyDailyPoint;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataDailyPoint;
import com.zenbetor.berau.hse.data.entity.sintesis.news.Entry;
import com.zenbetor.berau.hse.data.entity.sintesis.news.ResponNews;
import com.zenbetor.berau.hse.data.entity.v2.DataAssignments;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameInventory;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameLeaderboardHistoryItem;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GamePointMetric;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataResultPermit;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingPermit;
import com.zenbetor.berau.hse.data.repository.DraftSapRepository;
import com.zenbetor.berau.hse.data.repository.DraftSapRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.GeoTaggingDao;
import com.zenbetor.berau.hse.data.work.UploadDataOfflineWorker;
import com.zenbetor.berau.hse.ui.allcourse.CourseActivity;
import com.zenbetor.berau.hse.ui.becamera.BeCameraActivity;
import com.zenbetor.berau.hse.ui.beenviro.MenuBeEnviroActivity;
import com.zenbetor.berau.hse.ui.begems.MenuBegemsActivity;
import com.zenbetor.berau.hse.ui.berecord.BeRecordActivity;
import com.zenbetor.berau.hse.ui.besap.BeSapActivity;
import com.zenbetor.berau.hse.ui.besurvey.task.TaskSurveyActivity;
import com.zenbetor.berau.hse.ui.calendar.CalendarActivity;
import com.zenbetor.berau.hse.ui.coaching.CoachingActivity;
import com.zenbetor.berau.hse.ui.coachingdocument.CoachingDocumentActivity;
import com.zenbetor.berau.hse.ui.coachingmonitoring.CoachingMonitoringActivity;
import com.zenbetor.berau.hse.ui.commissioning.CommissioningActivity;
import com.zenbetor.berau.hse.ui.hazard.HazardActivity;
import com.zenbetor.berau.hse.ui.incident.IncidentActivity;
import com.zenbetor.berau.hse.ui.inspection.InspectionActivity;
import com.zenbetor.berau.hse.ui.maps.MandatoryLocationActivity;
import com.zenbetor.berau.hse.ui.maps.MapsActivity;
import com.zenbetor.berau.hse.ui.menuhome.allmenuhome.AllMenuFragment;
import com.zenbetor.berau.hse.ui.news.DetailNewsActivity;
import com.zenbetor.berau.hse.ui.news.NewsAllActivity;
import com.zenbetor.berau.hse.ui.news.NewsListener;
import com.zenbetor.berau.hse.ui.news.presenter.NewsPresenter;
import com.zenbetor.berau.hse.ui.news.view.NewsView;
import com.zenbetor.berau.hse.ui.notification.NotificationActivity;
import com.zenbetor.berau.hse.ui.observation.ObservationActivity;
import com.zenbetor.berau.hse.ui.observation.area.OAKActivity;
import com.zenbetor.berau.hse.ui.observation.area.history.DocumentObservationAreaActivity;
import com.zenbetor.berau.hse.ui.pja.MenuBePjaActivity;
import com.zenbetor.berau.hse.ui.scan.ScanActivity;
import com.zenbetor.berau.hse.ui.sib.SIBActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;
import com.zenbetor.berau.hse.ui.vaccine.VaccineActivity;
import com.zenbetor.berau.hse.ui.webinar.WebinarActivity;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.ItemOffsetDecoration;
import com.zenbetor.berau.hse.util.NetworkHelper;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.zenbetor.berau.hse.util.PermissionReportManager;
import com.zenbetor.berau.hse.util.PicassoHelper;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.zenbetor.berau.hse.util.extension.ConfigWorker;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.util.concurrent.ListenableFuture;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * One instance serves as the view for both presenters, the listener for menu and news clicks, and
 * the EasyPermissions callback target, so every result handler below writes to the same fields and
 * views.
 */
public class HomeFragment extends BaseFragment
        implements HomeView, MenuHomeAdapter.HomeListener, NewsListener, NewsView, EasyPermissions.PermissionCallbacks {

    /**
     * Request codes for the report screens started with startActivityForResult; onActivityResult
     * matches them to pick the toast text. Hazard and beSap screens use the result launchers
     * instead.
     */
    private static final int REQUEST_INSPECTION = 2001;
    private static final int REQUEST_HAZARD = 2002;
    private static final int REQUEST_OBSERVATION = 2003;
    private static final int REQUEST_INCIDENT = 2004;
    private static final int REQUEST_COACHING = 2005;
    private static final int REQUEST_OAK = 2006;

    /**
     * Views injected by ButterKnife.bind in onCreateView; they are usable only between that call
     * and unbinder.unbind() in onDestroyView.
     */
    @BindView(R.id.seeAllNews)
    TextView btSeeAllNews;
    @BindView(R.id.rvMenuHome)
    RecyclerView rvMenuHome;
    @BindView(R.id.rvNews)
    RecyclerView rvNews;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.logoPoin)
    ImageView logoPoin;
    @BindView(R.id.tv_employee_name)
    TextView tvEmployeeName;
    @BindView(R.id.tv_employee_email)
    TextView tvEmployeeEmail;
    @BindView(R.id.tv_employee_sid)
    TextView tvEmployeeSid;
    @BindView(R.id.tv_employee_point)
    TextView tvEmployeePoin;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_permit_status)
    TextView tvPermitStatus;
    @BindView(R.id.iv_employee_profile)
    CircleImageView ivEmployeeProfile;
    @BindView(R.id.rootView)
    LinearLayout linearLayout;
    @BindView(R.id.ll_status_permit)
    LinearLayout llStatusPermit;

    private Unbinder unbinder;
    private HomePresenter presenter;
    private NewsPresenter newsPresenter;
    /**
     * Shortcut list built by getMenus from the session role list. The beSap badge is set on an
     * item of this list and then shown with notifyDataSetChanged on the grid adapter.
     */
    private List<MenuHomeModel> menus;
    /**
     * Permit details filled by showDataPermit and passed to the host when the permit row is
     * tapped.
     */
    private List<DataResultPermit> resultPermitList;
    private String messageAssignment, messageRecord;
    private AlertDialog loadingDialog;
    private SessionManager session;
    private NewsUpdateAdapter newsUpdateAdapter;
    private MenuHomeAdapter menuHomeAdapter;
    private GeoTaggingDao geoTaggingDao;
    private PermissionManager.PermissionListener permissionListener;
    /**
     * Toolbar items found in onCreateOptionsMenu; notification and connection callbacks set their
     * icons, so these stay null until the options menu has been created.
     */
    private MenuItem notifIcon, beHelp, online;
    private Merlin merlin;
    private MerlinsBeard merlinsBeard;
    /**
     * Becomes true once checkConnection has registered the Merlin callbacks, so later calls only
     * refresh the icon and do not register them again.
     */
    private boolean connectionCallbacksRegistered = false;
    /**
     * Holds only notifications that carry a data payload; showNotification refills it and the
     * toolbar passes it to NotificationActivity.
     */
    private List<DataNotification> notificationList;
    String urlHelpdesk;
    private ActivityResultLauncher<Intent> hazardResultLauncher;
    private ActivityResultLauncher<Intent> beSapResultLauncher;
    private DraftSapRepository draftSapRepository = new DraftSapRepositoryImpl();

    /**
     * Starts as true, so a tap on the permit row before showDataPermit has answered reports the
     * permit as passed.
     */
    private boolean isPassed = true;
    private boolean isSendData = true;
    private OnItemSelected onItemSelected;

    /**
     * Takes the listener that receives the permit details when the status row is tapped.
     */
    public HomeFragment(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    /** Used when Android re-creates the page (rotation, process death): the host activity is the listener. */
    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment re-created by the system comes through the no-argument constructor and has no
        // listener, so the host activity is cast to OnItemSelected; a host that does not implement
        // it throws ClassCastException here.
        if (onItemSelected == null) onItemSelected = (OnItemSelected) requireActivity();
        // Both presenters are created and attached before any request is made, so their answers
        // reach this view; onDestroy detaches them.
        presenter = new HomePresenter(getManager(), new DBRepository(context), getAndroidScheduler(), getProcessScheduler());
        newsPresenter = new NewsPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        newsPresenter.attachView(this);
        session = getSessionManager();
        // The answer arrives in showHelpdesk, which stores its value in urlHelpdesk.
        presenter.getDataHelpdesk();
        // Merlin delivers connect and disconnect events only while bound; MerlinsBeard answers the
        // one-off isConnected query in checkConnection.
        merlin = new Merlin.Builder().withConnectableCallbacks().withDisconnectableCallbacks().build(context);
        merlinsBeard = new MerlinsBeard.Builder().build(context);
        setHasOptionsMenu(true);
        // Result launchers have to be registered before the fragment starts, so both are set up
        // here rather than when a menu is tapped. A hazard report that returns RESULT_OK shows a
        // toast chosen by network state and then opens the task list.
        hazardResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (NetworkHelper.isOnline(context)) {
                    showMessage("Success Create Hazard Report");
                } else {
                    showMessage("Jaringan tidak tersedia, laporan masuk tasklist offline");
                }
                startActivity(new Intent(context, TaskListActivity.class));
            }
        });
        // Runs on every return from BeSapActivity, whatever the result code, and resets the beSap
        // badge to the current draft count, or clears it at zero. Example: three saved drafts give
        // the badge text 3. Nothing happens when the user's menus have no beSap item.
        beSapResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (Stream.of(menus).anyMatch(p -> p.getMenuIcon().equals("beSap"))){
                MenuHomeModel besap = Stream.of(menus)
                        .filter(p -> p.getMenuIcon().equals("beSap"))
                        .findFirst()
                        .get();
                int draftSapCount = draftSapRepository.getDraftList().size();
                if (draftSapCount > 0) {
                    besap.setMenuNotification(String.valueOf(draftSapCount));
                } else {
                    besap.setMenuNotification(null);
                }
                menuHomeAdapter.notifyDataSetChanged();
            }
        });
        draftSapRepository = new DraftSapRepositoryImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound before initView touches them, initView builds the menu
        // list, adapters, loading dialog and permission listener that initEvent and loadingData
        // rely on, and Merlin is bound so connection events arrive.
        View rootView = inflater.inflate(R.layout.fragment_home_new, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        merlin.bind();
        initView();
        initEvent();
        loadingData();
        loadingDataPoin();
        return rootView;
    }

    /**
     * Requests the point inventory (answered in showDataPoint) and the user's entry in the
     * leaderboard whose code is beats_point (answered in showDataMyTier). Both are keyed by the
     * SID stored in the session, which showDataEmployee can overwrite.
     */
    private void loadingDataPoin() {

        presenter.getDataPoint(getSessionManager().getUserSid(), new String[]{"metric"});
        Map<String, Object> paramMyTier = new HashMap<>();
        paramMyTier.put("filter[user.username]", getSessionManager().getUserSid());
        paramMyTier.put("filter[leaderboardHistory.leaderboard.code]", "beats_point");
        presenter.getDataMyTier(paramMyTier);
    }

    /**
     * Handles the five report screens started with request codes. A result other than RESULT_OK
     * returns at once and leaves the spinner as it is. Each success shows a toast chosen by
     * whether the device is online; inspection, observation, coaching and OAK then open the task
     * list, while incident only shows the toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_INSPECTION) {
            if (NetworkHelper.isOnline(context)) {
                showMessage("Success Create Inspection Report");
            } else {
                showMessage("Jaringan tidak tersedia, laporan masuk tasklist offline");
            }
            startActivity(new Intent(context, TaskListActivity.class));
        }

        if (requestCode == REQUEST_OBSERVATION) {
            if (NetworkHelper.isOnline(context)) {
                showMessage("Success Create Observation Report");
            } else {
                showMessage("Jaringan tidak tersedia, laporan masuk tasklist offline");
            }
            startActivity(new Intent(context, TaskListActivity.class));
        }

        if (requestCode == REQUEST_INCIDENT) {
            if (NetworkHelper.isOnline(context)) {
                showMessage("Success Create Incident Report");
            } else {
                showMessage("Jaringan tidak tersedia, laporan masuk tasklist offline");
            }
        }

        if (requestCode == REQUEST_COACHING) {
            if (NetworkHelper.isOnline(context)) {
                showMessage("Success Create Coaching Report");
            } else {
                showMessage("Jaringan tidak tersedia, laporan masuk tasklist offline");
            }
            startActivity(new Intent(context, TaskListActivity.class));
        }

        if (requestCode == REQUEST_OAK) {
            if (NetworkHelper.isOnline(context)) {
                showMessage("Success Create OAK Report");
            } else {
                showMessage("Jaringan tidak tersedia, laporan masuk tasklist offline");
            }
            startActivity(new Intent(context, TaskListActivity.class));
        }

        refresh.setRefreshing(false);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to both helpers: PermissionManager reports to permissionListener,
        // and EasyPermissions calls this fragment's onPermissionsGranted or onPermissionsDenied.
        PermissionManager.onRequestPermissionsResult(context, permissionListener, requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        refresh.setRefreshing(false);
    }

    @Override
    public void shoDataPhoto(DataPhoto dataPhoto) {
        // TextUtils.isEmpty treats null and empty alike. Either one returns before the session is
        // written, so the stored picture stays and the spinner is not stopped by this callback.
        if (TextUtils.isEmpty(dataPhoto.getImageBase64())) return;
        session.setUserPic(dataPhoto.getImageBase64());
        refresh.setRefreshing(false);
    }

    /**
     * Loads the header photo straight from the server by SID through a Picasso instance that
     * PicassoHelper builds with the session's JWT token. The image is resized to 512 by 512, and
     * the default profile drawable shows while it loads and when it fails.
     */
    private void getImageEmployee() {
        String URL_PHOTO = "https://hse.example/sid2/employeeInfo/photo/bySid/";
        Timber.d("Aloha : Get Profile Image from : %s", URL_PHOTO + getSessionManager().getUserSid());
        PicassoHelper.setBuilderPicasso(context, getSessionManager().getJwtToken()).build()
                .load(URL_PHOTO + getSessionManager().getUserSid())
                .resize(512,512)
                .error(R.drawable.ic_profile_default)
                .placeholder(R.drawable.ic_profile_default)
                .into(ivEmployeeProfile);
    }

    @Override
    public void showDataEmployee(DataEmployee dataEmployee) {
        // The employee code is saved as the session SID, so every later request keyed by
        // getUserSid, including point and tier loads, uses this code. The header is then updated
        // to match.
        session.setUserName(dataEmployee.getName());
        session.setUserNik(dataEmployee.getNik());
        session.setUserSid(dataEmployee.getCode());
        tvEmployeeName.setText(dataEmployee.getName());
        tvEmployeeSid.setText(dataEmployee.getCode());

        refresh.setRefreshing(false);
    }

    @Override
    public void showDataEmployeeInfo(DataEmployeeInfo dataEmployeeInfo) {
        // The site id is saved as text through String.valueOf. The employee record is converted by
        // the presenter before it is stored as the full employee.
        session.setDedicatedSiteId(String.valueOf(dataEmployeeInfo.getDedicatedSite().getId()));
        session.setUserCompanyFull(dataEmployeeInfo.getEmployee().getCompany());
        session.setIsMarine(dataEmployeeInfo.getEmployee().getIsMarine());
        session.setEmployeeFull(presenter.convertEmployee(dataEmployeeInfo.getEmployee()));
    }

    @Override
    public void showAssignmentList(List<DataAssignments> assignmentsList) {
        // Stores the assignment list in the session for other screens; nothing on this screen
        // changes.
        session.setAssignmentsList(assignmentsList);
    }


    @Override
    public void showDataPermit(DataWorkingPermit dataWorkingPermit) {
        // Each message falls back in turn: the specific message, then the general message, then a
        // fixed text. Example: a response with only a general message uses it for both the
        // assignment and the record message.
        if(dataWorkingPermit.getMessageAssignment() != null) {
            messageAssignment = dataWorkingPermit.getMessageAssignment();
        } else if(dataWorkingPermit.getMessage() != null) {
            messageAssignment = dataWorkingPermit.getMessage();
        } else {
            messageAssignment = "Message Not Found";
        }

        if(dataWorkingPermit.getMessageBeRecord() != null) {
            messageRecord = dataWorkingPermit.getMessageBeRecord();
        } else if(dataWorkingPermit.getMessage() != null) {
            messageRecord = dataWorkingPermit.getMessage();
        } else {
            messageRecord = "Message Not Found";
        }

        // Passed gives the passed label in the primary colour, anything else the red not-passed
        // label. isPassed keeps the same choice for the tap handler in initEvent.
        if(dataWorkingPermit.getPassed()) {
            isPassed = true;
            tvPermitStatus.setText(R.string.label_passed);
            tvPermitStatus.setTextColor(getResources().getColor(R.color.colorPrimary));

        }else {
            isPassed = false;
            tvPermitStatus.setText(R.string.label_not_passed);
            tvPermitStatus.setTextColor(getResources().getColor(R.color.red));

        }

        // Replaces the empty list set in initView, so a tap passes the latest permit results to
        // the host.
        resultPermitList = dataWorkingPermit.getResults();

    }

    @Override
    public void showSynchronizeMasterDBSuccess() {
        // Marks the session as downloaded so loadingData skips the sync on later launches, then
        // closes the dialog opened by loadingData or the toolbar refresh.
        getSessionManager().setDownloadData();
        Toast.makeText(context, "Success Synchronize Master DB", Toast.LENGTH_SHORT).show();
        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void notSynchronizeMasterDB() {
        // The presenter found the master data already present; only the loading dialog has to
        // close.
        Timber.d("DEVELOPER : Database sudah ada, tidak mendownload.");
        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void showSynchronizeMasterDBFailed() {
        // The session flag is not set, so loadingData tries the sync again on the next launch.
        Toast.makeText(context, "Failed Synchronize Master DB", Toast.LENGTH_SHORT).show();
        stopLoadingDialog(loadingDialog);
        refresh.setRefreshing(false);
    }

    /**
     * Adds up the user's point inventory and writes it as a short label such as 12,3K Pts, then
     * stops the spinner.
     */
    @Override
    public void showDataPoint(List<GameInventory> gameInventories) {
        int totalPoints;
        // sum the quantities of all point metrics
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Both paths give the same sum. The stream path needs API 24 (N), where
            // java.util.stream became available, and older devices use the plain loop.
            totalPoints = gameInventories
                    .stream()
                    .filter(poin -> poin.getMetric() instanceof GamePointMetric )
                    .mapToInt(GameInventory::getQuantity)
                    .filter(Objects::nonNull)
                    .sum();
        } else {
            int sum = 0;
            for (GameInventory o : gameInventories) {
                if(o.getMetric() instanceof GamePointMetric) {
                    sum += o.getQuantity();
                }
            }
            totalPoints = sum;
        }

        // A total of exactly zero is written as 0 Pts without building any string.
        if (totalPoints == 0) {
            tvEmployeePoin.setText("0 Pts");
        }else if (totalPoints >= 10000 && totalPoints < 100000){

            String totalPointsText = Integer.toString(totalPoints);
            String hndrd_str = totalPointsText.substring(2,3);
            Timber.d("HUNDRED %s", hndrd_str);
            if (Integer.parseInt(hndrd_str) != 0 ){
                tvEmployeePoin.setText(Helper.getSubStringText(totalPointsText, totalPointsText.length() - 3) + "," + hndrd_str + "K Pts");
            } else {
                tvEmployeePoin.setText(Helper.getSubStringText(totalPointsText, totalPointsText.length() - 3) + "K Pts");
            }

        }else if (totalPoints >= 100000 && totalPoints < 1000000){

            String totalPointsText = Integer.toString(totalPoints);
            String thsnd_str = totalPointsText.substring(3,4);
            Timber.d("THOUSAND %s", thsnd_str);
            if (Integer.parseInt(thsnd_str) != 0){
                tvEmployeePoin.setText(Helper.getSubStringText(totalPointsText, totalPointsText.length() - 3) + "," + thsnd_str + "K Pts");
            } else {
                tvEmployeePoin.setText(Helper.getSubStringText(totalPointsText, totalPointsText.length() - 3) + "K Pts");
            }

        }else if (totalPoints >= 1000000 && totalPoints < 10000000){

            String totalPointsText = Integer.toString(totalPoints);
            String mllnHndrd_str = totalPointsText.substring(1,2);
            Timber.d("MILLION %s", mllnHndrd_str);
            if (Integer.parseInt(mllnHndrd_str) != 0){
                tvEmployeePoin.setText(Helper.getSubStringText(totalPointsText, totalPointsText.length() - 6) + "," + mllnHndrd_str + "M Pts");
            } else {
                tvEmployeePoin.setText(Helper.getSubStringText(totalPointsText, totalPointsText.length() - 6) + "M Pts");
            }

        }else if (totalPoints >= 10000000 && totalPoints < 100000000){

            String totalPointsText = Integer.toString(totalPoints);
            String mllnHndrd_str = totalPointsText.substring(2,3);
            Timber.d("MILLIONs %s", mllnHndrd_str);
            if (Integer.parseInt(mllnHndrd_str) != 0) {
                tvEmployeePoin.setText(Helper.getSubStringText(totalPointsText, totalPointsText.length() - 6) + "," + mllnHndrd_str + "M Pts");
            } else {
                tvEmployeePoin.setText(Helper.getSubStringText(totalPointsText, totalPointsText.length() - 6) + "M Pts");
            }

        }else if (totalPoints >= 100000000 && totalPoints < 1000000000){

            String totalPointsText = Integer.toString(totalPoints);
            String mllnHndrd_str = totalPointsText.substring(3,4);
            Timber.d("MILLIONs %s", mllnHndrd_str);
            if (Integer.parseInt(mllnHndrd_str) != 0) {
                tvEmployeePoin.setText(Helper.getSubStringText(totalPointsText, totalPointsText.length() - 6) + "," + mllnHndrd_str + "M Pts");
            } else {
                tvEmployeePoin.setText(Helper.getSubStringText(totalPointsText, totalPointsText.length() - 6) + "M Pts");
            }

        }else if (totalPoints >= 1000000000) {

            String totalPointsText = Integer.toString(totalPoints);
            tvEmployeePoin.setText(totalPointsText.substring(0, totalPointsText.length() - 6) + "M Pts");

        } else {
            tvEmployeePoin.setText(totalPoints + " Pts");
        }

        refresh.setRefreshing(false);

    }

    @Override
    public void showDataMyTier(List<GameLeaderboardHistoryItem> gameLeaderboardHistoryItems) {
        // Only the first leaderboard history item is used, and only when it carries a metric item.
        // An empty list or a missing metric item leaves the previous tier image and grade in
        // place.
        if (gameLeaderboardHistoryItems.size() > 0 && gameLeaderboardHistoryItems.get(0).getMetricItem() != null){
            String imgUrl = "http://hse.example/beats2/file/"+gameLeaderboardHistoryItems.get(0).getMetricItem().getImageId().toString();
            // Picasso falls back to the default tier drawable when the image fails to load.
            Picasso.get().load(imgUrl).error(R.drawable.ic_default_tier).into(logoPoin);
            tvGrade.setText(gameLeaderboardHistoryItems.get(0).getMetricItem().getName());
        }

        refresh.setRefreshing(false);
    }


    // Check whether any notification is unread; if so the toolbar icon shows a red dot
    private void checkNotification(List<DataNotification> notifications) {

       // Any unread item gives the red-dot icon. The else branch covers the case where every item
       // is read, which restores the plain icon.
       if (Stream.of(notifications).anyMatch((DataNotification notification) -> !notification.getIsRead())) {
            notifIcon.setIcon(getResources().getDrawable(R.drawable.ic_notification_with_red_dot));

       } else if (Stream.of(notifications).allMatch(DataNotification::getIsRead)) {
            notifIcon.setIcon(getResources().getDrawable(R.drawable.ic_notification));

       }

    }

    /**
     * Sets the toolbar icon from read state, plain for an empty list, and then replaces
     * notificationList with only the items that carry data. Example: five notifications where two
     * lack data leave three in the list, but all five count toward the red dot.
     */
    @Override
    public void showNotification(List<DataNotification> dataNotifications) {

        if (dataNotifications.size() != 0) {
            checkNotification(dataNotifications);
        }

        if (dataNotifications.size() == 0) {
            notifIcon.setIcon(getResources().getDrawable(R.drawable.ic_notification));
        }

        List<DataNotification> tempNotification = new ArrayList<>();
        for (DataNotification n: dataNotifications) {
            if (n.getData() != null) {
                tempNotification.add(n);
            }
        }

        // notificationList is created in initView; clearing it before addAll makes each response
        // replace the list rather than add to it.
        notificationList.clear(); // remove old data
        notificationList.addAll(tempNotification); //add new changes data

    }

    @Override
    public void showLoginSuccess(DataUser dataUser) {
        // The login answer is only logged; the request is sent from loadingData to report the app
        // version and notification token.
        Timber.d("Success Send APK VERSION");
    }

    @Override
    public void showHelpdesk(DataHelpdesk dataHelpdesk) {
        // Overwritten on every helpdesk answer, including the one requested from the toolbar.
        urlHelpdesk = dataHelpdesk.getValue().toString();
    }


    /**
     * Shared failure path for every presenter request. It logs the throwable and closes both the
     * loading dialog and the swipe spinner, so a failed sync or refresh does not leave the screen
     * busy.
     */
    @Override
    public void showError(Throwable e) {
        Timber.w(e);
        stopLoadingDialog(loadingDialog);
        refresh.setRefreshing(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Merlin is unbound while paused; checkNetworkDelay binds it again one second after the
        // next resume.
        merlin.unbind();
    }

    /**
     * Runs on each return to the screen: checks location access, adopts or queues the offline
     * upload job, reloads points, tier and notifications, schedules the connection check and
     * refreshes the beSap badge.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Check Location
        PermissionReportManager.requestLocationDisabled(getActivity(), context, PermissionReportManager.checkLocationGranted(context));


        // isSendData starts as true, so each resume goes through the upload step.
        if (isSendData) {
            uploadDataOffline();

        }

        loadingDataPoin();
        presenter.getLatestNotification(String.valueOf(getSessionManager().getUserId()));
        refresh.setRefreshing(false);
        checkNetworkDelay();

        // The badge is set here only when there are drafts; the beSapResultLauncher callback also
        // clears it when the count is zero.
        if (Stream.of(menus).anyMatch(p -> p.getMenuIcon().equals("beSap"))){
            MenuHomeModel besap = Stream.of(menus)
                    .filter(p -> p.getMenuIcon().equals("beSap"))
                    .findFirst()
                    .get();
            int draftSapCount = draftSapRepository.getDraftList().size();
            if (draftSapCount > 0) {
                besap.setMenuNotification(String.valueOf(draftSapCount));
                menuHomeAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Posts to a Handler on the calling thread, the main thread when called from onResume. After
     * 1000 ms it binds Merlin and refreshes the online icon.
     */
    private void checkNetworkDelay() {

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            merlin.bind();
            checkConnection();
        }, 1000);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the view fields must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView calls in onCreate; presenters outlive the view and are
        // released only here.
        presenter.detachView();
        newsPresenter.detachView();
    }

    /**
     * Builds the shortcut list in the order of the session's role list, keeping only icons that
     * are keys in Constant.getDefaultMenu() and taking each title from that map's value. Roles
     * that are not in the default map are dropped, and a role listed twice gives two tiles.
     */
    private void getMenus() {
        if (session.getMenuUserRole() != null){
            List<MenuHomeModel> userRoles = session.getMenuUserRole();

            List<String> currentMenu = new ArrayList<>();
            for (MenuHomeModel mu: userRoles) {
                currentMenu.add(mu.getMenuIcon());
            }

            menus = new ArrayList<>();
            Map<String, Object> tempMenu = Constant.getDefaultMenu();

            for (String s: currentMenu) {
                if (tempMenu.containsKey(s)) {
                    MenuHomeModel menuHomeModel = new MenuHomeModel();
                    // The scan over entries finds the single matching key, so the tile's icon is
                    // the role key and its title is the map value as a string.
                    for (Map.Entry<String, Object> item : tempMenu.entrySet()) {
                        if (item.getKey().equals(s)) {
                            menuHomeModel.setMenuIcon(item.getKey());
                            menuHomeModel.setMenuTitle(String.valueOf(item.getValue()));
                        }
                    }
                    menus.add(menuHomeModel);
                }
            }

            // With eight or more tiles an All Category tile is inserted at index 7, the last cell
            // of the second grid row. Example: ten matching roles become eleven tiles, and the
            // former eighth tile moves to index 8. The index-7 check stops a second insert when
            // the list already has that tile there.
            if (menus.size() >= 8 && !menus.get(7).getMenuIcon().equalsIgnoreCase("menuAll")) {
                MenuHomeModel menuHomeAll = new MenuHomeModel();
                menuHomeAll.setMenuIcon("menuAll");
                menuHomeAll.setMenuTitle("All Category");

                menus.add(7, menuHomeAll);
            }

            // The list, All Category tile included, is saved back to the session, so later screens
            // read the same order.
            session.setMenuUserRole(menus);

        } else {
            // With no stored roles the grid stays empty and no All Category tile is added.
            Timber.d("DEVELOPER : Data User Menu Kosong");
            menus = new ArrayList<>();
        }
    }


    private void initView() {

        // Created before any presenter answer can arrive, since showNotification clears and fills
        // this list.
        notificationList = new ArrayList<>();

        getMenus();
        // getMenus must run first because the adapter is built from menus.
        menuHomeAdapter = new MenuHomeAdapter(menus, (MenuHomeAdapter.HomeListener) this, "home", context);

        // Four columns, so indexes 0 to 3 fill the first row and the All Category tile at index 7
        // ends the second.
        rvMenuHome.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMenuHome.addItemDecoration(new ItemOffsetDecoration(0));
        rvMenuHome.setAdapter(menuHomeAdapter);

        newsUpdateAdapter = new NewsUpdateAdapter(getContext(), this);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvNews.addItemDecoration(new ItemOffsetDecoration(3));
        rvNews.setAdapter(newsUpdateAdapter);
        // The snap helper lets a fling on the horizontal news strip settle with one card lined up.
        final SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvNews);

        // Defaults used until showDataPermit answers; messageRecord stays null until then.
        resultPermitList = new ArrayList<>();
        messageAssignment = "";

        // The same dialog is opened for a master sync and closed by the sync callbacks or
        // showError.
        loadingDialog = getLoadingDialog(linearLayout);

        tvEmployeeName.setText(session.getUserName());
        tvEmployeeSid.setText(session.getUserSid());
        tvEmployeeEmail.setText(session.getUserEmail());

        permissionListener = new PermissionManager.PermissionListener() {
            @Override
            public void onPermissionsGranted(List<String> requestedPermissions) {
                // configBackgroundService checks the permissions again before it schedules
                // ConfigWorker.
                configBackgroundService();
            }

            @Override
            public void onPermissionsDenied(List<String> requestedPermissions) {
                // A denied fine-location permission sends the user to MandatoryLocationActivity
                // and finishes the host activity; the toast is shown either way.
                for(String permissions : requestedPermissions) {
                    if(permissions.contains("ACCESS_FINE_LOCATION")) {
                        Intent intent = new Intent(context, MandatoryLocationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        if(getActivity() != null){
                            getActivity().finish();
                        }
                    }
                }
                showMessage("Permission Denied");
            }

            @Override
            public void onPermissionRequestRejected() {
                // When the request is rejected, the real location permission state decides: if
                // fine location is still denied, the user is sent to the mandatory location screen
                // and the host activity finishes.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_DENIED) {
                    Intent intent = new Intent(context, MandatoryLocationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    if(getActivity() != null){
                        getActivity().finish();
                    }
                }
                showMessage("Permission Rejected");
            }
        };

        // Must run after permissionListener is assigned, because a missing permission starts a
        // request that reports back through it.
        if(!isPermissionGranted()) {
            Timber.d("Permission Not Grant");
        }

        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

    }

    private void initEvent() {
        // The scan icon and the see-all link open their screens with no result expected.
        ivScan.setOnClickListener(v -> startActivity(new Intent(getContext(), ScanActivity.class)));
        btSeeAllNews.setOnClickListener(v -> startActivity(new Intent(getContext(), NewsAllActivity.class)));
        llStatusPermit.setOnClickListener(v -> {
            // Sends whatever permit state is held at tap time; before showDataPermit answers that
            // is passed, the layout's label, a null record message, an empty assignment message
            // and an empty list.
            onItemSelected.onSelected(isPassed, tvPermitStatus.getText().toString(),
                                messageRecord, messageAssignment, resultPermitList);
        });
        // A pull to refresh reloads points and tier, the first news page, the photo cache and
        // notifications; each answer, or showError, stops the spinner.
        refresh.setOnRefreshListener(() -> {
                loadingDataPoin();
                newsPresenter.getNews(0);
                presenter.getDataEmployeePhoto(getSessionManager().getUserSid());
                presenter.getLatestNotification(String.valueOf(getSessionManager().getUserId()));
        });
    }

    private void loadingData() {
        // Offline, only the toast is shown: no sync, profile, permit, news or login request is
        // made until the next call.
        if (!NetworkHelper.isOnline(context)) {
            showMessage("Jaringan tidak tersedia, gagal untuk sinkron data");
            return;
        }
        // The master database is fetched only when the session is not yet flagged as downloaded;
        // showSynchronizeMasterDBSuccess sets that flag.
        if (!getSessionManager().isDownloadData()) {
            startLoadingDialog(loadingDialog);
            presenter.synchronizeMasterDB(getSessionManager().getJwtToken());
        }

        Integer userId = getSessionManager().getUserId();
        String sid = getSessionManager().getUserSid();
        // Records the open_application action for the user's SID so the server can award the daily
        // point; the answer goes to showDataDailyPoint.
        DataBodyDailyPoint dataBodyDailyPoint = new DataBodyDailyPoint();
        dataBodyDailyPoint.setActionCode("open_application");
        dataBodyDailyPoint.setUsername(sid);


        // The header photo is loaded straight from the server, while getDataEmployeePhoto fills
        // the session cache through shoDataPhoto.
        getImageEmployee();
        presenter.getDataEmployee(userId);
        presenter.getDataEmployeePhoto(sid);
        // Field lists passed with the info and assignment requests; the info answer supplies the
        // site, company and employee data that showDataEmployeeInfo stores.
        String[] fields = new String[]{"employee.company", "employee.functionalPosition", "employee.assignments.site", "dedicatedSite"};
        String[] asignDummyFields = new String[]{"site"};
        presenter.getDataEmployeeInfo(sid, fields);
        presenter.getDataAssignments(sid, asignDummyFields);
        presenter.getDataPermit(sid);
        presenter.getDailyPoint(dataBodyDailyPoint); // update point
        presenter.getLatestNotification(String.valueOf(getSessionManager().getUserId()));
        newsPresenter.getNews(0);

        // Sends the stored login credentials with the notification token and the app version
        // string; showLoginSuccess only logs the answer.
        DataAuth loginHSE = new DataAuth();
        loginHSE.setUsername(session.getUserLoginName());
        loginHSE.setPassword(session.getUserLoginPass());
        loginHSE.setToken(session.getNotifToken());
        loginHSE.setAppVersion("BEATS-v0.3.1.13");
        presenter.login(loginHSE);
    }

    /**
     * Every toast also stops the swipe spinner, so the callbacks that show a message need no
     * separate call.
     */
    private void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        refresh.setRefreshing(false);
    }

    /**
     * Returns true when PermissionManager reports that the app's permission set,
     * Constant.PERMISSIONS_HSE_APP, is held. Otherwise it starts a request whose outcome reaches
     * permissionListener and returns false at once, without waiting for the user.
     */
    private Boolean isPermissionGranted() {
        if(PermissionManager.hasPermissions(context, Constant.PERMISSIONS_HSE_APP)) {
            return true;
        }
        PermissionManager.requestPermissions(context, permissionListener,
                "Please Enable Permission", Constant.PERMISSIONS_HSE_APP);
        refresh.setRefreshing(false);
        return false;
    }

    private void uploadDataOffline() {
        Timber.d("DEVELOPER : UPLOAD DATA OFFLINE");
        try {
                // A running or enqueued upload job is adopted, otherwise a new one is created,
                // whatever id is stored from an earlier call.
                String workerId = Stream.of(session.getWorkerId())
                        .findFirst()
                        .orElse("");

                Timber.d("DEVELOPER : Get checkId : %s", workerId);
                Timber.d("DEVELOPER : Get checkId isEmpty : %s", workerId.isEmpty());
                // createServiceJob decides the id, so the value read from the session above is
                // used only for logging.
                workerId = createServiceJob();

                // A malformed id makes UUID.fromString throw. The catch below logs it, and
                // no job is observed on that resume. The observer is tied to this fragment's
                // lifecycle.
                WorkManager.getInstance(context).getWorkInfoByIdLiveData(UUID.fromString(workerId)).observe(this, workInfo -> {
                    // The LiveData can emit null when no work with this id is known; nothing is
                    // done then.
                    if (workInfo == null) return;
                    Timber.d("DEVELOPER : workerId: %s isFinished: %s", session.getWorkerId(), workInfo.getState().isFinished());
                    // Once the job reaches a finished state the stored id is cleared; the next
                    // resume then asks createServiceJob again.
                    if (workInfo.getState().isFinished()) {
                        session.setWorkerId("");
                        Timber.d("Success Sync TaskList Offline");
                    } else {
                        Timber.w("Failed Sync TaskList Offline");
                    }

            });

            refresh.setRefreshing(false);

        } catch (Exception e) {
            Timber.e("Cannot Run Work Manager, %s", e.getMessage());
            refresh.setRefreshing(false);
        }
    }

    // Reuses a running or enqueued offline upload job, otherwise enqueues a new one
    @SneakyThrows
    private String createServiceJob() {
        // @SneakyThrows lets checked exceptions from workInfos.get(), such as InterruptedException
        // or ExecutionException, leave this method without a throws clause; the rethrow below
        // passes them on unchanged.
        try {
            Timber.d("DEVELOPER : CREATE SERVICE JOB");
            //create an instance of Constraints
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadDataOfflineWorker.class)
                    .setConstraints(constraints)
                    .addTag("OFFLINEWORKER")
                    .build();
            // Jobs are found by the OFFLINEWORKER tag, the same tag given to each new request.
            ListenableFuture<List<WorkInfo>> workInfos = WorkManager.getInstance(context)
                    .getWorkInfosByTag("OFFLINEWORKER");

            String workerId = "";
            
            // ListenableFuture.get() blocks the calling thread until WorkManager answers. A new
            // request is enqueued only when no tagged job is RUNNING or ENQUEUED. Example: a job
            // still waiting for a network has state ENQUEUED, so its id is reused and no second
            // upload is queued.
            if (workInfos == null ? true : !Stream.of(workInfos.get())
                    .anyMatch(wi -> wi.getState().equals(WorkInfo.State.RUNNING) || wi.getState().equals(WorkInfo.State.ENQUEUED))) {
                WorkManager.getInstance(context)
                        .enqueue(uploadWorkRequest);
                workerId = uploadWorkRequest.getId().toString();
            } else {
                // The first running or enqueued job is adopted and its id returned; finished jobs
                // are skipped.
                workerId = Stream.of(workInfos.get())
                        .filter(wi -> wi.getState().equals(WorkInfo.State.RUNNING) || wi.getState().equals(WorkInfo.State.ENQUEUED))
                        .findFirst()
                        .map(wi -> wi.getId().toString())
                        .orElse("");
                
            }
            Timber.d("DEVELOPER : CREATE SERVICE JOB WORKER ID : %s", workerId);
            // The id is saved in the session so uploadDataOffline's observer and later resumes can
            // refer to it.
            session.setWorkerId(workerId);
            refresh.setRefreshing(false);
            
            return workerId;
        } catch (Throwable $ex) {
            throw $ex;
        }
    }

    /**
     * Maps the tile's icon key to a screen. Hazard and beSap go through the result launchers, the
     * five report keys use request codes handled in onActivityResult, the rest start plainly, and
     * unknown keys do nothing.
     */
    @Override
    public void onMenuHomeClick(MenuHomeModel menuHomeModel) {

        switch (menuHomeModel.getMenuIcon()){
            case "beHazard":
                Intent beHazardActivity = new Intent(getContext(), HazardActivity.class);
                hazardResultLauncher.launch(beHazardActivity);
                break;

            case "beInspection":
                startActivityForResult(new Intent(getContext(), InspectionActivity.class), REQUEST_INSPECTION);
                break;

            // The key is used as it stands; a role stored with another spelling would fall through
            // to default.
            case "beObeservation":
                startActivityForResult(new Intent(getContext(), ObservationActivity.class), REQUEST_OBSERVATION);
                break;

            case "beIncident":
                startActivityForResult(new Intent(getContext(), IncidentActivity.class), REQUEST_INCIDENT);
                break;

            case "beObservationCritical":
                startActivityForResult(new Intent(getContext(), OAKActivity.class), REQUEST_OAK);
                break;

            case "historyOAK":
                startActivity(new Intent(getContext(), DocumentObservationAreaActivity.class));
                break;

            case "beCoaching":
                startActivityForResult(new Intent(getContext(), CoachingActivity.class), REQUEST_COACHING);
                break;

            case "historyCoaching":
                startActivity(new Intent(getContext(), CoachingDocumentActivity.class));
                break;

            case "beLearning":
                startActivity(new Intent(getContext(), CourseActivity.class));
                break;

            case "menuWebinar":
                startActivity(new Intent(getContext(), WebinarActivity.class));
                break;

            case "menuMonitoringPJA":
                startActivity(new Intent(getContext(), MenuBePjaActivity.class));
                break;

            case "monitoringSbs":
                startActivity(new Intent(getContext(), CoachingMonitoringActivity.class));
                break;

            case "beEvent":
                startActivity(new Intent(getContext(), CalendarActivity.class));
                break;

            case "beCamera":
                startActivity(new Intent(getContext(), BeCameraActivity.class));
                break;

            case "beGems":
                startActivity(new Intent(getContext(), MenuBegemsActivity.class));
                break;

            case "beEnviro":
                startActivity(new Intent(getContext(), MenuBeEnviroActivity.class));
                break;

            case "beCommissioning":
                startActivity(new Intent(getContext(), CommissioningActivity.class));
                break;

            case "beVaccine":
                startActivity(new Intent(getContext(), VaccineActivity.class));
                break;

            case "beSIB":
                startActivity(new Intent(getContext(), SIBActivity.class));
                break;

            case "beRecord":
                startActivity(new Intent(getContext(), BeRecordActivity.class));
                break;

            case "beSap":
                Intent beSapActivity = new Intent(getContext(), BeSapActivity.class);
                beSapResultLauncher.launch(beSapActivity);
                break;
            case "beSurvey":
                startActivity(new Intent(getContext(), TaskSurveyActivity.class));
                break;

            // All Category opens AllMenuFragment as a dialog on the parent fragment manager, not a
            // new activity.
            case "menuAll":
                AllMenuFragment allMenuFragment = new AllMenuFragment();
                allMenuFragment.show(getParentFragmentManager(), allMenuFragment.getTag());
                break;

            case "menuLokasi":
                startActivity(new Intent(getContext(), MapsActivity.class));
                break;

            default:

        }
        refresh.setRefreshing(false);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps items from stacking up when the menu is created again.
        menu.clear();
        inflater.inflate(R.menu.menu_tab_home, menu);
        notifIcon = menu.findItem(R.id.menu_notif);
        online = menu.findItem(R.id.menu_online);
        beHelp = menu.findItem(R.id.menu_helpdesk);
        // The online item is disabled, so it works only as a status indicator and cannot be
        // selected.
        online.setEnabled(false);

        // Runs once the online item exists, so the first icon reflects the current connection.
        checkConnection();
        refresh.setRefreshing(false);
    }

    private void checkConnection() {
        // Any exception here, such as online still being null when called from checkNetworkDelay
        // before the menu exists, is logged and the icon is left as it was.
        try {
            if (merlinsBeard.isConnected()) {
                online.setIcon(R.drawable.online_indicator);
            } else {
                online.setIcon(R.drawable.offline_indicator);
            }

            // Merlin callbacks are registered once and moved onto the UI thread. They skip the
            // icon update once the fragment's view is gone.
            if (connectionCallbacksRegistered) {
                return;
            }
            connectionCallbacksRegistered = true;
            merlin.registerConnectable(() -> {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (getView() != null) {
                            online.setIcon(R.drawable.online_indicator);
                        }
                    });
                }
            });

            merlin.registerDisconnectable(() -> {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (getView() != null) {
                            Snackbar.make(getView(), "Device Tidak Terhubung ke Jaringan", Snackbar.LENGTH_SHORT).show();
                            online.setIcon(R.drawable.offline_indicator);
                        }

                    });
                }

            });
        } catch (Exception e) {
            Timber.d(e);
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Forces a master database sync even when the session is already flagged as downloaded.
        // The dialog closes in one of the sync callbacks or showError.
        if (item.getItemId() == R.id.menu_refresh) {
            startLoadingDialog(loadingDialog);
            presenter.synchronizeMasterDB(getSessionManager().getJwtToken());
            return true;
        }

        if (item.getItemId() == R.id.menu_notif) {
            // Passes at most the first 100 filtered notifications as a parcelable list extra, so
            // the size of the intent bundle stays bounded.
            Timber.d("DEVELOPER Notifikasi Size : %s", notificationList.size());
            Intent intentNotif = new Intent(getContext(), NotificationActivity.class);
            intentNotif.putParcelableArrayListExtra("notification_list", (ArrayList<? extends Parcelable>) Stream.of(notificationList).limit(100).toList());
            startActivity(intentNotif);
            return true;
        }

        if (item.getItemId() == R.id.menu_helpdesk) {
            // Requests fresh helpdesk data and opens a fixed address with ACTION_VIEW, which the
            // system routes to an app that can handle it.
            presenter.getDataHelpdesk();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = "https://wa.me//620000000000";
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
        // The helpdesk item and any unhandled item reach here and return false, so Android lets
        // other handlers process the item.
        refresh.setRefreshing(false);
        return false;

    }

    @Override
    public void onNewsClick(Entry entry) {
        Intent intent = new Intent(getContext(), DetailNewsActivity.class);
        intent.putExtra("newsId", entry.getId());
        startActivity(intent);

        refresh.setRefreshing(false);
    }

    @Override
    public void onSuccessGetNews(ResponNews responNews) {
        // When the error flag is set, the strip keeps its current entries and only the spinner
        // stops.
        if (!responNews.getError()) {
            newsUpdateAdapter.updateList(responNews.getData().getEntries());
            newsUpdateAdapter.notifyDataSetChanged();
        }
        refresh.setRefreshing(false);
    }

    @Override
    public void onSuccessGetNewsByTag(ResponNews responNews) {

    }

    @Override
    public void showDataDailyPoint(DataDailyPoint dataDailyPoint) {
    }

    /**
     * Host callback for the permit row: the pass flag, the label shown, the record and assignment
     * messages, and the permit results from the last showDataPermit.
     */
    public interface OnItemSelected {
        void onSelected(Boolean isPassed,
                        String pemitStatus,
                        String messageRecord,
                        String messageAssignment,
                        List<DataResultPermit> permitList);
    }

    /**
     * Schedules ConfigWorker only when the app's permissions are held. Because isPermissionGranted
     * is used, a missing permission starts another request.
     */
    private void configBackgroundService() {

        if (isPermissionGranted()) {
            Timber.d("DEVELOPER : Permission granted");
            Timber.d("DEVELOPER : Start config Background service");
            PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(ConfigWorker.class, 5, TimeUnit.MINUTES)
                    .addTag("ConfigWorker")
                    .build();
            // Unique work named Config with REPLACE cancels any existing Config schedule and
            // starts this one, so repeated grants never leave two schedules.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("Config", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
        } else {
            Timber.d("DEVELOPER : Permission not granted");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only request code 0 is handled here; denials for other codes are ignored.
        if (requestCode == 0) {
            for(String s : perms) {
                if(s.contains("ACCESS_FINE_LOCATION")) {
                    // A permanently denied fine-location permission can only be changed in system
                    // settings, so the app settings dialog is shown; otherwise the user is sent to
                    // the mandatory location screen and the host activity finishes.
                    if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // show dialog
                        new AppSettingsDialog.Builder(this).build().show();
                    } else {
                        // back to mandatory
                        Intent intent = new Intent(context, MandatoryLocationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        if(getActivity() != null){
                            getActivity().finish();
                        }
                    }
                }
            }
        }


    }

}
