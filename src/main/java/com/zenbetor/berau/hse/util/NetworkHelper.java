/*
 * Reports whether an active network is connected or connecting. It answers false when the
 * ConnectivityManager or its active network info is unavailable.
 */
package com.zenbetor.berau.hse.util;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkHelper {

    public static Boolean isOnline(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        if (connectivityManager.getActiveNetworkInfo() == null) {
            return false;
        }
        return connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }
}
