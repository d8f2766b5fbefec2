/*
 * Base for the app's screens: it lazily builds and caches network services, the session store and
 * two local database helpers, and offers shared dialog and toast helpers. Service getters read the
 * JWT token and user SID from the session manager only when a service is first created, so every
 * service built here carries the credentials that were stored at that moment. getManager bundles
 * six of the services into one DataManager, which pulls each of them into existence. Loading
 * dialogs are meant to be built by getLoadingDialog and then passed to startLoadingDialog and
 * stopLoadingDialog.
 */
package com.zenbetor.berau.hse.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.api.OneSignalService;
import com.zenbetor.berau.hse.data.api.OneSignalServiceFactory;
import com.zenbetor.berau.hse.data.api.RestService;
import com.zenbetor.berau.hse.data.api.RestServiceFactory;
import com.zenbetor.berau.hse.data.api.SidService;
import com.zenbetor.berau.hse.data.api.SidServiceFactory;
import com.zenbetor.berau.hse.data.api.coaching.CoachingService;
import com.zenbetor.berau.hse.data.api.coaching.CoachingServiceFactory;
import com.zenbetor.berau.hse.data.api.report.ReportService;
import com.zenbetor.berau.hse.data.api.report.ReportServiceFactory;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisConfig;
import com.zenbetor.berau.hse.data.api.v2.GamificationService;
import com.zenbetor.berau.hse.data.api.v2.GamificationServiceFactory;
import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.SpatialDBHelper;
import com.zenbetor.berau.hse.util.Helper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Each of these fields starts null, is filled by its getter on first call and is then reused
     * for as long as this activity instance lives.
     */
    private DataManager manager;
    private RestService restService;
    private CoachingService coachingService;
    private SidService sidService;
    private OneSignalService signalService;
    private ReportService reportService;
    private SessionManager sessionManager;
    private DBHelper dbHelper;
    private SpatialDBHelper spatialDBHelper;
    private GamificationService gamificationService;
    private SintesisApi sintesisApi;


    public BaseActivity() {
    }

    public SintesisApi getSintesisApi(){
        if (sintesisApi == null){
            // Built from this activity alone; unlike the factories below, no token or SID is
            // passed in here.
            sintesisApi = SintesisConfig.getAPIService(this);
        }
        return sintesisApi;
    }

    public  RestService getRestService() {
        if (restService == null) {
            // Token and SID are read from the session only now, so a token saved later is not seen
            // by this cached instance.
            restService = RestServiceFactory.create(getJwtToken(), getUserSid(), this);
        }
        return restService;
    }

    public  CoachingService getCoachingService() {
        if (coachingService == null) {
            // Only the JWT token is passed here, not the SID.
            coachingService = CoachingServiceFactory.create(getJwtToken());
        }
        return coachingService;
    }

    public  GamificationService gamificationService() {
        if (gamificationService == null) {
            // Like the coaching service, this one is created with the token only.
            gamificationService = GamificationServiceFactory.create(getJwtToken());
        }
        return gamificationService;
    }

    public SidService getSidService(){
        if (sidService == null){
            sidService = SidServiceFactory.create(getJwtToken(), getUserSid(), this);
        }
        return sidService;
    }

    public OneSignalService getSignalService() {
        if (signalService == null) {
            // Takes no session data, so it does not depend on the user being logged in.
            signalService = OneSignalServiceFactory.create();
        }
        return signalService;
    }

    public ReportService getReportService(){
        if (reportService == null){
            reportService = ReportServiceFactory.create(getJwtToken(), getUserSid(), this);
        }
        return reportService;
    }

    public DataManager getManager() {
        if (manager == null) {
            // Calling this creates any of the six services that don't exist yet, in the order
            // written, so the session is read before the manager exists.
            manager = new DataManager(getRestService(), getCoachingService(), getSidService(), getSignalService(), gamificationService(),
                    getReportService());
        }
        return manager;
    }

    public SessionManager getSessionManager() {
        if (sessionManager == null) {
            // Session state lives in the default shared preferences for this context.
            sessionManager = new SessionManager(Helper.getDefaultPreferences(this));
        }
        return sessionManager;
    }

    public DBHelper getDbHelper() {
        if (dbHelper == null) {
            // DBHelper and SpatialDBHelper are built on the same database path but are separate
            // cached objects.
            dbHelper = new DBHelper(this, Helper.getDatabasePath(this));
        }
        return dbHelper;
    }

    public SpatialDBHelper getSpatialDBHelper() {
        if (spatialDBHelper == null) {
            spatialDBHelper = new SpatialDBHelper(this, Helper.getDatabasePath(this));
        }
        return spatialDBHelper;
    }

    protected Scheduler getProcessScheduler() {
        // Meant for background work; results are brought back with getAndroidScheduler, and
        // subclasses may override either one.
        return Schedulers.io();
    }

    protected Scheduler getAndroidScheduler() {
        return AndroidSchedulers.mainThread();
    }

    private String getJwtToken() {
        return getSessionManager().getJwtToken();
    }

    private String getUserSid(){
        return getSessionManager().getUserSid();
    }

    protected void startLoadingDialog(AlertDialog loadingDialog) {
        // A null dialog is ignored, so callers can skip checking whether getLoadingDialog ran.
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        loadingDialog.show();
        // Flags are set again after show, so the spinner cannot be closed by the back key or by a
        // tap outside.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    protected void stopLoadingDialog(AlertDialog loadingDialog) {
        if (loadingDialog == null) {
            return;
        }

        // Dismisses only a dialog that is showing; a null or hidden dialog is left alone.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    protected AlertDialog getLoadingDialog(ViewGroup viewGroup, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // attachToRoot is false, so viewGroup only provides layout params and the view is not
        // added to it; the dialog is returned unshown.
        builder.setView(getLayoutInflater().inflate(R.layout.dialog_loading, viewGroup, false));
        AlertDialog loadingDialog = builder.create();
        return loadingDialog;
    }

    protected void openImage(String url, Context context) {
        final Dialog builder = new Dialog(context);
        builder.setContentView(R.layout.dialog_full_image);
        // Without a window nothing is set up or shown, and the call does nothing.
        if (builder.getWindow() != null) {
            builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            builder.setCanceledOnTouchOutside(true);
            ImageView imageView = builder.findViewById(R.id.picNewsFull);
            ProgressBar progressBar = builder.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            // Images larger than 2048 on either side are scaled to fit and keep their aspect
            // ratio, while smaller ones stay as they are; for example 4000x3000 becomes 2048x1536.
            Picasso.get().load(url).error(R.drawable.image_not_found)
                    .resize(2048, 2048)
                    .onlyScaleDown()
                    .centerInside().into(imageView,
                    new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception ex) {
                            // Fall back to opening the image URL outside the app
                            progressBar.setVisibility(View.GONE);
                            // The dialog is closed first, so the user does not come back from the
                            // external viewer to an empty overlay.
                            builder.dismiss();
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(i);
                        }
                    });
            // The dialog opens at once with the progress bar visible, and the Picasso callback
            // hides the bar when loading ends.
            builder.show();
        }
    }

    protected void showToast(Context context, String message)
    {
        // Uses the short duration; the context is passed in rather than taken from this activity.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
