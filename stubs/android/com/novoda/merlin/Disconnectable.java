package com.novoda.merlin;

/**
 * Stand-in for Merlin's Disconnectable callback (com.novoda:merlin): told when the device loses
 * its connection.
 */
public interface Disconnectable {
    void onDisconnect();
}
