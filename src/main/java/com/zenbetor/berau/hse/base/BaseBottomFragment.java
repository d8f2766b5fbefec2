/*
 * Gives bottom-sheet dialog fragments a session and a DataManager, both created lazily from the
 * attached context, plus IO and main-thread schedulers and a short-toast helper. getSessionManager
 * and getManager read context, so they work only after onAttach. getManager builds on
 * getSessionManager, and both objects are kept for the life of this fragment instance.
 */
package com.zenbetor.berau.hse.base;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.api.OneSignalServiceFactory;
import com.zenbetor.berau.hse.data.api.RestServiceFactory;
import com.zenbetor.berau.hse.data.api.SidServiceFactory;
import com.zenbetor.berau.hse.data.api.coaching.CoachingServiceFactory;
import com.zenbetor.berau.hse.data.api.report.ReportServiceFactory;
import com.zenbetor.berau.hse.data.api.v2.GamificationServiceFactory;
import com.zenbetor.berau.hse.util.Helper;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base for bottom-sheet fragments, with the session, DataManager and schedulers of BaseFragment.
 */
public abstract class BaseBottomFragment extends BottomSheetDialogFragment {

    /** The host, set when the fragment is attached. */
    protected Context context;

    /**
     * Null until the first call to getManager.
     */
    private DataManager manager;
    private SessionManager sessionManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Builds the six services with the session JWT and user SID as they stand at the first call.
     */
    public DataManager getManager() {
        if (manager == null) {
            String jwt = getSessionManager().getJwtToken();
            String sid = getSessionManager().getUserSid();
            // The coaching and gamification services get only the JWT. The REST, SID and report
            // services also get the SID and the context, and OneSignalServiceFactory gets neither.
            manager = new DataManager(RestServiceFactory.create(jwt, sid, context),
                    CoachingServiceFactory.create(jwt),
                    SidServiceFactory.create(jwt, sid, context),
                    OneSignalServiceFactory.create(),
                    GamificationServiceFactory.create(jwt),
                    ReportServiceFactory.create(jwt, sid, context));
        }
        return manager;
    }

    public SessionManager getSessionManager() {
        // Built on first use from the default preferences of the attached context, which is null
        // before onAttach.
        if (sessionManager == null) {
            sessionManager = new SessionManager(Helper.getDefaultPreferences(context));
        }
        return sessionManager;
    }

    protected Scheduler getProcessScheduler() {
        // RxJava's shared IO pool, for blocking work.
        return Schedulers.io();
    }

    protected Scheduler getAndroidScheduler() {
        return AndroidSchedulers.mainThread();
    }

    protected void showToast(String message) {
        // Uses the attached context, so onAttach must already have run.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
