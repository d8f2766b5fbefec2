package com.novoda.merlin;

/**
 * Stand-in for Merlin's Connectable callback (com.novoda:merlin): told when the device connects.
 */
public interface Connectable {
    void onConnect();
}
