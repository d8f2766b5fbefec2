package com.zenbetor.berau.hse.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.api.OneSignalServiceFactory;
import com.zenbetor.berau.hse.data.api.RestServiceFactory;
import com.zenbetor.berau.hse.data.api.SidServiceFactory;
import com.zenbetor.berau.hse.data.api.coaching.CoachingServiceFactory;
import com.zenbetor.berau.hse.data.api.report.ReportServiceFactory;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisConfig;
import com.zenbetor.berau.hse.data.api.v2.GamificationServiceFactory;
import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.SpatialDBHelper;
import com.zenbetor.berau.hse.util.Helper;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base for fragments. Like BaseActivity it builds the session, databases and DataManager lazily
 * from the host context, and keeps each one for the life of this fragment instance.
 */
public abstract class BaseFragment extends Fragment {

    /** The host, set when the fragment is attached. */
    protected Context context;

    /** The host activity, set when the fragment is attached. */
    protected Activity activity;

    private DataManager manager;
    private SessionManager sessionManager;
    private DBHelper dbHelper;
    private SpatialDBHelper spatialDBHelper;
    private SintesisApi sintesisApi;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    /**
     * Builds the six services with the session JWT and user SID as they stand at the first call.
     */
    public DataManager getManager() {
        if (manager == null) {
            String jwt = getSessionManager().getJwtToken();
            String sid = getSessionManager().getUserSid();
            manager = new DataManager(RestServiceFactory.create(jwt, sid, context),
                    CoachingServiceFactory.create(jwt),
                    SidServiceFactory.create(jwt, sid, context),
                    OneSignalServiceFactory.create(),
                    GamificationServiceFactory.create(jwt),
                    ReportServiceFactory.create(jwt, sid, context));
        }
        return manager;
    }

    public SintesisApi getSintesisApi() {
        if (sintesisApi == null) {
            sintesisApi = SintesisConfig.getAPIService(context);
        }
        return sintesisApi;
    }

    public SessionManager getSessionManager() {
        if (sessionManager == null) {
            sessionManager = new SessionManager(Helper.getDefaultPreferences(context));
        }
        return sessionManager;
    }

    public DBHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new DBHelper(context, Helper.getDatabasePath(context));
        }
        return dbHelper;
    }

    public SpatialDBHelper getSpatialDBHelper() {
        if (spatialDBHelper == null) {
            spatialDBHelper = new SpatialDBHelper(context, Helper.getDatabasePath(context));
        }
        return spatialDBHelper;
    }

    protected Scheduler getProcessScheduler() {
        return Schedulers.io();
    }

    protected Scheduler getAndroidScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * The view only supplies layout params when it is a ViewGroup. The dialog is returned unshown.
     */
    protected AlertDialog getLoadingDialog(View view) {
        ViewGroup parent = view instanceof ViewGroup ? (ViewGroup) view : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(getLayoutInflater().inflate(R.layout.dialog_loading, parent, false));
        return builder.create();
    }

    /**
     * A null dialog is ignored; back or an outside touch cannot close the loading dialog.
     */
    protected void startLoadingDialog(AlertDialog loadingDialog) {
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    protected void stopLoadingDialog(AlertDialog loadingDialog) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the picker sheet with this fragment as target, so its choice comes back to
     * fragment's onActivityResult under code.
     */
    protected void chooseImage(BottomSheetDialogFragment menu, FragmentManager fm, Fragment fragment, Integer code) {
        menu.setTargetFragment(fragment, code);
        menu.show(fm, menu.getTag());
    }

    protected void closePopUpChooseImage(BottomSheetDialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }
}
