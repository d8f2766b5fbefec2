/*
 * Holds one static analytics Tracker and wraps it to set the app identity, set a user id and send
 * event hits. setTracker must run before the other methods, which dereference the static field.
 */
package com.zenbetor.berau.hse.util;

import android.content.Context;

import com.zenbetor.berau.hse.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class TrackerUtil {
    private static Tracker tracker;

    public static void setTracker(Context context, Tracker tracker) {
        TrackerUtil.tracker = tracker;
        TrackerUtil.tracker.setAppName(context.getString(R.string.app_name));
        TrackerUtil.tracker.setAppId("com.zenbetor.berau.hse");
        TrackerUtil.tracker.setAppVersion("BEATS-v0.3.1.13");
    }

    public static void setUserId(String sid) {
        tracker.setClientId(sid);
        // The same id is set as the client id and as the "&uid" parameter sent on later hits.
        tracker.set("&uid", sid);
    }

    public static void setEvent(String category, String action) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }
}
