/*
 * Reads sub-activities from the m_oak_sub_activity table into DataSubActivity objects. findAll
 * lists the active children of one activity, and findByIdSubActivity fetches one active row. Both
 * use a readable database from DBHelper, convert each cursor row via parseCursor and close the
 * cursor. Errors are logged with Timber, not rethrown, so callers get an empty or partial list or
 * null.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.oak.DataSubActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SubActivityRepositoryImpl implements SubActivityRepository {
    private DBHelper db;
    private static final String TABLE_NAME = "m_oak_sub_activity";

    public SubActivityRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public List<DataSubActivity> findAll(int idActivity) {
        // The id arrives as a primitive int, so it cannot be null. is_active is compared here with
        // the quoted value '1', unlike the unquoted 1 used by findByIdSubActivity.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE id_act_observe == " + idActivity + " AND is_active = '1'ORDER BY id ASC";
        List<DataSubActivity> subActs = new ArrayList<>();
        try {
            SQLiteDatabase sqLiteDatabase = db.getDatabase(DBType.READABLE);
            Cursor c = sqLiteDatabase.rawQuery(query, null);
            c.moveToFirst();
            // An activity with no active sub-activities skips this loop and yields an empty list.
            while (!c.isAfterLast()) {
                subActs.add(parseCursor(c));
                c.moveToNext();
            }
            if (!c.isClosed()) {
                c.close();
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }
        return subActs;
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public DataSubActivity findByIdSubActivity(int idSubActivity) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE id == " + idSubActivity +
                " AND is_active == 1";
        List<DataSubActivity> items = new ArrayList<>();
        try {
            SQLiteDatabase sqLiteDatabase = db.getDatabase(DBType.READABLE);
            Cursor c = sqLiteDatabase.rawQuery(query, null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                items.add(parseCursor(c));
                c.moveToNext();
            }
            if (!c.isClosed()) {
                c.close();
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }

        // Returns the first row, or null if the id is missing or inactive, or if the query failed.
        if (items.size() == 0) return null;
        else return items.get(0);
    }

    @Override
    public DataSubActivity parseCursor(Cursor c) {
        DataSubActivity dataSubActivity = new DataSubActivity();
        dataSubActivity.setId(c.getInt(c.getColumnIndex("id")));
        dataSubActivity.setName(c.getString(c.getColumnIndex("name")));
        dataSubActivity.setDescription(c.getString(c.getColumnIndex("description")));
        dataSubActivity.setIdActObserve(c.getInt(c.getColumnIndex("id_act_observe")));
        return dataSubActivity;
    }
}
