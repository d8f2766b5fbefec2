/*
 * Picks the handle getDatabase returns; anything but READABLE means writable.
 */
package com.zenbetor.berau.hse.data.db;

public enum DBType {
    READABLE, WRITABLE
}
