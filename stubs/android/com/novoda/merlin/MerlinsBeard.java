package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for MerlinsBeard (com.novoda:merlin): answers whether the device is connected now,
 * from Android's ConnectivityManager.
 */
public class MerlinsBeard {
    private final ConnectivityManager connectivityManager;

    private MerlinsBeard(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    /** True when the active network is connected (or connecting). */
    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    public static class Builder {
        public Builder() {
        }

        public MerlinsBeard build(Context context) {
            return new MerlinsBeard((ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE));
        }
    }
}
