/*
 * Reads the active rows of the m_tools_obs_lookup table from the SQLite database behind the given
 * DBHelper and turns each row into a DataToolsPengamatan. Both lookups run a raw query on a
 * readable database, walk the cursor from its first row until it is past the last, map each row
 * through parseCursor, close the cursor, and log then swallow any exception, so callers get a list
 * or null rather than an error.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ToolsPengamatanImpl implements ToolsPengamatanRepository {
    private DBHelper db;

    private static final String TABLE_NAME = "m_tools_obs_lookup";

    public ToolsPengamatanImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataToolsPengamatan> findAll() {
        List<DataToolsPengamatan> data = new ArrayList<>();

        // Only rows with is_active equal to 1 are returned, sorted by name.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE is_active == 1 ORDER BY name ASC ";
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(query, null);
            // On an empty result moveToFirst leaves the cursor past the last row, so the loop is
            // skipped and an empty list is returned.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DataToolsPengamatan item = parseCursor(cursor);
                data.add(item);

                cursor.moveToNext();
            }
            if (!cursor.isClosed())
                cursor.close();
        } catch (Exception e) {
            // Rows added before a failure are kept, so the list may be partial.
            Timber.w(e);
        }
        return data;
    }

    @Override
    public DataToolsPengamatan findById(int id) {

        String query = "SELECT * FROM " + TABLE_NAME + " WHERE id == " + id + " AND is_active == 1";
        List<DataToolsPengamatan> data = new ArrayList<>();

        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(query, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DataToolsPengamatan item = parseCursor(cursor);
                data.add(item);

                cursor.moveToNext();
            }
            if (!cursor.isClosed())
                cursor.close();
        } catch (Exception e) {
            Timber.w(e);
        }

        // Returns the first match, or null when no active row has that id or the query failed.
        return data.size() == 0 ? null : data.get(0);
    }

    @Override
    public DataToolsPengamatan parseCursor(Cursor cursor) {
        DataToolsPengamatan data = new DataToolsPengamatan();
        data.setId(cursor.getInt(cursor.getColumnIndex("id")));
        data.setParentId(cursor.getInt(cursor.getColumnIndex("parent_id")));
        data.setCode(cursor.getString(cursor.getColumnIndex("code")));
        data.setName(cursor.getString(cursor.getColumnIndex("name")));
        data.setShortName(cursor.getString(cursor.getColumnIndex("short_name")));
        data.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        data.setSortOrder(cursor.getInt(cursor.getColumnIndex("sort_order")));
        data.setBuffer(cursor.getDouble(cursor.getColumnIndex("buffer")));
        return data;
    }
}
