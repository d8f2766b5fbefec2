package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

/**
 * Each implementation maps the cursor's current row to one data object. The finders move the
 * cursor themselves.
 */
public interface Repository<DO> {
    // get parse cursor to data object
    DO parseCursor(Cursor c);
}
