/*
 * Reads a two-level lookup tree kept in the SQLite table m_oak_lookup, where each entry points to
 * its parent through parent_id and parents are found by code. findAll goes from a parent code to
 * its active children, findById fetches one active entry, and both map rows through parseCursor.
 * An exception ends the cursor loop early and is only logged, so callers get an empty or partial
 * result rather than an error.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LookUpOakRepositoryImpl implements LookUpOakRepository {
    private final static String TABLE_NAME = "m_oak_lookup";
    private DBHelper db;

    public LookUpOakRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataLookUpOAK> findAll(String observation) {
        // The subquery turns the code into parent ids, and the children of those parents are then
        // listed by id. If several rows share the code, the children of all of them are merged.
        // The code is bound as a parameter, not concatenated.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE parent_id IN (SELECT id FROM " + TABLE_NAME + " WHERE code = ?) AND is_active == 1 ORDER BY id";
        List<DataLookUpOAK> results = new ArrayList<>();

        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, new String[]{observation});

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DataLookUpOAK data = parseCursor(cursor);
                results.add(data);
                cursor.moveToNext();
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Timber.w(e);
        }

        return results;
    }

    @Override
    public DataLookUpOAK findById(int idLookUp) {
        // Here the id is concatenated into the SQL, unlike the child lookup. An inactive or
        // unknown id gives null.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE id == "+ idLookUp + " AND is_active == 1";
        List<DataLookUpOAK> results = new ArrayList<>();

        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DataLookUpOAK data = parseCursor(cursor);
                results.add(data);
                cursor.moveToNext();
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Timber.w(e);
        }

        if (results.size() == 0) {
            return null;
        }
        return results.get(0);
    }

    @Override
    public DataLookUpOAK parseCursor(Cursor cursor) {
        DataLookUpOAK item = new DataLookUpOAK();

        item.setId(cursor.getInt(cursor.getColumnIndex("id")));
        item.setParentId(cursor.getInt(cursor.getColumnIndex("parent_id")));
        item.setCode(cursor.getString(cursor.getColumnIndex("code")));
        item.setName(cursor.getString(cursor.getColumnIndex("name")));
        item.setShortName(cursor.getString(cursor.getColumnIndex("short_name")));
        item.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        item.setSortOrder(cursor.getInt(cursor.getColumnIndex("sort_order")));

        return item;
    }
}
