package com.zenbetor.berau.hse.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the share chooser's report of the app the user picked and passes it to the screen that
 * last made a ReceiverUtil. The system builds this receiver itself, so the screen is kept
 * statically.
 */
public class ReceiverUtil extends BroadcastReceiver {

    public interface OnDataReceived {
        void onReceived(ComponentName sentTo);
    }

    private static OnDataReceived onDataReceived;

    public ReceiverUtil() {
    }

    public ReceiverUtil(OnDataReceived onDataReceived) {
        ReceiverUtil.onDataReceived = onDataReceived;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName sentTo = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        if (onDataReceived != null && sentTo != null) {
            onDataReceived.onReceived(sentTo);
        }
    }
}
