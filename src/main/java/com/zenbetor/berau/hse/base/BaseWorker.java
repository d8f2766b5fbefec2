/*
 * Background work counterpart of BaseActivity: a WorkManager Worker that lazily builds the same
 * network services, session manager and DataManager from the application context it is given.
 * Services read the JWT token and user SID from the session when first created and are then cached
 * for this worker instance. WorkManager creates a new Worker for each run, so each run picks up
 * current credentials.
 */
package com.zenbetor.berau.hse.base;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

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
import com.zenbetor.berau.hse.data.api.v2.GamificationService;
import com.zenbetor.berau.hse.data.api.v2.GamificationServiceFactory;
import com.zenbetor.berau.hse.util.Helper;

public abstract class BaseWorker extends Worker {

    /**
     * Stored from the constructor because every service factory and the session manager need a
     * context.
     */
    protected Context context;

    private DataManager manager;
    private RestService restService;
    private CoachingService coachingService;
    private SidService sidService;
    private OneSignalService signalService;
    private ReportService reportService;
    private SessionManager sessionManager;
    private GamificationService gamificationService;

    public BaseWorker(Context context, WorkerParameters params) {
        super(context, params);
        // This context must be set before any getter runs, since they all depend on it.
        this.context = context;
    }

    protected  RestService getRestService() {
        if (restService == null) {
            // getUserId supplies the session's user SID, the same value the SID and report
            // services read directly.
            restService = RestServiceFactory.create(getJwtToken(), getUserId(), context);
        }
        return restService;
    }

    protected  CoachingService getCoachingService() {
        if (coachingService == null) {
            // Coaching and gamification clients receive only the token.
            coachingService = CoachingServiceFactory.create(getJwtToken());
        }
        return coachingService;
    }

    protected  GamificationService gamificationService() {
        if (gamificationService == null) {
            gamificationService = GamificationServiceFactory.create(getJwtToken());
        }
        return gamificationService;
    }

    protected  SidService getSidService(){
        if (sidService == null){
            // Reads the SID straight from the session manager, giving the same value getUserId
            // returns.
            sidService = SidServiceFactory.create(getJwtToken(),getSessionManager().getUserSid(), context);
        }
        return sidService;
    }

    protected  OneSignalService getSignalService() {
        if (signalService == null) {
            signalService = OneSignalServiceFactory.create();
        }
        return signalService;
    }

    public ReportService getReportService(){
        if (reportService == null){
            reportService = ReportServiceFactory.create(getJwtToken(),getSessionManager().getUserSid(), context);
        }
        return reportService;
    }

    protected DataManager getManager() {
        if (manager == null) {
            // Building the manager creates all six services at once, so the session must already
            // hold the token before the first call.
            manager = new DataManager(getRestService(),getCoachingService(),getSidService(), getSignalService(),gamificationService(),getReportService());
        }
        return manager;
    }

    protected SessionManager getSessionManager() {
        if (sessionManager == null) {
            // Backed by the default preferences, so it sees the same session state that the
            // activities use.
            sessionManager = new SessionManager(Helper.getDefaultPreferences(context));
        }
        return sessionManager;
    }


    private String getJwtToken() {
        return getSessionManager().getJwtToken();
    }

    private String getUserId(){
        return getSessionManager().getUserSid();
    }
}
