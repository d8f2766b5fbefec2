package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Merlin (com.novoda:merlin): while bound, it follows Android's ConnectivityManager
 * through a network callback and tells the registered Connectable/Disconnectable callbacks, on the
 * main thread, the state found on bind and every change after it.
 */
public class Merlin {
    private final ConnectivityManager connectivityManager;
    private final MerlinsBeard merlinsBeard;
    private final boolean connectableEnabled;
    private final boolean disconnectableEnabled;
    private final List<Connectable> connectables = new ArrayList<>();
    private final List<Disconnectable> disconnectables = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectivityManager.NetworkCallback networkCallback;
    private Boolean lastConnected;

    private Merlin(Context context, boolean connectableEnabled, boolean disconnectableEnabled) {
        Context app = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.merlinsBeard = new MerlinsBeard.Builder().build(app);
        this.connectableEnabled = connectableEnabled;
        this.disconnectableEnabled = disconnectableEnabled;
    }

    /** Starts listening (a second bind while bound does nothing) and reports the current state. */
    public void bind() {
        if (networkCallback != null) {
            return;
        }
        // A network callback is registered directly here, where Merlin binds its own MerlinService
        // to follow connectivity.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mainHandler.post(Merlin.this::dispatchState);
            }

            @Override
            public void onLost(Network network) {
                mainHandler.post(Merlin.this::dispatchState);
            }
        };
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        lastConnected = null;
        dispatchState();
    }

    /** Stops listening; the registered callbacks stay for the next bind. */
    public void unbind() {
        if (networkCallback == null) {
            return;
        }
        connectivityManager.unregisterNetworkCallback(networkCallback);
        networkCallback = null;
    }

    public void registerConnectable(Connectable connectable) {
        if (!connectableEnabled) {
            throw new IllegalStateException("You must call withConnectableCallbacks() before registering a Connectable");
        }
        connectables.add(connectable);
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        if (!disconnectableEnabled) {
            throw new IllegalStateException("You must call withDisconnectableCallbacks() before registering a Disconnectable");
        }
        disconnectables.add(disconnectable);
    }

    /** Tells the callbacks the current state if it differs from the last one told. */
    private void dispatchState() {
        if (networkCallback == null) {
            return;
        }
        boolean connected = merlinsBeard.isConnected();
        if (lastConnected != null && lastConnected == connected) {
            return;
        }
        lastConnected = connected;
        if (connected) {
            for (Connectable c : new ArrayList<>(connectables)) {
                c.onConnect();
            }
        } else {
            for (Disconnectable d : new ArrayList<>(disconnectables)) {
                d.onDisconnect();
            }
        }
    }

    /**
     * Only Connectable and Disconnectable switches exist; Merlin's builder also offers Bindable
     * callbacks, withAllCallbacks and a ping endpoint.
     */
    public static class Builder {
        private boolean connectable;
        private boolean disconnectable;

        public Builder() {
        }

        public Builder withConnectableCallbacks() {
            connectable = true;
            return this;
        }

        public Builder withDisconnectableCallbacks() {
            disconnectable = true;
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(context, connectable, disconnectable);
        }
    }
}
