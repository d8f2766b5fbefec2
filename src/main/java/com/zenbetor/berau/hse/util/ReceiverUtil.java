package com.zenbetor.berau.hse.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Receives the share chooser's report of the app the user picked and passes it to the screen that
 * last made a ReceiverUtil. The system builds this receiver itself, so the screen is kept
 * statically.
 */
public class ReceiverUtil extends BroadcastReceiver {

    public interface OnDataReceived {
        void onReceived(ComponentName sentTo);
    }

    private static WeakReference<OnDataReceived> onDataReceived;

    public ReceiverUtil() {
    }

    public ReceiverUtil(OnDataReceived onDataReceived) {
        ReceiverUtil.onDataReceived = new WeakReference<>(onDataReceived);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName sentTo = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        OnDataReceived callback = onDataReceived != null ? onDataReceived.get() : null;
        if (callback != null && sentTo != null) {
            callback.onReceived(sentTo);
        }
    }
}
