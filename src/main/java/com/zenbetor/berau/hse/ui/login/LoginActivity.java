/*
 * Shows the login form and runs sign-in. The login button validates both fields, clears the stored
 * session, resolves the OneSignal user id into userToken, and then sends the credentials with that
 * token and the app version through LoginPresenter. The presenter answers with showLoginSuccess,
 * showLoginFailed or showError. On success, the user's details, credentials, JWT, menus and report
 * flags are saved to the session, and the activity finishes with RESULT_OK. getOneSignalId must
 * run before login because login reads userToken.
 */
package com.zenbetor.berau.hse.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.DataAuth;
import com.zenbetor.berau.hse.data.entity.DataMenu;
import com.zenbetor.berau.hse.data.entity.DataOneSignalPlayerId;
import com.zenbetor.berau.hse.data.entity.DataUser;
import com.zenbetor.berau.hse.data.entity.MenuHomeModel;
import com.zenbetor.berau.hse.data.repository.OneSignalPlayerIdRepository;
import com.zenbetor.berau.hse.data.repository.OneSignalPlayerIdRepositoryImpl;
import com.zenbetor.berau.hse.util.TextRequired;
import com.google.android.material.textfield.TextInputLayout;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tl_username)
    TextInputLayout tlUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.version)
    TextView versionTv;
    @BindView(R.id.tl_password)
    TextInputLayout tlPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.forgetPassword)
    TextView forgetPass;
    @BindView(R.id.copyright)
    TextView copyrightTv;

    private SessionManager session;
    /**
     * OneSignal user id used as the notification token. It keeps its previous value, null before
     * the first success, when the OneSignal lookup fails.
     */
    private String userToken;

    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // The presenter is created and attached only after ButterKnife.bind, so its callbacks
        // always find bound views.
        presenter = new LoginPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        // User Session Manager
        session = getSessionManager();
        initView();
        initEvent();
    }

    private void initView() {
        etUsername.addTextChangedListener(new TextRequired(tlUsername));
        etPassword.addTextChangedListener(new TextRequired(tlPassword));
        // This is the same literal that login sends as the app version.
        versionTv.setText("BEATS-v0.3.1.13");
    }

    private void initEvent() {
        btLogin.setOnClickListener(view -> {
            if (isValidate()) {
                // Order matters: the old session is wiped first, then userToken is resolved
                // synchronously, and only then does login read it.
                getSessionManager().clearData();
                getOneSignalId();
                login();
            }
        });
        forgetPass.setOnClickListener(v -> {
        });
    }

    @Override
    public void showLoginSuccess(DataUser user) {

        // Creating user login session
        session.setUserId(user.getEmployeeId());
        session.setUserName(user.getEmployeeName());
        session.setUserNik(user.getEmployeeCode());
        session.setUserSid(user.getUsername());
        session.setUserEmail(user.getEmail());
        session.setUserTelephone(user.getPhone());
        session.setCompanyId(user.getCompanyId());
        session.setUserCompany(user.getCompanyName());
        // Stores userToken as it stood when the request was sent. The login name and password are
        // read from the fields again at the moment the response arrives.
        session.setUserToken(userToken);
        session.setUserLogin();
        session.setUserLoginName(etUsername.getText().toString());
        session.setUserLoginPass(etPassword.getText().toString());
        session.setJwtToken(user.getJwtToken());

        // Builds one home menu entry per server menu, using labelName as the icon key and name as
        // the title. Four fixed entries are then appended, so two server menus give six entries.
        List<MenuHomeModel> listMenuHomeModel = new ArrayList<>();
        for (DataMenu dataMenu : user.getDataMenuList()) {
            MenuHomeModel menu = new MenuHomeModel();
            menu.setMenuIcon(dataMenu.getLabelName());
            menu.setMenuTitle(dataMenu.getName());
            listMenuHomeModel.add(menu);
        }

        MenuHomeModel menu = new MenuHomeModel();
        menu.setMenuIcon("beLearning");
        menu.setMenuTitle("BeLearning");
        listMenuHomeModel.add(menu);

        //Menu BeEvent
        menu = new MenuHomeModel();
        menu.setMenuIcon("beEvent");
        menu.setMenuTitle("BeEvent");
        listMenuHomeModel.add(menu);

        //Menu BeWebinar
        menu = new MenuHomeModel();
        menu.setMenuIcon("menuWebinar");
        menu.setMenuTitle("Webinar");
        listMenuHomeModel.add(menu);

        //Menu BeSurvey
        menu = new MenuHomeModel();
        menu.setMenuIcon("beSurvey");
        menu.setMenuTitle("BeSurvey");
        listMenuHomeModel.add(menu);

        // The raw server list and the derived home list are stored separately, and the report
        // flags are derived from the same raw list.
        session.setUserMenus(user.getDataMenuList());
        session.setMenuUserRole(listMenuHomeModel);
        setMenuReport(user.getDataMenuList());
        session.setUserPrivileges(user.getPrivilegeList());

        Timber.d("DEVELOPER sid_code %s", getSessionManager().getUserSid());

        // Returns an empty OK result to whichever screen started the login, then closes this
        // activity.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showLoginFailed() {
        // Undoes the disabled, greyed state that login set, so the user can submit again.
        btLogin.setEnabled(true);
        btLogin.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        Toast.makeText(this, "Login tidak berhasil. Silahkan periksa username maupun password.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable e) {
        // Also re-enables the button, but shows a generic retry message and logs the throwable
        // instead of blaming the credentials.
        btLogin.setEnabled(true);
        btLogin.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        Toast.makeText(this, "Login gagal silahkan coba lagi", Toast.LENGTH_SHORT).show();
        Timber.w(e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /*  On back, send the user to the home screen */
    @Override
    public void onBackPressed() {
        // After the default back handling, starts the device home screen. FLAG_ACTIVITY_NEW_TASK
        // is needed for it to start as its own task.
        super.onBackPressed();
        Intent a = new Intent(Intent.ACTION_MAIN);
        a.addCategory(Intent.CATEGORY_HOME);
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(a);
    }

    private void login() {
        // Disables the button until one of the presenter callbacks re-enables it, or until success
        // finishes the activity. This prevents duplicate submissions.
        btLogin.setEnabled(false);
        btLogin.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundCanvas));

        DataAuth dataAuth = new DataAuth();

        dataAuth.setUsername(etUsername.getText().toString());
        dataAuth.setPassword(etPassword.getText().toString());
        dataAuth.setToken(userToken);

        // The notification token saved in the session is the same value as the auth token, which
        // is null if no OneSignal id was found.
        session.setNotifToken(dataAuth.getToken());

        dataAuth.setAppVersion("BEATS-v0.3.1.13");

        presenter.login(dataAuth);
    }

    private boolean isValidate() {
        // Checks the username first and stops at the first empty field. If both are empty, only
        // the username shows an error.
        if (TextUtils.isEmpty(etUsername.getText())) {
            tlUsername.setErrorEnabled(true);
            tlUsername.setError("Username wajib diisi");
            return false;
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            tlPassword.setErrorEnabled(true);
            tlPassword.setError("Password wajib diisi");
            return false;
        }
        return true;
    }

    //Get & check device token
    private void getOneSignalId() {

        String userIdOneSignal;
        String pushTokenOneSignal;

        OneSignalPlayerIdRepository playerIdRepository = new OneSignalPlayerIdRepositoryImpl();
        boolean dataOneSignalExisted = playerIdRepository.checkPlayerId();
        if (!dataOneSignalExisted) {
            JSONObject oneSignalStatus = OneSignal.getDeviceState().toJSONObject();
            try {
                userIdOneSignal = oneSignalStatus.getString("userId");
                pushTokenOneSignal = oneSignalStatus.getString("pushToken");
                if (userIdOneSignal != null) {
                    Timber.d("DEVELOPER: sebenernya tokennya ada uhuyy: " + userIdOneSignal);

                    userToken = userIdOneSignal;

                    DataOneSignalPlayerId playerId = new DataOneSignalPlayerId();
                    playerId.setUserId(userIdOneSignal);
                    playerId.setRegistrationId(pushTokenOneSignal);
                    playerId.setUpdateDate(new Date());

                    playerIdRepository.updatePlayerId(playerId);
                } else {
                    Timber.d("DEVELOPER : OneSignal userId null.");
                }
            } catch (JSONException e) {
                e.printStackTrace();

                Timber.e(e);
            }
        } else {
            Timber.d("DEVELOPER : Tidak perlu melakukan query ke OneSignal, userId sudah ada.");

            // The stored record's userId becomes the token without contacting OneSignal.
            userToken = playerIdRepository.getPlayerId().getUserId();
        }
    }

    /**
     * Returns the OneSignal userId, or the empty string if the userId key is missing. The
     * pushToken value is read but discarded; if that key is missing, the userId already read is
     * still returned.
     */
    private String getOneSignalUserID() {
        String userIdOneSignal = "";
        JSONObject oneSignalStatus = OneSignal.getDeviceState().toJSONObject();

        try {
            userIdOneSignal = oneSignalStatus.getString("userId");
            oneSignalStatus.getString("pushToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userIdOneSignal;
    }

    /**
     * An empty-string token is treated as a failed login.
     */
    private void checkOneSignalId() {
        if (userToken.equals("")) {
            //Show login error
            showLoginFailed();
        }
    }

    /**
     * Compares each menu's labelName case-insensitively against six report labels and sets the
     * matching session flag. For example, "Hazard" calls setReportHazard. Labels that match none
     * are only logged.
     */
    private void setMenuReport(List<DataMenu> menuList) {
        for (DataMenu menu : menuList) {
            Timber.d("DEVELOPER get menu : %s %s %s", menu.getLabelName(), menu.getName(), menu.getId());
            if (menu.getLabelName().equalsIgnoreCase("watermonitoring")) {
                getSessionManager().setReportWaterMonitoring();
            } else if (menu.getLabelName().equalsIgnoreCase("coaching")) {
                getSessionManager().setReportCoaching();
            } else if (menu.getLabelName().equalsIgnoreCase("inspeksi")) {
                getSessionManager().setReportInspection();
            } else if (menu.getLabelName().equalsIgnoreCase("hazard")) {
                getSessionManager().setReportHazard();
            } else if (menu.getLabelName().equalsIgnoreCase("observasi")) {
                getSessionManager().setReportObservation();
            } else if (menu.getLabelName().equalsIgnoreCase("insiden")) {
                getSessionManager().setReportIncident();
            }
        }
    }
}
