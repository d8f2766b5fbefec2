package com.zenbetor.berau.hse.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the app is on its first launch. "Launched" means this is the first launch: it
 * is true until the privacy step sets it to false.
 */
public class FirstLaunch {

    private static final String PREF_NAME = "hse_first_launch";
    private static final String KEY_LAUNCHED = "launched";

    private final SharedPreferences preferences;

    public FirstLaunch(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLaunched() {
        return preferences.getBoolean(KEY_LAUNCHED, true);
    }

    public void setLaunched(boolean launched) {
        preferences.edit().putBoolean(KEY_LAUNCHED, launched).apply();
    }
}
